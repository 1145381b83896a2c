/*
 * Drives the template and recipe screens, and every call follows one pattern: build the Api
 * request, give its subscription to addDisposable, then report to the view. The reads are template
 * detail, recipe detail and the two paged lists. They put the view on its content page first and,
 * on failure, choose the network-error page or the general error page through showLoadError. The
 * writes show a progress dialog, dismiss it on both outcomes, and call the view's success method
 * only when the server accepts. Both list reads go through loadList, which also ends the view's
 * refresh on either outcome.
 */
package com.galnelor.doc.presenter;

import com.galnelor.doc.api.Api;
import com.galnelor.doc.base.BasePresenterImpl;
import com.galnelor.doc.base.retrofit.BaseObserver;
import com.galnelor.doc.base.retrofit.RxSchedulers;
import com.galnelor.doc.entity.request.ModRecipeReqParam;
import com.galnelor.doc.entity.request.RecipeTpReqParam;
import com.galnelor.doc.entity.request.SubmitRecipeReqParam;
import com.galnelor.doc.entity.response.RecipeDetailRespEntity;
import com.galnelor.doc.entity.response.RecipeTpDetailRespEntity;
import com.galnelor.doc.entity.response.RecipeTpListRespEntity;
import com.galnelor.doc.interfaces.contract.RecipeTpContract;

import io.reactivex.Observable;

/**
 * 处方模板: templates (list, detail, add, modify, delete) and recipes (detail, submit, modify).
 */
public class RecipeTpPresenter extends BasePresenterImpl<RecipeTpContract.View> implements RecipeTpContract.Presenter {

    public RecipeTpPresenter(RecipeTpContract.View view) {
        super(view);
    }

    @Override
    public void getRecipeTpDetail(String docFlow, String templateFlow) {
        // The content page is shown before the request starts and again on success. A failure
        // replaces it with an error page through showLoadError.
        view.showSucessPage();
        Api.getInstance().getRecipeTpDetail(docFlow, templateFlow)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.<RecipeTpDetailRespEntity>io_main())
                .subscribe(new BaseObserver<RecipeTpDetailRespEntity>() {
                    @Override
                    protected void onSuccess(RecipeTpDetailRespEntity data) {
                        view.showSucessPage();
                        view.getRecipeTpDetailSuccess(data);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        // The error is handled by BaseObserver in super.onError first, and only
                        // then is the page chosen from the code.
                        showLoadError(code);
                    }
                });
    }

    @Override
    public void getRecipeDetail(String docFlow, String adviceRecipeFlow) {
        // Same flow as getRecipeTpDetail, keyed by adviceRecipeFlow instead of a template.
        view.showSucessPage();
        Api.getInstance().getRecipeDetail(docFlow, adviceRecipeFlow)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.<RecipeDetailRespEntity>io_main())
                .subscribe(new BaseObserver<RecipeDetailRespEntity>() {
                    @Override
                    protected void onSuccess(RecipeDetailRespEntity data) {
                        view.showSucessPage();
                        view.getRecipeDetailSuccess(data);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        showLoadError(code);
                    }
                });
    }

    @Override
    public void addRecipeTp(RecipeTpReqParam param) {
        // Progress is shown with no message, and both callbacks dismiss it, so the dialog is
        // closed whichever way the request ends. The server's answer is not read, hence the Object
        // type.
        view.showProgress(null);
        Api.getInstance().addRecipeTp(param)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.<Object>io_main())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        view.dismissProgress();
                        view.addRecipeTpSuccess();
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        // A failed write shows no error page. Only the dialog closes, and
                        // addRecipeTpSuccess is not called.
                        view.dismissProgress();
                    }
                });
    }

    /**
     * The server answers with the saved template.
     */
    @Override
    public void modRecipeTp(RecipeTpReqParam param) {
        view.showProgress(null);
        Api.getInstance().modRecipeTp(param)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.<RecipeTpDetailRespEntity>io_main())
                .subscribe(new BaseObserver<RecipeTpDetailRespEntity>() {
                    @Override
                    protected void onSuccess(RecipeTpDetailRespEntity data) {
                        view.dismissProgress();
                        // Unlike addRecipeTp and deleteRecipeTp, this success callback carries
                        // data to the view.
                        view.modRecipeTpSuccess(data);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        view.dismissProgress();
                    }
                });
    }

    @Override
    public void deleteRecipeTp(RecipeTpReqParam param) {
        view.showProgress(null);
        // The whole RecipeTpReqParam is sent, not just an id. Only success is reported, and the
        // answer itself is ignored.
        Api.getInstance().deleteRecipeTp(param)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.<Object>io_main())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        view.dismissProgress();
                        view.deleteRecipeTpSuccess();
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        view.dismissProgress();
                    }
                });
    }

    @Override
    public void submitRecipe(SubmitRecipeReqParam param) {
        view.showProgress(null);
        // Submits a filled recipe, with the same progress and failure handling as the template
        // writes.
        Api.getInstance().submitRecipe(param)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.<Object>io_main())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        view.dismissProgress();
                        view.submitRecipeSuccess();
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        view.dismissProgress();
                    }
                });
    }

    @Override
    public void modRecipe(ModRecipeReqParam param) {
        view.showProgress(null);
        Api.getInstance().modRecipe(param)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.<Object>io_main())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        view.dismissProgress();
                        view.modRecipeSuccess();
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        view.dismissProgress();
                    }
                });
    }

    /**
     * One page of the doctor's templates; tag comes back with it (65281 replace, 65282 append).
     */
    @Override
    public void getRecipeTpList(String docFlow, String key, int pageIndex, int pageSize, final int tag) {
        loadList(Api.getInstance().getRecipeTpList(docFlow, key, pageIndex, pageSize), tag);
    }

    @Override
    public void getPatientRecipeList(String docFlow, String patientLinkFlow, String key, int pageIndex, int pageSize, int tag) {
        // Same list handling as getRecipeTpList, filtered to one patient by patientLinkFlow. The
        // page arrives through the same getRecipeTpListSuccess callback, along with the caller's
        // tag.
        loadList(Api.getInstance().getPatientRecipeList(docFlow, patientLinkFlow, key, pageIndex, pageSize), tag);
    }

    /**
     * Shared by both list reads. refreshComplete is called on either outcome, before the data or
     * the error page reaches the view.
     */
    private void loadList(Observable<RecipeTpListRespEntity> source, final int tag) {
        view.showSucessPage();
        source.doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.<RecipeTpListRespEntity>io_main())
                .subscribe(new BaseObserver<RecipeTpListRespEntity>() {
                    @Override
                    protected void onSuccess(RecipeTpListRespEntity data) {
                        view.refreshComplete();
                        view.getRecipeTpListSuccess(data, tag);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        view.refreshComplete();
                        showLoadError(code);
                    }
                });
    }

    /**
     * Maps a failure code to a page. Example: code 65281 shows the network-error page, while 500
     * or any other code shows the general error page.
     */
    private void showLoadError(int code) {
        // network error code
        if (code == 65281) {
            view.showNetWorkErrorPage();
        } else {
            view.showErrorPage();
        }
    }
}
