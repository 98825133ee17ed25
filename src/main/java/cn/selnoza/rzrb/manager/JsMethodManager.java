package cn.selnoza.rzrb.manager;

/**
 * Object the web screens add to their WebView as "javaManger". The pages that call it are served
 * from the backend and are not part of this project, so no page names a method; the bridge exposes
 * none.
 */
public class JsMethodManager {
}
