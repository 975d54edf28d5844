/*
 * Part of the stand-in for the app's REST backend: the conclusion write rules (总结统计规则) — what a
 * member still must submit, and for the company's admins each rule's submissions in a period.
 * A rule ("conclusionRules") is set up by the company on its web console; as stored it holds
 * ruleName, summarizeTemplateId, statisticsCycleType (0 day, 1 week, 3 month), the submission window's
 * startTimePrefix/startTimeSuffix and endTimePrefix/endTimeSuffix (the suffixes are clock times "HH:mm",
 * the end one the deadline on the period's last day), isDelay and abortEndHourNum (late submissions
 * are taken for that many hours after the period), createUserid and userIds (the members who must submit).
 * A member submitted under a rule in a period when a conclusion of theirs on the rule's template was
 * submitted (summarizeStatus 1) within it: on time up to the deadline, late after it.
 */
package com.torromex.okrt.stubserver;

import static com.torromex.okrt.stubserver.Db.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;

final class ConclusionApi {
    private final StubServer s;
    private final Db db;
    private final AccountApi acc;

    ConclusionApi(StubServer s) {
        this.s = s;
        this.db = s.db;
        this.acc = new AccountApi(s);
    }

    void register() {
        s.on("GET api/ranloWeb/v1/summarize/statistics/rule/write/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject rule : db.all("conclusionRules", x -> eq(x, "companyId", r.companyId) && strs(list(x, "userIds")).contains(r.uid())))
                out.add(ruleView(r, rule));
            return out;
        });
        s.on("GET api/ranloWeb/v1/summarize/statistics/rule/admin/list", r -> {
            requireAdmin(r);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject rule : db.all("conclusionRules", x -> eq(x, "companyId", r.companyId))) rows.add(ruleView(r, rule));
            JsonObject p = page(rows, r.qi("pageNum", 1), r.qi("pageSize", 20));
            p.addProperty("total", String.valueOf(rows.size()));
            return p;
        });
        s.on("GET api/ranloWeb/v1/summarize/statistics/rule/info", r -> {
            requireAdmin(r);
            JsonObject rule = rule(r, r.q("id"));
            LocalDate from = day(r.q("startTime")), to = day(r.q("endTime"));
            if (from == null || to == null) {
                LocalDate[] cur = period(rule);
                from = cur[0];
                to = cur[1];
            }
            JsonObject v = ruleView(r, rule, from, to);
            JsonArray onTime = new JsonArray(), late = new JsonArray(), none = new JsonArray();
            for (String uid : strs(list(rule, "userIds"))) {
                JsonObject u = db.get("users", uid);
                if (u == null) continue;
                JsonObject info = acc.userInfo(u, r.companyId);
                JsonObject c = submitted(rule, uid, from, to);
                if (c == null) { none.add(info); continue; }
                info.addProperty("submitTime", str(c, "submitDate"));
                (onTime(rule, c, to) ? onTime : late).add(info);
            }
            fill(v, "companyId", r.companyId, "createUserid", str(rule, "createUserid"), "abortEndHourNum", num(rule, "abortEndHourNum", 0),
                    "excludeHoliday", str(rule, "excludeHoliday", "0"), "inform", num(rule, "inform", 0), "nextStartTime", to.plusDays(1) + " 00:00",
                    "punctualityCommitUserLsit", onTime, "delayCommitUserLsit", late, "unCommitUserLsit", none);
            return v;
        });
        s.on("DELETE api/ranloWeb/v1/summarize/statistics/rule/{id}", r -> {
            requireAdmin(r);
            db.remove("conclusionRules", str(rule(r, r.p("id")), "id"));
            return null;
        });
    }

    private void requireAdmin(Req r) {
        if (num(acc.membership(r.uid(), r.companyId), "isSuperAdmin", 0) != 1) throw new Fail(StubServer.NO_PERMISSION, "无权限，请联系管理员");
    }

    private JsonObject rule(Req r, String id) {
        JsonObject rule = db.get("conclusionRules", id);
        if (rule == null || !eq(rule, "companyId", r.companyId)) throw new Fail(StubServer.SYS_ERROR, "统计规则不存在或已被删除");
        return rule;
    }

    /** The rule's period holding today: the day, the week (Monday to Sunday) or the month. */
    private static LocalDate[] period(JsonObject rule) {
        LocalDate today = LocalDate.now();
        return switch (num(rule, "statisticsCycleType", 0)) {
            case 1 -> new LocalDate[]{today.with(DayOfWeek.MONDAY), today.with(DayOfWeek.SUNDAY)};
            case 3 -> new LocalDate[]{today.withDayOfMonth(1), today.with(TemporalAdjusters.lastDayOfMonth())};
            default -> new LocalDate[]{today, today};
        };
    }

    /** The date a "yyyy-MM-dd ..." time starts with, or null. */
    private static LocalDate day(String time) {
        try {
            return time == null || time.length() < 10 ? null : LocalDate.parse(time.substring(0, 10));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The last moment a submission counts for the period ending on [to]: the day's end plus the hours late ones are taken for. */
    private static String closes(JsonObject rule, LocalDate to) {
        return to.plusDays(1).atStartOfDay().plusHours(num(rule, "isDelay", 0) == 1 ? num(rule, "abortEndHourNum", 0) : 0).format(TIME);
    }

    private static boolean onTime(JsonObject rule, JsonObject c, LocalDate to) {
        return str(c, "submitDate").compareTo(to + " " + str(rule, "endTimeSuffix", "23:59") + ":59") <= 0;
    }

    /** The member's first conclusion on the rule's template submitted within the period, or null. */
    private JsonObject submitted(JsonObject rule, String uid, LocalDate from, LocalDate to) {
        String open = from.atStartOfDay().format(TIME), close = closes(rule, to);
        List<JsonObject> cs = db.all("conclusions", c -> eq(c, "companyId", str(rule, "companyId")) && eq(c, "createUserid", uid)
                && eq(c, "summarizeTemplateId", str(rule, "summarizeTemplateId")) && num(c, "summarizeStatus", 0) == 1
                && str(c, "submitDate") != null && str(c, "submitDate").compareTo(open) >= 0 && str(c, "submitDate").compareTo(close) < 0);
        cs.sort((a, b) -> str(a, "submitDate").compareTo(str(b, "submitDate")));
        return cs.isEmpty() ? null : cs.get(0);
    }

    private JsonObject ruleView(Req r, JsonObject rule) {
        LocalDate[] cur = period(rule);
        return ruleView(r, rule, cur[0], cur[1]);
    }

    /** NeedSubmitModel of the rule in the period [from, to]: its counts, and commitState for the asking user. */
    private JsonObject ruleView(Req r, JsonObject rule, LocalDate from, LocalDate to) {
        JsonObject t = db.get("conclusionTemplates", str(rule, "summarizeTemplateId"));
        int onTime = 0, late = 0, none = 0;
        for (String uid : strs(list(rule, "userIds"))) {
            JsonObject c = submitted(rule, uid, from, to);
            if (c == null) none++;
            else if (onTime(rule, c, to)) onTime++;
            else late++;
        }
        JsonObject creator = db.get("users", str(rule, "createUserid"));
        return o("id", str(rule, "id"), "ruleName", str(rule, "ruleName"), "summarizeTemplateId", str(t, "id"), "templateName", str(t, "name"),
                "templateIcon", str(t, "icon", ""), "statisticsCycleType", num(rule, "statisticsCycleType", 0), "createName", str(creator, "name", ""),
                "startTimePrefix", str(rule, "startTimePrefix", ""), "startTimeSuffix", str(rule, "startTimeSuffix", ""),
                "endTimePrefix", str(rule, "endTimePrefix", ""), "endTimeSuffix", str(rule, "endTimeSuffix", ""), "isDelay", num(rule, "isDelay", 0),
                "startTime", from + " 00:00", "endTime", to + " " + str(rule, "endTimeSuffix", "23:59"),
                "commitState", submitted(rule, r.uid(), from, to) != null ? 1 : 0,
                "punctualityCommitNum", onTime, "delayCommitNum", late, "unCommitNum", none);
    }
}
