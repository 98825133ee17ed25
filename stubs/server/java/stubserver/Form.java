// Part of the stand-in for the app's backend, which cannot be had (see StubServer).
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A request's fields: query string, urlencoded body or multipart body (fields, and file parts' names and sizes). */
public class Form {

    /** A file part: its part name, file name and size in bytes. */
    public static class Upload {
        public final String part;
        public final String fileName;
        public final int size;

        Upload(String part, String fileName, int size) {
            this.part = part;
            this.fileName = fileName;
            this.size = size;
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("\\bfilename=\"([^\"]*)\"");

    public final Map<String, String> fields = new LinkedHashMap<>();
    public final List<Upload> files = new ArrayList<>();
    /** The request's cookies, and the cookies the answer sets (name to value). */
    public final Map<String, String> cookies = new LinkedHashMap<>();
    public final Map<String, String> setCookies = new LinkedHashMap<>();
    /** The site the request came to: its scheme and host, and the path before /app/ (or before the last segment). */
    public String site;

    /** The field's value, "" when absent. */
    public String get(String name) {
        String value = fields.get(name);
        return value == null ? "" : value;
    }

    public boolean has(String name) {
        return fields.containsKey(name);
    }

    static Form parse(HttpExchange ex) throws IOException {
        Form form = new Form();
        URI uri = ex.getRequestURI();
        String address = uri.isAbsolute() ? uri.getScheme() + "://" + uri.getRawAuthority() + uri.getRawPath()
                : "http://" + ex.getRequestHeaders().getFirst("Host") + uri.getRawPath();
        int app = address.indexOf("/app/");
        form.site = address.substring(0, app >= 0 ? app : address.lastIndexOf('/'));
        form.urlencoded(uri.getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        for (String c : ex.getRequestHeaders().getOrDefault("Cookie", new ArrayList<>())) {
            for (String pair : c.split(";\\s*")) {
                if (pair.indexOf('=') > 0) form.cookies.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher boundary = BOUNDARY.matcher(type == null ? "" : type);
        if (type != null && type.startsWith("multipart/") && boundary.find()) {
            form.multipart(new String(body, StandardCharsets.ISO_8859_1), boundary.group(1));
        } else {
            form.urlencoded(new String(body, StandardCharsets.UTF_8));
        }
        return form;
    }

    private void urlencoded(String text) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /** The body is read as ISO-8859-1, one char per byte, so part sizes are byte counts. */
    private void multipart(String body, String boundary) {
        for (String part : body.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = NAME.matcher(headers);
            if (!name.find()) continue;
            Matcher fileName = FILE_NAME.matcher(headers);
            if (fileName.find()) {
                files.add(new Upload(name.group(1), utf8(fileName.group(1)), content.length()));
            } else {
                fields.put(utf8(name.group(1)), utf8(content));
            }
        }
    }

    private static String utf8(String latin1) {
        return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
