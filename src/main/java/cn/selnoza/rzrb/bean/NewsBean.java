/*
 * Models one news article. Counts, links, media URLs, the author and display fields are fields of
 * this object, while the reader's own flags (like, collect, comment, read, share and attention)
 * sit in a nested NewsStateBean that is reached through delegating accessors. The type reported to
 * callers is computed by getType from the inherited type value and displayType. Because the
 * delegating accessors dereference userState, it has to be set before any of them is called.
 */
package cn.selnoza.rzrb.bean;

public class NewsBean extends TypeData {
    private int readId;
    private String linkUrl;
    private int clickCount;
    private int collectCount;
    private int commentCount;
    private int likeCount;
    private int hateCount;
    private int contentId;
    private String title;
    private String datetime;
    private int shareCount;
    private String summary;
    private String picsrc;
    private int displayType;
    private int articleType;
    private int outType;
    private Follower author;
    /**
     * This is held as a String, while TopicBean keeps its specialId as an int, so moving the id
     * between the two classes needs a conversion.
     */
    private String specialId;
    private int commentFlag;
    private String shareUrl;
    private String showicon;
    private String ly;
    private String audioContent;
    private String audioUrl;
    private String videoUrl;
    private int positionState;
    /**
     * This is a boxed Integer, so it starts as null and stays null until it is set, unlike the int
     * fields, which default to 0. Unboxing a null value into an int throws NullPointerException.
     */
    private Integer returnType;
    /**
     * Holds the per-user flags. The getters and setters for likeState, collectState, commentState,
     * readState, shareState and attentionState all read and write this object, so any other holder
     * of the same NewsStateBean sees those changes.
     */
    private NewsStateBean userState;
    private int checkState;

    public Integer getReturnType() {
        return returnType;
    }

    public void setReturnType(Integer returnType) {
        this.returnType = returnType;
    }

    public int getCommentFlag() {
        return commentFlag;
    }

    public void setCommentFlag(int commentFlag) {
        this.commentFlag = commentFlag;
    }

    public String getSpecialId() {
        return specialId;
    }

    public void setSpecialId(String specialId) {
        this.specialId = specialId;
    }

    public String getAudioContent() {
        return audioContent;
    }

    public void setAudioContent(String audioContent) {
        this.audioContent = audioContent;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getShowicon() {
        return showicon;
    }

    public void setShowicon(String showicon) {
        this.showicon = showicon;
    }

    public NewsStateBean getUserState() {
        return userState;
    }

    public void setUserState(NewsStateBean userState) {
        this.userState = userState;
    }

    /**
     * Delegates to userState. If userState is null, this throws NullPointerException instead of
     * returning 0.
     */
    public int getLikeState() {
        return userState.getLikeState();
    }

    public void setLikeState(int likeState) {
        userState.setLikeState(likeState);
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    /**
     * Writes into userState rather than into a field of this bean. If setUserState later replaces
     * that object, the value written here no longer shows through this bean.
     */
    public void setCollectState(int collectState) {
        userState.setCollectState(collectState);
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCommentState(int commentState) {
        userState.setCommentState(commentState);
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public void setHateCount(int hateCount) {
        this.hateCount = hateCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setLy(String ly) {
        this.ly = ly;
    }

    public void setOutType(int outType) {
        this.outType = outType;
    }

    public void setPicsrc(String picsrc) {
        this.picsrc = picsrc;
    }

    public void setPositionState(int positionState) {
        this.positionState = positionState;
    }

    public void setReadState(int readState) {
        userState.setReadState(readState);
    }

    public void setShareState(int shareState) {
        userState.setShareState(shareState);
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getArticleType() {
        return articleType;
    }

    public int getClickCount() {
        return clickCount;
    }

    public int getCollectState() {
        return userState.getCollectState();
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getCommentState() {
        return userState.getCommentState();
    }

    public int getContentId() {
        return contentId;
    }

    public String getDatetime() {
        return datetime;
    }

    public int getDisplayType() {
        return displayType;
    }

    public int getHateCount() {
        return hateCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getLy() {
        return ly;
    }

    public int getOutType() {
        return outType;
    }

    public String getPicsrc() {
        return picsrc;
    }

    public int getPositionState() {
        return positionState;
    }

    public int getReadState() {
        return userState.getReadState();
    }

    public int getShareState() {
        return userState.getShareState();
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }


    public Follower getAuthor() {
        return author;
    }

    public void setAuthor(Follower author) {
        this.author = author;
    }

    /**
     * Chooses between two cases. When the inherited type is 0, it returns displayType plus 10;
     * otherwise it returns the inherited type unchanged. For example, type 0 with displayType 3
     * gives 13, and type 5 gives 5 whatever displayType is, so a nonzero type always takes
     * priority over the derived value.
     */
    @Override
    public int getType() {
        if (type == 0) {
            return displayType + 10;
        } else {
            return type;
        }
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getReadId() {
        return readId;
    }

    public void setReadId(int readId) {
        this.readId = readId;
    }

    public int getAttentionState() {
        return userState.getAttentionState();
    }

    public void setAttentionState(int attentionState) {
        userState.setAttentionState(attentionState);
    }
    /**
     * This state is a field of this bean, not part of userState, unlike the reader flags that the
     * accessors above forward.
     */
    public int getCheckState() {
        return checkState;
    }

    public void setCheckState(int checkState) {
        this.checkState = checkState;
    }

}
