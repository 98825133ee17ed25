/*
 * A channel entry that carries only its name as sent by the server.
 */
package cn.selnoza.rzrb.bean;

public class HLiveChannelBean {
    private String name;

    public String getName() {
        return name;
    }
}
