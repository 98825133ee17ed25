/*
 * Stands in for the app's backend, which cannot be had: a JDK HttpServer on 127.0.0.1 (port 0) that
 * answers the app's frontAPI calls from the data in seed.json, plus plain proxied requests by path (images, the
 * files shipped under stubserver/files/, the older site's pages (PortalPages), and the page of a stored row whose
 * link field is the address asked for).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Usage: {@code StubServer server = StubServer.start(); System.setProperty("rzrb.server", server.url());
 * ... server.stop();}. Requests are handled one at a time on the server's own thread.
 */
public class StubServer {

    private static final Pattern ACTION = Pattern.compile("/app/([A-Za-z0-9_]+)\\.action$");
    private static final String HTML = "text/html;charset=UTF-8";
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
            boolean isAction = action.find();
            String name = api >= 0 ? path.substring(api + "/frontAPI/".length()) : router.has(path) ? path
                    : isAction ? action.group(1) + ".action" : path.substring(path.lastIndexOf('/') + 1);
            if (router.hasPage(name)) {
                Form form = Form.parse(ex);
                String page;
                synchronized (store) {
                    page = router.page(name, form);
                }
                if (page == null) send(ex, 404, "text/plain", new byte[0]);
                else send(ex, 200, HTML, page.getBytes(StandardCharsets.UTF_8));
            } else if (api >= 0 || isAction || router.has(name)) {
                Form form = Form.parse(ex);
                String answer;
                synchronized (store) {
                    answer = router.route(name, form).toString();
                }
                String domain = domain(form.site);
                form.setCookies.forEach((k, v) -> ex.getResponseHeaders().add("Set-Cookie", k + "=" + v + "; Path=/" + domain));
                send(ex, 200, "application/json;charset=UTF-8", answer.getBytes(StandardCharsets.UTF_8));
            } else if (IMAGE.matcher(path).find()) {
                send(ex, 200, "image/png", png(path));
            } else {
                byte[] file = file(path);
                JsonObject row;
                synchronized (store) {
                    row = file == null ? row(store.data(), page(ex.getRequestURI())) : null;
                }
                if (file != null) send(ex, 200, path.matches(".*\\.html?") ? HTML : "application/octet-stream", file);
                else if (row != null) send(ex, 200, HTML, html(row, row.has("fileUrl") ? file(row.get("fileUrl").getAsString()) : null));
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

    /**
     * "; Domain=" and the parent of a named host (portal.example for app.portal.example), so that the site's pages
     * on the parent host get the session as a WebView sends it; "" for an address or a short host name.
     */
    private static String domain(String site) {
        String host = URI.create(site).getHost();
        if (host == null || host.matches("[0-9.]+") || host.split("\\.").length < 3) return "";
        return "; Domain=" + host.substring(host.indexOf('.') + 1);
    }

    /** A file shipped as stubserver/files/NAME, NAME being the path's last segment; null when none. */
    private static byte[] file(String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        try (InputStream in = name.isEmpty() ? null : StubServer.class.getResourceAsStream("/stubserver/files/" + name)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    /** The address asked for, without its query: absolute when proxied, else its path. */
    private static String page(URI uri) {
        return uri.isAbsolute() ? uri.getScheme() + "://" + uri.getRawAuthority() + uri.getRawPath() : uri.getRawPath();
    }

    /** The first stored row (at any depth) one of whose fields links to this page, query and fragment aside; null when none. */
    private static JsonObject row(JsonElement e, String page) {
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                JsonObject row = row(item, page);
                if (row != null) return row;
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
                JsonElement v = field.getValue();
                String link = v.isJsonPrimitive() ? v.getAsString().split("[?#]")[0] : "";
                if (page.startsWith("/")) link = link.replaceFirst("^https?://[^/]*", "");
                if (link.equals(page)) return e.getAsJsonObject();
            }
            for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
                JsonObject row = row(field.getValue(), page);
                if (row != null) return row;
            }
        }
        return null;
    }

    /** A small page of the row's own fields: its title, time and source, and its text (its file's, when shipped). */
    private static byte[] html(JsonObject row, byte[] file) {
        String title = text(row, "title", "name");
        String meta = (text(row, "datetime", "createTime", "startTime") + " " + text(row, "ly")).trim();
        String body = file == null ? text(row, "content", "summary", "desc", "description") : PortalPages.esc(new String(file,
                StandardCharsets.UTF_8)).replace("\n", "<br>");
        return PortalPages.page(title, (meta.isEmpty() ? "" : "<p>" + meta + "</p>") + "<div>" + body + "</div>")
                .getBytes(StandardCharsets.UTF_8);
    }

    /** The first of these fields that the row holds as text, HTML-escaped; "" when none. */
    private static String text(JsonObject row, String... fields) {
        for (String field : fields) {
            if (row.has(field) && row.get(field).isJsonPrimitive()) {
                return PortalPages.esc(row.get(field).getAsString());
            }
        }
        return "";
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
