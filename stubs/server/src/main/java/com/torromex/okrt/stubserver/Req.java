/* Part of the stand-in for the app's REST backend: one request as the handlers read it. */
package com.torromex.okrt.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One request: path variables, query, JSON / form / multipart body, and the signed-in user. */
final class Req {
    /** One multipart part. */
    record Part(String name, String filename, String contentType, byte[] bytes) {
        String text() { return new String(bytes, StandardCharsets.UTF_8); }
    }

    final StubServer srv;
    final Db db;
    final String method;
    final Map<String, String> path;
    final Map<String, String> query = new LinkedHashMap<>();
    final Map<String, String> form = new LinkedHashMap<>();
    final List<Part> parts = new ArrayList<>();
    final String token;
    final String clientVersion;
    JsonElement body = JsonNull.INSTANCE;
    JsonObject user;
    String companyId;

    Req(StubServer srv, HttpExchange ex, String method, Map<String, String> path, byte[] raw) {
        this.srv = srv;
        this.db = srv.db;
        this.method = method;
        this.path = path;
        this.token = ex.getRequestHeaders().getFirst("Authorization");
        this.clientVersion = ex.getRequestHeaders().getFirst("Client-Version");
        parseParams(ex.getRequestURI().getRawQuery(), query);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (type.startsWith("multipart/")) {
            parseMultipart(raw, type);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseParams(new String(raw, StandardCharsets.UTF_8), form);
        } else if (raw.length > 0) {
            JsonElement e = StubServer.parseJson(new String(raw, StandardCharsets.UTF_8));
            if (e != null) body = e;
        }
    }

    /** Checks the Authorization token; with member, also that the user is an active member of the token's company. */
    void signIn(boolean member) {
        JsonObject t = token == null ? null : db.get("tokens", token);
        if (t == null) throw new Fail(StubServer.TOKEN_EXPIRED, "登录已过期，请重新登录");
        user = db.get("users", Db.str(t, "userId"));
        if (user == null) throw new Fail(StubServer.TOKEN_EXPIRED, "登录已过期，请重新登录");
        companyId = Db.str(t, "companyId");
        if (member) AccountApi.checkMember(db, Db.str(user, "id"), companyId);
    }

    String uid() { return Db.str(user, "id"); }

    String p(String k) { return path.get(k); }

    String q(String k) {
        String v = query.get(k);
        return v == null || v.isEmpty() || v.equals("null") ? null : v;
    }

    int qi(String k, int def) {
        String v = q(k);
        try { return v == null ? def : Integer.parseInt(v.trim()); } catch (NumberFormatException e) { return def; }
    }

    JsonObject b() { return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(); }

    JsonArray ba() { return body.isJsonArray() ? body.getAsJsonArray() : new JsonArray(); }

    String bs(String k) { return Db.str(b(), k); }

    int bi(String k, int def) { return Db.num(b(), k, def); }

    /** A form field or a multipart text part. */
    String field(String k) {
        if (form.containsKey(k)) return form.get(k);
        for (Part p : parts) if (k.equals(p.name) && p.filename == null) return p.text();
        return null;
    }

    List<Part> files() {
        List<Part> out = new ArrayList<>();
        for (Part p : parts) if (p.filename != null) out.add(p);
        return out;
    }

    private static void parseParams(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i);
            String v = i < 0 ? "" : kv.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(byte[] raw, String type) {
        int bi = type.indexOf("boundary=");
        if (bi < 0) return;
        String boundary = type.substring(bi + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') break;
            start += 2; // CRLF
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0) break;
            int next = indexOf(raw, delim, headEnd + 4);
            if (next < 0) break;
            String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(raw, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = null, filename = null, ctype = null;
            for (String line : head.split("\r\n")) {
                String l = line.toLowerCase();
                if (l.startsWith("content-disposition")) {
                    name = attr(line, "name");
                    filename = attr(line, "filename");
                } else if (l.startsWith("content-type")) {
                    ctype = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            parts.add(new Part(name, filename, ctype, content));
            pos = next;
        }
    }

    private static String attr(String line, String key) {
        for (String seg : line.split(";")) {
            String s = seg.trim();
            if (s.startsWith(key + "=")) return s.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
