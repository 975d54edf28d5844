/*
 * Builds conclusion-test data by writing straight into the server's tables, not through the app.
 * colleague adds a user as an active member of the signer's root department. conclusion stores a
 * submitted conclusion with one text field plus one receiver row for each receiver. rule stores a
 * write rule for a template. Templates are looked up by name in conclusionTemplates, so each name
 * used must appear there exactly once.
 */
package com.torromex.okrt.android.conclusion

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.SignedIn
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** The conclusion job tests' colleagues, conclusions (stored as the save endpoint stores them) and write rules. */
object ConclusionJobs {
    /**
     * Local date-time with no zone, e.g. 2-digit month, day, hour, minute and second after a
     * 4-digit year.
     */
    private val time = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    fun now(): String = LocalDateTime.now().format(time)

    /** A colleague in [me]'s company (root department); returns the user id. */
    fun colleague(me: SignedIn, phone: String, name: String): String {
        val id = server.addUser(phone, name, "abc12345")
        // single() throws unless the company has exactly one departs row.
        val root = server.rows("departs").single { it["companyId"].asString == me.companyId }["id"].asString
        server.insert("members", JsonObject().apply {
            addProperty("companyId", me.companyId); addProperty("userId", id); addProperty("isSuperAdmin", 0)
            addProperty("departId", root); addProperty("state", "active"); addProperty("jobTitle", "")
        })
        return id
    }

    fun templateId(name: String): String = server.rows("conclusionTemplates").single { it["name"].asString == name }["id"].asString

    /** A submitted conclusion of [author] on the template [template], received by [receivers]; returns its id. */
    fun conclusion(me: SignedIn, author: String, title: String, template: String, receivers: List<String>, submitDate: String = now()): String {
        // templateId throws unless exactly one template has this name.
        val tpl = templateId(template)
        val id = server.insert("conclusions", JsonObject().apply {
            addProperty("companyId", me.companyId); addProperty("createUserid", author); addProperty("title", title)
            addProperty("summarizeTemplateId", tpl); addProperty("thumbnailAddress", ""); addProperty("summarizeStatus", 1)
            addProperty("submitDate", submitDate)
            add("fieldValueList", JsonArray().apply { add(JsonObject().apply {
                // The field id is the template id with "1" appended: template id "t9" gives "t91".
                addProperty("fieldId", tpl + "1"); addProperty("fieldName", "工作总结"); addProperty("fieldValue", "$title 的内容"); addProperty("fieldAttribute", "text")
            }) })
        })
        // One receiver row for each entry, so an empty list stores none and a repeated id stores
        // two rows.
        receivers.forEach { r -> server.insert("conclusionReceivers", JsonObject().apply {
            addProperty("summarizeId", id); addProperty("receiverUserId", r); addProperty("receiverUserRole", 1)
            addProperty("receiverUserStatus", 0); addProperty("receiverUserCommentStatus", 0)
        }) }
        return id
    }

    /** A write rule set up by the company: [members] must submit [template] every day (0), week (1) or month (3); returns its id. */
    fun rule(me: SignedIn, name: String, template: String, cycle: Int, members: List<String>): String = server.insert("conclusionRules", JsonObject().apply {
        addProperty("companyId", me.companyId); addProperty("ruleName", name); addProperty("summarizeTemplateId", templateId(template))
        addProperty("statisticsCycleType", cycle); addProperty("createUserid", me.userId); addProperty("isDelay", 0)
        // Cycle 0 gives 当天 to 当天, 1 gives 周一 to 周日, and any other value, 3 included, gives 1号 to
        // 月末; the times always run from 00:00 to 23:59.
        addProperty("startTimePrefix", if (cycle == 0) "当天" else if (cycle == 1) "周一" else "1号"); addProperty("startTimeSuffix", "00:00")
        addProperty("endTimePrefix", if (cycle == 0) "当天" else if (cycle == 1) "周日" else "月末"); addProperty("endTimeSuffix", "23:59")
        add("userIds", JsonArray().apply { members.forEach { add(it) } })
    })
}
