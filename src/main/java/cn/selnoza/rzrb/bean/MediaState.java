/*
 * Groups five per-item int state flags (buy, share, collect, download and scan) in a serializable
 * holder, where each setter stores its value without checks and each getter returns it. No bean in
 * this document delegates to it the way NewsBean delegates to NewsStateBean.
 */
package cn.selnoza.rzrb.bean;

import java.io.Serializable;

public class MediaState implements Serializable {
    private int buyState;
    private int shareState;
    private int collectState;
    private int downState;
    private int scanState;

    public void setBuyState(int buyState) {
        this.buyState = buyState;
    }

    public void setShareState(int shareState) {
        this.shareState = shareState;
    }

    public void setCollectState(int collectState) {
        this.collectState = collectState;
    }

    public void setDownState(int downState) {
        this.downState = downState;
    }

    public void setScanState(int scanState) {
        this.scanState = scanState;
    }

    public int getBuyState() {
        return buyState;
    }

    public int getShareState() {
        return shareState;
    }

    public int getCollectState() {
        return collectState;
    }

    public int getDownState() {
        return downState;
    }

    public int getScanState() {
        return scanState;
    }
}
