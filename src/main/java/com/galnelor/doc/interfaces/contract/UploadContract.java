/*
 * Uploads one image file for a doctor and passes the stored picture's address back to the view.
 */
package com.galnelor.doc.interfaces.contract;

import com.galnelor.doc.base.BasePresenter;
import com.galnelor.doc.base.BaseView;

import java.io.File;

/**
 * Description:图片上传contract
 */
public interface UploadContract {
    interface View extends BaseView {
        /**
         * url: the stored picture's address on the server.
         */
        void uploadImageSuccess(String url);
    }

    interface Presenter extends BasePresenter {
        /**
         * Each call sends one file, and this contract declares no failure callback of its own.
         */
        void uploadImage(String doctorFlow, File file);
    }
}
