// Stand-in for a video API server and a subscription server, on the JDK's HTTP server, for the
// start and the tests on a loopback port. Alone: java stubs/unnamed/VodServer.java PORT
// GET /api?ac=detail&pg=N[&t=CATEGORY][&wd=KEYWORD] pages its videos; GET /sub lists /api.
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class VodServer {
    static final int PAGE_SIZE = 3;
    // id, name, category (1 电影, 2 动漫), episodes
    static final String[][] VIDEOS = {
        {"101", "星际远航", "1", "3"},
        {"102", "深海之谜", "1", "2"},
        {"103", "山城往事", "1", "2"},
        {"201", "小龙历险记", "2", "3"},
        {"202", "星空少年", "2", "2"},
    };

    public final HttpServer server;
    public final String base;
    public final String api;
    public final String subscription;

    public VodServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        api = base + "/api";
        subscription = base + "/sub";
        server.createContext("/api", exchange -> reply(exchange, detail(query(exchange))));
        server.createContext("/sub", exchange -> reply(exchange, "[{\"name\":\"本地影视\",\"url\":\"" + api + "\"}]"));
        server.start();
    }

    public static void main(String[] args) throws IOException {
        VodServer vod = new VodServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("API " + vod.api + " subscription " + vod.subscription);
    }

    String detail(Map<String, String> query) {
        List<String> found = new ArrayList<>();
        for (String[] video : VIDEOS) {
            if (query.getOrDefault("t", video[2]).equals(video[2]) && video[1].contains(query.getOrDefault("wd", ""))) {
                StringBuilder play = new StringBuilder();
                for (int episode = 1; episode <= Integer.parseInt(video[3]); episode++) {
                    // Each episode's play address points at a /media/ path on this server, but
                    // only /api and /sub get a context. The JDK server therefore answers these
                    // addresses with 404, so no episode can actually be played, unlike the play
                    // addresses a real video API returns.
                    play.append(episode > 1 ? "#" : "").append("第" + episode + "集$" + base + "/media/" + video[0] + "-" + episode + ".mp4");
                }
                found.add(String.format("{\"vod_id\":%s,\"vod_name\":\"%s\",\"type_id\":%s,\"vod_play_url\":\"%s\"}",
                        video[0], video[1], video[2], play));
            }
        }
        int pageCount = Math.max(1, (found.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        int page = Math.min(Math.max(1, Integer.parseInt(query.getOrDefault("pg", "1"))), pageCount);
        return "{\"page\":" + page + ",\"pagecount\":" + pageCount + ",\"list\":["
                + String.join(",", found.subList((page - 1) * PAGE_SIZE, Math.min(found.size(), page * PAGE_SIZE)))
                + "],\"class\":[{\"type_id\":1,\"type_name\":\"电影\"},{\"type_id\":2,\"type_name\":\"动漫\"}]}";
    }

    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    static void reply(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
