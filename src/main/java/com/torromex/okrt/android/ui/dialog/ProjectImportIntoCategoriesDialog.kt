/*
 * Bottom dialog that lists projects not yet linked to one category and lets the user pick some of
 * them. newInstance stores the category in the arguments, and onCreate reads it back.
 * onViewCreated then registers observers on ProjectVM before requesting that category's relation
 * list. Each result fills the adapter with the unlinked projects and adds the already joined ones
 * to its selection. Done hands the adapter's selection to callback and closes; cancel only closes.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogProjectImportIntoCategoriesBinding
import com.torromex.okrt.android.pojo.MyProjectList
import com.torromex.okrt.android.pojo.ProjectCategoriesListModel
import com.torromex.okrt.android.ui.adapter.ConclusionImportProjectAdapter
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.vm.ProjectVM
import com.torromex.okrt.android.util.DeviceUtil

class ProjectImportIntoCategoriesDialog : OkrBaseDialog(){
    companion object {
        private const val POSITION: String = "POSITION"
        /**
         * The model must be Serializable to go into the bundle. Because it travels in the
         * arguments rather than only in the field, it is still there when the fragment is
         * re-created.
         */
        fun newInstance(model: ProjectCategoriesListModel?): ProjectImportIntoCategoriesDialog {
            val dialog = ProjectImportIntoCategoriesDialog()
            val bundle = Bundle()
            bundle.putSerializable(POSITION, model)
            dialog.arguments = bundle
            return dialog
        }
    }

    var projectCategoriesListModel: ProjectCategoriesListModel? = null
    private var binding: DialogProjectImportIntoCategoriesBinding? = null
    val projectVm: ProjectVM by lazy { ViewModelProvider(this).get(ProjectVM::class.java) }
    val adapter: ConclusionImportProjectAdapter by lazy { ConclusionImportProjectAdapter() }
    var dataList: MutableList<MyProjectList> = mutableListOf()
    var callback: ((selectedList: MutableList<MyProjectList>) -> Unit)? = null
    override fun getTheme(): Int {
        return R.style.okr_dialog_theme
    }
    override fun getBindingContentView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View? {
        binding = DialogProjectImportIntoCategoriesBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.run {
            tvCancel.setOnClickListener {
                dismiss()
            }
            tvDone.setOnClickListener {
                // The list handed over is the adapter's own selectedList object, so it includes
                // the projects added from joinedProject.
                callback?.let { it1 -> it1(adapter.selectedList) }
                dismiss()
            }
            rvDataList.adapter = adapter
        }
        adapter.setEmptyView(R.layout.data_null_layout_okr)

        initObserver()
        // If no model was passed, the id is null, and toString() sends the text "null" as the id.
        projectVm.getRelationProjectList(projectCategoriesListModel?.id.toString())
    }

    private fun initObserver() {
        // Clears dataList first, so a repeated result replaces the shown rows instead of appending
        // to them. The selection, by contrast, is added to without being cleared.
        projectVm.relationProjectListModel.observe(this) {
            dataList.clear()
            dataList.addAll(it.unRelationProject)

            adapter.selectedList.addAll(it.joinedProject)
            adapter.setList(dataList)
        }
        projectVm.state.observe(this){

            toast(it.message.toString())
        }
    }

    override fun onResume() {
        super.onResume()

        setDialogBottom()

        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DeviceUtil.getDeviceHeight(activity) * 9 / 10
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated, so the category is set by the time its id is requested.
        arguments?.run {
            getSerializable(POSITION)?.let {
                projectCategoriesListModel =
                    it as ProjectCategoriesListModel
            }
        }

    }
}
