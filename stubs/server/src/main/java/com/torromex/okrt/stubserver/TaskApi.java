/*
 * Part of the stand-in for the app's REST backend: tasks (create, lists, counts, detail, edit,
 * status, child tasks, comments, follows, field dictionary, reminders, repeats, work hours).
 */
package com.torromex.okrt.stubserver;

import static com.torromex.okrt.stubserver.Db.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class TaskApi {
    private final StubServer s;
    private final Db db;
    private final AccountApi acc;
    private final OkrApi okr;

    static final String[][] PRIORITIES = {{"p1", "1", "#FF4D4F", "紧急"}, {"p2", "2", "#FF9F1A", "高"}, {"p3", "3", "#1890FF", "中"}, {"p4", "4", "#9FA1AD", "低"}};
    static final String[][] LABELS = {{"l1", "需求", "#1890FF"}, {"l2", "缺陷", "#FF4D4F"}, {"l3", "优化", "#40C860"}};
    /**
     * Task fields: fieldType, name, required (0 = required), base (1: listed among the form's field rows, 0: the form's
     * own row), fieldAttribute (null for the built-in fields, the kind of a company's custom field).
     */
    static final String[][] FIELDS = {{"title", "任务标题", "0", "0", null}, {"executor", "负责人", "1", "0", null}, {"involves", "协作人", "1", "0", null},
            {"startDate", "开始时间", "1", "0", null}, {"endDate", "截止时间", "1", "0", null}, {"priority", "优先级", "1", "1", null}, {"tag", "标签", "1", "1", null},
            {"note", "任务描述", "1", "1", null}, {"subordinate", "任务所属", "1", "0", null}, {"workingHours", "工时", "1", "1", null},
            {"custom", "客户名称", "1", "1", "text"}};

    TaskApi(StubServer s) {
        this.s = s;
        this.db = s.db;
        this.acc = new AccountApi(s);
        this.okr = new OkrApi(s);
    }

    void register() {
        s.on("POST api/ranloTask/v2/task/addE", r -> {
            JsonObject in = r.b();
            String title = str(in, "title");
            if (title == null || title.isBlank()) throw new Fail(StubServer.SYS_ERROR, "请填写任务标题");
            String owner = str(in, "originatorId") == null || str(in, "originatorId").isEmpty() ? r.uid() : str(in, "originatorId");
            AccountApi.checkMember(db, owner, r.companyId);
            JsonObject t = o("companyId", r.companyId, "title", title.trim(), "originatorId", owner, "createUserid", r.uid(),
                    "status", num(in, "status", 1), "isShare", in.has("share") ? num(in, "share", 0) : num(in, "isShare", 0),
                    "businessType", num(in, "businessType", 0), "follow", 0);
            copy(in, t, "startDate", "endDate", "priorityId", "information", "cycleDateId", "remindDateId", "fieldCategoriesId", "processId");
            String father = str(in, "fatherTid");
            if (father != null && !father.isEmpty()) {
                JsonObject f = task(r, father);
                t.addProperty("fatherTid", father);
                copy(f, t, "projectId", "keyId", "objId");
            }
            String keyId = str(in, "keyId");
            if (keyId != null && !keyId.isEmpty()) {
                JsonObject kr = db.need("keyresults", keyId, "关键结果");
                fill(t, "keyId", keyId, "objId", str(kr, "objId"));
            }
            String projectId = str(in, "projectId");
            if (projectId != null && !projectId.isEmpty()) {
                WorkApi.project(db, r, projectId);
                t.addProperty("projectId", projectId);
            }
            String cycle = str(in, "cycleId");
            if (cycle != null && db.get("cycleInfos", cycle) != null) t.addProperty("cycleId", cycle);
            if (in.has("labelList")) t.add("labelArray", in.get("labelList"));
            if (in.has("fieldValueList")) t.add("fieldValueList", in.get("fieldValueList"));
            db.put("tasks", t);
            for (JsonObject c : objs(list(in, "taskCollaboratorDtoList"))) addCollaborator(r, t, str(c, "userId"));
            if (!owner.equals(r.uid()))
                WorkApi.notice(db, r, owner, "任务指派", str(r.user, "name") + "给你指派了任务「" + title.trim() + "」", "4", str(t, "id"), null);
            return o("id", str(t, "id"));
        });
        s.on("POST api/ranloTask/v1/task/getTodoTaskListE", r -> {
            JsonObject in = r.b();
            List<JsonObject> rows = todo(r, split(str(in, "roleType", "1,2,3")), split(str(in, "status", "1,2,3")), str(in, "type", "0"));
            sort(rows, str(in, "dateSort", "6"));
            return pageOfTasks(r, rows, 20);
        });
        s.on("GET api/ranloTask/v1/task/todo", r -> {
            // the to-do tab's 我的待办 view (the 待办 tasks, businessType 1): type 0 its unfinished group, 1 its finished one
            List<JsonObject> rows = todo(r, List.of("1", "2", "3"), "1".equals(r.q("type")) ? List.of("3") : List.of("1", "2"), "1");
            sortBy(rows, r.q("sortField") == null ? "" : r.q("sortField"));
            return pageOfTasks(r, rows, 20);
        });
        s.on("GET api/ranloTask/v1/task/getTaskListByFollowUserE", r -> {
            String uid = r.q("userId");
            List<JsonObject> rows = db.all("tasks", t -> eq(t, "companyId", r.companyId) && eq(t, "originatorId", uid) && num(t, "isShare", 0) == 0);
            sort(rows, "6");
            return pageOfTasks(r, rows, 20);
        });
        s.on("GET api/ranloTask/v1/task/getTaskListByKeyIdE", r -> {
            // taskStatus as a meeting objective's task entries send it (ActivityMeetingTaskList): "1" finished, "3" overdue
            String st = r.q("taskStatus");
            List<JsonObject> rows = db.all("tasks", t -> (r.q("keyId") != null ? eq(t, "keyId", r.q("keyId")) : eq(t, "objId", r.q("objId")))
                    && (st == null || ("1".equals(st) ? num(t, "status", 1) == 3 : overdue(t))));
            sort(rows, r.q("dateSort") == null ? "6" : r.q("dateSort"));
            return pageOfTasks(r, rows, 20);
        });
        s.on("GET api/ranloTask/v1/task/getTaskCountByTodo", r -> {
            List<JsonObject> mine = todo(r, List.of("1", "2", "3"), List.of("1", "2"), "0");
            String today = today();
            return o("allCount", mine.size(),
                    "todayCount", mine.stream().filter(t -> str(t, "endDate", "").startsWith(today)).count(),
                    "objCount", mine.stream().filter(t -> str(t, "keyId") != null).count(),
                    "projectCount", mine.stream().filter(t -> str(t, "projectId") != null).count());
        });
        s.on("GET api/ranloTask/v2/task/detail/{id}", r -> detail(r, task(r, r.p("id"))));
        s.on("GET api/ranloTask/v1/task/field/dictionary/{type}", r -> dictionary(r.p("type")));
        s.on("GET api/ranloTask/v2/task/field/dictionary", r -> {
            JsonObject t = task(r, r.q("id"));
            return dictionary(str(t, "fieldCategoriesId", "1"));
        });
        s.on("GET api/ranloTask/v1/project/field/dictionary/{id}", r -> dictionary("1"));
        s.on("PUT api/ranloTask/v1/task/{id}/title", r -> {
            String title = r.bs("title");
            if (title == null || title.isBlank()) throw new Fail(StubServer.SYS_ERROR, "请填写任务标题");
            editable(r, r.p("id")).addProperty("title", title.trim());
            return null;
        });
        s.on("PUT api/ranloTask/v1/task/{id}/information", r -> {
            editable(r, r.p("id")).addProperty("information", r.bs("information"));
            return null;
        });
        s.on("PUT api/ranloTask/v1/task/{id}/date", r -> {
            JsonObject t = editable(r, r.p("id"));
            // type 1 sets the start date, 2 the end date (UpdateTaskDate sends the other one empty); no type: both given
            int type = r.bi("type", 0);
            String start = type != 2 && r.bs("startDate") != null ? r.bs("startDate") : str(t, "startDate");
            String end = type != 1 && r.bs("endDate") != null ? r.bs("endDate") : str(t, "endDate");
            if (start != null && end != null && !start.isEmpty() && !end.isEmpty() && start.compareTo(end) > 0)
                throw new Fail(StubServer.SYS_ERROR, "开始时间不能晚于截止时间");
            fill(t, "startDate", start, "endDate", end);
            return "修改成功";
        });
        s.on("DELETE api/ranloTask/v1/task/{id}/date", r -> {
            JsonObject t = editable(r, r.p("id"));
            if (r.qi("type", 2) == 1) t.remove("startDate");
            else t.remove("endDate");
            return "删除成功";
        });
        // the owner when originatorId is given; sent blank (the details' collaborator picker): the collaborators, chargeUserId "a,b" ("" none)
        s.on("PUT api/ranloTask/v1/task/{id}/chargeuser", r -> {
            if (r.bs("originatorId") != null && !r.bs("originatorId").isEmpty()) return setOwner(r, r.p("id"), r.bs("originatorId"));
            JsonObject t = editable(r, r.p("id"));
            String ids = r.bs("chargeUserId") == null ? "" : r.bs("chargeUserId");
            for (String uid : ids.split(",")) if (!uid.isEmpty()) AccountApi.checkMember(db, uid, r.companyId);
            db.removeAll("taskCollaborators", c -> eq(c, "taskId", str(t, "id")));
            for (String uid : ids.split(",")) addCollaborator(r, t, uid);
            return null;
        });
        s.on("PUT api/ranloTask/v1/task/leader/{id}", r -> setOwner(r, r.p("id"), r.bs("originatorId")));
        s.on("PUT api/ranloTask/v1/task/{id}/status", r -> {
            JsonObject t = editable(r, r.p("id"));
            int status = r.bi("status", -1);
            if (status < 1 || status > 3) throw new Fail(StubServer.SYS_ERROR, "任务状态不正确");
            if (status == 3 && db.first("tasks", c -> eq(c, "fatherTid", str(t, "id")) && num(c, "status", 1) != 3) != null)
                throw new Fail(StubServer.CHILD_UNDONE, "还有未完成的子任务");
            t.addProperty("status", status);
            if (status == 3) t.addProperty("finshDate", now());
            else t.remove("finshDate");
            return null;
        });
        s.on("PUT api/ranloTask/v1/task/{id}/share", r -> {
            editable(r, r.p("id")).addProperty("isShare", r.bi("isShare", 0));
            return "修改成功";
        });
        s.on("PUT api/ranloTask/v1/task/label/update", r -> {
            editable(r, r.bs("id")).add("labelArray", list(r.b(), "labelList"));
            return null;
        });
        s.on("PUT api/ranloTask/v1/task/priority/update", r -> {
            editable(r, r.bs("id")).addProperty("priorityId", r.bs("priorityId"));
            return null;
        });
        s.on("PUT api/ranloTask/v2/task/field/update", r -> {
            JsonObject t = editable(r, r.bs("id"));
            JsonObject fv = r.b().getAsJsonObject("fieldValueDto");
            if (fv == null) throw new Fail(StubServer.SYS_ERROR, "参数错误");
            JsonArray values = list(t, "fieldValueList");
            JsonArray out = new JsonArray();
            for (JsonObject v : objs(values)) if (!eq(v, "fieldId", str(fv, "fieldId"))) out.add(v);
            if (str(fv, "value") != null) out.add(o("fieldId", str(fv, "fieldId"), "value", str(fv, "value"), "fieldAttribute", str(fv, "fieldAttribute")));
            t.add("fieldValueList", out);
            return null;
        });
        s.on("PUT api/ranloTask/v1/task/follow/task", r -> {
            JsonObject t = task(r, r.bs("id"));
            boolean on = !"0".equals(r.bs("operation")) && !"2".equals(r.bs("operation")) && !"cancel".equals(r.bs("operation"));
            db.removeAll("cares", c -> eq(c, "userId", r.uid()) && eq(c, "businessId", str(t, "id")) && num(c, "businessType", 0) == 4);
            if (on) db.put("cares", o("userId", r.uid(), "businessId", str(t, "id"), "businessType", 4, "companyId", r.companyId));
            return null;
        });
        s.on("DELETE api/ranloTask/v1/task/{id}", r -> {
            JsonObject t = task(r, r.p("id"));
            if (!eq(t, "createUserid", r.uid()) && !eq(t, "originatorId", r.uid())) throw new Fail(StubServer.NO_PERMISSION, "只有创建人或负责人可以删除任务");
            deleteTask(str(t, "id"));
            return "删除成功";
        });
        s.on("DELETE api/ranloTask/v1/task/deleteKr/{id}", r -> {
            JsonObject t = editable(r, r.p("id"));
            t.remove("keyId");
            t.remove("objId");
            t.remove("projectId");
            t.remove("processId");
            t.addProperty("businessType", 1);
            return null;
        });

        // ---- shortcuts (saved filters; a new company gets the to-do list's built-in ones)
        s.on("GET api/ranloTask/v1/shortcut", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject x : db.all("shortcuts", x -> eq(x, "companyId", r.companyId) && (r.q("module") == null || eq(x, "module", r.q("module")))))
                out.add(viewOf("ShortcutListModel", x));
            return out;
        });
        s.on("GET api/ranloTask/v1/shortcut/{id}", r -> viewOf("ShortcutListModel", db.need("shortcuts", r.p("id"), "快捷筛选")));
        s.on("GET api/ranloTask/v1/shortcut/condition/dictionary", r -> new JsonArray());
        s.on("GET api/ranloTask/v1/shortcut/group/shortcutGroupDictionary", r -> groupDictionary());
        s.on("POST api/ranloTask/v1/shortcut/group/getGroupDetailByGroupIdentification", r -> groups(r, r.q("identification")));
        s.on("POST api/ranloTask/v1/shortcut/task/getAllTaskByShortcutFilter", r -> {
            JsonObject g = obj(r.b(), "groupInfo");
            List<JsonObject> rows = shortcutTasks(r);
            if (str(g, "identification") != null) rows.removeIf(t -> !groupKey(str(g, "identification"), t).equals(str(g, "key")));
            sortBy(rows, str(r.b(), "sortField", ""));
            return pageOfTasks(r, rows, 20);
        });

        s.on("GET api/ranloTask/v1/project/ganttchart/relation/task/{id}", r -> {
            JsonObject t = task(r, r.p("id"));
            return db.all("ganttRelations", g -> eq(g, "taskId", str(t, "id")) || eq(g, "relationTaskId", str(t, "id"))).size();
        });

        // ---- comments
        s.on("POST api/ranloTask/v1/task/comment", r -> {
            JsonObject in = r.b();
            JsonObject t = task(r, str(in, "taskId"));
            String text = str(in, "comment");
            if ((text == null || text.isBlank()) && list(in, "ossFileEntityList").isEmpty()) throw new Fail(StubServer.SYS_ERROR, "请输入评论内容");
            String parent = str(in, "parentId");
            if ("null".equals(parent)) parent = null; // the comment bar sends "null" for a comment that answers none
            if (parent != null && !parent.isEmpty()) db.need("taskComments", parent, "评论");
            JsonObject c = db.put("taskComments", o("taskId", str(t, "id"), "comment", text, "parentId", parent == null || parent.isEmpty() ? null : parent,
                    "createUserId", r.uid(), "type", 1, "userId", str(in, "userId")));
            if (in.has("ossFileEntityList")) c.add("ossFileEntityList", in.get("ossFileEntityList"));
            for (String uid : new String[]{str(t, "originatorId"), str(t, "createUserid")})
                if (uid != null && !uid.equals(r.uid()))
                    WorkApi.notice(db, r, uid, "任务评论", str(r.user, "name") + "评论了任务「" + str(t, "title") + "」", "4", str(t, "id"), null);
            return null;
        });
        s.on("GET api/ranloTask/v1/task/comment", r -> {
            List<JsonObject> top = db.all("taskComments", c -> eq(c, "taskId", r.q("id")) && str(c, "parentId") == null);
            top.sort(newestFirst());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : top) {
                JsonObject v = commentView(c);
                JsonArray sons = new JsonArray();
                for (JsonObject ch : db.all("taskComments", x -> eq(x, "parentId", str(c, "id")))) {
                    JsonObject cv = commentView(ch);
                    cv.addProperty("createUserid", str(ch, "createUserId"));
                    sons.add(cv);
                }
                v.add("sonCommentArray", sons);
                rows.add(v);
            }
            JsonObject p = page(rows, r.qi("pageNum", 1), r.qi("pageSize", 20));
            p.addProperty("total", String.valueOf(rows.size()));
            return p;
        });
        s.on("DELETE api/ranloTask/v1/task/comment/{id}", r -> {
            JsonObject c = db.need("taskComments", r.p("id"), "评论");
            if (!eq(c, "createUserId", r.uid())) throw new Fail(StubServer.NO_PERMISSION, "只能删除自己的评论");
            db.remove("taskComments", str(c, "id"));
            db.removeAll("taskComments", x -> eq(x, "parentId", str(c, "id")));
            return null;
        });

        // ---- followed people
        s.on("GET api/ranloTask/v1/task/follow/getFollowPageList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : db.all("taskFollows", f -> eq(f, "createUserId", r.uid()) && eq(f, "companyId", r.companyId))) {
                JsonObject u = db.get("users", str(f, "userId"));
                rows.add(o("id", str(f, "id"), "userId", str(u, "id"), "createUserId", r.uid(), "avatar", str(u, "avatar"), "name", str(u, "name"), "companyId", r.companyId));
            }
            return page(rows, r.qi("pageNum", 1), r.qi("pageSize", 20));
        });
        s.on("POST api/ranloTask/v1/task/follow/addFollowList", r -> {
            for (JsonObject f : objs(r.ba())) {
                String uid = str(f, "userId");
                AccountApi.checkMember(db, uid, r.companyId);
                if (uid.equals(r.uid())) throw new Fail(StubServer.SYS_ERROR, "不能关注自己");
                if (db.first("taskFollows", x -> eq(x, "createUserId", r.uid()) && eq(x, "userId", uid) && eq(x, "companyId", r.companyId)) == null)
                    db.put("taskFollows", o("createUserId", r.uid(), "userId", uid, "companyId", r.companyId));
            }
            return null;
        });
        s.on("DELETE api/ranloTask/v1/task/follow/delFollow/{id}", r -> {
            db.removeAll("taskFollows", f -> eq(f, "createUserId", r.uid()) && (eq(f, "id", r.p("id")) || eq(f, "userId", r.p("id"))));
            return null;
        });

        // ---- reminders, repeats
        s.on("POST api/ranloTask/v1/task/remindfeedbackdate", r -> saveSub(r, "taskReminds", "remindDateId", "RemindDateModel"));
        s.on("PUT api/ranloTask/v1/task/remindfeedbackdate", r -> saveSub(r, "taskReminds", "remindDateId", "RemindDateModel"));
        s.on("DELETE api/ranloTask/v1/task/remindfeedbackdate/{id}", r -> {
            JsonObject x = db.remove("taskReminds", r.p("id"));
            if (x != null) for (JsonObject t : db.all("tasks", t -> eq(t, "remindDateId", r.p("id")))) t.remove("remindDateId");
            return "删除成功";
        });
        s.on("POST api/ranloTask/v1/task/cycle", r -> saveSub(r, "taskCycles", "cycleDateId", "CycleDateModel"));
        s.on("PUT api/ranloTask/v1/task/cycle", r -> saveSub(r, "taskCycles", "cycleDateId", "CycleDateModel"));
        s.on("DELETE api/ranloTask/v1/task/cycle/{id}", r -> {
            JsonObject x = db.remove("taskCycles", r.p("id"));
            if (x != null) for (JsonObject t : db.all("tasks", t -> eq(t, "cycleDateId", r.p("id")))) t.remove("cycleDateId");
            return x;
        });

        // ---- work hours
        s.on("POST api/ranloTask/v1/keyresults/task/working/hours/info/save", r -> {
            JsonObject t = task(r, r.bs("taskId"));
            JsonObject w = r.b().deepCopy();
            w.remove("id");
            fill(w, "taskId", str(t, "id"), "userId", r.bs("userId") != null ? r.bs("userId") : r.uid(), "createUserid", r.uid());
            return viewOf("WorkTimeModel", db.put("workHours", w));
        });
        s.on("POST api/ranloTask/v1/keyresults/task/working/hours/info/update", r -> {
            JsonObject w = db.need("workHours", r.bs("id"), "工时记录");
            for (var e : r.b().entrySet()) if (!e.getKey().equals("id") && !e.getValue().isJsonNull()) w.add(e.getKey(), e.getValue());
            return viewOf("WorkTimeModel", w);
        });
        s.on("POST api/ranloTask/v1/keyresults/task/working/hours/info/delete", r -> {
            db.remove("workHours", r.bs("id"));
            return null;
        });
        s.on("GET api/ranloTask/v1/keyresults/task/working/hours/info/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject w : db.all("workHours", w -> eq(w, "taskId", r.q("taskId")) && num(w, "hourType", 1) == r.qi("hourType", 1))) {
                JsonObject v = viewOf("WorkTimeModel", w);
                v.add("userDto", okr.chargeUser(str(w, "userId"), r.companyId));
                out.add(v);
            }
            return out;
        });
        s.on("GET api/ranloTask/v1/keyresults/task/working/hours/info/list/total", r -> hours(r.q("taskId")));
        s.on("GET api/ranloTask/v1/keyresults/task/working/hours/info/task/allUser", r -> {
            JsonObject t = task(r, r.q("taskId"));
            JsonArray out = new JsonArray();
            out.add(okr.chargeUser(str(t, "originatorId"), r.companyId));
            for (JsonObject c : db.all("taskCollaborators", c -> eq(c, "taskId", str(t, "id")))) out.add(okr.chargeUser(str(c, "userId"), r.companyId));
            return out;
        });
    }

    // ------------------------------------------------------------ helpers

    JsonObject task(Req r, String id) {
        JsonObject t = db.get("tasks", id);
        if (t == null || !eq(t, "companyId", r.companyId)) throw new Fail(StubServer.SYS_ERROR, "任务不存在或已被删除");
        return t;
    }

    /** A task the user may edit: its creator, owner or a collaborator. */
    JsonObject editable(Req r, String id) {
        JsonObject t = task(r, id);
        if (num(t, "processState", 0) == 1) throw new Fail(StubServer.SYS_ERROR, "审批中状态不允许编辑任务");
        if (!eq(t, "createUserid", r.uid()) && !eq(t, "originatorId", r.uid())
                && db.first("taskCollaborators", c -> eq(c, "taskId", id) && eq(c, "userId", r.uid())) == null)
            throw new Fail(StubServer.NO_PERMISSION, "无权限编辑该任务");
        return t;
    }

    private Object setOwner(Req r, String id, String uid) {
        JsonObject t = editable(r, id);
        if (uid == null || uid.isEmpty()) throw new Fail(StubServer.SYS_ERROR, "请选择负责人");
        AccountApi.checkMember(db, uid, r.companyId);
        t.addProperty("originatorId", uid);
        if (!uid.equals(r.uid())) WorkApi.notice(db, r, uid, "任务指派", str(r.user, "name") + "把任务「" + str(t, "title") + "」交给了你", "4", id, null);
        return null;
    }

    private void addCollaborator(Req r, JsonObject t, String uid) {
        if (uid == null || uid.isEmpty()) return;
        AccountApi.checkMember(db, uid, r.companyId);
        if (db.first("taskCollaborators", c -> eq(c, "taskId", str(t, "id")) && eq(c, "userId", uid)) == null)
            db.put("taskCollaborators", o("taskId", str(t, "id"), "userId", uid, "status", 0));
    }

    private void deleteTask(String id) {
        for (JsonObject c : db.all("tasks", c -> eq(c, "fatherTid", id))) deleteTask(str(c, "id"));
        db.remove("tasks", id);
        db.removeAll("taskComments", c -> eq(c, "taskId", id));
        db.removeAll("taskCollaborators", c -> eq(c, "taskId", id));
    }

    /** My tasks: role 1 I own it, 2 I collaborate, 3 I created it; type 0 all, 1 temporary, 2 OKR, 3 project. */
    private List<JsonObject> todo(Req r, List<String> roles, List<String> statuses, String type) {
        return db.all("tasks", t -> {
            if (!eq(t, "companyId", r.companyId)) return false;
            if (!statuses.isEmpty() && !statuses.contains(String.valueOf(num(t, "status", 1)))) return false;
            boolean role = roles.contains("1") && eq(t, "originatorId", r.uid())
                    || roles.contains("2") && db.first("taskCollaborators", c -> eq(c, "taskId", str(t, "id")) && eq(c, "userId", r.uid())) != null
                    || roles.contains("3") && eq(t, "createUserid", r.uid());
            if (!role) return false;
            return switch (type) {
                case "1" -> num(t, "businessType", 0) == 1;
                case "2" -> str(t, "keyId") != null;
                case "3" -> str(t, "projectId") != null;
                default -> true;
            };
        });
    }

    /** dateSort: 1 by start, 2 by end, 3 by priority, otherwise newest first. */
    private static void sort(List<JsonObject> rows, String dateSort) {
        Comparator<JsonObject> c = switch (dateSort) {
            case "1" -> Comparator.comparing((JsonObject t) -> str(t, "startDate", "9999"));
            case "2" -> Comparator.comparing((JsonObject t) -> str(t, "endDate", "9999"));
            case "3" -> Comparator.comparing((JsonObject t) -> str(t, "priorityId", "p9"));
            default -> newestFirst();
        };
        rows.sort(c);
    }

    private JsonObject pageOfTasks(Req r, List<JsonObject> rows, int defSize) {
        JsonObject p = page(rows, r.qi("pageNum", 1), r.qi("pageSize", defSize));
        JsonArray views = new JsonArray();
        for (JsonObject t : objs(p.getAsJsonArray("rows"))) views.add(info(r, t));
        p.add("rows", views);
        return p;
    }

    /** TaskInfoModel of a task. */
    JsonObject info(Req r, JsonObject t) {
        JsonObject v = viewOf("TaskInfoModel", t);
        fillCommon(r, t, v);
        String end = str(t, "endDate");
        if (end != null && end.length() >= 10) {
            try {
                long days = java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(end.substring(0, 10)));
                v.addProperty("remainingDays", String.valueOf(days));
            } catch (RuntimeException ignored) { }
        }
        if (end == null) v.add("endDate", StubServer.NULL);   // undated: null, as the app reads one (not the pojo's "")
        v.addProperty("showDate", end);
        v.addProperty("submitterType", num(t, "processState", 0) == 1 ? 1 : 0);
        return v;
    }

    /** taskOperationPermission: 2 the task's creator or owner (the details screen also lets them change its type; the to-do list lets them delete it), 1 a collaborator, 0 anyone else. */
    private void fillCommon(Req r, JsonObject t, JsonObject v) {
        String id = str(t, "id");
        JsonObject owner = db.get("users", str(t, "originatorId"));
        JsonObject kr = db.get("keyresults", str(t, "keyId"));
        JsonObject ob = db.get("objectives", str(t, "objId"));
        JsonObject ci = db.get("cycleInfos", str(t, "cycleId"));
        JsonObject proj = db.get("projects", str(t, "projectId"));
        JsonObject proc = db.get("processes", str(t, "processId"));
        JsonObject father = db.get("tasks", str(t, "fatherTid"));
        JsonArray collab = new JsonArray();
        for (JsonObject c : db.all("taskCollaborators", c -> eq(c, "taskId", id))) {   // id: the user's, as both details screens preselect the picker by it
            JsonObject u = db.get("users", str(c, "userId"));
            collab.add(o("id", str(u, "id"), "taskId", id, "userId", str(u, "id"), "name", str(u, "name"), "avatar", str(u, "avatar"), "status", num(c, "status", 0)));
        }
        fill(v, "originatorName", str(owner, "name"), "originatorAvatar", str(owner, "avatar"), "keyTitle", str(kr, "title"),
                "objContent", str(ob, "content"), "cycleName", str(ci, "name"), "projectName", str(proj, "name"), "processName", str(proc, "name"),
                "fatherTaskTitle", str(father, "title"), "allSonCount", db.all("tasks", c -> eq(c, "fatherTid", id)).size(),
                "taskCollaboratorList", collab, "taskOperationPermission", eq(t, "createUserid", r.uid()) || eq(t, "originatorId", r.uid()) ? 2 : canEdit(r, t) ? 1 : 0,
                "priority", priority(str(t, "priorityId")), "remindDate", db.get("taskReminds", str(t, "remindDateId")),
                "cycleDate", db.get("taskCycles", str(t, "cycleDateId")));
    }

    private boolean canEdit(Req r, JsonObject t) {
        return eq(t, "createUserid", r.uid()) || eq(t, "originatorId", r.uid())
                || db.first("taskCollaborators", c -> eq(c, "taskId", str(t, "id")) && eq(c, "userId", r.uid())) != null;
    }

    /** TaskDetailsModel of a task, with its child tasks. */
    private JsonObject detail(Req r, JsonObject t) {
        JsonObject v = viewOf("TaskDetailsModel", t);
        fillCommon(r, t, v);
        if (db.get("keyresults", str(t, "keyId")) == null) v.add("keyTitle", StubServer.NULL); // no KR: the screen shows no KR row
        JsonObject proj = db.get("projects", str(t, "projectId"));
        JsonArray sons = new JsonArray();
        for (JsonObject c : db.all("tasks", c -> eq(c, "fatherTid", str(t, "id")))) {
            JsonObject cv = viewOf("TaskDetailsModel", c);
            fillCommon(r, c, cv);
            cv.addProperty("allSonCount", String.valueOf(db.all("tasks", x -> eq(x, "fatherTid", str(c, "id"))).size()));
            cv.addProperty("follow", 0);
            sons.add(cv);
        }
        fill(v, "allSonCount", String.valueOf(sons.size()), "sonTaskListDto", sons, "projectColour", str(proj, "colour"), "projectLogo", str(proj, "logo"),
                "follow", db.first("cares", c -> eq(c, "userId", r.uid()) && eq(c, "businessId", str(t, "id")) && num(c, "businessType", 0) == 4) != null ? 1 : 0,
                "isShare", num(t, "isShare", 0), "businessType", num(t, "businessType", 0), "taskWorkingHoursStatistics", hours(str(t, "id")));
        return v;
    }

    private JsonObject hours(String taskId) {
        double plan = 0, actual = 0;
        for (JsonObject w : db.all("workHours", w -> eq(w, "taskId", taskId))) {
            double h = dbl(w, "hourNum", 0);
            if (num(w, "hourType", 1) == 1) plan += h;
            else actual += h;
        }
        return o("planHourTotal", plan, "actualHourTotal", actual);
    }

    static JsonObject priority(String id) {
        for (String[] p : PRIORITIES) if (p[0].equals(id)) return o("id", p[0], "orderNum", Integer.parseInt(p[1]), "colour", p[2], "value", p[3]);
        return null;
    }

    /** TaskFieldDictionary of a task type: the built-in fields, labels, priorities, hour kinds. */
    private JsonObject dictionary(String type) {
        JsonArray fields = new JsonArray();
        for (int i = 0; i < FIELDS.length; i++)
            fields.add(o("id", "f" + (i + 1), "name", FIELDS[i][1], "base", Integer.parseInt(FIELDS[i][3]), "fieldType", FIELDS[i][0], "required", Integer.parseInt(FIELDS[i][2]),
                    "fieldAttribute", FIELDS[i][4], "sort", String.valueOf(i + 1), "fieldsCustomfieldsChoices", new JsonArray(),
                    "choiceList", new JsonArray(), "labelList", new JsonArray(), "fileList", new JsonArray()));
        JsonArray labels = new JsonArray(), priorities = new JsonArray();
        for (String[] l : LABELS) labels.add(o("id", l[0], "name", l[1], "colour", l[2]));
        for (String[] p : PRIORITIES) priorities.add(priority(p[0]));
        return o("fileCategories", o("id", type, "name", "普通任务", "boundType", "1"), "fieldDictionaryList", fields,
                "labelDictionaryList", Db.arr(List.of(o("name", "任务标签", "type", 1, "labelList", labels))),
                "priorityDictionaryList", priorities,
                "workingHoursDictionaryList", Db.arr(List.of(o("workingHoursName", "计划工时", "workingHoursNameValue", "1"),
                        o("workingHoursName", "实际工时", "workingHoursNameValue", "2"))));
    }

    private JsonObject commentView(JsonObject c) {
        JsonObject u = db.get("users", str(c, "createUserId"));
        JsonObject v = viewOf("TaskCommentItem", c);
        fill(v, "createUserName", str(u, "name"), "createUserAvatar", str(u, "avatar"));
        return v;
    }

    /** Stores a reminder/repeat row and links it to its task. */
    private Object saveSub(Req r, String table, String link, String pojo) {
        JsonObject in = r.b();
        JsonObject row = str(in, "id") != null ? db.get(table, str(in, "id")) : null;
        if (row == null) row = db.put(table, new JsonObject());
        for (var e : in.entrySet()) if (!e.getKey().equals("id") && !e.getValue().isJsonNull()) row.add(e.getKey(), e.getValue());
        String taskId = str(row, "taskId");
        if (taskId != null && db.get("tasks", taskId) != null) editable(r, taskId).addProperty(link, str(row, "id"));
        return viewOf(pojo, row);
    }

    // ------------------------------------------------------------ to-do groups (the Todo tab's grouped view)

    /** A task not done (status 3) past its due date. */
    static boolean overdue(JsonObject t) {
        return num(t, "status", 1) != 3 && str(t, "endDate") != null && str(t, "endDate").compareTo(now()) < 0;
    }

    /** Group-by options of each built-in shortcut kind: GroupArrayModel {id, name, identification}. */
    static final String[][] GROUP_BY = {{"endDate", "截止时间"}, {"type", "任务类型"}, {"priority", "优先级"}, {"status", "任务状态"}};

    /** ShortcutGroupDictionaryModel list: for the to-do list's shortcut kinds, the ways their tasks can be grouped. */
    private JsonArray groupDictionary() {
        JsonArray out = new JsonArray();
        for (String kind : new String[]{"all", "kr", "project", "shortcut"}) {
            JsonArray by = new JsonArray();
            for (String[] g : GROUP_BY) by.add(o("id", kind + "-" + g[0], "name", g[1], "identification", g[0]));
            out.add(o("id", kind, "module", "todo", "identification", kind, "showType", "list", "groupArray", by));
        }
        // the KR task screen's (module kr): the same ways as the to-do list's KR tasks
        out.add(o("id", "kr-module", "module", "kr", "identification", "kr", "showType", "list", "groupArray", out.get(1).getAsJsonObject().get("groupArray").deepCopy()));
        return out;
    }

    /**
     * The tasks a shortcut request covers (RequestTaskGroupModel / RequestTaskListModel): the user's tasks, only those
     * of a KR or a project for those kinds; showFinsh 0 with finished ones, showSonTask 0 with child tasks.
     */
    private List<JsonObject> shortcutTasks(Req r) {
        JsonObject in = r.b();
        List<JsonObject> rows = todo(r, List.of("1", "2", "3"), num(in, "showFinsh", 0) == 0 ? List.of("1", "2", "3") : List.of("1", "2"),
                switch (str(in, "identification", "all")) { case "kr" -> "2"; case "project" -> "3"; default -> "0"; });
        if (num(in, "showSonTask", 0) != 0) rows.removeIf(t -> str(t, "fatherTid") != null);
        return rows;
    }

    /** TaskGroupListModel list: the request's tasks grouped by [by], each group with its count. */
    private JsonArray groups(Req r, String by) {
        List<JsonObject> rows = shortcutTasks(r);
        java.util.Map<String, String> names = new java.util.LinkedHashMap<>();
        switch (by == null ? "" : by) {
            case "endDate" -> names.putAll(Db.map("overdue", "已逾期", "today", "今天到期", "later", "以后到期", "none", "未设置截止时间"));
            case "type" -> names.putAll(Db.map("kr", "关键结果任务", "project", "项目任务", "temp", "临时任务"));
            case "priority" -> {
                for (String[] p : PRIORITIES) names.put(p[0], p[3]);
                names.put("none", "无优先级");
            }
            case "status" -> names.putAll(Db.map("1", "未开始", "2", "进行中", "3", "已完成"));
            default -> names.put("all", "全部");
        }
        JsonArray out = new JsonArray();
        for (var e : names.entrySet()) {
            long n = rows.stream().filter(t -> groupKey(by, t).equals(e.getKey())).count();
            out.add(o("identification", by, "name", e.getValue(), "key", e.getKey(), "num", String.valueOf(n), "businessId", ""));
        }
        return out;
    }

    /** The key of the group a task falls in when grouped by [by]. */
    private static String groupKey(String by, JsonObject t) {
        switch (by == null ? "" : by) {
            case "endDate": {
                String end = str(t, "endDate", "");
                if (end.length() < 10) return "none";
                int c = end.substring(0, 10).compareTo(today());
                return c < 0 ? "overdue" : c == 0 ? "today" : "later";
            }
            case "type": return str(t, "keyId") != null ? "kr" : str(t, "projectId") != null ? "project" : "temp";
            case "priority": return priority(str(t, "priorityId")) != null ? str(t, "priorityId") : "none";
            case "status": return String.valueOf(num(t, "status", 1));
            default: return "all";
        }
    }

    /** sortField of the to-do filter (task_sort_value): endDateAsc, endDate (latest first), startDate, priority; else newest first. */
    private static void sortBy(List<JsonObject> rows, String field) {
        switch (field) {
            case "endDateAsc" -> rows.sort(Comparator.comparing((JsonObject t) -> str(t, "endDate", "9999")));
            case "endDate" -> rows.sort(Comparator.comparing((JsonObject t) -> str(t, "endDate", "")).reversed());
            case "startDate" -> rows.sort(Comparator.comparing((JsonObject t) -> str(t, "startDate", "9999")));
            case "priority" -> rows.sort(Comparator.comparing((JsonObject t) -> str(t, "priorityId", "p9")));
            default -> rows.sort(newestFirst());
        }
    }
}
