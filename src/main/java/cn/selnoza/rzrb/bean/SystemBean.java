/*
 * Holds an app time as a long with a getter and setter, alongside two String fields that start out
 * non-null.
 */
package cn.selnoza.rzrb.bean;

import java.io.Serializable;

public class SystemBean implements Serializable {
    private String appVersion = "";
    private String appToken = "";
    private long appTime;

    public long getAppTime() {
        return appTime;
    }

    public void setAppTime(long appTime) {
        this.appTime = appTime;
    }

}
