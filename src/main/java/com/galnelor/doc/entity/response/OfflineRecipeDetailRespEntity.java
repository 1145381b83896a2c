/*
 * Holds an offline recipe as the server returns it for showing or editing. It carries the register
 * it belongs to, the patient heading, the zs, zd and yz texts, its medicine lines, an edit flag
 * and the input mode. Its registerFlow can go into SubmitOfflineRecipeReq so that the same recipe
 * is updated rather than a new one created.
 */
package com.galnelor.doc.entity.response;

import java.util.List;

/**
 * Answer of getOfflineRecipe: an offline recipe to show or modify.
 */
public class OfflineRecipeDetailRespEntity {
    private String registerFlow;
    private String patientLinkName;
    private String patientLinkGender;
    private String zs;
    private String zd;
    private String yz;
    /**
     * Lines come wrapped in MedItemList, whereas SubmitOfflineRecipeReq takes MedItemReqParam
     * values, so each line is converted before resubmitting.
     */
    private List<MedItemList> medItemList;
    /**
     * "Y" while it may still be changed.
     */
    private String ifEdit;
    /**
     * "Input", "Select" or "Both".
     */
    private String inputMod;

    public String getRegisterFlow() {
        return registerFlow;
    }

    public void setRegisterFlow(String registerFlow) {
        this.registerFlow = registerFlow;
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

    public List<MedItemList> getMedItemList() {
        return medItemList;
    }

    public void setMedItemList(List<MedItemList> medItemList) {
        this.medItemList = medItemList;
    }

    /**
     * Comparing with "Y".equals(getIfEdit()) treats null and every other value as not editable.
     */
    public String getIfEdit() {
        return ifEdit;
    }

    public void setIfEdit(String ifEdit) {
        this.ifEdit = ifEdit;
    }

    public String getInputMod() {
        return inputMod;
    }

    public void setInputMod(String inputMod) {
        this.inputMod = inputMod;
    }
}
