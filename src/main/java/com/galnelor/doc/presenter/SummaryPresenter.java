/*
 * Lists the summaries of one consultation and adds a new one. The list read overrides only
 * onSuccess, so this presenter shows no error page when it fails. Adding checks the content
 * locally and sends nothing if it is empty. Otherwise it shows progress until the server answers.
 */
package com.galnelor.doc.presenter;

import com.galnelor.doc.api.Api;
import com.galnelor.doc.base.BasePresenterImpl;
import com.galnelor.doc.base.retrofit.BaseObserver;
import com.galnelor.doc.base.retrofit.RxSchedulers;
import com.galnelor.doc.entity.response.Summary;
import com.galnelor.doc.interfaces.contract.SummaryContract;
import com.galnelor.doc.util.StringUtils;

import java.util.List;

/**
 * 问诊小结: lists a consultation's summaries and adds one.
 */
public class SummaryPresenter extends BasePresenterImpl<SummaryContract.View> implements SummaryContract.Presenter {

    public SummaryPresenter(SummaryContract.View view) {
        super(view);
    }

    @Override
    public void getSummaryList(String doctorFlow, String questionFlow) {
        // The view's page state is not changed before or after this read.
        Api.getInstance().summaryList(doctorFlow, questionFlow)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.<List<Summary>>io_main())
                .subscribe(new BaseObserver<List<Summary>>() {
                    @Override
                    protected void onSuccess(List<Summary> data) {
                        view.getSummaryListSuccess(data);
                    }
                });
    }

    @Override
    public void addSummary(String doctorFlow, String questionFlow, String summaryDate, String content) {
        // Only content is checked. doctorFlow, questionFlow and summaryDate are sent exactly as
        // given.
        if (StringUtils.isEmpty(content)) {
            view.toast("请输入小结内容");
            return;
        }
        view.showProgress(null);
        Api.getInstance().addSummary(doctorFlow, questionFlow, summaryDate, content)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.<Object>io_main())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        view.dismissProgress();
                        view.addSummarySuccess();
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        // On failure the dialog closes and addSummarySuccess is not called.
                        view.dismissProgress();
                    }
                });
    }
}
