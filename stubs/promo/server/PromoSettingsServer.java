// Stand-in for the promo settings server, which is not reachable here: a small HTTP server on this
// machine's loopback address that answers GET /api/promo/get_app_settings with the JSON settings
// file it is given ({"success", "message", "house_ads", "app_settings"}), read afresh on each call.
// Run: java promo.server.PromoSettingsServer settings.json [port], then start the app with
// -Dpromo.api.url=http://127.0.0.1:<port>/api/ (the setting PromoApiClient.buildApiUrl reads).
package promo.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class PromoSettingsServer {
    private final HttpServer server;

    /** Starts serving settingsFile on port (0 picks a free one). */
    public PromoSettingsServer(final File settingsFile, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/promo/get_app_settings", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] body = Files.readAllBytes(settingsFile.toPath());
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
    }

    /** The value for the promo.api.url setting. */
    public String getApiUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        PromoSettingsServer server = new PromoSettingsServer(new File(args[0]),
                args.length > 1 ? Integer.parseInt(args[1]) : 8765);
        System.out.println("promo.api.url=" + server.getApiUrl());
    }
}
