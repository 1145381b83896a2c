package com.galnelor.doc.interfaces.contract;

import com.galnelor.doc.base.BasePresenter;
import com.galnelor.doc.base.BaseView;
import com.galnelor.doc.entity.response.Doctor;

import java.io.File;

/**
 * Description:账号contract (change phone, profile, licence application). Each screen overrides the
 * answers it asks for.
 */
public interface AccountContract {
    interface View extends BaseView {
        default void sendVerifySuccess() {
        }

        default void modifyPhoneSuccess(String phone) {
        }

        default void getDoctorInfoSuccess(Doctor doctor) {
        }

        default void saveDoctorInfoSuccess(Doctor doctor) {
        }

        default void uploadAvatarSuccess(Doctor doctor) {
        }

        /**
         * code 0: accepted; 65281: network failure; other: refused (msg says why).
         */
        default void applyLicenseResult(int code, String msg) {
        }
    }

    interface Presenter extends BasePresenter {
        void sendModifyPhoneVerify(String phone);

        void modifyPhone(String phone, String verifyCode);

        void getDoctorInfo();

        void saveDoctorInfo(Doctor doctor);

        void uploadAvatar(File image);

        void applyLicense(File facePhoto);
    }
}
