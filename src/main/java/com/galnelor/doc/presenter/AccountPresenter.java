/*
 * Drives the account screens: actions that take input check it on the device first, toasting and
 * returning on the first problem. The server call then goes to request, which shows a progress
 * dialog, ties the subscription to the presenter and calls back the view only after the dialog is
 * gone. getDoctorInfo and applyLicense subscribe on their own because they drive page states or
 * report a result code instead. Every call that needs the doctor reads the flow from
 * AccountManager at that moment, so it follows whoever is signed in.
 */
package com.galnelor.doc.presenter;

import android.text.TextUtils;
import android.widget.Toast;

import com.galnelor.doc.api.Api;
import com.galnelor.doc.base.BasePresenterImpl;
import com.galnelor.doc.base.retrofit.BaseObserver;
import com.galnelor.doc.base.retrofit.RxSchedulers;
import com.galnelor.doc.base.retrofit.UploadWrapper;
import com.galnelor.doc.common.MyApplication;
import com.galnelor.doc.entity.response.Doctor;
import com.galnelor.doc.interfaces.contract.AccountContract;
import com.galnelor.doc.manager.AccountManager;

import java.io.File;

import io.reactivex.Observable;

/**
 * 账号: change phone, profile and avatar, licence application.
 */
public class AccountPresenter extends BasePresenterImpl<AccountContract.View> implements AccountContract.Presenter {

    /**
     * request runs this success step after dismissing the dialog; lambdas and view method
     * references that take the response type fit it.
     */
    private interface OnSuccess<T> {
        void on(T data);
    }

    public AccountPresenter(AccountContract.View view) {
        super(view);
    }

    @Override
    public void sendModifyPhoneVerify(String phone) {
        if (checkPhone(phone)) {
            request(Api.getInstance().sendModifyPhoneVerify(phone), data -> view.sendVerifySuccess());
        }
    }

    @Override
    public void modifyPhone(String phone, String verifyCode) {
        if (!checkPhone(phone)) {
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            toast("请输入验证码");
            return;
        }
        // On success the view gets the phone that was typed, not the server's data.
        request(Api.getInstance().modifyPhone(docFlow(), phone, verifyCode), data -> view.modifyPhoneSuccess(phone));
    }

    @Override
    public void getDoctorInfo() {
        view.showLoadingPage();
        // No dialog here: the whole page moves from loading to content or to an error page.
        Api.getInstance().getDoctorInfo(docFlow())
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.<Doctor>io_main())
                .subscribe(new BaseObserver<Doctor>() {
                    @Override
                    protected void onSuccess(Doctor data) {
                        view.showSucessPage();
                        view.getDoctorInfoSuccess(data);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        // After super.onError, code 65281 gets the network error page and any
                        // other code gets the general one.
                        if (code == 65281) {
                            view.showNetWorkErrorPage();
                        } else {
                            view.showErrorPage();
                        }
                    }
                });
    }

    @Override
    public void saveDoctorInfo(Doctor doctor) {
        if (TextUtils.isEmpty(doctor.getDoctorName())) {
            toast("请输入姓名");
            return;
        }
        // The flow is overwritten with the signed-in doctor's, whatever the passed object held.
        doctor.setDoctorFlow(docFlow());
        request(Api.getInstance().saveDoctorInfo(doctor), view::saveDoctorInfoSuccess);
    }

    @Override
    public void uploadAvatar(File image) {
        request(Api.getInstance().uploadAvatar(docFlow(), UploadWrapper.uploadFilePart("file", image)),
                view::uploadAvatarSuccess);
    }

    /**
     * The view gets code 0 with the server's message, or the failure's code and message (no toast).
     */
    @Override
    public void applyLicense(File facePhoto) {
        view.showProgress("正在提交...");
        Api.getInstance().applyLicense(docFlow(), UploadWrapper.uploadFilePart("file", facePhoto))
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.<Object>io_main())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        view.dismissProgress();
                        // String.valueOf turns a null body into the text "null".
                        view.applyLicenseResult(0, String.valueOf(data));
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        // super.onError is skipped, so the failure reaches the user only through
                        // the view.
                        view.dismissProgress();
                        view.applyLicenseResult(code, msg);
                    }
                });
    }

    /**
     * With the progress dialog; a failure toasts its message.
     */
    private <T> void request(Observable<T> source, OnSuccess<T> onSuccess) {
        view.showProgress(null);
        // Each subscription is registered with the base presenter as soon as it starts.
        source.doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.<T>io_main())
                .subscribe(new BaseObserver<T>() {
                    @Override
                    protected void onSuccess(T data) {
                        view.dismissProgress();
                        onSuccess.on(data);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        view.dismissProgress();
                    }
                });
    }

    private boolean checkPhone(String phone) {
        // A valid number is 1 followed by ten digits and nothing else, since matches needs the
        // whole string: 12345678901 passes, while 1234567890 or a number with a leading + gets the
        // second toast.
        if (TextUtils.isEmpty(phone)) {
            toast("请输入新手机号");
        } else if (!phone.matches("1\\d{10}")) {
            toast("请输入正确的手机号");
        } else {
            return true;
        }
        return false;
    }

    private static String docFlow() {
        return AccountManager.getInstance().getDocFlow();
    }

    private void toast(String msg) {
        Toast.makeText(MyApplication.getApplication(), msg, Toast.LENGTH_SHORT).show();
    }
}
