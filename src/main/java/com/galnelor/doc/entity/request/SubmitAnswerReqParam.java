package com.galnelor.doc.entity.request;

import java.util.List;

/**
 * Request body of submitAnswer. The audio path (VisitPresenter.uploadAudio) sets only audioName and
 * audioDuration, so a null answerType with an audioName means "Audio".
 */
public class SubmitAnswerReqParam {
    private String doctorFlow;
    private String questionFlow;
    /**
     * "Text", "Audio" or "Photo".
     */
    private String answerType;
    /**
     * Text of a "Text" answer.
     */
    private String content;
    private String audioName;
    /**
     * Length of the audio in milliseconds.
     */
    private long audioDuration;
    private List<String> photoUrlList;

    public String getDoctorFlow() {
        return doctorFlow;
    }

    public void setDoctorFlow(String doctorFlow) {
        this.doctorFlow = doctorFlow;
    }

    public String getQuestionFlow() {
        return questionFlow;
    }

    public void setQuestionFlow(String questionFlow) {
        this.questionFlow = questionFlow;
    }

    public String getAnswerType() {
        return answerType;
    }

    public void setAnswerType(String answerType) {
        this.answerType = answerType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAudioName() {
        return audioName;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public long getAudioDuration() {
        return audioDuration;
    }

    public void setAudioDuration(long audioDuration) {
        this.audioDuration = audioDuration;
    }

    public List<String> getPhotoUrlList() {
        return photoUrlList;
    }

    public void setPhotoUrlList(List<String> photoUrlList) {
        this.photoUrlList = photoUrlList;
    }
}
