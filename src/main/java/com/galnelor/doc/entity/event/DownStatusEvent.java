/*
 * Holds the data of one update-download bus event: a status code and a percentage.
 */
package com.galnelor.doc.entity.event;

/**
 * Data of event 65283: update download state (65281 start, 65282 progress, other = finished/failed).
 */
public class DownStatusEvent {
    /**
     * Only 65281 and 65282 have a fixed meaning; any other value ends the download.
     */
    private int status;
    /**
     * 0..100.
     */
    private int progress;

    /**
     * Both values are set together, so a receiver reads the progress alongside its status.
     */
    public DownStatusEvent(int status, int progress) {
        this.status = status;
        this.progress = progress;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
