/*
 * Sends one image file for a doctor and passes the server's answer string to the view.
 * UploadWrapper turns the file into a multipart part before the request is built. A progress
 * dialog covers the request and is dismissed on both outcomes.
 */
package com.galnelor.doc.presenter;

import com.galnelor.doc.api.Api;
import com.galnelor.doc.base.BasePresenterImpl;
import com.galnelor.doc.base.retrofit.BaseObserver;
import com.galnelor.doc.base.retrofit.RxSchedulers;
import com.galnelor.doc.base.retrofit.UploadWrapper;
import com.galnelor.doc.interfaces.contract.UploadContract;

import java.io.File;

/**
 * Uploads a picture (multipart field "image") and hands back its address.
 */
public class UploadPresenter extends BasePresenterImpl<UploadContract.View> implements UploadContract.Presenter {

    public UploadPresenter(UploadContract.View view) {
        super(view);
    }

    @Override
    public void uploadImage(String doctorFlow, File file) {
        view.showProgress(null);
        Api.getInstance().uploadImage(doctorFlow, UploadWrapper.uploadFilePart("image", file))
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.<String>io_main())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        view.dismissProgress();
                        view.uploadImageSuccess(data);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        // On failure only the dialog closes. uploadImageSuccess is not called, and
                        // no error page is shown.
                        view.dismissProgress();
                    }
                });
    }
}
