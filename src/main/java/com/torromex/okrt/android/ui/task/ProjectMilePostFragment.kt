/*
 * Shows a project's milestones in a pull-to-refresh list. ProjectVM loads them, and each emission
 * of its milestone LiveData replaces a local list that the adapter, the status menu and the detail
 * screen all index by position. A shared MyHandlerRefreshData callback either reloads everything
 * or patches one matching milestone in place. Creating a milestone needs both a permission level
 * below 3 from the arguments and a project status of 0 on the host activity. The host must be
 * ProjectDetailActivityV2, because the fragment casts its activity to read overviewModel.
 */
package com.torromex.okrt.android.ui.task

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.FragmentProjectListBinding
import com.torromex.okrt.android.pojo.MilepostListModel
import com.torromex.okrt.android.ui.base.BaseFragment
import com.torromex.okrt.android.ui.dialog.CustomMutiMenusDialog
import com.torromex.okrt.android.ui.login.fregment.MyHandlerRefreshData
import com.torromex.okrt.android.ui.task.adapter.MilepostListAdapter
import com.torromex.okrt.android.ui.vm.ProjectVM
import com.torromex.okrt.android.util.UtileUseKt
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.show
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class ProjectMilePostFragment : BaseFragment() {
    var projectId = ""

    // 3 means no permission to create milestones
    private var myPermission = 3

    //项目名称
    var projectName: String? = ""

    private val projectVM by lazy {
        ViewModelProvider(this)[ProjectVM::class.java]
    }
    lateinit var smartLayout: SmartRefreshLayout
    private val milepostListAdapter by lazy {
        MilepostListAdapter()
    }
    lateinit var rvList: RecyclerView
    private var binding: FragmentProjectListBinding? = null

    // The refresh callback this fragment registered, so it is released only if still current.
    private var refreshCallback: Any? = null
    override fun getContentView(): View? {
        binding = FragmentProjectListBinding.inflate(layoutInflater)
        return binding?.root
    }

    /**
     * Backing list for the adapter: cleared and refilled on each load, mutated in place by the
     * refresh callback and the status menu.
     */
    private val list = mutableListOf<MilepostListModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString(PROJECTID)?.let { id -> projectId = id }
            myPermission = it.getInt(PROJECT_P)
        }
    }



    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        rvList = rootView.findViewById(R.id.rv_data_list)
        smartLayout = rootView.findViewById(R.id.smartLayout_list)
        smartLayout.setEnableLoadMore(false)
        rvList.adapter = milepostListAdapter
        val inflater = LayoutInflater.from(requireContext())
        // The empty view opens the create dialog too, with the same archived-project check as the
        // add button.
        val view = inflater.inflate(
            R.layout.data_null_layout_milepost,
            null
        )
        view.setOnClickListener {
            val overview = (activity as ProjectDetailActivityV2).overviewModel.value
            if (overview?.status == 0) {
                showAddMileDialog()
            } else {
                showToast("已归档项目不能再创建里程碑")
            }
        }
        milepostListAdapter.setEmptyView(view)
        initClick()
        initObserve()
        initData()
    }

    private fun showAddMileDialog() {
        // Levels 3 and above are refused; for example, 2 opens the dialog and 3 shows a toast.
        if (myPermission >= 3) {
            showToast("您暂无权限创建里程碑")
            return
        }
        val mileDialog = AddMilepostDialog.getInstance(projectId)
        mileDialog.setCallback {
            initData()
        }
        mileDialog.show(parentFragmentManager)
    }

    private fun initObserve() {
        // Replaces the shared callback; it is kept in refreshCallback so that onDestroy can hand
        // it back for release.
        MyHandlerRefreshData.callback = { type, data ->
            if (type == UtileUseKt.REFRESH_MILE_POST) {
                // A payload whose string form is "null" asks for a full reload; any other payload
                // is parsed as one MilepostListModel.
                if (data.toString() == "null") {
                    initData()
                } else {
                    val model = Gson().fromJson<MilepostListModel>(data.toString())
                    val filter = list.filter { taskBean ->
                        taskBean.id == model.id
                    }
                    // Only the first item with the same id is patched; if no id matches, nothing
                    // changes, but setList still runs.
                    filter.getOrNull(0)?.let {
                        it.planDate = model.planDate
                        it.milepostTitle = model.milepostTitle
                        it.leaderUserId = model.leaderUserId
                        it.leaderUser = model.leaderUser
                        it.milepostStatus = model.milepostStatus
                        it.milepostDescribe = model.milepostDescribe
                    }

                    milepostListAdapter.setList(list)
                }
            }
        }
        refreshCallback = MyHandlerRefreshData.callback
        (activity as ProjectDetailActivityV2).overviewModel.observe(
            this
        ) {
            projectName = it.name
            binding?.ivAddTask?.isEnabled = it.status == 0
        }
        projectVM.apply {
            milepostListModel.observe(this@ProjectMilePostFragment) {
                list.clear()
                list.addAll(it)
                smartLayout.finishRefresh()//放在addall后进行刷新
                milepostListAdapter.setList(list)
                // Level 3 always hides the add button; other levels pass whether the list is
                // non-empty to show.
                if (myPermission == 3) {
                    binding?.ivAddTask?.gone()
                } else {
                    binding?.ivAddTask?.show(list.size > 0)
                }
            }
            // Each successful update, such as a status change from the menu, reloads the whole
            // list.
            updateSucc.observe(this@ProjectMilePostFragment) {
                initData()
            }
        }
    }

    private fun initData() {
        projectVM.getProjectMilepostList(projectId)
    }

    private fun initClick() {
        binding?.apply {
            ivAddTask.setOnClickListener {
                val overview = (activity as ProjectDetailActivityV2).overviewModel.value
                if (overview?.status == 0) {
                    showAddMileDialog()
                } else {
                    showToast("已归档项目不能再创建里程碑")
                }
            }
        }
        smartLayout.setOnRefreshListener {
            initData()
        }
        milepostListAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.ll_status) {
                val stringArray =
                    resources.getStringArray(R.array.project_milepost_status)
                // Stored statuses are 1-based and menu positions 0-based: status 2 preselects
                // index 1, and picking index 0 stores status 1; a null status passes null.
                val menusDialog = CustomMutiMenusDialog.newInstance(
                    stringArray,
                    list[position].milepostStatus?.minus(
                        1
                    )
                )
                // The item is changed and redrawn locally before the update request; updateSucc
                // then reloads it from the view model.
                menusDialog.callback = { lastPosi ->
                    list[position].milepostStatus = lastPosi + 1
                    adapter.notifyItemChanged(position)
                    projectVM.updateProjectMilepost(list[position])
                }
                menusDialog.show(childFragmentManager)
            } else {
                // Any child click other than the status area opens the detail screen.
                startDetails(position)
            }
        }
    }


    private fun startDetails(posi: Int) {
        val milepostModel = list[posi]
        val intent = Intent(context, MilepostDetailsActivity::class.java)
        // The milestone goes to the detail activity as JSON under "details", together with the
        // project name.
        intent.putExtra("details", Gson().toJson(milepostModel))
        intent.putExtra("projectName", projectName)
        startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Later binding accesses use safe calls, so after this they do nothing.
        binding = null
    }

    override fun onDestroy() {
        MyHandlerRefreshData.release(refreshCallback)
        refreshCallback = null
        super.onDestroy()
    }

    companion object {
        /**
         * Values travel in arguments so they are still there when the fragment is recreated;
         * onCreate reads them back.
         */
        fun newInstance(projectId: String, permission: Int) =
            ProjectMilePostFragment().apply {
                arguments = Bundle().apply {
                    putString(PROJECTID, projectId)
                    putInt(PROJECT_P, permission)
                }
            }

        const val PROJECTID = "projectId"
        const val PROJECT_P = "projectPermission"
    }
}
