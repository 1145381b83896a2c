/*
 * Holds helpers shared with HomePagesTest and tests the work page of MainActivity. page() finds a
 * fragment's view, rows() unwraps the app's adapter, tap() lays out the list and clicks a row, and
 * next() checks the next started activity. The first test loads page 1, scrolls to load page 2,
 * and checks that each register kind and each shortcut opens its screen. The other two tests cover
 * the error page with its retry button, and the empty list, whose button switches to the patient
 * page.
 */
package com.galnelor.doc.work;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galnelor.doc.AppTestCase;
import com.galnelor.doc.R;
import com.galnelor.doc.adapter.InquiryDataAdapter;
import com.galnelor.doc.api.Api;
import com.galnelor.doc.base.BaseEvent;
import com.galnelor.doc.entity.response.Register;
import com.galnelor.doc.manager.AccountManager;
import com.galnelor.doc.stubserver.StubServer;
import com.galnelor.doc.ui.followup.FollowUpRegisterListActivity;
import com.galnelor.doc.ui.fragment.WorkFragment;
import com.galnelor.doc.ui.home.MainActivity;
import com.galnelor.doc.ui.inquiry.QuestionDetailActivity;
import com.galnelor.doc.ui.inquiry.VisitDetailActivity;
import com.galnelor.doc.ui.my.ServiceSettingActivity;
import com.galnelor.doc.ui.recipe.RecipeTpDetailActivity;
import com.galnelor.doc.util.EventBusUtils;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WorkListTest extends AppTestCase {

    /**
     * Returns the view of the first attached fragment of the given class. An AssertionError naming
     * the class fails the test if no such page is attached.
     */
    static <T extends Fragment> View page(MainActivity main, Class<T> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no page " + cls);
    }

    static InquiryDataAdapter rows(RecyclerView rv) {
        // The list's adapter is the LuRecyclerViewAdapter wrapper, whose count includes the footer
        // row, so counts and data are read from the inner InquiryDataAdapter.
        return (InquiryDataAdapter) ((LuRecyclerViewAdapter) rv.getAdapter()).getInnerAdapter();
    }

    static void tap(RecyclerView rv, int position) {
        // A 1080 by 20000 layout makes the rows bound and laid out, so the view holder at the
        // given position can be found and clicked.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    static Intent next(MainActivity main, Class<?> screen) {
        // Robolectric's getNextStartedActivity removes the intent it returns, so each call checks
        // the next start in order.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Waits past WorkFragment's 320 ms refresh delay until the list has n rows. */
    static void waitRows(InquiryDataAdapter adapter, int n) {
        // 400 ms moves the main looper past the 320 ms delay before polling the row count.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        waitUntil(() -> adapter.getItemCount() == n);
    }

    @Test
    public void firstPageLoadMoreAndEachKindOpensItsScreen() {
        signIn();
        MainActivity main = launch(MainActivity.class);
        // The main screen has three tabs and starts on tab 1, the work page.
        assertEquals(3, ((TabLayout) main.findViewById(R.id.tab_main)).getTabCount());
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
        View work = page(main, WorkFragment.class);
        RecyclerView rv = work.findViewById(R.id.lurv);
        InquiryDataAdapter adapter = rows(rv);
        waitRows(adapter, 10);
        int total = 0;
        // Counts the stub server's registers for D001. JsonPrimitive.equals compares values, so a
        // register whose doctorFlow is missing or different adds 0.
        for (JsonElement r : StubServer.store().list("registers")) {
            total += new JsonPrimitive("D001").equals(r.getAsJsonObject().get("doctorFlow")) ? 1 : 0;
        }
        // Scrolled to the end, the list asks for page 2.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        // 300 px is too short to show every row, which the load-more check needs (more items than
        // visible children).
        rv.layout(0, 0, 1080, 300);
        // The scroll goes far past the end and stops at the last row, which triggers the request
        // for page 2.
        rv.scrollBy(0, 100000);
        // Page 2 adds at most 10 rows: a total of 14 gives 14 rows, a total of 35 gives 20.
        waitRows(adapter, Math.min(20, total));

        for (String kind : new String[]{"Question", "Clinic", "Visit", "OfflineRecipe"}) {
            int i = 0;
            while (!kind.equals(adapter.getDataList().get(i).getRegisterTypeId())) i++;
            Register r = adapter.getDataList().get(i);
            tap(rv, i);
            // The tap has already laid out the full-height list, so the holder at i exists here.
            TextView patient = rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_item_patient);
            assertTrue(patient.getText().toString().startsWith(r.getPatientLinkName()));
            // Question opens QuestionDetailActivity, OfflineRecipe opens RecipeTpDetailActivity,
            // and Clinic and Visit open VisitDetailActivity.
            Intent next = next(main, kind.equals("Question") ? QuestionDetailActivity.class
                    : kind.equals("OfflineRecipe") ? RecipeTpDetailActivity.class : VisitDetailActivity.class);
            assertEquals(r.getQuestionFlow(), next.getStringExtra("questionFlow"));
            if (kind.equals("OfflineRecipe")) {
                // The default of 0 only matters if the tag extra is missing.
                assertEquals(RecipeTpDetailActivity.OFFLINE_RECIPE_MODIFY, next.getIntExtra("tag", 0));
                assertEquals(r.getRegisterFlow(), next.getStringExtra("registerFlow"));
            } else if (!kind.equals("Question")) {
                assertEquals(r.getPatientLinkFlow(), next.getStringExtra("patientLinkFlow"));
            }
        }

        // The three shortcuts are checked in order, each consuming its own started intent.
        click(work.findViewById(R.id.ll_audit_follow));
        next(main, FollowUpRegisterListActivity.class);
        click(work.findViewById(R.id.ll_offline_tp));
        // The same screen that the offline recipe row opens in modify mode is opened here in add
        // mode.
        assertEquals(RecipeTpDetailActivity.OFFLINE_RECIPE_ADD, next(main, RecipeTpDetailActivity.class).getIntExtra("tag", 0));
        click(work.findViewById(R.id.ll_service_setting));
        next(main, ServiceSettingActivity.class);
    }

    @Test
    public void serverErrorShowsErrorPageAndRetryReloads() {
        signIn();
        MainActivity main = launch(MainActivity.class);
        View work = page(main, WorkFragment.class);
        InquiryDataAdapter adapter = rows(work.findViewById(R.id.lurv));
        waitRows(adapter, 10);
        // The token runs out; event 65284 reloads page 1 at once and the server refuses it.
        StubServer.store().revokeToken(AccountManager.getInstance().getToken(app()));
        // The server rejects the reload with the revoked token, which must bring up the login
        // toast and the error state.
        EventBusUtils.sendEvent(new BaseEvent<>(65284));
        assertEquals("请先登录", waitForToast());
        View wrap = work.findViewById(R.id.sll_wrap);
        TextView msg = wrap.findViewById(R.id.tv_state_msg);
        // isShown is true only when the view and all its ancestors are visible.
        assertTrue(msg.isShown());
        assertEquals("加载失败", msg.getText().toString());

        // Signing in again gives a token the server accepts, so the retry below can succeed.
        signIn();
        click(wrap.findViewById(R.id.btn_state));
        // The reload after retry also waits out the 320 ms delay.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        waitUntil(() -> !msg.isShown());
        // The follow-up shortcut shows again once the error state is gone.
        assertTrue(work.findViewById(R.id.ll_audit_follow).isShown());
        waitRows(adapter, 10);
    }

    @Test
    public void emptyListButtonShowsThePatientPage() {
        // D002 has no registers.
        String code = StubServer.store().newSmsCode("13800000002");
        // Signs in as the second account by taking a fresh SMS code from the store and verifying
        // it through Api. blockingFirst waits for the reply before the user info is saved.
        AccountManager.getInstance().saveUserInfo(app(), Api.getInstance().verifyLogin("13800000002", code).blockingFirst());
        MainActivity main = launch(MainActivity.class);
        View rvWrap = page(main, WorkFragment.class).findViewById(R.id.sll_wrap_rv);
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        // findViewById returns null until the state view is in the list wrapper, so the test waits
        // for it before reading the text.
        waitUntil(() -> rvWrap.findViewById(R.id.tv_state_msg) != null);
        TextView msg = rvWrap.findViewById(R.id.tv_state_msg);
        assertTrue(msg.isShown());
        assertEquals("暂无记录", msg.getText().toString());
        TextView btn = rvWrap.findViewById(R.id.btn_state);
        assertEquals("点击查看所有记录", btn.getText().toString());
        click(btn);
        // The button switches the pager to tab 0, the patient page.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
    }
}
