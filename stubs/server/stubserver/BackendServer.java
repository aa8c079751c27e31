/*
 * Stands in for the app's own backend (https://fleet.example/api/), which cannot be had here, and for the app-update
 * service. Written from shared/BACKEND-CONTRACT.md: form-encoded POSTs under /api/, the {code,msg,data} envelope,
 * the "token" header, paging with page/page_size, role scopes and status moves. State lives in memory, loaded at
 * start from seed.json on the class path; uploads are kept in memory and served by GET /files/<name>.
 * Run alone: java -cp <classes>:<gson.jar> stubserver.BackendServer  (port from palmcarteam.server.port, default 8089).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Runs an HTTP server on the loopback address whose single handler returns stored bytes for
 * /files/ paths, and passes each /api/ request to api() once its query, form or multipart fields
 * and its token have been read; api() runs inside a lock on the server object, so endpoint calls
 * run one at a time. api() first answers the endpoints that need no login, then calls auth(),
 * which looks up the access token's user, and switches on the path to read or change the lists
 * loaded from the seed. A Fail thrown there becomes the envelope's code and msg while the HTTP
 * status stays 200; any other exception gives a 500 text reply. Use-car records, orders and cars
 * move through numbered statuses that are checked before each change, and many changes call tell()
 * to add inbox messages for the users concerned, leaving out the actor and duplicates. start(0)
 * gets a free port, since the port is read back from the bound address.
 */
public final class BackendServer {

    // ---- stored records (field names as in seed.json) ----
    public static class User { public String id, mobile, password, username, avatar, createtime; public int type, gender; }
    public static class Group { public String id, name; public List<String> leaders = new ArrayList<>(), drivers = new ArrayList<>(); }
    public static class Car { public String id, licensePlate, typeName, image, userId; public int status; }
    public static class Customer { public String id, companyName, shortName, managerName, managerMobile, address, remark; public double longitude, latitude; }
    public static class Item { public String id, title; }
    public static class Update { public String appid, versionName, updateDesc, fileName; public int versionCode, fileSize; }
    public static class Weigh { public String images, createtime, remark, weight; public int type; }
    public static class Order {
        public String id, orderNo, goodsName, weight, startCustomerId, startLocationName, endCustomerId, endLocationName,
                groupId, driverId, createtime, remark;
        public double startLng, startLat, endLng, endLat; public int status; public List<Weigh> weighs = new ArrayList<>();
    }
    public static class Record {
        public String id, userId, reasonId, title, carId, createtime, starttime, endtime, startlocation, endlocation,
                remark, rejectReason, useTime;
        public int status; public long startedAt;
    }
    public static class Fee { public String id, carId, typeId, fee, usetime, remark, images, mileage, userId, createtime; }
    public static class Message { public String id, userId, subjectPid, title, content, createtime; public int type, status; }
    public static class Feedback { public String userId, content, images, createtime; }
    public static class Device { public String userId, deviceIds, mobileInfo, time; public int deviceType; }
    static class Seed {
        List<User> users = new ArrayList<>(); List<Group> groups = new ArrayList<>(); List<Car> cars = new ArrayList<>();
        List<Customer> customers = new ArrayList<>(); List<Item> feeTypes = new ArrayList<>(), useCarReasons = new ArrayList<>(),
                refuseReasons = new ArrayList<>();
        Map<String, String> appInfo = new LinkedHashMap<>(); Update update;
        List<Order> orders = new ArrayList<>(); List<Record> records = new ArrayList<>(); List<Fee> fees = new ArrayList<>();
        List<Message> messages = new ArrayList<>();
    }
    private static class Tok { String userId, pair; long exp; Tok(String u, String p, long e) { userId = u; pair = p; exp = e; } }
    private static class Fail extends RuntimeException { final int code; Fail(int c, String m) { super(m); code = c; } }
    private static class Part { String name, filename; byte[] data; }

    private static final String[] CAR = {"全部", "闲置", "外出", "保养", "维修"};
    private static final String[] REC = {"", "审核中", "审核通过", "审核拒绝", "用车中", "已还车", "已取消"};
    private static final String[] ORD = {"全部", "待派单", "待装货", "已装货", "已卸货"};

    public final String baseUrl;
    public final int port;
    /** SMS codes "sent" by sms/send, mobile -> code (the stand-in for the SMS gateway). */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();

    private final String host;
    private final HttpServer http;
    private final ExecutorService pool;
    private final Gson gson = new Gson();
    private final Seed db;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, Tok> access = new HashMap<>(), refresh = new HashMap<>();
    private final List<Feedback> feedbacks = new ArrayList<>();
    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final SecureRandom rnd = new SecureRandom();
    private long seq = 100;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.port = http.getAddress().getPort();
        host = "http://127.0.0.1:" + this.port;
        baseUrl = host + "/api/";
        db = loadSeed();
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stubserver"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    public static BackendServer start(int port) {
        try { return new BackendServer(port); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    public static void main(String[] args) {
        BackendServer s = start(Integer.getInteger("palmcarteam.server.port", 8089));
        System.out.println("backend at " + s.baseUrl);
        for (User u : s.db.users) System.out.println("  " + u.mobile + " / " + u.password + "  type " + u.type + " " + u.username);
    }

    // ---- what tests may check ----
    public synchronized List<User> users() { return new ArrayList<>(db.users); }
    public synchronized List<Feedback> feedbacks() { return new ArrayList<>(feedbacks); }
    public synchronized Map<String, Device> deviceReports() { return new LinkedHashMap<>(devices); }
    public synchronized List<Record> records() { return new ArrayList<>(db.records); }
    public synchronized List<Car> cars() { return new ArrayList<>(db.cars); }
    public synchronized List<Order> orders() { return new ArrayList<>(db.orders); }
    /** Makes every issued access token expired (refresh tokens stay valid). */
    public synchronized void expireAccessTokens() { access.values().forEach(t -> t.exp = 0); }

    // ---- seed ----
    private Seed loadSeed() throws IOException {
        String text;
        try (InputStream in = BackendServer.class.getResourceAsStream("/seed.json")) {
            text = in != null ? new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    : Files.readString(Paths.get("stubs/resources/seed.json"));
        }
        Seed s = gson.fromJson(text, Seed.class);
        List<Message> msgs = new ArrayList<>();
        for (Message m : s.messages) {
            for (User u : s.users) {
                if (!"all".equals(m.userId) && !u.id.equals(m.userId)) continue;
                Message c = gson.fromJson(gson.toJson(m), Message.class);
                c.userId = u.id; c.id = nid(); msgs.add(c);
            }
        }
        s.messages = msgs;
        Matcher mt = Pattern.compile("uploads/([A-Za-z0-9_.-]+\\.png)").matcher(text);
        while (mt.find()) files.put(mt.group(1), png(mt.group(1).hashCode() & 0xffffff | 0x404040));
        if (s.update != null) {
            byte[] apk = new byte[Math.max(s.update.fileSize, 4)];
            apk[0] = 'P'; apk[1] = 'K'; apk[2] = 3; apk[3] = 4;
            for (int i = 4; i < apk.length; i++) apk[i] = (byte) (i * 31);
            files.put(s.update.fileName, apk);
        }
        return s;
    }

    // ---- HTTP ----
    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                String name = path.substring(7);
                byte[] b = files.get(name);
                if (b == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, mime(name, b), b);
                return;
            }
            if (!path.startsWith("/api/")) { send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8)); return; }
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> form = new HashMap<>();
            List<Part> parts = new ArrayList<>();
            parseForm(ex.getRequestURI().getRawQuery(), form);
            String ct = Objects.toString(ex.getRequestHeaders().getFirst("Content-Type"), "");
            if (ct.startsWith("multipart/")) multipart(body, ct, form, parts);
            else parseForm(new String(body, StandardCharsets.UTF_8), form);
            String tok = ex.getRequestHeaders().getFirst("token");
            if (tok == null || tok.isEmpty()) tok = form.getOrDefault("token", "");
            JsonObject env = new JsonObject();
            int code = 200; String msg = ""; JsonElement data = null;
            try {
                Object d;
                synchronized (this) { d = api(path.substring(5), new Req(form, parts, tok)); }
                data = gson.toJsonTree(d);
            } catch (Fail f) { code = f.code; msg = f.getMessage(); }
            env.addProperty("code", code);
            env.addProperty("msg", msg);
            if (data != null) env.add("data", data);
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally { ex.close(); }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (b == null || "HEAD".equals(ex.getRequestMethod())) {
            if (b != null) ex.getResponseHeaders().set("Content-Length", String.valueOf(b.length));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] body, String ct, Map<String, String> form, List<Part> parts) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
        if (!bm.find()) return;
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            start += 2;
            int hEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (hEnd < 0) break;
            int end = indexOf(body, next, hEnd + 4);
            if (end < 0) break;
            String headers = new String(body, start, hEnd - start, StandardCharsets.UTF_8);
            Part p = new Part();
            Matcher nm = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(headers);
            Matcher fm = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            p.name = nm.find() ? nm.group(1) : "";
            p.filename = fm.find() ? fm.group(1) : null;
            p.data = Arrays.copyOfRange(body, hEnd + 4, end);
            if (p.filename == null) form.put(p.name, new String(p.data, StandardCharsets.UTF_8)); else parts.add(p);
            pos = end + 2;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String mime(String name, byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P') return "image/png";
        if (b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) return "image/jpeg";
        if (name.endsWith(".apk")) return "application/vnd.android.package-archive";
        if (name.endsWith(".gif")) return "image/gif";
        if (name.endsWith(".webp")) return "image/webp";
        return "application/octet-stream";
    }

    /** One solid-colour 32x32 PNG, the placeholder for seeded pictures. */
    private static byte[] png(int rgb) {
        try {
            int w = 32;
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < w; y++) {
                raw.write(0);
                for (int x = 0; x < w; x++) { raw.write(rgb >> 16); raw.write(rgb >> 8); raw.write(rgb); }
            }
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            try (DeflaterOutputStream d = new DeflaterOutputStream(z)) { raw.writeTo(d); }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
            chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) w, 8, 2, 0, 0, 0});
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) { throw new IllegalStateException(e); }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        int n = data.length;
        out.write(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n});
        out.write(t); out.write(data);
        CRC32 c = new CRC32(); c.update(t); c.update(data);
        long v = c.getValue();
        out.write(new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v});
    }

    // ---- request helpers ----
    private final class Req {
        final Map<String, String> f; final List<Part> parts; final String token; User me; Tok tok;
        Req(Map<String, String> f, List<Part> parts, String token) { this.f = f; this.parts = parts; this.token = token; }
        String s(String k) { return f.getOrDefault(k, "").trim(); }
        String raw(String k) { return f.getOrDefault(k, ""); }
        int i(String k, int def) { try { return Integer.parseInt(s(k)); } catch (NumberFormatException e) { return def; } }
        double d(String k, double def) { try { return Double.parseDouble(s(k)); } catch (NumberFormatException e) { return def; } }
        <T> List<T> page(List<T> all, int defSize) {
            int size = Math.max(1, i("page_size", defSize)), page = Math.max(1, i("page", 1));
            long from = (long) (page - 1) * size;
            return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
        }
    }

    private static Fail fail(int code, String msg) { return new Fail(code, msg); }
    private static void need(boolean ok, int code, String msg) { if (!ok) throw fail(code, msg); }
    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }
    private static String nz(String s) { return s == null ? "" : s; }
    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
    private String nid() { return String.valueOf(++seq); }
    private static long num(String id) { try { return Long.parseLong(id); } catch (Exception e) { return 0; } }
    private static <T> Comparator<T> newest(java.util.function.Function<T, String> time, java.util.function.Function<T, String> id) {
        return Comparator.comparing((T t) -> nz(time.apply(t))).thenComparingLong(t -> num(id.apply(t))).reversed();
    }
    private static <T> List<T> where(List<T> l, Predicate<T> p) { return l.stream().filter(p).collect(Collectors.toList()); }
    private static <T> T find(List<T> l, Predicate<T> p) { return l.stream().filter(p).findFirst().orElse(null); }

    private String abs(String p) {
        if (p == null || p.isEmpty() || p.startsWith("http://") || p.startsWith("https://")) return nz(p);
        String n = p.startsWith("/") ? p.substring(1) : p;
        if (n.startsWith("uploads/")) n = n.substring(8); else if (n.startsWith("files/")) n = n.substring(6);
        return host + "/files/" + n;
    }
    private String absList(String csv) {
        if (csv == null || csv.isEmpty()) return "";
        return Arrays.stream(csv.split(",")).map(String::trim).filter(x -> !x.isEmpty()).map(this::abs).collect(Collectors.joining(","));
    }
    private String rel(String p) { return p.startsWith(host + "/files/") ? "uploads/" + p.substring(host.length() + 7) : p; }

    private User user(String id) { return find(db.users, u -> u.id.equals(id)); }
    private Group group(String id) { return find(db.groups, g -> g.id.equals(id)); }
    private Car car(String id) { return find(db.cars, c -> c.id.equals(id)); }
    private Customer customer(String id) { return find(db.customers, c -> c.id.equals(id)); }
    private Item item(List<Item> l, String id) { return find(l, x -> x.id.equals(id)); }
    private List<User> role(int type) { return where(db.users, u -> u.type == type); }
    private List<User> leaders(String groupId) {
        Group g = group(groupId);
        return g == null ? new ArrayList<>() : where(db.users, u -> g.leaders.contains(u.id));
    }
    private void tell(Collection<User> to, User actor, int type, String pid, String title, String content) {
        Set<String> done = new HashSet<>();
        for (User u : to) {
            if (u == null || u == actor || !done.add(u.id)) continue;
            Message x = new Message();
            x.id = nid(); x.userId = u.id; x.type = type; x.subjectPid = pid; x.title = title; x.content = content; x.createtime = now();
            db.messages.add(x);
        }
    }

    // ---- tokens ----
    private String newToken() {
        byte[] b = new byte[20]; rnd.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }
    private String[] issue(String userId) {
        long t = System.currentTimeMillis();
        String a = newToken(), r = newToken();
        access.put(a, new Tok(userId, r, t + 1000 * Long.getLong("palmcarteam.server.tokenSeconds", 7200L)));
        refresh.put(r, new Tok(userId, a, t + 1000 * Long.getLong("palmcarteam.server.refreshSeconds", 2592000L)));
        return new String[]{a, r};
    }
    private void auth(Req q) {
        Tok t = access.get(q.token);
        need(t != null, 401, "请先登录");
        if (t.exp <= System.currentTimeMillis()) throw fail(401, "登录已过期");
        q.me = user(t.userId); q.tok = t;
        need(q.me != null, 401, "用户不存在");
    }
    private static void allow(Req q, int... types) {
        for (int t : types) if (q.me.type == t) return;
        throw fail(403, "无权限操作");
    }

    // ---- views (JSON shapes of the app's beans) ----
    private Map<String, Object> userInfo(User u, String token) {
        Tok t = access.get(token);
        long exp = t == null ? 0 : t.exp;
        return m("adminId", (int) num(u.id), "type", u.type, "username", nz(u.username), "mobile", nz(u.mobile),
                "avatar", abs(u.avatar), "gender", u.gender, "token", nz(token), "userId", u.id, "createtime", nz(u.createtime),
                "expiretime", exp == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(exp)),
                "expiresIn", String.valueOf(Math.max(0, (exp - System.currentTimeMillis()) / 1000)),
                "refreshToken", t == null ? "" : t.pair);
    }
    private Map<String, Object> record(Record r) {
        User u = user(r.userId); Car c = car(r.carId);
        return m("id", r.id, "username", u == null ? "" : nz(u.username), "title", nz(r.title), "status", r.status,
                "licensePlate", c == null ? null : c.licensePlate, "createtime", nz(r.createtime), "starttime", nz(r.starttime),
                "endtime", nz(r.endtime), "rejectReason", r.rejectReason, "useTime", r.useTime,
                "startlocation", nz(r.startlocation), "endlocation", nz(r.endlocation), "remark", r.remark,
                "avatar", u == null || u.avatar == null ? null : abs(u.avatar));
    }
    private Map<String, Object> order(Order o) {
        User d = user(o.driverId); Group g = group(o.groupId);
        String dn = d == null ? "" : nz(d.username);
        List<Map<String, Object>> w = new ArrayList<>();
        for (Weigh x : o.weighs) w.add(m("images", abs(x.images), "createtime", nz(x.createtime), "remark", nz(x.remark), "weight", nz(x.weight), "type", x.type));
        return m("driverName", dn, "goodsName", nz(o.goodsName), "startLocationName", nz(o.startLocationName),
                "endLocationName", nz(o.endLocationName), "weight", nz(o.weight), "orderStatus", o.status,
                "createtime", nz(o.createtime), "orderNo", o.orderNo, "id", o.id,
                "orderStatusName", o.status > 0 && o.status < ORD.length ? ORD[o.status] : "已取消", "remark", nz(o.remark),
                "groupId", nz(o.groupId), "groupName", g == null ? "" : g.name,
                "distance", String.format(Locale.US, "%.1fkm", km(o.startLat, o.startLng, o.endLat, o.endLng)),
                "drivePid", nz(o.driverId), "driveName", dn, "driverAvatar", d == null ? "" : abs(d.avatar), "orderWeighImg", w);
    }
    private Map<String, Object> fee(Fee x) {
        Car c = car(x.carId); Item t = item(db.feeTypes, x.typeId); User u = user(x.userId);
        return m("id", x.id, "licensePlate", c == null ? "" : nz(c.licensePlate), "title", t == null ? "" : t.title,
                "fee", nz(x.fee), "createtime", nz(x.createtime), "carType", c == null ? "" : nz(c.typeName),
                "username", u == null ? "" : nz(u.username), "usetime", nz(x.usetime), "images", absList(x.images), "remark", nz(x.remark));
    }
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = Math.PI / 180, a = Math.pow(Math.sin((lat2 - lat1) * r / 2), 2)
                + Math.cos(lat1 * r) * Math.cos(lat2 * r) * Math.pow(Math.sin((lng2 - lng1) * r / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
    private boolean sees(User u, Order o) {
        if (o.status < 0) return false;
        if (u.type == 1) { Group g = group(o.groupId); return g != null && g.leaders.contains(u.id); }
        if (u.type == 2) return u.id.equals(o.driverId);
        return true;
    }
    private Order orderOf(Req q) {
        Order o = find(db.orders, x -> x.orderNo.equals(q.s("order_no")));
        need(o != null && sees(q.me, o), 404, "订单不存在");
        return o;
    }
    private Record recordOf(Req q, boolean ownerOnly) {
        Record r = find(db.records, x -> x.id.equals(q.s("id")));
        need(r != null, 404, "用车记录不存在");
        need(r.userId.equals(q.me.id) || (!ownerOnly && q.me.type == 4), 403, "无权限操作");
        return r;
    }
    private static void move(Record r, String action, int... from) {
        for (int s : from) if (r.status == s) return;
        throw fail(409, "当前状态为「" + REC[r.status] + "」，不能" + action);
    }
    private String useTime(Record r) {
        long start = r.startedAt;
        if (start == 0) try { start = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(r.starttime).getTime(); } catch (Exception e) { start = System.currentTimeMillis(); }
        long min = Math.max(0, (System.currentTimeMillis() - start) / 60000);
        return min >= 60 ? (min / 60) + "小时" + (min % 60) + "分" : min + "分钟";
    }
    private Map<String, Object> stored(Part p) {
        String ext = p.filename != null && p.filename.matches(".*\\.[A-Za-z0-9]{1,5}") ? p.filename.substring(p.filename.lastIndexOf('.')).toLowerCase(Locale.ROOT) : "";
        String name = "u" + nid() + "_" + Long.toString(System.currentTimeMillis(), 36) + ext;
        files.put(name, p.data);
        return m("url", "uploads/" + name, "fullurl", host + "/files/" + name);
    }

    // ---- endpoints ----
    private Object api(String path, Req q) {
        switch (path) {
            case "user/login": {
                User u = find(db.users, x -> x.mobile.equals(q.s("mobile")));
                need(!q.s("mobile").isEmpty() && !q.raw("password").isEmpty(), 400, "请输入手机号和密码");
                need(u != null && u.password.equals(q.raw("password")), 400, "手机号或密码错误");
                return m("userinfo", userInfo(u, issue(u.id)[0]));
            }
            case "token/refreshToken": {
                Tok t = refresh.remove(q.token);
                if (t == null && !q.s("token").equals(q.token)) t = refresh.remove(q.s("token"));
                need(t != null && t.exp > System.currentTimeMillis() && user(t.userId) != null, 403, "登录信息已失效，请重新登录");
                access.remove(t.pair);
                String[] n = issue(t.userId);
                return m("token", n[0], "refreshToken", n[1]);
            }
            case "sms/send": {
                String mobile = q.s("mobile");
                need(!mobile.isEmpty(), 400, "请输入手机号");
                need(!"2".equals(q.s("event")) || find(db.users, x -> x.mobile.equals(mobile)) != null, 404, "该手机号未注册");
                String code = String.format("%06d", rnd.nextInt(1000000));
                smsCodes.put(mobile, code);
                System.out.println("[sms] to " + mobile + " event " + q.s("event") + " code " + code);
                return "";
            }
            case "user/resetpwd": {
                User u = find(db.users, x -> x.mobile.equals(q.s("mobile")));
                need(u != null, 404, "该手机号未注册");
                need(!q.s("captcha").isEmpty() && q.s("captcha").equals(smsCodes.get(u.mobile)), 400, "验证码错误");
                need(!q.raw("newpassword").isEmpty(), 400, "请输入新密码");
                need(q.raw("newpassword").equals(q.raw("newpassword1")), 400, "两次输入的密码不一致");
                u.password = q.raw("newpassword");
                smsCodes.remove(u.mobile);
                return "";
            }
            case "update/latest": {
                Update up = db.update;
                need(up != null && up.appid.equals(q.s("appid")), 404, "未找到该应用的版本信息");
                return m("versionCode", up.versionCode, "versionName", up.versionName, "updateDesc", up.updateDesc,
                        "downloadUrl", host + "/files/" + up.fileName);
            }
        }
        auth(q);
        User me = q.me;
        switch (path) {
            // ---- account and common ----
            case "cxkj/mod/user/getUserInfo": {
                User u = q.s("userId").isEmpty() ? me : user(q.s("userId"));
                need(u != null, 404, "用户不存在");
                return userInfo(u, u == me ? q.token : null);
            }
            case "cxkj/mod/user/modifyUserInfo": {
                String mobile = q.s("mobile");
                need(mobile.isEmpty() || find(db.users, x -> x != me && x.mobile.equals(mobile)) == null, 409, "该手机号已被使用");
                if (!q.s("avatar").isEmpty()) me.avatar = rel(q.s("avatar"));
                if (!q.s("username").isEmpty()) me.username = q.s("username");
                if (!mobile.isEmpty()) me.mobile = mobile;
                return "";
            }
            case "cxkj/mod/user/modifyPassword": {
                need(me.password.equals(q.raw("oldPwd")), 400, "原密码错误");
                need(!q.raw("newPwd").isEmpty(), 400, "请输入新密码");
                need(q.raw("newPwd").equals(q.raw("newPwd1")), 400, "两次输入的新密码不一致");
                me.password = q.raw("newPwd");
                return "";
            }
            case "cxkj/mod/index/getMobileInfo": {
                Device d = new Device();
                d.userId = me.id; d.deviceIds = q.s("deviceIds"); d.mobileInfo = q.raw("mobileInfo"); d.deviceType = q.i("deviceType", 0); d.time = now();
                devices.put(me.id, d);
                return "";
            }
            case "cxkj/mod/index/appInfo": {
                Map<String, Object> r = new LinkedHashMap<>();
                for (String k : new String[]{"name", "logo", "version", "content", "kefu", "banquan", "suoyouquan"})
                    r.put(k, "logo".equals(k) ? abs(db.appInfo.get(k)) : nz(db.appInfo.get(k)));
                return r;
            }
            case "cxkj/mod/feedback/addFeedBack": {
                need(!q.s("content").isEmpty(), 400, "请输入反馈内容");
                Feedback fb = new Feedback();
                fb.userId = me.id; fb.content = q.s("content"); fb.images = q.s("images"); fb.createtime = now();
                feedbacks.add(fb);
                return "";
            }
            case "common/upload": {
                Part p = find(q.parts, x -> "file".equals(x.name));
                if (p == null && !q.parts.isEmpty()) p = q.parts.get(0);
                need(p != null && p.data.length > 0, 400, "请选择要上传的文件");
                return stored(p);
            }
            case "common/uploadMoreImages": {
                need(!q.parts.isEmpty(), 400, "请选择要上传的文件");
                List<Map<String, Object>> l = new ArrayList<>();
                for (Part p : q.parts) l.add(stored(p));
                return m("fullurl", l);
            }
            // ---- use-car records ----
            case "cxkj/mod/car/getReason": return db.useCarReasons;
            case "cxkj/mod/car/getRejectReason": return db.refuseReasons;
            case "cxkj/mod/car/addCarRecord": {
                Item reason = item(db.useCarReasons, q.s("reason_id"));
                need(q.s("reason_id").isEmpty() || reason != null, 400, "用车原因不存在");
                need(q.s("car_id").isEmpty() || car(q.s("car_id")) != null, 400, "车辆不存在");
                need(!q.s("starttime").isEmpty() && !q.s("endtime").isEmpty(), 400, "请选择用车时间");
                Record r = new Record();
                r.id = nid(); r.userId = me.id; r.reasonId = q.s("reason_id"); r.title = reason == null ? "" : reason.title;
                r.carId = q.s("car_id").isEmpty() ? null : q.s("car_id"); r.status = 1; r.createtime = now();
                r.starttime = q.s("starttime"); r.endtime = q.s("endtime"); r.startlocation = q.s("startlocation");
                r.endlocation = q.s("endlocation"); r.remark = q.s("remark");
                db.records.add(r);
                tell(role(4), me, 1, r.id, "新的用车申请", me.username + "提交了用车申请：" + r.title);
                return "";
            }
            case "cxkj/mod/car/getRecord": {
                int type = q.i("type", 0);
                String plate = q.s("license_plate");
                boolean admin = me.type == 4;
                List<Record> l = where(db.records, r -> {
                    if (!admin && !r.userId.equals(me.id)) return false;
                    if (type == 2 && (admin ? r.status != 1 : !(r.status == 1 || r.status == 2 || r.status == 4))) return false;
                    if (type == 1 && (admin ? r.status == 1 : !(r.status == 3 || r.status == 5 || r.status == 6))) return false;
                    Car c = car(r.carId);
                    return plate.isEmpty() || (c != null && c.licensePlate.toUpperCase(Locale.ROOT).contains(plate.toUpperCase(Locale.ROOT)));
                });
                l.sort(newest(r -> r.createtime, r -> r.id));
                return q.page(l, 10).stream().map(this::record).collect(Collectors.toList());
            }
            case "cxkj/mod/car/getRecordDetail": return record(recordOf(q, false));
            case "cxkj/mod/car/cancelRecord": {
                Record r = recordOf(q, true);
                move(r, "取消", 1, 2);
                r.status = 6;
                tell(role(4), me, 1, r.id, "用车申请已取消", me.username + "取消了用车申请：" + r.title);
                return "";
            }
            case "cxkj/mod/car/modifyUseCar": {
                Record r = recordOf(q, true);
                move(r, "开始用车", 2);
                String carId = q.s("car_id").isEmpty() ? r.carId : q.s("car_id");
                Car c = car(carId);
                need(c != null, 400, "请选择车辆");
                need(c.status == 1, 409, c.licensePlate + "当前" + CAR[c.status] + "，不能使用");
                r.carId = c.id; r.status = 4; r.startedAt = System.currentTimeMillis();
                c.status = 2; c.userId = me.id;
                tell(role(4), me, 1, r.id, "开始用车", me.username + "开始使用" + c.licensePlate);
                return "";
            }
            case "cxkj/mod/car/modifyReturnCar": {
                Record r = recordOf(q, true);
                move(r, "还车", 4);
                r.status = 5; r.useTime = useTime(r);
                Car c = car(r.carId);
                if (c != null) { c.status = 1; c.userId = null; }
                tell(role(4), me, 1, r.id, "车辆已归还", me.username + "归还了" + (c == null ? "车辆" : c.licensePlate) + "，用时" + r.useTime);
                return "";
            }
            case "cxkj/mod/car/modifyExamineRecord": {
                allow(q, 4);
                Record r = recordOf(q, false);
                move(r, "审核", 1);
                if (q.i("type", 0) == 1) {
                    r.status = 2;
                    tell(List.of(user(r.userId)), me, 1, r.id, "用车申请已通过", "您的用车申请（" + r.title + "）已审核通过");
                } else {
                    Item why = item(db.refuseReasons, q.s("reject_reason_id"));
                    String text = q.s("reject_reason");
                    r.status = 3;
                    r.rejectReason = why == null ? text : text.isEmpty() ? why.title : why.title + "：" + text;
                    tell(List.of(user(r.userId)), me, 1, r.id, "用车申请被拒绝", "您的用车申请（" + r.title + "）被拒绝：" + r.rejectReason);
                }
                return "";
            }
            // ---- cars ----
            case "cxkj/mod/car/getCar": {
                String plate = q.s("license_plate").toUpperCase(Locale.ROOT);
                List<Car> l = where(db.cars, c -> c.licensePlate.toUpperCase(Locale.ROOT).contains(plate));
                return q.page(l, 10).stream().map(c -> m("carId", c.id, "licensePlate", c.licensePlate,
                        "carTypeName", nz(c.typeName), "image", abs(c.image))).collect(Collectors.toList());
            }
            case "cxkj/mod/car/getAllCar": {
                allow(q, 4);
                int st = q.i("status", 0);
                List<Car> l = where(db.cars, c -> st == 0 || c.status == st);
                return q.page(l, 10).stream().map(c -> {
                    User u = c.status == 2 ? user(c.userId) : null;
                    return m("car_id", c.id, "title", nz(c.typeName), "licensePlate", c.licensePlate, "status", c.status,
                            "username", u == null ? "" : nz(u.username), "image", abs(c.image));
                }).collect(Collectors.toList());
            }
            case "cxkj/mod/car/modifyCarStatus": {
                allow(q, 4);
                Car c = car(q.s("car_id"));
                need(c != null, 404, "车辆不存在");
                int to = q.i("status", -1);
                boolean ok = (c.status == 1 && (to == 3 || to == 4)) || ((c.status == 3 || c.status == 4) && to == 1);
                need(ok, 409, c.licensePlate + "当前" + CAR[c.status] + "，不能改为" + (to >= 0 && to < CAR.length ? CAR[to] : "该状态"));
                c.status = to;
                return "";
            }
            case "cxkj/mod/car/getCarDetail": {
                Car c = car(q.s("car_id"));
                need(c != null, 404, "车辆不存在");
                List<Record> l = where(db.records, r -> c.id.equals(r.carId) && (r.status == 4 || r.status == 5));
                l.sort(newest(r -> r.createtime, r -> r.id));
                List<Map<String, Object>> rec = new ArrayList<>();
                for (Record r : q.page(l, 10)) {
                    User u = user(r.userId);
                    rec.add(m("startlocation", nz(r.startlocation), "endlocation", nz(r.endlocation), "username",
                            u == null ? null : u.username, "createtime", nz(r.createtime), "avatar", u == null || u.avatar == null ? null : abs(u.avatar)));
                }
                return m("car", m("car_id", c.id, "title", nz(c.typeName), "licensePlate", c.licensePlate, "status", c.status), "record", rec);
            }
            // ---- orders, customers, groups ----
            case "cxkj/mod/order/addOrder": {
                allow(q, 4);
                Customer a = customer(q.s("start_customer_id")), b = customer(q.s("end_customer_id"));
                Group g = group(q.s("group_id"));
                need(!q.s("goods_name").isEmpty(), 400, "请输入货物名称");
                need(a != null && b != null, 400, "请选择装货和卸货客户");
                need(g != null, 400, "请选择车队");
                int n = "1".equals(q.s("is_batch")) ? q.i("nums", 1) : 1;
                need(n >= 1 && n <= 100, 400, "订单数量应在1到100之间");
                String stamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()), time = now();
                for (int k = 0; k < n; k++) {
                    Order o = new Order();
                    o.id = nid(); o.orderNo = "DD" + stamp + o.id; o.goodsName = q.s("goods_name"); o.weight = q.s("weight");
                    o.startCustomerId = a.id; o.endCustomerId = b.id;
                    o.startLocationName = q.s("start_location_name").isEmpty() ? a.companyName : q.s("start_location_name");
                    o.endLocationName = q.s("end_location_name").isEmpty() ? b.companyName : q.s("end_location_name");
                    o.startLng = q.d("start_longitude", a.longitude); o.startLat = q.d("start_latitude", a.latitude);
                    o.endLng = q.d("end_longitude", b.longitude); o.endLat = q.d("end_latitude", b.latitude);
                    o.groupId = g.id; o.remark = q.s("remark"); o.status = 1; o.createtime = time;
                    db.orders.add(o);
                    tell(leaders(g.id), me, 3, o.orderNo, "新订单待派单", "订单" + o.orderNo + "：" + o.goodsName + "，" + o.startLocationName + "→" + o.endLocationName);
                }
                return new Object();
            }
            case "cxkj/mod/order/getOrderList": {
                int type = q.i("type", 0);
                List<Order> l = where(db.orders, o -> sees(me, o) && (type == 0 || o.status == type));
                l.sort(newest(o -> o.createtime, o -> o.id));
                return q.page(l, 10).stream().map(this::order).collect(Collectors.toList());
            }
            case "cxkj/mod/order/getOrderDetail": return order(orderOf(q));
            case "cxkj/mod/order/delOrder": {
                allow(q, 4);
                Order o = orderOf(q);
                need(o.status == 1 || o.status == 2, 409, "订单" + ORD[o.status] + "，不能取消");
                List<User> to = leaders(o.groupId);
                if (o.driverId != null) to.add(user(o.driverId));
                o.status = -1;
                tell(to, me, 3, o.orderNo, "订单已取消", "订单" + o.orderNo + "（" + o.goodsName + "）已取消");
                return new Object();
            }
            case "cxkj/mod/order/modifyOrderAddDriver": {
                allow(q, 1);
                Order o = orderOf(q);
                need(o.status == 1, 409, "订单" + ORD[o.status] + "，不能派单");
                User d = user(q.s("driver_pid"));
                Group g = group(o.groupId);
                need(d != null && d.type == 2 && g != null && g.drivers.contains(d.id), 400, "请选择本车队的司机");
                o.driverId = d.id; o.status = 2;
                tell(List.of(d), me, 3, o.orderNo, "新的派单", "订单" + o.orderNo + "：" + o.goodsName + "，" + o.startLocationName + "→" + o.endLocationName);
                return "";
            }
            case "cxkj/mod/order/modifyOrderDelDriver": {
                allow(q, 1);
                Order o = orderOf(q);
                need(o.status == 2, 409, "订单" + ORD[o.status] + "，不能撤销派单");
                User d = user(o.driverId);
                o.driverId = null; o.status = 1;
                tell(d == null ? List.of() : List.of(d), me, 3, o.orderNo, "派单已撤销", "订单" + o.orderNo + "的派单已撤销");
                return new Object();
            }
            case "cxkj/mod/order/modifyOrderWeighingList": {
                allow(q, 2);
                Order o = orderOf(q);
                int type = q.i("type", 0);
                need(type == 1 || type == 2, 400, "过磅类型错误");
                need(o.status == type + 1, 409, "订单" + ORD[Math.max(0, o.status)] + "，不能提交" + (type == 1 ? "装车" : "卸车") + "过磅单");
                Weigh w = new Weigh();
                w.images = rel(q.s("img")); w.weight = q.s("weight"); w.remark = q.s("remark"); w.type = type; w.createtime = now();
                o.weighs.add(w);
                o.status = type + 2;
                List<User> to = role(4);
                to.addAll(leaders(o.groupId));
                tell(to, me, 3, o.orderNo, type == 1 ? "订单已装货" : "订单已卸货",
                        me.username + (type == 1 ? "已装货" : "已卸货") + "：订单" + o.orderNo + (w.weight.isEmpty() ? "" : "，重量" + w.weight));
                return "";
            }
            case "cxkj/mod/customer/getCustomerList": {
                String s = q.s("search");
                List<Customer> l = where(db.customers, c -> s.isEmpty() || (nz(c.companyName) + "|" + nz(c.shortName) + "|"
                        + nz(c.managerName) + "|" + nz(c.managerMobile) + "|" + nz(c.address)).contains(s));
                return q.page(l, 10).stream().map(c -> m("companyName", nz(c.companyName), "address", nz(c.address),
                        "managerName", nz(c.managerName), "managerMobile", nz(c.managerMobile), "id", c.id,
                        "longitude", c.longitude, "latitude", c.latitude)).collect(Collectors.toList());
            }
            case "cxkj/mod/customer/addCustomer": {
                allow(q, 3, 4);
                need(!q.s("company_name").isEmpty(), 400, "请输入公司名称");
                Customer c = new Customer();
                c.id = nid(); c.companyName = q.s("company_name"); c.shortName = q.s("company_name1");
                c.managerName = q.s("manager_name"); c.managerMobile = q.s("manager_mobile"); c.address = q.s("address");
                c.longitude = q.d("longitude", 0); c.latitude = q.d("latitude", 0); c.remark = q.s("remark");
                db.customers.add(c);
                return new Object();
            }
            case "cxkj/mod/group/getGroup": {
                allow(q, 1, 4);
                List<Group> l = where(db.groups, g -> me.type == 4 || g.leaders.contains(me.id));
                return q.page(l, 20).stream().map(g -> m("id", g.id, "name", g.name)).collect(Collectors.toList());
            }
            case "cxkj/mod/group/getGroupDriverById": {
                allow(q, 1, 4);
                Group g = group(q.s("group_id"));
                need(g != null, 404, "车队不存在");
                need(me.type == 4 || g.leaders.contains(me.id), 403, "无权限查看该车队");
                List<User> l = where(db.users, u -> u.type == 2 && g.drivers.contains(u.id));
                return q.page(l, 20).stream().map(u -> m("drivePid", u.id, "name", nz(u.username))).collect(Collectors.toList());
            }
            // ---- fees ----
            case "cxkj/mod/fee/getFeeType": return db.feeTypes;
            case "cxkj/mod/fee/addFee": {
                Car c = car(q.s("car_id")); Item t = item(db.feeTypes, q.s("type_id"));
                need(c != null, 400, "请选择车辆");
                need(t != null, 400, "请选择费用类型");
                need(q.s("fee").matches("\\d+(\\.\\d+)?"), 400, "请输入正确的费用");
                need(!"1".equals(t.id) || !q.s("mileage").isEmpty(), 400, "请输入里程");
                Fee x = new Fee();
                x.id = nid(); x.carId = c.id; x.typeId = t.id; x.fee = q.s("fee"); x.usetime = q.s("usetime");
                x.remark = q.s("remark"); x.images = q.s("images"); x.mileage = q.s("mileage"); x.userId = me.id; x.createtime = now();
                db.fees.add(x);
                List<User> to = role(3);
                to.addAll(role(4));
                tell(to, me, 2, x.id, "新的费用记录", me.username + "登记了" + t.title + x.fee + "元（" + c.licensePlate + "）");
                return "";
            }
            case "cxkj/mod/fee/getFeeList": {
                String type = q.s("type");
                List<Fee> l = where(db.fees, x -> (me.type == 3 || me.type == 4 || me.id.equals(x.userId))
                        && (type.isEmpty() || "0".equals(type) || type.equals(x.typeId)));
                l.sort(newest(x -> x.createtime, x -> x.id));
                return q.page(l, 10).stream().map(this::fee).collect(Collectors.toList());
            }
            case "cxkj/mod/fee/getFeeDetail": {
                Fee x = find(db.fees, y -> y.id.equals(q.s("id")));
                need(x != null, 404, "费用记录不存在");
                need(me.type == 3 || me.type == 4 || me.id.equals(x.userId), 403, "无权限查看");
                return fee(x);
            }
            // ---- messages ----
            case "cxkj/mod/message/getMessage": {
                Map<String, Object> r = new LinkedHashMap<>();
                String[] keys = {"carMsg", "feeMsg", "orderMsg", "systemMsg"};
                for (int t = 1; t <= 4; t++) {
                    int type = t;
                    List<Message> l = where(db.messages, x -> x.userId.equals(me.id) && x.type == type);
                    l.sort(newest(x -> x.createtime, x -> x.id));
                    r.put(keys[t - 1], m("total", (int) l.stream().filter(x -> x.status == 0).count(), "title", l.isEmpty() ? "" : nz(l.get(0).title)));
                }
                return r;
            }
            case "cxkj/mod/message/getMsgListByType": {
                int type = q.i("type", 0);
                List<Message> l = where(db.messages, x -> x.userId.equals(me.id) && (type == 0 || x.type == type));
                l.sort(newest(x -> x.createtime, x -> x.id));
                return q.page(l, 10).stream().map(x -> m("id", x.id, "subject_pid", x.subjectPid, "status", x.status,
                        "title", x.title, "content", x.content, "createtime", nz(x.createtime))).collect(Collectors.toList());
            }
            case "cxkj/mod/message/modifyMsgRead": {
                int type = q.i("type", 0);
                for (Message x : db.messages) if (x.userId.equals(me.id) && (type == 0 || x.type == type)) x.status = 1;
                return "";
            }
            default:
                throw fail(404, "接口不存在：" + path);
        }
    }
}
