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

/**
 * Answers the app's requests from the data.json tables, which the constructor loads once into
 * memory. It keeps subscriptions and registered tokens in memory only. Under /notification it runs
 * a cut-down SignalR hub that differs from ASP.NET Core SignalR where noted below.
 */
public class StubServer {
    public static final int PORT = 33333;
    static final String BASE = "http://127.0.0.1:" + PORT;
    static final Path ROOT = Paths.get("stubs");
    static StubServer running;
    static HttpServer listening;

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
        listening = http;
    }

    /** Stops the server this class loader started, so that requests fail until the next start(). */
    public static synchronized void stop() {
        if (listening != null) {
            listening.stop(0);
            listening = null;
        }
        running = null;
    }

    /** The FCM tokens registered through /genel/IlkIdKayitSha. */
    public static List<String> tokens() {
        synchronized (running.tokens) {
            return new ArrayList<>(running.tokens);
        }
    }

    /** What the hub client of this connection id sent, one hub protocol record each. */
    public static String received(String connectionId) throws IOException {
        String token = connectionId.substring(0, connectionId.length() - "-id".length());
        return new java.util.Scanner(new URL(BASE + "/notification/received?id=" + token).openStream()).useDelimiter("\\A").next();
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
            } else if (path.equals("/fixture/haberler")) {
                send(ex, 200, "application/json", news(q.get("sayfa")).toString().getBytes(StandardCharsets.UTF_8));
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
                return countries();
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
            case "/fixture/playerseason":
                return seasons();
            case "/fixture/standinglong":
                return standings(q.get("league"), q.get("season"));
            case "/fixture/lagueresults":
                return matches(q, "league", q.get("league"), true);
            case "/fixture/laguefixrures":
                return matches(q, "league", q.get("league"), false);
            case "/fixture/teamresults":
                return matches(q, "team", q.get("team"), true);
            case "/fixture/teamfixtures":
                return matches(q, "team", q.get("team"), false);
            case "/fixture/topscores":
                return topScorers(q.get("league"), q.get("season"));
            case "/fixture/teamsinfo":
                return teamInfo(q.get("id"));
            case "/fixture/teamstatistik":
                return teamStatistics(q.get("team"), q.get("league"), q.get("season"));
            case "/fixture/playersteam":
                return teamPlayers(q.get("team"), q.get("season"));
            case "/fixture/teamstransfer":
                return transfers("team", q.get("team"));
            case "/fixture/playertransfer":
                return transfers("player", q.get("player"));
            case "/fixture/playertrophies":
                return trophies(q.get("player"));
            case "/fixture/playerstatistik":
                return playerStatistics(q.get("id"), q.get("season"));
            case "/fixture/h2h":
                return headToHead(q);
            default:
                return null;
        }
    }

    // ---- seasons, tables and lists ----

    JSONArray seasons() throws JSONException {
        List<Integer> years = new ArrayList<>();
        JSONArray leagues = data.getJSONArray("leagues");
        for (int i = 0; i < leagues.length(); i++) {
            JSONArray s = leagues.getJSONObject(i).getJSONArray("seasons");
            for (int j = 0; j < s.length(); j++) {
                if (!years.contains(s.getInt(j))) {
                    years.add(s.getInt(j));
                }
            }
        }
        Collections.sort(years);
        return new JSONArray(years);
    }

    static boolean isFinished(String status) {
        return status.equals("FT") || status.equals("AET") || status.equals("PEN") || status.equals("AWD") || status.equals("WO");
    }

    static boolean isUpcoming(String status) {
        return status.equals("NS") || status.equals("TBD") || status.equals("PST");
    }

    /** Finished fixtures of one league and season, oldest first. */
    List<JSONObject> finished(String league, String season) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject f : fixtures) {
            if (String.valueOf(f.getInt("league")).equals(league) && String.valueOf(f.getInt("season")).equals(season) && isFinished(f.getString("status"))) {
                out.add(f);
            }
        }
        out.sort((a, b) -> Integer.compare(a.optInt("day"), b.optInt("day")) != 0 ? Integer.compare(a.optInt("day"), b.optInt("day")) : a.optString("time").compareTo(b.optString("time")));
        return out;
    }

    JSONArray standings(String league, String season) throws JSONException {
        JSONObject l = byKey(data.getJSONArray("leagues"), "id", league);
        JSONArray out = new JSONArray();
        if (l == null) {
            return out;
        }
        Map<Integer, int[][]> table = new LinkedHashMap<>();
        for (JSONObject f : finished(league, season)) {
            int hg = f.getInt("homeGoals"), ag = f.getInt("awayGoals");
            add(table.computeIfAbsent(f.getInt("home"), k -> new int[3][5]), 1, hg, ag);
            add(table.computeIfAbsent(f.getInt("away"), k -> new int[3][5]), 2, ag, hg);
        }
        List<Integer> teams = new ArrayList<>(table.keySet());
        teams.sort((a, b) -> {
            int[] x = table.get(a)[0], y = table.get(b)[0];
            int byPoints = Integer.compare(points(y), points(x));
            return byPoints != 0 ? byPoints : Integer.compare(y[3] - y[4], x[3] - x[4]) != 0 ? Integer.compare(y[3] - y[4], x[3] - x[4]) : Integer.compare(y[3], x[3]);
        });
        JSONArray rows = new JSONArray();
        for (int i = 0; i < teams.size(); i++) {
            int[][] t = table.get(teams.get(i));
            rows.put(new JSONObject().put("rank", i + 1).put("team", teamRef(teams.get(i))).put("points", points(t[0]))
                    .put("goalsDiff", t[0][3] - t[0][4]).put("all", split(t[0])).put("home", split(t[1])).put("away", split(t[2])));
        }
        JSONObject country = byKey(data.getJSONArray("countries"), "code", l.getString("country"));
        out.put(new JSONObject().put("league", new JSONObject().put("id", l.getInt("id")).put("name", l.getString("name"))
                .put("country", country.getString("name")).put("logo", url(l.getString("logo"))).put("season", Integer.parseInt(season))
                .put("standings", new JSONArray().put(rows))));
        return out;
    }

    /** Row 0 is all matches, 1 home, 2 away; columns are win, draw, lose, goals for, goals against. */
    static void add(int[][] t, int side, int scored, int conceded) {
        for (int row : new int[]{0, side}) {
            t[row][scored > conceded ? 0 : scored == conceded ? 1 : 2]++;
            t[row][3] += scored;
            t[row][4] += conceded;
        }
    }

    static int points(int[] t) {
        return 3 * t[0] + t[1];
    }

    static JSONObject split(int[] t) throws JSONException {
        return new JSONObject().put("played", t[0] + t[1] + t[2]).put("win", t[0]).put("draw", t[1]).put("lose", t[2])
                .put("goals", new JSONObject().put("for", t[3]).put("against", t[4]));
    }

    /** Results (finished) or fixtures (not started) of a league or team in a season and date range, oldest first. */
    JSONArray matches(Map<String, String> q, String by, String id, boolean results) throws JSONException {
        ZoneId zone = zone(q);
        List<JSONObject> chosen = new ArrayList<>();
        for (JSONObject f : fixtures) {
            boolean mine = by.equals("league") ? String.valueOf(f.getInt("league")).equals(id)
                    : String.valueOf(f.getInt("home")).equals(id) || String.valueOf(f.getInt("away")).equals(id);
            String day = kickOff(f, zone).toLocalDate().toString();
            if (mine && String.valueOf(f.getInt("season")).equals(q.get("season"))
                    && day.compareTo(q.getOrDefault("from", "")) >= 0 && day.compareTo(q.getOrDefault("to", "9999")) <= 0
                    && (results ? isFinished(f.getString("status")) : isUpcoming(f.getString("status")))) {
                chosen.add(f);
            }
        }
        chosen.sort((a, b) -> Long.compare(kickOff(a).toEpochSecond(), kickOff(b).toEpochSecond()));
        JSONArray out = new JSONArray();
        for (JSONObject f : chosen) {
            out.put(fixture(f, zone, false));
        }
        return out;
    }

    ZonedDateTime kickOff(JSONObject f) {
        try {
            return kickOff(f, ZoneOffset.UTC);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- players ----

    /** One statistics entry: the player's team and league with the season's figures. */
    JSONObject statistics(JSONObject seasonEntry, String season) throws JSONException {
        JSONObject l = byKey(data.getJSONArray("leagues"), "id", String.valueOf(seasonEntry.getInt("league")));
        JSONObject country = byKey(data.getJSONArray("countries"), "code", l.getString("country"));
        JSONObject out = new JSONObject().put("team", teamRef(seasonEntry.getInt("team")))
                .put("league", new JSONObject().put("id", l.getInt("id")).put("name", l.getString("name")).put("country", country.getString("name"))
                        .put("logo", url(l.getString("logo"))).put("flag", url(country.getString("flag"))).put("season", Integer.parseInt(season)));
        JSONArray columns = data.getJSONArray("statColumns");
        JSONArray values = seasonEntry.getJSONArray("stats");
        for (int c = 0; c < columns.length(); c++) {
            String[] key = columns.getString(c).split("\\.");
            if (!out.has(key[0])) {
                out.put(key[0], new JSONObject());
            }
            out.getJSONObject(key[0]).put(key[1], values.get(c));
        }
        return out;
    }

    JSONObject playerInfo(JSONObject p) throws JSONException {
        JSONObject out = new JSONObject();
        for (String k : new String[]{"id", "name", "firstname", "lastname", "age", "birth", "nationality", "height", "weight", "injured"}) {
            out.put(k, p.get(k));
        }
        return out.put("photo", url(p.getString("photo")));
    }

    /** Players with statistics for the season, chosen by their season entry. */
    JSONArray players(String season, String key, String value) throws JSONException {
        JSONArray out = new JSONArray();
        JSONArray all = data.getJSONArray("players");
        for (int i = 0; i < all.length(); i++) {
            JSONObject entry = all.getJSONObject(i).getJSONObject("seasons").optJSONObject(String.valueOf(season));
            if (entry != null && String.valueOf(entry.get(key)).equals(value)) {
                out.put(new JSONObject().put("player", playerInfo(all.getJSONObject(i))).put("statistics", new JSONArray().put(statistics(entry, season))));
            }
        }
        return out;
    }

    JSONArray topScorers(String league, String season) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        JSONArray found = players(season, "league", league);
        for (int i = 0; i < found.length(); i++) {
            list.add(found.getJSONObject(i));
        }
        list.sort((a, b) -> Integer.compare(goals(b), goals(a)));
        return new JSONArray(list);
    }

    static int goals(JSONObject player) {
        return player.optJSONArray("statistics").optJSONObject(0).optJSONObject("goals").optInt("total");
    }

    JSONArray teamPlayers(String team, String season) throws JSONException {
        return players(season, "team", team);
    }

    JSONArray playerStatistics(String id, String season) throws JSONException {
        JSONObject p = byKey(data.getJSONArray("players"), "id", id);
        JSONArray out = new JSONArray();
        if (p != null) {
            JSONArray stats = new JSONArray();
            JSONObject entry = p.getJSONObject("seasons").optJSONObject(String.valueOf(season));
            if (entry != null) {
                stats.put(statistics(entry, season));
            }
            out.put(new JSONObject().put("player", playerInfo(p)).put("statistics", stats));
        }
        return out;
    }

    JSONArray trophies(String player) throws JSONException {
        JSONArray out = new JSONArray();
        JSONArray all = data.getJSONArray("trophies");
        for (int i = 0; i < all.length(); i++) {
            JSONObject t = all.getJSONObject(i);
            if (String.valueOf(t.getInt("player")).equals(player)) {
                out.put(new JSONObject().put("league", t.getString("league")).put("country", t.getString("country"))
                        .put("season", t.getString("season")).put("place", t.getString("place")));
            }
        }
        return out;
    }

    /** Transfers of a player, or of every player who joined or left a team, grouped by player. */
    JSONArray transfers(String by, String id) throws JSONException {
        Map<Integer, JSONArray> grouped = new LinkedHashMap<>();
        JSONArray all = data.getJSONArray("transfers");
        for (int i = 0; i < all.length(); i++) {
            JSONObject t = all.getJSONObject(i);
            boolean mine = by.equals("player") ? String.valueOf(t.getInt("player")).equals(id)
                    : String.valueOf(t.getInt("in")).equals(id) || String.valueOf(t.getInt("out")).equals(id);
            if (mine) {
                grouped.computeIfAbsent(t.getInt("player"), k -> new JSONArray()).put(new JSONObject().put("date", t.getString("date")).put("type", t.getString("type"))
                        .put("teams", new JSONObject().put("in", teamRef(t.getInt("in"))).put("out", teamRef(t.getInt("out")))));
            }
        }
        JSONArray out = new JSONArray();
        for (Map.Entry<Integer, JSONArray> e : grouped.entrySet()) {
            JSONObject p = byKey(data.getJSONArray("players"), "id", String.valueOf(e.getKey()));
            out.put(new JSONObject().put("player", new JSONObject().put("id", e.getKey()).put("name", p.getString("name"))).put("transfers", e.getValue()));
        }
        return out;
    }

    // ---- teams ----

    JSONArray teamInfo(String id) throws JSONException {
        JSONArray out = new JSONArray();
        JSONObject t = byKey(data.getJSONArray("teams"), "id", id);
        if (t != null) {
            JSONObject venue = new JSONObject(t.getJSONObject("venue").toString());
            venue.put("image", url(venue.getString("image")));
            out.put(new JSONObject().put("team", new JSONObject().put("id", t.getInt("id")).put("name", t.getString("name"))
                    .put("logo", url(t.getString("logo"))).put("founded", t.get("founded")).put("country", t.getString("country"))).put("venue", venue));
        }
        return out;
    }

    /** A team's season in a league, from its finished matches in date order. */
    JSONObject teamStatistics(String team, String league, String season) throws JSONException {
        int id = Integer.parseInt(team);
        int[][] t = new int[3][5];
        int[] cleanSheet = new int[3], failedToScore = new int[3];
        StringBuilder form = new StringBuilder();
        int[] streak = new int[3], longest = new int[3];
        int[][] bigWin = new int[3][2], bigLoss = new int[3][2];
        int[] mostFor = new int[3], mostAgainst = new int[3];
        for (JSONObject f : finished(league, season)) {
            int side = f.getInt("home") == id ? 1 : f.getInt("away") == id ? 2 : 0;
            if (side == 0) {
                continue;
            }
            int scored = f.getInt(side == 1 ? "homeGoals" : "awayGoals"), conceded = f.getInt(side == 1 ? "awayGoals" : "homeGoals");
            add(t, side, scored, conceded);
            int result = scored > conceded ? 0 : scored == conceded ? 1 : 2;
            form.append("WDL".charAt(result));
            for (int r = 0; r < 3; r++) {
                streak[r] = r == result ? streak[r] + 1 : 0;
                longest[r] = Math.max(longest[r], streak[r]);
            }
            for (int row : new int[]{0, side}) {
                cleanSheet[row] += conceded == 0 ? 1 : 0;
                failedToScore[row] += scored == 0 ? 1 : 0;
                mostFor[row] = Math.max(mostFor[row], scored);
                mostAgainst[row] = Math.max(mostAgainst[row], conceded);
            }
            int[][] biggest = result == 0 ? bigWin : result == 2 ? bigLoss : null;
            if (biggest != null && Math.abs(scored - conceded) > Math.abs(biggest[side][0] - biggest[side][1])) {
                biggest[side] = side == 1 ? new int[]{scored, conceded} : new int[]{conceded, scored};
            }
        }
        JSONObject played = new JSONObject(), wins = new JSONObject(), draws = new JSONObject(), loses = new JSONObject();
        JSONObject clean = new JSONObject(), failed = new JSONObject();
        JSONObject forTotal = new JSONObject(), forAverage = new JSONObject(), againstTotal = new JSONObject(), againstAverage = new JSONObject();
        String[] names = {"total", "home", "away"};
        for (int row = 0; row < 3; row++) {
            int games = t[row][0] + t[row][1] + t[row][2];
            played.put(names[row], games);
            wins.put(names[row], t[row][0]);
            draws.put(names[row], t[row][1]);
            loses.put(names[row], t[row][2]);
            clean.put(names[row], cleanSheet[row]);
            failed.put(names[row], failedToScore[row]);
            forTotal.put(names[row], t[row][3]);
            againstTotal.put(names[row], t[row][4]);
            forAverage.put(names[row], games == 0 ? "0.0" : String.format(java.util.Locale.ROOT, "%.1f", (double) t[row][3] / games));
            againstAverage.put(names[row], games == 0 ? "0.0" : String.format(java.util.Locale.ROOT, "%.1f", (double) t[row][4] / games));
        }
        return new JSONObject().put("form", form.toString())
                .put("fixtures", new JSONObject().put("played", played).put("wins", wins).put("draws", draws).put("loses", loses))
                .put("clean_sheet", clean).put("failed_to_score", failed)
                .put("goals", new JSONObject().put("for", new JSONObject().put("total", forTotal).put("average", forAverage))
                        .put("against", new JSONObject().put("total", againstTotal).put("average", againstAverage)))
                .put("biggest", new JSONObject()
                        .put("streak", new JSONObject().put("wins", longest[0]).put("draws", longest[1]).put("loses", longest[2]))
                        .put("wins", new JSONObject().put("home", score(bigWin[1])).put("away", score(bigWin[2])))
                        .put("loses", new JSONObject().put("home", score(bigLoss[1])).put("away", score(bigLoss[2])))
                        .put("goals", new JSONObject().put("for", new JSONObject().put("home", mostFor[1]).put("away", mostFor[2]))
                                .put("against", new JSONObject().put("home", mostAgainst[1]).put("away", mostAgainst[2]))));
    }

    static Object score(int[] homeAway) {
        return homeAway[0] == homeAway[1] ? JSONObject.NULL : homeAway[0] + "-" + homeAway[1];
    }

    /** Earlier meetings of two teams ("h2h=a-b"), finished ones, oldest first. */
    JSONArray headToHead(Map<String, String> q) throws JSONException {
        String[] ids = q.getOrDefault("h2h", "-").split("-");
        List<JSONObject> chosen = new ArrayList<>();
        for (JSONObject f : fixtures) {
            String h = String.valueOf(f.getInt("home")), a = String.valueOf(f.getInt("away"));
            if (ids.length == 2 && isFinished(f.getString("status")) && (h.equals(ids[0]) && a.equals(ids[1]) || h.equals(ids[1]) && a.equals(ids[0]))) {
                chosen.add(f);
            }
        }
        chosen.sort((a, b) -> Long.compare(kickOff(a).toEpochSecond(), kickOff(b).toEpochSecond()));
        JSONArray out = new JSONArray();
        for (JSONObject f : chosen) {
            out.put(fixture(f, zone(q), false));
        }
        return out;
    }

    // ---- leagues and fixtures ----

    JSONArray countries() throws JSONException {
        JSONArray out = new JSONArray();
        JSONArray countries = data.getJSONArray("countries");
        for (int i = 0; i < countries.length(); i++) {
            out.put(country(countries.getJSONObject(i)));
        }
        return out;
    }

    /** A stored country as the endpoints give it, its flag as a full address. */
    static JSONObject country(JSONObject c) throws JSONException {
        return new JSONObject().put("code", c.getString("code")).put("name", c.getString("name")).put("flag", url(c.getString("flag")));
    }

    JSONArray leagues() throws JSONException {
        JSONArray out = new JSONArray();
        JSONArray leagues = data.getJSONArray("leagues");
        for (int i = 0; i < leagues.length(); i++) {
            JSONObject l = leagues.getJSONObject(i);
            JSONObject country = byKey(data.getJSONArray("countries"), "code", l.getString("country"));
            out.put(new JSONObject()
                    .put("league", new JSONObject().put("id", l.getInt("id")).put("name", l.getString("name")).put("logo", url(l.getString("logo"))))
                    .put("country", country(country)));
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
        JSONObject out = details ? details(f) : new JSONObject();
        out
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

    /** A match's events, the lineups of its teams once it has started, and each lineup player's figures in it. */
    JSONObject details(JSONObject f) throws JSONException {
        JSONArray events = data.getJSONObject("events").optJSONArray(String.valueOf(f.getInt("id")));
        events = events == null ? new JSONArray() : events;
        JSONArray eventsOut = new JSONArray(), lineups = new JSONArray(), players = new JSONArray();
        for (int i = 0; i < events.length(); i++) {
            JSONObject e = events.getJSONObject(i);
            eventsOut.put(new JSONObject().put("time", new JSONObject().put("elapsed", e.getInt("minute")).put("extra", JSONObject.NULL))
                    .put("team", teamRef(e.getInt("team"))).put("player", playerRef(e.get("player"))).put("assist", playerRef(e.get("assist")))
                    .put("type", e.getString("type")).put("detail", e.getString("detail")).put("comments", JSONObject.NULL));
        }
        boolean started = !isUpcoming(f.getString("status")) && !f.getString("status").equals("CANC");
        for (String side : new String[]{"home", "away"}) {
            JSONObject lineup = data.getJSONObject("lineups").optJSONObject(String.valueOf(f.getInt(side)));
            if (!started || lineup == null) {
                continue;
            }
            JSONArray startXI = new JSONArray(), substitutes = new JSONArray(), figures = new JSONArray();
            for (String part : new String[]{"startXI", "substitutes"}) {
                JSONArray ids = lineup.getJSONArray(part);
                for (int i = 0; i < ids.length(); i++) {
                    JSONObject p = byKey(data.getJSONArray("players"), "id", String.valueOf(ids.getInt(i)));
                    JSONObject season = p.getJSONObject("seasons").getJSONObject(String.valueOf(f.getInt("season")));
                    JSONObject stat = statistics(season, String.valueOf(f.getInt("season")));
                    (part.equals("startXI") ? startXI : substitutes).put(new JSONObject().put("player", new JSONObject().put("id", p.getInt("id"))
                            .put("name", p.getString("name")).put("number", stat.getJSONObject("games").get("number")).put("pos", stat.getJSONObject("games").get("position"))));
                    figures.put(new JSONObject().put("player", new JSONObject().put("id", p.getInt("id")).put("name", p.getString("name")).put("photo", url(p.getString("photo"))))
                            .put("statistics", new JSONArray().put(matchFigures(stat, p.getInt("id"), part.equals("startXI"), events))));
                }
            }
            lineups.put(new JSONObject().put("team", teamRef(f.getInt(side))).put("formation", lineup.getString("formation"))
                    .put("coach", new JSONObject().put("name", lineup.getString("coach"))).put("startXI", startXI).put("substitutes", substitutes));
            players.put(new JSONObject().put("team", teamRef(f.getInt(side))).put("players", figures));
        }
        return new JSONObject().put("events", eventsOut).put("lineups", lineups).put("players", players);
    }

    JSONObject playerRef(Object id) throws JSONException {
        JSONObject p = id == JSONObject.NULL ? null : byKey(data.getJSONArray("players"), "id", String.valueOf(id));
        return new JSONObject().put("id", p == null ? JSONObject.NULL : p.get("id")).put("name", p == null ? JSONObject.NULL : p.get("name"));
    }

    /**
     * One player's figures in one match: minutes, goals, assists and cards from the match events,
     * the other counts as the player's season average per appearance.
     */
    static JSONObject matchFigures(JSONObject seasonStat, int player, boolean starter, JSONArray events) throws JSONException {
        int on = starter ? 0 : -1, off = 90, goals = 0, assists = 0, yellow = 0, red = 0;
        for (int i = 0; i < events.length(); i++) {
            JSONObject e = events.getJSONObject(i);
            boolean scorer = e.optInt("player") == player, helper = e.optInt("assist") == player;
            switch (e.getString("type")) {
                case "subst":
                    // "player" went off and "assist" came on.
                    off = scorer ? e.getInt("minute") : off;
                    on = helper ? e.getInt("minute") : on;
                    break;
                case "Goal":
                    goals += scorer ? 1 : 0;
                    assists += helper ? 1 : 0;
                    break;
                default:
                    yellow += scorer && e.getString("detail").startsWith("Yellow") ? 1 : 0;
                    red += scorer && e.getString("detail").startsWith("Red") ? 1 : 0;
            }
        }
        int appearances = Math.max(1, seasonStat.getJSONObject("games").optInt("lineups"));
        JSONObject out = new JSONObject();
        for (String group : new String[]{"shots", "goals", "passes", "tackles", "duels", "dribbles", "fouls", "cards", "penalty"}) {
            JSONObject season = seasonStat.getJSONObject(group), match = new JSONObject();
            for (java.util.Iterator<String> keys = season.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object v = season.get(key);
                match.put(key, v instanceof Number && !(group.equals("passes") && key.equals("accuracy")) ? ((Number) v).intValue() / appearances : v);
            }
            out.put(group, match);
        }
        JSONObject games = new JSONObject(seasonStat.getJSONObject("games").toString());
        games.remove("lineups");
        games.put("minutes", on < 0 ? 0 : off - on).put("substitute", !starter);
        out.put("games", games).put("offsides", JSONObject.NULL);
        out.getJSONObject("goals").put("total", goals).put("assists", assists);
        out.getJSONObject("cards").put("yellow", yellow).put("red", red);
        return out;
    }

    /** The news list five articles a page; the page is the "sayfa" number, the first request's cursor counting as page 1. */
    JSONObject news(String sayfa) throws JSONException {
        int page = sayfa != null && sayfa.matches("\\d+") ? Integer.parseInt(sayfa) : 1;
        JSONArray all = data.getJSONArray("news"), articles = new JSONArray();
        for (int i = (page - 1) * 5; i < Math.min(all.length(), page * 5); i++) {
            JSONObject n = all.getJSONObject(i);
            articles.put(new JSONObject().put("id", n.getString("id")).put("title", n.getString("title"))
                    .put("thumb", url(n.getString("thumb"))).put("published_at", n.getString("published_at")));
        }
        return new JSONObject().put("next", String.valueOf(page + 1)).put("articles", articles);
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
        final java.util.Set<String> polled = new java.util.HashSet<>();
        int next = 0;

        void handle(HttpExchange ex, String path, Map<String, String> q) throws IOException, JSONException, InterruptedException {
            String method = ex.getRequestMethod();
            // Negotiate names connections from a counter: "conn1" with connection id "conn1-id",
            // then "conn2" and so on, and received() strips the "-id" to get the token back.
            // ASP.NET Core SignalR makes random ids instead.
            if (path.endsWith("/negotiate")) {
                String token;
                synchronized (this) {
                    token = "conn" + (++next);
                    queues.put(token, new ArrayList<>());
                    received.put(token, new ArrayList<>());
                }
                // Offers only LongPolling, where ASP.NET Core SignalR by default also offers
                // WebSockets and Server-Sent Events.
                JSONObject answer = new JSONObject().put("connectionId", token + "-id").put("connectionToken", token).put("negotiateVersion", 1)
                        .put("availableTransports", new JSONArray().put(new JSONObject().put("transport", "LongPolling")
                                .put("transferFormats", new JSONArray().put("Text").put("Binary"))));
                send(ex, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.endsWith("/send")) {
                String message = new String(body(ex), StandardCharsets.UTF_8);
                // SignalR has no such endpoint. This queues a "Genel" invocation without an
                // invocation id on every open connection, so clients send no completion back.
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
                        // Client invocations are only recorded and never run as hub methods. A
                        // SignalR hub would run the matching method and answer a call that carries
                        // an invocation id with a completion.
                        received.get(token).add(record);
                        // Any record that mentions "protocol" gets the empty handshake reply,
                        // whatever protocol or version it names. SignalR answers an unsupported
                        // one with an error.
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
                boolean first;
                synchronized (this) {
                    // The transport's first poll only checks the connection and is answered at once.
                    first = polled.add(token);
                    if (!first) {
                        // An empty poll returns a ping after 10 s. ASP.NET Core's long polling
                        // holds a poll for up to 90 s by default and pings on its own 15 s
                        // keep-alive.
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
                if (out.length() == 0 && !first) {
                    out.append("{\"type\":6}").append(RS);
                }
                send(ex, 200, "text/plain", out.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
    }
}
