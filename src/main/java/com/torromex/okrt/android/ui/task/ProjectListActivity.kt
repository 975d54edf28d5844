/*
 * Lists the projects of one category, chosen by the "type" extra, and opens a project's detail
 * screen when a row is tapped. onCreate reads the type and the current user's super-admin flag,
 * then sets up the list and subscribes to ProjectVM. Each onResume asks the view model for that
 * category. The observers in initObserve copy the result into projectList, which the adapter and
 * the click handler share, and add the count to the title.
 */
package com.torromex.okrt.android.ui.task

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.pojo.MyProjectList
import com.torromex.okrt.android.ui.adapter.ProjectHomeListAdapter
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.vm.ProjectVM
import com.torromex.okrt.android.util.UtileUseKt
import com.torromex.okrt.android.view.NestedRecycleview
import com.google.gson.Gson
import java.io.Serializable

class ProjectListActivity : BaseActivity() {
    private val projectVM: ProjectVM by lazy { ViewModelProvider(this).get(ProjectVM::class.java) }
    private var projectList: MutableList<MyProjectList> = mutableListOf()
    private val projectAdapter: ProjectHomeListAdapter by lazy { ProjectHomeListAdapter() }
    lateinit var type: String
    var isSuperAdmin: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        setContentView(R.layout.activity_project_list)
        type = intent.getStringExtra("type") ?: ""
        // If the user info or its flag is null, onCreate returns here and skips both initView and
        // initObserve.
        isSuperAdmin = MyApplication.getInstance().userPojo.userInfo?.isSuperAdmin ?: return

        initView()
        initObserve()
    }

    private fun initView() {
        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }

        findViewById<NestedRecycleview>(R.id.recycler_project_list).adapter = projectAdapter

        // A type that is not a number, such as the empty string used when no extra is sent, gives
        // the adapter type 0.
        projectAdapter.type = type.toIntOrNull() ?: 0
        projectAdapter.setEmptyView(R.layout.data_null_layout_custom)
        // position is looked up in projectList, which show fills with the same rows it hands to
        // the adapter.
        projectAdapter.setOnItemClickListener { _, _, position ->
            startActivity(
                Intent(
                    this,
                    ProjectDetailActivityV2::class.java
                ).apply {
                    putExtra("index", projectList[position].defaultView as Serializable?)
                    putExtra("projectId", projectList[position].id)
                    putExtra("itemJson", Gson().toJson(projectList[position]))
                })
        }

        // This title has no count until the first result arrives. show then rewrites it with the
        // size, so three company projects give 公司项目(3).
        findViewById<TextView>(R.id.tv_project_num).text = when (type) {
            "1" -> "公司项目"
            "2" -> "归档项目"
            else -> "我参与的"
        }
    }

    /**
     * The request is sent on every resume, so coming back from the detail screen reloads the list.
     * A type other than "0", "1" or "2" sends no request.
     */
    override fun onResume() {
        super.onResume()
        when (type) {
            "0" -> {
                projectVM.getMyProjectList("1", "")
            }
            "1" -> {
                // For company and archived projects, isSuperAdmin is passed as a string.
                projectVM.getCompanyProject(isSuperAdmin.toString(), "1", "", "1")
            }
            "2" -> {
                projectVM.getArchiveProjectList(isSuperAdmin.toString(), "1", "")
            }
        }
    }

    private fun initObserve() {
        // 公司项目 posts a page to projectCompanyList, 我参与的 and 归档项目 a list to
        // projectPersonalList; either replaces the whole list.
        projectVM.projectCompanyList.observe(this) { show(it.rows.orEmpty()) }
        projectVM.projectPersonalList.observe(this) { show(it) }
    }

    /**
     * Clearing before adding makes each response replace the rows instead of appending to them.
     */
    private fun show(rows: List<MyProjectList>) {
        projectList.clear()
        projectList.addAll(rows)
        findViewById<TextView>(R.id.tv_project_num).text = when (type) {
            "1" -> "公司项目(${projectList.size})"
            "2" -> "归档项目(${projectList.size})"
            else -> "我参与的(${projectList.size})"
        }
        projectAdapter.setList(projectList)
    }
}
