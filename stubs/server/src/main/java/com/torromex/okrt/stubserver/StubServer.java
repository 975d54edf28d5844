/*
 * Stands in for the app's REST backend (https://service.example):
 * a small in-memory server on 127.0.0.1 that answers the endpoints of OKRService, MeetingService
 * and ApiUrl with {status, message, data} in the shapes of the app's pojos, computed from what was
 * stored and from the request.
 */
package com.torromex.okrt.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The backend stand-in. Tests start it in-process with {@link #start(int)}, point the app at
 * {@link #baseUrl()} (system property {@code okrt.baseUrl}) and read the SMS codes it "sent" with
 * {@link #lastSmsCode(String)}. {@code main} runs it from the command line:
 * {@code java -cp okrt-stub-server.jar:gson.jar com.torromex.okrt.stubserver.StubServer 8080}.
 */
public final class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** A member an answer sends as null (as an undated task's endDate); other null members are left out. */
    @SuppressWarnings("deprecation") static final JsonNull NULL = new JsonNull();
    private static final Gson GSON_NULLS = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    /** Status codes of ui/base/OkrResponseCode and the screens that read them. */
    static final int OK = 200, SYS_ERROR = 500, CODE_EXPIRED = 30101, TOKEN_EXPIRED = 40101,
            NOT_REGISTERED = 51000, ALREADY_REGISTERED = 51009, OVER_LIMIT = 52012, KICKED_OUT = 52014,
            JOIN_PENDING = 52016, JOIN_REFUSED = 52017, DISABLED = 52020, NO_PERMISSION = 71000,
            CHILD_UNDONE = 71001;

    final Db db = new Db();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final String baseUrl;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(pool);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        db.baseUrl = baseUrl;
        new AccountApi(this).register();
        new OkrApi(this).register();
        new TaskApi(this).register();
        new TaskExtraApi(this).register();
        new WorkApi(this).register();
        new MeetingApi(this).register();
        new RoundTableApi(this).register();
        new MeetingContentApi(this).register();
        new PerformanceApi(this).register();
        new AssessmentApi(this).register();
        new WarningApi(this).register();
        new AnalysisApi(this).register();
        new SettleApi(this).register();
        new CourseApi(this).register();
        new ProjectApi(this).register();
        new ConclusionApi(this).register();
    }

    /** Binds 127.0.0.1:port (0 = any free port) and starts serving. */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server cannot bind port " + port, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() { return baseUrl; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to this phone, or null if none was sent. */
    public String lastSmsCode(String phone) {
        synchronized (db) {
            JsonObject sms = db.get("sms", phone);
            return sms == null ? null : Db.str(sms, "code");
        }
    }

    /** Copies of every row of a table (users, companies, members, objectives, keyresults, tasks, ...). */
    public List<JsonObject> rows(String table) {
        synchronized (db) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : db.t(table).values()) out.add(r.deepCopy());
            return out;
        }
    }

    /** A copy of one row, or null. */
    public JsonObject row(String table, String id) {
        synchronized (db) {
            JsonObject r = db.get(table, id);
            return r == null ? null : r.deepCopy();
        }
    }

    /** Stores a row (an id is given if it has none) and returns its id. */
    public String insert(String table, JsonObject row) {
        synchronized (db) {
            return Db.str(db.put(table, row.deepCopy()), "id");
        }
    }

    /** Sets one field of a stored row, e.g. a company's memberLimit or joinApproval. */
    public void set(String table, String id, String field, Object value) {
        synchronized (db) {
            JsonObject r = db.get(table, id);
            if (r == null) throw new IllegalArgumentException(table + " has no row " + id);
            r.add(field, Db.tree(value));
        }
    }

    /** Registers a user as the sign-up screens would (password may be null) and returns the user id. */
    public String addUser(String phone, String name, String password) {
        synchronized (db) {
            return Db.str(new AccountApi(this).newUser(phone, name, password), "id");
        }
    }

    /** Creates a company owned by the user with this phone (who becomes its admin) and returns its id. */
    public String addCompany(String ownerPhone, String companyName) {
        synchronized (db) {
            JsonObject owner = db.first("users", u -> ownerPhone.equals(Db.str(u, "username")));
            if (owner == null) throw new IllegalArgumentException("no user " + ownerPhone);
            return Db.str(new AccountApi(this).newCompany(owner, companyName), "id");
        }
    }

    /** Stores a file as an upload would (e.g. a new version's APK) and returns the address it is served at. */
    public String addFile(String name, String mimeType, byte[] bytes) {
        synchronized (db) {
            return Db.str(WorkApi.storeBytes(db, bytes, name, mimeType, null), "downloadUrl");
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = start(port);
        System.out.println("[stub-server] listening on " + s.baseUrl());
    }

    // ---------------------------------------------------------------- routing

    interface Handler { Object handle(Req r) throws Exception; }

    /** access: 0 open (signed-out screens), 1 signed in, 2 signed in and an active member of the token's company */
    record Route(String method, String[] segs, int literals, int access, Handler h) { }

    /** spec: "VERB path/{var}/...", path as in the Retrofit annotation. */
    void on(String spec, Handler h) { add(spec, 2, h); }
    void signedIn(String spec, Handler h) { add(spec, 1, h); }
    void open(String spec, Handler h) { add(spec, 0, h); }

    private void add(String spec, int access, Handler h) {
        String[] mp = spec.split(" ", 2);
        String[] segs = segments(mp[1], false);
        int lit = 0;
        for (String s : segs) if (!s.startsWith("{")) lit++;
        routes.add(new Route(mp[0], segs, lit, access, h));
    }

    static String[] segments(String path, boolean decode) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) {
            if (s.isEmpty()) continue;
            out.add(decode ? URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8) : s);
        }
        return out.toArray(new String[0]);
    }

    private Route match(String method, String[] segs, Map<String, String> vars) {
        Route best = null;
        for (Route r : routes) {
            if (!r.method.equals(method) || r.segs.length != segs.length) continue;
            boolean ok = true;
            for (int i = 0; i < segs.length && ok; i++)
                ok = r.segs[i].startsWith("{") || r.segs[i].equals(segs[i]);
            if (ok && (best == null || r.literals > best.literals)) best = r;
        }
        if (best != null)
            for (int i = 0; i < segs.length; i++)
                if (best.segs[i].startsWith("{")) vars.put(best.segs[i].substring(1, best.segs[i].length() - 1), segs[i]);
        return best;
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String rawPath = ex.getRequestURI().getRawPath();
            byte[] body = readAll(ex.getRequestBody());
            String[] segs = segments(rawPath, true);
            if (method.equals("GET") && segs.length >= 2 && segs[0].equals("files")) {
                serveFile(ex, segs[1]);
                return;
            }
            if (method.equals("GET") && segs.length == 1 && segs[0].equals("cityjson")) {
                // the client-IP lookup the course pay step makes (an outside service, answered as it answers)
                String ip = ex.getRemoteAddress().getAddress().getHostAddress();
                sendText(ex, "var returnCitySN = {\"cip\": \"" + ip + "\", \"cid\": \"00\", \"cname\": \"未知\"};");
                return;
            }
            Map<String, String> vars = new LinkedHashMap<>();
            Route route = match(method, segs, vars);
            if (route == null) {
                System.out.println("[stub-server] no endpoint for " + method + " " + rawPath);
                send(ex, 404, envelope(404, "no such endpoint: " + method + " " + rawPath, null));
                return;
            }
            String answer;
            synchronized (db) {
                answer = call(route, new Req(this, ex, method, vars, body));
            }
            send(ex, 200, answer);
        } catch (Throwable t) {
            t.printStackTrace();
            send(ex, 200, envelope(SYS_ERROR, "系统错误: " + t, null));
        }
    }

    private String call(Route route, Req r) {
        try {
            if (route.access > 0) r.signIn(route.access == 2);
            Object data = route.h.handle(r);
            return envelope(OK, "操作成功", data);
        } catch (Fail f) {
            return envelope(f.status, f.getMessage(), f.data);
        } catch (Exception e) {
            e.printStackTrace();
            return envelope(SYS_ERROR, "系统错误: " + e, null);
        }
    }

    static String envelope(int status, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        JsonElement d = Db.tree(data);
        return "{\"status\":" + status + ",\"message\":" + GSON.toJson(message) + ",\"data\":" + (d.isJsonNull() ? "null" : GSON_NULLS.toJson(sent(d))) + "}";
    }

    /** The answer as sent: null members left out, but for those set to {@link #NULL}. */
    private static JsonElement sent(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(sent(x));
            return a;
        }
        if (!e.isJsonObject()) return e;
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet())
            if (m.getValue() == NULL || !m.getValue().isJsonNull()) o.add(m.getKey(), sent(m.getValue()));
        return o;
    }

    private void serveFile(HttpExchange ex, String id) throws IOException {
        byte[] bytes;
        String type;
        synchronized (db) {
            JsonObject f = db.get("files", id);
            if (f == null) {
                send(ex, 404, envelope(404, "文件不存在", null));
                return;
            }
            bytes = db.fileBytes.get(id);
            type = Db.str(f, "mimeType");
        }
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private static void sendText(HttpExchange ex, String text) throws IOException {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html;charset=UTF-8");
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(b); }
    }

    private static void send(HttpExchange ex, int code, String json) throws IOException {
        byte[] b = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(b); }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        in.transferTo(bo);
        return bo.toByteArray();
    }

    static JsonElement parseJson(String s) {
        try {
            return JsonParser.parseString(s);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
