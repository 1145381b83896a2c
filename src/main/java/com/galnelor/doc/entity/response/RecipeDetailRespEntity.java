/*
 * Holds one issued recipe with everything a detail screen shows: its flows and number, the
 * patient's name, gender and age, and the creation time. It also carries the audit result as id,
 * name and content, the zs, zd, yz and inputZd texts with the input mode and zds list, and the
 * medicine lines. questionFlow and patientLinkFlow have getters only, so code holding the object
 * cannot change them. The rest are ordinary getter and setter pairs.
 */
package com.galnelor.doc.entity.response;

import java.util.List;

/**
 * Answer of getRecipeDetail: one recipe with its audit state.
 */
public class RecipeDetailRespEntity {
    private String adviceRecipeFlow;
    private String questionFlow;
    private String patientLinkFlow;
    private String recipeNum;
    private String patientLinkName;
    private String patientLinkGender;
    /**
     * Age is text rather than a number, so sorting or comparing ages needs parsing first.
     */
    private String patientLinkAge;
    /**
     * Kept as text exactly as received; no date conversion happens here.
     */
    private String createTime;
    /**
     * "Waiting", "Passed" or "Rejected".
     */
    private String auditResultId;
    private String auditResultName;
    /**
     * Free text accompanying the audit result; nothing here requires it to be set for any
     * particular auditResultId.
     */
    private String auditResultContent;
    private String zs;
    private String zd;
    private String yz;
    /**
     * Kept separately from zd and zds; this class does not merge them or choose between them.
     */
    private String inputZd;
    /**
     * The values named for RecipeConfig.inputMod are expected, but the field is a plain string and
     * any text is accepted.
     */
    private String inputMod;
    private List<ZD> zds;
    /**
     * Lines are plain AdviceCommom values, as in AdviceRecipe, rather than the MedItemList wrapper
     * of RecipeTp and OfflineRecipeDetailRespEntity.
     */
    private List<AdviceCommom> medItemList;

    public String getAdviceRecipeFlow() {
        return adviceRecipeFlow;
    }

    public void setAdviceRecipeFlow(String adviceRecipeFlow) {
        this.adviceRecipeFlow = adviceRecipeFlow;
    }

    public String getQuestionFlow() {
        return questionFlow;
    }

    public String getPatientLinkFlow() {
        return patientLinkFlow;
    }

    public String getRecipeNum() {
        return recipeNum;
    }

    public void setRecipeNum(String recipeNum) {
        this.recipeNum = recipeNum;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAuditResultId() {
        return auditResultId;
    }

    public void setAuditResultId(String auditResultId) {
        this.auditResultId = auditResultId;
    }

    public String getAuditResultName() {
        return auditResultName;
    }

    public void setAuditResultName(String auditResultName) {
        this.auditResultName = auditResultName;
    }

    public String getAuditResultContent() {
        return auditResultContent;
    }

    public void setAuditResultContent(String auditResultContent) {
        this.auditResultContent = auditResultContent;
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

    public String getInputZd() {
        return inputZd;
    }

    public void setInputZd(String inputZd) {
        this.inputZd = inputZd;
    }

    public String getInputMod() {
        return inputMod;
    }

    public void setInputMod(String inputMod) {
        this.inputMod = inputMod;
    }

    public List<ZD> getZds() {
        return zds;
    }

    public void setZds(List<ZD> zds) {
        this.zds = zds;
    }

    public List<AdviceCommom> getMedItemList() {
        return medItemList;
    }

    public void setMedItemList(List<AdviceCommom> medItemList) {
        this.medItemList = medItemList;
    }
}
