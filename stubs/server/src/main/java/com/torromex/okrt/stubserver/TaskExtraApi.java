/*
 * Part of the stand-in for the app's REST backend: what a task is linked to (a KR or a project, and
 * the project's process it stands in). A link to a KR sets the task's keyId/objId (businessType 3),
 * one to a project its projectId (businessType 2); each drops the other. The process must be one
 * of the task's project.
 */
package com.torromex.okrt.stubserver;

import static com.torromex.okrt.stubserver.Db.*;

import com.google.gson.JsonObject;

final class TaskExtraApi {
    private final StubServer s;
    private final Db db;
    private final TaskApi tasks;

    TaskExtraApi(StubServer s) {
        this.s = s;
        this.db = s.db;
        this.tasks = new TaskApi(s);
    }

    void register() {
        s.on("PUT api/project/v1/project/task", r -> {
            JsonObject t = tasks.editable(r, r.bs("id"));
            if ("1".equals(r.bs("type"))) {
                JsonObject kr = db.need("keyresults", r.bs("keyId"), "关键结果");
                fill(t, "keyId", str(kr, "id"), "objId", str(kr, "objId"), "businessType", 3);
                t.remove("projectId");
                t.remove("processId");
            } else if ("2".equals(r.bs("type"))) {
                JsonObject p = WorkApi.project(db, r, r.bs("projectId"));
                fill(t, "projectId", str(p, "id"), "businessType", 2);
                t.remove("keyId");
                t.remove("objId");
                t.remove("processId");
            } else {
                throw new Fail(StubServer.SYS_ERROR, "参数错误");
            }
            return "修改成功";
        });
        s.on("PUT api/project/v1/project/task/process", r -> {
            JsonObject t = tasks.editable(r, r.bs("taskId"));
            JsonObject p = db.get("processes", r.bs("processId"));
            if (p == null || !eq(p, "projectId", str(t, "projectId"))) throw new Fail(StubServer.SYS_ERROR, "流程不存在");
            t.addProperty("processId", str(p, "id"));
            return null;
        });
    }
}
