/*
 * Stand-in for the app's backend server, which can't be had here: a small working replacement on
 * loopback. Every answer is {"state","msg","data"}, computed from the request over data.json beside
 * this folder; the data stays in memory, so points, stocked accounts and card codes get used up.
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public class StubServer {
    private static final int PAGE_SIZE = 4;
    public final JsonObject data;
    private final HttpServer server;
    private final Map<String, JsonObject> tokens = new HashMap<>();

    private StubServer(int port) throws IOException {
        data = JsonParser.parseString(Files.readString(Paths.get("stubs/server/data.json"))).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> q = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) q.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        String path = exchange.getRequestURI().getPath().substring(1);
        String host = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        boolean html = path.equals("kefu");
        byte[] body = (html ? "<html><body><h3>帮助中心</h3><p>积分不足时，可到免费号页面领取账号。</p></body></html>"
                : answer(path, q, host).toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (html ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private JsonObject answer(String path, Map<String, String> q, String host) {
        int page = Integer.parseInt(q.getOrDefault("page", "1"));
        String keyword = q.getOrDefault("keyword", "");
        String unid = q.getOrDefault("unid", "");
        String cid = q.getOrDefault("cid", "");
        JsonObject game = first("games", g -> unid.isEmpty() ? !cid.isEmpty() && cid.equals(text(g, "cid")) : unid.equals(text(g, "unid")));
        switch (path) {
            case "home": {
                // a section with no entries is left out
                JsonObject home = new JsonObject();
                home.add("lbsort", data.get("lbsort"));
                JsonArray sliders = data.getAsJsonArray("slider").deepCopy();
                sliders.forEach(s -> absolute(s.getAsJsonObject(), "url", host));
                home.add("slider_list", sliders);
                home.add("sxlist", page(select("games", g -> text(g, "type").equals("1")), 1, 6));
                home.add("zxlist", page(select("games", g -> text(g, "type").equals("2")), 1, PAGE_SIZE));
                home.add("bplist", select("games", g -> g.has("hot")));
                home.add("cardlist", select("cards", c -> true));
                home.entrySet().removeIf(e -> e.getValue().isJsonArray() && e.getValue().getAsJsonArray().size() == 0);
                return ok(home);
            }
            case "indexMore":
                return ok(page(select("games", g -> text(g, "type").equals(q.get("type"))), page, PAGE_SIZE));
            case "indexMore2":
                return ok(page(select("games", g -> text(g, "free").equals("1")), page, PAGE_SIZE));
            case "search":
                return ok(select("games", g -> !keyword.isEmpty() && text(g, "gamename").contains(keyword)));
            case "messages":
                return ok(data.get("messages"));
            case "login": {
                JsonObject user = first("users", u -> text(u, "phone").equals(q.get("phone")) && text(u, "password").equals(q.get("password")));
                if (user == null) return result("err", "手机号或密码错误", null);
                String token = UUID.randomUUID().toString();
                tokens.put(token, user);
                return ok(new JsonPrimitive(token));
            }
            case "cardinfo": {
                JsonArray found = select("cards", c -> text(c, "gameid").equals(q.get("gameid"))
                        && (q.getOrDefault("plat_id", "").isEmpty() || text(c, "plat_id").equals(q.get("plat_id"))));
                return found.size() == 0 ? result("err", "礼包不存在", null) : ok(found.get(0));
            }
            case "getCard": {
                JsonObject card = first("cards", c -> text(c, "gameid").equals(q.get("gameid")) && c.getAsJsonArray("codes").size() > 0);
                if (card == null) return result("err", "礼包已领完", null);
                JsonObject got = new JsonObject();
                got.add("card", card.getAsJsonArray("codes").remove(0));
                return ok(got);
            }
            case "gameinfo": {
                if (game == null) return result("err", "游戏不存在", null);
                JsonObject info = select("games", g -> g == game).get(0).getAsJsonObject();
                absolute(info, "download_url", host);
                info.add("pics", JsonParser.parseString("[{},{}]"));
                JsonObject details = info.deepCopy();
                details.add("gameinfo", info);
                details.add("cardlist", select("cards", c -> c.get("gameid").equals(game.get("gameid"))));
                return ok(details);
            }
            case "usernumget": {
                JsonObject user = tokens.get(q.get("token"));
                if (user == null) return result("err", "请先登录", null);
                if (game == null) return result("err", "游戏不存在", null);
                int points = user.get("points").getAsInt();
                int need = text(game, "free").equals("1") ? 0 : game.get("need_integral").getAsInt();
                if (points < need) return result("err1", "积分不足", null);
                user.addProperty("points", points - need);
                JsonArray accounts = game.getAsJsonArray("accounts");
                return accounts.size() == 0 ? result("ok1", "账号缺货，补货后发放", null) : ok(accounts.remove(0));
            }
            default:
                return result("err", "接口不存在", null);
        }
    }

    private static String text(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsString() : "";
    }

    private JsonObject first(String key, Predicate<JsonObject> filter) {
        for (JsonElement e : data.getAsJsonArray(key)) {
            if (filter.test(e.getAsJsonObject())) return e.getAsJsonObject();
        }
        return null;
    }

    /** copies of the games or cards that match, without the accounts and codes they keep in stock */
    private JsonArray select(String key, Predicate<JsonObject> filter) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(key)) {
            if (!filter.test(e.getAsJsonObject())) continue;
            JsonObject copy = e.getAsJsonObject().deepCopy();
            copy.remove("accounts");
            copy.remove("codes");
            list.add(copy);
        }
        return list;
    }

    /** page 1..n; an empty page past the end */
    private static JsonArray page(JsonArray all, int page, int size) {
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(all.size(), page * size); i++) list.add(all.get(i));
        return list;
    }

    private static void absolute(JsonObject object, String key, String host) {
        String value = text(object, key);
        if (!value.isEmpty() && !value.startsWith("http")) object.addProperty(key, host + value);
    }

    private static JsonObject ok(JsonElement data) {
        return result("ok", "", data);
    }

    private static JsonObject result(String state, String msg, JsonElement data) {
        JsonObject result = new JsonObject();
        result.addProperty("state", state);
        result.addProperty("msg", msg);
        result.add("data", data);
        return result;
    }
}
