package com.galnelor.doc.entity.request;

/**
 * Request body of getMedList: a page of the medicine catalogue or of the doctor's lists.
 */
public class MedListReqParam {
    private String doctorFlow;
    /**
     * Part of the medicine name; empty = no filter.
     */
    private String searchContent;
    private int pageIndex;
    private int pageSize;
    /**
     * "All" (catalogue, the default when null), "Common" (the doctor's common medicines) or
     * "Patient" (medicines earlier prescribed to patientLinkFlow).
     */
    private String searchType;
    private String patientLinkFlow;

    public String getDoctorFlow() {
        return doctorFlow;
    }

    public void setDoctorFlow(String doctorFlow) {
        this.doctorFlow = doctorFlow;
    }

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public String getPatientLinkFlow() {
        return patientLinkFlow;
    }

    public void setPatientLinkFlow(String patientLinkFlow) {
        this.patientLinkFlow = patientLinkFlow;
    }
}
