/*
 * Stand-in for the force-update config server, which can't be had here. It answers
 * POST /api/v1/getForceUpdate as UpdateChecker asks it: reads the form field PackageID
 * ("<package>_<market>") and returns {"data": <config>} from the file <PackageID>.json in the
 * folder named on its command line, or 404 when it has no config for that PackageID.
 *
 * Run: java stubs/server/ConfigServer.java <port> <config folder>
 */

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

public class ConfigServer {

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        Path configs = Paths.get(args[1]).toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/v1/getForceUpdate", exchange -> answer(exchange, configs));
        server.start();
        System.out.println("Config server on http://127.0.0.1:" + port + "/ serving " + configs);
    }

    private static void answer(HttpExchange exchange, Path configs) throws IOException {
        String packageId = null;
        if ("POST".equals(exchange.getRequestMethod())) {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String field : form.split("&")) {
                String[] pair = field.split("=", 2);
                if (pair.length == 2 && URLDecoder.decode(pair[0], StandardCharsets.UTF_8).equals("PackageID")) {
                    packageId = URLDecoder.decode(pair[1], StandardCharsets.UTF_8);
                }
            }
        }
        Path config = packageId == null ? null : configs.resolve(packageId + ".json").normalize();
        int status = 404;
        String body = "{\"message\": \"no config for this PackageID\"}";
        if (config != null && configs.equals(config.getParent()) && Files.isRegularFile(config)) {
            status = 200;
            body = "{\"data\": " + new String(Files.readAllBytes(config), StandardCharsets.UTF_8) + "}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
