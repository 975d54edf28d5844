/*
 * Part of the stand-in for the app's REST backend: risk-warning reminds (风险预警) on the workbench.
 * A remind ("warningReminds") is raised by the risk checks for its receiveUser; as stored it holds
 * companyId, receiveUser, remindUser/remindUserName, title, content, remindType (1: remind someone
 * else), dispose (what the receiver is asked to do: 3 ignore, otherwise handle it), riskWarningIndex
 * and createDate. Handling or ignoring it moves it from the receiver's list to their history.
 */
package com.torromex.okrt.stubserver;

import static com.torromex.okrt.stubserver.Db.*;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class WarningApi {
    private final StubServer s;
    private final Db db;

    WarningApi(StubServer s) {
        this.s = s;
        this.db = s.db;
    }

    void register() {
        s.on("GET api/notify/v1/notify/warning/remind/receiveList", r -> reminds(r, false));
        s.on("GET api/notify/v1/notify/warning/remind/history/receiveList", r -> reminds(r, true));
        s.on("POST api/notify/v1/notify/warning/remind/dispose", r -> {
            JsonObject w = db.get("warningReminds", r.bs("riskWarningRemindId"));
            if (w == null || !eq(w, "companyId", r.companyId) || !eq(w, "receiveUser", r.uid())) throw new Fail(StubServer.SYS_ERROR, "预警不存在");
            w.addProperty("dispose", 1);
            w.addProperty("disposeDate", now());
            return null;
        });
        s.on("POST api/notify/v1/notify/remind/set/ignore", r -> {
            int index = r.bi("riskWarningIndex", -1);
            List<JsonObject> hit = db.all("warningReminds", w -> eq(w, "companyId", r.companyId) && eq(w, "receiveUser", r.uid())
                    && str(w, "disposeDate") == null && num(w, "riskWarningIndex", -2) == index);
            if (hit.isEmpty()) throw new Fail(StubServer.SYS_ERROR, "预警不存在");
            for (JsonObject w : hit) w.addProperty("disposeDate", now());
            return null;
        });
    }

    /** The receiver's reminds still to deal with, newest first, or (history) those dealt with. */
    private JsonObject reminds(Req r, boolean history) {
        List<JsonObject> mine = db.all("warningReminds", w -> eq(w, "companyId", r.companyId) && eq(w, "receiveUser", r.uid())
                && (str(w, "disposeDate") != null) == history);
        mine.sort(newestFirst());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject w : mine) {
            JsonObject v = viewOf("WarningRemindModel", w);
            v.remove("id");
            v.addProperty("riskWarningRemindId", str(w, "id"));
            rows.add(v);
        }
        return page(rows, r.qi("pageNum", 1), r.qi("pageSize", 10));
    }
}
