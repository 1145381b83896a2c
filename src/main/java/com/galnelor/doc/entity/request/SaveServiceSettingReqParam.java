package com.galnelor.doc.entity.request;

/**
 * Request body of saveService. A value left null is not changed by the server (WorkFragment sends
 * only doctorFlow and isWorkStation "Y").
 */
public class SaveServiceSettingReqParam {
    private String doctorFlow;
    /**
     * "Y" when sent from the work page.
     */
    private String isWorkStation;
    /**
     * Picture-text question service "Y"/"N".
     */
    private String questionStatus;
    private String questionPrice;
    /**
     * Free (charity) questions "Y"/"N".
     */
    private String charityStatus;
    private String charityPrice;
    private String charityPerson;
    private String charityMsgLimit;
    private String charityDuration;
    private String charityFreeCount;
    /**
     * Video visit service "Y"/"N".
     */
    private String visitStatus;
    private String visitPrice;
    /**
     * Charity visits "Y"/"N".
     */
    private String charityVisitStatus;
    private String charityVisitPrice;
    private String charityVisitMsgLimit;
    private String visitDuration;
    private String freeVisitCount;
    private String charityVisitPerson;
    private String freeVisitMsgLimit;
    private String freeQuestionMsgLimit;
    private String offlineTpMsgLimit;
    private String offlineTpCharityDuration;

    public String getDoctorFlow() {
        return doctorFlow;
    }

    public void setDoctorFlow(String doctorFlow) {
        this.doctorFlow = doctorFlow;
    }

    public String getIsWorkStation() {
        return isWorkStation;
    }

    public void setIsWorkStation(String isWorkStation) {
        this.isWorkStation = isWorkStation;
    }

    public String getQuestionStatus() {
        return questionStatus;
    }

    public void setQuestionStatus(String questionStatus) {
        this.questionStatus = questionStatus;
    }

    public String getQuestionPrice() {
        return questionPrice;
    }

    public void setQuestionPrice(String questionPrice) {
        this.questionPrice = questionPrice;
    }

    public String getCharityStatus() {
        return charityStatus;
    }

    public void setCharityStatus(String charityStatus) {
        this.charityStatus = charityStatus;
    }

    public String getCharityPrice() {
        return charityPrice;
    }

    public void setCharityPrice(String charityPrice) {
        this.charityPrice = charityPrice;
    }

    public String getCharityPerson() {
        return charityPerson;
    }

    public void setCharityPerson(String charityPerson) {
        this.charityPerson = charityPerson;
    }

    public String getCharityMsgLimit() {
        return charityMsgLimit;
    }

    public void setCharityMsgLimit(String charityMsgLimit) {
        this.charityMsgLimit = charityMsgLimit;
    }

    public String getCharityDuration() {
        return charityDuration;
    }

    public void setCharityDuration(String charityDuration) {
        this.charityDuration = charityDuration;
    }

    public String getCharityFreeCount() {
        return charityFreeCount;
    }

    public void setCharityFreeCount(String charityFreeCount) {
        this.charityFreeCount = charityFreeCount;
    }

    public String getVisitStatus() {
        return visitStatus;
    }

    public void setVisitStatus(String visitStatus) {
        this.visitStatus = visitStatus;
    }

    public String getVisitPrice() {
        return visitPrice;
    }

    public void setVisitPrice(String visitPrice) {
        this.visitPrice = visitPrice;
    }

    public String getCharityVisitStatus() {
        return charityVisitStatus;
    }

    public void setCharityVisitStatus(String charityVisitStatus) {
        this.charityVisitStatus = charityVisitStatus;
    }

    public String getCharityVisitPrice() {
        return charityVisitPrice;
    }

    public void setCharityVisitPrice(String charityVisitPrice) {
        this.charityVisitPrice = charityVisitPrice;
    }

    public String getCharityVisitMsgLimit() {
        return charityVisitMsgLimit;
    }

    public void setCharityVisitMsgLimit(String charityVisitMsgLimit) {
        this.charityVisitMsgLimit = charityVisitMsgLimit;
    }

    public String getVisitDuration() {
        return visitDuration;
    }

    public void setVisitDuration(String visitDuration) {
        this.visitDuration = visitDuration;
    }

    public String getFreeVisitCount() {
        return freeVisitCount;
    }

    public void setFreeVisitCount(String freeVisitCount) {
        this.freeVisitCount = freeVisitCount;
    }

    public String getCharityVisitPerson() {
        return charityVisitPerson;
    }

    public void setCharityVisitPerson(String charityVisitPerson) {
        this.charityVisitPerson = charityVisitPerson;
    }

    public String getFreeVisitMsgLimit() {
        return freeVisitMsgLimit;
    }

    public void setFreeVisitMsgLimit(String freeVisitMsgLimit) {
        this.freeVisitMsgLimit = freeVisitMsgLimit;
    }

    public String getFreeQuestionMsgLimit() {
        return freeQuestionMsgLimit;
    }

    public void setFreeQuestionMsgLimit(String freeQuestionMsgLimit) {
        this.freeQuestionMsgLimit = freeQuestionMsgLimit;
    }

    public String getOfflineTpMsgLimit() {
        return offlineTpMsgLimit;
    }

    public void setOfflineTpMsgLimit(String offlineTpMsgLimit) {
        this.offlineTpMsgLimit = offlineTpMsgLimit;
    }

    public String getOfflineTpCharityDuration() {
        return offlineTpCharityDuration;
    }

    public void setOfflineTpCharityDuration(String offlineTpCharityDuration) {
        this.offlineTpCharityDuration = offlineTpCharityDuration;
    }
}
