package com.galnelor.doc.entity.request;

/**
 * Request body of getMedList: a page of the medicine catalogue.
 */
public class MedListReqParam {
    private String doctorFlow;
    /**
     * Part of the medicine name; empty = no filter.
     */
    private String searchContent;
    private int pageIndex;
    private int pageSize;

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
}
