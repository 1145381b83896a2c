/*
 * Runs two reads for the prescription dictionary screen: a paged diagnosis search, and the phrase
 * strings for a given docFlow and type. Each call builds one Api request and gives its
 * subscription to addDisposable. On success it passes the list straight to the view. On failure
 * BaseObserver handles the error first, and then the view shows its error page. Neither call
 * changes the view's page before the request starts.
 */
package com.galnelor.doc.presenter;

import com.galnelor.doc.api.Api;
import com.galnelor.doc.base.BasePresenterImpl;
import com.galnelor.doc.base.retrofit.BaseObserver;
import com.galnelor.doc.base.retrofit.RxSchedulers;
import com.galnelor.doc.entity.response.ZD;
import com.galnelor.doc.interfaces.contract.RecipeDictContract;

import java.util.List;

/**
 * 处方字典: diagnosis search and phrases.
 */
public class RecipeDictPresenter extends BasePresenterImpl<RecipeDictContract.View> implements RecipeDictContract.Presenter {

    public RecipeDictPresenter(RecipeDictContract.View view) {
        super(view);
    }

    @Override
    public void searchDiag(String key, int pageIndex, int pageSize, final int tag) {
        // tag is not sent to the server. The closure keeps it and hands it back unchanged with the
        // results, so the view can match them to the request they answer.
        Api.getInstance().searchDiag(key, pageIndex, pageSize)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.<List<ZD>>io_main())
                .subscribe(new BaseObserver<List<ZD>>() {
                    @Override
                    protected void onSuccess(List<ZD> data) {
                        view.searchDiagSuccess(data, tag);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        view.showErrorPage();
                    }
                });
    }

    @Override
    public void getChatTpList(String docFlow, String type) {
        Api.getInstance().getChatTpList(docFlow, type)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.<List<String>>io_main())
                .subscribe(new BaseObserver<List<String>>() {
                    @Override
                    protected void onSuccess(List<String> data) {
                        view.getChatTpListSuccess(data);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        view.showErrorPage();
                    }
                });
    }
}
