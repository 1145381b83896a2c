/*
 * Describes one register in the work and patient lists: its flows, the patient's name, gender and
 * age, the register type, the screen a tap opens, the time, and a status as id plus name. All
 * values are strings passed through getters and setters. Code branching on registerTypeId or
 * launchPage therefore compares text and must handle values outside the listed ones, null
 * included.
 */
package com.galnelor.doc.entity.response;

import java.io.Serializable;

/**
 * One register (consultation) of the work and patient lists.
 */
public class Register implements Serializable {
    /**
     * A field of the same name appears in SubmitOfflineRecipeReq and
     * OfflineRecipeDetailRespEntity.
     */
    private String registerFlow;
    private String questionFlow;
    private String patientLinkFlow;
    private String patientLinkName;
    private String patientLinkGender;
    /**
     * Age as text, as in RecipeDetailRespEntity and RecipeQrResp.
     */
    private String patientLinkAge;
    /**
     * "Question", "Clinic", "Visit" or "OfflineRecipe".
     */
    private String registerTypeId;
    /**
     * Display text for registerTypeId; the two are set separately and nothing here keeps them in
     * step.
     */
    private String registerTypeName;
    /**
     * Screen a tap opens: "Chat" or "OfflineRecipe".
     */
    private String launchPage;
    private String registerTime;
    /**
     * Status id kept with statusName for display; this class assigns no meaning to its values.
     */
    private String statusId;
    private String statusName;

    public String getRegisterFlow() {
        return registerFlow;
    }

    public void setRegisterFlow(String registerFlow) {
        this.registerFlow = registerFlow;
    }

    public String getQuestionFlow() {
        return questionFlow;
    }

    public void setQuestionFlow(String questionFlow) {
        this.questionFlow = questionFlow;
    }

    public String getPatientLinkFlow() {
        return patientLinkFlow;
    }

    public void setPatientLinkFlow(String patientLinkFlow) {
        this.patientLinkFlow = patientLinkFlow;
    }

    public String getPatientLinkName() {
        return patientLinkName;
    }

    public void setPatientLinkName(String patientLinkName) {
        this.patientLinkName = patientLinkName;
    }

    public String getPatientLinkGender() {
        return patientLinkGender;
    }

    public void setPatientLinkGender(String patientLinkGender) {
        this.patientLinkGender = patientLinkGender;
    }

    public String getPatientLinkAge() {
        return patientLinkAge;
    }

    public void setPatientLinkAge(String patientLinkAge) {
        this.patientLinkAge = patientLinkAge;
    }

    public String getRegisterTypeId() {
        return registerTypeId;
    }

    public void setRegisterTypeId(String registerTypeId) {
        this.registerTypeId = registerTypeId;
    }

    public String getRegisterTypeName() {
        return registerTypeName;
    }

    public void setRegisterTypeName(String registerTypeName) {
        this.registerTypeName = registerTypeName;
    }

    public String getLaunchPage() {
        return launchPage;
    }

    public void setLaunchPage(String launchPage) {
        // Any string is accepted, so an unexpected value reaches the code that reads it unchanged.
        this.launchPage = launchPage;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }
}
