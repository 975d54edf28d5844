/*
 * Part of the stand-in for the app's REST backend: the round-table session (圆桌会). The sponsor splits
 * the attendees into groups; each group's members make objectives in the session (objectives/save in
 * MeetingApi, filed under their group); the round table lists the leader's own objectives, the main
 * objectives (the sponsor's and those adopted from a group) and each group with its members and
 * objectives; the sponsor adopts a group's objective and urges a group (a notice to its members). Once the
 * KR discussion starts, each main objective lists the KRs each group proposes for it; the sponsor adopts them.
 */
package com.torromex.okrt.stubserver;

import static com.torromex.okrt.stubserver.Db.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

final class RoundTableApi {
    private final StubServer s;
    private final Db db;
    private final MeetingApi meeting;
    private final OkrApi okr;

    RoundTableApi(StubServer s) {
        this.s = s;
        this.db = s.db;
        this.meeting = new MeetingApi(s);
        this.okr = new OkrApi(s);
    }

    void register() {
        s.on("POST api/meeting/v1/meeting/attendgroup/set", r -> {
            List<JsonObject> groups = objs(r.ba());
            if (groups.isEmpty()) throw new Fail(StubServer.SYS_ERROR, "请先完成分组，再提交分组信息");
            JsonObject info = meeting.hostInfo(r, str(groups.get(0), "meetingInfoId"));
            JsonObject m = db.get("meetings", str(info, "meetingId"));
            db.removeAll("meetingGroupUsers", u -> eq(u, "meetingInfoId", str(info, "id")));
            db.removeAll("meetingGroups", g -> eq(g, "meetingInfoId", str(info, "id")));
            int sort = 0;
            for (JsonObject in : groups) {
                JsonObject g = db.put("meetingGroups", o("meetingId", str(m, "id"), "meetingInfoId", str(info, "id"), "meetingSetId", str(m, "meetingSetId"),
                        "name", str(in, "name"), "sort", ++sort, "groupType", num(in, "groupType", 0), "groupCount", num(in, "groupCount", 0)));
                for (JsonElement u : list(in, "groupUserList")) {
                    if (!meeting.attends(m, u.getAsString())) throw new Fail(StubServer.SYS_ERROR, "分组成员不是参会人");
                    db.put("meetingGroupUsers", o("meetingAttendGroupId", str(g, "id"), "meetingId", str(m, "id"), "meetingInfoId", str(info, "id"), "attendUserId", u.getAsString()));
                }
            }
            info.addProperty("isGrouping", 1);
            return null;
        });
        s.on("GET api/meeting/v1/meeting/info/group/okr/round/table/obj", r -> {
            JsonObject info = meeting.info(r, r.q("meetingInfoId"));
            JsonObject m = db.get("meetings", str(info, "meetingId"));
            String leader = r.q("attendUserId") == null || r.q("attendUserId").isEmpty() ? str(m, "sponsorId") : r.q("attendUserId");
            JsonArray leaders = new JsonArray(), mains = new JsonArray(), groups = new JsonArray();
            for (JsonObject ob : db.all("objectives", o -> eq(o, "companyId", r.companyId) && eq(o, "cycleInfoId", str(m, "cycleInfoId")) && eq(o, "chargeUserId", leader)))
                leaders.add(okrOf(info, null, leader, str(ob, "id"), 1, meeting.objectiveDto(ob)));
            for (JsonObject x : mains(info, str(m, "sponsorId")))
                mains.add(okrOf(info, str(x, "meetingInfoGroupId"), str(x, "createUserid"), str(x, "id"), 0, mainDto(x, str(m, "sponsorId"))));
            for (JsonObject g : groups(info, r.uid())) {
                JsonArray users = users(g, info), objectives = new JsonArray();
                for (JsonObject x : db.all("meetingObjectives", x -> eq(x, "meetingInfoGroupId", str(g, "id")) && !eq(x, "createUserid", str(m, "sponsorId"))))
                    objectives.add(meeting.meetingObjectiveDto(x));
                groups.add(o("sort", String.valueOf(num(g, "sort", 0)), "name", str(g, "name"), "meetingId", str(m, "id"), "meetingInfoId", str(info, "id"),
                        "meetingAttendGroupId", str(g, "id"), "meetingAttendGroupUserNameDtoList", users, "meetingInfoObjectivesDtoList", objectives));
            }
            return o("leaderOkrList", leaders, "mainOkrList", mains, "groupObjList", groups);
        });
        // KR discussion: each main objective with the KRs each group proposes for it; the sponsor adopts them into it
        s.on("PUT api/meeting/v1/meeting/info/discussion/{meetingInfoId}", r -> {
            meeting.hostInfo(r, r.p("meetingInfoId")).addProperty("isOkrTalk", 1);
            return null;
        });
        s.on("GET api/meeting/v1/meeting/info/group/okr/round/table/kr", r -> {
            JsonObject info = meeting.info(r, r.q("meetingInfoId"));
            JsonObject m = db.get("meetings", str(info, "meetingId"));
            String sponsor = str(m, "sponsorId");
            JsonArray out = new JsonArray();
            for (JsonObject x : mains(info, sponsor)) {
                JsonObject row = okrOf(info, str(x, "meetingInfoGroupId"), str(x, "createUserid"), str(x, "id"), 0, mainDto(x, sponsor));
                JsonArray groups = new JsonArray();
                for (JsonObject g : groups(info, r.uid())) {
                    JsonArray krs = new JsonArray();
                    for (JsonObject k : db.all("meetingKeyresults", k -> eq(k, "meetingInfoObjectivesId", str(x, "id")) && eq(k, "meetingInfoGroupId", str(g, "id")) && !eq(k, "createUserid", sponsor)))
                        krs.add(meeting.meetingKrDto(k));
                    groups.add(o("meetingAttendGroupId", str(g, "id"), "name", str(g, "name"), "sort", num(g, "sort", 0), "meetingId", str(m, "id"),
                            "meetingInfoId", str(info, "id"), "meetingAttendGroupUserNameDtoList", users(g, info), "meetingInfoKeyresultsDtoList", krs));
                }
                row.addProperty("status", 0);
                row.add("meetingAttendGroupUserListDtoList", groups);
                out.add(row);
            }
            return out;
        });
        s.on("PUT api/meeting/v1/meeting/info/keyresults/adoption", r -> {
            JsonObject info = meeting.hostInfo(r, r.bs("meetingInfoId"));
            JsonObject k = db.get("meetingKeyresults", r.bs("businessId"));
            JsonObject x = k == null ? null : db.get("meetingObjectives", str(k, "meetingInfoObjectivesId"));
            if (x == null || !eq(x, "meetingInfoId", str(info, "id"))) throw new Fail(StubServer.SYS_ERROR, "关键结果不存在或已被删除");
            k.addProperty("isAdopt", "1");
            return null;
        });
        s.on("PUT api/meeting/v1/meeting/info/objectives/adoption", r -> {
            JsonObject info = meeting.hostInfo(r, r.bs("meetingInfoId"));
            JsonObject x = db.get("meetingObjectives", r.bs("businessId"));
            if (x == null || !eq(x, "meetingInfoId", str(info, "id"))) throw new Fail(StubServer.SYS_ERROR, "目标不存在或已被删除");
            x.addProperty("isAdopt", 1);
            return null;
        });
        s.on("PUT api/meeting/v1/meeting/attendgroup/urge", r -> {
            JsonObject info = meeting.hostInfo(r, r.bs("meetingInfoId"));
            JsonObject g = db.get("meetingGroups", r.bs("meetingAttendGroupId"));
            if (g == null || !eq(g, "meetingInfoId", str(info, "id"))) throw new Fail(StubServer.SYS_ERROR, "小组不存在");
            JsonObject m = db.get("meetings", str(info, "meetingId"));
            for (JsonObject u : db.all("meetingGroupUsers", u -> eq(u, "meetingAttendGroupId", str(g, "id"))))
                WorkApi.notice(db, r, str(u, "attendUserId"), "会议催促", str(r.user, "name") + "催" + str(g, "name") + "在「" + str(m, "name") + "」圆桌会中制定目标", "13", str(m, "id"), null);
            return null;
        });
    }

    /** The main objectives: the sponsor's and those adopted from a group. */
    private List<JsonObject> mains(JsonObject info, String sponsor) {
        return db.all("meetingObjectives", x -> eq(x, "meetingInfoId", str(info, "id")) && (num(x, "isAdopt", 0) == 1 || eq(x, "createUserid", sponsor)));
    }

    /** A main objective with its KRs: the sponsor's and those adopted from a group. */
    private JsonObject mainDto(JsonObject x, String sponsor) {
        JsonObject dto = meeting.meetingObjectiveDto(x);
        JsonArray krs = new JsonArray();
        for (JsonObject k : db.all("meetingKeyresults", k -> eq(k, "meetingInfoObjectivesId", str(x, "id")) && ("1".equals(str(k, "isAdopt")) || eq(k, "createUserid", sponsor))))
            krs.add(meeting.meetingKrDto(k));
        fill(dto, "meetingInfoKeyresultsDtoList", krs, "keyCount", String.valueOf(krs.size()));
        return dto;
    }

    /** The session's groups, the caller's own first (members make objectives and KRs in the first group shown). */
    private List<JsonObject> groups(JsonObject info, String uid) {
        List<JsonObject> rows = db.all("meetingGroups", g -> eq(g, "meetingInfoId", str(info, "id")));
        rows.sort(Comparator.comparing((JsonObject g) -> db.first("meetingGroupUsers", u -> eq(u, "meetingAttendGroupId", str(g, "id")) && eq(u, "attendUserId", uid)) == null)
                .thenComparingInt(g -> num(g, "sort", 0)));
        return rows;
    }

    /** A group's members (MeetingAttendGroupUserNameDtoList). */
    private JsonArray users(JsonObject g, JsonObject info) {
        JsonArray users = new JsonArray();
        for (JsonObject u : db.all("meetingGroupUsers", u -> eq(u, "meetingAttendGroupId", str(g, "id")))) {
            JsonObject user = okr.createUser(str(u, "attendUserId"));
            users.add(o("meetingAttendGroupUserId", str(u, "id"), "meetingId", str(info, "meetingId"), "name", str(user, "name"), "meetingInfoId", str(info, "id"),
                    "meetingInfoGroupId", str(g, "id"), "attendUserId", str(u, "attendUserId"), "attendUser", user));
        }
        return users;
    }

    /** A row of the round table's objective lists (MainOkrModel). */
    private JsonObject okrOf(JsonObject info, String groupId, String user, String businessId, int businessType, JsonObject dto) {
        return o("meetingInfoGroupOkrId", str(info, "id") + "-" + businessId, "meetingId", str(info, "meetingId"), "meetingInfoId", str(info, "id"),
                "meetingInfoGroupId", groupId, "attendUserId", user, "businessId", businessId, "businessType", businessType, "sourceType", 0,
                "meetingInfoObjectivesKrDto", dto);
    }
}
