package com.galnelor.doc.entity.response;

/**
 * Answer of uploadAudio: the server's name of the file (used by submitAnswer) and its address.
 */
public class UploadAudioRespEntity {
    private String audioName;
    private String audioUrl;

    public String getAudioName() {
        return audioName;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }
}
