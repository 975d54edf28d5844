/*
 * Part of the stand-in for the app's REST backend: the OKR course (训练营 classroom). The course, its
 * sections and lessons and the review categories are the catalogue (seeded once); orders, play
 * records, watch history and reviews are stored per user. Course orders are billing: an order is
 * created unpaid and stays unpaid (status 0), so the course stays locked. The client-IP lookup the
 * pay step makes (an outside service) is answered by StubServer at /cityjson.
 */
package com.torromex.okrt.stubserver;

import static com.torromex.okrt.stubserver.Db.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class CourseApi {
    /** Members a user must bring in (through their invitations) to unlock the course. */
    static final int UNLOCK_TOTAL = 3;

    private final StubServer s;
    private final Db db;

    CourseApi(StubServer s) {
        this.s = s;
        this.db = s.db;
    }

    void register() {
        seed();
        s.on("GET api/school/v1/course/info", r -> course(r, str(db.first("courses", c -> true), "id")));
        s.on("POST api/school/v1/course/order/create", r -> {
            JsonObject course = db.need("courses", r.bs("courseId"), "课程");
            JsonObject order = db.put("courseOrders", o("courseId", num(course, "id", 0), "sourceType", r.bi("sourceType", 1),
                    "userId", r.uid(), "status", 0, "createDate", now()));
            order.addProperty("orderNo", "CO" + str(order, "id"));
            return viewOf("OrderNoModel", order);
        });
        s.on("GET api/school/v1/course/order/info", r -> {
            JsonObject order = db.first("courseOrders", o -> eq(o, "orderNo", r.q("orderNo")) && eq(o, "userId", r.uid()));
            if (order == null) throw new Fail(StubServer.SYS_ERROR, "订单不存在");
            return viewOf("OrderNoStatus", order);
        });
        s.on("POST api/school/v1/course/play/", r -> {
            JsonObject lesson = lesson(r.bs("lessonId"));
            if (num(lesson, "isFree", 0) != 1 && !bought(r.uid(), str(lesson, "courseId"))) throw new Fail(StubServer.SYS_ERROR, "课程未购买");
            db.put("coursePlays", o("userId", r.uid(), "courseId", str(lesson, "courseId"), "sectionId", str(lesson, "sectionId"),
                    "lessonId", str(lesson, "id"), "createDate", now()));
            return o("playAuth", "auth-" + str(lesson, "id") + "-" + r.uid(), "requestId", db.newId(),
                    "videoMeta", o("title", str(lesson, "theme"), "duration", str(lesson, "duration"), "status", "Normal",
                            "videoId", str(lesson, "mediaUrl"), "coverURL", ""));
        });
        s.on("POST api/school/v1/course/play/history/", r -> {
            JsonObject lesson = lesson(r.bs("lessonId"));
            JsonObject h = db.first("courseHistory", x -> eq(x, "userId", r.uid()) && eq(x, "lessonId", str(lesson, "id")));
            if (h == null) h = db.put("courseHistory", o("userId", r.uid(), "lessonId", str(lesson, "id")));
            h.addProperty("historyTime", r.bi("historyTime", 0));
            h.addProperty("historyNode", r.bi("historyNode", 0));
            return null;
        });
        s.on("GET api/school/v1/course/comment/category/list", r -> categories(db.all("courseComments", c -> true)));
        s.on("GET api/school/v1/course/comment/list", r -> {
            String keys = r.q("categoryKeys");
            List<JsonObject> all = db.all("courseComments", c -> true);
            all.sort(newestFirst());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : all) {
                if (keys != null && !hasCategory(c, List.of(keys.split(",")))) continue;
                JsonObject v = viewOf("ClassroomCommentModel", c);
                v.add("userInfo", o("id", str(c, "userId"), "name", str(db.get("users", str(c, "userId")), "name")));
                rows.add(v);
            }
            JsonObject page = page(rows, r.qi("pageNum", 1), r.qi("pageSize", 20));
            page.add("extend", o("dictionarys", categories(all)));
            return page;
        });
        s.on("POST api/school/v1/course/comment/commit", r -> {
            if (r.bs("content") == null || r.bs("content").isBlank()) throw new Fail(StubServer.SYS_ERROR, "评价内容不能为空");
            JsonObject c = r.b().deepCopy();
            c.addProperty("userId", r.uid());
            c.addProperty("createDate", now());
            db.put("courseComments", c);
            return null;
        });
    }

    /** The course as the user sees it: bought or not, unlocked by invitations, their watch history on each lesson. */
    private JsonObject course(Req r, String id) {
        JsonObject c = viewOf("ClassroomModel", db.need("courses", id, "课程"));
        c.addProperty("isBuy", bought(r.uid(), id) ? 1 : 0);
        c.addProperty("sales", db.all("courseOrders", o -> eq(o, "courseId", id) && num(o, "status", 0) == 10).size());
        c.addProperty("commentNum", db.all("courseComments", x -> eq(x, "courseId", id)).size());
        c.addProperty("unlockNum", invited(r.uid()));
        c.addProperty("unlockTotalNum", UNLOCK_TOTAL);
        JsonArray sections = new JsonArray();
        for (JsonObject sec : db.all("courseSections", x -> eq(x, "courseId", id))) {
            JsonObject sv = viewOf("CourseSection", sec);
            JsonArray lessons = new JsonArray();
            for (JsonObject l : db.all("courseLessons", x -> eq(x, "sectionId", str(sec, "id")))) {
                JsonObject lv = viewOf("CourseLesson", l);
                JsonObject h = db.first("courseHistory", x -> eq(x, "userId", r.uid()) && eq(x, "lessonId", str(l, "id")));
                lv.addProperty("historyTime", h == null ? 0 : num(h, "historyTime", 0));
                lessons.add(lv);
            }
            sv.add("courseLessonList", lessons);
            sections.add(sv);
        }
        c.add("courseSectionList", sections);
        c.add("dictionarys", categories(db.all("courseComments", x -> eq(x, "courseId", id))));
        return c;
    }

    /** Paid (status 10 or 20), or unlocked by enough members joining through the user's invitations. */
    private boolean bought(String uid, String courseId) {
        return db.first("courseOrders", o -> eq(o, "userId", uid) && eq(o, "courseId", courseId)
                && (num(o, "status", 0) == 10 || num(o, "status", 0) == 20)) != null || invited(uid) >= UNLOCK_TOTAL;
    }

    /** Active members who joined through an invitation this user made. */
    private int invited(String uid) {
        return db.all("members", m -> eq(m, "state", "active") && eq(db.get("invitations", str(m, "invitationId")), "userId", uid)).size();
    }

    private JsonObject lesson(String id) { return db.need("courseLessons", id, "课时"); }

    private static boolean hasCategory(JsonObject comment, List<String> keys) {
        for (JsonElement d : list(comment, "dictionarys")) if (keys.contains(str(d.getAsJsonObject(), "key"))) return true;
        return false;
    }

    /** The review categories, each with the number of these reviews that chose it. */
    private JsonArray categories(List<JsonObject> comments) {
        JsonArray out = new JsonArray();
        for (JsonObject d : db.all("dictionary", d -> eq(d, "kind", "courseComment"))) {
            int n = 0;
            for (JsonObject c : comments) if (hasCategory(c, List.of(str(d, "key")))) n++;
            out.add(o("key", str(d, "key"), "value", str(d, "value"), "commentNum", n));
        }
        return out;
    }

    private void seed() {
        JsonObject c = db.put("courses", o("courseName", "OKR目标落地训练营", "brief", "从制定到复盘，带团队用好OKR", "price", "199.00",
                "courseImgUrl", "", "totalDuration", "40分钟", "courseDescription", "<p>课程概述：OKR的制定、对齐、跟进与复盘。</p>"));
        String[][] sections = {{"第一章 认识OKR", "什么是OKR", "OKR与KPI"}, {"第二章 制定OKR", "写好目标", "写好关键结果"}};
        for (int i = 0; i < sections.length; i++) {
            JsonObject sec = db.put("courseSections", o("courseId", num(c, "id", 0), "sectionName", sections[i][0], "description", ""));
            for (int j = 1; j < sections[i].length; j++)
                db.put("courseLessons", o("courseId", num(c, "id", 0), "sectionId", num(sec, "id", 0), "theme", sections[i][j],
                        "duration", "10:00", "maxTime", 600, "isFree", i == 0 && j == 1 ? 1 : 0, "isActivate", 1,
                        "mediaUrl", "video-" + (i + 1) + "-" + j, "description", "",
                        "status", i == sections.length - 1 && j == sections[i].length - 1 ? 1 : 2)); // 2 released, 1 coming
        }
        String[] kinds = {"内容实用", "讲解清晰", "案例丰富"};
        for (int i = 0; i < kinds.length; i++) db.put("dictionary", o("kind", "courseComment", "key", "comment" + (i + 1), "value", kinds[i]));
    }
}
