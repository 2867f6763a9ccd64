// Stand-in for the shop's server, which cannot be had here: a small working replacement on the JDK's
// com.sun.net.httpserver and Gson, listening on 127.0.0.1 only, with its state in memory, seeded
// from stubs/backend/seed.json. It speaks the app's protocol as MKNetworkWrap and NetworkClient send it:
//   POST /api/app/appCall  form field jsonParam = Base64(AES/ECB/PKCS5Padding under Encryptor.KEY) of
//                          {"opetype": ..., "map": "<json of the parameters>"}; answers JSON with
//                          return_code ("0" = success, "51" = sign in again) and message, plus the
//                          data fields the app's models read
//   POST /api/app/upload   multipart, as NetworkClient.uploadImages sends it; keeps the files and
//                          answers {"pics": [{"imgName", "imgPath"}]}
//   GET  /static/..., /img/..., /upload/...   the pages the app opens, placeholder pictures, uploads
// "{base}" in the seed (picture addresses) is answered as this server's own address.
//
// Adding an area's operations: write a class beside this one with
//   static void register(Map<String, MallBackend.Op> ops)
// that puts opetype -> handler (use auth(...) for operations that need a signed-in customer), add
// it to AREAS below, and keep its records in db arrays (arr("orders"), ...; see AccountOps.center for
// the names the account summary counts).
package com.evredor.backend;

import com.evredor.jxmall.utils.Encryptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public final class MallBackend {

    /** One operation: reads the call's parameters and the state, answers the reply object. */
    public interface Op {
        JsonObject call(Call c);
    }

    /** The areas whose operations this server answers; each area adds its class here. */
    static void registerAreas(Map<String, Op> ops) {
        AccountOps.register(ops);
        CatalogOps.register(ops);
        SalesOps.register(ops);
        ProductOps.register(ops);
        CartOps.register(ops);
        OrderOps.register(ops);
        StoreOps.register(ops);
        SearchOps.register(ops);
        AfterSalesOps.register(ops);
        MineOps.register(ops);
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Map<String, Op> OPS = new HashMap<>();
    /** The state: seed.json's arrays and objects, plus the arrays the operations add. */
    static JsonObject db;
    /** token or session id -> {"token", "sessionId", "userUuid"} */
    static final Map<String, JsonObject> SESSIONS = new HashMap<>();
    /** The SMS codes sent (mobile -> last code), as the server's log shows them. */
    public static final Map<String, String> SMS = new ConcurrentHashMap<>();
    static String base;
    static Path uploads;
    private static int ids;

    /** Starts the server once (per JVM), sets mall.base.url to its address and answers that address. */
    public static synchronized String start() {
        if (base != null) {
            return base;
        }
        try {
            reset();
            uploads = Files.createTempDirectory("mall-uploads");
            registerAreas(OPS);
            final HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/api/app/appCall", MallBackend::appCall);
            server.createContext("/api/app/upload", MallBackend::upload);
            server.createContext("/", MallBackend::get);
            // started from a daemon thread, so the server's threads are daemons and never hold the JVM
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            base = "http://127.0.0.1:" + server.getAddress().getPort();
        } catch (Exception e) {
            throw new IllegalStateException("mall backend did not start", e);
        }
        System.setProperty("mall.base.url", base);
        log("listening on " + base);
        return base;
    }

    /** The state as seed.json has it again (the server, its address and the sign-ins stay): a known start for tests. */
    public static synchronized void reset() {
        try (InputStream in = new FileInputStream("stubs/backend/seed.json")) {
            db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed.json not read", e);
        }
        AccountOps.seed();
        SMS.clear();
    }

    static void log(String line) {
        System.out.println("[mall-backend] " + line);
    }

    // ---- protocol ----

    static void appCall(HttpExchange x) throws IOException {
        JsonObject out;
        int status = 200;
        try {
            String body = new String(read(x.getRequestBody()), StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Encryptor.KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] plain = cipher.doFinal(Base64.getDecoder().decode(form(body).get("jsonParam")));
            JsonObject req = JsonParser.parseString(new String(plain, StandardCharsets.UTF_8)).getAsJsonObject();
            String opetype = req.get("opetype").getAsString();
            JsonElement map = req.get("map");
            Call call = new Call(map == null ? new JsonObject()
                    : map.isJsonPrimitive() ? JsonParser.parseString(map.getAsString()).getAsJsonObject() : map.getAsJsonObject());
            Op op = OPS.get(opetype);
            log("appCall " + opetype);
            synchronized (MallBackend.class) {
                out = op == null ? err("1", "unknown operation: " + opetype) : op.call(call);
            }
        } catch (Exception e) {
            status = 400;
            out = err("1", "bad request: " + e);
        }
        send(x, status, "application/json; charset=UTF-8", GSON.toJson(out).replace("{base}", base).getBytes(StandardCharsets.UTF_8));
    }

    /** Multipart body: every part with a filename is kept under a new name. */
    static void upload(HttpExchange x) throws IOException {
        String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).trim();
        String body = new String(read(x.getRequestBody()), StandardCharsets.ISO_8859_1);
        JsonArray pics = new JsonArray();
        for (String part : body.split(boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("filename=")) {
                continue;
            }
            String data = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            String name;
            synchronized (MallBackend.class) {
                name = newId("img") + ".jpg";
            }
            Files.write(uploads.resolve(name), data.getBytes(StandardCharsets.ISO_8859_1));
            pics.add(obj("imgName", name, "imgPath", base + "/upload/" + name));
        }
        JsonObject out = pics.size() > 0 ? ok("pics", pics) : err("1", "no file");
        send(x, 200, "application/json; charset=UTF-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    /** Pages named in the seed, uploaded files, and a plain one-colour picture for any /img/ path. */
    static void get(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath().trim();
        JsonElement page = db.getAsJsonObject("pages").get(path);
        if (page != null) {
            send(x, 200, "text/html; charset=UTF-8", page.getAsString().getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/upload/") && Files.isRegularFile(uploads.resolve(path.substring(8)))) {
            send(x, 200, "image/jpeg", Files.readAllBytes(uploads.resolve(path.substring(8))));
        } else if (path.startsWith("/img/")) {
            BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
            for (int i = 0; i < 64; i++) {
                img.setRGB(i % 8, i / 8, path.hashCode() & 0xffffff);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            send(x, 200, "image/png", png.toByteArray());
        } else {
            send(x, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static Map<String, String> form(String body) throws IOException {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }

    static void send(HttpExchange x, int status, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, body.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- what the operations use ----

    /** One call: its parameters (the decrypted map) and the session they name. */
    public static final class Call {
        public final JsonObject map;

        Call(JsonObject map) {
            this.map = map;
        }

        public String p(String key) {
            return str(map, key);
        }

        public int num(String key, int dflt) {
            try {
                return Integer.parseInt(p(key));
            } catch (RuntimeException e) {
                return dflt;
            }
        }

        /** The session named by the common parameters' token (or session id), or null. */
        public JsonObject session() {
            JsonObject s = p("token") == null ? null : SESSIONS.get(p("token"));
            return s != null || p("sessionId") == null ? s : SESSIONS.get(p("sessionId"));
        }

        /** The signed-in customer of this call's session, or null. */
        public JsonObject user() {
            JsonObject s = session();
            return s == null ? null : find("users", "uuid", str(s, "userUuid"));
        }
    }

    /** An operation for signed-in customers only; others are told to sign in again (code 51). */
    static Op auth(BiFunction<Call, JsonObject, JsonObject> op) {
        return c -> {
            JsonObject user = c.user();
            return user == null ? err("51", "please sign in again") : op.apply(c, user);
        };
    }

    static JsonObject newSession(String userUuid) {
        JsonObject s = obj("token", newId("tk"), "sessionId", newId("sid"), "userUuid", userUuid);
        SESSIONS.put(str(s, "token"), s);
        SESSIONS.put(str(s, "sessionId"), s);
        return s;
    }

    static String newId(String prefix) {
        return prefix + System.currentTimeMillis() % 100000 + "-" + (++ids);
    }

    /** An object of key, value pairs (values through Gson). */
    public static JsonObject obj(Object... kv) {
        return put(new JsonObject(), kv);
    }

    /** Adds the key, value pairs to o and answers it. */
    public static JsonObject put(JsonObject o, Object... kv) {
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    public static JsonObject ok(Object... kv) {
        JsonObject o = obj(kv);
        o.addProperty("return_code", "0");
        o.addProperty("message", "");
        return o;
    }

    public static JsonObject err(String code, String message) {
        return obj("return_code", code, "message", message);
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The state's array of that name (made empty when first asked for). */
    public static JsonArray arr(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    public static List<JsonObject> all(String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr(name)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    public static JsonObject find(String name, String key, String value) {
        for (JsonObject o : all(name)) {
            if (value != null && value.equals(str(o, key))) {
                return o;
            }
        }
        return null;
    }

    /** How many records of the array have each of the key, value pairs. */
    public static int count(String name, String... kv) {
        int n = 0;
        outer:
        for (JsonObject o : all(name)) {
            for (int i = 0; i + 1 < kv.length; i += 2) {
                if (!kv[i + 1].equals(str(o, kv[i]))) {
                    continue outer;
                }
            }
            n++;
        }
        return n;
    }

    /** Puts the page (nowPage, pageShow) of list under field, with totalNum, totalPage and wm. */
    public static JsonObject page(JsonObject out, String field, List<? extends JsonElement> list, Call c) {
        int size = Math.max(1, c.num("pageShow", 10));
        int now = Math.max(1, c.num("nowPage", 1));
        JsonArray items = new JsonArray();
        for (int i = (now - 1) * size; i < Math.min(list.size(), now * size); i++) {
            items.add(list.get(i));
        }
        int pages = (list.size() + size - 1) / size;
        out.add(field, items);
        out.addProperty("totalNum", list.size());
        out.addProperty("totalPage", pages);
        out.add("wm", obj("totalNum", list.size(), "totalPage", pages, "nowPage", now, "pageShow", size));
        return out;
    }
}
