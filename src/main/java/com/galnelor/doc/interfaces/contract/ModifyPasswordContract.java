/*
 * Pairs the password-change screen with its presenter. sendVerify and modifyPassword take no
 * arguments, so the presenter must read its input through the view's getters and answer through
 * setTimer and modifySuccess.
 */
package com.galnelor.doc.interfaces.contract;

import com.galnelor.doc.base.BasePresenter;
import com.galnelor.doc.base.BaseView;

/**
 * Description:修改密码contract
 */
public interface ModifyPasswordContract {
    interface View extends BaseView {
        String getDoctorFlow();

        String getMobile();

        String getVerifyCode();

        String getNewPassword();

        void setTimer(int sec);

        void modifySuccess();
    }

    interface Presenter extends BasePresenter {
        void sendVerify();

        void modifyPassword();
    }
}
