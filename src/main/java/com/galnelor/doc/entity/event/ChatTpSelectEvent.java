package com.galnelor.doc.entity.event;

/**
 * Data of event 65297: the phrase picked in ChatTpActivity.
 */
public class ChatTpSelectEvent {
    private String content;

    public ChatTpSelectEvent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
