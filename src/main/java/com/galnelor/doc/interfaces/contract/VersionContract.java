package com.galnelor.doc.interfaces.contract;

import com.galnelor.doc.base.BasePresenter;
import com.galnelor.doc.base.BaseView;
import com.galnelor.doc.entity.response.DictRespEntity;
import com.galnelor.doc.entity.response.VersionRespEntity;

/**
 * Description:版本和字典contract
 */
public interface VersionContract {
    interface View extends BaseView {
        void getDictInfoSuccess(DictRespEntity dict);

        /**
         * Called with every answer; the view decides by getIsUpdate() ("No" = up to date).
         */
        void showUpdateDialog(VersionRespEntity resp);
    }

    interface Presenter extends BasePresenter {
        void getVersion();

        void getDictInfo();
    }
}
