/*
 * Plain request body that names the doctor, the consultation and the prescription to revoke as a
 * whole.
 */
package com.galnelor.doc.entity.request;

/**
 * Request body of revokeRecipe: revokes a whole prescription (adviceFlow) of a consultation.
 */
public class RevokeRecipeReqParam {
    /**
     * The doctor who is revoking; together with questionFlow it places the prescription.
     */
    private String doctorFlow;
    private String questionFlow;
    /**
     * Identifies the whole prescription, unlike RevokeOneRecipeReqParam, which names a single
     * recipe by number.
     */
    private String adviceFlow;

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

    public String getAdviceFlow() {
        return adviceFlow;
    }

    public void setAdviceFlow(String adviceFlow) {
        this.adviceFlow = adviceFlow;
    }
}
