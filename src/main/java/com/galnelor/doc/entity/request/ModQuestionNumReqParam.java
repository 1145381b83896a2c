/*
 * Plain request body that names the doctor and the consultation and gives the new question count.
 */
package com.galnelor.doc.entity.request;

/**
 * Request body of modQuestionNum: the new number of questions of a consultation.
 */
public class ModQuestionNumReqParam {
    private String doctorFlow;
    private String questionFlow;
    /**
     * Primitive int, so a body sent without calling the setter carries 0 rather than leaving the
     * value out.
     */
    private int questionNum;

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

    public int getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }
}
