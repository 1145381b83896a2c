/*
 * Declares the work screen pair: getWorkInfo takes a doctor flow, a flow number and paging values,
 * while the View receives a WorkRespEntity, a page of Register items with pageCount and currState,
 * and refreshComplete.
 */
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

        void getWorkListsSuccess(List<Register> dataList, int pageCount, int currState);

        void refreshComplete();
    }

    interface Presenter extends BasePresenter {
        void getWorkInfo(String doctorFlow,String flowNo,int pageIndex,int pageSize,int tag);
    }
}
