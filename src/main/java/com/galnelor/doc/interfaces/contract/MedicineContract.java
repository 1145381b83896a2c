package com.galnelor.doc.interfaces.contract;

import com.galnelor.doc.base.BasePresenter;
import com.galnelor.doc.base.BaseView;
import com.galnelor.doc.entity.request.CommMedReqParam;
import com.galnelor.doc.entity.request.MedListReqParam;
import com.galnelor.doc.entity.response.MedItemList;
import com.galnelor.doc.entity.response.MedListRespEntity;

import java.util.List;

/**
 * Description:药品搜索contract. A view overrides the callbacks of the calls it makes.
 */
public interface MedicineContract {
    interface View extends BaseView {
        default void refresh() {
        }

        default void refreshComplete() {
        }

        /**
         * tag is the one given to getMedList: 65281 replaces the list, 65282 appends a page.
         */
        default void getMedListSuccess(List<MedListRespEntity.MedItemList> list, int totalPageCount, int tag) {
        }

        default void addCommMedSuccess() {
        }

        default void getCommMedListSuccess(List<MedItemList> list) {
        }
    }

    interface Presenter extends BasePresenter {
        void getMedList(MedListReqParam param, int tag);

        void addCommMed(CommMedReqParam param);

        void getCommMedList();

        void getPatientMedList(String patientLinkFlow);
    }
}
