// Stand-in for the app's game server (a game's server is not rebuilt here): a plain in-memory HTTP server on
// loopback that answers the endpoints of com.quanonix.games.ApiCalls.AIOServicesInterface from what each request
// carries. The app's HTTP clients reach it when the system property quanonix.backend holds its URL (see
// app.api.AuthInterceptor). Run alone with: java -cp <class path> backend.BackendServer [port]
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {

    /** What a request carries: its path, its fields (query, form, JSON body and multipart text parts), files. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> headers = new HashMap<>();
        public final JsonObject fields = new JsonObject();
        public final Map<String, byte[]> files = new HashMap<>();

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String field(String name) {
            JsonElement value = fields.get(name);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }
    }

    /** An answer with its HTTP status; any other object a handler returns is sent as JSON with status 200. */
    public static final class Reply {
        final int status;
        final Object body;
        /** Headers to send besides the content type, or over it (a page's "Content-Type", a redirect's "Location"). */
        public final Map<String, String> headers = new HashMap<>();

        public Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    private final Map<String, Handler> routes = new HashMap<>();
    public final Store store = new Store();
    /** The real-time service beside it (pusher.PusherServer), told what changed after each request (PushEndpoints). */
    public pusher.PusherServer pushServer;

    private BackendServer(int port) throws IOException {
        // Binding to the loopback address means only processes on the same machine can reach this
        // server, unlike the app's real game server, which the app reaches over the network.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool());
        Endpoints.register(this);
    }

    /** Starts a server on a free loopback port. */
    public static BackendServer start() throws IOException {
        return start(0);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port);
        backend.pushServer = PushEndpoints.startPushServer();
        backend.server.start();
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        pushServer.shutdown();
    }

    /** Routes "METHOD path" (path without leading slash) to a handler. */
    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        Request request = new Request(exchange.getRequestMethod(), path);
        exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k.toLowerCase(), v.get(0)));
        Object answer;
        int status = 200;
        try {
            readFields(request, exchange.getRequestURI().getRawQuery(), readAll(exchange.getRequestBody()));
            Handler handler = routes.get(request.method + " " + path);
            answer = handler == null ? new Reply(404, error("Not found: " + path)) : handler.handle(request);
        } catch (Exception e) {
            answer = new Reply(500, error(String.valueOf(e.getMessage())));
        }
        PushEndpoints.publish(this);
        Map<String, String> replyHeaders = answer instanceof Reply ? ((Reply) answer).headers : Map.of();
        if (answer instanceof Reply) {
            status = ((Reply) answer).status;
            answer = ((Reply) answer).body;
        }
        byte[] bytes = answer instanceof byte[] ? (byte[]) answer : GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
        replyHeaders.forEach(exchange.getResponseHeaders()::set);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        return error;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void readFields(Request request, String query, byte[] body) {
        addPairs(request.fields, query);
        String type = request.header("Content-Type");
        if (type == null || body.length == 0) {
            return;
        }
        if (type.startsWith("application/json")) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                json.getAsJsonObject().entrySet().forEach(e -> request.fields.add(e.getKey(), e.getValue()));
            } else {
                request.fields.add("body", json);
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            addPairs(request.fields, new String(body, StandardCharsets.ISO_8859_1));
        } else if (type.startsWith("multipart/")) {
            readMultipart(request, type.substring(type.indexOf("boundary=") + 9), body);
        }
    }

    private static void addPairs(JsonObject fields, String pairs) {
        if (pairs == null || pairs.isEmpty()) {
            return;
        }
        for (String pair : pairs.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            fields.addProperty(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void readMultipart(Request request, String boundary, byte[] body) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            if (head.contains("filename=")) {
                request.files.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                String value = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                // Retrofit sends a @Part String as a JSON string literal.
                request.fields.addProperty(name.group(1), value.startsWith("\"") && value.endsWith("\"") && value.length() > 1
                        ? value.substring(1, value.length() - 1) : value);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in listening on " + backend.url());
        System.out.println("Pusher stand-in listening on " + backend.pushServer.address());
    }
}
