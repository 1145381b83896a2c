/*
 * Tests the service settings screen end to end against the stub server. It flips the four switches
 * and gives each of the 16 value rows the value 100 + i through its edit dialog. It then saves and
 * checks the stored record, and relaunches the screen to check that every value and switch came
 * back. Finally it taps the help button, which must open the help page URL, and the back button,
 * which must finish the screen.
 */
package com.galnelor.doc.work;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galnelor.doc.AppTestCase;
import com.galnelor.doc.R;
import com.galnelor.doc.stubserver.StubServer;
import com.galnelor.doc.ui.common.WebViewActivity;
import com.galnelor.doc.ui.my.ServiceSettingActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ServiceSettingTest extends AppTestCase {
    /**
     * Each pair holds a clickable row, then the TextView that shows its value. Row i is set to 100
     * + i, so the question price (i = 0) becomes "100" and the last row (i = 15) becomes "115".
     */
    private static final int[][] ROWS = {
            {R.id.rl_question_price, R.id.tv_question_price}, {R.id.rl_charity_price, R.id.tv_charity_price},
            {R.id.rl_charity_person, R.id.tv_charity_person}, {R.id.rl_charity_msglimit, R.id.tv_charity_msglimit},
            {R.id.rl_charity_duration, R.id.tv_charity_duration}, {R.id.rl_charity_free_count, R.id.tv_charity_free_count},
            {R.id.rl_free_question_msg_limit, R.id.tv_free_question_msg_limit}, {R.id.rl_visit_price, R.id.tv_visit_price},
            {R.id.rl_visit_duration, R.id.tv_visit_duration}, {R.id.rl_charityvisit_price, R.id.tv_charityvisit_price},
            {R.id.rl_charityvisit_person, R.id.tv_charityvisit_person}, {R.id.rl_charityvisit_msglimit, R.id.tv_charityvisit_msglimit},
            {R.id.rl_freevisit_count, R.id.tv_freevisit_count}, {R.id.rl_free_visit_msg_limit, R.id.tv_free_visit_msg_limit},
            {R.id.rl_offline_tp_msglimit, R.id.tv_offline_tp_msglimit},
            {R.id.rl_offline_tp_charity_duration, R.id.tv_offline_tp_charity_duration}};
    /**
     * Order matters: index 2 is the visit switch that the visitStatus check relies on.
     */
    private static final int[] SWITCHES = {R.id.sc_question, R.id.sc_charity, R.id.sc_visit, R.id.sc_charityvisit};

    /**
     * Depth-first search that returns the first EditText in the tree, or null if there is none. It
     * finds the dialog's input field without using its id.
     */
    private static EditText input(View v) {
        if (v instanceof EditText) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = input(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }

    private static String text(ServiceSettingActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void editEveryValueToggleEverySwitchSaveAndReload() {
        signIn();
        ServiceSettingActivity a = launch(ServiceSettingActivity.class);
        // Waiting for loaded data first means the switch states read below are the server's
        // values, not the layout defaults.
        waitUntil(() -> !text(a, R.id.tv_question_price).isEmpty());
        // Recording the starting states lets the test pass whatever the server holds, since each
        // switch is expected to end up flipped.
        boolean[] was = new boolean[SWITCHES.length];
        for (int i = 0; i < SWITCHES.length; i++) {
            was[i] = ((SwitchCompat) a.findViewById(SWITCHES[i])).isChecked();
            click(a.findViewById(SWITCHES[i]));
        }
        for (int i = 0; i < ROWS.length; i++) {
            click(a.findViewById(ROWS[i][0]));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // For example, i = 7 (visit price) types "107".
            type(input(dialog.getWindow().getDecorView()), String.valueOf(100 + i));
            click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
            // The row shows the new value as soon as the dialog is confirmed, before anything is
            // saved.
            assertEquals(String.valueOf(100 + i), text(a, ROWS[i][1]));
        }
        // tv_right triggers the save; the toast below confirms it.
        click(a.findViewById(R.id.tv_right));
        assertEquals("保存成功", waitForToast());
        // Reads the record the stub server stored for doctorFlow D001.
        JsonObject stored = StubServer.store().find("serviceSettings", "doctorFlow", "D001");
        // Row 0 is the question price, so it holds 100 + 0.
        assertEquals("100", stored.get("questionPrice").getAsString());
        // Switches are stored as "Y" or "N". The visit switch was flipped, so a switch that
        // started on (was[2] true) must be stored as "N".
        assertEquals(was[2] ? "N" : "Y", stored.get("visitStatus").getAsString());

        // A new activity has to load the settings again from the server. Waiting for "100" makes
        // sure that load has finished before all rows are read.
        ServiceSettingActivity again = launch(ServiceSettingActivity.class);
        waitUntil(() -> text(again, R.id.tv_question_price).equals("100"));
        for (int i = 0; i < ROWS.length; i++) {
            assertEquals(String.valueOf(100 + i), text(again, ROWS[i][1]));
        }
        for (int i = 0; i < SWITCHES.length; i++) {
            assertEquals(!was[i], ((SwitchCompat) again.findViewById(SWITCHES[i])).isChecked());
        }
        // the help button beside "保存" takes a touch at its place
        View help = again.findViewById(R.id.ibtn_right), decor = again.getWindow().getDecorView();
        // getLocationInWindow gives window coordinates, which are the ones the decor view's touch
        // dispatch uses.
        int[] at = new int[2];
        help.getLocationInWindow(at);
        // A DOWN followed by an UP at the button's centre makes one tap, sent through the decor
        // view as a real touch would be.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + help.getWidth() / 2f, at[1] + help.getHeight() / 2f, 0));
        }
        idle();
        // The help page is passed as a relative page path in the "url" extra.
        assertEquals("page/help_center.html", shadowOf(again).getNextStartedActivity().getStringExtra("url"));
        click(again.findViewById(R.id.ibtn_left));
        // The left title button must finish the screen.
        assertTrue(again.isFinishing());
    }
}
