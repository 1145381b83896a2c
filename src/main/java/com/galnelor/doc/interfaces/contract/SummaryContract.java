/*
 * Lists the summaries of one question for a doctor and adds a new one with a date and content.
 * Answers come back through getSummaryListSuccess and addSummarySuccess, and text messages through
 * toast.
 */
package com.galnelor.doc.interfaces.contract;

import com.galnelor.doc.base.BasePresenter;
import com.galnelor.doc.base.BaseView;
import com.galnelor.doc.entity.response.Summary;

import java.util.List;

/**
 * Description:问诊小结contract
 */
public interface SummaryContract {
    interface View extends BaseView {
        void getSummaryListSuccess(List<Summary> list);

        void addSummarySuccess();

        void toast(String msg);
    }

    interface Presenter extends BasePresenter {
        void getSummaryList(String doctorFlow, String questionFlow);

        /**
         * summaryDate is plain text, so its format is left to the caller and the server.
         */
        void addSummary(String doctorFlow, String questionFlow, String summaryDate, String content);
    }
}
