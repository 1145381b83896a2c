package com.galnelor.doc.interfaces.contract;

import com.galnelor.doc.base.BasePresenter;
import com.galnelor.doc.base.BaseView;
import com.galnelor.doc.entity.response.Register;
import com.galnelor.doc.entity.response.Schedule;

import java.util.List;

/**
 * Follow-up: the registers waiting for follow-up and the doctor's reminders (one contract for the four
 * screens; each view overrides the answers it uses).
 */
public interface ScheduleContract {
    /** Sent after a change: data = the stored Schedule (created/saved) or the deleted scheduleFlow. */
    int EVENT_SCHEDULE_CHANGED = 1044528;

    interface View extends BaseView {
        default void getRegisterListSuccess(List<Register> list, int pageCount, int tag) {
        }

        default void getScheduleListSuccess(List<Schedule> list) {
        }

        default void getScheduleDetailSuccess(Schedule schedule) {
        }

        /** A create, save or delete went through. */
        default void changeScheduleSuccess() {
        }

        default void refreshComplete() {
        }
    }

    interface Presenter extends BasePresenter {
        void getRegisterList(String patientName, int pageIndex, int pageSize, int tag);

        void getScheduleList();

        void getScheduleDetail(String scheduleFlow);

        /** Creates the schedule when it has no scheduleFlow yet, else saves it. */
        void saveSchedule(Schedule schedule);

        void deleteSchedule(String scheduleFlow);
    }
}
