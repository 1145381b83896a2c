/*
 * Runs two independent reads: the update check and the dosage dictionary. getVersion sends the
 * installed version name, passes the answer to showUpdateDialog, and closes the progress dialog on
 * both outcomes. getDictInfo hands the dictionary to the view on success and overrides nothing for
 * failure, so a failed load never reaches getDictInfoSuccess. MedSelectDialogFragment uses this
 * read to fill its three spinners.
 */
package com.galnelor.doc.presenter;

import com.galnelor.doc.api.Api;
import com.galnelor.doc.base.BasePresenterImpl;
import com.galnelor.doc.base.retrofit.BaseObserver;
import com.galnelor.doc.base.retrofit.RxSchedulers;
import com.galnelor.doc.common.MyApplication;
import com.galnelor.doc.entity.response.DictRespEntity;
import com.galnelor.doc.entity.response.VersionRespEntity;
import com.galnelor.doc.interfaces.contract.VersionContract;
import com.galnelor.doc.util.AppUtils;

/**
 * 版本检查 and the dosage dictionary.
 */
public class VersionPresenter extends BasePresenterImpl<VersionContract.View> implements VersionContract.Presenter {

    public VersionPresenter(VersionContract.View view) {
        super(view);
    }

    /**
     * Sends the installed version name. SettingActivity shows its loading dialog before calling,
     * so the dialog is closed here on both outcomes.
     */
    @Override
    public void getVersion() {
        // The version name is read through the application context when the call starts.
        Api.getInstance().getVersion(AppUtils.getVerName(MyApplication.getApplication()))
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.<VersionRespEntity>io_main())
                .subscribe(new BaseObserver<VersionRespEntity>() {
                    @Override
                    protected void onSuccess(VersionRespEntity data) {
                        view.dismissProgress();
                        view.showUpdateDialog(data);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        // A failed check only closes the dialog; showUpdateDialog is not called.
                        view.dismissProgress();
                    }
                });
    }

    @Override
    public void getDictInfo() {
        // No progress or page method is called on either outcome of this read.
        Api.getInstance().getDictInfo()
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.<DictRespEntity>io_main())
                .subscribe(new BaseObserver<DictRespEntity>() {
                    @Override
                    protected void onSuccess(DictRespEntity data) {
                        view.getDictInfoSuccess(data);
                    }
                });
    }
}
