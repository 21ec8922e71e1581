// Stand-in for the app's data server and its SignalR notification hub (neither is here). It
// answers every endpoint the app calls from stubs/data.json, filtering on the query, on
// 127.0.0.1:33333. Fixture days in the data count from the day the server starts.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Executors;

public class StubServer {
    public static final int PORT = 33333;
    static final String BASE = "http://127.0.0.1:" + PORT;
    static final Path ROOT = Paths.get("stubs");
    static StubServer running;

    final JSONObject data;
    final LocalDate today = LocalDate.now(ZoneOffset.UTC);
    final List<JSONObject> fixtures = new ArrayList<>();
    /** userid -> (matchId -> subscription), kept in the order they were added. */
    final Map<String, Map<String, JSONObject>> subscriptions = new HashMap<>();
    final List<String> tokens = new ArrayList<>();
    final Hub hub = new Hub();

    /** Starts the server once; a server already listening on the port (another class loader's) is used as it is. */
    public static synchronized void start() throws IOException, JSONException {
        if (running != null) {
            return;
        }
        StubServer server = new StubServer();
        HttpServer http = HttpServer.create();
        try {
            http.bind(new InetSocketAddress("127.0.0.1", PORT), 50);
        } catch (BindException alreadyRunning) {
            running = server;
            return;
        }
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        running = server;
    }

    /** Has the hub send "Genel" with this message to every connected client. */
    public static void sendGenel(String message) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(BASE + "/notification/send").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write(message.getBytes(StandardCharsets.UTF_8));
        c.getInputStream().close();
    }

    StubServer() throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(ROOT.resolve("data.json")), StandardCharsets.UTF_8));
        JSONArray columns = data.getJSONArray("fixtureColumns");
        JSONArray rows = data.getJSONArray("fixtures");
        for (int i = 0; i < rows.length(); i++) {
            JSONObject f = new JSONObject();
            for (int c = 0; c < columns.length(); c++) {
                f.put(columns.getString(c), rows.getJSONArray(i).get(c));
            }
            fixtures.add(f);
        }
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().toLowerCase();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            if (path.startsWith("/img/")) {
                Path file = ROOT.resolve("img").resolve(Paths.get(path.substring(5)).getFileName());
                send(ex, 200, path.endsWith(".svg") ? "image/svg+xml" : "image/png", Files.readAllBytes(file));
            } else if (path.startsWith("/haber/")) {
                JSONObject n = byKey(data.getJSONArray("news"), "id", path.substring(7));
                send(ex, n == null ? 404 : 200, "text/html; charset=utf-8", n == null ? new byte[0]
                        : ("<html><body><h1>" + n.getString("title") + "</h1><p>" + n.getString("body") + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/notification")) {
                hub.handle(ex, path, q);
            } else {
                Object answer = answer(path, q);
                if (answer == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    Object body = answer instanceof JSONArray && path.equals("/genel/getmynotify") ? answer : new JSONObject().put("response", answer);
                    send(ex, 200, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    Object answer(String path, Map<String, String> q) throws JSONException {
        switch (path) {
            case "/fixture/countries":
                return data.getJSONArray("countries");
            case "/fixture/leagues":
                return leagues();
            case "/fixture/currentleague":
                return currentLeague(q.get("id"));
            case "/fixture/fixtures":
                return fixtures(q);
            case "/fixture/live":
                return live(q);
            case "/genel/addmatchtousersha":
                return subscribe(q);
            case "/genel/deletemynotify":
                synchronized (subscriptions) {
                    Map<String, JSONObject> mine = subscriptions.get(q.get("userid"));
                    return mine != null && mine.remove(q.get("matchid")) != null;
                }
            case "/genel/getmynotify":
                synchronized (subscriptions) {
                    return new JSONArray(subscriptions.getOrDefault(q.get("userid"), Collections.emptyMap()).values());
                }
            case "/genel/ilkidkayitsha":
                synchronized (tokens) {
                    if (!tokens.contains(q.get("userid"))) {
                        tokens.add(q.get("userid"));
                    }
                    return tokens.size();
                }
            default:
                return null;
        }
    }

    // ---- leagues and fixtures ----

    JSONArray leagues() throws JSONException {
        JSONArray out = new JSONArray();
        JSONArray leagues = data.getJSONArray("leagues");
        for (int i = 0; i < leagues.length(); i++) {
            JSONObject l = leagues.getJSONObject(i);
            JSONObject country = byKey(data.getJSONArray("countries"), "code", l.getString("country"));
            out.put(new JSONObject()
                    .put("league", new JSONObject().put("id", l.getInt("id")).put("name", l.getString("name")).put("logo", url(l.getString("logo"))))
                    .put("country", new JSONObject().put("code", country.getString("code")).put("name", country.getString("name")).put("flag", url(country.getString("flag")))));
        }
        return out;
    }

    JSONArray currentLeague(String id) throws JSONException {
        JSONArray out = new JSONArray();
        JSONObject l = byKey(data.getJSONArray("leagues"), "id", id);
        if (l != null) {
            JSONArray seasons = new JSONArray().put(new JSONObject().put("year", l.getInt("current")));
            JSONArray all = l.getJSONArray("seasons");
            for (int i = all.length() - 1; i >= 0; i--) {
                if (all.getInt(i) != l.getInt("current")) {
                    seasons.put(new JSONObject().put("year", all.getInt(i)));
                }
            }
            out.put(new JSONObject().put("league", new JSONObject().put("id", l.getInt("id")).put("name", l.getString("name"))).put("seasons", seasons));
        }
        return out;
    }

    ZonedDateTime kickOff(JSONObject f, ZoneId zone) throws JSONException {
        LocalDateTime utc = LocalDateTime.of(today.plusDays(f.getInt("day")), LocalTime.parse(f.getString("time")));
        return utc.atZone(ZoneOffset.UTC).withZoneSameInstant(zone);
    }

    static ZoneId zone(Map<String, String> q) {
        // The app sends the zone id unencoded, so a '+' in it arrives as a space.
        String id = q.getOrDefault("timezone", "UTC").replace(' ', '+');
        return TimeZone.getTimeZone(id).toZoneId();
    }

    static boolean isLive(String status) {
        return status.equals("1H") || status.equals("HT") || status.equals("2H") || status.equals("ET") || status.equals("P");
    }

    JSONArray fixtures(Map<String, String> q) throws JSONException {
        ZoneId zone = zone(q);
        JSONArray out = new JSONArray();
        for (JSONObject f : fixtures) {
            if (q.containsKey("id")) {
                if (String.valueOf(f.getInt("id")).equals(q.get("id"))) {
                    out.put(fixture(f, zone, true));
                }
                continue;
            }
            if (!kickOff(f, zone).toLocalDate().toString().equals(q.get("date"))) {
                continue;
            }
            if (q.containsKey("leagues") && !q.get("leagues").isEmpty()
                    && !(String.valueOf(f.getInt("league")).equals(q.get("leagues")) && String.valueOf(f.getInt("season")).equals(q.get("season")))) {
                continue;
            }
            out.put(fixture(f, zone, false));
        }
        return out;
    }

    JSONArray live(Map<String, String> q) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject f : fixtures) {
            if (isLive(f.getString("status"))) {
                out.put(fixture(f, zone(q), false));
            }
        }
        return out;
    }

    JSONObject fixture(JSONObject f, ZoneId zone, boolean details) throws JSONException {
        ZonedDateTime at = kickOff(f, zone);
        JSONObject league = byKey(data.getJSONArray("leagues"), "id", String.valueOf(f.getInt("league")));
        JSONObject country = byKey(data.getJSONArray("countries"), "code", league.getString("country"));
        JSONObject out = new JSONObject()
                .put("fixture", new JSONObject().put("id", f.getInt("id"))
                        .put("date", at.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
                        .put("timestamp", at.toEpochSecond())
                        .put("status", new JSONObject().put("short", f.getString("status")).put("elapsed", f.get("elapsed"))))
                .put("league", new JSONObject().put("id", league.getInt("id")).put("name", league.getString("name"))
                        .put("country", country.getString("name")).put("logo", url(league.getString("logo"))).put("season", f.getInt("season")))
                .put("teams", new JSONObject().put("home", teamRef(f.getInt("home"))).put("away", teamRef(f.getInt("away"))))
                .put("goals", new JSONObject().put("home", f.get("homeGoals")).put("away", f.get("awayGoals")));
        return out;
    }

    JSONObject team(int id) throws JSONException {
        return byKey(data.getJSONArray("teams"), "id", String.valueOf(id));
    }

    JSONObject teamRef(int id) throws JSONException {
        JSONObject t = team(id);
        return new JSONObject().put("id", id).put("name", t.getString("name")).put("logo", url(t.getString("logo")));
    }

    // ---- subscriptions ----

    boolean subscribe(Map<String, String> q) throws JSONException {
        JSONObject s = new JSONObject().put("match_id", q.get("matchid")).put("team_home", q.get("teamhome"))
                .put("team_away", q.get("teamaway")).put("tarih", q.getOrDefault("time", "").replace(' ', 'T')).put("season", q.get("season"));
        synchronized (subscriptions) {
            subscriptions.computeIfAbsent(q.get("userid"), k -> new LinkedHashMap<>()).put(q.get("matchid"), s);
        }
        return true;
    }

    // ---- helpers ----

    static String url(String path) {
        return path.startsWith("/") ? BASE + path : path;
    }

    static JSONObject byKey(JSONArray list, String key, String value) throws JSONException {
        for (int i = 0; i < list.length(); i++) {
            if (String.valueOf(list.getJSONObject(i).get(key)).equalsIgnoreCase(String.valueOf(value))) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    /** Query keys are matched case-insensitively, like the paths. */
    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) {
            return q;
        }
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            String key = eq < 0 ? part : part.substring(0, eq);
            String value = eq < 0 ? "" : part.substring(eq + 1);
            try {
                value = URLDecoder.decode(value, "UTF-8");
            } catch (Exception keepRaw) {
                // A stray '%' in an unencoded value leaves the value as it came.
            }
            q.putIfAbsent(key.toLowerCase(), value);
        }
        return q;
    }

    static byte[] body(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    /**
     * The SignalR hub at /notification: negotiate, long polling only, the JSON hub protocol
     * handshake, a ping whenever a poll has waited 10 s, and "Genel" sent through /notification/send.
     */
    static class Hub {
        static final char RS = 0x1e;
        final Map<String, List<String>> queues = new HashMap<>();
        /** connection token -> what the client sent, for the start command and tests to read. */
        final Map<String, List<String>> received = new HashMap<>();
        int next = 0;

        void handle(HttpExchange ex, String path, Map<String, String> q) throws IOException, JSONException, InterruptedException {
            String method = ex.getRequestMethod();
            if (path.endsWith("/negotiate")) {
                String token;
                synchronized (this) {
                    token = "conn" + (++next);
                    queues.put(token, new ArrayList<>());
                    received.put(token, new ArrayList<>());
                }
                JSONObject answer = new JSONObject().put("connectionId", token + "-id").put("connectionToken", token).put("negotiateVersion", 1)
                        .put("availableTransports", new JSONArray().put(new JSONObject().put("transport", "LongPolling")
                                .put("transferFormats", new JSONArray().put("Text").put("Binary"))));
                send(ex, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.endsWith("/send")) {
                String message = new String(body(ex), StandardCharsets.UTF_8);
                String frame = new JSONObject().put("type", 1).put("target", "Genel").put("arguments", new JSONArray().put(message)) + String.valueOf(RS);
                synchronized (this) {
                    for (List<String> queue : queues.values()) {
                        queue.add(frame);
                    }
                    notifyAll();
                }
                send(ex, 200, "text/plain", new byte[0]);
                return;
            }
            String token = q.get("id");
            if (path.endsWith("/received")) {
                synchronized (this) {
                    send(ex, 200, "application/json", new JSONArray(received.getOrDefault(token, Collections.emptyList())).toString().getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            synchronized (this) {
                if (!queues.containsKey(token)) {
                    send(ex, 404, "text/plain", new byte[0]);
                    return;
                }
            }
            if (method.equals("POST")) {
                String text = new String(body(ex), StandardCharsets.UTF_8);
                synchronized (this) {
                    for (String record : text.split(String.valueOf(RS))) {
                        if (record.isEmpty()) {
                            continue;
                        }
                        received.get(token).add(record);
                        if (record.contains("\"protocol\"")) {
                            queues.get(token).add("{}" + RS);
                            notifyAll();
                        }
                    }
                }
                send(ex, 200, "text/plain", new byte[0]);
            } else if (method.equals("DELETE")) {
                synchronized (this) {
                    queues.remove(token);
                    notifyAll();
                }
                send(ex, 202, "text/plain", new byte[0]);
            } else {
                StringBuilder out = new StringBuilder();
                synchronized (this) {
                    // The transport's first poll only checks the connection and is answered at once.
                    if (!ex.getRequestURI().getRawQuery().contains("_=")) {
                        long until = System.currentTimeMillis() + 10000;
                        while (queues.containsKey(token) && queues.get(token).isEmpty() && System.currentTimeMillis() < until) {
                            wait(Math.max(1, until - System.currentTimeMillis()));
                        }
                    }
                    List<String> queue = queues.get(token);
                    if (queue == null) {
                        send(ex, 204, "text/plain", new byte[0]);
                        return;
                    }
                    for (String frame : queue) {
                        out.append(frame);
                    }
                    queue.clear();
                }
                if (out.length() == 0 && !ex.getRequestURI().getRawQuery().contains("_=")) {
                    out.append("{\"type\":6}").append(RS);
                }
                send(ex, 200, "text/plain", out.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
    }
}
