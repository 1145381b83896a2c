/*
 * Loads medicine lists into the view and adds a common medicine. Every list load ends the
 * pull-to-refresh on both success and failure; the failure side is shared through ListObserver,
 * which picks the error page. The search passes its paging tag back and treats only an empty first
 * page as empty. The doctor's common list and a patient's list share showList, and both arrive at
 * getCommMedListSuccess.
 */
package com.galnelor.doc.presenter;

import com.galnelor.doc.api.Api;
import com.galnelor.doc.base.BasePresenterImpl;
import com.galnelor.doc.base.retrofit.BaseObserver;
import com.galnelor.doc.base.retrofit.RxSchedulers;
import com.galnelor.doc.entity.request.CommMedReqParam;
import com.galnelor.doc.entity.request.MedListReqParam;
import com.galnelor.doc.entity.response.MedItemList;
import com.galnelor.doc.entity.response.MedListRespEntity;
import com.galnelor.doc.interfaces.contract.MedicineContract;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * 药品: the server's medicine search, the doctor's common medicines and a patient's earlier ones.
 */
public class MedicinePresenter extends BasePresenterImpl<MedicineContract.View> implements MedicineContract.Presenter {

    public MedicinePresenter(MedicineContract.View view) {
        super(view);
    }

    /**
     * tag is handed back with the page: 65281 replaces the list, 65282 appends.
     */
    @Override
    public void getMedList(MedListReqParam param, final int tag) {
        // The content page is shown before the request, so a search never passes through a loading
        // page; a failure later replaces it with an error page.
        view.showSucessPage();
        Api.getInstance().getMedList(param)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.<MedListRespEntity>io_main())
                .subscribe(new ListObserver<MedListRespEntity>() {
                    @Override
                    protected void onSuccess(MedListRespEntity data) {
                        view.refreshComplete();
                        // The view reads the list's size, so it never gets null.
                        List<MedListRespEntity.MedItemList> list = data.getMedItemList();
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        view.getMedListSuccess(list, data.getPageCount(), tag);
                        // An empty appended page changes nothing on screen; only an empty
                        // replacing page, tag 65281, shows the empty page.
                        if (tag == 65281 && list.isEmpty()) {
                            view.showEmptyPage();
                        }
                    }
                });
    }

    @Override
    public void addCommMed(CommMedReqParam param) {
        // There is no dialog and no onError override, so a failure gets only BaseObserver's
        // default handling and the view hears nothing.
        Api.getInstance().addCommMed(param)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.<Object>io_main())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        view.addCommMedSuccess();
                    }
                });
    }

    @Override
    public void getCommMedList() {
        showList(Api.getInstance().getCommMedList());
    }

    @Override
    public void getPatientMedList(String patientLinkFlow) {
        showList(Api.getInstance().getPatientMedList(patientLinkFlow));
    }

    /**
     * Both lists reach getCommMedListSuccess, so the callback alone does not tell the view which
     * one was asked for.
     */
    private void showList(Observable<List<MedItemList>> source) {
        source.doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.<List<MedItemList>>io_main())
                .subscribe(new ListObserver<List<MedItemList>>() {
                    @Override
                    protected void onSuccess(List<MedItemList> data) {
                        view.refreshComplete();
                        view.getCommMedListSuccess(data);
                        // The page follows the data: the empty page for an empty list, content
                        // otherwise.
                        if (data.isEmpty()) {
                            view.showEmptyPage();
                        } else {
                            view.showSucessPage();
                        }
                    }
                });
    }

    /**
     * A failed load ends the refresh and shows the error page (no-network page for code 65281).
     */
    private abstract class ListObserver<T> extends BaseObserver<T> {
        /**
         * Being an inner class, it reaches the presenter's view; subclasses supply only onSuccess.
         */
        @Override
        protected void onError(String msg, int code) {
            super.onError(msg, code);
            view.refreshComplete();
            if (code == 65281) {
                view.showNetWorkErrorPage();
            } else {
                view.showErrorPage();
            }
        }
    }
}
