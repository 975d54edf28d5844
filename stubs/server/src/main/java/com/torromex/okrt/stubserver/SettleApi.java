/*
 * Part of the stand-in for the app's REST backend: what the "my information" and settings screens
 * need beyond the account endpoints of AccountApi: the province/city dictionary the profile's
 * address is picked from.
 */
package com.torromex.okrt.stubserver;

import static com.torromex.okrt.stubserver.Db.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class SettleApi {
    private final StubServer s;
    private final Db db;

    SettleApi(StubServer s) {
        this.s = s;
        this.db = s.db;
    }

    void register() {
        seed();
        // ProvideData {id, key, value, children: CityData {id, key, value, parentId}}; key is the pinyin the picker sorts by.
        s.on("GET api/ranloWeb/v1/dictionary/list/city", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : db.all("dictionary", d -> eq(d, "kind", "province"))) {
                JsonArray children = new JsonArray();
                for (JsonObject c : db.all("dictionary", d -> eq(d, "kind", "city") && eq(d, "parentId", str(p, "id"))))
                    children.add(o("id", str(c, "id"), "key", str(c, "key"), "value", str(c, "value"), "parentId", str(p, "id")));
                out.add(o("id", str(p, "id"), "key", str(p, "key"), "value", str(p, "value"), "children", children));
            }
            return out;
        });
    }

    /** Provinces (code, pinyin, name) each followed by their cities. */
    private void seed() {
        String[][] provinces = {
                {"110000", "beijing", "北京", "110100", "beijing", "北京"},
                {"310000", "shanghai", "上海", "310100", "shanghai", "上海"},
                {"330000", "zhejiang", "浙江", "330100", "hangzhou", "杭州", "330200", "ningbo", "宁波", "330300", "wenzhou", "温州"},
                {"440000", "guangdong", "广东", "440100", "guangzhou", "广州", "440300", "shenzhen", "深圳"},
                {"320000", "jiangsu", "江苏", "320100", "nanjing", "南京", "320500", "suzhou", "苏州"},
                {"510000", "sichuan", "四川", "510100", "chengdu", "成都"}};
        for (String[] p : provinces) {
            db.put("dictionary", o("id", p[0], "kind", "province", "key", p[1], "value", p[2]));
            for (int i = 3; i + 2 < p.length; i += 3)
                db.put("dictionary", o("id", p[i], "kind", "city", "key", p[i + 1], "value", p[i + 2], "parentId", p[0]));
        }
    }
}
