/*
 * Checks that the dynamics screen, opened from the project screen's dynamics button, lists the
 * project's four events newest first and shows who did them. The test makes a project, adds a
 * colleague, renames the project and closes it through the server API. It then opens the project
 * screen, follows the click to ProjectDynamicsActivity and reads the content text of each row.
 */
package com.torromex.okrt.android.project

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.SignedIn
import com.torromex.okrt.android.ui.task.ProjectDynamicsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The project's dynamics, newest first, opened from the project screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp") // a tall screen: all four rows in view
class ProjectDynamicsTest {
    @Before fun begin() = AppDriver.begin()
    @After fun end() = AppDriver.end()

    @Test
    fun listsWhatHappened() {
        val me = SignedIn("13600006901", "蒋产品")
        val mate = ProjectJobs.colleague(me, "13600006902", "沈运营")
        val id = ProjectJobs.project(me, "会员体系")
        me.call("POST", "api/project/v1/project/user/addList", """[{"projectId":"$id","userId":"$mate","isAdmin":0}]""")
        me.call("PUT", "api/project/v1/project/$id", """{"name":"会员成长体系"}""")
        me.call("PUT", "api/project/v1/project/close/$id", null)

        val detail = ProjectJobs.open(id)
        AppDriver.click(detail.findViewById(R.id.iv_dynamic)!!)
        val screen = AppDriver.next(detail) as ProjectDynamicsActivity
        val list = screen.findViewById<RecyclerView>(R.id.recycler_dynamics_list)!!
        // A lambda rather than a value, so each call re-reads whatever rows the RecyclerView has
        // attached at that moment; only attached children are read, which is why the tall-screen
        // qualifier keeps all four in view.
        val rows = { (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_dynamics_content)!!.text.toString() } }
        AppDriver.waitUntil("the four dynamics") { rows().size == 4 }
        // Newest first: the close call made last heads the list, and the creation made first ends
        // it.
        assertEquals(listOf("归档了项目", "修改了项目名称:会员成长体系", "邀请了人员:沈运营", "创建了项目:会员体系"), rows())
        assertEquals("蒋产品", list.getChildAt(0).findViewById<TextView>(R.id.tv_project_username)!!.text.toString())
    }
}
