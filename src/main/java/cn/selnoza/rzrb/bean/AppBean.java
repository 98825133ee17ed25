/*
 * Holds an app update: a version string, the APK's download url and a text, read through getters
 * only.
 */
package cn.selnoza.rzrb.bean;

public class AppBean {
    private String apkVersion;
    private String apkUrl;
    private String content;

    public String getApkVersion() {
        return apkVersion;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public String getContent() {
        return content;
    }
}
