/*
 * Plain request body that sets a new prescription password, sent with the doctor's flow and a
 * verification code.
 */
package com.galnelor.doc.entity.request;

/**
 * Request body of saveOpPassword (the 4-digit prescription password).
 */
public class SaveOpPasswordReqParam {
    private String doctorFlow;
    /**
     * The code the doctor received, sent with the new password in the same request.
     */
    private String verifyCode;
    /**
     * Sent as the string given; the four-digit rule is not checked in this class.
     */
    private String newPassword;

    public String getDoctorFlow() {
        return doctorFlow;
    }

    public void setDoctorFlow(String doctorFlow) {
        this.doctorFlow = doctorFlow;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
