/*
 * Carries a doctor's offline recipe to the server: patient heading fields, the zs, zd and yz
 * texts, the medicine lines and the prescription password fields. It is a plain mutable bean, so
 * nothing here checks or copies the values. Every field starts null, or 0 for densityOption, until
 * its setter runs.
 */
package com.galnelor.doc.entity.request;

import java.util.List;

/**
 * Request body of submitOfflineRecipe. A set registerFlow updates that offline recipe, none creates one.
 * The spelling of opPasswrod follows SubmitRecipeReqParam.
 */
public class SubmitOfflineRecipeReq {
    /**
     * Nothing here checks the value; leaving it null is how a caller asks for a new recipe rather
     * than an update.
     */
    private String registerFlow;
    private String doctorFlow;
    private String patientLinkName;
    private String patientLinkGender;
    private String zs;
    private String zd;
    private String yz;
    /**
     * Holds the caller's list object itself, not a copy, so changes made to that list after
     * setMedItemList still show in this request.
     */
    private List<MedItemReqParam> medItemList;
    /**
     * The getter and setter keep the same spelling, so callers use getOpPasswrod and
     * setOpPasswrod.
     */
    private String opPasswrod;
    /**
     * A primitive int, so an option that was never set reads as 0 rather than null.
     */
    private int densityOption;

    public String getRegisterFlow() {
        return registerFlow;
    }

    public void setRegisterFlow(String registerFlow) {
        this.registerFlow = registerFlow;
    }

    public String getDoctorFlow() {
        return doctorFlow;
    }

    public void setDoctorFlow(String doctorFlow) {
        this.doctorFlow = doctorFlow;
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

    public String getZs() {
        return zs;
    }

    public void setZs(String zs) {
        this.zs = zs;
    }

    public String getZd() {
        return zd;
    }

    public void setZd(String zd) {
        this.zd = zd;
    }

    public String getYz() {
        return yz;
    }

    public void setYz(String yz) {
        this.yz = yz;
    }

    public List<MedItemReqParam> getMedItemList() {
        return medItemList;
    }

    public void setMedItemList(List<MedItemReqParam> medItemList) {
        this.medItemList = medItemList;
    }

    public String getOpPasswrod() {
        return opPasswrod;
    }

    public void setOpPasswrod(String opPasswrod) {
        this.opPasswrod = opPasswrod;
    }

    public int getDensityOption() {
        return densityOption;
    }

    public void setDensityOption(int densityOption) {
        this.densityOption = densityOption;
    }
}
