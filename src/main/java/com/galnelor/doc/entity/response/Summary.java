/*
 * Read-only holder of one summary's flow, date and content; no setter or constructor fills them,
 * so this class only reads them.
 */
package com.galnelor.doc.entity.response;

/**
 * One summary of a consultation (SummaryListActivity).
 */
public class Summary {
    private String summaryFlow;
    private String summaryDate;
    private String content;

    public String getSummaryFlow() {
        return summaryFlow;
    }

    public String getSummaryDate() {
        return summaryDate;
    }

    public String getContent() {
        return content;
    }
}
