/*
 * Plain request body that pairs the doctor with the one message being recalled.
 */
package com.galnelor.doc.entity.request;

/**
 * Request body of recallQuestionDetail: recalls one of the doctor's own messages.
 */
public class RecallQuestionDetailReqParam {
    private String doctorFlow;
    /**
     * Identifies a single message within a consultation, not the consultation itself.
     */
    private String questionDetailFlow;

    public String getDoctorFlow() {
        return doctorFlow;
    }

    public void setDoctorFlow(String doctorFlow) {
        this.doctorFlow = doctorFlow;
    }

    public String getQuestionDetailFlow() {
        return questionDetailFlow;
    }

    public void setQuestionDetailFlow(String questionDetailFlow) {
        this.questionDetailFlow = questionDetailFlow;
    }
}
