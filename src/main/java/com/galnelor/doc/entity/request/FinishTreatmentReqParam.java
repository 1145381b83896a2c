package com.galnelor.doc.entity.request;

/**
 * Request body of finishTreatment.
 */
public class FinishTreatmentReqParam {
    private String doctorFlow;
    private String questionFlow;
    /**
     * "Y" = closed by the platform end button, "N" = the doctor finished the treatment.
     */
    private String isPlatClose;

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

    public String getIsPlatClose() {
        return isPlatClose;
    }

    public void setIsPlatClose(String isPlatClose) {
        this.isPlatClose = isPlatClose;
    }
}
