/*
 * Carries the work station state: "Y"/"N" flags for the question and visit services and one page
 * of registers with the total page count. The fields are stored and returned as given, with no
 * checks.
 */
package com.galnelor.doc.entity.response;

import java.util.List;

/**
 * Answer of the work station info: service states and one page of registers.
 */
public class WorkRespEntity {
    /**
     * "Y"/"N".
     */
    private String questionServiceStatus;
    /**
     * "Y"/"N".
     */
    private String visitServiceStatus;
    /**
     * This is one page of registers and is null until set, so a caller should check it before
     * iterating.
     */
    private List<Register> registerList;
    /**
     * The total number of pages is an int that reads 0 until set; a caller paging through
     * registers can compare its next page index against it.
     */
    private int pageCount;

    public String getQuestionServiceStatus() {
        return questionServiceStatus;
    }

    public void setQuestionServiceStatus(String questionServiceStatus) {
        this.questionServiceStatus = questionServiceStatus;
    }

    public String getVisitServiceStatus() {
        return visitServiceStatus;
    }

    public void setVisitServiceStatus(String visitServiceStatus) {
        this.visitServiceStatus = visitServiceStatus;
    }

    public List<Register> getRegisterList() {
        return registerList;
    }

    public void setRegisterList(List<Register> registerList) {
        this.registerList = registerList;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }
}
