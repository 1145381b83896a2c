package com.galnelor.doc.interfaces.contract;

import com.galnelor.doc.base.BasePresenter;
import com.galnelor.doc.base.BaseView;
import com.galnelor.doc.entity.request.SaveOpPasswordReqParam;
import com.galnelor.doc.entity.request.VerifyOpPasswordReqParam;
import com.galnelor.doc.entity.response.GetDensityFreeRespEntity;

/**
 * Description:开方密码contract
 */
public interface OpPwdContract {
    /**
     * Three screens implement these six (the security centre, the password setting and the
     * prescription screen), so nothing else may be added here.
     */
    interface View extends BaseView {
        void getDensityFreeSuccess(GetDensityFreeRespEntity entity);

        void closeDensityFreeSuccess();

        /**
         * sec is the countdown before another code may be requested.
         */
        void getOpPasswordSmsSuccess(int sec);

        void saveOpPasswordSuccess();

        /**
         * Answer to judgeHasOpPassword: tag and qrResp come back unchanged; needOpPwd: the password
         * check applies now (no exemption running); hasOpPwd: the doctor has set a prescription
         * password; pwdExempt: the doctor's last exemption choice.
         */
        void judgeHasOpPasswordSuccess(int tag, boolean needOpPwd, boolean hasOpPwd, int pwdExempt, String qrResp);

        /**
         * isOk: the password was right; tag is the one given to verifyOpPassword.
         */
        void verifyOpPasswordSuccess(boolean isOk, int tag);
    }

    interface Presenter extends BasePresenter {
        void getDensityFree(String docFlow);

        void closeDensityFree(String docFlow);

        void getOpPasswordSms(String docFlow);

        void saveOpPassword(SaveOpPasswordReqParam param);

        void judgeHasOpPassword(String docFlow, int tag, String qrResp);

        void verifyOpPassword(VerifyOpPasswordReqParam param, int tag);
    }
}
