/*
 * Fetches the prescription configuration for a doctor and type and hands it to the view unchanged.
 */
package com.galnelor.doc.presenter;

import com.galnelor.doc.api.Api;
import com.galnelor.doc.base.BasePresenterImpl;
import com.galnelor.doc.base.retrofit.BaseObserver;
import com.galnelor.doc.base.retrofit.RxSchedulers;
import com.galnelor.doc.entity.response.RecipeConfig;
import com.galnelor.doc.interfaces.contract.RecipeConfigContract;

/**
 * 处方配置: how the diagnosis is entered ("Input", "Select" or "Both").
 */
public class RecipeConfigPresenter extends BasePresenterImpl<RecipeConfigContract.View> implements RecipeConfigContract.Presenter {

    public RecipeConfigPresenter(RecipeConfigContract.View view) {
        super(view);
    }

    @Override
    public void getRecipeConfig(String docFlow, String type) {
        // There is no progress dialog and no onError override, so a failure is left to
        // BaseObserver's default handling and the view keeps whatever it showed before.
        Api.getInstance().getRecipeConfig(docFlow, type)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.<RecipeConfig>io_main())
                .subscribe(new BaseObserver<RecipeConfig>() {
                    @Override
                    protected void onSuccess(RecipeConfig data) {
                        // The value is not interpreted here; the view reads the diagnosis mode.
                        view.getRecipeConfig(data);
                    }
                });
    }
}
