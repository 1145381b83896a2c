/*
 * Wraps the server calls around the prescription password. Reads of the exemption state and the
 * SMS request run without a dialog and keep BaseObserver's default failure handling; the other
 * calls show a progress dialog and dismiss it on either outcome. The server's "Y" strings are
 * turned into booleans here. The int tag and the QR text pass through untouched, so the view gets
 * back the values it passed in.
 */
package com.galnelor.doc.presenter;

import com.galnelor.doc.api.Api;
import com.galnelor.doc.base.BasePresenterImpl;
import com.galnelor.doc.base.retrofit.BaseObserver;
import com.galnelor.doc.base.retrofit.RxSchedulers;
import com.galnelor.doc.entity.request.SaveOpPasswordReqParam;
import com.galnelor.doc.entity.request.VerifyOpPasswordReqParam;
import com.galnelor.doc.entity.response.GetDensityFreeRespEntity;
import com.galnelor.doc.entity.response.JudgeOpPwdRespEntity;
import com.galnelor.doc.interfaces.contract.OpPwdContract;

/**
 * 开方密码: the prescription password, its SMS code, the check before prescribing and the
 * password exemption.
 */
public class OpPwdPresenter extends BasePresenterImpl<OpPwdContract.View> implements OpPwdContract.Presenter {

    public OpPwdPresenter(OpPwdContract.View view) {
        super(view);
    }

    @Override
    public void getDensityFree(String docFlow) {
        // There is no progress dialog and no onError override: a failure reaches the view only
        // through BaseObserver's default handling.
        Api.getInstance().getDensityFree(docFlow)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.<GetDensityFreeRespEntity>io_main())
                .subscribe(new BaseObserver<GetDensityFreeRespEntity>() {
                    @Override
                    protected void onSuccess(GetDensityFreeRespEntity data) {
                        view.getDensityFreeSuccess(data);
                    }
                });
    }

    @Override
    public void closeDensityFree(String docFlow) {
        view.showProgress(null);
        Api.getInstance().closeDensityFree(docFlow)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.<Object>io_main())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        view.dismissProgress();
                        // The view is told only that closing worked; the new exemption state is
                        // not read again here.
                        view.closeDensityFreeSuccess();
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        view.dismissProgress();
                    }
                });
    }

    /**
     * The server sends a code to the doctor's phone; the view then counts down 60 s.
     */
    @Override
    public void getOpPasswordSms(String docFlow) {
        Api.getInstance().getOpPasswordSms(docFlow)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.<String>io_main())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        // The countdown length is fixed here at 60 and the SMS body is ignored; a
                        // failure starts no countdown.
                        view.getOpPasswordSmsSuccess(60);
                    }
                });
    }

    @Override
    public void saveOpPassword(SaveOpPasswordReqParam param) {
        view.showProgress(null);
        // The parameter is sent as passed, with no check in this method.
        Api.getInstance().saveOpPassword(param)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.<Object>io_main())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        view.dismissProgress();
                        view.saveOpPasswordSuccess();
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        view.dismissProgress();
                    }
                });
    }

    /**
     * Asks whether a prescription needs the password; the server's fields go to the view's
     * parameters of the same names.
     */
    @Override
    public void judgeHasOpPassword(String docFlow, final int tag, final String qrResp) {
        // Only docFlow is sent; tag and qrResp stay on the device, captured by the observer.
        view.showProgress(null);
        Api.getInstance().judgeHasOpPassword(docFlow)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.<JudgeOpPwdRespEntity>io_main())
                .subscribe(new BaseObserver<JudgeOpPwdRespEntity>() {
                    @Override
                    protected void onSuccess(JudgeOpPwdRespEntity data) {
                        view.dismissProgress();
                        // Only an exact "Y" counts; "N", "y" or null give false.
                        boolean hasOpPwd = "Y".equals(data.getHasOpPwd());
                        boolean needOpPwd = "Y".equals(data.getNeedOpPwd());
                        // Note the order: needOpPwd comes before hasOpPwd, and pwdExempt goes
                        // through raw, unconverted.
                        view.judgeHasOpPasswordSuccess(tag, needOpPwd, hasOpPwd, data.getPwdExempt(), qrResp);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        // On failure the view gets no judge callback, so the action identified by
                        // tag is not resumed.
                        view.dismissProgress();
                    }
                });
    }

    /**
     * The server answers "Y" for the right password and "N" for a wrong one; tag comes back
     * unchanged.
     */
    @Override
    public void verifyOpPassword(VerifyOpPasswordReqParam param, final int tag) {
        // This has the same shape as the judge call: only the parameter goes to the server, and
        // tag is captured locally.
        view.showProgress(null);
        Api.getInstance().verifyOpPassword(param)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.<String>io_main())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        view.dismissProgress();
                        // A null or any answer other than "Y" is reported as a wrong password.
                        view.verifyOpPasswordSuccess("Y".equals(data), tag);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        // A failed verify gives no verifyOpPasswordSuccess call, so the view
                        // cannot mistake it for a wrong password.
                        view.dismissProgress();
                    }
                });
    }
}
