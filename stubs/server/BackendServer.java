/*
 * Answers the app's HTTP calls from in-memory maps, all read and changed under this server's own
 * lock, which the test-side public methods (accounts, sessions, config, consults, orders, pages,
 * files) also hold while they seed or inspect that state. handle reads the body and tries, in this
 * order, a published page, a stored file and a plugin zip. Any other request is recorded and
 * routed by path: first a fixed switch, then a chain of area handlers (login and home, video
 * consult, short videos, mall pay, wearables, card pay). Each area handler gives null for paths it
 * does not own, and a null from all of them answers 404. Most handlers find the caller by matching
 * the x-mobile-token header against current session keys and answer error 106 when none matches.
 * An async call stores its answer under a fresh key, and getLoginResult or async-call/store/result
 * removes that entry, so each answer can be fetched once. Call start before any request:
 * pluginList builds its URLs from the port start was given.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import javax.imageio.ImageIO;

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
    private volatile HttpServer http;
    private int port;

    public synchronized BackendServer start(int port) throws IOException {
        this.port = port;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    /** Not synchronized: a request still waiting for the server's lock must finish for stop to return. */
    public void stop() {
        HttpServer running = http;
        http = null;
        if (running != null) running.stop(0);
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

    // --- web pages: HTML pages at the H5 host, as the app's web pages load them ---
    private final Map<String, String> pages = new LinkedHashMap<>(); // path -> HTML

    /** Publishes an HTML page at this path (e.g. "/h5/bridge.html"). */
    public synchronized void putPage(String path, String html) {
        pages.put(path, html);
    }

    /** Serves a published page; false when there is none at this path. */
    private boolean servePage(HttpExchange exchange, String path) throws IOException {
        String html;
        synchronized (this) {
            html = pages.get(path);
            if (html == null) return false;
            requests.add(new Recorded(path, new HashMap<>(), ""));
        }
        byte[] out = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
        return true;
    }
    // --- end web pages ---

    private static String newKey() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] raw = exchange.getRequestBody().readAllBytes();
        String body = new String(raw, StandardCharsets.UTF_8);
        String path = exchange.getRequestURI().getPath();
        if (servePage(exchange, path)) return;
        if (serveStoredFile(exchange, path)) return;
        Map<String, String> headers = new HashMap<>();
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), String.join(",", v)));
        if (path.startsWith(PLUGIN_FILE_PATH)) {
            servePluginFile(exchange, path, headers, body);
            return;
        }
        Object answer;
        synchronized (this) {
            lastRawBody = raw; // media: the upload's bytes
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
                case "/optimus/pluginApi/getPluginInfoNoLogin":
                    answer = ok(pluginList());
                    break;
                // IM
                case "/consultbrain/imApi/getSelfPatient":
                case "/consultbrain/imApi/getUserPersonLastId":
                case "/consultbrain/imApi/getAllChatHistoryMessageWithDirectionWithPersons":
                case "/file/uploadFileReturnKey":
                    answer = im(path, headers, params, body);
                    break;
                default:
                    answer = loginHome(path, params, headers.get("x-mobile-token"));
                    if (answer == null) answer = videoConsult(path, params, headers.get("x-mobile-token"));
                    if (answer == null) answer = shortVideos(path, params, headers.get("x-mobile-token"));
                    if (answer == null) answer = mallPay(path, params);
                    if (answer == null) answer = watch(path, params, headers.get("x-mobile-token"));
                    if (answer == null) answer = cardPay(path, params);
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

    // ---- start, login and home: graph captcha, SMS codes, SMS / messenger login, phone
    // binding, account switch, the patient, devices, message boxes and the version check ----

    private final Random random = new Random();
    private final Map<String, String> graphCaptchas = new HashMap<>(); // captcha key -> code
    private final Map<String, String[]> smsCodes = new HashMap<>(); // seq no -> {phone, code}
    private final Map<String, String> weChatCodes = new HashMap<>(); // messenger auth code -> open id
    private final Map<String, String> weChatBound = new HashMap<>(); // open id -> operator no
    private final Map<String, String> weChatSessions = new HashMap<>(); // wxEncSession -> open id
    private final Map<String, Object> asyncResults = new HashMap<>(); // async key -> login answer
    private final Map<String, String> patients = new HashMap<>(); // operator no -> patient id
    private final Map<String, List<Map<String, Object>>> devices = new HashMap<>(); // patient id -> devices
    private final Map<String, Map<String, Integer>> unread = new HashMap<>(); // operator no -> box -> unread
    private final Map<String, List<Map<String, Object>>> familyGroups = new HashMap<>(); // operator no -> groups
    private Map<String, Object> latestVersion; // null: no version published

    /** The code drawn in a graph captcha (what the user reads off the image). */
    public synchronized String graphCaptchaCode(String key) {
        return graphCaptchas.get(key);
    }

    /** The SMS code last sent to a phone number (what the user reads off the message). */
    public synchronized String smsCodeFor(String phone) {
        String code = null;
        for (String[] sent : smsCodes.values()) {
            if (sent[0].equals(phone)) code = sent[1];
        }
        return code;
    }

    /** The messenger app authorised this user: its next auth code for the app is [code]. */
    public synchronized void weChatAuthorise(String code, String openId) {
        weChatCodes.put(code, openId);
    }

    /** A messenger user already bound to an account. */
    public synchronized void weChatBind(String openId, String operatorNo) {
        weChatBound.put(openId, operatorNo);
    }

    /** The session a messenger login of an unbound user opens (what binding a phone then names). */
    public synchronized String weChatSessionFor(String openId) {
        String wxEncSession = newKey();
        weChatSessions.put(wxEncSession, openId);
        return wxEncSession;
    }

    public synchronized String weChatBoundTo(String openId) {
        return weChatBound.get(openId);
    }

    /** The account on a phone number, or null. */
    public synchronized String accountOf(String phone) {
        for (Map.Entry<String, String> e : accounts.entrySet()) {
            if (e.getValue().equals(phone)) return e.getKey();
        }
        return null;
    }

    public synchronized String operatorOfToken(String token) {
        Session session = sessions.get(token);
        return session == null ? null : session.operatorNo;
    }

    public synchronized void addPatient(String operatorNo, String patientId) {
        patients.put(operatorNo, patientId);
    }

    public synchronized void addDevice(String patientId, String deviceSn) {
        Map<String, Object> device = new LinkedHashMap<>();
        device.put("deviceSn", deviceSn);
        device.put("busiType", "smart_watch");
        device.put("bindStatus", "1");
        device.put("bindTime", String.valueOf(System.currentTimeMillis()));
        devices.computeIfAbsent(patientId, k -> new ArrayList<>()).add(device);
    }

    /** A new message in one of the operator's message boxes (e.g. FAMILY_DOCTOR). */
    public synchronized void addMessage(String operatorNo, String bizKey) {
        unread.computeIfAbsent(operatorNo, k -> new LinkedHashMap<>()).merge(bizKey, 1, Integer::sum);
    }

    public synchronized void addFamilyGroup(String operatorNo, String groupName, int personCount, String doctor) {
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("groupName", groupName);
        group.put("personCount", personCount);
        Map<String, Object> right = new LinkedHashMap<>();
        right.put("group", group);
        right.put("doctor", Map.of("name", doctor));
        familyGroups.computeIfAbsent(operatorNo, k -> new ArrayList<>()).add(right);
    }

    /** Publishes an app version (build number); isOptional "0" forced, "1" optional, "2" silent. */
    public synchronized void publishVersion(int buildNumber, String desc, String url, String isOptional) {
        latestVersion = new LinkedHashMap<>();
        latestVersion.put("appVersion", String.valueOf(buildNumber));
        latestVersion.put("versionDesc", desc);
        latestVersion.put("url", url);
        latestVersion.put("isOptional", isOptional);
    }

    private Session sessionOfKey(String sessionKey) {
        for (Session s : sessions.values()) {
            if (s.sessionKey.equals(sessionKey)) return s;
        }
        return null;
    }

    private static String str(JsonObject params, String name) {
        return params.has(name) && !params.get(name).isJsonNull() ? params.get(name).getAsString() : null;
    }

    /** A new session for the account: {token, sessionKey, operatorNo}. */
    private Map<String, Object> loginAnswer(String operatorNo) {
        String[] ts = login(operatorNo);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("token", ts[0]);
        result.put("sessionKey", ts[1]);
        result.put("operatorNo", operatorNo);
        return result;
    }

    private String accountFor(String phone) {
        String operatorNo = accountOf(phone);
        if (operatorNo == null) {
            operatorNo = String.valueOf(20000 + accounts.size());
            accounts.put(operatorNo, phone);
        }
        return operatorNo;
    }

    /** Checks and uses up an SMS code. */
    private boolean takeSmsCode(String phone, String code, String seqNo) {
        String[] sent = seqNo == null ? null : smsCodes.get(seqNo);
        if (sent == null || !sent[0].equals(phone) || !sent[1].equals(code)) return false;
        smsCodes.remove(seqNo);
        return true;
    }

    private Map<String, Object> sendSmsCode(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) return error("PARAM_ERROR", "手机号格式不正确");
        String seqNo = newKey();
        smsCodes.put(seqNo, new String[] {phone, String.format("%06d", random.nextInt(1_000_000))});
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("verificationSeqNo", seqNo);
        result.put("verificationCode", "");
        return ok(result);
    }

    /** An async login call answers with a key; its answer is fetched with getLoginResult. */
    private Map<String, Object> async(Object answer) {
        String key = newKey();
        asyncResults.put(key, answer);
        return ok(key);
    }

    private Object loginHome(String path, JsonObject params, String sessionKey) {
        switch (path) {
            case "/cif-login/cif/loginService/getGraphCaptcha": {
                String key = newKey();
                String code = String.format("%04d", random.nextInt(10_000));
                graphCaptchas.put(key, code);
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("graphCaptcha", drawCaptcha(code));
                result.put("graphCaptchaKey", key);
                return ok(result);
            }
            case "/cif-login/cif/loginService/v2/sendVerificationCode": {
                String key = str(params, "graphCaptchaKey");
                String code = key == null ? null : graphCaptchas.get(key);
                if (code == null || !code.equals(str(params, "graphCaptcha"))) {
                    return error("CAPTCHA_ERROR", "图形验证码错误");
                }
                graphCaptchas.remove(key);
                return sendSmsCode(str(params, "mobileNo"));
            }
            case "/cif-login/cif/loginService/sendVerificationCode":
                return sendSmsCode(str(params, "mobileNo"));
            case "/cif-login/cif/loginService/v2/smsLogin": {
                String phone = str(params, "mobileNo");
                if (!takeSmsCode(phone, str(params, "verificationCode"), str(params, "verificationSeqNo"))) {
                    return error("SMS_CODE_ERROR", "验证码错误，请重新输入");
                }
                return ok(loginAnswer(accountFor(phone)));
            }
            case "/cif-login/cif/async/loginService/getWeChatAuthLogin": {
                String openId = weChatCodes.remove(str(params, "wxCode"));
                if (openId == null) return async(error("WX_CODE_ERROR", "授权失败"));
                String operatorNo = weChatBound.get(openId);
                if (operatorNo != null) return async(ok(loginAnswer(operatorNo)));
                String wxEncSession = newKey();
                weChatSessions.put(wxEncSession, openId);
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("wxEncSession", wxEncSession);
                return async(ok(result));
            }
            case "/cif-login/cif/async/loginService/v2/weChatAuthLogin": {
                String phone = str(params, "mobileNo");
                String openId = weChatSessions.get(str(params, "wxEncSession"));
                if (openId == null) return async(error("WX_SESSION_ERROR", "授权已失效"));
                if (!takeSmsCode(phone, str(params, "verificationCode"), str(params, "verificationSeqNo"))) {
                    return async(error("SMS_CODE_ERROR", "验证码错误，请重新输入"));
                }
                String operatorNo = accountFor(phone);
                weChatBound.put(openId, operatorNo);
                weChatSessions.remove(str(params, "wxEncSession"));
                return async(ok(loginAnswer(operatorNo)));
            }
            case "/cif-login/cif/async/loginService/getLoginResult": {
                Object answer = asyncResults.remove(str(params, "asyncKey"));
                return answer == null ? error("ASYNC_KEY_ERROR", "no such key") : answer;
            }
            case "/cif-login/cif/user/manager/v2/appSwitchoverUserLogin": {
                Session session = sessionOfKey(sessionKey);
                if (session == null) return error("106", "Token missing");
                String target = str(params, "targetUserId");
                if (target == null || !accounts.containsKey(target)
                        || !accounts.get(target).equals(accounts.get(session.operatorNo))) {
                    return error("SWITCH_ERROR", "无法切换到该账号");
                }
                return ok(loginAnswer(target));
            }
            case "/consultbrain/myPrivateDoctorApi/getSelfInheritedRightsWithOutLogin": {
                List<Map<String, Object>> list = new ArrayList<>();
                if (params.has("userIds")) {
                    params.getAsJsonArray("userIds").forEach(id -> {
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("userId", id.getAsString());
                        item.put("familyList", familyGroups.getOrDefault(id.getAsString(), new ArrayList<>()));
                        list.add(item);
                    });
                }
                return ok(list);
            }
            case "/cif-product/product/v2/relationship/client/queryRealSelf": {
                Session session = sessionOfKey(sessionKey);
                if (session == null) return error("106", "Token missing");
                String patientId = patients.computeIfAbsent(session.operatorNo, k -> "P" + k);
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("patientId", patientId);
                result.put("healthBase", new LinkedHashMap<>());
                result.put("stepsTotal", "0");
                return ok(result);
            }
            case "/iot-device/app/device/regular/getList": {
                if (sessionOfKey(sessionKey) == null) return error("106", "Token missing");
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("pageNum", 1);
                result.put("list", devices.getOrDefault(str(params, "pid"), new ArrayList<>()));
                return ok(result);
            }
            case "/consultbrain/msgBoxApi/getMsgBoxInfo": {
                Session session = sessionOfKey(sessionKey);
                if (session == null) return error("106", "Token missing");
                List<Map<String, Object>> list = new ArrayList<>();
                unread.getOrDefault(session.operatorNo, new LinkedHashMap<>()).forEach((bizKey, count) -> {
                    Map<String, Object> box = new LinkedHashMap<>();
                    box.put("unreadMessageCount", count);
                    box.put("bannerMetaInfo", Map.of("bizKey", bizKey));
                    list.add(box);
                });
                return ok(list);
            }
            case "/mobile-config/mobile/config/mobileVersionCheck": {
                String appVersion = str(params, "appVersion");
                boolean newer = latestVersion != null && appVersion != null
                        && Integer.parseInt((String) latestVersion.get("appVersion")) > Integer.parseInt(appVersion);
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("success", true);
                answer.put("result", newer ? latestVersion : null);
                return answer;
            }
            default:
                return null;
        }
    }

    // ---- video consultation: consults a patient submits, a doctor accepts (by a test),
    // the room the call joins, the picture keys sent during the call, hang-up and cancel.
    public static final class Consult {
        public final String no;
        public final String orderId;
        public final String doctorId;
        public final String patientId;
        public final String uuid = newKey();
        public String doctorName;
        public boolean accepted;
        public String status = "WAITING";
        public String endMessage;
        public Integer endReason;
        public final List<String> ossKeys = new ArrayList<>();

        Consult(String no, String orderId, String doctorId, String patientId) {
            this.no = no;
            this.orderId = orderId;
            this.doctorId = doctorId;
            this.patientId = patientId;
        }
    }

    private final Map<String, Consult> consults = new LinkedHashMap<>(); // consult no -> consult
    private final Map<String, String> waitingConsult = new HashMap<>(); // session key -> consult no
    private final int videoSdkAppId = 1400000001;

    /** The doctor accepts the consult: the next pull answers with the doctor's card. */
    public synchronized void acceptConsult(String consultNo, String doctorName) {
        Consult consult = consults.get(consultNo);
        if (consult == null) throw new IllegalArgumentException("no consult " + consultNo);
        consult.doctorName = doctorName;
        consult.accepted = true;
        consult.status = "ACCEPTED";
    }

    public synchronized Consult consult(String consultNo) {
        return consults.get(consultNo);
    }

    public synchronized List<Consult> consults() {
        return new ArrayList<>(consults.values());
    }

    private Object videoConsult(String path, JsonObject params, String sessionKey) {
        switch (path) {
            case "/ump-consult/diagnosis/submit": {
                String orderId = str(params, "consultOrderId");
                if (orderId == null || orderId.isEmpty()) return error("400", "问诊单不存在");
                String no = "UMP" + (consults.size() + 1001);
                Consult consult = new Consult(no, orderId, str(params, "doctorId"), "P" + orderId);
                consults.put(no, consult);
                if (sessionKey != null) waitingConsult.put(sessionKey, no);
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("diagnosisId", no);
                result.put("diagnosisNo", no);
                result.put("intervalTime", 200);
                return ok(result);
            }
            case "/ump-consult/diagnosis/pullEnterRoom": {
                String no = sessionKey == null ? null : waitingConsult.get(sessionKey);
                Consult consult = no == null ? null : consults.get(no);
                if (consult == null || !consult.accepted) return ok(null);
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("no", consult.no);
                result.put("uuid", consult.uuid);
                result.put("patientId", consult.patientId);
                result.put("doctorId", consult.doctorId);
                result.put("doctorName", consult.doctorName);
                result.put("doctorJobTitle", "主治医师");
                result.put("doctorWorkYears", "10年");
                return ok(result);
            }
            case "/ump-consult/diagnosis/queryRoom": {
                Consult consult = consults.get(str(params, "diagnosisId"));
                if (consult == null || !consult.accepted || !consult.uuid.equals(str(params, "uuid"))
                        || !consult.patientId.equals(str(params, "userId"))) {
                    return error("404", "房间不存在");
                }
                consult.status = "IN_ROOM";
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("roomId", String.valueOf(100000 + consults.size()));
                result.put("sdkappid", String.valueOf(videoSdkAppId));
                result.put("userId", consult.patientId);
                result.put("userToken", newKey());
                result.put("streamId", "stream_" + consult.no);
                result.put("consultId", consult.no);
                result.put("consultType", "VIDEO");
                return ok(result);
            }
            case "/ump-consult/diagnosis/uploadFiles": {
                Consult consult = consults.get(str(params, "diagnosisId"));
                if (consult == null || !params.has("ossKeys")) return error("404", "问诊单不存在");
                params.getAsJsonArray("ossKeys").forEach(k -> consult.ossKeys.add(k.getAsString()));
                return ok(true);
            }
            case "/ump-consult/diagnosis/handUp": {
                Consult consult = consults.get(str(params, "diagnosisId"));
                if (consult == null) return error("404", "问诊单不存在");
                consult.status = "ENDED";
                consult.endMessage = str(params, "msg");
                consult.endReason = params.has("status") ? params.get("status").getAsInt() : null;
                return ok(true);
            }
            case "/ump-consult/diagnosis/cancel": {
                Consult consult = consults.get(str(params, "diagnosisId"));
                if (consult == null) return error("404", "问诊单不存在");
                consult.status = "CANCELLED";
                return ok(true);
            }
            default:
                return null;
        }
    }

    // ---- short videos: the published videos per classify, which of them each user was
    // already recommended, the users who like each video, play and share counts, and the user actions
    // (click, play, share, thumbUp ...) the list reports.
    public static final class Video {
        public final String mediaId;
        public final String classify;
        public final String title;
        public final String mediaUrl;
        public int playTimes;
        public int shareTimes;
        public final java.util.Set<String> likedBy = new java.util.LinkedHashSet<>();

        Video(String mediaId, String classify, String title, String mediaUrl) {
            this.mediaId = mediaId;
            this.classify = classify;
            this.title = title;
            this.mediaUrl = mediaUrl;
        }
    }

    private final Map<String, Video> videos = new LinkedHashMap<>(); // mediaId -> video
    private final Map<String, java.util.Set<String>> recommended = new HashMap<>(); // user -> mediaIds sent
    private final List<String> userActions = new ArrayList<>(); // "eventAction:mediaId"
    private static final int RECOMMEND_PAGE = 10;

    /** Publishes a video under a classify (the list's tag, e.g. 推荐). */
    public synchronized void publishVideo(String mediaId, String classify, String title, String mediaUrl) {
        videos.put(mediaId, new Video(mediaId, classify, title, mediaUrl));
    }

    public synchronized Video video(String mediaId) {
        return videos.get(mediaId);
    }

    public synchronized List<String> userActions() {
        return new ArrayList<>(userActions);
    }

    private Map<String, Object> videoBean(Video v) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", v.mediaId);
        bean.put("classify", v.classify);
        bean.put("mediaType", "VIDEO");
        bean.put("title", v.title);
        bean.put("mediaId", v.mediaId);
        bean.put("txVid", v.mediaId);
        bean.put("mediaUrl", v.mediaUrl);
        bean.put("playTimes", v.playTimes);
        bean.put("thumbUpTimes", v.likedBy.size());
        return bean;
    }

    private Object shortVideos(String path, JsonObject params, String sessionKey) {
        Session session = sessionKey == null ? null : sessionOf(sessionKey);
        switch (path) {
            case "/dataapi/media/recommend": { // the next videos of the classify this user has not been sent
                JsonObject request = params.getAsJsonObject("requestParam");
                String classify = request == null ? null : str(request, "classify");
                String user = request == null ? "" : String.valueOf(str(request, "userId"));
                java.util.Set<String> sent = recommended.computeIfAbsent(user, k -> new java.util.HashSet<>());
                List<Map<String, Object>> page = new ArrayList<>();
                for (Video v : videos.values()) {
                    if (page.size() < RECOMMEND_PAGE && v.classify.equals(classify) && sent.add(v.mediaId)) {
                        page.add(videoBean(v));
                    }
                }
                return ok(page);
            }
            case "/dataapi/route": { // path /media/info: the video's share and like counts
                JsonObject request = params.getAsJsonObject("requestParam");
                Video v = request == null ? null : videos.get(str(request, "media_id"));
                List<Map<String, Object>> info = new ArrayList<>();
                if (v != null) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("share_times", v.shareTimes);
                    m.put("thumb_up_times", v.likedBy.size());
                    info.add(m);
                }
                return ok(info);
            }
            case "/video-center/video/like":
            case "/video-center/video/dislike":
            case "/video-center/video/queryLikeInfo": {
                if (session == null) return error("106", "Token missing");
                Video v = videos.get(str(params, "videoId"));
                if (v == null) return error("404", "视频不存在");
                if (path.endsWith("/like")) v.likedBy.add(session.operatorNo);
                else if (path.endsWith("/dislike")) v.likedBy.remove(session.operatorNo);
                else return ok(v.likedBy.contains(session.operatorNo));
                return ok(true);
            }
            case "/video-center/video/plusTimes": {
                Video v = videos.get(str(params, "videoId"));
                if (v == null) return error("404", "视频不存在");
                v.playTimes++;
                return ok(true);
            }
            case "/data-event/event/sendUserAction": {
                String action = str(params, "eventAction");
                if (params.has("bizId")) params.getAsJsonArray("bizId").forEach(id -> userActions.add(action + ":" + id.getAsString()));
                if ("share".equals(action) && params.has("bizId")) {
                    params.getAsJsonArray("bizId").forEach(id -> { Video v = videos.get(id.getAsString()); if (v != null) v.shareTimes++; });
                }
                return ok(true);
            }
            default:
                return null;
        }
    }

    // ---- payments: the cashier's pay tools, orders and their pay state. An order is never
    // SUCCESS unless a test pays it (payOrder); paying only starts it (PAYING).
    public static final class MallOrder {
        public final String mallBusinessNo;
        public String status = "WAITFORPAY";
        public String channel;
        public String prepayId;
        public String payToken;
        MallOrder(String no) { this.mallBusinessNo = no; }
    }

    private final Map<String, MallOrder> mallOrders = new LinkedHashMap<>(); // mallBusinessNo -> order
    private final List<Map<String, Object>> payTools = new ArrayList<>();

    /** A pay tool the cashier lists (channel as in PaymentActivity: WXPAY, ALIPAY, LAKALA_ALIPAY, ...). */
    public synchronized void addPayTool(String payChannel, String channelName) {
        Map<String, Object> tool = new LinkedHashMap<>();
        tool.put("payChannel", payChannel);
        tool.put("payChannelId", String.valueOf(payTools.size() + 1));
        tool.put("channelName", channelName);
        tool.put("channelPicUrl", "");
        tool.put("channelDesc", "");
        tool.put("payAmtLimit", "");
        payTools.add(tool);
    }

    /** The payer's side of a paid order (tests only). */
    public synchronized void payOrder(String mallBusinessNo) {
        mallOrders.computeIfAbsent(mallBusinessNo, MallOrder::new).status = "SUCCESS";
    }

    public synchronized void closeOrder(String mallBusinessNo) {
        mallOrders.computeIfAbsent(mallBusinessNo, MallOrder::new).status = "CLOSE";
    }

    public synchronized MallOrder mallOrder(String mallBusinessNo) {
        return mallOrders.get(mallBusinessNo);
    }

    private Object mallPay(String path, JsonObject params) {
        switch (path) {
            case "/mall-trade-product/order/queryPayTools": {
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("payToolsResDTOS", new ArrayList<>(payTools));
                return ok(result);
            }
            case "/mall-trade-product/order/mallOrderPayAsync": {
                // an async call (header asyncType 1): the key now, the answer from async-call/store/result
                String no = str(params, "mallBusinessNo");
                if (no == null || no.isEmpty()) return async(error("400", "订单号为空"));
                MallOrder order = mallOrders.computeIfAbsent(no, MallOrder::new);
                if ("SUCCESS".equals(order.status) || "CLOSE".equals(order.status)) return async(error("409", "订单状态不可支付"));
                order.status = "PAYING";
                // the pay type (PaymentActivity's payType) comes as tradeType; what it needs is answered
                order.channel = str(params, "tradeType");
                Map<String, Object> result = new LinkedHashMap<>();
                if ("WXPAY".equals(order.channel)) {
                    order.prepayId = "wx" + newKey();
                    result.put("wxMchId", "1900000109");
                    result.put("prepayId", order.prepayId);
                    result.put("pkg", "Sign=WXPay");
                    result.put("nonceStr", newKey());
                    result.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                    result.put("paySign", newKey());
                } else if ("ALIPAY".equals(order.channel)) {
                    // the wallet SDK's order string
                    result.put("paymentUrl", "out_trade_no=" + no + "&trade_no=" + newKey());
                } else if ("LAKALA_ALIPAY".equals(order.channel)) {
                    // no pay URL: the token pay, what PaymaxSDK.payWithAliToken reads, its token known to aliQrPay
                    order.payToken = newKey();
                    result.put("token", "{\"tradeType\":\"ALIPAYAPP\",\"token\":\"" + order.payToken + "\"}");
                }
                return async(ok(result));
            }
            case "/async-call/store/result": {
                Object answer = asyncResults.remove(str(params, "asyncKey"));
                return answer == null ? error("ASYNC_KEY_ERROR", "no such key") : answer;
            }
            case "/mall-trade-product/query/queryOrderStatus": {
                String no = str(params, "mallBusinessNo");
                MallOrder order = no == null ? null : mallOrders.get(no);
                if (order == null) return error("404", "订单不存在");
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("mallBusinessNo", order.mallBusinessNo);
                result.put("orderStatus", order.status);
                result.put("callBackUrl", "");
                result.put("payAmt", 0);
                return ok(result);
            }
            default:
                return null;
        }
    }

    // ---- card pay: the pay SDK's services (config.ApiConfig: /cardpay/<service>.do, a flat
    // JSON answer with code "MHC00000" on success and message). An order is known by its token (the
    // merchant's side: addCardPayOrder, tests only), a card number by its bank (addBankCard). The SMS
    // code of a card bind is made by BindQuickCrdSendSms and checked by BindQuickCrdPayBySdk, which
    // takes no money: a right code is answered unpaid too (billing stays unpaid). aliQrPay: the wallet
    // order of a token the cashier's LAKALA_ALIPAY pay got from mallOrderPayAsync.
    public static final class CardPayOrder {
        public final String merchantName;
        public String smsCode;
        public String cardNo;
        CardPayOrder(String merchantName) { this.merchantName = merchantName; }
    }

    private final Map<String, CardPayOrder> cardPayOrders = new LinkedHashMap<>(); // token -> order
    private final Map<String, String[]> bankCards = new LinkedHashMap<>(); // card no -> {bank no, bank name, card type}

    /** A merchant's order for card pay; its token (what the charge's credential carries). */
    public synchronized String addCardPayOrder(String merchantName) {
        String token = newKey();
        cardPayOrders.put(token, new CardPayOrder(merchantName));
        return token;
    }

    /** A card the bank side knows (type "0" debit, "1" credit). */
    public synchronized void addBankCard(String cardNo, String bankNo, String bankName, String cardType) {
        bankCards.put(cardNo, new String[] {bankNo, bankName, cardType});
    }

    private static Map<String, Object> cardPayAnswer(String code, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("message", message);
        return answer;
    }

    private Object cardPay(String path, JsonObject params) {
        if (!path.startsWith("/cardpay/") || !path.endsWith(".do")) return null;
        String service = path.substring("/cardpay/".length(), path.length() - ".do".length());
        if (service.equals("aliQrPay")) {
            String token = str(params, "token");
            for (MallOrder order : mallOrders.values()) {
                if (token != null && token.equals(order.payToken) && "PAYING".equals(order.status)) {
                    Map<String, Object> answer = new LinkedHashMap<>();
                    answer.put("returnCode", "000000");
                    answer.put("payInfo", Base64.getEncoder().encodeToString(
                            ("alipays://platformapi/startapp?appId=20000067&orderNo=" + order.mallBusinessNo).getBytes(StandardCharsets.UTF_8)));
                    return answer;
                }
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("returnCode", "100001");
            answer.put("returnMessage", "订单不存在或不在支付中");
            return answer;
        }
        CardPayOrder order = cardPayOrders.get(str(params, "token"));
        if (order == null) return cardPayAnswer("MHC10001", "订单不存在或已失效");
        Map<String, Object> answer = cardPayAnswer("MHC00000", "成功");
        switch (service) {
            case "QryMercInfo":
                answer.put("mercCnm", order.merchantName);
                return answer;
            case "GetPaySysUserNo":
                // no pay-system user has bound a card for this merchant user yet
                answer.put("isExist", "0");
                answer.put("userNo", "");
                answer.put("loginChk", "1");
                return answer;
            case "QryCrdInfo": {
                String cardNo = str(params, "crdNo");
                String[] card = cardNo == null ? null : bankCards.get(cardNo);
                if (card == null) {
                    answer.put("isSupport", "0");
                    return answer;
                }
                order.cardNo = cardNo;
                answer.put("isSupport", "1");
                answer.put("bnkNo", card[0]);
                answer.put("bnkName", card[1]);
                answer.put("crdTyp", card[2]);
                answer.put("crdNoLast", cardNo.substring(cardNo.length() - 4));
                return answer;
            }
            case "GetProtocolTemplateName":
                answer.put("lklProtocolName", "快捷支付服务协议");
                answer.put("lklProtocolPage", "quickpay.html");
                answer.put("bankProtocolName", "");
                answer.put("bankProtocolPage", "");
                return answer;
            case "BindQuickCrdSendSms":
                order.smsCode = String.format("%06d", random.nextInt(1_000_000));
                return answer;
            case "BindQuickCrdPayBySdk": {
                if (order.smsCode == null) return cardPayAnswer("MHC10011", "请先获取短信验证码");
                if (!order.smsCode.equals(str(params, "msgCode"))) return cardPayAnswer("MHC10012", "短信验证码错误");
                return cardPayAnswer("MHC20001", "支付未完成");
            }
            default:
                return null;
        }
    }

    /** The code as a PNG (digits of filled blocks, 3x5 each), Base64. */
    private static String drawCaptcha(String code) {
        String[] font = {"111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
            "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};
        int cell = 4;
        BufferedImage image = new BufferedImage(code.length() * 4 * cell + cell, 7 * cell, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) image.setRGB(x, y, 0xFFFFFF);
        }
        for (int i = 0; i < code.length(); i++) {
            String glyph = font[code.charAt(i) - '0'];
            for (int p = 0; p < 15; p++) {
                if (glyph.charAt(p) != '1') continue;
                int x0 = cell + (i * 4 + p % 3) * cell, y0 = cell + (p / 3) * cell;
                for (int x = x0; x < x0 + cell; x++) {
                    for (int y = y0; y < y0 + cell; y++) image.setRGB(x, y, 0x2F7BEE);
                }
            }
        }
        try {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return Base64.getEncoder().encodeToString(png.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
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

    // ---- IM: the user's own person, chat messages per person (offline pull), uploaded files.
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
            storeUpload(key, headers, body); // media: the file part, to serve it back by key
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

    // --- wearables: unbind, the patient's height/weight and step target, record uploads ---
    private final Map<String, Map<String, String>> healthBases = new HashMap<>(); // patient id -> height, weight
    private final Map<String, String> stepTargets = new HashMap<>(); // patient id -> steps
    private final Map<String, List<JsonObject>> watchRecords = new HashMap<>(); // "operator/kind" -> records

    public synchronized void setHealthBase(String patientId, String height, String weight) {
        healthBases.put(patientId, Map.of("height", height, "weight", weight));
    }

    public synchronized void setStepTarget(String patientId, String steps) {
        stepTargets.put(patientId, steps);
    }

    public synchronized List<Map<String, Object>> devicesOf(String patientId) {
        return new ArrayList<>(devices.getOrDefault(patientId, new ArrayList<>()));
    }

    /** The records an operator uploaded of one kind (step, oxyhemoglobin, hypertensionHealth, heartRate, sleep). */
    public synchronized List<JsonObject> records(String operatorNo, String kind) {
        return new ArrayList<>(watchRecords.getOrDefault(operatorNo + "/" + kind, new ArrayList<>()));
    }

    private Object watch(String path, JsonObject params, String sessionKey) {
        String batch = "/stjk-healthcare/";
        if (!path.startsWith(batch) && !path.equals("/iot-device/app/device/regular/unbind")
                && !path.equals("/iot-device/app/device/regular/isBind")) return null;
        Session session = sessionOfKey(sessionKey);
        if (session == null) return error("106", "Token missing");
        if (path.startsWith(batch) && path.endsWith("/batchAdd")) {
            List<JsonObject> list = watchRecords.computeIfAbsent(
                    session.operatorNo + "/" + path.substring(batch.length(), path.length() - "/batchAdd".length()),
                    k -> new ArrayList<>());
            params.getAsJsonArray("list").forEach(r -> list.add(r.getAsJsonObject()));
            return ok(true);
        }
        switch (path) {
            case "/iot-device/app/device/regular/unbind": {
                List<Map<String, Object>> own = devices.getOrDefault(patients.get(session.operatorNo), new ArrayList<>());
                String sn = str(params, "deviceSn");
                return ok(own.removeIf(d -> String.valueOf(d.get("deviceSn")).equalsIgnoreCase(sn)));
            }
            case "/iot-device/app/device/regular/isBind": { // whether a watch is bound, and to which user
                String sn = str(params, "deviceSn");
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("isBind", false);
                for (String operatorNo : accounts.keySet()) {
                    String patientId = patients.computeIfAbsent(operatorNo, k -> "P" + k);
                    for (Map<String, Object> d : devices.getOrDefault(patientId, new ArrayList<>())) {
                        if (String.valueOf(d.get("deviceSn")).equalsIgnoreCase(sn)) {
                            result.put("isBind", true);
                            result.put("userId", operatorNo);
                        }
                    }
                }
                return ok(result);
            }
            case "/stjk-healthcare/health/queryPatientInfo": {
                String patientId = str(params, "patientId");
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("patientId", patientId);
                result.put("healthBase", healthBases.get(patientId));
                result.put("stepsTotal", stepTargets.get(patientId));
                return ok(result);
            }
            case "/stjk-healthcare/step/queryTarget": {
                String patientId = str(params, "patientId");
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("patientId", patientId);
                result.put("stepsTotal", stepTargets.get(patientId));
                return ok(result);
            }
            default:
                return null;
        }
    }
    // --- end wearables ---
    // ---- Media: uploaded files served back by key, published files (a PDF, an image).
    // An upload's file part is kept with its bucket; a public file is served at <host>/<key>, a
    // private one at file/privateDownPicByKey/<key>?_tk=<a current session key>.
    private static final class StoredFile {
        final byte[] bytes;
        final String contentType;
        final boolean isPrivate;

        StoredFile(byte[] bytes, String contentType, boolean isPrivate) {
            this.bytes = bytes;
            this.contentType = contentType;
            this.isPrivate = isPrivate;
        }
    }

    private final Map<String, StoredFile> storedFiles = new HashMap<>(); // key or path -> file

    /** Publishes a file the server then serves at this path (e.g. "/docs/a.pdf"). */
    public synchronized void putFile(String path, byte[] bytes, String contentType) {
        storedFiles.put(path, new StoredFile(bytes, contentType, false));
    }

    /** The bytes of an uploaded file by its key; null when there is none. */
    public synchronized byte[] uploadedFile(String key) {
        StoredFile f = storedFiles.get("/" + key);
        return f == null ? null : f.bytes;
    }

    /** Keeps the multipart body's "file" part (ISO-8859-1 keeps the bytes one to one) under the key. */
    private void storeUpload(String key, Map<String, String> headers, String utf8Body) {
        String type = String.valueOf(headers.get("content-type"));
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + type.substring(b + 9);
        String body = new String(lastRawBody, StandardCharsets.ISO_8859_1);
        boolean isPrivate = false;
        byte[] file = null;
        String fileType = "application/octet-stream";
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String partHeaders = part.substring(0, end);
            String value = part.substring(end + 4, Math.max(end + 4, part.length() - 2)); // drops the CRLF before the next boundary
            if (partHeaders.contains("name=\"file\"")) {
                file = value.getBytes(StandardCharsets.ISO_8859_1);
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)content-type: *([^\r\n]+)").matcher(partHeaders);
                if (m.find()) fileType = m.group(1).trim();
            } else if (partHeaders.contains("name=\"bucketType\"")) {
                isPrivate = value.equals("private");
            }
        }
        if (file != null) storedFiles.put("/" + key, new StoredFile(file, fileType, isPrivate));
    }

    private byte[] lastRawBody = new byte[0];

    /** Serves a published or uploaded file; false when the path names none. */
    private boolean serveStoredFile(HttpExchange exchange, String path) throws IOException {
        StoredFile f;
        synchronized (this) {
            String privatePrefix = "/file/privateDownPicByKey/";
            if (path.startsWith(privatePrefix)) {
                f = storedFiles.get("/" + path.substring(privatePrefix.length()));
                String query = String.valueOf(exchange.getRequestURI().getQuery());
                String tk = query.startsWith("_tk=") ? query.substring(4) : "";
                if (f != null && sessionOf(tk) == null) f = null; // a private file needs a current session
            } else {
                f = storedFiles.get(path);
                if (f != null && f.isPrivate) f = null;
            }
            if (f == null) return false;
            requests.add(new Recorded(path, new HashMap<>(), ""));
        }
        exchange.getResponseHeaders().set("Content-Type", f.contentType);
        exchange.sendResponseHeaders(200, f.bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(f.bytes);
        }
        return true;
    }
    // --- end media ---

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18090;
        new BackendServer().start(port);
        System.out.println("backend stand-in on http://127.0.0.1:" + port + "/");
    }
}
