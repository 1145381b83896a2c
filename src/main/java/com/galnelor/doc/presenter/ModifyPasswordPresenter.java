/*
 * Changes the password in two calls. sendVerify has the server text a code to the phone the view
 * reports and starts the view's timer at 60. modifyPassword then sends the doctor flow, phone,
 * code and new password. Both show a progress dialog, dismiss it on either outcome and register
 * their subscription with the base presenter.
 */
package com.galnelor.doc.presenter;

import android.text.TextUtils;
import android.widget.Toast;

import com.galnelor.doc.api.Api;
import com.galnelor.doc.base.BasePresenterImpl;
import com.galnelor.doc.base.retrofit.BaseObserver;
import com.galnelor.doc.base.retrofit.RxSchedulers;
import com.galnelor.doc.common.MyApplication;
import com.galnelor.doc.interfaces.contract.ModifyPasswordContract;

/**
 * 修改密码: SMS code to the doctor's phone, then the new password.
 */
public class ModifyPasswordPresenter extends BasePresenterImpl<ModifyPasswordContract.View> implements ModifyPasswordContract.Presenter {

    public ModifyPasswordPresenter(ModifyPasswordContract.View view) {
        super(view);
    }

    @Override
    public void sendVerify() {
        view.showProgress(null);
        Api.getInstance().sendModifyPwdVerify(view.getMobile())
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.<String>io_main())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        view.dismissProgress();
                        // The timer is set only after the server answers; a failure just dismisses
                        // the dialog.
                        view.setTimer(60);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        view.dismissProgress();
                    }
                });
    }

    /**
     * The code must be filled and the new password at least 6 characters before anything is sent.
     */
    @Override
    public void modifyPassword() {
        String verifyCode = view.getVerifyCode();
        String newPassword = view.getNewPassword();
        // The checks run in order, so an empty code is reported even when the password is also too
        // short.
        if (TextUtils.isEmpty(verifyCode)) {
            toast("请输入验证码");
            return;
        }
        // The null check comes first so length is never read on null; "12345" fails and "123456"
        // passes.
        if (newPassword == null || newPassword.length() < 6) {
            toast("请输入6位以上新密码");
            return;
        }
        view.showProgress(null);
        // Flow and phone are read from the view at send time, not when the code was sent.
        Api.getInstance().modifyPassword(view.getDoctorFlow(), view.getMobile(), verifyCode, newPassword)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.<Object>io_main())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        // modifySuccess finishes the screen, so the dialog goes first.
                        view.dismissProgress();
                        view.modifySuccess();
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        // The base handling runs first, then the dialog is dismissed;
                        // modifySuccess is not called, so the screen stays for another try.
                        super.onError(msg, code);
                        view.dismissProgress();
                    }
                });
    }

    private void toast(String msg) {
        Toast.makeText(MyApplication.getApplication(), msg, Toast.LENGTH_SHORT).show();
    }
}
