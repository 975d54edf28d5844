/*
 * Part of the stand-in for the app's REST backend: notices, files, projects (members, processes,
 * categories, resources, milestones, templates), schedules, conclusions (templates, receivers,
 * comments) and the workbench cards.
 */
package com.torromex.okrt.stubserver;

import static com.torromex.okrt.stubserver.Db.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

final class WorkApi {
    private final StubServer s;
    private final Db db;
    private final AccountApi acc;
    private final OkrApi okr;
    private final TaskApi tasks;

    WorkApi(StubServer s) {
        this.s = s;
        this.db = s.db;
        this.acc = new AccountApi(s);
        this.okr = new OkrApi(s);
        this.tasks = new TaskApi(s);
    }

    void register() {
        seed();
        notices();
        files();
        projects();
        schedules();
        conclusions();
        workbench();
        performance();
    }

    // ------------------------------------------------------------ performance (read side; reviews are set up by the company)

    private void performance() {
        s.on("GET api/performance/v1/examine/cycle", r -> {
            JsonArray out = new JsonArray();
            int i = 1;
            for (JsonObject big : acc.cycles(r.companyId))
                out.add(o("cycleId", str(big, "id"), "name", str(big, "name"), "cycleType", num(big, "type", 1), "cycleClassify", 1, "sort", i++, "createDate", str(big, "createDate")));
            return out;
        });
        s.on("GET api/performance/v1/performance/list", r -> {
            int type = r.qi("businessType", 0); // 0 我的绩效 (the reviews of me), 1 a department's (businessId)
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : db.all("performances", p -> eq(p, "companyId", r.companyId)
                    && (type != 0 || eq(p, "userId", r.uid())) && (r.q("businessId") == null || eq(p, "userId", r.q("businessId")) || eq(p, "departId", r.q("businessId")))))
                rows.add(perfView(r, p));
            JsonObject page = page(rows, r.qi("pageNum", 1), r.qi("pageSize", 20));
            return page;
        });
        s.on("GET api/performance/v1/performance/todo/list", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : db.all("performances", p -> eq(p, "companyId", r.companyId) && eq(p, "operatorId", r.uid()) && num(p, "status", 0) == 0))
                rows.add(perfView(r, p));
            return page(rows, r.qi("pageNum", 1), r.qi("pageSize", 20));
        });
    }

    private JsonObject perfView(Req r, JsonObject p) {
        JsonObject v = viewOf("PerformanceTodoDto", p);
        fill(v, "performanceId", str(p, "id"), "userDto", acc.userInfo(db.get("users", str(p, "userId")), r.companyId),
                "performanceTodoId", eq(p, "operatorId", r.uid()) ? str(p, "id") + "-" + num(p, "currentProcessStep", 0) : null,
                "performanceProcessDto", PerformanceApi.processDto(db, acc, r, p));
        return v;
    }

    // ------------------------------------------------------------ notices

    /** Stores a notice for the receiver; targetType is the screen the notice opens (0 objective, 4 task, 6 project, 12 schedule, 13 approval, 20 conclusion). */
    static void notice(Db db, Req r, String receiver, String title, String content, String targetType, String busicId, String objId) {
        if (receiver == null) return;
        JsonObject n = db.put("notices", o("companyId", r.companyId, "receiver", receiver, "sender", r.uid(), "createUserid", r.uid(),
                "title", title, "content", content, "noticeType", targetType, "busicType", targetType, "busicId", busicId, "objId", objId,
                "status", "0", "userName", str(r.user, "name"), "avatar", str(r.user, "avatar")));
        n.add("target", o("targetType", Integer.parseInt(targetType), "busicType", Integer.parseInt(targetType), "busicId", busicId,
                "objId", objId, "notifyId", str(n, "id"), "targetDescribe", title));
    }

    private void notices() {
        s.on("GET api/notify/v1/notify/list", r -> {
            String status = r.q("status");
            List<JsonObject> rows = db.all("notices", n -> eq(n, "receiver", r.uid()) && eq(n, "companyId", r.companyId) && (status == null || eq(n, "status", status)));
            rows.sort(newestFirst());
            JsonObject p = page(rows, r.qi("pageNum", 1), r.qi("pageSize", 10));
            p.addProperty("total", String.valueOf(rows.size()));
            return p;
        });
        s.on("GET api/notify/v1/notify/noreadcount", r -> db.all("notices", n -> eq(n, "receiver", r.uid()) && eq(n, "companyId", r.companyId) && eq(n, "status", "0")).size());
        s.on("PUT api/notify/v1/notify/{id}/read", r -> {
            mineNotice(r, r.p("id")).addProperty("status", "1");
            return "已读";
        });
        s.on("PUT api/notify/v1/notify/noread", r -> {
            for (JsonObject n : db.all("notices", n -> eq(n, "receiver", r.uid()) && eq(n, "companyId", r.companyId))) n.addProperty("status", "1");
            return null;
        });
        s.on("DELETE api/notify/v1/notify/delete/{id}", r -> {
            db.remove("notices", str(mineNotice(r, r.p("id")), "id"));
            return "删除成功";
        });
        s.on("DELETE api/notify/v1/notify/readall", r -> {
            db.removeAll("notices", n -> eq(n, "receiver", r.uid()) && eq(n, "companyId", r.companyId) && eq(n, "status", "1"));
            return null;
        });
        s.on("GET api/notify/v1/setnotify/list", r -> {
            JsonArray out = new JsonArray();
            // The five kinds the app names (OKR, task, schedule, meeting, approval: types 0-4); unset ones push in the app (option 0).
            for (int type = 0; type <= 4; type++) {
                final int t = type;
                JsonObject set = db.first("pushSettings", x -> eq(x, "userId", r.uid()) && num(x, "type", 0) == t);
                out.add(o("id", set == null ? "push" + t : str(set, "id"), "type", t, "platformType", 1, "options", set == null ? "0" : str(set, "options"), "status", 1));
            }
            return out;
        });
        s.on("POST api/notify/setNotify/update", r -> {
            int type = r.bi("type", 0);
            JsonObject set = db.first("pushSettings", x -> eq(x, "userId", r.uid()) && num(x, "type", 0) == type);
            if (set == null) set = db.put("pushSettings", o("userId", r.uid(), "type", type));
            set.addProperty("options", r.bs("options"));
            return "设置成功";
        });
    }

    private JsonObject mineNotice(Req r, String id) {
        JsonObject n = db.get("notices", id);
        if (n == null || !eq(n, "receiver", r.uid())) throw new Fail(StubServer.SYS_ERROR, "通知不存在");
        return n;
    }

    // ------------------------------------------------------------ files

    /** Stores an uploaded file and returns its AnnexInfoModel; the file is served at /files/{id}/{name}. */
    static JsonObject storeFile(Db db, Req.Part part, String uid) {
        return storeBytes(db, part.bytes(), part.filename(), part.contentType(), uid);
    }

    static JsonObject storeBytes(Db db, byte[] bytes, String name, String mime, String uid) {
        String id = db.newId();
        String fname = name == null || name.isBlank() ? "file" + id : name;
        String type = mime == null || mime.isBlank() ? "application/octet-stream" : mime;
        String url = db.baseUrl + "files/" + id + "/" + URLEncoder.encode(fname, StandardCharsets.UTF_8).replace("+", "%20");
        String ext = ext(fname);
        String category = type.startsWith("image/") ? "image" : type.startsWith("video/") ? "video" : ext.isEmpty() ? "other" : ext;
        JsonObject f = db.put("files", o("id", id, "name", fname, "mimeType", type, "fileSize", bytes.length, "downloadUrl", url,
                "previewUrl", url, "thumbnailUrl", type.startsWith("image/") ? url : null, "documentId", id, "fileCategory", category,
                "createUserid", uid));
        db.fileBytes.put(id, bytes);
        return annex(f);
    }

    /** The file name's extension, lower case ("" without one). */
    static String ext(String name) {
        return name != null && name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
    }

    /** The AnnexInfoModel of a stored file; its mimeType is the extension, which the app's previews read (pdf, png...). */
    static JsonObject annex(JsonObject f) {
        return o("previewUrl", str(f, "previewUrl"), "name", str(f, "name"), "fileCategory", str(f, "fileCategory"), "mimeType", ext(str(f, "name")),
                "fileSize", num(f, "fileSize", 0), "downloadUrl", str(f, "downloadUrl"), "thumbnailUrl", str(f, "thumbnailUrl"),
                "documentId", str(f, "documentId"), "thumbnailDisSize", str(f, "thumbnailDisSize"));
    }

    private void files() {
        s.on("POST api/oss/v1/common/file", r -> {
            List<Req.Part> files = r.files();
            if (files.isEmpty()) throw new Fail(StubServer.SYS_ERROR, "请选择文件");
            return storeFile(db, files.get(0), r.uid());
        });
        s.on("POST api/oss/v1/common/files", r -> {
            if (r.files().isEmpty()) throw new Fail(StubServer.SYS_ERROR, "请选择文件");
            JsonArray out = new JsonArray();
            for (Req.Part p : r.files()) out.add(storeFile(db, p, r.uid()));
            return out;
        });
        s.on("POST api/oss/v1/file/base64", r -> {
            if (r.parts.isEmpty()) throw new Fail(StubServer.SYS_ERROR, "请选择图片");
            Req.Part p = r.parts.get(0);
            String text = p.text().trim();
            String mime = "image/png";
            if (text.startsWith("data:")) {
                mime = text.substring(5, text.indexOf(';'));
                text = text.substring(text.indexOf(',') + 1);
            }
            byte[] bytes;
            try { bytes = Base64.getMimeDecoder().decode(text); } catch (IllegalArgumentException e) { throw new Fail(StubServer.SYS_ERROR, "图片格式不正确"); }
            return storeBytes(db, bytes, (p.filename() == null ? "image" : p.filename()) + ".png", mime, r.uid());
        });
        s.on("GET api/oss/v1/preview/file", r -> {
            String name = r.q("fileName");
            JsonObject f = db.first("files", x -> eq(x, "downloadUrl", name) || eq(x, "name", name) || eq(x, "id", name));
            if (f == null) throw new Fail(StubServer.SYS_ERROR, "文件不存在");
            return str(f, "previewUrl");
        });
    }

    // ------------------------------------------------------------ projects

    static JsonObject project(Db db, Req r, String id) {
        JsonObject p = db.get("projects", id);
        if (p == null || !eq(p, "companyId", r.companyId)) throw new Fail(StubServer.SYS_ERROR, "项目不存在或已被删除");
        return p;
    }

    private JsonObject member(String projectId, String uid) {
        return db.first("projectMembers", m -> eq(m, "projectId", projectId) && eq(m, "userId", uid));
    }

    private JsonObject adminProject(Req r, String id) {
        JsonObject p = project(db, r, id);
        JsonObject m = member(id, r.uid());
        // isAdmin: 0 member, 1 owner, 2 admin
        if ((m == null || num(m, "isAdmin", 0) == 0) && !eq(p, "createUserid", r.uid())) throw new Fail(StubServer.NO_PERMISSION, "只有项目管理员可以操作");
        return p;
    }

    /** One line of the project's dynamics; type is ProjectDynamicsAdapter's label code (1 created ... 11 renamed; 0: the comment alone). */
    private void dynamic(Req r, String projectId, int type, String comment) {
        db.put("projectComments", o("projectId", projectId, "type", type, "comment", comment, "userId", r.uid()));
    }

    private JsonObject projectView(Req r, JsonObject p) {
        String id = str(p, "id");
        JsonObject owner = db.get("users", str(p, "createUserid"));
        List<JsonObject> ts = db.all("tasks", t -> eq(t, "projectId", id));
        long done = ts.stream().filter(t -> num(t, "status", 1) == 3).count();
        long overdue = ts.stream().filter(TaskApi::overdue).count();
        JsonArray members = new JsonArray();
        for (JsonObject m : db.all("projectMembers", m -> eq(m, "projectId", id))) members.add(projectUser(m));
        JsonObject v = viewOf("MyProjectList", p);
        fill(v, "owner", str(owner, "name"), "userInfo", okr.createUser(str(p, "createUserid")), "projectUserInfoArray", members,
                "starMark", db.first("projectStars", x -> eq(x, "projectId", id) && eq(x, "userId", r.uid())) != null ? 1 : 0,
                "top", db.first("projectTops", x -> eq(x, "projectId", id) && eq(x, "userId", r.uid())) != null ? 1 : 0,
                "completionRate", ts.isEmpty() ? "0" : String.valueOf(done * 100 / ts.size()),
                "overdueRate", ts.isEmpty() ? "0" : String.valueOf(overdue * 100 / ts.size()));
        return v;
    }

    private JsonObject projectUser(JsonObject m) {
        JsonObject u = db.get("users", str(m, "userId"));
        return o("id", str(m, "id"), "projectId", str(m, "projectId"), "userId", str(u, "id"), "name", str(u, "name"), "avatar", str(u, "avatar"), "isAdmin", num(m, "isAdmin", 0));
    }

    /** Projects visible to the user, by kind: mine (member), company (public or member), closed, star, category. */
    private List<JsonObject> projectList(Req r, String kind, String name, String sort, String categoryId) {
        boolean admin = num(acc.membership(r.uid(), r.companyId), "isSuperAdmin", 0) == 1;
        List<JsonObject> rows = db.all("projects", p -> {
            if (!eq(p, "companyId", r.companyId)) return false;
            if (name != null && !str(p, "name", "").contains(name)) return false;
            boolean mine = member(str(p, "id"), r.uid()) != null;
            boolean closed = num(p, "status", 0) == 1; // the app reads status 0 open, 1 archived
            return switch (kind) {
                case "mine" -> mine && !closed;
                case "company" -> !closed && (mine || admin || num(p, "isShare", 0) == 0);
                case "closed" -> closed && (mine || admin);
                case "star" -> db.first("projectStars", x -> eq(x, "projectId", str(p, "id")) && eq(x, "userId", r.uid())) != null;
                case "category" -> db.first("categoryRelations", x -> eq(x, "projectId", str(p, "id")) && eq(x, "categoryId", categoryId)) != null;
                default -> false;
            };
        });
        Comparator<JsonObject> c = "2".equals(sort) ? Comparator.comparing((JsonObject p) -> str(p, "name", "")) : newestFirst();
        rows.sort(Comparator.comparing((JsonObject p) -> db.first("projectTops", x -> eq(x, "projectId", str(p, "id")) && eq(x, "userId", r.uid())) == null).thenComparing(c));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : rows) out.add(projectView(r, p));
        return out;
    }

    private JsonObject newProject(Req r, String name, int isShare, int defaultView, List<JsonObject> users, JsonObject template) {
        if (name == null || name.isBlank()) throw new Fail(StubServer.SYS_ERROR, "请输入项目名称");
        JsonObject p = db.put("projects", o("companyId", r.companyId, "name", name.trim(), "isShare", isShare, "defaultView", defaultView,
                "status", 0, "projectStatus", 0, "createUserid", r.uid(), "colour", str(template, "colour", "#3A78F6"), "logo", str(template, "logo", ""),
                "title", str(template, "title", ""), "content", ""));
        db.put("projectMembers", o("projectId", str(p, "id"), "userId", r.uid(), "isAdmin", 1));
        for (JsonObject u : users) {
            String uid = str(u, "userId") != null && !str(u, "userId").isEmpty() ? str(u, "userId") : str(u, "id");
            if (uid == null || uid.equals(r.uid())) continue;
            AccountApi.checkMember(db, uid, r.companyId);
            db.put("projectMembers", o("projectId", str(p, "id"), "userId", uid, "isAdmin", num(u, "isAdmin", 0)));
            notice(db, r, uid, "项目邀请", str(r.user, "name") + "邀请你加入项目「" + name.trim() + "」", "6", str(p, "id"), null);
        }
        List<String> steps = template != null ? strs(list(template, "processes")) : List.of("待处理", "进行中", "已完成");
        for (int i = 0; i < steps.size(); i++) db.put("processes", o("projectId", str(p, "id"), "name", steps.get(i), "orderNum", String.valueOf(i + 1)));
        dynamic(r, str(p, "id"), 1, name.trim());
        return p;
    }

    private void projects() {
        s.on("POST api/project/v1/project/add", r -> {
            JsonObject p = newProject(r, r.bs("name"), r.bi("isShare", 0), r.bi("defaultView", 1), objs(list(r.b(), "userList")), null);
            return o("id", str(p, "id"));
        });
        s.on("GET api/project/v1/project/template/list", r -> {
            List<JsonObject> rows = db.all("projectTemplates", t -> r.q("type") == null || eq(t, "type", r.q("type")));
            List<JsonObject> views = new ArrayList<>();
            for (JsonObject t : rows) views.add(viewOf("ProjectModelItem", t));
            JsonObject p = page(views, r.qi("pageNum", 1), r.qi("pageSize", 20));
            p.addProperty("total", String.valueOf(rows.size()));
            return p;
        });
        s.on("GET api/project/v1/project/type", r -> {
            List<String> types = new ArrayList<>();
            for (JsonObject t : db.all("projectTemplates", t -> true)) if (!types.contains(str(t, "type"))) types.add(str(t, "type"));
            return types;
        });
        s.on("GET api/project/v1/project/template/{id}", r -> viewOf("ProjectModelItem", db.need("projectTemplates", r.p("id"), "模板")));
        s.on("POST api/project/v1/project/template/{id}", r -> {
            JsonObject t = db.need("projectTemplates", r.p("id"), "模板");
            List<JsonObject> users = r.body.isJsonArray() ? objs(r.ba()) : objs(list(r.b(), "userList"));
            String name = r.body.isJsonObject() && r.bs("name") != null ? r.bs("name") : str(t, "name");
            return o("id", str(newProject(r, name, 0, 1, users, t), "id"));
        });
        s.on("GET api/project/v2/project/getMyProjectList", r -> projectList(r, "mine", r.q("name"), r.q("sort"), null));
        s.on("GET api/project/v2/project/getCompanyProjectList", r -> page(projectList(r, "company", r.q("name"), r.q("sort"), null), r.qi("pageNum", 1), r.qi("pageSize", 20)));
        s.on("GET api/project/v2/project/getCloseProjectList", r -> projectList(r, "closed", r.q("name"), r.q("sort"), null));
        s.on("GET api/project/v1/project/getStarProjectList", r -> projectList(r, "star", r.q("name"), r.q("sort"), null));
        s.on("GET api/project/v2/project/getProjectListByCategoriesId", r -> projectList(r, "category", r.q("name"), r.q("sort"), r.q("categoriesId")));
        s.on("GET api/project/v1/project/recommendProjectList", r -> {
            List<JsonObject> rows = projectList(r, "mine", null, null, null);
            JsonObject p = page(rows, r.qi("pageNum", 1), r.qi("pageSize", 10));
            p.addProperty("total", rows.size());
            return p;
        });
        s.on("GET api/project/v1/project/getProjectStatisticsNum", r -> o("myProjectNum", projectList(r, "mine", null, null, null).size(),
                "companyProjectNum", projectList(r, "company", null, null, null).size(), "closeProjectNum", projectList(r, "closed", null, null, null).size()));
        s.on("GET api/project/v1/project/{id}", r -> {
            JsonObject p = project(db, r, r.p("id"));
            if (num(p, "isShare", 0) == 1 && member(str(p, "id"), r.uid()) == null) throw new Fail(StubServer.NO_PERMISSION, "该项目为私密项目");
            JsonObject v = viewOf("OverviewModel", p);
            JsonObject pv = projectView(r, p);
            copy(pv, v, "starMark", "completionRate", "overdueRate");
            return v;
        });
        s.on("PUT api/project/v1/project/{id}", r -> {
            JsonObject p = adminProject(r, r.p("id"));
            if (r.b().has("name") && (r.bs("name") == null || r.bs("name").isBlank())) throw new Fail(StubServer.SYS_ERROR, "请输入项目名称");
            String was = str(p, "name"), content = str(p, "content");
            // a partial update: a field sent blank or null keeps its stored value (but "" clears the description)
            for (String k : new String[]{"name", "title", "logo", "colour", "endDate"}) if (!str(r.b(), k, "").isBlank()) copy(r.b(), p, k);
            copy(r.b(), p, "content", "defaultView", "isShare"); // projectStatus has its own PUT .../status
            if (!eq(p, "name", was)) dynamic(r, str(p, "id"), 11, str(p, "name"));
            if (content != null ? !eq(p, "content", content) : str(p, "content") != null) dynamic(r, str(p, "id"), 4, "");
            return null;
        });
        s.on("PUT api/project/v1/project/close/{id}", r -> {
            JsonObject p = adminProject(r, r.p("id"));
            fill(p, "status", 1, "closeDate", now());
            dynamic(r, str(p, "id"), 7, "");
            return null;
        });
        s.on("PUT api/project/v1/project/recovery/{id}", r -> {
            JsonObject p = adminProject(r, r.p("id"));
            p.addProperty("status", 0);
            p.remove("closeDate");
            dynamic(r, str(p, "id"), 9, "");
            return null;
        });
        s.on("PUT api/project/v1/project/quit/{id}", r -> {
            JsonObject p = project(db, r, r.p("id"));
            JsonObject m = member(str(p, "id"), r.uid());
            if (m == null) throw new Fail(StubServer.SYS_ERROR, "您不是该项目成员");
            if (num(m, "isAdmin", 0) == 1 && db.all("projectMembers", x -> eq(x, "projectId", str(p, "id")) && num(x, "isAdmin", 0) == 1).size() == 1)
                throw new Fail(StubServer.SYS_ERROR, "项目至少需要一名管理员，请先转让项目");
            db.remove("projectMembers", str(m, "id"));
            return null;
        });
        s.on("DELETE api/project/v1/project/{id}", r -> {
            JsonObject p = adminProject(r, r.p("id"));
            String id = str(p, "id");
            db.remove("projects", id);
            db.removeAll("projectMembers", m -> eq(m, "projectId", id));
            db.removeAll("processes", m -> eq(m, "projectId", id));
            for (JsonObject t : db.all("tasks", t -> eq(t, "projectId", id))) {
                t.remove("projectId");
                t.remove("processId");
            }
            return null;
        });
        s.on("PUT api/project/v1/project/star", r -> {
            JsonObject p = project(db, r, r.bs("id"));
            db.removeAll("projectStars", x -> eq(x, "projectId", str(p, "id")) && eq(x, "userId", r.uid()));
            if ("1".equals(r.bs("starMark"))) db.put("projectStars", o("projectId", str(p, "id"), "userId", r.uid()));
            return null;
        });
        s.on("PUT api/project/v1/project/top", r -> {
            JsonObject p = project(db, r, r.bs("id") != null ? r.bs("id") : r.bs("projectId"));
            db.removeAll("projectTops", x -> eq(x, "projectId", str(p, "id")) && eq(x, "userId", r.uid()));
            if (r.bi("top", 0) == 1) db.put("projectTops", o("projectId", str(p, "id"), "userId", r.uid()));
            return null;
        });
        s.on("POST api/project/v1/project/transfer", r -> {
            JsonObject p = adminProject(r, r.bs("id") != null ? r.bs("id") : r.bs("projectId"));
            String to = r.bs("userId") != null ? r.bs("userId") : r.bs("transferUserId");
            AccountApi.checkMember(db, to, r.companyId);
            JsonObject m = member(str(p, "id"), to);
            if (m == null) m = db.put("projectMembers", o("projectId", str(p, "id"), "userId", to));
            m.addProperty("isAdmin", 1);
            p.addProperty("createUserid", to);
            dynamic(r, str(p, "id"), 0, "将项目转让给" + str(db.get("users", to), "name"));
            return null;
        });
        s.on("PUT api/project/v1/project/status", r -> {
            adminProject(r, r.bs("id")).addProperty("projectStatus", r.bi("projectStatus", 0));
            return null;
        });
        s.on("PUT api/project/v1/project/date", r -> {
            adminProject(r, r.bs("id")).addProperty("endDate", r.bs("endDate"));
            return null;
        });
        s.on("GET api/project/v1/project/user/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : db.all("projectMembers", m -> eq(m, "projectId", r.q("projectId")))) out.add(projectUser(m));
            return out;
        });
        s.on("POST api/project/v1/project/user/addList", r -> {
            for (JsonObject u : objs(r.ba())) {
                JsonObject p = adminProject(r, str(u, "projectId"));
                String uid = str(u, "userId");
                AccountApi.checkMember(db, uid, r.companyId);
                if (member(str(p, "id"), uid) == null) {
                    db.put("projectMembers", o("projectId", str(p, "id"), "userId", uid, "isAdmin", num(u, "isAdmin", 0)));
                    notice(db, r, uid, "项目邀请", str(r.user, "name") + "邀请你加入项目「" + str(p, "name") + "」", "6", str(p, "id"), null);
                    dynamic(r, str(p, "id"), 8, str(db.get("users", uid), "name"));
                }
            }
            return null;
        });
        s.on("PUT api/project/v1/project/user", r -> {
            JsonObject m = db.need("projectMembers", r.bs("id"), "成员");
            adminProject(r, str(m, "projectId"));
            m.addProperty("isAdmin", r.bi("isAdmin", 0));
            return null;
        });
        s.on("DELETE api/project/v1/project/user/{id}", r -> {
            JsonObject m = db.need("projectMembers", r.p("id"), "成员");
            adminProject(r, str(m, "projectId"));
            db.remove("projectMembers", str(m, "id"));
            dynamic(r, str(m, "projectId"), 6, str(db.get("users", str(m, "userId")), "name"));
            return null;
        });
        s.on("GET api/project/v1/project/process/list", r -> {
            JsonArray out = new JsonArray();
            List<JsonObject> ps = db.all("processes", p -> eq(p, "projectId", r.q("projectId")));
            ps.sort(Comparator.comparingInt(p -> num(p, "orderNum", 0)));
            for (JsonObject p : ps) out.add(o("id", str(p, "id"), "name", str(p, "name"), "orderNum", str(p, "orderNum")));
            return out;
        });
        s.on("POST api/project/v1/project/process", r -> {
            JsonObject p = adminProject(r, r.bs("projectId"));
            if (r.bs("name") == null || r.bs("name").isBlank()) throw new Fail(StubServer.SYS_ERROR, "请输入阶段名称");
            int at = r.bs("orderNum") != null && !r.bs("orderNum").isBlank() ? r.bi("orderNum", 1) : db.all("processes", x -> eq(x, "projectId", str(p, "id"))).size() + 1;
            // the new step goes in at orderNum; the steps from there on move one place right
            for (JsonObject x : db.all("processes", x -> eq(x, "projectId", str(p, "id")) && num(x, "orderNum", 0) >= at))
                x.addProperty("orderNum", String.valueOf(num(x, "orderNum", 0) + 1));
            db.put("processes", o("projectId", str(p, "id"), "name", r.bs("name").trim(), "orderNum", String.valueOf(at)));
            dynamic(r, str(p, "id"), 3, r.bs("name").trim());
            return null;
        });
        s.on("PUT api/project/v1/project/process/{id}", r -> {
            JsonObject pr = db.need("processes", r.p("id"), "阶段");
            adminProject(r, str(pr, "projectId"));
            if (r.bs("name") == null || r.bs("name").isBlank()) throw new Fail(StubServer.SYS_ERROR, "请输入阶段名称");
            pr.addProperty("name", r.bs("name").trim());
            dynamic(r, str(pr, "projectId"), 10, str(pr, "name"));
            return null;
        });
        s.on("DELETE api/project/v1/project/process/{id}", r -> {
            JsonObject pr = db.need("processes", r.p("id"), "阶段");
            adminProject(r, str(pr, "projectId"));
            if (db.first("tasks", t -> eq(t, "processId", str(pr, "id"))) != null) throw new Fail(StubServer.SYS_ERROR, "该阶段下还有任务，不能删除");
            db.remove("processes", str(pr, "id"));
            dynamic(r, str(pr, "projectId"), 5, str(pr, "name"));
            return null;
        });
        s.on("POST api/project/v1/project/task/listE", r -> projectTasks(r, t -> eq(t, "projectId", r.q("projectId"))));
        s.on("POST api/ranloTask/v1/project/process/listE", r -> projectTasks(r, t -> eq(t, "processId", r.q("processId")) || (r.q("processId") == null && eq(t, "projectId", r.q("projectId")))));
        s.on("PUT api/project/v1/project/task", r -> {
            JsonObject in = r.b();
            JsonObject t = tasks.task(r, str(in, "id"));
            if (str(in, "keyId") != null) {
                JsonObject kr = db.need("keyresults", str(in, "keyId"), "关键结果");
                fill(t, "keyId", str(kr, "id"), "objId", str(kr, "objId"));
            }
            if (str(in, "projectId") != null) {
                project(db, r, str(in, "projectId"));
                t.addProperty("projectId", str(in, "projectId"));
                t.remove("processId");
            }
            return "关联成功";
        });
        s.on("PUT api/project/v1/project/task/process", r -> {
            JsonObject t = tasks.task(r, r.bs("taskId"));
            JsonObject pr = db.need("processes", r.bs("processId"), "阶段");
            fill(t, "processId", str(pr, "id"), "projectId", str(pr, "projectId"));
            return null;
        });
        s.on("GET api/project/v1/project/resources", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : db.all("projectResources", x -> eq(x, "projectId", r.q("projectId")))) {
                JsonObject v = viewOf("ProjectResourcesModel", x);
                v.add("createUser", okr.createUser(str(x, "createUserid")));
                rows.add(v);
            }
            rows.sort(newestFirst());
            JsonObject p = page(rows, r.qi("pageNum", 1), r.qi("pageSize", 20));
            p.addProperty("total", String.valueOf(rows.size()));
            return p;
        });
        s.on("POST api/project/v1/project/resources", r -> {
            JsonObject p = project(db, r, r.bs("projectId"));
            if (member(str(p, "id"), r.uid()) == null) throw new Fail(StubServer.NO_PERMISSION, "您不是该项目成员");
            JsonObject x = o("projectId", str(p, "id"), "createUserid", r.uid());
            copy(r.b(), x, "name", "picture", "url", "fileType", "fileSize");
            db.put("projectResources", x);
            dynamic(r, str(p, "id"), 0, "上传了文件「" + str(x, "name") + "」");
            return null;
        });
        s.on("DELETE api/project/v1/project/resources/{id}", r -> {
            JsonObject x = db.need("projectResources", r.p("id"), "文件");
            if (!eq(x, "createUserid", r.uid())) adminProject(r, str(x, "projectId"));
            db.remove("projectResources", str(x, "id"));
            return null;
        });
        s.on("GET api/project/v1/project/comment/list", r -> {
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> cs = db.all("projectComments", c -> eq(c, "projectId", r.q("projectId")));
            cs.sort(newestFirst());
            for (JsonObject c : cs) {
                JsonObject u = db.get("users", str(c, "userId"));
                rows.add(o("type", num(c, "type", 1), "comment", str(c, "comment"), "createDate", str(c, "createDate"), "name", str(u, "name"),
                        "userDto", o("id", str(u, "id"), "name", str(u, "name"), "avatar", str(u, "avatar"))));
            }
            JsonObject p = page(rows, r.qi("pageNum", 1), r.qi("pageSize", 20));
            p.addProperty("total", String.valueOf(rows.size()));
            return p;
        });
        // the user's open projects, split by whether the category {id} holds them (RelationProjectListModel)
        s.on("GET api/project/v1/project/getRelationProjectList/{id}", r -> {
            List<JsonObject> joined = projectList(r, "category", null, null, r.p("id"));
            List<JsonObject> rest = new ArrayList<>();
            for (JsonObject p : projectList(r, "mine", null, null, null))
                if (joined.stream().noneMatch(j -> eq(j, "id", str(p, "id")))) rest.add(p);
            return o("joinedProject", joined, "unRelationProject", rest);
        });
        // categories (per user)
        s.on("GET api/project/v1/project/categories/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : db.all("categories", c -> eq(c, "userId", r.uid()) && eq(c, "companyId", r.companyId)))
                out.add(o("id", str(c, "id"), "name", str(c, "name"), "num", db.all("categoryRelations", x -> eq(x, "categoryId", str(c, "id"))).size()));
            return out;
        });
        s.on("POST api/project/v1/project/categories", r -> {
            if (r.bs("name") == null || r.bs("name").isBlank()) throw new Fail(StubServer.SYS_ERROR, "请输入分类名称");
            JsonObject c = db.put("categories", o("userId", r.uid(), "companyId", r.companyId, "name", r.bs("name").trim()));
            return o("id", str(c, "id"), "name", str(c, "name"), "num", 0);
        });
        s.on("PUT api/project/v1/project/categories", r -> {
            JsonObject c = db.need("categories", r.bs("id"), "分类");
            if (!eq(c, "userId", r.uid())) throw new Fail(StubServer.NO_PERMISSION, "无权限");
            if (r.bs("name") != null) c.addProperty("name", r.bs("name"));
            JsonArray out = new JsonArray();
            for (JsonObject x : db.all("categories", x -> eq(x, "userId", r.uid()) && eq(x, "companyId", r.companyId)))
                out.add(o("id", str(x, "id"), "name", str(x, "name"), "num", db.all("categoryRelations", y -> eq(y, "categoryId", str(x, "id"))).size()));
            return out;
        });
        s.on("POST api/project/v1/project/categories/addProjectCategoriesRelation", r -> {
            JsonObject c = db.need("categories", r.bs("id"), "分类");
            for (String pid : strs(list(r.b(), "projectIdArray"))) {
                project(db, r, pid);
                if (db.first("categoryRelations", x -> eq(x, "categoryId", str(c, "id")) && eq(x, "projectId", pid)) == null)
                    db.put("categoryRelations", o("categoryId", str(c, "id"), "projectId", pid));
            }
            return null;
        });
        s.on("DELETE api/project/v1/project/remove/{id}", r -> {
            db.removeAll("categoryRelations", x -> eq(x, "projectId", r.p("id")) && eq(x, "categoryId", r.q("categoriesId")));
            return null;
        });
        // milestones
        s.on("GET api/ranloTask/v1/project/milepost/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : db.all("mileposts", m -> eq(m, "projectId", r.q("projectId")))) out.add(milepostView(r, m));
            return out;
        });
        s.on("POST api/ranloTask/v1/project/milepost/save", r -> {
            JsonObject p = project(db, r, r.bs("projectId"));
            if (r.bs("milepostTitle") == null || r.bs("milepostTitle").isBlank()) throw new Fail(StubServer.SYS_ERROR, "请输入里程碑名称");
            JsonObject m = o("projectId", str(p, "id"), "milepostStatus", 0, "createUserid", r.uid());
            copy(r.b(), m, "milepostTitle", "leaderUserId", "planDate", "actualDate", "milepostDescribe", "milepostStatus");
            for (String k : new String[]{"planDate", "actualDate"}) if (str(m, k, "").isEmpty()) m.remove(k); // an empty date: none
            db.put("mileposts", m);
            return null;
        });
        s.on("POST api/ranloTask/v1/project/milepost/update", r -> {
            JsonObject m = db.need("mileposts", r.bs("id"), "里程碑");
            project(db, r, str(m, "projectId"));
            copy(r.b(), m, "milepostTitle", "leaderUserId", "planDate", "actualDate", "milepostDescribe", "milepostStatus");
            for (String k : new String[]{"planDate", "actualDate"}) if (str(m, k, "").isEmpty()) m.remove(k); // an empty date: none
            return milepostView(r, m);
        });
        s.on("GET api/ranloTask/v1/project/milepost/dynamic/page/list", r -> {
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> top = db.all("milepostComments", c -> eq(c, "projectMilepostId", r.q("projectMilepostId")) && str(c, "parentId") == null
                    && (r.q("dynamicType") == null || r.qi("dynamicType", 0) == 0 || num(c, "dynamicType", 1) == r.qi("dynamicType", 0)));
            top.sort(newestFirst());
            for (JsonObject c : top) {
                JsonObject v = milepostComment(r, c);
                JsonArray children = new JsonArray();
                for (JsonObject ch : db.all("milepostComments", x -> eq(x, "parentId", str(c, "id")))) children.add(milepostComment(r, ch));
                v.add("childProjectMilepostDynamicList", children);
                rows.add(v);
            }
            return page(rows, r.qi("pageNum", 1), r.qi("pageSize", 20));
        });
        s.on("POST api/ranloTask/v1/project/milepost/dynamic/save", r -> {
            JsonObject in = r.b();
            JsonObject m = db.need("mileposts", str(in, "projectMilepostId"), "里程碑");
            project(db, r, str(m, "projectId"));
            if (str(in, "dynamicContent") == null || str(in, "dynamicContent").isBlank()) throw new Fail(StubServer.SYS_ERROR, "请输入评论内容");
            String parent = str(in, "parentId");
            JsonObject c = o("projectMilepostId", str(m, "id"), "projectId", str(m, "projectId"), "dynamicUserId", r.uid(), "dynamicContent", str(in, "dynamicContent"),
                    "fileCommon", str(in, "fileCommon"), "parentId", parent == null || parent.isEmpty() ? null : parent, "dynamicType", num(in, "dynamicType", 1),
                    "collaboratorStr", str(in, "collaboratorStr"), "answerUserId", str(in, "answerUserId"));
            return milepostComment(r, db.put("milepostComments", c));
        });
        s.on("POST api/ranloTask/v1/project/milepost/dynamic/delete", r -> {
            JsonObject c = db.need("milepostComments", r.bs("id"), "评论");
            if (!eq(c, "dynamicUserId", r.uid())) throw new Fail(StubServer.NO_PERMISSION, "只能删除自己的评论");
            db.remove("milepostComments", str(c, "id"));
            db.removeAll("milepostComments", x -> eq(x, "parentId", str(c, "id")));
            return null;
        });
        s.on("POST api/ranloTask/v1/project/milepost/delete", r -> {
            JsonObject m = db.need("mileposts", r.bs("id"), "里程碑");
            project(db, r, str(m, "projectId"));
            db.remove("mileposts", str(m, "id"));
            return null;
        });
    }

    private JsonObject projectTasks(Req r, java.util.function.Predicate<JsonObject> which) {
        JsonObject in = r.b();
        List<String> statuses = split(str(in, "status"));
        List<JsonObject> rows = db.all("tasks", t -> eq(t, "companyId", r.companyId) && which.test(t)
                && (statuses.isEmpty() || statuses.contains(String.valueOf(num(t, "status", 1)))));
        rows.sort(newestFirst());
        JsonObject p = page(rows, r.qi("pageNum", 1), r.qi("pageSize", 20));
        JsonArray views = new JsonArray();
        for (JsonObject t : objs(p.getAsJsonArray("rows"))) views.add(tasks.info(r, t));
        p.add("rows", views);
        return p;
    }

    private JsonObject milepostComment(Req r, JsonObject c) {
        JsonObject v = viewOf("MilePostCommentItem", c);
        v.add("dynamicUser", okr.chargeUser(str(c, "dynamicUserId"), r.companyId));
        return v;
    }

    private JsonObject milepostView(Req r, JsonObject m) {
        JsonObject v = viewOf("MilepostListModel", m);
        for (String k : new String[]{"planDate", "actualDate"}) if (str(m, k) == null) v.add(k, StubServer.NULL); // undated: null, as for a task's endDate
        v.add("leaderUser", okr.chargeUser(str(m, "leaderUserId"), r.companyId));
        return v;
    }

    // ------------------------------------------------------------ schedules

    private JsonObject schedule(Req r, String id) {
        JsonObject x = db.get("schedules", id);
        if (x == null || !eq(x, "companyId", r.companyId)) throw new Fail(StubServer.SYS_ERROR, "日程不存在或已被删除");
        return x;
    }

    private boolean involved(JsonObject x, String uid) {
        return eq(x, "createUserId", uid) || db.first("scheduleUsers", u -> eq(u, "scheduleId", str(x, "id")) && eq(u, "userId", uid)) != null;
    }

    private JsonObject scheduleView(JsonObject x) {
        JsonObject v = viewOf("ScheduleInfoModel", x);
        JsonObject u = db.get("users", str(x, "createUserId"));
        JsonArray users = new JsonArray();
        for (JsonObject su : db.all("scheduleUsers", su -> eq(su, "scheduleId", str(x, "id")))) {
            JsonObject uu = db.get("users", str(su, "userId"));
            users.add(o("id", str(su, "id"), "userId", str(uu, "id"), "identification", str(su, "identification"), "name", str(uu, "name"),
                    "avatar", str(uu, "avatar"), "status", str(su, "status")));
        }
        fill(v, "userName", str(u, "name"), "avatar", str(u, "avatar"), "scheduleUserList", users, "scheduleExcludeList", new JsonArray());
        return v;
    }

    private void addScheduleUser(Req r, JsonObject x, String uid, String identification, String status) {
        if (uid == null || db.first("scheduleUsers", u -> eq(u, "scheduleId", str(x, "id")) && eq(u, "userId", uid)) != null) return;
        AccountApi.checkMember(db, uid, r.companyId);
        db.put("scheduleUsers", o("scheduleId", str(x, "id"), "userId", uid, "identification", identification, "status", status));
        if (!uid.equals(r.uid())) notice(db, r, uid, "日程邀请", str(r.user, "name") + "邀请你参加日程「" + str(x, "name") + "」", "12", str(x, "id"), null);
    }

    private static final String[] SCHEDULE_FIELDS = {"name", "startDate", "endDate", "remindType", "content", "repeatType", "repeatFrequencyNum",
            "repeatFrequencyUnit", "repeatCycleNum", "isDay", "repeatEndType", "repeatEndDate"};

    private void schedules() {
        s.on("POST api/schedule/v1/schedule", r -> {
            JsonObject in = r.b();
            checkSchedule(in);
            JsonObject x = o("companyId", r.companyId, "createUserId", r.uid(), "repeatType", 0, "remindType", 0, "isDay", 0);
            copy(in, x, SCHEDULE_FIELDS);
            db.put("schedules", x);
            addScheduleUser(r, x, r.uid(), "1", "1");
            for (JsonObject u : objs(list(in, "scheduleUserList"))) addScheduleUser(r, x, str(u, "userId"), "0", "0");
            return scheduleView(x);
        });
        s.on("GET api/schedule/v1/schedule", r -> {
            String from = r.q("startDate"), to = r.q("endDate");
            JsonArray repeat = new JsonArray(), once = new JsonArray();
            for (JsonObject x : db.all("schedules", x -> eq(x, "companyId", r.companyId) && involved(x, r.uid()))) {
                JsonObject me = db.first("scheduleUsers", u -> eq(u, "scheduleId", str(x, "id")) && eq(u, "userId", r.uid()));
                if (me != null && eq(me, "status", "2")) continue;
                boolean repeats = num(x, "repeatType", 0) != 0;
                String start = str(x, "startDate", ""), end = str(x, "endDate", start);
                if (repeats) {
                    if (to == null || start.compareTo(to + "~") <= 0) repeat.add(scheduleView(x));
                } else if ((to == null || start.compareTo(to + "~") <= 0) && (from == null || end.compareTo(from) >= 0)) once.add(scheduleView(x));
            }
            return o("repeat", repeat, "disposable", once);
        });
        s.on("GET api/schedule/v1/schedule/{id}", r -> {
            JsonObject x = schedule(r, r.p("id"));
            if (!involved(x, r.uid())) throw new Fail(StubServer.NO_PERMISSION, "您不是该日程的参与人");
            return scheduleView(x);
        });
        s.on("PUT api/schedule/v1/schedule", r -> {
            JsonObject x = schedule(r, r.bs("id"));
            if (!eq(x, "createUserId", r.uid())) throw new Fail(StubServer.NO_PERMISSION, "只有创建人可以修改日程");
            JsonObject merged = x.deepCopy();
            copy(r.b(), merged, SCHEDULE_FIELDS);
            checkSchedule(merged);
            copy(r.b(), x, SCHEDULE_FIELDS);
            if (r.b().has("scheduleUserList")) {
                List<String> keep = new ArrayList<>();
                keep.add(r.uid());
                for (JsonObject u : objs(list(r.b(), "scheduleUserList"))) {
                    keep.add(str(u, "userId"));
                    addScheduleUser(r, x, str(u, "userId"), "0", "0");
                }
                db.removeAll("scheduleUsers", u -> eq(u, "scheduleId", str(x, "id")) && !keep.contains(str(u, "userId")));
            }
            return null;
        });
        s.on("DELETE api/schedule/v1/schedule/{id}", r -> {
            JsonObject x = schedule(r, r.p("id"));
            if (!eq(x, "createUserId", r.uid())) throw new Fail(StubServer.NO_PERMISSION, "只有创建人可以删除日程");
            db.remove("schedules", str(x, "id"));
            db.removeAll("scheduleUsers", u -> eq(u, "scheduleId", str(x, "id")));
            return null;
        });
        s.on("PUT api/schedule/v1/schedule/decision", r -> {
            JsonObject x = schedule(r, r.bs("id"));
            JsonObject me = db.first("scheduleUsers", u -> eq(u, "scheduleId", str(x, "id")) && eq(u, "userId", r.uid()));
            if (me == null) throw new Fail(StubServer.NO_PERMISSION, "您不是该日程的参与人");
            String st = r.bs("status");
            if (!"1".equals(st) && !"2".equals(st)) throw new Fail(StubServer.SYS_ERROR, "参数错误");
            me.addProperty("status", st);
            return null;
        });
        s.on("POST api/schedule/v1/schedule/user", r -> {
            JsonObject x = schedule(r, r.q("scheduleId"));
            if (!eq(x, "createUserId", r.uid())) throw new Fail(StubServer.NO_PERMISSION, "只有创建人可以添加参与人");
            for (JsonObject u : objs(r.ba())) addScheduleUser(r, x, str(u, "userId"), "0", "0");
            return null;
        });
        s.on("DELETE api/schedule/v1/schedule/user/{id}", r -> {
            JsonObject su = db.need("scheduleUsers", r.p("id"), "参与人");
            JsonObject x = schedule(r, str(su, "scheduleId"));
            if (!eq(x, "createUserId", r.uid()) && !eq(su, "userId", r.uid())) throw new Fail(StubServer.NO_PERMISSION, "无权限");
            db.remove("scheduleUsers", str(su, "id"));
            return null;
        });
    }

    private static void checkSchedule(JsonObject x) {
        if (str(x, "name") == null || str(x, "name").isBlank()) throw new Fail(StubServer.SYS_ERROR, "请输入日程名称");
        if (str(x, "startDate") == null) throw new Fail(StubServer.SYS_ERROR, "请选择开始时间");
        if (str(x, "endDate") != null && str(x, "endDate").compareTo(str(x, "startDate")) < 0) throw new Fail(StubServer.SYS_ERROR, "结束时间不能早于开始时间");
    }

    // ------------------------------------------------------------ conclusions

    private JsonObject conclusion(Req r, String id) {
        JsonObject c = db.get("conclusions", id);
        if (c == null || !eq(c, "companyId", r.companyId)) throw new Fail(StubServer.SYS_ERROR, "总结不存在或已被删除");
        return c;
    }

    private JsonObject receiverView(JsonObject rec) {
        return o("receiverUserId", str(rec, "receiverUserId"), "receiverUserRole", num(rec, "receiverUserRole", 1),
                "receiverUserStatus", num(rec, "receiverUserStatus", 0), "receiverUserCommentStatus", num(rec, "receiverUserCommentStatus", 0),
                "receiverUserReadTime", str(rec, "receiverUserReadTime"), "receiverUser", okr.createUser(str(rec, "receiverUserId")));
    }

    private JsonObject conclusionDetail(JsonObject c) {
        JsonObject v = viewOf("ConclusionDetailsModel", c);
        JsonArray fields = new JsonArray();
        for (JsonObject f : objs(list(c, "fieldValueList"))) {
            JsonObject fv = o("summarizeId", str(c, "id"), "fieldId", str(f, "fieldId", ""), "fieldName", str(f, "fieldName"),
                    "requiredAttributes", str(f, "requiredAttributes"), "fieldValue", str(f, "fieldValue"), "fieldAttribute", str(f, "fieldAttribute"));
            if (f.has("extendValueArray")) fv.add("extendValueArray", f.get("extendValueArray"));
            fields.add(fv);
        }
        JsonArray receivers = new JsonArray();
        for (JsonObject rec : db.all("conclusionReceivers", x -> eq(x, "summarizeId", str(c, "id")))) receivers.add(receiverView(rec));
        fill(v, "createUser", okr.createUser(str(c, "createUserid")), "fieldValueList", fields, "summarizeReceiverUserList", receivers,
                "submitDate", str(c, "submitDate", ""));
        return v;
    }

    private void setReceivers(Req r, JsonObject c, List<JsonObject> list, boolean replace) {
        if (replace) db.removeAll("conclusionReceivers", x -> eq(x, "summarizeId", str(c, "id")));
        for (JsonObject rec : list) {
            String uid = str(rec, "receiverUserId");
            if (uid == null || uid.equals(r.uid())) continue;
            AccountApi.checkMember(db, uid, r.companyId);
            if (db.first("conclusionReceivers", x -> eq(x, "summarizeId", str(c, "id")) && eq(x, "receiverUserId", uid)) != null) continue;
            db.put("conclusionReceivers", o("summarizeId", str(c, "id"), "receiverUserId", uid, "receiverUserRole", num(rec, "receiverUserRole", 1),
                    "receiverUserStatus", 0, "receiverUserCommentStatus", 0));
            if (num(c, "summarizeStatus", 0) == 1)
                notice(db, r, uid, "总结", str(r.user, "name") + "提交了总结「" + str(c, "title") + "」", "20", str(c, "id"), null);
        }
    }

    private void conclusions() {
        s.on("GET api/ranloWeb/v1/summarize/custom/template/choice/list", r -> {
            JsonArray all = new JsonArray(), recent = new JsonArray();
            String name = r.q("name");
            for (JsonObject t : db.all("conclusionTemplates", t -> name == null || str(t, "name", "").contains(name))) {
                JsonObject v = templateInfo(t);
                all.add(v);
                if (db.first("conclusions", c -> eq(c, "createUserid", r.uid()) && eq(c, "summarizeTemplateId", str(t, "id"))) != null) recent.add(v);
            }
            return o("latelyUseTemplateArray", recent, "allTemplateArray", all);
        });
        s.on("GET api/ranloWeb/v1/summarize/custom/template", r -> {
            JsonObject saved = r.q("summarizeId") == null ? null : db.get("conclusions", r.q("summarizeId"));
            JsonObject t = db.need("conclusionTemplates", saved != null ? str(saved, "summarizeTemplateId") : r.q("templateId"), "模板"); // a saved conclusion's own template
            JsonArray fields = new JsonArray();
            for (JsonObject f : objs(list(t, "fields"))) {
                JsonObject fv = viewOf("CustomFieldsInfoArray", f);
                if (saved != null)
                    for (JsonObject v : objs(list(saved, "fieldValueList")))
                        if (eq(v, "fieldId", str(f, "id"))) fv.addProperty("contentValue", str(v, "fieldValue"));
                fields.add(fv);
            }
            return o("id", str(t, "id"), "name", str(t, "name"), "customFieldsInfoArray", fields, "submitUserArray", new JsonArray());
        });
        s.on("POST api/ranloWeb/v2/summarize/save", r -> {
            JsonObject in = r.b();
            String id = str(in, "id");
            JsonObject c = id == null || id.isEmpty() || id.equals("null") ? null : conclusion(r, id); // a new record comes with id "null" (conclusionId.toString())
            if (c != null && !eq(c, "createUserid", r.uid())) throw new Fail(StubServer.NO_PERMISSION, "只能修改自己的总结");
            JsonObject t = db.need("conclusionTemplates", str(in, "summarizeTemplateId"), "模板");
            int status = num(in, "summarizeStatus", 1);
            if (status == 1)
                for (JsonObject f : objs(list(t, "fields")))
                    if (num(f, "required", 1) == 0 && objs(list(in, "fieldValueList")).stream().noneMatch(v -> eq(v, "fieldId", str(f, "id")) && str(v, "fieldValue") != null && !str(v, "fieldValue").isBlank()))
                        throw new Fail(StubServer.SYS_ERROR, "请填写" + str(f, "name"));
            if (c == null) c = db.put("conclusions", o("companyId", r.companyId, "createUserid", r.uid()));
            fill(c, "title", str(in, "title", str(t, "name")), "summarizeTemplateId", str(t, "id"), "thumbnailAddress", str(in, "thumbnailAddress", ""),
                    "summarizeStatus", status, "fieldValueList", list(in, "fieldValueList"));
            if (status == 1) c.addProperty("submitDate", now());
            setReceivers(r, c, objs(list(in, "summarizeReceiverUserList")), true);
            return conclusionDetail(c);
        });
        s.on("GET api/ranloWeb/v1/summarize/info/{id}", r -> {
            JsonObject c = conclusion(r, r.p("id"));
            JsonObject me = db.first("conclusionReceivers", x -> eq(x, "summarizeId", str(c, "id")) && eq(x, "receiverUserId", r.uid()));
            if (!eq(c, "createUserid", r.uid()) && me == null) throw new Fail(StubServer.NO_PERMISSION, "您无权查看该总结");
            if (me != null && num(me, "receiverUserStatus", 0) == 0) {
                me.addProperty("receiverUserStatus", 1);
                me.addProperty("receiverUserReadTime", now());
            }
            return conclusionDetail(c);
        });
        s.on("PUT api/ranloWeb/v1/summarize/withdraw/{id}", r -> {
            JsonObject c = conclusion(r, r.p("id"));
            if (!eq(c, "createUserid", r.uid())) throw new Fail(StubServer.NO_PERMISSION, "只能撤回自己的总结");
            c.addProperty("summarizeStatus", 0);
            return null;
        });
        s.on("DELETE api/ranloWeb/v1/summarize/{id}", r -> {
            JsonObject c = conclusion(r, r.p("id"));
            if (!eq(c, "createUserid", r.uid())) throw new Fail(StubServer.NO_PERMISSION, "只能删除自己的总结");
            db.remove("conclusions", str(c, "id"));
            db.removeAll("conclusionReceivers", x -> eq(x, "summarizeId", str(c, "id")));
            db.removeAll("conclusionComments", x -> eq(x, "summarizeId", str(c, "id")));
            return null;
        });
        s.on("POST api/ranloWeb/v1/summarize/receiver/user", r -> {
            JsonObject c = conclusion(r, r.bs("id"));
            if (!eq(c, "createUserid", r.uid())) throw new Fail(StubServer.NO_PERMISSION, "只能分享自己的总结");
            setReceivers(r, c, objs(list(r.b(), "summarizeReceiverUserList")), false);
            return null;
        });
        s.on("GET api/ranloWeb/v1/summarize/page/list", r -> {
            int type = r.qi("summarizeType", 0);
            Integer read = r.q("readStatus") == null ? null : r.qi("readStatus", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : db.all("conclusions", c -> eq(c, "companyId", r.companyId))) {
                boolean mine = eq(c, "createUserid", r.uid());
                JsonObject me = db.first("conclusionReceivers", x -> eq(x, "summarizeId", str(c, "id")) && eq(x, "receiverUserId", r.uid()));
                boolean visible = switch (type) {
                    case 1, 2 -> mine;
                    case 3 -> me != null && num(me, "receiverUserRole", 1) == 1 && num(c, "summarizeStatus", 0) == 1;
                    case 4 -> me != null && num(me, "receiverUserRole", 1) == 2 && num(c, "summarizeStatus", 0) == 1;
                    default -> mine || (me != null && num(c, "summarizeStatus", 0) == 1);
                };
                if (!visible) continue;
                if (read != null && (me == null || num(me, "receiverUserStatus", 0) != read)) continue;
                rows.add(listItem(c, me));
            }
            rows.sort(newestFirst());
            return page(rows, r.qi("pageNum", 1), r.qi("pageSize", 10));
        });
        s.on("GET api/ranloWeb/v1/summarize/page/list/user", r -> {
            List<JsonObject> rows = new ArrayList<>();
            String uid = r.q("createUserId");
            for (JsonObject c : db.all("conclusions", c -> eq(c, "companyId", r.companyId) && eq(c, "createUserid", uid) && num(c, "summarizeStatus", 0) == 1)) {
                JsonObject me = db.first("conclusionReceivers", x -> eq(x, "summarizeId", str(c, "id")) && eq(x, "receiverUserId", r.uid()));
                if (me != null || uid.equals(r.uid())) rows.add(listItem(c, me));
            }
            rows.sort(newestFirst());
            return page(rows, r.qi("pageNum", 1), r.qi("pageSize", 10));
        });
        s.on("GET api/ranloWeb/v1/summarize/comment/page/list", r -> {
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> top = db.all("conclusionComments", x -> eq(x, "summarizeId", r.q("summarizeId")) && str(x, "parentId") == null);
            top.sort(newestFirst());
            for (JsonObject c : top) {
                JsonObject v = conclusionComment(c);
                JsonArray children = new JsonArray();
                for (JsonObject ch : db.all("conclusionComments", x -> eq(x, "parentId", str(c, "id")))) children.add(conclusionComment(ch));
                v.add("childSummarizeCommentList", children);
                rows.add(v);
            }
            return page(rows, r.qi("pageNum", 1), r.qi("pageSize", 20));
        });
        s.on("POST api/ranloWeb/v1/summarize/comment/save", r -> {
            JsonObject in = r.b();
            JsonObject c = conclusion(r, str(in, "summarizeId"));
            if ((str(in, "summarizeCommentContent") == null || str(in, "summarizeCommentContent").isBlank()) && list(in, "ossFileEntityList").isEmpty())
                throw new Fail(StubServer.SYS_ERROR, "请输入评论内容");
            String parent = str(in, "parentId");
            JsonObject row = o("summarizeId", str(c, "id"), "summarizeCommentUserId", r.uid(), "summarizeCommentContent", str(in, "summarizeCommentContent", ""),
                    "parentId", parent == null || parent.isEmpty() ? null : parent, "type", num(in, "type", 1), "collaboratorStr", str(in, "collaboratorStr"),
                    "answerUserId", str(in, "answerUserId"), "fileCommon", "");
            if (in.has("ossFileEntityList")) row.add("ossFileEntityList", in.get("ossFileEntityList"));
            db.put("conclusionComments", row);
            JsonObject me = db.first("conclusionReceivers", x -> eq(x, "summarizeId", str(c, "id")) && eq(x, "receiverUserId", r.uid()));
            if (me != null) me.addProperty("receiverUserCommentStatus", 1);
            if (!eq(c, "createUserid", r.uid()))
                notice(db, r, str(c, "createUserid"), "总结评论", str(r.user, "name") + "评论了你的总结「" + str(c, "title") + "」", "20", str(c, "id"), null);
            return null;
        });
        s.on("DELETE api/ranloWeb/v1/summarize/comment/{id}", r -> {
            JsonObject c = db.need("conclusionComments", r.p("id"), "评论");
            if (!eq(c, "summarizeCommentUserId", r.uid())) throw new Fail(StubServer.NO_PERMISSION, "只能删除自己的评论");
            db.remove("conclusionComments", str(c, "id"));
            db.removeAll("conclusionComments", x -> eq(x, "parentId", str(c, "id")));
            return null;
        });
        s.on("POST api/ranloTask/v1/task/getSummarizeTaskList", r -> {
            JsonObject in = r.b();
            List<String> statuses = split(str(in, "status"));
            String kw = str(in, "keyword");
            List<JsonObject> rows = db.all("tasks", t -> eq(t, "companyId", r.companyId) && eq(t, "originatorId", r.uid())
                    && (statuses.isEmpty() || statuses.contains(String.valueOf(num(t, "status", 1)))) && (kw == null || str(t, "title", "").contains(kw)));
            rows.sort(newestFirst());
            JsonObject p = page(rows, r.qi("pageNum", 1), r.qi("pageSize", 20));
            JsonArray views = new JsonArray();
            for (JsonObject t : objs(p.getAsJsonArray("rows"))) views.add(tasks.info(r, t));
            p.add("rows", views);
            return p;
        });
    }

    private JsonObject templateInfo(JsonObject t) {
        JsonArray fields = new JsonArray();
        for (JsonObject f : objs(list(t, "fields"))) fields.add(viewOf("CustomFieldsInfo", f));
        return o("id", str(t, "id"), "name", str(t, "name"), "icon", str(t, "icon", ""), "thumbnail", str(t, "thumbnail", ""),
                "customFieldsInfoArray", fields, "submitUserArray", new JsonArray());
    }

    private JsonObject listItem(JsonObject c, JsonObject me) {
        JsonObject v = viewOf("ConclusionListModel", c);
        JsonArray receivers = new JsonArray();
        for (JsonObject rec : db.all("conclusionReceivers", x -> eq(x, "summarizeId", str(c, "id")))) receivers.add(receiverView(rec));
        fill(v, "createUser", okr.createUser(str(c, "createUserid")), "summarizeReceiverUserList", receivers,
                "summarizeReceiverUser", me == null ? null : o("receiverUserRole", num(me, "receiverUserRole", 1), "receiverUserStatus", num(me, "receiverUserStatus", 0),
                        "receiverUserReadTime", str(me, "receiverUserReadTime", ""), "receiverUserCommentStatus", num(me, "receiverUserCommentStatus", 0)),
                "fieldValueList", list(c, "fieldValueList"), "summarizeStatus", num(c, "summarizeStatus", 0));
        return v;
    }

    private JsonObject conclusionComment(JsonObject c) {
        JsonObject v = viewOf("ConclusionCommentItem", c);
        v.add("createUser", okr.createUser(str(c, "summarizeCommentUserId")));
        if (!v.has("parentId")) v.addProperty("parentId", "");
        return v;
    }

    // ------------------------------------------------------------ workbench

    private void workbench() {
        s.on("GET api/ranloTask/v1/workbench/role", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject role : db.all("wbRoles", x -> true))
                out.add(o("id", str(role, "id"), "name", str(role, "name"), "describe", str(role, "describe"), "viewTemplateArray", wbViews(role)));
            return out;
        });
        s.on("GET api/ranloTask/v1/workbench", r -> {
            JsonObject role = db.get("wbRoles", str(acc.membership(r.uid(), r.companyId), "wbRoleId"));
            return role == null ? null : o("id", str(role, "id"), "name", str(role, "name"), "userViewArray", wbViews(role));
        });
        s.on("PUT api/ranloTask/v1/workbench/role", r -> {
            JsonObject role = db.need("wbRoles", r.bs("id"), "角色");
            acc.membership(r.uid(), r.companyId).addProperty("wbRoleId", str(role, "id"));
            return null;
        });
        s.on("GET api/ranloTask/v1/workbench/work/task", r -> {
            List<JsonObject> rows = db.all("tasks", t -> eq(t, "companyId", r.companyId) && eq(t, "originatorId", r.uid()) && num(t, "status", 1) != 3
                    && wbType(t, r.q("businessType")));
            rows.sort(Comparator.comparing((JsonObject t) -> str(t, "endDate", "9999")));
            return pageTasks(r, rows);
        });
        s.on("GET api/ranloTask/v1/workbench/unplanned/task", r -> {
            String title = r.q("title");
            List<JsonObject> rows = db.all("tasks", t -> eq(t, "companyId", r.companyId) && eq(t, "originatorId", r.uid()) && num(t, "status", 1) != 3
                    && str(t, "endDate") == null && wbType(t, r.q("businessType")) && (title == null || str(t, "title", "").contains(title)));
            return pageTasks(r, rows);
        });
        s.on("GET api/ranloTask/v1/workbench/work/task/count", r -> {
            List<JsonObject> mine = db.all("tasks", t -> eq(t, "companyId", r.companyId) && eq(t, "originatorId", r.uid()) && num(t, "status", 1) != 3);
            return o("krTaskCount", mine.stream().filter(t -> str(t, "keyId") != null).count(),
                    "projectTaskCount", mine.stream().filter(t -> str(t, "projectId") != null).count(),
                    "temporaryTaskCount", mine.stream().filter(t -> str(t, "keyId") == null && str(t, "projectId") == null).count());
        });
        s.on("GET api/ranloTask/v1/workbench/work/task/appCount", r -> {
            List<JsonObject> mine = db.all("tasks", t -> eq(t, "companyId", r.companyId) && eq(t, "originatorId", r.uid()) && num(t, "status", 1) != 3);
            return o("chargeTaskCount", mine.size(), "overdueTaskCount", mine.stream().filter(t -> str(t, "endDate") != null && str(t, "endDate").compareTo(now()) < 0).count());
        });
        s.on("GET api/ranloTask/v1/workbench/follow/count", r -> o(
                "okrCount", db.all("cares", c -> eq(c, "userId", r.uid()) && eq(c, "companyId", r.companyId) && num(c, "businessType", 0) == 3).size(),
                "projectCount", projectList(r, "star", null, null, null).size(),
                "taskCount", db.all("cares", c -> eq(c, "userId", r.uid()) && eq(c, "companyId", r.companyId) && num(c, "businessType", 0) == 4).size()));
        s.on("GET api/ranloTask/v1/workbench/follow/project", r -> page(projectList(r, "star", null, null, null), r.qi("pageNum", 1), r.qi("pageSize", 10)));
        s.on("GET api/ranloTask/v1/workbench/project", r -> page(projectList(r, "mine", null, null, null), r.qi("pageNum", 1), r.qi("pageSize", 10)));
        s.on("GET api/ranloTask/v1/workbench/follow/task", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : db.all("cares", c -> eq(c, "userId", r.uid()) && eq(c, "companyId", r.companyId) && num(c, "businessType", 0) == 4)) {
                JsonObject t = db.get("tasks", str(c, "businessId"));
                if (t != null) rows.add(t);
            }
            return pageTasks(r, rows);
        });
        s.on("GET api/ranloTask/v1/workbench/calendar", r -> {
            String from = r.q("startDate"), to = r.q("endDate");
            JsonArray once = new JsonArray(), repeat = new JsonArray(), ts = new JsonArray();
            for (JsonObject x : db.all("schedules", x -> eq(x, "companyId", r.companyId) && involved(x, r.uid()))) {
                String start = str(x, "startDate", "");
                if (num(x, "repeatType", 0) != 0) repeat.add(scheduleView(x));
                else if ((to == null || start.compareTo(to + "~") <= 0) && (from == null || str(x, "endDate", start).compareTo(from) >= 0)) once.add(scheduleView(x));
            }
            for (JsonObject t : db.all("tasks", t -> eq(t, "companyId", r.companyId) && eq(t, "originatorId", r.uid()) && str(t, "endDate") != null
                    && (from == null || str(t, "endDate").compareTo(from) >= 0) && (to == null || str(t, "endDate").compareTo(to + "~") <= 0)))
                ts.add(tasks.info(r, t));
            return o("schedule", o("repeat", repeat, "disposable", once), "task", ts);
        });
        s.on("GET api/ranloTask/v1/project/milepost/workbench/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject w : db.all("wbMileposts", w -> eq(w, "userId", r.uid()) && eq(w, "companyId", r.companyId))) {
                JsonObject p = db.get("projects", str(w, "projectId"));
                if (p == null) continue;
                JsonArray ms = new JsonArray();
                for (JsonObject m : db.all("mileposts", m -> eq(m, "projectId", str(p, "id")))) ms.add(milepostView(r, m));
                out.add(o("id", str(w, "id"), "projectId", str(p, "id"), "project", viewOf("ProjectModel", p), "projectMilepostList", ms));
            }
            return out;
        });
        s.on("POST api/ranloTask/v1/project/milepost/workbench/save", r -> {
            for (String pid : strs(r.ba())) {
                project(db, r, pid);
                if (db.first("wbMileposts", w -> eq(w, "userId", r.uid()) && eq(w, "projectId", pid)) == null)
                    db.put("wbMileposts", o("userId", r.uid(), "companyId", r.companyId, "projectId", pid));
            }
            return null;
        });
        s.on("POST api/ranloTask/v1/project/milepost/workbench/delete", r -> {
            db.removeAll("wbMileposts", w -> eq(w, "userId", r.uid()) && (eq(w, "id", r.bs("id")) || eq(w, "projectId", r.bs("id"))));
            return null;
        });
        s.on("GET api/ranloTask/v1/project/milepost/workbench/project/page/list", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : projectList(r, "mine", r.q("projectName"), null, null))
                if (db.first("wbMileposts", w -> eq(w, "userId", r.uid()) && eq(w, "projectId", str(p, "id"))) == null)
                    rows.add(o("projectId", str(p, "id"), "project", viewOf("ProjectModel", p)));
            return page(rows, r.qi("pageNum", 1), r.qi("pageSize", 20));
        });
    }

    private static boolean wbType(JsonObject t, String businessType) {
        if (businessType == null || businessType.equals("-1") || businessType.equals("0") || businessType.equals("all")) return true;
        return switch (businessType) {
            case "1" -> str(t, "keyId") != null;
            case "2" -> str(t, "projectId") != null;
            default -> str(t, "keyId") == null && str(t, "projectId") == null;
        };
    }

    private JsonObject pageTasks(Req r, List<JsonObject> rows) {
        JsonObject p = page(rows, r.qi("pageNum", 1), r.qi("pageSize", 10));
        JsonArray views = new JsonArray();
        for (JsonObject t : objs(p.getAsJsonArray("rows"))) views.add(tasks.info(r, t));
        p.add("rows", views);
        return p;
    }

    private JsonArray wbViews(JsonObject role) {
        JsonArray out = new JsonArray();
        int i = 1;
        for (String v : strs(list(role, "views"))) {
            String[] kv = v.split(":");
            out.add(o("id", str(role, "id") + "-" + kv[0], "name", kv[1], "identification", kv[0], "describe", kv[1], "picture", "",
                    "showRange", "1", "sort", String.valueOf(i++), "type", 1, "change", 1));
        }
        return out;
    }

    // ------------------------------------------------------------ reference data

    private void seed() {
        db.put("wbRoles", o("name", "员工", "describe", "关注自己的OKR、任务和日程", "views", List.of("okr:我的OKR", "workTask:我的任务", "workCalendar:工作日历", "myFollow:我的关注")));
        db.put("wbRoles", o("name", "管理者", "describe", "关注团队OKR和项目进展", "views", List.of("okr:我的OKR", "workTask:我的任务", "myProject:我的项目", "milepost:项目里程碑", "myFollow:我的关注", "workCalendar:工作日历", "Insight:洞察")));
        db.put("projectTemplates", o("type", "研发", "name", "敏捷研发", "title", "按迭代推进研发工作", "colour", "#3A78F6", "logo", "", "pictures", "", "orderNum", 1,
                "processes", List.of("需求池", "开发中", "测试中", "已发布")));
        db.put("projectTemplates", o("type", "市场", "name", "市场活动", "title", "策划并执行一场市场活动", "colour", "#FF9F1A", "logo", "", "pictures", "", "orderNum", 2,
                "processes", List.of("策划", "筹备", "执行", "复盘")));
        db.put("projectTemplates", o("type", "通用", "name", "通用项目", "title", "通用的项目管理流程", "colour", "#40C860", "logo", "", "pictures", "", "orderNum", 3,
                "processes", List.of("待处理", "进行中", "已完成")));
        String[][] templates = {{"日报", "今日工作总结", "明日工作计划"}, {"周报", "本周工作总结", "下周工作计划"}, {"月报", "本月工作总结", "下月工作计划"}};
        for (String[] t : templates) {
            JsonObject tpl = db.put("conclusionTemplates", o("name", t[0], "icon", "", "thumbnail", ""));
            List<JsonObject> fields = List.of(
                    field(str(tpl, "id") + "1", t[1], "text", 0, 1), field(str(tpl, "id") + "2", t[2], "text", 1, 2),
                    field(str(tpl, "id") + "3", "OKR进展", "okrt", 1, 3), field(str(tpl, "id") + "4", "附件", "file", 1, 4));
            tpl.add("fields", Db.arr(fields));
        }
    }

    private static JsonObject field(String id, String name, String attribute, int required, int sort) {
        return o("id", id, "name", name, "fieldTyp", attribute, "icon", "", "fieldAttribute", attribute, "description", "", "useNum", "0",
                "required", required, "sort", sort, "choicesArray", new JsonArray(), "extendArray", new JsonArray());
    }
}
