/*
 * Loads workstation data for a doctor one page at a time through the shared Api singleton and
 * routes each response by the caller's tag, showing an error page on failure.
 */
package com.galnelor.doc.presenter;

import com.galnelor.doc.api.Api;
import com.galnelor.doc.base.BasePresenterImpl;
import com.galnelor.doc.base.retrofit.BaseObserver;
import com.galnelor.doc.base.retrofit.RxSchedulers;
import com.galnelor.doc.entity.response.WorkRespEntity;
import com.galnelor.doc.interfaces.contract.WorkContract;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class WorkPresenter extends BasePresenterImpl<WorkContract.View> implements WorkContract.Presenter {

    public WorkPresenter(WorkContract.View view) {
        super(view);
    }

    /**
     * The tag decides what the response updates. 65281 passes the whole response to
     * getWorkInfoSuccess and also sends the list; 65282 sends only the list; any other tag only
     * ends the refresh.
     */
    @Override
    public void getWorkInfo(String doctorFlow, final String flowNo, int pageIndex, int pageSize, final int tag) {
        view.showSucessPage();
        Api.getInstance().workStationInfo(doctorFlow, flowNo, pageIndex, pageSize)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<WorkRespEntity>io_main())
                .subscribe(new BaseObserver<WorkRespEntity>() {
                    @Override
                    protected void onSuccess(WorkRespEntity data) {
                        // Ends the refresh state before the switch, so it is cleared for every
                        // tag, including ones the switch ignores.
                        view.refreshComplete();
                        switch (tag) {
                            case 65281:
                                // also updates the station info
                                view.showSucessPage();
                                view.getWorkInfoSuccess(data);
                                // Both cases give the view the register list and total page count
                                // from the same response, together with the tag.
                                view.getWorkListsSuccess(data.getRegisterList(), data.getPageCount(), tag);
                                break;
                            case 65282:
                                view.showSucessPage();
                                view.getWorkListsSuccess(data.getRegisterList(), data.getPageCount(), tag);
                                break;
                        }
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        // The number compared below is the error code, not the tag, even though
                        // both can equal 65281.
                        super.onError(msg, code);
                        view.refreshComplete();
                        // network error code
                        if (code == 65281) {
                            view.showNetWorkErrorPage();
                        } else {
                            view.showErrorPage();
                        }
                    }
                });
    }
}
