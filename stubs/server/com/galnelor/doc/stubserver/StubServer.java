/*
 * Stub backend standing in for the app's server (which cannot be had): a small HTTP server on
 * 127.0.0.1:8090 (JDK com.sun.net.httpserver + Gson) with in-memory state seeded from
 * stubs/server/seed.json. Every API call is a POST answered with {"code":0,"msg":"成功","data":...};
 * static web pages are served under /page/ and stored or generated files under /files/.
 */
package com.galnelor.doc.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {
    public static final int DEFAULT_PORT = 8090;
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static StubServer sInstance;
    private static Store sStore;

    private static final Map<String, String> PAGES = new LinkedHashMap<>();
    static {
        PAGES.put("user_agreement", "用户协议");
        PAGES.put("privacy_policy", "隐私政策");
        PAGES.put("informed_agreement", "知情同意书");
        PAGES.put("about_us", "关于我们");
        PAGES.put("help_center", "帮助中心");
    }

    private final Map<String, Endpoint> mEndpoints = new HashMap<>();
    private final HttpServer mHttp;
    private final int mPort;

    private StubServer(int port) throws IOException {
        mPort = port;
        mHttp = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mHttp.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        mHttp.createContext("/", this::dispatch);
        AuthEndpoints.register(this);
        WorkEndpoints.register(this);
        VisitEndpoints.register(this);
        MedicineEndpoints.register(this);
        RecipeEndpoints.register(this);
        AccountEndpoints.register(this);
        FollowUpEndpoints.register(this);
        mHttp.start();
    }

    /** Starts the server on 127.0.0.1:8090 once per JVM (seed loaded once); later calls return it. */
    public static synchronized StubServer ensureStarted() {
        return start(DEFAULT_PORT);
    }

    private static synchronized StubServer start(int port) {
        if (sInstance == null) {
            store();
            try {
                sInstance = new StubServer(port);
            } catch (IOException e) {
                throw new IllegalStateException("stub server cannot bind 127.0.0.1:" + port, e);
            }
        }
        return sInstance;
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        StubServer s = start(port);
        System.out.println("Stub server listening on " + s.baseUrl());
        Thread.currentThread().join();
    }

    public static synchronized Store store() {
        if (sStore == null) sStore = new Store();
        return sStore;
    }

    public int port() {
        return mPort;
    }

    /** "http://localhost:<port>/", the address the app's base_url names. */
    public String baseUrl() {
        return "http://localhost:" + mPort + "/";
    }

    /** Registers a POST endpoint; path like "api/login/sendVerify". */
    public void post(String path, Endpoint e) {
        mEndpoints.put(path.startsWith("/") ? path : "/" + path, e);
    }

    private void dispatch(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        System.out.println("[stub] " + method + " " + path);
        try {
            if ("GET".equals(method) && path.startsWith("/page/") && path.endsWith(".html")) {
                String title = PAGES.get(path.substring(6, path.length() - 5));
                if (title == null) {
                    send(ex, 404, "text/plain; charset=utf-8", bytes("Not Found"));
                } else {
                    send(ex, 200, "text/html; charset=utf-8", bytes("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                            + title + "</title></head><body><h1>" + title + "</h1><p>" + title + "（示例内容）</p></body></html>"));
                }
            } else if ("GET".equals(method) && path.startsWith("/files/")) {
                Store.StoredFile f = store().file(path.substring(7));
                if (f == null) send(ex, 404, "text/plain; charset=utf-8", bytes("Not Found"));
                else send(ex, 200, f.contentType, f.data);
            } else {
                Endpoint e = mEndpoints.get(path);
                if (e == null) {
                    send(ex, 404, "text/plain; charset=utf-8", bytes("Not Found"));
                } else if (!"POST".equals(method)) {
                    send(ex, 405, "text/plain; charset=utf-8", bytes("Method Not Allowed"));
                } else {
                    handlePost(ex, e);
                }
            }
        } finally {
            ex.close();
        }
    }

    private void handlePost(HttpExchange ex, Endpoint e) throws IOException {
        JsonObject env = new JsonObject();
        int status = 200;
        try {
            Request req = new Request(ex.getRequestHeaders(), ex.getRequestURI().getRawQuery(), readAll(ex.getRequestBody()));
            Object result;
            synchronized (store()) {
                result = e.handle(req);
            }
            env.addProperty("code", 0);
            env.addProperty("msg", "成功");
            env.add("data", result == null ? JsonNull.INSTANCE
                    : result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result));
        } catch (StubError err) {
            env.addProperty("code", err.code);
            env.addProperty("msg", err.getMessage());
            env.add("data", JsonNull.INSTANCE);
        } catch (RuntimeException err) {
            err.printStackTrace();
            status = 500;
            env.addProperty("code", 1);
            env.addProperty("msg", "服务器错误: " + err);
            env.add("data", JsonNull.INSTANCE);
        }
        send(ex, status, "application/json; charset=utf-8", bytes(GSON.toJson(env)));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
