/*
 * Carries the request fields for changing an existing recipe, identified by adviceRecipeFlow. It
 * also holds the doctor flow, a list of MedItemReqParam lines, a list of ZD entries and several
 * text fields. It matches SubmitRecipeReqParam field for field, except that adviceRecipeFlow takes
 * the place of questionFlow there. A change to the shared fields usually needs making in both
 * classes. It holds no logic.
 */
package com.galnelor.doc.entity.request;

import com.galnelor.doc.entity.response.ZD;

import java.util.List;

public class ModRecipeReqParam {

    private String adviceRecipeFlow;
    private String doctorFlow;
    private String zd;
    private String yz;
    /**
     * The list reference is stored as given, so later changes the caller makes to that list show
     * up here too.
     */
    private List<MedItemReqParam> medItemList;
    private String opPasswrod;
    /**
     * Stays 0 when never set, since an int field cannot be null.
     */
    private int densityOption;
    private String inputZd;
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

    public String getAdviceRecipeFlow() {
        return adviceRecipeFlow;
    }

    public void setAdviceRecipeFlow(String adviceRecipeFlow) {
        this.adviceRecipeFlow = adviceRecipeFlow;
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
