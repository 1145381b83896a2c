/*
 * Tests two pages of the home screen, reusing the page, row, tap and next-intent helpers from
 * WorkListTest. The patient-list test signs in and launches MainActivity. It narrows the list
 * first by name search and then by the type filter dialog, and checks that the first remaining row
 * opens VisitDetailActivity with that row's flows. The mine test clicks each settings row in turn
 * and checks that the matching screen starts.
 */
package com.galnelor.doc.work;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galnelor.doc.AppTestCase;
import com.galnelor.doc.R;
import com.galnelor.doc.adapter.InquiryDataAdapter;
import com.galnelor.doc.entity.response.Register;
import com.galnelor.doc.ui.followup.ScheduleRemindListActivity;
import com.galnelor.doc.ui.fragment.VisitPatListFragment;
import com.galnelor.doc.ui.home.MainActivity;
import com.galnelor.doc.ui.home.MineFragment;
import com.galnelor.doc.ui.inquiry.VisitDetailActivity;
import com.galnelor.doc.ui.license.LicenseApplyActivity;
import com.galnelor.doc.ui.medicine.CommonMedicineActivity;
import com.galnelor.doc.ui.my.PersonInfoActivity;
import com.galnelor.doc.ui.my.SecuritySettingActivity;
import com.galnelor.doc.ui.recipe.RecipeTpActivity;
import com.galnelor.doc.ui.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Predicate;

import static com.galnelor.doc.work.WorkListTest.next;
import static com.galnelor.doc.work.WorkListTest.page;
import static com.galnelor.doc.work.WorkListTest.rows;
import static com.galnelor.doc.work.WorkListTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HomePagesTest extends AppTestCase {

    @Test
    public void patientListSearchesByNameFiltersByTypeAndOpensRegister() {
        signIn();
        MainActivity main = launch(MainActivity.class);
        View pats = page(main, VisitPatListFragment.class);
        RecyclerView rv = pats.findViewById(R.id.lurv);
        InquiryDataAdapter adapter = rows(rv);
        // The first page holds 10 rows, so this waits for the initial load rather than for any
        // data at all.
        waitUntil(() -> adapter.getItemCount() == 10);
        // The search is tested against a list that does not already match, otherwise the wait
        // after the search would pass at once.
        assertTrue(!all(adapter, r -> r.getPatientLinkName().contains("王")));
        type(pats.findViewById(R.id.et_search), "王");
        click(pats.findViewById(R.id.iv_search));
        // all() needs at least one row, so a list that is briefly empty during the reload does not
        // count as filtered.
        waitUntil(() -> all(adapter, r -> r.getPatientLinkName().contains("王")));
        click(pats.findViewById(R.id.tv_filter));
        // The filter dialog must be the most recently shown dialog, and it must be an AlertDialog
        // or the cast fails.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("视频问诊", dialog.getListView().getAdapter().getItem(3));
        // Clicks list position 3 with id 3 and no row view, which chooses the entry checked just
        // above.
        dialog.getListView().performItemClick(null, 3, 3);
        // Both conditions are checked together, so the name search must survive the type filter.
        waitUntil(() -> all(adapter, r -> r.getPatientLinkName().contains("王") && r.getRegisterTypeId().equals("Visit")));

        // The first row is captured so its flows can be compared with the extras of the intent its
        // tap starts.
        Register first = adapter.getDataList().get(0);
        tap(rv, 0);
        Intent visit = next(main, VisitDetailActivity.class);
        assertEquals(first.getPatientLinkFlow(), visit.getStringExtra("patientLinkFlow"));
        assertEquals(first.getQuestionFlow(), visit.getStringExtra("questionFlow"));
    }

    /** The list is not empty and every row matches. */
    private static boolean all(InquiryDataAdapter adapter, Predicate<Register> p) {
        // The empty check matters because allMatch on an empty stream is true, which would let
        // waitUntil stop before rows arrive.
        return adapter.getItemCount() > 0 && adapter.getDataList().stream().allMatch(p);
    }

    @Test
    public void mineRowsOpenTheirScreens() {
        signIn();
        MainActivity main = launch(MainActivity.class);
        View mine = page(main, MineFragment.class);
        assertEquals("张明", ((TextView) mine.findViewById(R.id.tv_mine_name)).getText().toString());
        // ids and screens are parallel arrays: the row at ids[i] must open screens[i], so a new
        // row needs an entry in both at the same index.
        int[] ids = {R.id.rl_mine_info, R.id.rl_mine_license, R.id.rl_mine_common_med, R.id.rl_mine_recipe_tp,
                R.id.rl_mine_schedule, R.id.rl_mine_security, R.id.rl_mine_setting};
        Class<?>[] screens = {PersonInfoActivity.class, LicenseApplyActivity.class, CommonMedicineActivity.class,
                RecipeTpActivity.class, ScheduleRemindListActivity.class, SecuritySettingActivity.class, SettingActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(mine.findViewById(ids[i]));
            // Each next() call takes one started intent, so the checks follow the clicks one for
            // one and in order.
            Intent intent = next(main, screens[i]);
            if (screens[i] == RecipeTpActivity.class) {
                // The default of -1 tells a missing extra apart from the expected 0.
                assertEquals(0, intent.getIntExtra("tag", -1));
            }
        }
    }
}
