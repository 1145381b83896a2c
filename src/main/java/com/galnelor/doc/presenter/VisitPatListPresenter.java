/*
 * Loads one page of a doctor's patient registers, filtered by patient name and register type, and
 * feeds it into the work-list view contract. It implements no presenter contract of its own, so
 * callers refer to it by its class. The view is put on its content page first. On success the
 * register list and page count go to getWorkListsSuccess with the caller's tag. On failure the
 * refresh ends and the page is chosen by the error code.
 */
package com.galnelor.doc.presenter;

import com.galnelor.doc.api.Api;
import com.galnelor.doc.base.BasePresenterImpl;
import com.galnelor.doc.base.retrofit.BaseObserver;
import com.galnelor.doc.base.retrofit.RxSchedulers;
import com.galnelor.doc.entity.response.WorkRespEntity;
import com.galnelor.doc.interfaces.contract.WorkContract;

/**
 * Patient list: the doctor's registers by patient name and type, paged like the work list (tag 65281
 * replaces the list, 65282 appends).
 */
public class VisitPatListPresenter extends BasePresenterImpl<WorkContract.View> {

    public VisitPatListPresenter(WorkContract.View view) {
        super(view);
    }

    public void getPatList(String doctorFlow, String patientName, String registerTypeId, int pageIndex, int pageSize, final int tag) {
        view.showSucessPage();
        Api.getInstance().patientList(doctorFlow, patientName, registerTypeId, pageIndex, pageSize)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.<WorkRespEntity>io_main())
                .subscribe(new BaseObserver<WorkRespEntity>() {
                    @Override
                    protected void onSuccess(WorkRespEntity data) {
                        view.refreshComplete();
                        view.getWorkListsSuccess(data.getRegisterList(), data.getPageCount(), tag);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        view.refreshComplete();
                        // 65281 selects the network-error page; any other code selects the general
                        // error page.
                        if (code == 65281) {
                            view.showNetWorkErrorPage();
                        } else {
                            view.showErrorPage();
                        }
                    }
                });
    }
}
