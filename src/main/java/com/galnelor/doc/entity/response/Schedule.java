package com.galnelor.doc.entity.response;

import java.io.Serializable;

/**
 * One reminder (schedule) of the doctor; also the body of saveSchedule (no scheduleFlow: a new one).
 */
public class Schedule implements Serializable {
    private String scheduleFlow;
    private String title;
    /** "yyyy-MM-dd". */
    private String scheduleDate;
    private String patientLinkFlow;
    private String patientName;
    private String content;
    /** "Y"/"N". */
    private String remindMe;
    private String remindPat;
    /** Days ahead the reminder goes out: 0, 1, 3 or 7. */
    private int aheadDays;
    /** "Y" while it still reminds (a switch on, date not past); set by the server's list. */
    private String isRemind;

    public String getScheduleFlow() { return scheduleFlow; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getScheduleDate() { return scheduleDate; }
    public void setScheduleDate(String scheduleDate) { this.scheduleDate = scheduleDate; }
    public void setPatientLinkFlow(String patientLinkFlow) { this.patientLinkFlow = patientLinkFlow; }
    public String getPatientName() { return patientName; }
    public void setPatientName(String patientName) { this.patientName = patientName; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getRemindMe() { return remindMe; }
    public void setRemindMe(String remindMe) { this.remindMe = remindMe; }
    public String getRemindPat() { return remindPat; }
    public void setRemindPat(String remindPat) { this.remindPat = remindPat; }
    public void setAheadDays(int aheadDays) { this.aheadDays = aheadDays; }
    public String getIsRemind() { return isRemind; }

    /** How long ahead it reminds, as the edit screen's choices name it. */
    public String aheadName() {
        return aheadDays == 0 ? "当天提醒" : "提前" + aheadDays + "天";
    }
}
