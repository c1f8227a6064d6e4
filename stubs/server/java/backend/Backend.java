package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the property-management backend that the app talks to: a small working replacement,
 * not the real server. One port serves the three bases of HostType: the main API at "/", the car-plate
 * API at "/car/" and the face API at "/face/". Its data lives in memory, loaded at start from one
 * plain data file (stubs/server/data.json); each reply is computed from that store and the request, in
 * the envelope {code, message, data}, and a change shows in the next query. Uploads are kept and served
 * back under "/files/". The routes of each part of the app are in the *Routes classes beside this one.
 *
 * Settings: the port (first argument, or the system property backend.port; 8080 by default) and the
 * data file (second argument, or backend.data). The server binds 127.0.0.1.
 */
public class Backend {
    /** Answers one request with the data of its reply, or throws a {@link Fail}. */
    public interface Route {
        JsonElement answer(Request request) throws IOException;
    }

    /** A refused request: its code (never 0) and message go into the envelope. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }

        public Fail(String message) {
            this(1, message);
        }
    }

    /** One file of a multipart request. */
    public static class Upload {
        public final String fileName;
        public final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    public static final Gson GSON = new Gson();

    /** The store: the data file's tables, changed in place by the requests. */
    public final JsonObject db;
    /** token → account id of the signed-in sessions. */
    final Map<String, Integer> sessions = new ConcurrentHashMap<>();
    /** phone → the last captcha sent to it. */
    final Map<String, String> captchas = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer server;

    public Backend(int port, JsonObject data) throws IOException {
        db = data;
        files.put("homestead.apk", "stand-in package of the app\n".repeat(4096).getBytes(StandardCharsets.UTF_8));
        LoginRoutes.register(this);
        HomeRoutes.register(this);
        SocialRoutes.register(this);
        MineRoutes.register(this);
        ShellRoutes.register(this);
        route("upload/media", this::upload);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** Starts a stand-in on the port (0: a free one) with the data of the given file. */
    public static Backend start(int port, String dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            return new Backend(port, JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("backend.port", "8080"));
        String data = args.length > 1 ? args[1] : System.getProperty("backend.data", "stubs/server/data.json");
        Backend backend = start(port, data);
        log("backend stand-in on http://127.0.0.1:" + backend.port() + "/ with " + data);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Serves the path ("account/login_account", "car/mobile/addPlate") with the route. */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** The captcha last sent to the phone, as the SMS would bring it. */
    public String captcha(String phone) {
        return captchas.get(phone);
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    // ---- the store ----

    /** The table of the store, made when absent. */
    public JsonArray table(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    /** The row of the table with the id, or null. */
    public synchronized JsonObject find(String table, long id) {
        for (JsonElement row : table(table)) {
            if (row.getAsJsonObject().has("id") && row.getAsJsonObject().get("id").getAsLong() == id) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** The row of the table with the id; an unknown one refuses the request. */
    public JsonObject get(String table, long id, String what) {
        JsonObject row = find(table, id);
        if (row == null) {
            throw new Fail(what + "不存在");
        }
        return row;
    }

    /** The rows of the table whose field has the value. */
    public synchronized List<JsonObject> where(String table, String field, Object value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : table(table)) {
            JsonElement v = row.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(String.valueOf(value))) {
                rows.add(row.getAsJsonObject());
            }
        }
        return rows;
    }

    /** Adds the row to the table under a new id (one above the highest) and returns it. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        int id = 0;
        for (JsonElement r : table(table)) {
            id = Math.max(id, r.getAsJsonObject().get("id").getAsInt());
        }
        row.addProperty("id", id + 1);
        table(table).add(row);
        return row;
    }

    /** Keeps the uploaded file and gives the path ("files/<name>") that serves it back. */
    public String keep(Upload upload) {
        String name = files.size() + 1 + "-" + upload.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(name, upload.bytes);
        return "files/" + name;
    }

    /** The bytes of a kept file, by its path or URL, or null. */
    public byte[] file(String url) {
        return url == null ? null : files.get(url.substring(url.lastIndexOf('/') + 1));
    }

    /**
     * upload/media: keeps the files of the parts media[] (or file) and gives base and paths. The
     * neighbour screens upload before every post, a text-only one too: no file gives no path.
     */
    private JsonElement upload(Request request) {
        request.account();
        List<Upload> uploads = request.files(null);
        JsonArray paths = new JsonArray();
        for (Upload upload : uploads) {
            if (upload.bytes.length > 0) {
                paths.add(keep(upload));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("base", request.origin() + "/");
        data.add("path", paths);
        return data;
    }

    // ---- the requests ----

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (path.startsWith("files/") && files.containsKey(path.substring(6))) {
            send(exchange, 200, "application/octet-stream", files.get(path.substring(6)));
            return;
        }
        JsonObject envelope = new JsonObject();
        int status = 200;
        Route route = routes.get(path);
        try {
            if (route == null) {
                status = 404;
                throw new Fail(404, "没有这个接口：" + path);
            }
            JsonElement data;
            // One request at a time reads or changes the store, and a test's find or where waits for it.
            synchronized (this) {
                data = route.answer(new Request(this, exchange, body));
            }
            envelope.addProperty("code", 0);
            envelope.addProperty("message", "ok");
            envelope.add("data", data);
        } catch (Fail fail) {
            envelope.addProperty("code", fail.code);
            envelope.addProperty("message", fail.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            envelope.addProperty("code", 500);
            envelope.addProperty("message", String.valueOf(e));
            e.printStackTrace();
        }
        log(exchange.getRequestMethod() + " /" + path + " -> " + envelope.get("code"));
        send(exchange, status, "application/json; charset=utf-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] reply) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /** One request: its query, form and multipart fields, its files, and the account of its token. */
    public static class Request {
        public final Backend backend;
        public final String method;
        private final HttpExchange exchange;
        private final Map<String, String> fields = new LinkedHashMap<>();
        private final Map<String, List<String>> repeated = new LinkedHashMap<>();
        private final Map<String, List<Upload>> uploads = new LinkedHashMap<>();

        Request(Backend backend, HttpExchange exchange, byte[] body) {
            this.backend = backend;
            this.exchange = exchange;
            method = exchange.getRequestMethod();
            parseQuery(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9));
            } else if (body.length > 0) {
                parseQuery(new String(body, StandardCharsets.UTF_8));
            }
        }

        /** The field, or null. */
        public String param(String name) {
            return fields.get(name);
        }

        /** Every value sent under the field's name ("media[]" repeated), in order; empty when absent. */
        public List<String> values(String name) {
            return repeated.getOrDefault(name, new ArrayList<>());
        }

        /** The field, or the default when absent or empty. */
        public String param(String name, String byDefault) {
            String value = fields.get(name);
            return value == null || value.isEmpty() ? byDefault : value;
        }

        /** The field; an absent or empty one refuses the request. */
        public String required(String name) {
            String value = fields.get(name);
            if (value == null || value.trim().isEmpty()) {
                throw new Fail(name + "不能为空");
            }
            return value.trim();
        }

        /** The field as a number; an absent, empty or non-numeric one refuses the request. */
        public int number(String name) {
            try {
                return Integer.parseInt(required(name));
            } catch (NumberFormatException e) {
                throw new Fail(name + "格式不正确");
            }
        }

        /** The field as a number, or the default when absent or empty. */
        public int number(String name, int byDefault) {
            String value = param(name, null);
            return value == null ? byDefault : number(name);
        }

        /** The files sent under the part name (all names when null). */
        public List<Upload> files(String name) {
            if (name != null) {
                return uploads.getOrDefault(name, new ArrayList<>());
            }
            List<Upload> all = new ArrayList<>();
            uploads.values().forEach(all::addAll);
            return all;
        }

        /** The account signed in with the request's token; without one the request is refused. */
        public JsonObject account() {
            String token = param("token");
            Integer id = token == null ? null : backend.sessions.get(token);
            JsonObject account = id == null ? null : backend.find("accounts", id);
            if (account == null) {
                throw new Fail(401, "登录已失效，请重新登录");
            }
            return account;
        }

        /** "http://host:port" as the client reached this server. */
        public String origin() {
            return "http://" + exchange.getRequestHeaders().getFirst("Host");
        }

        private void parseQuery(String query) {
            if (query == null) {
                return;
            }
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (!pair.isEmpty()) {
                    field(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
        }

        private void field(String name, String value) {
            fields.put(name, value);
            repeated.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        private void parseMultipart(byte[] body, String boundary) {
            byte[] delimiter = ("--" + boundary.replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(body, delimiter, 0);
            while (start >= 0) {
                int headersStart = start + delimiter.length + 2;
                int next = indexOf(body, delimiter, headersStart);
                if (next < 0 || headersStart >= body.length) {
                    break;
                }
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
                String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
                String name = attribute(headers, "name");
                String fileName = attribute(headers, "filename");
                if (fileName == null) {
                    field(name, new String(content, StandardCharsets.UTF_8));
                } else {
                    uploads.computeIfAbsent(name, k -> new ArrayList<>()).add(new Upload(fileName, content));
                }
                start = next;
            }
        }

        private static String attribute(String headers, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] data, byte[] part, int from) {
            outer:
            for (int i = from; i <= data.length - part.length; i++) {
                for (int j = 0; j < part.length; j++) {
                    if (data[i + j] != part[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }
}
