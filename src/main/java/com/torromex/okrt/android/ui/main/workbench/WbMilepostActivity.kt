/*
 * Lists the projects linked to the workbench, each with its milestones, and handles taps reported
 * by the adapter as a pair of positions. Taps on a row or milestone open milestone details, open
 * the project, or unlink the project. Linking projects goes through RelateProjectDialog. The list
 * is fetched again in every onResume, and each emission replaces the whole list.
 */
package com.torromex.okrt.android.ui.main.workbench

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityWbMilepostBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.WbProjectMilePostModel
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.base.OnItemClick2Listener
import com.torromex.okrt.android.ui.dialog.RelateProjectDialog
import com.torromex.okrt.android.ui.main.workbench.adapter.WbProjectMilepostAdapter2
import com.torromex.okrt.android.ui.task.MilepostDetailsActivity
import com.torromex.okrt.android.ui.task.ProjectDetailActivityV2
import com.torromex.okrt.android.ui.vm.WorkBenchVm
import com.torromex.okrt.android.util.UtileUseKt
import com.google.gson.Gson

class WbMilepostActivity : BaseActivity() {
    private lateinit var binding: ActivityWbMilepostBinding
    val workBenchVm by lazy {
        ViewModelProvider(this)[WorkBenchVm::class.java]
    }

    val projectAdapter by lazy { WbProjectMilepostAdapter2() }
    /**
     * Mirrors the adapter's data. The positions passed to onSelected index into this list.
     */
    val taskList = mutableListOf<WbProjectMilePostModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        binding = ActivityWbMilepostBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.rvList.adapter = projectAdapter
        projectAdapter.setEmptyView(R.layout.data_null_layout_custom)
        projectAdapter.onItemClick2Listener = object : OnItemClick2Listener {
            override fun onSelected(
                v: View, position: Int, position2: Int,
            ) {
                // position selects the project row, and position2 selects a milestone within that
                // row's projectMilepostList.
                when (v.id) {
                    R.id.cl_mile_list_item -> {
                        Intent(this@WbMilepostActivity, MilepostDetailsActivity::class.java).apply {
                            // The milestone is passed as JSON under "details", together with the
                            // owning project's name.
                            putExtra("details", Gson().toJson(taskList[position].projectMilepostList[position2]))
                            putExtra("projectName", taskList[position].project?.name)
                            startActivity(this)
                        }
                    }
                    R.id.tv_cancel_relate -> {//取消关联
                        // Unlinking sends the row's own id, while opening the project below uses
                        // projectId.
                        workBenchVm.deleteProject2Wb(taskList[position].id)
                    }
                    R.id.tv_entry_project -> {//进入项目
                        Intent(this@WbMilepostActivity, ProjectDetailActivityV2::class.java).apply {
                            putExtra("projectId", taskList[position].projectId)
                            startActivity(this)
                        }
                    }
                }
            }
        }
        initClick()
        initObserver()
    }

    private fun initClick() {
        binding.tvFinish.setOnClickListener {
            finish()
        }
        binding.tvRelatedProject.setOnClickListener {
            val dialog = RelateProjectDialog.newInstance()
            dialog.callback = {
                if (it.isNotEmpty()) {
                    // Ids are built with a string template, so a null project or id becomes the
                    // text "null".
                    val projectIds = it.map { project -> "${project.project?.id}" }
                    workBenchVm.addProject2Wb(projectIds.toMutableList())
                }
            }
            dialog.show(supportFragmentManager)
        }
    }

    private fun initObserver() {
        workBenchVm.wbProjectMilePostList.observe(this) {
            // Each emission replaces the list completely, since the server returns the full set
            // and there is no paging.
            taskList.clear()
            taskList.addAll(it)
            projectAdapter.setList(taskList)
        }
        workBenchVm.state.observe(this) { ApiState.handleDefaultState(this, it) }
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first display after onCreate and again every time the screen returns to the
        // foreground, so the list is refreshed after visiting the detail screens.
        workBenchVm.getWbProjectMilepost()
    }
}
