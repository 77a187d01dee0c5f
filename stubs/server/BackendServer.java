package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's backend API: a small HTTP server on 127.0.0.1 with in-memory state for
 * the paths the app's jobs call (remote config, session key and token). Every request is recorded
 * (path, headers, body). Run: {@code java server.BackendServer [port]} (default 18090, the port of
 * the manifest's API_HOST).
 */
public final class BackendServer {

    /** One request as it arrived. */
    public static final class Recorded {
        public final String path;
        public final Map<String, String> headers;
        public final String body;

        Recorded(String path, Map<String, String> headers, String body) {
            this.path = path;
            this.headers = headers;
            this.body = body;
        }
    }

    private static final class Session {
        final String operatorNo;
        String sessionKey;

        Session(String operatorNo, String sessionKey) {
            this.operatorNo = operatorNo;
            this.sessionKey = sessionKey;
        }
    }

    private final Gson gson = new Gson();
    private final Map<String, String> config = new LinkedHashMap<>();
    private int configVersion = 0;
    private final Map<String, String> accounts = new LinkedHashMap<>(); // operatorNo -> phone no
    private final Map<String, Session> sessions = new HashMap<>(); // token -> session
    private final List<Recorded> requests = new ArrayList<>();
    private HttpServer http;
    private int port;

    public synchronized BackendServer start(int port) throws IOException {
        this.port = port;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    /** Sets a config value; each change makes a new config version. */
    public synchronized void putConfig(String key, String value) {
        config.put(key, value);
        configVersion++;
    }

    public synchronized void addAccount(String operatorNo, String phoneNo) {
        accounts.put(operatorNo, phoneNo);
    }

    /** Opens a session for an account (what a login does): {token, sessionKey}. */
    public synchronized String[] login(String operatorNo) {
        if (!accounts.containsKey(operatorNo)) throw new IllegalArgumentException("no account " + operatorNo);
        Session session = new Session(operatorNo, newKey());
        String token = newKey();
        sessions.put(token, session);
        return new String[] {token, session.sessionKey};
    }

    /** The session key of this token runs out; the token can still refresh it. */
    public synchronized void expireSessionKey(String token) {
        sessions.get(token).sessionKey = newKey();
    }

    /** The session ends (logout elsewhere): its token and key are no longer known. */
    public synchronized void logout(String token) {
        sessions.remove(token);
    }

    public synchronized String sessionKeyOf(String token) {
        Session session = sessions.get(token);
        return session == null ? null : session.sessionKey;
    }

    public synchronized List<Recorded> requests() {
        return new ArrayList<>(requests);
    }

    private static String newKey() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String path = exchange.getRequestURI().getPath();
        Map<String, String> headers = new HashMap<>();
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), String.join(",", v)));
        if (path.startsWith(PLUGIN_FILE_PATH)) {
            servePluginFile(exchange, path, headers, body);
            return;
        }
        Object answer;
        synchronized (this) {
            requests.add(new Recorded(path, headers, body));
            JsonObject params = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            switch (path) {
                case "/mobile-config/mobile/config/queryConfigInfoList":
                    answer = queryConfig(params);
                    break;
                case "/cif-login/cif/loginService/refreshSessionKey":
                    answer = refreshSessionKey(params);
                    break;
                case "/cif-login/cif/user/manager/queryRelevanceUser":
                    answer = relevantUsers(headers.get("x-mobile-token"));
                    break;
                case "/optimus/pluginApi/getPluginInfoNoLogin":
                    answer = ok(pluginList());
                    break;
                default:
                    answer = null;
            }
        }
        byte[] out = (answer == null ? "{\"success\":false,\"errorMsg\":\"unknown path\"}" : gson.toJson(answer))
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, Object> ok(Object result) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", true);
        answer.put("result", result);
        return answer;
    }

    private static Map<String, Object> error(String code, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", false);
        answer.put("errorCode", code);
        answer.put("errorMsg", msg);
        return answer;
    }

    /** The client's version is current: an empty list; otherwise every value and the version. */
    private Map<String, Object> queryConfig(JsonObject params) {
        String version = String.valueOf(configVersion);
        List<Map<String, String>> list = new ArrayList<>();
        String clientVersion = params.has("version") ? params.get("version").getAsString() : "";
        if (!version.equals(clientVersion)) {
            for (Map.Entry<String, String> e : config.entrySet()) {
                Map<String, String> item = new LinkedHashMap<>();
                item.put("configKey", e.getKey());
                item.put("configValue", e.getValue());
                list.add(item);
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("version", version);
        result.put("list", list);
        return ok(result);
    }

    /** A known token of that operator gets a new session key; anything else is an invalid token. */
    private Map<String, Object> refreshSessionKey(JsonObject params) {
        String token = params.has("token") ? params.get("token").getAsString() : null;
        Session session = token == null ? null : sessions.get(token);
        String operatorNo = params.has("operatorNo") ? params.get("operatorNo").getAsString() : null;
        if (session == null || !session.operatorNo.equals(operatorNo)) {
            return error("INVALID_TOKEN", "invalid token");
        }
        session.sessionKey = newKey();
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("sessionKey", session.sessionKey);
        result.put("token", token);
        result.put("operatorNo", session.operatorNo);
        return ok(result);
    }

    /** The accounts on the same phone number as the session's; a session key not current is 106. */
    private Map<String, Object> relevantUsers(String sessionKey) {
        Session session = null;
        for (Session s : sessions.values()) {
            if (s.sessionKey.equals(sessionKey)) session = s;
        }
        if (session == null) return error("106", "Token missing");
        String phone = accounts.get(session.operatorNo);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, String> e : accounts.entrySet()) {
            if (e.getValue().equals(phone)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("operatorNo", e.getKey());
                item.put("phoneNo", e.getValue());
                item.put("isLast", e.getKey().equals(session.operatorNo));
                list.add(item);
            }
        }
        return ok(list);
    }

    // ---- React Native plugin bundles: the plugin list and the plugins' zip files ----

    private static final String PLUGIN_FILE_PATH = "/optimus/pluginFile/";

    private static final class Plugin {
        final String pluginId;
        final long version;
        final boolean unpack;
        final byte[] zip;
        final String md5;

        Plugin(String pluginId, long version, boolean unpack, byte[] zip) {
            this.pluginId = pluginId;
            this.version = version;
            this.unpack = unpack;
            this.zip = zip;
            this.md5 = md5Hex(zip);
        }

        String fileName() {
            return pluginId + "/" + version + "/" + pluginId + ".zip";
        }
    }

    private final Map<String, Plugin> plugins = new LinkedHashMap<>(); // pluginId -> newest published

    /** Publishes a version of a plugin (its zip); the plugin list offers it and its file is served. */
    public synchronized void publishPlugin(String pluginId, long version, boolean unpack, byte[] zip) {
        plugins.put(pluginId, new Plugin(pluginId, version, unpack, zip));
    }

    /** Every plugin's newest version, where to fetch it and its md5; any app version may take it. */
    private List<Map<String, Object>> pluginList() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Plugin p : plugins.values()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("pluginId", p.pluginId);
            item.put("pluginFile", "http://127.0.0.1:" + port + PLUGIN_FILE_PATH + p.fileName());
            item.put("pluginFileMD5", p.md5);
            item.put("unpack", p.unpack);
            item.put("minAppVersion", 0);
            item.put("maxAppVersion", 0);
            item.put("pluginVersion", p.version);
            list.add(item);
        }
        return list;
    }

    private void servePluginFile(HttpExchange exchange, String path, Map<String, String> headers, String body)
            throws IOException {
        byte[] file = null;
        synchronized (this) {
            requests.add(new Recorded(path, headers, body));
            String name = path.substring(PLUGIN_FILE_PATH.length());
            for (Plugin p : plugins.values()) {
                if (p.fileName().equals(name)) file = p.zip;
            }
        }
        if (file == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/zip");
        exchange.sendResponseHeaders(200, file.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(file);
        }
    }

    private static String md5Hex(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18090;
        new BackendServer().start(port);
        System.out.println("backend stand-in on http://127.0.0.1:" + port + "/");
    }
}
