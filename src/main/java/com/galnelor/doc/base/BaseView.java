package com.galnelor.doc.base;

/**
 * What every MVP view offers its presenter: page states and a progress dialog.
 */
public interface BaseView {

    void showEmptyPage();

    void showLoadingPage();

    void showSucessPage();

    void showErrorPage();

    void showNetWorkErrorPage();

    void showProgress(String msg);

    void dismissProgress();
}
