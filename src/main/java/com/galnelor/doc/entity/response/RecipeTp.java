/*
 * Describes a recipe template, or an earlier recipe offered for import: its flow, title and
 * creation time, the input mode, the inputZd, zd and yz texts, a zds list and medicine lines.
 * Because the whole object is written out when it is passed between screens, every referenced type
 * must stay Serializable. A field of a non-serializable type would make that write fail at run
 * time.
 */
package com.galnelor.doc.entity.response;

import java.io.Serializable;
import java.util.List;

/**
 * A recipe template (or an earlier recipe of a patient, offered for import). Serializable: it
 * travels in a Bundle, so ZD and MedItemList are Serializable too.
 */
public class RecipeTp implements Serializable {
    /**
     * Key of the template; RecipeTpDetailRespEntity extends this class, so detail answers carry
     * these same fields.
     */
    private String templateFlow;
    private String templateTitle;
    /**
     * "Input", "Select" or "Both".
     */
    private String inputMod;
    private String inputZd;
    private String zd;
    private String yz;
    private List<ZD> zds;
    /**
     * Each line wraps one AdviceCommom; read getMedItemModel() to reach the medicine values.
     */
    private List<MedItemList> medItemList;
    /**
     * Shown in the lists.
     */
    private String createTime;

    public String getTemplateFlow() {
        return templateFlow;
    }

    public void setTemplateFlow(String templateFlow) {
        this.templateFlow = templateFlow;
    }

    public String getTemplateTitle() {
        return templateTitle;
    }

    public void setTemplateTitle(String templateTitle) {
        this.templateTitle = templateTitle;
    }

    public String getInputMod() {
        return inputMod;
    }

    public void setInputMod(String inputMod) {
        this.inputMod = inputMod;
    }

    public String getInputZd() {
        return inputZd;
    }

    public void setInputZd(String inputZd) {
        this.inputZd = inputZd;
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

    public List<ZD> getZds() {
        return zds;
    }

    public void setZds(List<ZD> zds) {
        this.zds = zds;
    }

    public List<MedItemList> getMedItemList() {
        return medItemList;
    }

    public void setMedItemList(List<MedItemList> medItemList) {
        this.medItemList = medItemList;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
