/*
 * One request body serves the three template calls, so which fields are needed depends on the
 * call: add leaves templateFlow null, mod sends all of them, and delete needs only the doctor and
 * the template. The lists are passed through as given, with no copying or checks.
 */
package com.galnelor.doc.entity.request;

import com.galnelor.doc.entity.response.ZD;

import java.util.List;

/**
 * Request body of addRecipeTp / modRecipeTp / deleteRecipeTp (delete needs only doctorFlow and
 * templateFlow; add has no templateFlow).
 */
public class RecipeTpReqParam {
    private String doctorFlow;
    /**
     * Null on add; on modify and delete it selects the template to change.
     */
    private String templateFlow;
    /**
     * Title shown for the template in the list; it is not needed on delete.
     */
    private String templateTitle;
    private String inputZd;
    private String yz;
    /**
     * Sent as given; a null list and an empty list are not the same to a serializer.
     */
    private List<ZD> zds;
    /**
     * Holds MedItemReqParam objects from the same package, one for each medicine line of the
     * template.
     */
    private List<MedItemReqParam> medItemList;

    public String getDoctorFlow() {
        return doctorFlow;
    }

    public void setDoctorFlow(String doctorFlow) {
        this.doctorFlow = doctorFlow;
    }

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

    public String getInputZd() {
        return inputZd;
    }

    public void setInputZd(String inputZd) {
        this.inputZd = inputZd;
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

    public List<MedItemReqParam> getMedItemList() {
        return medItemList;
    }

    public void setMedItemList(List<MedItemReqParam> medItemList) {
        this.medItemList = medItemList;
    }
}
