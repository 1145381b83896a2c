/*
 * Drives the follow-up screens against the stub server and checks what they show and what the
 * server stores. One test pages and name-filters the register list. Another creates a reminder
 * from a register row and finds it in the schedule list. The last opens, edits and deletes a
 * reminder. Each test signs in, then reaches each screen either by launching it directly or
 * through the activity the previous screen started. The private helpers unwrap the paging adapter,
 * read TextViews and force RecyclerView layout, because rows only get view holders once the list
 * has been measured and laid out.
 */
package com.galnelor.doc.followup;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galnelor.doc.AppTestCase;
import com.galnelor.doc.R;
import com.galnelor.doc.adapter.InquiryDataAdapter;
import com.galnelor.doc.base.BaseEvent;
import com.galnelor.doc.entity.event.ChatTpSelectEvent;
import com.galnelor.doc.stubserver.StubServer;
import com.galnelor.doc.ui.followup.FollowUpRegisterListActivity;
import com.galnelor.doc.ui.followup.ScheduleRemindListActivity;
import com.galnelor.doc.ui.my.ChatTpActivity;
import com.galnelor.doc.util.EventBusUtils;
import com.galnelor.doc.widget.EditTextCountView;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class FollowUpTest extends AppTestCase {

    /** The doctor's registers waiting for follow-up, 10 a page, more at the end, filtered by name. */
    @Test
    public void registersPageAndFilterByName() {
        signIn();
        FollowUpRegisterListActivity a = launch(FollowUpRegisterListActivity.class);
        LuRecyclerView lurv = a.findViewById(R.id.lurv);
        InquiryDataAdapter rows = registers(lurv);
        // The first page is expected to hold exactly 10 registers.
        waitUntil(() -> rows.getItemCount() == 10);
        // A 300 px tall list fits only a few rows, so scrolling to position 9, the last loaded
        // row, and laying out again brings the list's end into view and the next page is
        // requested; 12 means the second page added 2 rows.
        layout(lurv, 300);
        lurv.scrollToPosition(9);
        layout(lurv, 300);
        waitUntil(() -> rows.getItemCount() == 12);

        // Searching by part of a name replaces the list with the single matching register.
        type(a.findViewById(R.id.et_patient_name), "秀英");
        click(a.findViewById(R.id.iv_search));
        waitUntil(() -> rows.getItemCount() == 1);
        // Name, sex and age are separated by two spaces in the row text.
        assertEquals("李秀英  女  48岁", text(row(lurv, 0), R.id.tv_item_patient));
    }

    /** A reminder for a patient of the register list; phrase, date and ahead time; listed. */
    @Test
    public void createReminderForPatientAndListIt() {
        signIn();
        FollowUpRegisterListActivity registers = launch(FollowUpRegisterListActivity.class);
        LuRecyclerView lurv = registers.findViewById(R.id.lurv);
        waitUntil(() -> registers(lurv).getItemCount() > 0);
        click(row(lurv, 0));
        // The row click starts the reminder editor, and launchNext returns that started activity.
        Activity edit = launchNext(registers);
        assertEquals("王建国", text(edit, R.id.tv_pat_info));

        // Validation runs in order: an empty title is refused before the missing date is checked,
        // so each toast confirms one step.
        click(edit.findViewById(R.id.btn_add));
        assertEquals("请输入提醒标题", ShadowToast.getTextOfLatestToast());
        type(edit.findViewById(R.id.et_reminder_title), "术后复查");
        click(edit.findViewById(R.id.btn_add));
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());

        click(edit.findViewById(R.id.ll_select_date));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so the month passed here is one less than the month
        // the screen then displays.
        date.updateDate(2099, 5, 15);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2099-06-15", text(edit, R.id.tv_schedule_date));

        click(edit.findViewById(R.id.tv_short_word));
        // The phrase button only starts the phrase screen, which the test never runs; the
        // selection that screen would send is posted directly as an event instead, and idle() lets
        // the editor receive it before the check.
        assertEquals(ChatTpActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        EventBusUtils.sendEvent(new BaseEvent<>(65297, new ChatTpSelectEvent("按时服药，忌辛辣。")));
        idle();
        assertEquals("按时服药，忌辛辣。", ((EditTextCountView) edit.findViewById(R.id.et_remind_info)).getText());

        click(edit.findViewById(R.id.ll_ahead_time));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        idle();
        assertEquals("提前3天", text(edit, R.id.tv_ahead_time));
        click(edit.findViewById(R.id.btn_add));
        // A successful save finishes the editor.
        waitUntil(edit::isFinishing);
        JsonObject stored = StubServer.store().find("schedules", "title", "术后复查");
        // The stored fields are joined into one string so a single assertion shows every mismatch;
        // the Y and N flags are the switch defaults, which this test never touches.
        assertEquals("2099-06-15|王建国|按时服药，忌辛辣。|Y|N|3", stored.get("scheduleDate").getAsString() + "|"
                + stored.get("patientName").getAsString() + "|" + stored.get("content").getAsString() + "|"
                + stored.get("remindMe").getAsString() + "|" + stored.get("remindPat").getAsString() + "|"
                + stored.get("aheadDays").getAsInt());

        ScheduleRemindListActivity list = launch(ScheduleRemindListActivity.class);
        RecyclerView remind = list.findViewById(R.id.rv_remind);
        waitUntil(() -> remind.getAdapter().getItemCount() > 0);
        assertNotNull(rowWithTitle(remind, "术后复查"));
        // The pending-tab header count must match the number of rows in the pending list.
        assertEquals("待提醒(" + remind.getAdapter().getItemCount() + ")", text(list, R.id.tv_remind));
        // The not-to-remind list holds a reminder already seeded on the server.
        assertNotNull(rowWithTitle(list.findViewById(R.id.rv_unremind), "复查血常规"));
    }

    /** Open a reminder's detail, edit and save it (the screens reload), delete it. */
    @Test
    public void reminderDetailEditSaveAndDelete() {
        signIn();
        ScheduleRemindListActivity list = launch(ScheduleRemindListActivity.class);
        RecyclerView remind = list.findViewById(R.id.rv_remind);
        RecyclerView unRemind = list.findViewById(R.id.rv_unremind);
        waitUntil(() -> remind.getAdapter().getItemCount() > 0);
        click(rowWithTitle(remind, "电话随访"));
        Activity detail = launchNext(list);
        waitUntil(() -> "电话随访".equals(text(detail, R.id.tv_remind_title)));
        // Date, patient and ahead-time text are joined so one assertion checks all three.
        assertEquals("2099-04-10|李秀英|当天提醒", text(detail, R.id.tv_date) + "|" + text(detail, R.id.tv_pat_info)
                + "|" + text(detail, R.id.tv_remind_ahead_time));

        click(detail.findViewById(R.id.tv_right));
        Activity edit = launchNext(detail);
        assertEquals("电话随访", ((EditText) edit.findViewById(R.id.et_reminder_title)).getText().toString());
        type(edit.findViewById(R.id.et_reminder_title), "电话随访二");
        // Turning the remind-me switch off is what moves the reminder to the not-to-remind list
        // and makes the detail show no reminder.
        click(edit.findViewById(R.id.sw_remind_me));
        click(edit.findViewById(R.id.tv_right));
        waitUntil(edit::isFinishing);
        // The detail screen reloads after the editor finishes, so the test waits for the new title
        // rather than reading it at once.
        waitUntil(() -> "电话随访二".equals(text(detail, R.id.tv_remind_title)));
        assertEquals("不提醒", text(detail, R.id.tv_remind_ahead_time));
        waitUntil(() -> rowWithTitle(unRemind, "电话随访二") != null);

        click(detail.findViewById(R.id.tv_right));
        edit = launchNext(detail);
        click(edit.findViewById(R.id.btn_delete));
        // Deleting asks for confirmation first; only the positive button deletes.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(detail::isFinishing);
        // A null lookup means the server no longer holds the reminder.
        assertNull(StubServer.store().find("schedules", "title", "电话随访二"));
        waitUntil(() -> rowWithTitle(unRemind, "电话随访二") == null);
    }

    /**
     * The list's adapter is a LuRecyclerViewAdapter wrapper; the row data lives in the inner
     * adapter.
     */
    private static InquiryDataAdapter registers(LuRecyclerView lurv) {
        return (InquiryDataAdapter) ((LuRecyclerViewAdapter) lurv.getAdapter()).getInnerAdapter();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Measuring and laying out at an exact 1080 px width and the given height creates view holders
     * for the rows that fit.
     */
    private static void layout(RecyclerView rv, int height) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, height);
    }

    private static View row(RecyclerView rv, int position) {
        // A 1920 px tall layout makes room for the first rows; findViewHolderForAdapterPosition
        // returns null for a position that is not laid out, so a position beyond what fits fails
        // here.
        layout(rv, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View rowWithTitle(RecyclerView rv, String title) {
        // Lays out and checks each adapter position in turn, returning the first row whose title
        // matches, or null when none does.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View v = row(rv, i);
            if (title.equals(text(v, R.id.tv_item_title))) {
                return v;
            }
        }
        return null;
    }
}
