/*
 * Holds the name, address and length of a message's audio clip as a simple bean.
 */
package com.galnelor.doc.entity.response;

import java.io.Serializable;

/**
 * Audio of a message. Serializable because Question and DetailListBean are.
 */
public class AudioInfo implements Serializable {
    private String audioName;
    private String audioUrl;
    /**
     * Milliseconds.
     */
    private long audioDuration;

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

    /**
     * A primitive long, so a clip whose duration was never set reads as 0; a value of 2500 means
     * 2.5 seconds.
     */
    public long getAudioDuration() {
        return audioDuration;
    }

    public void setAudioDuration(long audioDuration) {
        this.audioDuration = audioDuration;
    }
}
