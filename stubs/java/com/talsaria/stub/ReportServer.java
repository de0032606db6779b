package com.talsaria.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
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
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Stand-in for the report back end of the sales-report app (package com.talsaria.ui). It is not the
 * real server and computes no business figures: it is a small HTTP server on 127.0.0.1 (port 8080
 * in the app's DEV setting) that answers every URL the app requests, with and without the
 * "/sxtbrpt" prefix: the version check and its download, device registration by authorisation
 * code, the lost-code request, the main screen's summary, detail and ranking lists, manpower,
 * check-in, and the product report screens. Requests are JSON bodies (a form-encoded body or query
 * string is read too); answers are JSON, "Content-Type: application/json;charset=UTF-8".
 *
 * <p>All figures come from the data file (default stubs/report-data.json): orgs (code, name, level,
 * parent), registered devices, authorisation codes, phone numbers, the current version and its
 * download, and figure tables per report, org and channel. This code only looks things up and
 * assembles each answer from those tables: the requested org (the device's own org when the
 * request names none), its children and parent links, the channel's figures, rank order and
 * numbers, the device's registration, and the version comparison. Registrations made through
 * /device/registerDevice.act are kept in memory for the run.
 *
 * <p>Start alone, from the project root: {@code java -cp <gson-2.10.1.jar>
 * stubs/java/com/talsaria/stub/ReportServer.java [data file]} (or the compiled class with Gson on the
 * class path); in-process: {@link #start(String, int, String)} and {@link #stop()}, with
 * {@link #setVersionCode(int)} and {@link #reset()} for tests.
 */
public final class ReportServer {

    static final String PREFIX = "/sxtbrpt";
    static final String HEAD = "00000000000000";
    static final String NOT_REGISTERED = "请注册后访问!";
    static final String NO_DATA = "该机构无数据";
    static final String BAD_CODE = "授权码无效，请核对后重新输入";
    static final String NO_MOBILE = "无匹配的手机号，请确认您输入的手机号或联系项目组！";
    static final String JSON_TYPE = "application/json;charset=UTF-8";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter COMPACT = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    /** One org of the data file. */
    record Org(String code, String name, String level, String parent) {
    }

    /** One data-file table: field names once, rows keyed by org (and channel for figure tables). */
    static final class Table {
        final String time;
        final List<String> channels = new ArrayList<>();
        final List<String> fields = new ArrayList<>();
        final List<JsonArray> rows = new ArrayList<>();
        final Map<String, JsonArray> byKey = new HashMap<>();

        Table(JsonObject t) {
            time = t.has("time") ? t.get("time").getAsString() : "";
            if (t.has("channels")) {
                t.getAsJsonArray("channels").forEach(c -> channels.add(c.getAsString()));
            }
            t.getAsJsonArray("fields").forEach(f -> fields.add(f.getAsString()));
            boolean perChannel = fields.size() > 1 && fields.get(1).equals("channel");
            for (JsonElement r : t.getAsJsonArray("rows")) {
                JsonArray row = r.getAsJsonArray();
                rows.add(row);
                String key = perChannel ? s(row, 0) + "|" + s(row, 1) : s(row, 0);
                byKey.putIfAbsent(key, row);
            }
        }

        String channel(String requested) {
            return channels.contains(requested) ? requested : channels.isEmpty() ? "" : channels.get(0);
        }

        /** The org's row for the channel; without one, its row for the table's default channel. */
        Map<String, String> figures(String org, String channel) {
            JsonArray row = byKey.get(org + "|" + channel(channel));
            if (row == null && !channels.isEmpty()) {
                row = byKey.get(org + "|" + channels.get(0));
            }
            return row == null ? null : values(row, 2);
        }

        Map<String, String> values(JsonArray row, int from) {
            Map<String, String> m = new LinkedHashMap<>();
            for (int i = from; i < fields.size(); i++) {
                m.put(fields.get(i), s(row, i));
            }
            return m;
        }

        static String s(JsonArray row, int i) {
            return i < row.size() && !row.get(i).isJsonNull() ? row.get(i).getAsString() : "";
        }
    }

    /**
     * A product report screen: which table, where its summary and list go, how the list is made.
     * rankBy names the figure the list is ranked by (descending) for the rows' level and the
     * channel, as the screen's caption states; null keeps the data file's order.
     */
    record Screen(String table, String summaryKey, String listKey, boolean split,
                  BiFunction<String, String, String> rankBy,
                  String summaryTime, String topTime, boolean compactTime) {
    }

    private final Path dataDir;
    private final Map<String, Org> orgs = new LinkedHashMap<>();
    private final Map<String, List<Org>> children = new HashMap<>();
    private final Map<String, String[]> presetDevices = new HashMap<>();
    private final Map<String, String[]> devices = new ConcurrentHashMap<>();
    private final Map<String, String[]> authCodes = new HashMap<>();
    private final Set<String> phones = new HashSet<>();
    private final int dataVersion;
    private volatile int versionCode;
    private final String download;
    private final JsonObject web;
    private final JsonObject contest;
    private final Table contestants;
    private final Table flags, products, salesmen;
    private final Map<String, Table> figures = new HashMap<>();
    private final Map<String, Function<Request, JsonObject>> routes = new HashMap<>();
    private HttpServer http;

    /** A parsed request: its JSON body (or form fields) and the base URL it came in on. */
    record Request(JsonObject body, String base) {
        String get(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
    }

    private ReportServer(Path dataFile) throws IOException {
        dataDir = dataFile.toAbsolutePath().getParent();
        JsonObject d = JsonParser.parseString(Files.readString(dataFile, StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonArray r : new Table(d.getAsJsonObject("orgs")).rows) {
            Org o = new Org(Table.s(r, 0), Table.s(r, 1), Table.s(r, 2), Table.s(r, 3));
            orgs.put(o.code(), o);
            children.computeIfAbsent(o.parent(), k -> new ArrayList<>()).add(o);
        }
        for (JsonArray r : new Table(d.getAsJsonObject("devices")).rows) {
            presetDevices.put(Table.s(r, 0), new String[] {Table.s(r, 1), Table.s(r, 2)});
        }
        for (JsonArray r : new Table(d.getAsJsonObject("authCodes")).rows) {
            authCodes.put(Table.s(r, 0), new String[] {Table.s(r, 1), Table.s(r, 2)});
        }
        d.getAsJsonArray("phones").forEach(p -> phones.add(p.getAsString()));
        JsonObject version = d.getAsJsonObject("version");
        dataVersion = version.get("current").getAsInt();
        download = version.get("download").getAsString();
        web = d.getAsJsonObject("web");
        contest = d.getAsJsonObject("contest");
        contestants = new Table(contest);
        flags = new Table(d.getAsJsonObject("flags"));
        products = new Table(d.getAsJsonObject("products"));
        salesmen = new Table(d.getAsJsonObject("salesmen"));
        for (Map.Entry<String, JsonElement> e : d.getAsJsonObject("figures").entrySet()) {
            figures.put(e.getKey(), new Table(e.getValue().getAsJsonObject()));
        }
        reset();
        defineRoutes();
    }

    // ------------------------------------------------------------------ public API

    /** Loads the data file and serves it on host:port (a loopback address, 127.0.0.1 by default). */
    public static ReportServer start(String host, int port, String dataFile) {
        try {
            ReportServer s = new ReportServer(Paths.get(dataFile));
            // Small answers on kept-alive connections otherwise wait ~40 ms for delayed ACKs (Nagle).
            System.setProperty("sun.net.httpserver.nodelay", "true");
            s.http = HttpServer.create(new InetSocketAddress(host, port), 0);
            s.http.createContext("/", s::handle);
            s.http.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "report-stand-in");
                t.setDaemon(true);
                return t;
            }));
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("report stand-in could not start on port " + port + ": " + e, e);
        }
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** The version the server offers; a client with a lower versionCode is offered the download. */
    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    /** Forgets the registrations made during the run and restores the data file's version. */
    public void reset() {
        devices.clear();
        devices.putAll(presetDevices);
        versionCode = dataVersion;
    }

    public static void main(String[] args) throws InterruptedException {
        String data = args.length > 0 ? args[0] : "stubs/report-data.json";
        ReportServer s = start("127.0.0.1", 8080, data);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("Report stand-in serving " + Paths.get(data).toAbsolutePath()
                + " on http://127.0.0.1:8080 (Ctrl-C stops it)");
        new CountDownLatch(1).await();
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String prefix = "";
            if (path.startsWith(PREFIX + "/")) {
                path = path.substring(PREFIX.length());
                prefix = PREFIX;
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null ? "127.0.0.1:" + http.getAddress().getPort() : host) + prefix;
            if (path.startsWith("/download/")) {
                sendDownload(ex, path.substring("/download/".length()));
                return;
            }
            if (path.equals("/web/board.html")) {
                send(ex, 200, "text/html;charset=UTF-8", board(query(ex.getRequestURI().getRawQuery())));
                return;
            }
            Function<Request, JsonObject> route = routes.get(path);
            if (route == null) {
                send(ex, 404, JSON_TYPE, GSON.toJson(error("error", "no such report: " + path)));
                return;
            }
            byte[] raw = ex.getRequestBody().readAllBytes();
            JsonObject body = parseBody(new String(raw, StandardCharsets.UTF_8));
            for (Map.Entry<String, JsonElement> q : query(ex.getRequestURI().getRawQuery()).entrySet()) {
                if (!body.has(q.getKey())) {
                    body.add(q.getKey(), q.getValue());
                }
            }
            JsonObject answer;
            try {
                answer = route.apply(new Request(body, base));
            } catch (RuntimeException e) {
                send(ex, 500, JSON_TYPE, GSON.toJson(error("error", "stand-in failure: " + e)));
                return;
            }
            send(ex, 200, JSON_TYPE, GSON.toJson(answer));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void sendDownload(HttpExchange ex, String name) throws IOException {
        Path file = dataDir.resolve(download);
        if (!name.equals(download) || !Files.isRegularFile(file)) {
            send(ex, 404, JSON_TYPE, GSON.toJson(error("error", "no such download: " + name)));
            return;
        }
        byte[] bytes = Files.readAllBytes(file);
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A JSON object body, or form fields (a field holding a JSON object is merged in). */
    static JsonObject parseBody(String text) {
        String t = text.trim();
        if (t.startsWith("{")) {
            try {
                return JsonParser.parseString(t).getAsJsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }
        JsonObject form = new JsonObject();
        for (Map.Entry<String, JsonElement> e : query(t).entrySet()) {
            String v = e.getValue().getAsString().trim();
            if (v.startsWith("{")) {
                JsonObject inner = parseBody(v);
                inner.entrySet().forEach(i -> form.add(i.getKey(), i.getValue()));
            } else {
                form.add(e.getKey(), e.getValue());
            }
        }
        return form;
    }

    static JsonObject query(String raw) {
        JsonObject o = new JsonObject();
        if (raw == null || raw.isEmpty()) {
            return o;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                o.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return o;
    }

    // ------------------------------------------------------------------ routes

    private void defineRoutes() {
        routes.put("/version/check.act", this::checkVersion);
        routes.put("/device/registerDevice.act", this::registerDevice);
        routes.put("/device/findAuthorizationCode.act", this::findAuthorizationCode);
        routes.put("/reportsKMH.act", r -> registered(r, this::summary));
        routes.put("/reportsKMHbySubChannel.act", r -> registered(r, this::summary));
        routes.put("/reports.act", r -> registered(r, this::reports));
        routes.put("/reportsbySubChannel.act", r -> registered(r, this::reports));
        // The client sends no snCode here, so this list is answered without the registration check.
        routes.put("/halfYearStandardList.act", r -> halfYearList(r, findOrg(r, null)));
        routes.put("/reportsHRKMH.act", r -> registered(r, this::manpower));
        routes.put("/reportsHRKMHBySubChannel.act", r -> registered(r, this::manpowerRanking));
        routes.put("/checkin.act", r -> registered(r, this::checkin));
        routes.put("/reportsDFH.act", r -> registered(r, this::dongfanghong));
        routes.put("/effctiveDay.act", r -> registered(r, this::effectiveDay));
        routes.put("/normandy.act", r -> registered(r, this::normandy));
        routes.put("/saleManDetails.act", r -> registered(r, this::salesmanDetails));
        routes.put("/proStructure.act", r -> registered(r, this::productStructure));
        screen("/formalAxb.act", new Screen("formalAxb", "axb", "axbList", false,
                (level, ch) -> !level.equals("V501") ? "perPsnTm" : ch.equals("00") ? "preTodayTm" : "mbxbjsdcl",
                "createDate", null, false));
        screen("/reserveAxb.act", new Screen("reserveAxb", "axb", "axbList", false, by("accuGuestToday"), "createDate", null, false));
        screen("/awyProduct.act", new Screen("awyProduct", "reportpo", "list", false, null, "dfhPreTmp", null, true));
        screen("/eastEffective.act", new Screen("eastEffective", "eastEffective", "datas", false, null, "dfhtime", "dfhtime", false));
        screen("/eastHot.act", new Screen("eastHot", "eastHot", "datas", false, null, "createDate", null, false));
        screen("/goldenYear.act", new Screen("goldenYear", null, "datas", false, null, "time", null, false));
        screen("/fullContest.act", new Screen("fullContest", null, "list", false, by("perReach"), "reftime", null, false));
        screen("/childBaby.act", new Screen("childBaby", "data", "list", false,
                (level, ch) -> level.equals("V501") ? "psnRatio" : "accuPsnToday", "createDate", null, false));
        screen("/closeStage.act", new Screen("closeStage", null, "list", false, by("q4standardRatio"), "lastRunTime", null, false));
        // Branches (grouped by the client at head office) by achievement, lower orgs by 累计到账.
        screen("/reportSaleKMH.act", new Screen("reportSaleKMH", "kmhdata", "datas", true,
                (level, ch) -> level.equals("V501") ? "kmhPreSellRatio" : "tallyAccu", "createDate", "kmhtime", false));
        screen("/happyCompanions.act", new Screen("happyCompanions", "reportpo", "datas", false, null, "createDate", null, true));
        screen("/lyb.act", new Screen("lyb", "lyb", "list", false, null, "createDate", null, false));
        screen("/longHdman.act", new Screen("longHdman", "longData", "datas", true, by("preRatio"), "createDate", null, false));
        screen("/spfyDate.act", new Screen("spfyDate", "ep", "datas", true,
                (level, ch) -> level.equals("V501") ? "preRatio" : "preAccuTally", "createDate", null, false));
    }

    private void screen(String path, Screen sc) {
        routes.put(path, r -> registered(r, (req, device) -> productScreen(req, device, sc)));
    }

    /** A list ranked by the same figure at every level and channel. */
    private static BiFunction<String, String, String> by(String field) {
        return (level, ch) -> field;
    }

    interface Report {
        JsonObject answer(Request r, String[] device);
    }

    /** Runs a report for a registered device (snCode, or sn); others are told to register. */
    private JsonObject registered(Request r, Report report) {
        String sn = r.get("snCode").isEmpty() ? r.get("sn") : r.get("snCode");
        String[] device = devices.get(sn);
        if (device == null) {
            // The parent links go along: the client stores them before it looks at the error.
            JsonObject o = error("error", NOT_REGISTERED);
            Org asked = orgs.get(r.get("orgCode"));
            if (asked != null) {
                identify(o, asked, asked.level());
            } else {
                o.addProperty("parentCode", "");
                o.addProperty("parentLevel", "");
            }
            return o;
        }
        return report.answer(r, device);
    }

    // ------------------------------------------------------------------ session

    private JsonObject checkVersion(Request r) {
        int client;
        try {
            client = Integer.parseInt(r.get("version").trim());
        } catch (NumberFormatException e) {
            return error("error", "无法识别的客户端版本号");
        }
        if (client > versionCode) {
            return error("error", "无法识别的客户端版本号");
        }
        if (client < versionCode) {
            JsonObject o = error("false", "有新版本");
            JsonObject body = new JsonObject();
            body.addProperty("url", r.base() + "/download/" + download);
            body.addProperty("version", versionCode);
            o.add("body", body);
            return o;
        }
        return error("true", "");
    }

    private JsonObject registerDevice(Request r) {
        String sn = r.get("sn");
        String code = r.get("authorizationCode").trim();
        String[] device;
        if (code.isEmpty()) {
            device = devices.get(sn);
            if (device == null) {
                return error("error", "NO");
            }
        } else {
            device = authCodes.get(code);
            if (device == null) {
                return error("error", BAD_CODE);
            }
            if (sn.isEmpty()) {
                return error("error", "缺少设备序列号");
            }
            devices.put(sn, device);
        }
        Org org = orgs.get(device[0]);
        JsonObject o = error("", "");
        o.addProperty("orgCode", org.code());
        o.addProperty("orgLevel", org.level());
        o.addProperty("orgName", org.name());
        o.addProperty("parentCode", org.parent());
        o.addProperty("rangeNo", device[1]);
        o.add("body", new JsonObject());
        return o;
    }

    private JsonObject findAuthorizationCode(Request r) {
        return phones.contains(r.get("phoneNo").trim()) ? error("true", "") : error("false", NO_MOBILE);
    }

    // ------------------------------------------------------------------ main screen

    /** /reportsKMH.act and /reportsKMHbySubChannel.act: the org's summary on a channel. */
    private JsonObject summary(Request r, String[] device) {
        Org org = findOrg(r, device);
        Table sales = figures.get("sales");
        String ch = r.get("subChannel");
        Map<String, String> f = org == null ? null : sales.figures(org.code(), ch);
        if (f == null) {
            return noData(r, org);
        }
        JsonObject o = top(org, sales.time);
        Map<String, String> flag = flagsOf(org);
        flag.forEach(o::addProperty);
        // The P13 account is the signed-in user's: the one listed for the device's org, else the default.
        JsonObject p13 = web.has("p13Codes") ? web.getAsJsonObject("p13Codes") : new JsonObject();
        o.addProperty("P13_CODE", (p13.has(device[0]) ? p13.get(device[0]) : web.get("p13Code")).getAsString());
        o.addProperty("huoDongLiangUrl", r.base() + web.get("boardUrl").getAsString());
        nest(o, f, Map.of("day", "sameDay", "month", "sameMonth", "year", "sameYear"));
        Map<String, String> extra = figures.get("summary").figures(org.code(), ch);
        if (extra != null) {
            o.getAsJsonObject("sameYear").addProperty("q4standardRatio", extra.get("q4standardRatio"));
            o.addProperty("hnAmts", extra.get("hnAmts"));
            o.addProperty("hnSep", extra.get("hnSep"));
        }
        Map<String, String> half = figures.get("halfYear").figures(org.code(), ch);
        o.addProperty("halfYearStandardTarget", half == null ? "—" : half.get("achieveRate"));
        addContest(o, ch);
        return o;
    }

    /** The contest groups of the data file, each contestant's rates taken from the sales table. */
    private void addContest(JsonObject o, String ch) {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonArray row : contestants.rows) {
            Org org = orgs.get(Table.s(row, 1));
            Map<String, String> f = org == null ? null : figures.get("sales").figures(org.code(), ch);
            if (f == null) {
                continue;
            }
            JsonObject d = new JsonObject();
            d.addProperty("orgCode", org.code());
            d.addProperty("name", org.name() + "分公司");
            d.addProperty("rate", f.get("year.dcRatio"));
            d.addProperty("rate1", f.get("year.dcRatio"));
            d.addProperty("ydcRatio", f.get("month.dcRatio"));
            d.addProperty("ydcRatio1", f.get("month.dcRatio"));
            d.addProperty("rateCompare", f.get("year.standardRatio"));
            d.addProperty("disPlay", row.get(2).getAsBoolean());
            groups.computeIfAbsent(Table.s(row, 0), k -> new JsonArray()).add(d);
        }
        JsonArray datas = new JsonArray();
        groups.values().stream().filter(g -> g.size() >= 2).forEach(datas::add);
        o.add("datas", datas);
        o.addProperty("stage", contest.get("stage").getAsInt());
        o.addProperty("pkTitle0", contest.get("pkTitle0").getAsString());
        o.addProperty("pkTitle1", contest.get("pkTitle1").getAsString());
    }

    /** /reports.act and /reportsbySubChannel.act: subUnit "" is the detail page, "true" the rankings. */
    private JsonObject reports(Request r, String[] device) {
        Org org = findOrg(r, device);
        Table sales = figures.get("sales");
        String ch = r.get("subChannel");
        Map<String, String> f = org == null ? null : sales.figures(org.code(), ch);
        if (f == null) {
            return noData(r, org);
        }
        JsonObject o = top(org, sales.time);
        if (!"true".equals(r.get("subUnit"))) {
            f.forEach((k, v) -> {
                if (!k.contains(".")) {
                    o.addProperty(k, v);
                }
            });
            nest(o, f, Map.of("day", "sameDay", "month", "sameMonth", "year", "all"));
            return o;
        }
        List<Org> kids = listed(org, true);
        switch (r.get("subFlag")) {
            case "1" -> o.add("sub", achievementRanking(org, kids, ch, "year.dcRatio"));
            case "2" -> o.add("sub", achievementRanking(org, kids, ch, "year.standardRatio"));
            case "4" -> {
                o.add("sub", premiumRanking(org, kids, ch, "day.standardEffectPre", null, null, "todayEffectPre", null));
                o.add("sub2", premiumRanking(org, kids, ch, "month.standardEffectPre", "month.standardRatio", null, "preMonthNew", "mxbratio"));
                o.add("sub3", premiumRanking(org, kids, ch, "year.standardEffectPre", "year.standardRatio", null, "preYearNew", "yxbratio"));
            }
            default -> {
                o.add("sub", premiumRanking(org, kids, ch, "day.policyEffectAmts", "day.allAmt", "day.qibf", "todayEffectPre", "todayPre"));
                o.add("sub2", premiumRanking(org, kids, ch, "month.policyEffectAmts", "month.xbRatio", null, "preMonthNew", "mxbratio"));
                o.add("sub3", premiumRanking(org, kids, ch, "year.policyEffectAmts", "year.xbRatio", null, "preYearNew", "yxbratio"));
            }
        }
        return o;
    }

    /** Rows ranked by a year ratio, with the month rank of the matching month ratio. */
    private JsonArray achievementRanking(Org parent, List<Org> kids, String ch, String by) {
        Table sales = figures.get("sales");
        Map<Org, Map<String, String>> f = figuresOf(sales, kids, ch);
        String month = by.replace("year.", "month.");
        Map<Org, Integer> monthRank = ranks(f, month);
        Map<Org, Integer> monthAchievementRank = ranks(f, "month.dcRatio");
        JsonArray rows = new JsonArray();
        int num = 0;
        for (Org k : sortedBy(f, by)) {
            Map<String, String> v = f.get(k);
            JsonObject row = unitRow(k, parent, ++num);
            row.addProperty("ydcratio", v.get("year.dcRatio"));
            row.addProperty("ystandardratio", v.get("year.standardRatio"));
            row.addProperty("ystandardeffectpre", v.get("year.standardEffectPre"));
            row.addProperty("monthydcratiopm", String.valueOf(monthAchievementRank.get(k)));
            row.addProperty("monthystdradiopm", String.valueOf(monthRank.get(k)));
            rows.add(row);
        }
        return rows;
    }

    /** Rows ranked by a premium figure, shown under the client's key names for that list. */
    private JsonArray premiumRanking(Org parent, List<Org> kids, String ch, String by, String second, String third,
                                     String byKey, String secondKey) {
        Map<Org, Map<String, String>> f = figuresOf(figures.get("sales"), kids, ch);
        JsonArray rows = new JsonArray();
        int num = 0;
        for (Org k : sortedBy(f, by)) {
            Map<String, String> v = f.get(k);
            JsonObject row = unitRow(k, parent, ++num);
            row.addProperty(byKey, v.get(by));
            if (second != null) {
                row.addProperty(secondKey, v.get(second));
            }
            if (third != null) {
                row.addProperty("todayEffectPreQJ", v.get(third));
            }
            rows.add(row);
        }
        return rows;
    }

    private JsonObject unitRow(Org k, Org parent, int num) {
        JsonObject row = new JsonObject();
        row.addProperty("orgLevel", shownLevel(k, parent));
        row.addProperty("unitCode", k.code());
        row.addProperty("orgName", k.name());
        row.addProperty("parentCode", parent.code());
        row.addProperty("parentLevel", parent.level());
        row.addProperty("num", String.valueOf(num));
        return row;
    }

    /** /halfYearStandardList.act: the children's half-year achievement, ranked. */
    private JsonObject halfYearList(Request r, Org org) {
        Table t = figures.get("halfYear");
        String ch = t.channel(r.get("subChannel"));
        JsonObject o = org == null ? noData(r, null) : top(org, t.time);
        o.addProperty("lastRunTime", t.time);
        JsonArray list = new JsonArray();
        if (org != null) {
            Map<Org, Map<String, String>> f = figuresOf(t, listed(org, false), ch);
            int num = 0;
            for (Org k : sortedBy(f, "achieveRate")) {
                JsonObject row = identify(new JsonObject(), k, shownLevel(k, org));
                row.addProperty("achieveRate", f.get(k).get("achieveRate"));
                row.addProperty("num", String.valueOf(++num));
                row.addProperty("parentOrgLevel", org.level());
                row.addProperty("subChannel", ch);
                list.add(row);
            }
        }
        o.add("list", list);
        return o;
    }

    // ------------------------------------------------------------------ manpower and check-in

    private static final Map<String, String> MANPOWER_ORDER = Map.of("RL", "ADD_EMP_MONTH_RATIO",
            "JK", "GOOD_EMP_MONTH_RATIO", "JY", "TOP_EMP_MONTH_RATIO", "CXJ", "LONG_PERFORM_MONTH_RATIO");

    private JsonObject manpower(Request r, String[] device) {
        Org org = findOrg(r, device);
        Table t = figures.get("manpower");
        Map<String, String> f = org == null ? null : t.figures(org.code(), "");
        if (f == null) {
            return noData(r, org);
        }
        JsonObject o = top(org, t.time);
        JsonObject sub = new JsonObject();
        f.forEach(sub::addProperty);
        o.add("subList", sub);
        return o;
    }

    /** Children ranked by one manpower indicator; a child without figures shows "—" counts and "-10000" (no-data) ratios. */
    private JsonObject manpowerRanking(Request r, String[] device) {
        Org org = findOrg(r, device);
        Table t = figures.get("manpower");
        if (org == null) {
            return noData(r, null);
        }
        String by = MANPOWER_ORDER.getOrDefault(r.get("subChannel"), "ADD_EMP_MONTH_RATIO");
        Map<Org, Map<String, String>> f = new LinkedHashMap<>();
        for (Org k : listed(org, false)) {
            Map<String, String> v = t.figures(k.code(), "");
            if (v == null) {
                v = new LinkedHashMap<>();
                for (String field : t.fields.subList(2, t.fields.size())) {
                    v.put(field, field.contains("RATIO") ? "-10000" : "—");
                }
            }
            f.put(k, v);
        }
        JsonObject o = top(org, t.time);
        JsonArray list = new JsonArray();
        for (Org k : sortedBy(f, by)) {
            JsonObject row = new JsonObject();
            row.addProperty("ORG_CODE", k.code());
            row.addProperty("ORG_LEVEL", shownLevel(k, org));
            row.addProperty("orgName", k.name());
            f.get(k).forEach(row::addProperty);
            list.add(row);
        }
        o.add("subList", list);
        return o;
    }

    private JsonObject checkin(Request r, String[] device) {
        Org org = findOrg(r, device);
        if (org == null) {
            return noData(r, null);
        }
        Table t = figures.get("checkin");
        String ch = r.get("subChannel");
        Map<String, String> f = t.figures(org.code(), ch);
        JsonObject o = top(org, t.time);
        o.addProperty("hasCheckin", String.valueOf(f != null));
        if (f != null) {
            JsonObject now = new JsonObject();
            f.forEach(now::addProperty);
            o.add("nowCheckin", now);
        }
        o.add("sub", unitRows(org, t, ch, "checkinRateToday", Map.of()));
        return o;
    }

    /** Children rows keyed by unitCode (the hand-parsed RS lists), optionally ranked. */
    private JsonArray unitRows(Org org, Table t, String ch, String rankBy, Map<String, String> alias) {
        Map<Org, Map<String, String>> f = figuresOf(t, listed(org, false), ch);
        JsonArray rows = new JsonArray();
        int num = 0;
        for (Org k : rankBy == null ? new ArrayList<>(f.keySet()) : sortedBy(f, rankBy)) {
            JsonObject row = unitRow(k, org, ++num);
            f.get(k).forEach((key, v) -> {
                if (!key.contains(".")) {
                    row.addProperty(key, v);
                }
            });
            alias.forEach((key, from) -> row.addProperty(key, f.get(k).get(from)));
            rows.add(row);
        }
        return rows;
    }

    // ------------------------------------------------------------------ screens no code starts

    private JsonObject dongfanghong(Request r, String[] device) {
        return nestedReport(r, device, "dfh", Map.of("day", "sameDay", "month", "sameMonth", "year", "sameYear"),
                Map.of("todayEffectPredfh", "day.policyEffectAmts", "yearEffectPredfh", "year.policyEffectAmts"));
    }

    private JsonObject effectiveDay(Request r, String[] device) {
        return nestedReport(r, device, "effectiveDay", Map.of("day", "sameDay"), Map.of("preTodayTmp", "day.preTodayTmp",
                "accuPreToday", "day.accuPreToday", "accuPreTodayTmp", "day.accuPreTodayTmp"));
    }

    private JsonObject nestedReport(Request r, String[] device, String table, Map<String, String> groups,
                                    Map<String, String> alias) {
        Org org = findOrg(r, device);
        Table t = figures.get(table);
        Map<String, String> f = org == null ? null : t.figures(org.code(), "");
        if (f == null) {
            return noData(r, org);
        }
        JsonObject o = top(org, t.time);
        nest(o, f, groups);
        o.add("sub", unitRows(org, t, "", null, alias));
        return o;
    }

    private JsonObject normandy(Request r, String[] device) {
        Org org = findOrg(r, device);
        Table t = figures.get("normandy");
        Map<String, String> f = org == null ? null : t.figures(org.code(), "");
        if (f == null) {
            return noData(r, org);
        }
        JsonObject o = top(org, t.time);
        f.forEach(o::addProperty);
        JsonArray sub = new JsonArray();
        figuresOf(t, listed(org, false), "").forEach((k, v) -> {
            JsonObject row = identify(new JsonObject(), k, shownLevel(k, org));
            row.addProperty("lastRunTime", t.time);
            v.forEach(row::addProperty);
            sub.add(row);
        });
        o.add("sub", sub);
        return o;
    }

    /** Salesmen of the org and the orgs under it. */
    private JsonObject salesmanDetails(Request r, String[] device) {
        Org org = findOrg(r, device);
        if (org == null) {
            return noData(r, null);
        }
        JsonObject o = top(org, "");
        JsonArray details = new JsonArray();
        for (JsonArray row : salesmen.rows) {
            Org at = orgs.get(Table.s(row, 0));
            if (at != null && isUnder(at, org)) {
                JsonObject d = identify(new JsonObject(), at, at.level());
                salesmen.values(row, 1).forEach(d::addProperty);
                details.add(d);
            }
        }
        o.add("details", details);
        return o;
    }

    // ------------------------------------------------------------------ product screens

    /** Summary object (the org's figures) plus a list of its children's figures. */
    private JsonObject productScreen(Request r, String[] device, Screen sc) {
        Org org = findOrg(r, device);
        Table t = figures.get(sc.table());
        String ch = r.get("channel").isEmpty() ? r.get("subChannel") : r.get("channel");
        Map<String, String> f = org == null ? null : t.figures(org.code(), ch);
        if (f == null) {
            return noData(r, org);
        }
        String time = sc.compactTime() ? compact(t.time) : t.time;
        JsonObject o = top(org, t.time);
        JsonObject summary = sc.summaryKey() == null ? o : identify(new JsonObject(), org, org.level());
        f.forEach(summary::addProperty);
        summary.addProperty(sc.summaryTime(), time);
        if (sc.summaryKey() != null) {
            o.add(sc.summaryKey(), summary);
        }
        if (sc.topTime() != null) {
            o.addProperty(sc.topTime(), time);
        }
        Map<Org, Map<String, String>> kids = figuresOf(t, listed(org, sc.split()), ch);
        String rankBy = sc.rankBy() == null || kids.isEmpty() ? null
                : sc.rankBy().apply(shownLevel(kids.keySet().iterator().next(), org), t.channel(ch));
        JsonArray list = new JsonArray();
        int num = 0;
        for (Org k : rankBy == null ? new ArrayList<>(kids.keySet()) : sortedBy(kids, rankBy)) {
            JsonObject row = identify(new JsonObject(), k, shownLevel(k, org));
            kids.get(k).forEach(row::addProperty);
            row.addProperty("num", String.valueOf(++num));
            list.add(row);
        }
        o.add(sc.listKey(), list);
        if (sc.table().equals("fullContest")) {
            o.addProperty("parcode", drillableChild(org, orgs.get(device[0])));
        } else if (sc.table().equals("goldenYear")) {
            o.addProperty("parcode", org.parent());
        }
        return o;
    }

    /**
     * For the contest list: "" when the device's org may open every row; else the one row it may
     * open (the child of the shown org on the way to the device's own org).
     */
    private String drillableChild(Org shown, Org own) {
        if (own == null || own.code().equals(HEAD) || isUnder(shown, own)) {
            return "";
        }
        for (Org o = own; o != null; o = orgs.get(o.parent())) {
            if (o.parent().equals(shown.code())) {
                return o.code();
            }
        }
        return own.code();
    }

    /** /proStructure.act: totals, the product tree computed from product shares, children by premium. */
    private JsonObject productStructure(Request r, String[] device) {
        Org org = findOrg(r, device);
        Table t = figures.get("proStructure");
        String ch = r.get("channel");
        Map<String, String> f = org == null ? null : t.figures(org.code(), ch);
        if (f == null) {
            return noData(r, org);
        }
        JsonObject o = top(org, t.time);
        JsonObject pro = identify(new JsonObject(), org, org.level());
        f.forEach(pro::addProperty);
        pro.addProperty("createDate", t.time);
        pro.addProperty("updateDate", t.time);
        o.add("pro", pro);
        o.add("proList", productTree(f));
        boolean year = "PRE_STANDARD_YEAR".equals(r.get("subUnit"));
        Map<Org, Map<String, String>> kids = figuresOf(t, listed(org, false), ch);
        if (!kids.isEmpty()) {
            JsonArray list = new JsonArray();
            for (Org k : sortedBy(kids, year ? "preStandardYear" : "preStandardMonth")) {
                JsonObject row = identify(new JsonObject(), k, shownLevel(k, org));
                kids.get(k).forEach(row::addProperty);
                list.add(row);
            }
            o.add("orgList", list);
        }
        return o;
    }

    private static final String[][] PRODUCT_MEASURES = {
        {"preMonth", "xbmzb"}, {"preYear", "xbyzb"}, {"preStandardMonth", "bzmzb"}, {"preStandardYear", "bzyzb"}};

    /** Three-level tree (class, product line, product): each product's share of the org totals, summed upwards. */
    private JsonArray productTree(Map<String, String> totals) {
        Map<String, Map<String, List<JsonArray>>> tree = new LinkedHashMap<>();
        for (JsonArray row : products.rows) {
            tree.computeIfAbsent(Table.s(row, 0), k -> new LinkedHashMap<>())
                .computeIfAbsent(Table.s(row, 1), k -> new ArrayList<>()).add(row);
        }
        JsonArray classes = new JsonArray();
        tree.forEach((cls, lines) -> {
            double[] clsSum = new double[4];
            JsonArray lineList = new JsonArray();
            lines.forEach((line, items) -> {
                double[] lineSum = new double[4];
                JsonArray itemList = new JsonArray();
                for (JsonArray item : items) {
                    double[] v = new double[4];
                    for (int i = 0; i < 4; i++) {
                        v[i] = number(totals.get(PRODUCT_MEASURES[i][0])) * number(Table.s(item, 3 + i));
                        lineSum[i] += v[i];
                    }
                    JsonObject leaf = productNode(cls, Table.s(item, 2), v, totals);
                    leaf.add("childList", new JsonArray());
                    itemList.add(leaf);
                }
                for (int i = 0; i < 4; i++) {
                    clsSum[i] += lineSum[i];
                }
                JsonObject node = productNode(cls, line, lineSum, totals);
                node.add("childList", itemList);
                lineList.add(node);
            });
            JsonObject node = productNode(cls, null, clsSum, totals);
            node.addProperty("classsj", cls);
            node.add("childList", lineList);
            classes.add(node);
        });
        return classes;
    }

    private static JsonObject productNode(String cls, String name, double[] v, Map<String, String> totals) {
        JsonObject n = new JsonObject();
        n.addProperty("classdl", cls);
        if (name != null) {
            n.addProperty("classname", name);
        }
        for (int i = 0; i < 4; i++) {
            double total = number(totals.get(PRODUCT_MEASURES[i][0]));
            n.addProperty(PRODUCT_MEASURES[i][0], String.format("%.2f", v[i]));
            n.addProperty(PRODUCT_MEASURES[i][1], total == 0 ? "—" : String.format("%.1f%%", 100 * v[i] / total));
        }
        return n;
    }

    // ------------------------------------------------------------------ orgs

    /**
     * The org a request is about: its orgCode; the device's own org when it names none; the head
     * office for a code the data does not hold sent with level V505 (the contest screens send "0000").
     */
    private Org findOrg(Request r, String[] device) {
        String code = r.get("orgCode").trim();
        if (code.isEmpty()) {
            return device == null ? null : orgs.get(device[0]);
        }
        Org org = orgs.get(code);
        if (org == null) {
            String level = r.get("orgLevel").isEmpty() ? r.get("orglevel") : r.get("orgLevel");
            if ("V505".equals(level)) {
                org = orgs.get(HEAD);
            }
        }
        return org;
    }

    /**
     * The orgs listed under an org. With split, a child whose own children are of its level (Henan
     * and its four parts) is replaced by them: the head office's 41-branch lists.
     */
    private List<Org> listed(Org org, boolean split) {
        List<Org> out = new ArrayList<>();
        for (Org k : children.getOrDefault(org.code(), List.of())) {
            List<Org> parts = children.getOrDefault(k.code(), List.of()).stream()
                    .filter(p -> p.level().equals(k.level())).toList();
            if (split && !parts.isEmpty()) {
                out.addAll(parts);
            } else {
                out.add(k);
            }
        }
        return out;
    }

    /** A child of the same level as the org it is listed under (Henan's parts) is listed one level down. */
    private static String shownLevel(Org child, Org under) {
        if (!child.level().equals(under.level())) {
            return child.level();
        }
        return switch (under.level()) {
            case "V505" -> "V501";
            case "V501" -> "V502";
            default -> "V504";
        };
    }

    private boolean isUnder(Org org, Org ancestor) {
        for (Org o = org; o != null; o = orgs.get(o.parent())) {
            if (o.code().equals(ancestor.code())) {
                return true;
            }
        }
        return false;
    }

    private Map<String, String> flagsOf(Org org) {
        JsonArray row = flags.byKey.get(org.code());
        if (row == null) {
            row = flags.byKey.get(org.level());
        }
        return row == null ? Map.of() : flags.values(row, 1);
    }

    // ------------------------------------------------------------------ answer parts

    /** Top level of an answer: no error, the org, its parent links, the data's run time. */
    private JsonObject top(Org org, String time) {
        JsonObject o = error("", "");
        identify(o, org, org.level());
        o.addProperty("lastRunTime", time);
        return o;
    }

    /** The org under every key spelling the client reads (orgCode/orgcode, orgLevel/orglevel). */
    private JsonObject identify(JsonObject o, Org org, String level) {
        Org parent = orgs.get(org.parent());
        o.addProperty("orgCode", org.code());
        o.addProperty("orgcode", org.code());
        o.addProperty("orgLevel", level);
        o.addProperty("orglevel", level);
        o.addProperty("orgName", org.name());
        o.addProperty("parentCode", org.parent());
        o.addProperty("parentLevel", parent == null ? "" : parent.level());
        return o;
    }

    private JsonObject noData(Request r, Org org) {
        JsonObject o = error("error", NO_DATA);
        if (org != null) {
            identify(o, org, org.level());
        } else {
            o.addProperty("orgCode", r.get("orgCode"));
            o.addProperty("orgLevel", r.get("orgLevel"));
            o.addProperty("orgName", "");
            o.addProperty("parentCode", "");
            o.addProperty("parentLevel", "");
        }
        return o;
    }

    private static JsonObject error(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("errorCode", code);
        o.addProperty("errorMessage", message);
        return o;
    }

    /** Fields named "group.x" go into nested objects, renamed by groups; plain fields stay out. */
    private static void nest(JsonObject o, Map<String, String> f, Map<String, String> groups) {
        f.forEach((k, v) -> {
            int dot = k.indexOf('.');
            if (dot > 0) {
                String g = groups.getOrDefault(k.substring(0, dot), k.substring(0, dot));
                if (!o.has(g)) {
                    o.add(g, new JsonObject());
                }
                o.getAsJsonObject(g).addProperty(k.substring(dot + 1), v);
            }
        });
    }

    /** Figures of each org that has a row (in list order); orgs without figures are left out. */
    private static Map<Org, Map<String, String>> figuresOf(Table t, List<Org> list, String ch) {
        Map<Org, Map<String, String>> m = new LinkedHashMap<>();
        for (Org k : list) {
            Map<String, String> f = t.figures(k.code(), ch);
            if (f != null) {
                m.put(k, f);
            }
        }
        return m;
    }

    /** Orgs in descending order of a figure ("12.5%", "-3.2%", "1234.56"; others last). */
    private static List<Org> sortedBy(Map<Org, Map<String, String>> f, String field) {
        List<Org> l = new ArrayList<>(f.keySet());
        l.sort(Comparator.comparingDouble((Org k) -> number(f.get(k).get(field))).reversed());
        return l;
    }

    private static Map<Org, Integer> ranks(Map<Org, Map<String, String>> f, String field) {
        Map<Org, Integer> m = new HashMap<>();
        List<Org> l = sortedBy(f, field);
        for (int i = 0; i < l.size(); i++) {
            m.put(l.get(i), i + 1);
        }
        return m;
    }

    static double number(String s) {
        if (s == null) {
            return Double.NEGATIVE_INFINITY;
        }
        try {
            return Double.parseDouble(s.replace("%", "").replace("+", "").trim());
        } catch (NumberFormatException e) {
            return Double.NEGATIVE_INFINITY;
        }
    }

    /** "yyyy-MM-dd HH:mm:ss" as the compact "yyyyMMddHHmmss.00" two screens parse. */
    static String compact(String time) {
        try {
            return LocalDateTime.parse(time, TIME).format(COMPACT) + ".00";
        } catch (RuntimeException e) {
            return time;
        }
    }

    /** The web board the summary's huoDongLiangUrl opens (p = P13 code, t = board, o = login org). */
    private String board(JsonObject q) {
        String t = q.has("t") ? q.get("t").getAsString() : "";
        String title = web.getAsJsonObject("boards").has(t) ? web.getAsJsonObject("boards").get(t).getAsString() : "看板";
        Org org = orgs.get(q.has("o") ? q.get("o").getAsString() : "");
        String p = q.has("p") ? q.get("p").getAsString() : "";
        return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>" + esc(title) + "</title></head><body>"
                + "<h3>" + esc(title) + "</h3><p>" + esc(org == null ? "" : org.name()) + " · P13 " + esc(p) + "</p>"
                + "<button onclick=\"window.finance &amp;&amp; finance.goBackToHall()\">返回战报</button></body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
