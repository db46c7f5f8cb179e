// Stand-in for the song catalogue API, which can't be had here: answers GET /api/audio with the
// songs in songs.json beside this file. From the project root, on the port of the base_url setting
// (src/main/res/values/strings.xml):
//   java stubs/catalogue/CatalogueServer.java 8080
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class CatalogueServer {

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        Path songs = Path.of("stubs/catalogue/songs.json");
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/api/audio", exchange -> {
            byte[] body = Files.readAllBytes(songs);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println("Catalogue at http://localhost:" + port + "/api/audio");
    }
}
