/*
 * Carries the request fields for submitting a new recipe, tied to a question through questionFlow.
 * It also holds the doctor flow, MedItemReqParam lines, ZD entries and several text fields. Its
 * fields match ModRecipeReqParam apart from questionFlow, which replaces adviceRecipeFlow there.
 * Each member is a plain accessor, so callers must check any required fields before sending.
 */
package com.galnelor.doc.entity.request;

import com.galnelor.doc.entity.response.ZD;

import java.util.List;

public class SubmitRecipeReqParam {

    private String doctorFlow;
    private String questionFlow;
    private String zd;
    private String yz;
    private String inputZd;
    /**
     * The list reference is stored as given, so later changes the caller makes to that list show
     * up here too.
     */
    private List<MedItemReqParam> medItemList;
    private String opPasswrod;
    /**
     * Stays 0 when never set.
     */
    private int densityOption;
    private List<ZD> zds;
    private String zs;

    public String getInputZd() {
        return inputZd;
    }

    public void setInputZd(String inputZd) {
        this.inputZd = inputZd;
    }

    public List<ZD> getZds() {
        return zds;
    }

    public void setZds(List<ZD> zds) {
        this.zds = zds;
    }

    public String getZs() {
        return zs;
    }

    public void setZs(String zs) {
        this.zs = zs;
    }

    public String getOpPasswrod() {
        return opPasswrod;
    }

    public void setOpPasswrod(String opPasswrod) {
        this.opPasswrod = opPasswrod;
    }

    public String getQuestionFlow() {
        return questionFlow;
    }

    public void setQuestionFlow(String questionFlow) {
        this.questionFlow = questionFlow;
    }

    public String getDoctorFlow() {
        return doctorFlow;
    }

    public void setDoctorFlow(String doctorFlow) {
        this.doctorFlow = doctorFlow;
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

    public int getDensityOption() {
        return densityOption;
    }

    public void setDensityOption(int densityOption) {
        this.densityOption = densityOption;
    }
}
