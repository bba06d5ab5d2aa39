// Stand-in for the app's backend API server: answers the app's form POSTs from seed data and in-memory state.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class ApiServer {

    private static final int PAGE_SIZE = 10;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    /** Live seed data; replies are built from it at request time. */
    public final JsonObject seed;
    /** account -> password */
    public final Map<String, String> accounts = new ConcurrentHashMap<String, String>();
    /** {phone, content} */
    public final List<Map<String, String>> feedback = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    /** {type: banner, banner_id} or {type: eventLog, event_type, event_value} */
    public final List<Map<String, String>> events = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    private final HttpServer server;

    private ApiServer(int port) throws IOException {
        InputStream in = ApiServer.class.getResourceAsStream("/apiserver/seed.json");
        if (in == null) {
            throw new IOException("/apiserver/seed.json not on the class path");
        }
        try {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } finally {
            in.close();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::handle);
    }

    public static ApiServer start(int port) {
        try {
            ApiServer s = new ApiServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiServer s = start(port);
        System.out.println("http://127.0.0.1:" + s.port() + "/");
    }

    private String base() {
        return "http://127.0.0.1:" + port() + "/";
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            // The raw request target keeps "//api/..." intact (getPath() would read "//api" as a host).
            String path = ex.getRequestURI().toString();
            int q = path.indexOf('?');
            if (q >= 0) {
                path = path.substring(0, q);
            }
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            if (path.startsWith("img/")) {
                serveImage(ex, path.substring(4));
                return;
            }
            Map<String, String> p = readForm(ex);
            JsonObject reply;
            try {
                reply = dispatch(path, p);
            } catch (NumberFormatException e) {
                reply = fail("参数错误");
            }
            if (reply == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, body.length);
            OutputStream out = ex.getResponseBody();
            out.write(body);
            out.close();
        } finally {
            ex.close();
        }
    }

    private JsonObject dispatch(String path, Map<String, String> p) {
        switch (path) {
            case "api/v1/osInit":
                return osInit();
            case "api/v1/getBanners":
                return ok(pageOf(1, withBase(list("banners"))));
            case "api/v1/getCategories":
                return ok(pageOf(1, withBase(list("categories"))));
            case "api/v1/getArticles":
                return getArticles(Integer.parseInt(p.get("category_id")), Integer.parseInt(p.get("page")));
            case "api/v1/getArticle":
                return getArticle(p.get("id"));
            case "api/v1/feedback":
                return addFeedback(p.get("phone"), p.get("content"));
            case "api/v1/users/accountRegister":
                return register(p.get("account"), p.get("password"), p.get("password_confirm"));
            case "api/v1/users/accountLogin":
                return login(p.get("account"), p.get("password"));
            case "api/v1/users/cancelAccount":
                return cancel(p.get("account"), p.get("password"));
            case "api/v1/event/banner":
                return bannerClick(p.get("banner_id"));
            case "api/v1/common/eventLog":
                return eventLog(p.get("event_type"), p.get("event_value"));
            case "api/v1/driver/getIndexConfig":
                return ok(withBase(list("index_configs")));
            default:
                return null;
        }
    }

    private JsonObject osInit() {
        JsonObject init = withBase(seed.getAsJsonObject("init")).getAsJsonObject();
        String contentJson = GSON.toJson(init.get("content"));
        JsonObject data = new JsonObject();
        data.add("about_us", init.get("about_us"));
        data.add("contact_us", init.get("contact_us"));
        data.addProperty("content", Base64.getEncoder().encodeToString(contentJson.getBytes(StandardCharsets.UTF_8)));
        return ok(data);
    }

    private JsonObject getArticles(int categoryId, int page) {
        JsonArray inCategory = new JsonArray();
        for (JsonElement e : list("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("category_id").getAsInt() == categoryId) {
                inCategory.add(a);
            }
        }
        JsonArray items = new JsonArray();
        String[] keys = {"id", "title", "tags", "is_top", "is_hot", "is_original", "reserve_time"};
        for (int i = (page - 1) * PAGE_SIZE; page >= 1 && i < inCategory.size() && i < page * PAGE_SIZE; i++) {
            JsonObject a = inCategory.get(i).getAsJsonObject();
            JsonObject item = new JsonObject();
            for (String k : keys) {
                item.add(k, a.get(k));
            }
            items.add(item);
        }
        return ok(pageOf(page, withBase(items)));
    }

    private JsonObject getArticle(String id) {
        JsonObject a = findById(list("articles"), id);
        if (a == null) {
            return fail("文章不存在");
        }
        JsonObject data = new JsonObject();
        data.add("title", a.get("title"));
        data.add("content", a.get("content"));
        data.add("qr_code", a.get("qr_code"));
        return ok(withBase(data));
    }

    private JsonObject addFeedback(String phone, String content) {
        if (phone.isEmpty() || content.isEmpty()) {
            return fail("手机号和内容不能为空");
        }
        feedback.add(mapOf("phone", phone, "content", content));
        return ok(JsonNull.INSTANCE);
    }

    private JsonObject register(String account, String password, String confirm) {
        if (account.isEmpty() || password.isEmpty()) {
            return fail("账号或密码不能为空");
        }
        if (!password.equals(confirm)) {
            return fail("两次输入的密码不一致");
        }
        if (accounts.putIfAbsent(account, password) != null) {
            return fail("账号已存在");
        }
        return ok(accountData(account));
    }

    private JsonObject login(String account, String password) {
        if (account.isEmpty() || !password.equals(accounts.get(account))) {
            return fail("账号或密码错误");
        }
        return ok(accountData(account));
    }

    private JsonObject cancel(String account, String password) {
        if (account.isEmpty() || !accounts.remove(account, password)) {
            return fail("账号或密码错误");
        }
        return ok(JsonNull.INSTANCE);
    }

    private JsonObject bannerClick(String bannerId) {
        if (findById(list("banners"), bannerId) == null) {
            return fail("轮播图不存在");
        }
        events.add(mapOf("type", "banner", "banner_id", bannerId));
        return ok(JsonNull.INSTANCE);
    }

    private JsonObject eventLog(String type, String value) {
        Map<String, String> e = mapOf("type", "eventLog", "event_type", type);
        e.put("event_value", value);
        events.add(e);
        return ok(JsonNull.INSTANCE);
    }

    private void serveImage(HttpExchange ex, String name) throws IOException {
        InputStream in = ApiServer.class.getResourceAsStream("/apiserver/img/" + name);
        if (in == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        byte[] body;
        try {
            body = in.readAllBytes();
        } finally {
            in.close();
        }
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    // Missing parameters read as "".
    private static Map<String, String> readForm(HttpExchange ex) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        ex.getRequestBody().transferTo(buf);
        String body = new String(buf.toByteArray(), StandardCharsets.UTF_8);
        Map<String, String> p = new HashMap<String, String>() {
            @Override
            public String get(Object key) {
                String v = super.get(key);
                return v == null ? "" : v;
            }
        };
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return p;
    }

    // A seed list; a removed one reads as empty.
    private JsonArray list(String name) {
        JsonElement e = seed.get(name);
        return e == null || !e.isJsonArray() ? new JsonArray() : e.getAsJsonArray();
    }

    private static JsonObject findById(JsonArray items, String id) {
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("id").getAsString().equals(id)) {
                return o;
            }
        }
        return null;
    }

    // A copy of the element with every "{base}" replaced by this server's base URL.
    private JsonElement withBase(JsonElement e) {
        return JsonParser.parseString(GSON.toJson(e).replace("{base}", base()));
    }

    private static JsonObject pageOf(int page, JsonElement items) {
        JsonObject data = new JsonObject();
        data.addProperty("currentPage", page);
        data.add("list", items);
        return data;
    }

    private static JsonObject accountData(String account) {
        JsonObject data = new JsonObject();
        data.addProperty("account", account);
        return data;
    }

    private static Map<String, String> mapOf(String k1, String v1, String k2, String v2) {
        Map<String, String> m = new LinkedHashMap<String, String>();
        m.put(k1, v1);
        m.put(k2, v2);
        return m;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", 0);
        r.addProperty("msg", "成功");
        r.add("data", data);
        return r;
    }

    private static JsonObject fail(String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("code", 1);
        r.addProperty("msg", msg);
        r.add("data", JsonNull.INSTANCE);
        return r;
    }
}
