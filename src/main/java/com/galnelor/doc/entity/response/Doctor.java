/*
 * Describes the signed-in doctor: identity and contact strings, hospital, department and title,
 * profile texts, and the session token. Every field is a string with a getter and setter. None is
 * checked or derived here, so each value is exactly what the last setter or the received answer
 * put in.
 */
package com.galnelor.doc.entity.response;

import java.io.Serializable;

/**
 * The signed-in doctor (login answer; stored as JSON by AccountManager).
 */
public class Doctor implements Serializable {
    /**
     * A field of the same name appears in VerifyOpPasswordReqParam and SubmitOfflineRecipeReq,
     * which carry a doctor flow in requests.
     */
    private String doctorFlow;
    private String doctorName;
    private String doctorPhone;
    private String doctorSex;
    private String doctorIdNo;
    /**
     * Kept as the address string given; nothing here decides whether it is relative or absolute.
     */
    private String avatarUrl;
    private String hospitalName;
    private String deptName;
    private String titleName;
    private String introduction;
    private String goodAt;
    /**
     * Set only in the login answers.
     */
    private String token;

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
     * removing a field changes it for any Java-serialized copy.
     */
    public String getDoctorFlow() {
        return doctorFlow;
    }

    public void setDoctorFlow(String doctorFlow) {
        this.doctorFlow = doctorFlow;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorPhone() {
        return doctorPhone;
    }

    public void setDoctorPhone(String doctorPhone) {
        this.doctorPhone = doctorPhone;
    }

    public String getDoctorSex() {
        return doctorSex;
    }

    public void setDoctorSex(String doctorSex) {
        this.doctorSex = doctorSex;
    }

    public String getDoctorIdNo() {
        return doctorIdNo;
    }

    public void setDoctorIdNo(String doctorIdNo) {
        this.doctorIdNo = doctorIdNo;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getGoodAt() {
        return goodAt;
    }

    public void setGoodAt(String goodAt) {
        this.goodAt = goodAt;
    }

    public String getToken() {
        return token;
    }

    /**
     * Answers other than login leave this null, so code that swaps in a fresh Doctor must carry
     * the token over itself. ChangeTokenRespEntity supplies a replacement value for it.
     */
    public void setToken(String token) {
        this.token = token;
    }
}
