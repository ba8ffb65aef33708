/*
 * Stand-in for the app's backend, which can't be had here: an HTTP server on 127.0.0.1 with in-memory state.
 * Each endpoint answers from its request and that state, in the app's own envelope
 * (BaseResponse / PublicResp: code 3001 with state "success" is success; any other code carries msg).
 * Sign-in and SMS are plain stand-ins: a code "sent" to a phone is kept in the state and printed.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class BackendStandIn {
    public static final int PORT = 18080;
    private static final Gson GSON = new Gson();

    /** A call as the handlers see it: method, path (without the leading slash), query, headers and JSON body. */
    public static class Call {
        public String method;
        public String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public HttpExchange exchange;
        public JsonObject body = new JsonObject();
        /** The request body as sent (a file upload's bytes). */
        public byte[] raw;
        /** The whole JSON body, also when it is no object (an array). */
        public JsonElement json;
        /** The signed-in user and the token, set for every route that needs a token. */
        public State.User user;
        public String token;

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public String param(String name) {
            if (query.containsKey(name)) return query.get(name);
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
    }

    public interface Handler {
        Object handle(Call call) throws Reply;
    }

    /** An answer sent as it is, outside the app's envelope (the weather host's answers). */
    public static class Raw {
        final JsonObject body;

        public Raw(Object body) {
            this.body = GSON.toJsonTree(body).getAsJsonObject();
        }
    }

    /** Thrown by a handler to answer with an error code and message. */
    public static class Reply extends Exception {
        final int code;

        public Reply(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public final State state = new State();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Set<String> open = new HashSet<>();
    private HttpServer server;

    public BackendStandIn() {
        Endpoints.register(this);
    }

    /** A route that needs a valid token in the Authorization header. */
    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    /** A route that answers without a token. */
    public void openRoute(String method, String path, Handler handler) {
        route(method, path, handler);
        open.add(method + " " + path);
    }

    public BackendStandIn start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    /** Finds the session of the request's token; an unknown or expired one answers 3004 (log in again). */
    private void signIn(Call call) throws Reply {
        String token = call.header("Authorization");
        State.Session session = token == null ? null : state.sessions.get(token);
        if (session != null && session.expiresAt < System.currentTimeMillis()) {
            state.sessions.remove(token);
            session = null;
        }
        if (session == null) throw new Reply(3004, "登录已失效，请重新登录");
        call.token = token;
        call.user = state.users.get(session.userMobile);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Call call = new Call();
        call.exchange = exchange;
        call.method = exchange.getRequestMethod();
        call.path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
                call.query.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        byte[] in = exchange.getRequestBody().readAllBytes();
        call.raw = in;
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (in.length > 0 && (type == null || type.contains("json"))) {
            JsonElement e = JsonParser.parseString(new String(in, StandardCharsets.UTF_8));
            call.json = e;
            if (e.isJsonObject()) call.body = e.getAsJsonObject();
        }
        // A route ending in "*" takes every path that starts with the rest of it.
        String key = call.method + " " + call.path;
        if (!routes.containsKey(key)) for (String k : routes.keySet()) if (k.endsWith("*") && key.startsWith(k.substring(0, k.length() - 1))) key = k;
        Handler handler = routes.get(key);
        JsonObject out = new JsonObject();
        int status = 200;
        if (handler == null) {
            status = 404;
            out.addProperty("code", 404);
            out.addProperty("msg", "no such endpoint: " + call.path);
        } else {
            try {
                if (!open.contains(key)) signIn(call);
                Object data = handler.handle(call);
                if (data instanceof byte[]) { // a file, sent as it is
                    exchange.sendResponseHeaders(200, ((byte[]) data).length);
                    try (OutputStream os = exchange.getResponseBody()) {
                        os.write((byte[]) data);
                    }
                    return;
                }
                if (data instanceof Raw) {
                    out = ((Raw) data).body;
                } else {
                    out.addProperty("code", 3001);
                    out.addProperty("state", "success");
                    out.addProperty("msg", "success");
                    out.add("data", GSON.toJsonTree(data));
                }
            } catch (Reply r) {
                out.addProperty("code", r.code);
                out.addProperty("state", "fail");
                out.addProperty("msg", r.getMessage());
                out.addProperty("message", r.getMessage());
            }
        }
        out.addProperty("currentTime", System.currentTimeMillis());
        byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }
}
