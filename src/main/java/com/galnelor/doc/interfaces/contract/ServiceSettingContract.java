/*
 * Declares the service-setting screen pair: the View builds the SaveServiceSettingReqParam,
 * supplies getDocFolow, and receives loaded or saved ServiceSettingRespEntity results or
 * saveServiceError, while the Presenter offers getServiceInfo and saveService, both without
 * arguments.
 */
package com.galnelor.doc.interfaces.contract;

import com.galnelor.doc.base.BasePresenter;
import com.galnelor.doc.base.BaseView;
import com.galnelor.doc.entity.request.SaveServiceSettingReqParam;
import com.galnelor.doc.entity.response.ServiceSettingRespEntity;

/**
 * Description:服务设置contract
 */
public interface ServiceSettingContract {
    interface View extends BaseView {
        SaveServiceSettingReqParam getSaveServiceSettingReqParam();
        void getServiceInfoSuccess(ServiceSettingRespEntity respEntity);
        void saveServiceSuccess(ServiceSettingRespEntity respEntity);
        void saveServiceError();
        String getDocFolow();
        void launchServiceSetting();
    }
    interface Presenter extends BasePresenter {
        void getServiceInfo();
        void saveService();
    }
}
