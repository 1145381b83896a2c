/*
 * Holds one medical record from the response model. It has an audit status as an id and a name,
 * the patient's name and flow, the record's own mrFlow, trDate, trHosName and trHosFlow, a
 * diagnosis, a cc text and two photo lists. Nothing is parsed here, so trDate keeps whatever text
 * format it arrived in.
 */
package com.galnelor.doc.entity.response;

import java.io.Serializable;
import java.util.List;

/**
 * It has no serialVersionUID, so Java derives one from the class shape. Changing the fields breaks
 * reading back older serialized copies.
 */
public class MrDetail implements Serializable {
    private String auditStatusId;
    private String auditStatusName;
    private String patientName;
    private String patientFlow;
    private String mrFlow;
    private String trDate;
    private String trHosName;
    private String trHosFlow;
    private String diagnosis;
    private String cc;
    /**
     * The two photo lists are independent fields. Nothing checks that they have the same length or
     * order, so a caller indexing both must compare their sizes first.
     */
    private List<String> photoNameList;
    private List<String> photoUrlList;

    public String getAuditStatusId() {
        return auditStatusId;
    }

    public void setAuditStatusId(String auditStatusId) {
        this.auditStatusId = auditStatusId;
    }

    public String getAuditStatusName() {
        return auditStatusName;
    }

    public void setAuditStatusName(String auditStatusName) {
        this.auditStatusName = auditStatusName;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientFlow() {
        return patientFlow;
    }

    public void setPatientFlow(String patientFlow) {
        this.patientFlow = patientFlow;
    }

    public List<String> getPhotoNameList() {
        return photoNameList;
    }

    public void setPhotoNameList(List<String> photoNameList) {
        this.photoNameList = photoNameList;
    }

    public String getMrFlow() {
        return mrFlow;
    }

    public void setMrFlow(String mrFlow) {
        this.mrFlow = mrFlow;
    }

    public String getTrDate() {
        return trDate;
    }

    public void setTrDate(String trDate) {
        this.trDate = trDate;
    }

    public String getTrHosName() {
        return trHosName;
    }

    public void setTrHosName(String trHosName) {
        this.trHosName = trHosName;
    }

    public String getTrHosFlow() {
        return trHosFlow;
    }

    public void setTrHosFlow(String trHosFlow) {
        this.trHosFlow = trHosFlow;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    /**
     * Returns the String stored by setCc, but typed as Object, so callers must cast it or call
     * toString.
     */
    public Object getCc() {
        return cc;
    }

    public void setCc(String cc) {
        this.cc = cc;
    }

    public List<String> getPhotoUrlList() {
        return photoUrlList;
    }

    public void setPhotoUrlList(List<String> photoUrlList) {
        this.photoUrlList = photoUrlList;
    }
}
