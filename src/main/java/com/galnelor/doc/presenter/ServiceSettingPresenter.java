/*
 * Loads and saves the doctor's service settings. Both calls take their input from the view rather
 * than from parameters. getServiceInfo moves the view from its loading page to either the content
 * page or an error page. saveService runs under a progress dialog and reports either success, with
 * the server's saved settings, or saveServiceError. Both give their subscription to addDisposable.
 */
package com.galnelor.doc.presenter;

import com.galnelor.doc.api.Api;
import com.galnelor.doc.base.BasePresenterImpl;
import com.galnelor.doc.base.retrofit.BaseObserver;
import com.galnelor.doc.base.retrofit.RxSchedulers;
import com.galnelor.doc.entity.response.ServiceSettingRespEntity;
import com.galnelor.doc.interfaces.contract.ServiceSettingContract;

/**
 * 服务设置: reads and saves the doctor's service settings.
 */
public class ServiceSettingPresenter extends BasePresenterImpl<ServiceSettingContract.View> implements ServiceSettingContract.Presenter {

    public ServiceSettingPresenter(ServiceSettingContract.View view) {
        super(view);
    }

    @Override
    public void getServiceInfo() {
        view.showLoadingPage();
        // The doctor id is read from the view when the call starts, not passed in.
        Api.getInstance().getServiceInfo(view.getDocFolow())
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.<ServiceSettingRespEntity>io_main())
                .subscribe(new BaseObserver<ServiceSettingRespEntity>() {
                    @Override
                    protected void onSuccess(ServiceSettingRespEntity data) {
                        view.showSucessPage();
                        view.getServiceInfoSuccess(data);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        // Code 65281 shows the network-error page; any other code, for example
                        // 401, shows the general error page.
                        if (code == 65281) {
                            view.showNetWorkErrorPage();
                        } else {
                            view.showErrorPage();
                        }
                    }
                });
    }

    /**
     * Saves what the view's request holds; the server answers with the saved settings.
     */
    @Override
    public void saveService() {
        view.showProgress(null);
        // The request body is whatever getSaveServiceSettingReqParam returns when the call starts.
        Api.getInstance().saveService(view.getSaveServiceSettingReqParam())
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.<ServiceSettingRespEntity>io_main())
                .subscribe(new BaseObserver<ServiceSettingRespEntity>() {
                    @Override
                    protected void onSuccess(ServiceSettingRespEntity data) {
                        view.dismissProgress();
                        view.saveServiceSuccess(data);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        view.dismissProgress();
                        // Unlike the plain writes elsewhere, a failure is also reported to the
                        // view, through saveServiceError, after the progress dialog closes.
                        view.saveServiceError();
                    }
                });
    }
}
