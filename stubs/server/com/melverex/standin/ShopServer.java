// Stand-in for the shop's server: answers the app's actions at /shop/{action} and serves images and files.
package com.melverex.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class ShopServer {
    private static ShopServer instance;
    private final HttpServer server;
    private final Store store = new Store();
    private final Map<String, Action> actions = new HashMap<>();

    private ShopServer() throws IOException {
        UserActions.register(actions);
        CartActions.register(actions);
        BrowseActions.register(actions);
        MyActions.register(actions);
        OrderActions.register(actions);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/shop/", this::handleAction);
        server.createContext("/img/", ex -> handleFile(ex, "/img/"));
        server.createContext("/files/", ex -> handleFile(ex, "/files/"));
        server.start();
    }

    public static synchronized ShopServer start() {
        if (instance == null) {
            try {
                instance = new ShopServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/shop";
    }

    public String imageUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/img/";
    }

    public synchronized void reset() {
        store.load();
    }

    static JSONObject ok(Object data) {
        JSONObject r = new JSONObject();
        r.put("success", true);
        r.put("msg", "操作成功");
        r.put("data", data);
        return r;
    }

    static JSONObject fail(String msg) {
        JSONObject r = new JSONObject();
        r.put("success", false);
        r.put("msg", msg);
        return r;
    }

    private void handleAction(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    p.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                }
            }
        }
        Action action = actions.get(ex.getRequestURI().getPath().substring("/shop/".length()));
        Object reply;
        synchronized (this) {
            try {
                reply = action == null ? fail("unknown action") : action.handle(store, p);
            } catch (RuntimeException e) {
                reply = fail(String.valueOf(e));
            }
        }
        send(ex, 200, "application/json; charset=utf-8", JSON.toJSONString(reply).getBytes(StandardCharsets.UTF_8));
    }

    private void handleFile(HttpExchange ex, String prefix) throws IOException {
        byte[] bytes = read("/files/" + ex.getRequestURI().getPath().substring(prefix.length()));
        if (bytes == null) {
            send(ex, 404, "text/plain", new byte[0]);
        } else {
            send(ex, 200, ex.getRequestURI().getPath().endsWith(".png") ? "image/png" : "application/octet-stream", bytes);
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The bytes of a class path resource, or null if it is absent. */
    static byte[] read(String resource) throws IOException {
        InputStream in = ShopServer.class.getResourceAsStream(resource);
        if (in == null) {
            return null;
        }
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = input.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println(start().baseUrl());
        Thread.currentThread().join();
    }
}
