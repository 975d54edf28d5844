/*
 * Covers writing a conclusion in CreateConclusionActivity, opened either from
 * SelectTemplateActivity or directly with a mouldId extra that names a template inserted on the
 * server. The first test fills a text field through EditHtmlBoxDialog, picks a receiver and saves,
 * then checks the saved conclusion row and its receiver row. The other two open a field's import
 * dialog through tv_operate and check that the chosen task or objective is listed under that field
 * in rv_fields.
 */
package com.torromex.okrt.android.conclusion

import android.content.Intent
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.okr.OkrJobs
import com.torromex.okrt.android.pojo.MainBigCyclerDataBean
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.views
import com.torromex.okrt.android.testsupport.AppDriver.withText
import com.torromex.okrt.android.testsupport.AppDriver.row
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.SignedIn
import com.torromex.okrt.android.ui.main.conclusion.CreateConclusionActivity
import com.torromex.okrt.android.ui.dialog.EditHtmlBoxDialog
import com.torromex.okrt.android.view.richeditor.RichEditor
import com.torromex.okrt.android.ui.main.conclusion.SelectTemplateActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Write a conclusion from a template. */
@RunWith(RobolectricTestRunner::class)
class WriteConclusionTest {
    /**
     * Every test is bracketed by AppDriver.begin and AppDriver.end.
     */
    @Before fun begin() = AppDriver.begin()
    @After fun end() = AppDriver.end()

    @Test
    fun writesWeeklyReportFromTemplate() {
        val me = SignedIn("13600008601", name = "王芳")
        // addUser creates a user without a company and returns the user id.
        val colleague = server.addUser("13600008602", "李雷", "abc12345")
        // single assumes the company has exactly one department at this point.
        val root = server.rows("departs").single { it["companyId"].asString == me.companyId }["id"].asString
        // An active membership in that department is what makes the colleague appear in the
        // receiver picker.
        server.insert("members", JsonObject().apply {
            addProperty("companyId", me.companyId); addProperty("userId", colleague); addProperty("isSuperAdmin", 0)
            addProperty("departId", root); addProperty("state", "active"); addProperty("jobTitle", "")
        })

        val app = RuntimeEnvironment.getApplication()
        // The template picker is opened on its own, not from MainActivity.
        val picker = AppDriver.open(SelectTemplateActivity::class.java, Intent(app, SelectTemplateActivity::class.java))
        AppDriver.waitUntil("the templates") { withText(picker.window.decorView, "周报") != null }
        AppDriver.click(row(withText(picker.window.decorView, "周报")!!))
        val form = AppDriver.next(picker) as CreateConclusionActivity
        AppDriver.waitUntil("the template's fields") { withText(form.window.decorView, "本周工作总结") != null }
        // The form fills in a default title built from the signed-in user's name and the template
        // name.
        assertTrue(AppDriver.texts(form).contains("王芳的周报"))

        val summaryRow = row(withText(form.window.decorView, "本周工作总结")!!)
        AppDriver.click(summaryRow.findViewById(R.id.tv_re_content)!!)
        AppDriver.waitUntil("the text editor") { AppDriver.dialogs(form).any { it is EditHtmlBoxDialog } }
        val editor = AppDriver.dialogs(form).single { it is EditHtmlBoxDialog }.dialog!!.window!!.decorView
        // The html is set on the RichEditor directly instead of typed.
        editor.findViewById<RichEditor>(R.id.rich_editor)!!.html = "完成官网改版上线"
        AppDriver.click(editor.findViewById(R.id.done)!!)
        AppDriver.waitUntil("the editor to close") { AppDriver.dialogs(form).none { it is EditHtmlBoxDialog } }

        AppDriver.click(form.findViewById(R.id.ll_receiver)!!)
        // The wait needs both a dialog and the department line, which reads the company name, two
        // spaces and a count of 2 once the colleague's membership exists.
        AppDriver.waitUntil("the company's departments") { AppDriver.dialogs(form).isNotEmpty() && AppDriver.texts(form).contains("${me.company}  (2)") }
        // The editor dialog has closed by now, so the first dialog is the receiver picker.
        val dialogRoot = AppDriver.dialogs(form).first().dialog!!.window!!.decorView
        val departRow = row(views(dialogRoot).filterIsInstance<TextView>().first { it.id == R.id.tv_name && it.text.toString().startsWith(me.company) })
        AppDriver.click(departRow.findViewById(R.id.tv_name)!!)
        AppDriver.waitUntil("the department's members") { withText(dialogRoot, "李雷") != null }
        val colleagueRow = row(withText(dialogRoot, "李雷")!!)
        AppDriver.click(colleagueRow.findViewById(R.id.iv_select)!!)
        // ca_done closes the picker with the colleague as receiver. The form's own done button
        // below saves.
        AppDriver.click(dialogRoot.findViewById(R.id.ca_done)!!)

        AppDriver.click(form.findViewById(R.id.done)!!)
        AppDriver.waitUntil("the form to close") { form.isFinishing }
        // The save shows the 保存成功 toast before the form finishes.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        // single also checks that exactly one conclusion was saved for this user.
        val saved = server.rows("conclusions").single { it["createUserid"].asString == me.userId }
        assertEquals("王芳的周报", saved["title"].asString)
        // A saved (not withdrawn) conclusion carries summarizeStatus 1.
        assertEquals(1, saved["summarizeStatus"].asInt)
        // The field value is stored inside fieldValueList, so the serialized list is searched for
        // the editor text.
        assertTrue(saved["fieldValueList"].toString().contains("完成官网改版上线"))
        assertTrue(server.rows("conclusionReceivers").any { it["summarizeId"].asString == saved["id"].asString && it["receiverUserId"].asString == colleague })
    }

    /** A conclusion with a 任务 field: the tasks chosen in its import list are listed under the field. */
    @Test
    fun importsTasksIntoATaskField() {
        val me = SignedIn("13600008603", name = "王芳")
        // A task owned by the signed-in user, inserted straight into the server so it shows in the
        // task import list.
        server.insert("tasks", JsonObject().apply {
            addProperty("companyId", me.companyId); addProperty("title", "整理客户回访记录"); addProperty("originatorId", me.userId)
            addProperty("createUserid", me.userId); addProperty("status", 1); addProperty("isShare", 0); addProperty("businessType", 0); addProperty("follow", 0)
        })
        // A template with a single field of type task. insert returns the id that is passed as
        // mouldId.
        val template = server.insert("conclusionTemplates", JsonParser.parseString("""{"name":"任务小结","icon":"","thumbnail":"","fields":[{"id":"tf1","name":"本周任务",
            "fieldTyp":"task","icon":"","fieldAttribute":"task","description":"","useNum":"0","required":1,"sort":1,"choicesArray":[],"extendArray":[]}]}""").asJsonObject)
        val app = RuntimeEnvironment.getApplication()
        val form = AppDriver.open(CreateConclusionActivity::class.java, Intent(app, CreateConclusionActivity::class.java).putExtra("mouldId", template))
        AppDriver.waitUntil("the template's fields") { withText(form.window.decorView, "本周任务") != null }
        // tv_operate on the field's row opens the import dialog. single() below relies on it being
        // the only dialog.
        AppDriver.click(row(withText(form.window.decorView, "本周任务")!!).findViewById(R.id.tv_operate)!!)
        val tasks = AppDriver.dialogs(form).single().dialog!!.window!!.decorView
        AppDriver.waitUntil("my tasks") { withText(tasks, "整理客户回访记录") != null }
        AppDriver.click(row(withText(tasks, "整理客户回访记录")!!).findViewById(R.id.item_task)!!)
        AppDriver.click(tasks.findViewById(R.id.tv_done)!!)
        // The title is looked up inside rv_fields, so only its listing under the field counts, not
        // the dialog's copy.
        AppDriver.waitUntil("the task under the field") { withText(form.findViewById(R.id.rv_fields)!!, "整理客户回访记录") != null }
    }

    /** A conclusion with an OKR field: the objectives chosen in its import list are listed under the field. */
    @Test
    fun importsOkrsIntoAnOkrField() {
        // The user that OkrJobs.objective writes the objective for.
        val me = OkrJobs.atHome("13600008605")
        val cycles = me.call("GET", "api/ranloWeb/v1/setcycle/list/info/list", null)["data"].asJsonArray.map { Gson().fromJson(it, MainBigCyclerDataBean::class.java) }
        MyApplication.getInstance().cycleList = cycles   // as MainActivity keeps the cycles for the import list
        // first throws if the server marks no cycle with defSelected 1.
        MyApplication.getInstance().one = cycles.first { it.defSelected == "1" }
        OkrJobs.objective(me, "年度营收增长30%")
        // Same shape as the task template, with one field of type okrt.
        val template = server.insert("conclusionTemplates", JsonParser.parseString("""{"name":"OKR小结","icon":"","thumbnail":"","fields":[{"id":"of1","name":"本周OKR",
            "fieldTyp":"okrt","icon":"","fieldAttribute":"okrt","description":"","useNum":"0","required":1,"sort":1,"choicesArray":[],"extendArray":[]}]}""").asJsonObject)
        val app = RuntimeEnvironment.getApplication()
        val form = AppDriver.open(CreateConclusionActivity::class.java, Intent(app, CreateConclusionActivity::class.java).putExtra("mouldId", template))
        AppDriver.waitUntil("the template's fields") { withText(form.window.decorView, "本周OKR") != null }
        AppDriver.click(row(withText(form.window.decorView, "本周OKR")!!).findViewById(R.id.tv_operate)!!)
        val okrs = AppDriver.dialogs(form).single().dialog!!.window!!.decorView
        AppDriver.waitUntil("my objectives") { withText(okrs, "年度营收增长30%") != null }
        AppDriver.click(row(withText(okrs, "年度营收增长30%")!!).findViewById(R.id.item_okr)!!)
        AppDriver.click(okrs.findViewById(R.id.tv_done)!!)
        // As with tasks, the objective must show under the field in rv_fields.
        AppDriver.waitUntil("the objective under the field") { withText(form.findViewById(R.id.rv_fields)!!, "年度营收增长30%") != null }
    }
}
