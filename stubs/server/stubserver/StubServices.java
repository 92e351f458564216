/*
 * Answers HTTP requests for draws and news from two JSON files, which are read once when the
 * handler is built. handle() splits the raw query into a map with decoded values. It then serves a
 * fixed PNG, an HTML page made from a prediction item's title and content, or the JSON that
 * answer() picks by path. An answer carrying a "status" field, as error() builds, sends that
 * number as the HTTP status; any other answer goes out as 200, and a JSONException on the way
 * gives 500 with plain text. start() marks itself started before binding, so a failed bind is not
 * tried again in the same JVM.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * Stand-in for the services the app's apis ask, which can't be had here: the draw service
 * (C.host.OPEN_CAI_SERVICE) and the news services (C.host.TOUTIAO_NEWS_SERVICE,
 * ALIYUN_NEWS_SERVICE, YUCE_NEWS_SERVICE). One HTTP server on 127.0.0.1:80 answers them all from
 * stubs/data/draws.json and stubs/data/news.json; src/test/hosts maps the services' names here.
 */
public final class StubServices implements HttpHandler {

    private static boolean sStarted;

    private final JSONObject mDraws;
    private final JSONObject mNews;

    private StubServices() throws IOException, JSONException {
        mDraws = new JSONObject(read("draws.json"));
        mNews = new JSONObject(read("news.json"));
    }

    private static String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File("stubs/data", name).toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Starts the services once in this JVM (a second Robolectric sandbox finds the port taken by
     * the first one's server and leaves it serving).
     */
    public static synchronized void start() throws Exception {
        if (sStarted) {
            return;
        }
        sStarted = true;
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        } catch (BindException e) {
            return;
        }
        server.createContext("/", new StubServices());
        server.start();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] keyValue = pair.split("=", 2);
            query.put(keyValue[0], keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
        }
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.equals("/img/news.png")) {
                send(exchange, 200, "image/png", Files.readAllBytes(new File("stubs/data/news.png").toPath()));
            } else if (path.equals("/yuce/page")) {
                JSONObject item = find(mNews.getJSONArray("yuce"), query.get("id"));
                send(exchange, item == null ? 404 : 200, "text/html; charset=utf-8", item == null ? new byte[0]
                        : ("<html><head><title>" + item.getString("title") + "</title></head><body>"
                        + item.getString("content") + "</body></html>").getBytes(StandardCharsets.UTF_8));
            } else {
                JSONObject answer = answer(path, query);
                int status = answer.has("status") ? answer.getInt("status") : 200;
                send(exchange, status, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (JSONException e) {
            send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private JSONObject answer(String path, Map<String, String> query) throws JSONException {
        switch (path) {
            case "/daily":
            case "/newly": {
                if (query.get("token") == null || query.get("token").isEmpty()) {
                    return error(401, "no token");
                }
                // /daily: the newest draws of one code, as many as asked; /newly: the newest of each
                JSONArray data = new JSONArray();
                boolean daily = path.equals("/daily");
                String[] codes = daily ? new String[] {query.get("code")} : String.valueOf(query.get("code")).split(",");
                int rows = daily && query.containsKey("rows") ? Integer.parseInt(query.get("rows")) : 1;
                for (String code : codes) {
                    JSONArray draws = code == null ? null : mDraws.optJSONArray(code);
                    if (draws == null) {
                        return error(404, "unknown code " + code);
                    }
                    for (int i = 0; i < Math.min(rows, draws.length()); i++) {
                        data.put(new JSONObject(draws.getJSONObject(i).toString()).put("code", code));
                    }
                }
                return new JSONObject().put("rows", data.length()).put("data", data);
            }
            case "/toutiao/news":
            case "/news": {
                // news of a channel (all channels without one), num to a page
                JSONArray all = mNews.getJSONArray(path.equals("/news") ? "aliyun" : "toutiao");
                JSONArray channel = new JSONArray();
                for (int i = 0; i < all.length(); i++) {
                    JSONObject item = all.getJSONObject(i);
                    if (!query.containsKey("channel") || item.getString("channel").equals(query.get("channel"))) {
                        channel.put(item);
                    }
                }
                int num = query.containsKey("num") ? Integer.parseInt(query.get("num")) : 10;
                int page = query.containsKey("page") ? Integer.parseInt(query.get("page")) : 1;
                JSONArray list = new JSONArray();
                for (int i = (page - 1) * num; i < Math.min(page * num, channel.length()); i++) {
                    JSONObject item = channel.getJSONObject(i);
                    list.put(new JSONObject(item.toString()).put("content", content(item)));
                }
                return new JSONObject().put("hasMore", page * num < channel.length()).put("list", list);
            }
            case "/toutiao/content": {
                JSONObject item = find(mNews.getJSONArray("toutiao"), query.get("id"));
                if (item == null) {
                    return error(404, "no article " + query.get("id"));
                }
                return new JSONObject().put("title", item.getString("title")).put("time", seconds(item.getString("pubdate")))
                        .put("content", content(item));
            }
            case "/yuce":
                return new JSONObject().put("list", mNews.getJSONArray("yuce"));
            default:
                return error(404, "no such path " + path);
        }
    }

    private static JSONObject find(JSONArray items, String id) throws JSONException {
        for (int i = 0; i < items.length(); i++) {
            if (items.getJSONObject(i).getString("id").equals(id)) {
                return items.getJSONObject(i);
            }
        }
        return null;
    }

    private static String content(JSONObject item) throws JSONException {
        return item.optString("content", "<p>" + item.getString("title") + "</p><p>" + item.getString("desc") + "</p>");
    }

    /** "2018-08-09 10:12" (China time) in seconds since 1970. */
    private static String seconds(String pubdate) throws JSONException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        try {
            return String.valueOf(format.parse(pubdate).getTime() / 1000);
        } catch (java.text.ParseException e) {
            throw new JSONException(e.toString());
        }
    }

    private static JSONObject error(int status, String info) throws JSONException {
        return new JSONObject().put("status", status).put("info", info);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
