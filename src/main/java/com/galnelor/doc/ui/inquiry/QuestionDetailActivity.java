package com.galnelor.doc.ui.inquiry;

/**
 * 图文问诊: the same room as VisitDetailActivity, opened by the work list with "questionFlow".
 */
public class QuestionDetailActivity extends VisitDetailActivity {
}
