/*
 * Carries one url string from the server and nothing more.
 */
package cn.selnoza.rzrb.bean;

public class RealNet {
    private String url;

    public String getUrl() {
        return url;
    }
}
