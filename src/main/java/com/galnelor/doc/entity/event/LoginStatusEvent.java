/*
 * Holds the data of one login-state bus event.
 */
package com.galnelor.doc.entity.event;

/**
 * Data of event 65281: 1 = signed in.
 */
public class LoginStatusEvent {
    /**
     * Only 1 has a meaning here; any other value is not signed in.
     */
    private int status;

    public LoginStatusEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
