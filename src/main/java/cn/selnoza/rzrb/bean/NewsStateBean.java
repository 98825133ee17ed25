/*
 * Holds six int flags that describe one reader's relation to an article: attention, comment, read,
 * collect, like and share. NewsBean stores an instance in its userState field and forwards its
 * matching getters and setters here, so this object is where those values actually live. No value
 * is checked when it is set.
 */
package cn.selnoza.rzrb.bean;

import java.io.Serializable;

public class NewsStateBean implements Serializable {
    private int attentionState;
    private int commentState;
    private int readState;
    private int collectState;
    private int likeState;
    private int shareState;

    public int getReadState() {
        return readState;
    }

    public void setReadState(int readState) {
        this.readState = readState;
    }

    public int getAttentionState() {
        return attentionState;
    }

    public void setAttentionState(int attentionState) {
        this.attentionState = attentionState;
    }

    public int getCommentState() {
        return commentState;
    }

    public void setCommentState(int commentState) {
        this.commentState = commentState;
    }

    public int getLikeState() {
        return likeState;
    }

    public void setLikeState(int likeState) {
        this.likeState = likeState;
    }

    public int getShareState() {
        return shareState;
    }

    public void setShareState(int shareState) {
        this.shareState = shareState;
    }

    public int getCollectState() {
        return collectState;
    }

    public void setCollectState(int collectState) {
        this.collectState = collectState;
    }
}
