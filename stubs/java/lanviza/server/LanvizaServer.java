// Stand-in for the LanviZa server (not reachable here): a small working replacement that serves
// HTTPS on 127.0.0.1 with a self-signed certificate (made by the build, target/lanviza-server.p12)
// and answers every endpoint the SDK's HttpClient calls from the state it keeps. Known app tokens,
// their options, distribution state and latest build come from a settings file
// (stubs/server/settings.json). Starting it makes this JVM trust its certificate.
package lanviza.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LanvizaServer implements AutoCloseable {
    /** The SDK's code for an unknown app token. */
    public static final int INVALID_TOKEN = 107;
    public static final int BUILD_EXPIRED = 101;
    public static final int TESTER_REDIRECT = 122;
    public static final int APP_DISABLED = 103;
    private static final String TESTER_PREFIX = "/tester/";

    /** One session the server started. */
    public static class Session {
        public final String appToken;
        public final String token;
        public final Map<String, String> startRequest;
        public final JSONArray events = new JSONArray();
        public final List<byte[]> screenshots = new ArrayList<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public volatile boolean ended;

        Session(String appToken, String token, Map<String, String> startRequest) {
            this.appToken = appToken;
            this.token = token;
            this.startRequest = startRequest;
        }

        /** The data of the events of the given type, in the order received. */
        public synchronized List<JSONObject> events(int type) {
            List<JSONObject> result = new ArrayList<>();
            for (int i = 0; i < events.length(); i++) {
                JSONObject e = events.optJSONObject(i);
                if (e != null && e.optInt("type") == type) {
                    result.add(e.optJSONObject("data"));
                }
            }
            return result;
        }
    }

    /** A feedback or crash report: its fields and, when one came, its screenshot. */
    public static class Report {
        public final String endpoint;
        public final Map<String, String> fields;
        public volatile byte[] screenshot;

        Report(String endpoint, Map<String, String> fields, byte[] screenshot) {
            this.endpoint = endpoint;
            this.fields = fields;
            this.screenshot = screenshot;
        }
    }

    private final JSONObject apps;
    private final File buildsDir;
    private final HttpsServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "lanviza-server");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private final List<Report> feedback = new ArrayList<>();
    private final List<Report> crashReports = new ArrayList<>();

    private LanvizaServer(File settings) throws Exception {
        JSONObject json = new JSONObject(new String(Files.readAllBytes(settings.toPath()), StandardCharsets.UTF_8));
        apps = json.getJSONObject("apps");
        buildsDir = new File(settings.getParentFile(), "builds");

        char[] password = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("lanviza.server.keystore", "target/lanviza-server.p12"))) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keys);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());

        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on a free port of 127.0.0.1 with the given settings file. */
    public static LanvizaServer start(File settings) throws Exception {
        return new LanvizaServer(settings);
    }

    /** Starts with stubs/server/settings.json. */
    public static LanvizaServer start() throws Exception {
        return start(new File("stubs/server/settings.json"));
    }

    /** Runs the server on its own until the process is stopped: settings file as the argument, if any. */
    public static void main(String[] args) throws Exception {
        LanvizaServer server = args.length > 0 ? start(new File(args[0])) : start();
        System.out.println("LanviZa server replacement listening on https://" + server.getAddress() + "/services/");
        Thread.currentThread().join();
    }

    /** What the SDK's setServerUrl takes: "127.0.0.1:PORT". */
    public String getAddress() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    private String base() {
        return "https://" + getAddress();
    }

    public synchronized List<Session> sessions() {
        return new ArrayList<>(sessions.values());
    }

    public synchronized Session session(String token) {
        return sessions.get(token);
    }

    public synchronized List<Report> feedback() {
        return new ArrayList<>(feedback);
    }

    public synchronized List<Report> crashReports() {
        return new ArrayList<>(crashReports);
    }

    @Override
    public void close() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/builds/")) {
                File build = new File(buildsDir, path.substring("/builds/".length()));
                if (!build.getParentFile().equals(buildsDir) || !build.isFile()) {
                    respond(exchange, 404, "{}".getBytes(StandardCharsets.UTF_8));
                } else {
                    respond(exchange, 200, Files.readAllBytes(build.toPath()));
                }
                return;
            }
            Map<String, String> fields = new LinkedHashMap<>();
            Map<String, byte[]> parts = new LinkedHashMap<>();
            readMultipart(exchange, fields, parts);
            String endpoint = path.substring(path.lastIndexOf('/') + 1);
            JSONObject answer = answer(endpoint, path, fields, parts);
            respond(exchange, answer == null ? 400 : 200,
                    String.valueOf(answer == null ? "{\"status\":\"fail\",\"message\":\"unknown session\"}" : answer).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            respond(exchange, 500, ("{\"status\":\"fail\",\"message\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The answer to one request, or null for an unknown session token (HTTP 400). */
    private synchronized JSONObject answer(String endpoint, String path, Map<String, String> f, Map<String, byte[]> parts) throws JSONException {
        Session session = sessions.get(f.get("sessionToken"));
        switch (endpoint) {
            case "startSession":
                return startSession(path, f);
            case "getDistributionStatus": {
                JSONObject app = apps.optJSONObject(String.valueOf(f.get("appToken")));
                if (app == null || !app.optBoolean("distribution")) {
                    return fail(INVALID_TOKEN);
                }
                JSONObject build = app.optJSONObject("latestBuild");
                return ok().put("autoUpdateUrl", build == null ? "" : base() + "/builds/" + build.getString("file"));
            }
            case "addAnonymousUserFeedback":
            case "sendAnonymousFeedback":
                if (!apps.has(String.valueOf(f.get("token")))) {
                    return fail(INVALID_TOKEN);
                }
                feedback.add(new Report(endpoint, f, parts.get("screenshot")));
                return ok();
            case "addCrashReport":
                crashReports.add(new Report(endpoint, f, null));
                return ok();
            default:
                break;
        }
        if (session == null) {
            return null;
        }
        switch (endpoint) {
            case "endSession":
                session.ended = true;
                return ok();
            case "addEvents": {
                JSONArray events = new JSONArray(f.get("events"));
                synchronized (session) {
                    for (int i = 0; i < events.length(); i++) {
                        session.events.put(events.get(i));
                    }
                }
                return ok();
            }
            case "addScreenshot":
                session.screenshots.add(parts.get("screenshot"));
                return ok();
            case "addUserFeedback":
            case "sendFeedback":
                feedback.add(new Report(endpoint, f, parts.get("screenshot")));
                return ok();
            case "addCrashScreenshot":
                for (int i = crashReports.size() - 1; i >= 0; i--) {
                    if (session.token.equals(crashReports.get(i).fields.get("sessionToken"))) {
                        crashReports.get(i).screenshot = parts.get("screenshot");
                        return ok();
                    }
                }
                return new JSONObject().put("status", "fail").put("message", "no crash report for this session");
            case "uploadFile": {
                String name = f.get("name");
                session.files.put(name, parts.get("file"));
                return ok().put("url", base() + "/files/" + session.token + "/" + name);
            }
            default:
                return new JSONObject().put("status", "fail").put("message", "unknown endpoint " + endpoint);
        }
    }

    private JSONObject startSession(String path, Map<String, String> f) throws JSONException {
        JSONObject app = apps.optJSONObject(String.valueOf(f.get("appToken")));
        if (app == null) {
            return fail(INVALID_TOKEN);
        }
        if (app.optBoolean("testers") && !path.startsWith(TESTER_PREFIX)) {
            return fail(TESTER_REDIRECT).put("testerId", UUID.randomUUID().toString()).put("testerUrl", base() + TESTER_PREFIX);
        }
        if (!app.optBoolean("enabled", true)) {
            return fail(APP_DISABLED).put("options", app.optString("options"));
        }
        JSONObject build = app.optJSONObject("latestBuild");
        int versionCode = Integer.parseInt(f.getOrDefault("versionCode", "0"));
        if (build != null && versionCode < build.getInt("versionCode") && !Boolean.parseBoolean(f.get("noUpgrade"))) {
            return fail(BUILD_EXPIRED).put("update", new JSONObject()
                    .put("versionCode", build.getInt("versionCode"))
                    .put("versionName", build.optString("versionName"))
                    .put("notes", build.optString("notes"))
                    .put("url", base() + "/builds/" + build.getString("file")));
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, new Session(f.get("appToken"), token, f));
        JSONObject ok = ok()
                .put("sessionToken", token)
                .put("endpointAddress", base() + path.substring(0, path.lastIndexOf('/') + 1))
                .put("sessionUrl", base() + "/sessions/" + token)
                .put("options", app.optString("options"));
        if (app.has("backgroundTimeUntilStopSession")) {
            ok.put("backgroundTimeUntilStopSession", app.getInt("backgroundTimeUntilStopSession"));
        }
        if (build != null) {
            ok.put("latestVersion", build.getInt("versionCode"));
        }
        return ok;
    }

    private static JSONObject ok() throws JSONException {
        return new JSONObject().put("status", "ok");
    }

    private static JSONObject fail(int code) throws JSONException {
        return new JSONObject().put("status", "fail").put("code", code);
    }

    private static void respond(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Reads a multipart/form-data body: text parts into fields, file parts into parts. */
    private static void readMultipart(HttpExchange exchange, Map<String, String> fields, Map<String, byte[]> parts) throws IOException {
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        int b = type.indexOf("boundary=");
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(buffer);
        }
        if (b < 0) {
            return;
        }
        // a line break before the body lets every delimiter be "\r\n--boundary"
        byte[] body = ("\r\n" + buffer.toString(StandardCharsets.ISO_8859_1.name())).getBytes(StandardCharsets.ISO_8859_1);
        byte[] delimiter = ("\r\n--" + type.substring(b + 9)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blankLine = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0 && at + delimiter.length + 2 <= body.length && body[at + delimiter.length] != '-') {
            int headersStart = at + delimiter.length + 2;
            int headersEnd = indexOf(body, blankLine, headersStart);
            int next = headersEnd < 0 ? -1 : indexOf(body, delimiter, headersEnd + blankLine.length);
            if (next < 0) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.ISO_8859_1);
            int n = headers.indexOf("name=\"") + 6;
            String name = headers.substring(n, headers.indexOf('"', n));
            byte[] value = Arrays.copyOfRange(body, headersEnd + blankLine.length, next);
            if (headers.contains("filename=")) {
                parts.put(name, value);
            } else {
                fields.put(name, new String(value, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] needle, int from) {
        outer:
        for (int i = from; i <= data.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (data[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
