/*
 * Each of the three calls follows one pattern: show a progress dialog, register the subscription,
 * and on success dismiss the dialog and pass the response straight to the view method of the same
 * name. A failure runs BaseObserver's handling and then only dismisses the dialog, leaving the
 * screen as it was. Submitting and fetching the QR code are separate calls, so the view chains
 * them itself.
 */
package com.galnelor.doc.presenter;

import com.galnelor.doc.api.Api;
import com.galnelor.doc.base.BasePresenterImpl;
import com.galnelor.doc.base.retrofit.BaseObserver;
import com.galnelor.doc.base.retrofit.RxSchedulers;
import com.galnelor.doc.entity.request.SubmitOfflineRecipeReq;
import com.galnelor.doc.entity.response.OfflineRecipeDetailRespEntity;
import com.galnelor.doc.entity.response.RecipeQrResp;
import com.galnelor.doc.entity.response.SubmitOfflineRecipeResp;
import com.galnelor.doc.interfaces.contract.OfflineRecipeContract;

/**
 * 线下处方: load, submit and the QR code of an offline recipe. Failures only toast: the
 * prescription screen's error page would retry a template load that offline modes do not have.
 */
public class OfflineRecipePresenter extends BasePresenterImpl<OfflineRecipeContract.View> implements OfflineRecipeContract.Presenter {

    public OfflineRecipePresenter(OfflineRecipeContract.View view) {
        super(view);
    }

    @Override
    public void getRecipeQr(String registerFlow) {
        view.showProgress(null);
        Api.getInstance().getRecipeQr(registerFlow)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.<RecipeQrResp>io_main())
                .subscribe(new BaseObserver<RecipeQrResp>() {
                    @Override
                    protected void onSuccess(RecipeQrResp data) {
                        view.dismissProgress();
                        // The response goes to the view unchanged; any check of its fields is left
                        // to the view.
                        view.getRecipeQr(data);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        // The base handling runs first, then the dialog is dismissed; nothing else
                        // changes on the screen.
                        super.onError(msg, code);
                        view.dismissProgress();
                    }
                });
    }

    @Override
    public void getOfflineRecipe(String registerFlow) {
        // The dialog carries no text, as in the other two calls.
        view.showProgress(null);
        Api.getInstance().getOfflineRecipe(registerFlow)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.<OfflineRecipeDetailRespEntity>io_main())
                .subscribe(new BaseObserver<OfflineRecipeDetailRespEntity>() {
                    @Override
                    protected void onSuccess(OfflineRecipeDetailRespEntity data) {
                        view.dismissProgress();
                        // Only the detail reaches the view; no page state is switched, unlike the
                        // list presenters.
                        view.getOfflineRecipe(data);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        view.dismissProgress();
                    }
                });
    }

    /**
     * On success the view asks for the QR code of the returned register (RecipeTpDetailActivity
     * does so in its submitOfflineRecipe).
     */
    @Override
    public void submitOfflineRecipe(SubmitOfflineRecipeReq req) {
        view.showProgress(null);
        // The request object is sent as the caller built it; nothing is filled in here.
        Api.getInstance().submitOfflineRecipe(req)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.<SubmitOfflineRecipeResp>io_main())
                .subscribe(new BaseObserver<SubmitOfflineRecipeResp>() {
                    @Override
                    protected void onSuccess(SubmitOfflineRecipeResp data) {
                        view.dismissProgress();
                        view.submitOfflineRecipe(data);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        // On failure no QR request follows, since that step lives in the view's
                        // success handler.
                        view.dismissProgress();
                    }
                });
    }
}
