/*
 * Pairs a doctor flow with the encrypted password for one verification request, filled through the
 * two-argument constructor.
 */
package com.galnelor.doc.entity.request;

/**
 * Request body of verifyOpPassword; opPassword is the AES-encrypted password.
 */
public class VerifyOpPasswordReqParam {
    private String doctorFlow;
    private String opPassword;

    /**
     * Because this constructor is declared, Java supplies no no-argument one, so both values must
     * be given when the object is made.
     */
    public VerifyOpPasswordReqParam(String doctorFlow, String opPassword) {
        this.doctorFlow = doctorFlow;
        this.opPassword = opPassword;
    }

    public String getDoctorFlow() {
        return doctorFlow;
    }

    public void setDoctorFlow(String doctorFlow) {
        this.doctorFlow = doctorFlow;
    }

    public String getOpPassword() {
        return opPassword;
    }

    public void setOpPassword(String opPassword) {
        this.opPassword = opPassword;
    }
}
