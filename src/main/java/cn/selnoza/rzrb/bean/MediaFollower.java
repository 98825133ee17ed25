/*
 * Pairs a followed account, held as a Follower, with its list of NewsTypeBean channels and an int
 * attention flag, using plain accessors with no checks.
 */
package cn.selnoza.rzrb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 视吧关注列表
 */

public class MediaFollower implements Serializable {
    private Follower media;
    private List<NewsTypeBean> channelList;
    /**
     * This is an int flag, not a boolean, and it is stored and returned unchanged.
     */
    private int attentionState;

    public List<NewsTypeBean> getChannelList() {
        return channelList;
    }

    public void setChannelList(List<NewsTypeBean> channelList) {
        this.channelList = channelList;
    }

    public Follower getMedia() {
        return media;
    }

    public void setMedia(Follower media) {
        this.media = media;
    }

    public int getAttentionState() {
        return attentionState;
    }

    public void setAttentionState(int attentionState) {
        this.attentionState = attentionState;
    }
}
