package stubserver;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.charset.StandardCharsets;

/**
 * The stand-in server's H5 pages: urlForward (the app's forward URL, opened with the session) sends the web view
 * on to the page it names; the pages are the files under h5/ beside the data file, served at /h5/.
 */
class WebActions {
    static void register(StubServer server) {
        server.on("urlForward", call -> {
            String url = call.param("url");
            return StubServer.redirect(url.startsWith("/") ? url : "/" + url);
        });
        Path dir = Store.dir();
        server.route("/h5/", ex -> {
            try {
                Path file = dir.resolve(ex.getRequestURI().getPath().substring(1)).normalize();
                if (!file.startsWith(dir.resolve("h5")) || !Files.isRegularFile(file)) {
                    StubServer.reply(ex, 404, "text/plain; charset=utf-8", "没有该页面".getBytes(StandardCharsets.UTF_8));
                } else {
                    StubServer.reply(ex, 200, "text/html; charset=utf-8", Files.readAllBytes(file));
                }
            } finally {
                ex.close();
            }
        });
    }
}
