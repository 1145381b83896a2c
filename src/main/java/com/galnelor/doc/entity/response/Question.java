/*
 * Models one message in a question thread from the response model: its sender, time, text and
 * optional photos, audio or link payload. detailTypeId decides which payload applies. The three
 * is-methods compare it with fixed literals so callers can branch to text-with-images, audio or
 * URL display. The other members are plain accessors.
 */
package com.galnelor.doc.entity.response;

import com.galnelor.doc.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class Question implements Serializable {
    private String detailTypeId;
    private String detailTypeName;
    /**
     * canRecall and questionCount are strings, not a boolean and a number. Any test on them is a
     * text comparison done by the caller.
     */
    private String canRecall;
    private String questionCount;
    private String questionDetailFlow;
    private String detailDatetime;
    private String detailContent;
    private String senderHeadImg;
    private String senderTypeId;
    private String senderName;
    /**
     * Declared as ArrayList, so the setter needs an ArrayList, not any List. Because the class is
     * Serializable, AudioInfo and UrlInfo must be serializable as well whenever they are set.
     */
    private ArrayList<String> photoUrlList;
    private AudioInfo audioInfo;
    private UrlInfo urlInfo;

    /**
     * Matches the exact literal "TxtImg" through StringUtils.equals. The three is-methods test
     * distinct literals, so a caller chaining them still needs a fallback for a type id that
     * matches none.
     */
    public boolean isTextImg() {
        return StringUtils.equals("TxtImg", detailTypeId);
    }

    public boolean isAudio() {
        return StringUtils.equals("Audio", detailTypeId);
    }

    public boolean isUrl() {
        return StringUtils.equals("Url", detailTypeId);
    }

    public AudioInfo getAudioInfo() {
        return audioInfo;
    }

    public void setAudioInfo(AudioInfo audioInfo) {
        this.audioInfo = audioInfo;
    }

    public UrlInfo getUrlInfo() {
        return urlInfo;
    }

    public void setUrlInfo(UrlInfo urlInfo) {
        this.urlInfo = urlInfo;
    }

    public String getDetailTypeId() {
        return detailTypeId;
    }

    public void setDetailTypeId(String detailTypeId) {
        this.detailTypeId = detailTypeId;
    }

    public String getDetailTypeName() {
        return detailTypeName;
    }

    public void setDetailTypeName(String detailTypeName) {
        this.detailTypeName = detailTypeName;
    }

    public String getCanRecall() {
        return canRecall;
    }

    public void setCanRecall(String canRecall) {
        this.canRecall = canRecall;
    }

    public String getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(String questionCount) {
        this.questionCount = questionCount;
    }

    public String getQuestionDetailFlow() {
        return questionDetailFlow;
    }

    public void setQuestionDetailFlow(String questionDetailFlow) {
        this.questionDetailFlow = questionDetailFlow;
    }

    public String getDetailDatetime() {
        return detailDatetime;
    }

    public void setDetailDatetime(String detailDatetime) {
        this.detailDatetime = detailDatetime;
    }

    public String getDetailContent() {
        return detailContent;
    }

    public void setDetailContent(String detailContent) {
        this.detailContent = detailContent;
    }

    public String getSenderHeadImg() {
        return senderHeadImg;
    }

    public void setSenderHeadImg(String senderHeadImg) {
        this.senderHeadImg = senderHeadImg;
    }

    public String getSenderTypeId() {
        return senderTypeId;
    }

    public void setSenderTypeId(String senderTypeId) {
        this.senderTypeId = senderTypeId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public ArrayList<String> getPhotoUrlList() {
        return photoUrlList;
    }

    public void setPhotoUrlList(ArrayList<String> photoUrlList) {
        this.photoUrlList = photoUrlList;
    }
}
