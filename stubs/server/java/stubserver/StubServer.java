/*
 * Stands in for the app's backend, which cannot be had: a JDK HttpServer on 127.0.0.1 (port 0) that
 * answers the app's frontAPI calls from the data in seed.json, plus plain proxied requests by path (images, and
 * the files shipped under stubserver/files/).
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Usage: {@code StubServer server = StubServer.start(); System.setProperty("rzrb.server", server.url());
 * ... server.stop();}. Requests are handled one at a time on the server's own thread.
 */
public class StubServer {

    private static final Pattern ACTION = Pattern.compile("/app/([A-Za-z0-9_]+)\\.action$");
    private static final Pattern IMAGE = Pattern.compile("\\.(png|jpe?g|gif|webp|bmp)$", Pattern.CASE_INSENSITIVE);

    private final HttpServer http;
    private final Store store;
    private final Router router;

    private StubServer(Store store) throws IOException {
        this.store = store;
        this.router = new Router(store);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server with a fresh copy of the seed data. */
    public static StubServer start() throws IOException {
        return new StubServer(Store.fromSeed());
    }

    /** "http://127.0.0.1:PORT" */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The data the server holds (seed plus what requests wrote), for tests to check. */
    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            // A proxied request carries an absolute URI; its path is routed the same way.
            String path = ex.getRequestURI().getPath();
            int api = path.indexOf("/frontAPI/");
            Matcher action = ACTION.matcher(path);
            if (api >= 0 || action.find() || router.has(path)) {
                String name = api >= 0 ? path.substring(api + "/frontAPI/".length())
                        : router.has(path) ? path : action.group(1) + ".action";
                Form form = Form.parse(ex);
                String answer;
                synchronized (store) {
                    answer = router.route(name, form).toString();
                }
                form.setCookies.forEach((k, v) -> ex.getResponseHeaders().add("Set-Cookie", k + "=" + v + "; Path=/"));
                send(ex, 200, "application/json;charset=UTF-8", answer.getBytes(StandardCharsets.UTF_8));
            } else if (IMAGE.matcher(path).find()) {
                send(ex, 200, "image/png", png(path));
            } else {
                byte[] file = file(path);
                if (file != null) send(ex, 200, "application/octet-stream", file);
                else send(ex, 404, "text/plain", new byte[0]);
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** A file shipped as stubserver/files/NAME, NAME being the path's last segment; null when none. */
    private static byte[] file(String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        try (InputStream in = name.isEmpty() ? null : StubServer.class.getResourceAsStream("/stubserver/files/" + name)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    /** A small one-colour PNG, its colour taken from the path so different images differ. */
    private static byte[] png(String path) throws IOException {
        BufferedImage img = new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (path.hashCode() & 0xBFBFBF);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
