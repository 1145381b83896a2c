/*
 * Drives the consultation-room screen: each public method sends one request through the shared Api
 * singleton, hands the subscription's Disposable to the base presenter's addDisposable, applies
 * the io_main transformer and reports the result to the VisitContract.View it was built with. The
 * requests are independent except for uploadAudio, which on success builds an answer and calls
 * submitAnswer, so a voice reply is two chained requests. Every method that shows a progress
 * indicator dismisses it on both the success and error paths. getVisitDetail, submitAnswer and
 * recallMsg show none, so when submitAnswer is chained from uploadAudio the indicator is already
 * gone.
 */
package com.galnelor.doc.presenter;

import com.galnelor.doc.api.Api;
import com.galnelor.doc.base.BaseEvent;
import com.galnelor.doc.base.BasePresenterImpl;
import com.galnelor.doc.base.retrofit.BaseObserver;
import com.galnelor.doc.base.retrofit.RxSchedulers;
import com.galnelor.doc.base.retrofit.UploadWrapper;
import com.galnelor.doc.entity.request.FinishTreatmentReqParam;
import com.galnelor.doc.entity.request.ModQuestionNumReqParam;
import com.galnelor.doc.entity.request.RecallQuestionDetailReqParam;
import com.galnelor.doc.entity.request.RevokeOneRecipeReqParam;
import com.galnelor.doc.entity.request.RevokeRecipeReqParam;
import com.galnelor.doc.entity.request.SubmitAnswerReqParam;
import com.galnelor.doc.entity.response.UploadAudioRespEntity;
import com.galnelor.doc.entity.response.VisitDetailRespEntity;
import com.galnelor.doc.interfaces.contract.VisitContract;
import com.galnelor.doc.util.EventBusUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;

import okhttp3.MultipartBody;

/**
 * 诊室
 */
public class VisitPresenter extends BasePresenterImpl<VisitContract.View> implements VisitContract.Presenter {
    /**
     * Passes the view to the base presenter; every callback below reports to it through the
     * inherited view field.
     */
    public VisitPresenter(VisitContract.View view) {
        super(view);
    }

    /**
     * Fetches one page of visit detail for the given visit and doctor. The tag is never sent to
     * the server; it is handed back with the list in getVisitListSuccess so the view can tell
     * which call produced the result.
     */
    @Override
    public void getVisitDetail(String flow, String doctorFlow, int pageIndex, int pageSize, final int tag) {
        // Switches to the content page before the request starts, so a page that an earlier
        // failure replaced with an error page is shown again for the new load.
        view.showSucessPage();
        Api.getInstance().visitDetail(flow, doctorFlow, pageIndex, pageSize)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<VisitDetailRespEntity>io_main())
                .subscribe(new BaseObserver<VisitDetailRespEntity>() {
                    @Override
                    protected void onSuccess(VisitDetailRespEntity data) {
                        // Ends the load-more state first. It then passes the whole response to
                        // getVisitDetailSuccess and only its detail list, with the caller's tag,
                        // to getVisitListSuccess.
                        view.loadMoreComplete();
                        view.getVisitDetailSuccess(data);
                        view.showSucessPage();
                        view.getVisitListSuccess(data.getDetailList(), tag);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        // Runs the base observer's error handling before the screen-specific
                        // handling. Load-more is ended here too, so a failed page load does not
                        // leave it pending.
                        super.onError(msg, code);
                        view.loadMoreComplete();
                        // network error code
                        if (code == 65281) {
                            view.showNetWorkErrorPage();
                        } else {
                            view.showErrorPage();
                        }
                    }
                });
    }

    /**
     * Posts an answer. On success the view reloads and a BaseEvent built with 65285 is sent
     * through EventBusUtils, so subscribers elsewhere learn that an answer was submitted.
     */
    @Override
    public void submitAnswer(SubmitAnswerReqParam param) {
        Api.getInstance().submitAnswer(param)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<Object>io_main())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        view.refresh();
                        EventBusUtils.sendEvent(new BaseEvent<>(65285));
                    }

                    // Adds nothing to the base handling, so a failed submit neither refreshes the
                    // view nor sends the event.
                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                    }
                });
    }

    /**
     * Uploads a recorded answer and, only if that succeeds, submits it as an answer. The upload
     * response supplies the stored audio name, while the duration, doctor and question identifiers
     * come from the arguments; these are final so the observer can read them.
     */
    @Override
    public void uploadAudio(File file, final long audioDuration, final String doctorFlow, final String visitFlow, final String questionFlow) {
        view.showProgress(null);

        // Wraps the file as a multipart part under the form field name audio.
        MultipartBody.Part audioPart = UploadWrapper.uploadFilePart("audio", file);
        // Sends the fixed values question and aac along with the duration turned into a decimal
        // string, so 12 becomes "12". visitFlow is used only in this request and is not copied
        // into the answer built below.
        Api.getInstance().uploadAudio("question", "aac", audioDuration + "", doctorFlow, visitFlow, audioPart)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.<UploadAudioRespEntity>io_main())
                .subscribe(new BaseObserver<UploadAudioRespEntity>() {
                    @Override
                    protected void onSuccess(UploadAudioRespEntity data) {
                        // Dismisses the upload progress before chaining, because submitAnswer
                        // shows no progress of its own.
                        view.dismissProgress();
                        SubmitAnswerReqParam param = new SubmitAnswerReqParam();
                        param.setAudioDuration(audioDuration);
                        param.setAudioName(data.getAudioName());
                        param.setDoctorFlow(doctorFlow);
                        param.setQuestionFlow(questionFlow);
                        submitAnswer(param);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        // Here the progress is dismissed before the base error handling; the other
                        // methods run the base handling first.
                        view.dismissProgress();
                        super.onError(msg, code);
                    }
                });
    }

    /**
     * Ends the treatment and tells the view whether the request's IsPlatClose value is exactly
     * "Y". A null or any other value gives false, because the comparison is made on the literal.
     */
    @Override
    public void finishTreatment(FinishTreatmentReqParam param) {
        view.showProgress(null);
        Api.getInstance().finishTreatment(param)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<Object>io_main())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        view.dismissProgress();
                        view.finishTreatmentSuccess("Y".equals(param.getIsPlatClose()));
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        view.dismissProgress();
                    }
                });
    }

    /**
     * Revokes the recipes described by the param. The view is refreshed after both success and
     * failure, so the shown data is reloaded from the server either way.
     */
    @Override
    public void revokeRecipe(RevokeRecipeReqParam param) {
        view.showProgress(null);
        Api.getInstance().revokeRecipe(param)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<Object>io_main())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        view.dismissProgress();
                        view.revokeRecipeSuccess();
                        view.refresh();
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        view.dismissProgress();
                        view.refresh();
                    }
                });
    }

    /**
     * Revokes a single recipe identified by flow and recipeNum. Unlike revokeRecipe it does not
     * refresh on success and leaves any update to revokeOneRecipeSuccess.
     */
    @Override
    public void revokeOneRecipe(String flow, String recipeNum) {
        view.showProgress("");
        Api.getInstance().revokeOneRecipe(new RevokeOneRecipeReqParam(flow, recipeNum))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<Object>io_main())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        view.revokeOneRecipeSuccess();
                        view.dismissProgress();
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        // Only error code 102 triggers a reload; any other failure keeps the
                        // current content.
                        if (code == 102) {
                            view.refresh();
                        }
                        view.dismissProgress();
                    }
                });
    }

    /**
     * Recalls a question message without showing progress. On failure only the base handling runs,
     * so the view is called only on success.
     */
    @Override
    public void recallMsg(RecallQuestionDetailReqParam param) {
        Api.getInstance().recallQuestionDetail(param)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<Object>io_main())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        view.recallMsgSuccess();
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                    }
                });
    }

    /**
     * Changes a question number and reports completion through modQuestionNumSuccess. Progress is
     * dismissed before that callback on success, and after the base handling on failure.
     */
    @Override
    public void modQuestionNum(ModQuestionNumReqParam param) {
        view.showProgress("");
        Api.getInstance().modQuestionNum(param)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<Object>io_main())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        view.dismissProgress();
                        view.modQuestionNumSuccess();
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        view.dismissProgress();
                    }
                });
    }

}
