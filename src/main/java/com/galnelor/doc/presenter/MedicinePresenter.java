package com.galnelor.doc.presenter;

import com.galnelor.doc.api.Api;
import com.galnelor.doc.base.BasePresenterImpl;
import com.galnelor.doc.base.retrofit.BaseObserver;
import com.galnelor.doc.base.retrofit.RxSchedulers;
import com.galnelor.doc.entity.request.MedListReqParam;
import com.galnelor.doc.entity.response.MedListRespEntity;
import com.galnelor.doc.interfaces.contract.MedicineContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 药品搜索: one page of the server's medicine search.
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
        view.showSucessPage();
        Api.getInstance().getMedList(param)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.<MedListRespEntity>io_main())
                .subscribe(new BaseObserver<MedListRespEntity>() {
                    @Override
                    protected void onSuccess(MedListRespEntity data) {
                        view.refreshComplete();
                        // The view reads the list's size, so it never gets null.
                        List<MedListRespEntity.MedItemList> list = data.getMedItemList();
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        view.getMedListSuccess(list, data.getPageCount(), tag);
                        if (tag == 65281 && list.isEmpty()) {
                            view.showEmptyPage();
                        }
                    }

                    @Override
                    protected void onError(String msg, int code) {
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
