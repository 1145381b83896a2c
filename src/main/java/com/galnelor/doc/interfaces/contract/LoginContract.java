/*
 * Declares the two sides of the login screen: the View hands over mobile, password, verify code
 * and agreement state and takes callbacks such as loginSuccess with a Doctor and setTimer with
 * seconds, while the Presenter exposes login, sendVerify, verifyLogin and changeToken.
 */
package com.galnelor.doc.interfaces.contract;

import com.galnelor.doc.base.BasePresenter;
import com.galnelor.doc.base.BaseView;
import com.galnelor.doc.entity.response.ChangeTokenRespEntity;
import com.galnelor.doc.entity.response.Doctor;

/**
 * Description:登录contract
 */
public interface LoginContract {
    interface View extends BaseView {
        String getMobile();

        String getPassword();

        void loginSuccess(Doctor doctor);

        void setTimer(int sec);

        String getVerifyCode();

        void changeTokenSuccess(ChangeTokenRespEntity respEntity);

        boolean getIsCheckAgreement();
    }

    interface Presenter extends BasePresenter {
        void login();

        void sendVerify();

        void verifyLogin();

        void changeToken(String doctorFlow);
    }
}
