/* Part of the stand-in for the app's REST backend: the in-memory store and JSON helpers. */
package com.torromex.okrt.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Tables of JSON rows keyed by id, plus the pojo shapes: for each response class of the app, its
 * non-null Kotlin fields with empty values (shapes.json, made by reading the pojo sources), so a
 * row sent back always carries every field Kotlin expects to be non-null.
 */
final class Db {
    private static final SecureRandom RND = new SecureRandom();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    private final Map<String, LinkedHashMap<String, JsonObject>> tables = new HashMap<>();
    final Map<String, byte[]> fileBytes = new HashMap<>();
    private long seq = 100000;
    String baseUrl;
    private static final JsonObject SHAPES;

    static {
        try (Reader r = new InputStreamReader(Db.class.getResourceAsStream("shapes.json"), StandardCharsets.UTF_8)) {
            SHAPES = JsonParser.parseReader(r).getAsJsonObject();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    // ------------------------------------------------------------ tables

    LinkedHashMap<String, JsonObject> t(String table) { return tables.computeIfAbsent(table, k -> new LinkedHashMap<>()); }

    String newId() { return Long.toString(++seq); }

    /** Stores the row under its id (given one if it has none, with a createDate) and returns it. */
    JsonObject put(String table, JsonObject row) {
        if (str(row, "id") == null) row.addProperty("id", newId());
        if (!row.has("createDate")) row.addProperty("createDate", now());
        t(table).put(str(row, "id"), row);
        return row;
    }

    JsonObject get(String table, String id) { return id == null ? null : t(table).get(id); }

    /** The row, or a failure naming what is missing. */
    JsonObject need(String table, String id, String what) {
        JsonObject r = get(table, id);
        if (r == null) throw new Fail(StubServer.SYS_ERROR, what + "不存在");
        return r;
    }

    JsonObject remove(String table, String id) { return id == null ? null : t(table).remove(id); }

    List<JsonObject> all(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : t(table).values()) if (p.test(r)) out.add(r);
        return out;
    }

    JsonObject first(String table, Predicate<JsonObject> p) {
        for (JsonObject r : t(table).values()) if (p.test(r)) return r;
        return null;
    }

    void removeAll(String table, Predicate<JsonObject> p) { t(table).values().removeIf(p); }

    // ------------------------------------------------------------ shapes

    /** A fresh object of the app's class with its non-null fields at empty values. */
    static JsonObject shape(String pojo) { return expand(pojo, 0); }

    private static JsonObject expand(String pojo, int depth) {
        JsonObject out = new JsonObject();
        JsonElement s = SHAPES.get(pojo);
        if (s == null || depth > 4) return out;
        for (Map.Entry<String, JsonElement> e : s.getAsJsonObject().entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonObject() && v.getAsJsonObject().has("$ref"))
                out.add(e.getKey(), expand(v.getAsJsonObject().get("$ref").getAsString(), depth + 1));
            else out.add(e.getKey(), v.deepCopy());
        }
        return out;
    }

    /** shape(pojo) filled from the given key/value pairs; null values keep the shape's default. */
    static JsonObject view(String pojo, Object... kv) {
        JsonObject o = shape(pojo);
        fill(o, kv);
        return o;
    }

    /** shape(pojo) filled with every field of row (nulls keep the default). */
    /** A member's value that the answer carries as null (members that are JsonNull are left out). */
    static final JsonPrimitive NULL = new JsonPrimitive("null");

    static JsonObject viewOf(String pojo, JsonObject row) {
        JsonObject o = shape(pojo);
        for (Map.Entry<String, JsonElement> e : row.entrySet())
            if (!e.getValue().isJsonNull()) o.add(e.getKey(), e.getValue().deepCopy());
        return o;
    }

    // ------------------------------------------------------------ JSON helpers

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        fill(o, kv);
        return o;
    }

    static void fill(JsonObject o, Object... kv) {
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] == null) continue;
            o.add((String) kv[i], tree(kv[i + 1]));
        }
    }

    static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Collection<?> c) {
            JsonArray a = new JsonArray();
            for (Object x : c) a.add(tree(x));
            return a;
        }
        return StubServer.GSON.toJsonTree(v);
    }

    static JsonArray arr(Collection<?> c) { return tree(c).getAsJsonArray(); }

    static String str(JsonObject o, String k) {
        if (o == null) return null;
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) return e.getAsString();
        return e.toString();
    }

    static String str(JsonObject o, String k, String def) {
        String s = str(o, k);
        return s == null ? def : s;
    }

    static int num(JsonObject o, String k, int def) {
        String s = str(o, k);
        if (s == null || s.isBlank()) return def;
        try { return (int) Double.parseDouble(s.trim()); } catch (NumberFormatException e) { return def; }
    }

    static double dbl(JsonObject o, String k, double def) {
        String s = str(o, k);
        if (s == null || s.isBlank()) return def;
        try { return Double.parseDouble(s.trim()); } catch (NumberFormatException e) { return def; }
    }

    static JsonArray list(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** The object under k, or a new empty one. */
    static JsonObject obj(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    static List<String> strs(JsonArray a) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a) if (!e.isJsonNull()) out.add(e.isJsonPrimitive() ? e.getAsString() : e.toString());
        return out;
    }

    /** "a,b,,c," -> [a, b, c] */
    static List<String> split(String s) {
        List<String> out = new ArrayList<>();
        if (s == null) return out;
        for (String x : s.split(",")) if (!x.isBlank()) out.add(x.trim());
        return out;
    }

    static boolean eq(JsonObject o, String k, String v) { return v != null && v.equals(str(o, k)); }

    /** Copies the given fields from src (when present and not null) onto dst. */
    static void copy(JsonObject src, JsonObject dst, String... keys) {
        for (String k : keys) {
            JsonElement e = src.get(k);
            if (e != null && !e.isJsonNull()) dst.add(k, e.deepCopy());
        }
    }

    /** {rows, total} of one page (pageNum from 1). */
    static JsonObject page(List<JsonObject> rows, int pageNum, int pageSize) {
        JsonArray a = new JsonArray();
        int from = Math.max(0, (Math.max(pageNum, 1) - 1) * Math.max(pageSize, 1));
        for (int i = from; i < rows.size() && i < from + Math.max(pageSize, 1); i++) a.add(rows.get(i));
        return o("rows", a, "total", rows.size());
    }

    static Comparator<JsonObject> newestFirst() {
        return Comparator.comparing((JsonObject r) -> str(r, "createDate", "")).thenComparing(r -> Long.parseLong(str(r, "id", "0"))).reversed();
    }

    static String now() { return LocalDateTime.now().format(TIME); }

    static String today() { return LocalDateTime.now().format(DAY); }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RND.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(RND.nextInt(10));
        return sb.toString();
    }

    static Map<String, String> map(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }
}
