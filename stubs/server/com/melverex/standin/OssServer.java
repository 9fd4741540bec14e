// Stand-in for Aliyun OSS: stores PUT objects in memory by path ("/bucket/key", the SDK's path style for an IP endpoint).
package com.melverex.standin;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OssServer {
    private static OssServer instance;
    private final HttpServer server;
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();

    private OssServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            int code = 405;
            // Only PUT works, unsigned; GET gets 405, whereas OSS checks signatures and serves
            // objects on GET.
            if ("PUT".equals(ex.getRequestMethod())) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (InputStream in = ex.getRequestBody()) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                }
                objects.put(ex.getRequestURI().getPath(), out.toByteArray());
                // OSS sends the content's MD5 as ETag; this is a String hash.
                ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(out.toString().hashCode()) + "\"");
                code = 200;
            }
            ex.sendResponseHeaders(code, -1);
            ex.close();
        });
        server.start();
    }

    public static synchronized OssServer start() {
        if (instance == null) {
            try {
                instance = new OssServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    public String endpoint() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** What was stored, by path "/bucket/key". */
    public Map<String, byte[]> objects() {
        return objects;
    }
}
