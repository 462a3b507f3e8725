// Stand-in for the app's API server, which can't be had here. It runs with the JDK alone:
//   java stubs/ApiServer.java [port] [token]     (defaults: 8080 and the app's token)
// A GET with query parameters token, branchId and currencyId gets that branch's page, its prices
// converted to that currency, from stubs/api-data.properties; another token gets 401, a missing
// parameter 400, an unknown branch or currency 404.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class ApiServer {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String token = args.length > 1 ? args[1] : "zaldaria-app-token";
        Properties data = new Properties();
        try (FileReader in = new FileReader("stubs/api-data.properties", StandardCharsets.UTF_8)) {
            data.load(in);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> answer(exchange, data, token));
        server.start();
        System.out.println("API stand-in on http://localhost:" + port + "/");
    }

    private static void answer(HttpExchange exchange, Properties data, String token) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
        }
        String branchId = query.get("branchId");
        String currencyId = query.get("currencyId");
        if (!token.equals(query.get("token"))) {
            send(exchange, 401, "401 Unauthorized", "<p>The token is refused.</p>");
        } else if (branchId == null || currencyId == null) {
            send(exchange, 400, "400 Bad Request", "<p>branchId and currencyId are needed.</p>");
        } else if (data.getProperty("branch." + branchId) == null || data.getProperty("currency." + currencyId) == null) {
            send(exchange, 404, "404 Not Found", "<p>Unknown branch or currency.</p>");
        } else {
            String[] currency = data.getProperty("currency." + currencyId).split(" ");
            BigDecimal rate = new BigDecimal(currency[1]);
            String[] branch = data.getProperty("branch." + branchId).split("\\|");
            StringBuilder items = new StringBuilder("<ul>");
            for (int i = 1; i < branch.length; i++) {
                String[] item = branch[i].split("=");
                BigDecimal price = new BigDecimal(item[1]).multiply(rate).setScale(2, RoundingMode.HALF_UP);
                items.append("<li>").append(item[0]).append(": ").append(price).append(' ')
                        .append(currency[0]).append("</li>");
            }
            send(exchange, 200, branch[0], items.append("</ul>").toString());
        }
    }

    private static String decode(String value) {
        return URLDecoder.decode(value, StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String title, String body) throws IOException {
        byte[] page = ("<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body
                + "</body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, page.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(page);
        }
    }
}
