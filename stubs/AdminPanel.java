// Stand-in for the admin panel (a PHP server with its upload folder), which can't be had here.
// Start: java stubs/AdminPanel.java PORT DIR. On 127.0.0.1:PORT it answers
// GET /ApiRadio.php?get_equipe=true with DIR/equipe.json as the file stands at that moment and
// GET /upload/img_equipe/NAME with DIR/upload/img_equipe/NAME; anything else is 404.
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;

public class AdminPanel {

    public static void main(String[] args) throws Exception {
        Path dir = Path.of(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            URI uri = exchange.getRequestURI();
            String path = uri.getPath();
            Path file = null;
            if (path.equals("/ApiRadio.php") && "get_equipe=true".equals(uri.getQuery())) {
                file = dir.resolve("equipe.json");
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            } else if (path.startsWith("/upload/img_equipe/")) {
                file = dir.resolve(path.substring(1));
            }
            if (file != null && Files.isRegularFile(file)) {
                byte[] body = Files.readAllBytes(file);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        System.out.println("Admin panel stand-in on http://127.0.0.1:" + args[0] + "/ serving " + dir.toAbsolutePath());
    }
}
