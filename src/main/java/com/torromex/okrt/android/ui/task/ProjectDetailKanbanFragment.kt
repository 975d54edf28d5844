/*
 * Shows a project's workflows as a horizontal board, with one ProcessTaskView column for each
 * ProcessListModel loaded through ProjectVM. The project id and permission come from the arguments
 * built by newInstance. The host ProjectDetailActivityV2 supplies the overview status and the
 * filter changes. showView is the single redraw path: it turns the current sort, status and roles
 * into one request model shared by every column, then rebuilds all columns from processModelList.
 * Column callbacks add or delete workflows, and the success observers then reload the list, which
 * redraws the board again.
 */
package com.torromex.okrt.android.ui.task

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.databinding.FragmentProjectKanbanBinding
import com.torromex.okrt.android.pojo.ProcessListModel
import com.torromex.okrt.android.pojo.RequestProjectTaskModel
import com.torromex.okrt.android.ui.base.BaseFragment
import com.torromex.okrt.android.ui.dialog.EditDescriptionDialog
import com.torromex.okrt.android.ui.vm.ProjectVM
import com.torromex.okrt.android.util.DeviceUtil
import com.torromex.okrt.android.util.DisplayUtil
import com.torromex.okrt.android.util.extension.show
import com.torromex.okrt.android.view.ProcessTaskView

class ProjectDetailKanbanFragment : BaseFragment() {
	
	companion object {
		const val PROJECTID = "projectId"
		
		const val PROJECT_P = "projectPermission"
		
		fun newInstance(projectId: String, permission: Int):
				ProjectDetailKanbanFragment {
			return ProjectDetailKanbanFragment().apply {
				arguments = Bundle().apply {
					putString(PROJECTID, projectId)
					putInt(PROJECT_P, permission)
				}
			}
			
		}
	}
	
	private var binding: FragmentProjectKanbanBinding? = null
	
	private lateinit var editDialog: EditDescriptionDialog
	
	private var roles: String? = null
	
	override fun getContentView(): View? {
		binding = FragmentProjectKanbanBinding.inflate(layoutInflater)
		return binding?.root
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		arguments?.let {
			// A missing id becomes an empty string, and that empty string is still passed to every
			// ProjectVM call.
			projectId = it.getString(PROJECTID) ?: ""
		}
		arguments?.let {
			myPermission = it.getInt(PROJECT_P)
		}
		
		// These observers use the fragment as owner, so they stay registered across view
		// recreation; each success reloads the process list, which then redraws through the
		// processModelList observer.
		projectVM.deleProcessSucc.observe(this) {
			showToast("删除工作流成功")
			projectVM.getProcessList(projectId)
		}
		
		projectVM.updateProcessSucc.observe(this) {
			showToast("创建工作流成功")
			projectVM.getProcessList(projectId)
		}
	}
	
	var projectId: String = ""
	
	private var processModelList = mutableListOf<ProcessListModel>()
	
	override fun initView(rootView: View, savedInstanceState: Bundle?) {
		projectVM.getProcessList(projectId)
		projectVM.processModelList.observe(viewLifecycleOwner
		) { processItem ->
			processModelList.clear()
			processModelList.addAll(processItem)
			showView()
		}
		
		(activity as ProjectDetailActivityV2)
			.overviewModel.observe(viewLifecycleOwner) {model->
			binding?.ivAddTask?.show(model.status == 0 && myPermission != 3)
		}
		(activity as ProjectDetailActivityV2)
			.filterChange.observe(viewLifecycleOwner) {
			// A null dateSort falls back to 6, the same value sort starts with.
			sort = it.dateSort?.toInt() ?: 6
			status = it.status.toString()
			roles = it.roleType
			showView()
		}
		
		binding?.ivAddTask?.setOnClickListener {
			CreateQuicklyTaskDialog.getInstance(3,
				null,
				(activity as ProjectDetailActivityV2)
					.overviewModel.value)
				.apply {
					// After a task is created, only the columns are rebuilt; the process list is
					// not fetched again.
					callback = {
						showView()
					}
				}
				.show(childFragmentManager)
		}
	}
	
	val projectVM: ProjectVM by lazy {
		ViewModelProvider(this@ProjectDetailKanbanFragment)[ProjectVM::class.java]
	}
	
	private var sort = 6
	
	private var status: String? = "1,2,3,4"
	
	internal fun showView() {
		val requestProjectTaskModel = RequestProjectTaskModel()
		requestProjectTaskModel.dateSort = sort.toString()
		requestProjectTaskModel.roleType = roles
		requestProjectTaskModel.status = status
		// Every column is discarded and recreated, so any state held inside a ProcessTaskView is
		// lost on each redraw.
		binding?.llContainerProcess?.removeAllViews()
		for (model in processModelList) {
			val oneView = ProcessTaskView(requireContext())
			// Each column is as wide as the screen minus 50dp and fills the container's height.
			oneView.layoutParams = ConstraintLayout.LayoutParams(
				DeviceUtil.getDeviceWidth(activity) -
						DisplayUtil.dip2px(activity, 50f), ViewGroup.LayoutParams.MATCH_PARENT
			)
			oneView.setInfo(requireActivity(), projectId, model, requestProjectTaskModel)
			oneView.callback = { pos, type ->
				when (type) {
					//新建工作流
					2 -> {
						editDialog = EditDescriptionDialog.newInstance("工作流名称", "", 20)
						editDialog.setCallback {
							if (it.isNotEmpty()) {
								// pos is the tapped column's index, so the new workflow goes right
								// after it: tapping column 0 inserts at position 1. Empty names
								// are ignored.
								projectVM.addProcessModel(pos + 1, projectId, it)
							}
						}
						editDialog.show(parentFragmentManager)
					}
					//删除
					3 -> {
						// This requires the column's model to have an id; a successful delete
						// reloads the list through deleProcessSucc.
						projectVM.deleteProcess(model.id!!)
					}
					//刷新
					66 -> {
						try {
							showView()
						} catch (e: java.lang.Exception) {
						}
					}
				}
			}
			binding?.llContainerProcess?.addView(oneView)
		}
	}
	
	private var myPermission = 3
	
	override fun onDestroyView() {
		super.onDestroyView()
		// Clearing the binding turns later binding?. calls, such as a late showView, into no-ops.
		binding = null
	}
	
}
