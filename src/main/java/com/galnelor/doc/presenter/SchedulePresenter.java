/*
 * Handles follow-up registers and reminders through two helpers: load for reads and change for
 * writes. load ends the refresh, shows the content page, and then passes each result to a Consumer
 * given by the calling method. On failure it shows the network-error page for code 65281 and the
 * general error page otherwise. change shows progress and, on success, broadcasts
 * EVENT_SCHEDULE_CHANGED with the answer before telling the view. saveSchedule checks the title
 * and date locally and sends a request only when both are filled.
 */
package com.galnelor.doc.presenter;

import android.support.v4.util.Consumer;
import android.text.TextUtils;
import android.widget.Toast;

import com.galnelor.doc.api.Api;
import com.galnelor.doc.base.BaseEvent;
import com.galnelor.doc.base.BasePresenterImpl;
import com.galnelor.doc.base.retrofit.BaseObserver;
import com.galnelor.doc.base.retrofit.RxSchedulers;
import com.galnelor.doc.common.MyApplication;
import com.galnelor.doc.entity.response.Schedule;
import com.galnelor.doc.interfaces.contract.ScheduleContract;
import com.galnelor.doc.util.EventBusUtils;

import io.reactivex.Observable;

/**
 * 随访: follow-up registers and reminders.
 */
public class SchedulePresenter extends BasePresenterImpl<ScheduleContract.View> implements ScheduleContract.Presenter {

    public SchedulePresenter(ScheduleContract.View view) {
        super(view);
    }

    @Override
    public void getRegisterList(String patientName, int pageIndex, int pageSize, final int tag) {
        // The answer is split into its register list and page count. The caller's tag passes
        // through untouched, so the view can match the page to its request.
        load(Api.getInstance().followUpRegisterList(patientName, pageIndex, pageSize),
                data -> view.getRegisterListSuccess(data.getRegisterList(), data.getPageCount(), tag));
    }

    @Override
    public void getScheduleList() {
        // Method references fit here because load's Consumer receives the whole answer unchanged.
        load(Api.getInstance().scheduleList(), view::getScheduleListSuccess);
    }

    @Override
    public void getScheduleDetail(String scheduleFlow) {
        load(Api.getInstance().scheduleDetail(scheduleFlow), view::getScheduleDetailSuccess);
    }

    @Override
    public void saveSchedule(Schedule schedule) {
        // Validation stops at the first empty field. With both title and date empty, only the
        // title toast appears, and no request is sent in either case.
        if (TextUtils.isEmpty(schedule.getTitle())) {
            toast("请输入提醒标题");
        } else if (TextUtils.isEmpty(schedule.getScheduleDate())) {
            toast("请选择日期");
        } else {
            change(Api.getInstance().saveSchedule(schedule));
        }
    }

    @Override
    public void deleteSchedule(final String scheduleFlow) {
        // The server's answer is replaced by scheduleFlow itself, so listeners of
        // EVENT_SCHEDULE_CHANGED receive the deleted reminder's id rather than the server's
        // answer.
        change(Api.getInstance().deleteSchedule(scheduleFlow).map(msg -> scheduleFlow));
    }

    /** A read: the content page and the data on success, an error page on failure. */
    private <T> void load(Observable<T> source, final Consumer<T> onData) {
        source.doOnSubscribe(this::addDisposable)
                .compose(RxSchedulers.<T>io_main())
                .subscribe(new BaseObserver<T>() {
                    @Override
                    protected void onSuccess(T data) {
                        view.refreshComplete();
                        view.showSucessPage();
                        onData.accept(data);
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

    /** A change: the open follow-up screens hear of it (with the answer as data), then the view. */
    private <T> void change(Observable<T> source) {
        view.showProgress(null);
        source.doOnSubscribe(this::addDisposable)
                .compose(RxSchedulers.<T>io_main())
                .subscribe(new BaseObserver<T>() {
                    @Override
                    protected void onSuccess(T data) {
                        view.dismissProgress();
                        // The event goes out before changeScheduleSuccess, so listeners receive it
                        // before the view's own callback runs.
                        EventBusUtils.sendEvent(new BaseEvent<>(ScheduleContract.EVENT_SCHEDULE_CHANGED, data));
                        view.changeScheduleSuccess();
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        view.dismissProgress();
                    }
                });
    }

    private void toast(String msg) {
        // The toast uses the application context from MyApplication, not the view's.
        Toast.makeText(MyApplication.getApplication(), msg, Toast.LENGTH_SHORT).show();
    }
}
