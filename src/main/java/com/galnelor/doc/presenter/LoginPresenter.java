package com.galnelor.doc.presenter;

import android.text.TextUtils;
import android.widget.Toast;

import com.galnelor.doc.api.Api;
import com.galnelor.doc.base.BasePresenterImpl;
import com.galnelor.doc.base.retrofit.BaseObserver;
import com.galnelor.doc.base.retrofit.RxSchedulers;
import com.galnelor.doc.common.MyApplication;
import com.galnelor.doc.entity.response.ChangeTokenRespEntity;
import com.galnelor.doc.entity.response.Doctor;
import com.galnelor.doc.interfaces.contract.LoginContract;

/**
 * 登录: SMS code, password sign-in and the token exchange at start.
 */
public class LoginPresenter extends BasePresenterImpl<LoginContract.View> implements LoginContract.Presenter {

    public LoginPresenter(LoginContract.View view) {
        super(view);
    }

    /**
     * Asks the server to send a code to the typed phone; the countdown starts once it answers.
     */
    @Override
    public void sendVerify() {
        String mobile = view.getMobile();
        if (TextUtils.isEmpty(mobile)) {
            toast("请输入手机号");
            return;
        }
        view.showProgress(null);
        Api.getInstance().sendVerify(mobile)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.<String>io_main())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        view.dismissProgress();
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
     * Signs in with phone and SMS code. The inputs are checked in order and the first failing one
     * is reported.
     */
    @Override
    public void verifyLogin() {
        String mobile = view.getMobile();
        String code = view.getVerifyCode();
        if (TextUtils.isEmpty(mobile)) {
            toast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            toast("请输入验证码");
            return;
        }
        if (!view.getIsCheckAgreement()) {
            toast("请阅读并同意用户协议");
            return;
        }
        view.showProgress(null);
        Api.getInstance().verifyLogin(mobile, code)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.<Doctor>io_main())
                .subscribe(loginObserver());
    }

    /**
     * Signs in with phone and password, checked like verifyLogin.
     */
    @Override
    public void login() {
        String mobile = view.getMobile();
        String password = view.getPassword();
        if (TextUtils.isEmpty(mobile)) {
            toast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            toast("请输入密码");
            return;
        }
        if (!view.getIsCheckAgreement()) {
            toast("请阅读并同意用户协议");
            return;
        }
        view.showProgress(null);
        Api.getInstance().login(mobile, password)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.<Doctor>io_main())
                .subscribe(loginObserver());
    }

    /**
     * Exchanges the stored token for a new one. The argument is the signed-in doctor's flow
     * (SplashActivity passes getDocFlow); the old token travels in the header.
     */
    @Override
    public void changeToken(String doctorFlow) {
        Api.getInstance().changeToken(doctorFlow)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.<ChangeTokenRespEntity>io_main())
                .subscribe(new BaseObserver<ChangeTokenRespEntity>() {
                    @Override
                    protected void onSuccess(ChangeTokenRespEntity data) {
                        view.changeTokenSuccess(data);
                    }
                });
    }

    private BaseObserver<Doctor> loginObserver() {
        return new BaseObserver<Doctor>() {
            @Override
            protected void onSuccess(Doctor data) {
                // loginSuccess finishes the screen, so the dialog goes first.
                view.dismissProgress();
                view.loginSuccess(data);
            }

            @Override
            protected void onError(String msg, int code) {
                super.onError(msg, code);
                view.dismissProgress();
            }
        };
    }

    private void toast(String msg) {
        Toast.makeText(MyApplication.getApplication(), msg, Toast.LENGTH_SHORT).show();
    }
}
