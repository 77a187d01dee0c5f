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

    public synchronized BackendServer start(int port) throws IOException {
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
        Object answer;
        synchronized (this) {
            requests.add(new Recorded(path, headers, body));
            JsonObject params = body.isEmpty() || !body.startsWith("{") ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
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
                // IM (issue 5)
                case "/consultbrain/imApi/getSelfPatient":
                case "/consultbrain/imApi/getUserPersonLastId":
                case "/consultbrain/imApi/getAllChatHistoryMessageWithDirectionWithPersons":
                case "/file/uploadFileReturnKey":
                    answer = im(path, headers, params, body);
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

    // ---- IM (issue 5): the user's own person, chat messages per person (offline pull), uploaded files.
    private final Map<String, Long> persons = new HashMap<>(); // operatorNo -> own personId
    private final List<Map<String, Object>> chatMessages = new ArrayList<>(); // each with personId and id
    private final Map<String, String> files = new LinkedHashMap<>(); // file key -> multipart body
    private final Map<Long, Long> lastDelivered = new HashMap<>(); // personId -> last message id the user got
    private long nextMessageId = 1000;

    /** Opens a session with a given user token (the IM server stand-in knows each user by its token). */
    public synchronized String[] login(String operatorNo, String token) {
        if (!accounts.containsKey(operatorNo)) throw new IllegalArgumentException("no account " + operatorNo);
        Session session = new Session(operatorNo, newKey());
        sessions.put(token, session);
        return new String[] {token, session.sessionKey};
    }

    public synchronized void addPerson(String operatorNo, long personId) {
        persons.put(operatorNo, personId);
    }

    /**
     * A chat message of a person's consultation, kept on the server; delivered: the user's client
     * already got it (over XMPP), else it waits for the offline pull. Returns its message id.
     */
    public synchronized long addChatMessage(long personId, long fromId, long toId, long doctorId, String content,
            boolean delivered) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", ++nextMessageId);
        m.put("fromId", fromId);
        m.put("toId", toId);
        m.put("did", doctorId);
        m.put("type", 1);
        m.put("subType", 1);
        m.put("content", content);
        m.put("feature", "{\"did\":" + doctorId + ",\"pid\":" + personId + "}");
        m.put("created", System.currentTimeMillis());
        m.put("personId", personId);
        chatMessages.add(m);
        if (delivered) lastDelivered.put(personId, nextMessageId);
        return nextMessageId;
    }

    public synchronized Map<String, String> files() {
        return new LinkedHashMap<>(files);
    }

    private Session sessionOf(String sessionKey) {
        for (Session s : sessions.values()) {
            if (s.sessionKey.equals(sessionKey)) return s;
        }
        return null;
    }

    private Map<String, Object> im(String path, Map<String, String> headers, JsonObject params, String body) {
        if (path.equals("/file/uploadFileReturnKey")) {
            String key = newKey();
            files.put(key, body);
            return ok(key);
        }
        Session session = sessionOf(String.valueOf(headers.get("x-mobile-token")));
        if (session == null) return error("106", "Token missing");
        switch (path) {
            case "/consultbrain/imApi/getSelfPatient": {
                Long personId = persons.get(session.operatorNo);
                Map<String, Object> person = new LinkedHashMap<>();
                person.put("personId", personId == null ? 0 : personId);
                return ok(person);
            }
            case "/consultbrain/imApi/getUserPersonLastId": {
                return ok(lastDelivered.getOrDefault(params.get("personId").getAsLong(), 0L));
            }
            default: { // history after messageIds[0] of the persons, oldest first, up to limitSize
                long after = params.getAsJsonArray("messageIds").get(0).getAsLong();
                int limit = params.get("limitSize").getAsInt();
                List<Map<String, Object>> result = new ArrayList<>();
                for (com.google.gson.JsonElement p : params.getAsJsonArray("personIds")) {
                    long personId = p.getAsLong();
                    List<Map<String, Object>> list = new ArrayList<>();
                    for (Map<String, Object> m : chatMessages) {
                        if ((long) m.get("personId") == personId && (long) m.get("id") > after && list.size() < limit) {
                            list.add(m);
                        }
                    }
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("personId", personId);
                    item.put("chatMessageDOs", list);
                    result.add(item);
                }
                return ok(result);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18090;
        new BackendServer().start(port);
        System.out.println("backend stand-in on http://127.0.0.1:" + port + "/");
    }
}
