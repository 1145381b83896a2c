package com.galnelor.doc.interfaces.contract;

import com.galnelor.doc.base.BasePresenter;
import com.galnelor.doc.base.BaseView;
import com.galnelor.doc.entity.request.MedListReqParam;
import com.galnelor.doc.entity.response.MedListRespEntity;

import java.util.List;

/**
 * Description:药品搜索contract
 */
public interface MedicineContract {
    interface View extends BaseView {
        void refresh();

        void refreshComplete();

        /**
         * tag is the one given to getMedList: 65281 replaces the list, 65282 appends a page.
         */
        void getMedListSuccess(List<MedListRespEntity.MedItemList> list, int totalPageCount, int tag);

        void addCommMedSuccess();
    }

    interface Presenter extends BasePresenter {
        void getMedList(MedListReqParam param, int tag);
    }
}
