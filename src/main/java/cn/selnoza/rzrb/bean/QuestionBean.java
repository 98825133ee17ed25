/*
 * Carries one question entry: its title, content, name, link and share URLs, a time string, rank,
 * display type, id, answer and question states, and a category held as an AskingBean. Every member
 * is a plain accessor that stores or returns its field, with no checks and no derived values.
 */
package cn.selnoza.rzrb.bean;

import java.io.Serializable;

public class QuestionBean implements Serializable {
    /**
     * This is a category object rather than an id. It is null unless set, so callers must check it
     * before reading from it.
     */
    private AskingBean questionType;
    private int answerState;
    private String title;
    private String linkUrl;
    private String name;
    /**
     * The setter enforces no bounds on this int, so it keeps whatever value it is given.
     */
    private int rank;
    private int displayType;
    private int questionId;
    /**
     * Stored as a String; no parsing or format check happens in this class.
     */
    private String datetime;
    private String content;
    private int questionState;
    private String shareUrl;

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getQuestionState() {
        return questionState;
    }

    public void setQuestionState(int questionState) {
        this.questionState = questionState;
    }

    public int getDisplayType() {
        return displayType;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public int getAnswerState() {
        return answerState;
    }

    public void setAnswerState(int answerState) {
        this.answerState = answerState;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public AskingBean getQuestionType() {
        return questionType;
    }

    public void setQuestionType(AskingBean questionType) {
        this.questionType = questionType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
