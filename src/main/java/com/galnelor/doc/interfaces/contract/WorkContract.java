package com.galnelor.doc.interfaces.contract;

import com.galnelor.doc.base.BasePresenter;
import com.galnelor.doc.base.BaseView;
import com.galnelor.doc.entity.response.Register;
import com.galnelor.doc.entity.response.WorkRespEntity;

import java.util.List;

/**
 * Description:出诊contract
 */
public interface WorkContract {
    interface View extends BaseView {
        void getWorkInfoSuccess(WorkRespEntity respEntity);

        void getWorkListsSuccess(List<Register> respEntity, int totalNum, int pageCount);

        void refreshComplete();
    }

    interface Presenter extends BasePresenter {
        /**
         * pageSize comes before pageNum, the reverse of VisitContract.getVisitDetail. Both are
         * ints, so swapping them still compiles.
         */
        void getWorkInfo(String registerFlow,String questionFlow,int paotientRegisterStatus,int pageSize,int pageNum);
    }
}
