/*
 * Exercises the medicine screens end to end against the stub server. The tests cover per-doctor
 * search history, paged and filtered search results, collecting a common medicine, and adding
 * medicines to an open prescription or template through the select tabs, search results and the
 * common-medicine list. Most flows pass through MedSelectDialogFragment, the dose form that
 * dialog() waits on before typing into it. Screens are chained by clicking in one activity and
 * taking the started one with launchNext, so the order of clicks is the order of screens. signInAs
 * switches the signed-in doctor, which the history test needs to show that history is kept per
 * doctor.
 */
package com.galnelor.doc.medicine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.galnelor.doc.AppTestCase;
import com.galnelor.doc.R;
import com.galnelor.doc.api.Api;
import com.galnelor.doc.manager.AccountManager;
import com.galnelor.doc.stubserver.StubServer;
import com.galnelor.doc.ui.dialogfragment.MedSelectDialogFragment;
import com.galnelor.doc.ui.medicine.CommonMedicineActivity;
import com.galnelor.doc.ui.medicine.CommonMedicineSelectActivity;
import com.galnelor.doc.ui.medicine.MedicineSearchActivity;
import com.galnelor.doc.ui.medicine.MedicineSearchResultActivity;
import com.galnelor.doc.ui.medicine.MedicineSelectActivty;
import com.galnelor.doc.ui.recipe.RecipeTpDetailActivity;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MedicineTest extends AppTestCase {

    /**
     * Asks the stub store to issue a login code for the phone, logs in through the API, and
     * blockingFirst waits for the first emitted user, which is saved as the current account so
     * later screens act as that doctor.
     */
    private static void signInAs(String phone) {
        String code = StubServer.store().newSmsCode(phone);
        AccountManager.getInstance().saveUserInfo(app(), Api.getInstance().verifyLogin(phone, code).blockingFirst());
    }

    /**
     * The tag extra selects the search screen's mode; the tests use MED_COLLECT and MED_ADD.
     */
    private MedicineSearchActivity openSearch(int tag) {
        return launch(MedicineSearchActivity.class, new Intent(app(), MedicineSearchActivity.class).putExtra("tag", tag));
    }

    /**
     * Returns the same screen so a call can be passed straight to launchNext to get the result
     * screen the search started.
     */
    private static Activity search(Activity screen, String term) {
        type(screen.findViewById(R.id.et_content), term);
        click(screen.findViewById(R.id.tv_btn_search));
        return screen;
    }

    /**
     * Reads the history tags in the order the flow layout shows them, newest first.
     */
    private static List<String> tags(Activity search) {
        ViewGroup flow = search.findViewById(R.id.view_flow);
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < flow.getChildCount(); i++) out.add(((TextView) flow.getChildAt(i)).getText().toString());
        return out;
    }

    /** Lets the screens' delayed requests start, then waits for the condition. */
    private static void load(java.util.function.BooleanSupplier condition) {
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        waitUntil(condition);
    }

    /**
     * Unwraps a LuRecyclerViewAdapter when present and otherwise returns the adapter itself, so
     * one helper serves both paging and plain lists.
     */
    private static RecyclerView.Adapter<?> inner(RecyclerView rv) {
        RecyclerView.Adapter<?> a = rv.getAdapter();
        return a instanceof LuRecyclerViewAdapter ? ((LuRecyclerViewAdapter) a).getInnerAdapter() : a;
    }

    /**
     * Height controls how many rows fit: 1920 px leaves room for the first rows, while 300 px fits
     * only a few, so laying out at the last row brings the list's end into view to load the next
     * page.
     */
    private static View row(RecyclerView rv, int i, int height) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, height);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Finds the dialog by the tag it was shown with, its simple class name, and waits until the
     * frequency spinner has an adapter, the point from which the test types into the form.
     */
    private static View dialog(AppCompatActivity host) {
        MedSelectDialogFragment d = (MedSelectDialogFragment) host.getSupportFragmentManager()
                .findFragmentByTag(MedSelectDialogFragment.class.getSimpleName());
        Spinner freq = d.getView().findViewById(R.id.sp_freq);
        waitUntil(() -> freq.getAdapter() != null);
        return d.getView();
    }

    /**
     * Opens the prescription screen from a plain host activity with fixed template arguments; the
     * tag chooses the screen's mode.
     */
    private RecipeTpDetailActivity openRecipeScreen(int tag) {
        Activity host = launch(Activity.class);
        RecipeTpDetailActivity.launch(host, tag, "感冒方", "P001", "Q001", null, null, false, 0);
        return (RecipeTpDetailActivity) launchNext(host);
    }

    @Test
    public void searchHistoryKeepsFifteenNewestPerDoctorUntilCleared() {
        signIn();
        MedicineSearchActivity screen = openSearch(MedicineSearchActivity.MED_COLLECT);
        // Searching with an empty field shows a toast instead of recording anything.
        click(screen.findViewById(R.id.tv_btn_search));
        assertEquals("输入内容不能为空", waitForToast());
        // 16 distinct searches exceed the 15-entry cap, so the oldest is dropped; searching an
        // existing term again moves it to the front instead of adding a duplicate. Trace: after
        // the loop the history runs from the 16th term down to the 2nd; searching the 3rd term
        // again moves it to index 0, leaving the 16th at index 1 and the 2nd at index 14.
        for (int i = 1; i <= 16; i++) search(screen, "药" + i);
        search(screen, "药3");
        List<String> shown = tags(openSearch(MedicineSearchActivity.MED_COLLECT));
        assertEquals(15, shown.size());
        assertEquals("药3", shown.get(0));
        assertEquals("药16", shown.get(1));
        assertEquals("药2", shown.get(14));
        MedicineSearchActivity again = openSearch(MedicineSearchActivity.MED_COLLECT);
        // Clearing the earlier started activities ensures the next one read is the one the tag
        // click starts.
        shadowOf(again).clearNextStartedActivities();
        click(((ViewGroup) again.findViewById(R.id.view_flow)).getChildAt(1));
        // Clicking a history tag starts a search for that term, passed as the content extra.
        assertEquals("药16", shadowOf(again).getNextStartedActivity().getStringExtra("content"));

        // A second doctor sees an empty history, and clearing it must not touch the first doctor's
        // 15 entries, which the final check confirms.
        signInAs("13800000002");
        MedicineSearchActivity other = openSearch(MedicineSearchActivity.MED_ADD);
        assertTrue(tags(other).isEmpty());
        search(other, "维生素");
        other = openSearch(MedicineSearchActivity.MED_ADD);
        assertEquals("维生素", tags(other).get(0));
        click(other.findViewById(R.id.ibtn_delete));
        // Clearing history asks for confirmation; only the positive button clears.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(tags(other).isEmpty());

        signIn();
        assertEquals(15, tags(openSearch(MedicineSearchActivity.MED_COLLECT)).size());
    }

    @Test
    public void searchResultsPageTenAtATimeShowCollectedRowsAndFilterByName() {
        signIn();
        // An empty content extra lists the whole catalogue, paged by 10.
        MedicineSearchResultActivity screen = launch(MedicineSearchResultActivity.class,
                new Intent(app(), MedicineSearchResultActivity.class).putExtra("tag", MedicineSearchActivity.MED_COLLECT).putExtra("content", ""));
        RecyclerView rv = screen.findViewById(R.id.lurv);
        load(() -> inner(rv).getItemCount() == 10);
        View first = row(rv, 0, 1920);
        assertEquals("阿莫西林胶囊", text(first, R.id.tv_item_med_name));
        assertEquals("0.25g×24粒", text(first, R.id.tv_item_med_spec));
        assertEquals("示例制药", text(first, R.id.tv_item_manufacturer));
        // The button text shows whether a row is already collected: the first row is, the second
        // is not.
        assertEquals("已收藏", text(first, R.id.tv_item_btn));
        assertEquals("收藏", text(row(rv, 1, 1920), R.id.tv_item_btn));
        // Each pass scrolls to the last loaded row in a short list so the next page loads, growing
        // the list from 10 to 20 and then to 30.
        for (int expected : new int[]{20, 30}) {
            int last = inner(rv).getItemCount() - 1;
            rv.scrollToPosition(last);
            row(rv, last, 300);
            load(() -> inner(rv).getItemCount() == expected);
        }
        // Searching on the result screen itself filters the list down to the matching medicine.
        search(screen, "氯雷他定");
        load(() -> inner(rv).getItemCount() == 1);
        assertEquals("氯雷他定片", text(row(rv, 0, 1920), R.id.tv_item_med_name));
    }

    @Test
    public void commonMedicinesEmptyStateThenCollectThroughSearch() {
        signInAs("13800000002");
        CommonMedicineActivity common = launch(CommonMedicineActivity.class);
        RecyclerView list = common.findViewById(R.id.lurv);
        // The second doctor starts with no common medicines, so the empty view is shown.
        waitUntil(() -> common.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        click(common.findViewById(R.id.ll_add));
        Activity search = launchNext(common);
        // search() returns the search screen, so launchNext on it yields the result screen that
        // the search started.
        MedicineSearchResultActivity results = (MedicineSearchResultActivity) launchNext(search(search, "布洛芬"));
        RecyclerView rv = results.findViewById(R.id.lurv);
        load(() -> inner(rv).getItemCount() == 1);
        // The collect button opens the dose dialog rather than collecting at once.
        click(row(rv, 0, 1920).findViewById(R.id.tv_item_btn));
        View form = dialog(results);
        type(form.findViewById(R.id.et_dose_amount), "0.3");
        type(form.findViewById(R.id.et_total_amount), "1");
        click(form.findViewById(R.id.tv_confirm));
        // Confirming updates both the result row and the common-medicine list without relaunching
        // either screen.
        waitUntil(() -> "已收藏".equals(text(row(rv, 0, 1920), R.id.tv_item_btn)));
        waitUntil(() -> inner(list).getItemCount() == 1);
        assertEquals(View.GONE, common.findViewById(R.id.ll_empty).getVisibility());
        // The dose line combines the typed dose 0.3 with the unit g, the frequency and route the
        // form already had selected, and the typed total of 1 box.
        assertEquals("每次0.3g  每日一次  口服  共1盒", text(row(list, 0, 1920), R.id.tv_item_cm_dose));
        JsonElement stored = StubServer.store().find("commonMeds", "doctorFlow", "D002");
        assertEquals("M03", stored.getAsJsonObject().get("itemFlow").getAsString());
    }

    @Test
    public void selectTabsAndSearchResultsAddToTheOpenPrescription() {
        signIn();
        RecipeTpDetailActivity recipe = openRecipeScreen(RecipeTpDetailActivity.MAKE);
        RecyclerView lines = recipe.findViewById(R.id.rv);
        click(recipe.findViewById(R.id.tv_add_med));
        MedicineSelectActivty select = (MedicineSelectActivty) launchNext(recipe);
        List<Fragment> pages = select.getSupportFragmentManager().getFragments();
        // The select screen's first two fragments hold the common list (named commom here) and the
        // patient's list; both must load before a row is picked.
        RecyclerView commom = pages.get(0).getView().findViewById(R.id.rv);
        RecyclerView patient = pages.get(1).getView().findViewById(R.id.rv);
        waitUntil(() -> commom.getAdapter().getItemCount() >= 3 && patient.getAdapter().getItemCount() >= 2);
        click(row(patient, 0, 1920));
        View form = dialog(select);
        // Clearing the total leaves the form incomplete, so confirming shows a toast and keeps the
        // dialog open.
        type(form.findViewById(R.id.et_total_amount), "");
        form.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入单次用量和总量", ShadowToast.getTextOfLatestToast());
        type(form.findViewById(R.id.et_total_amount), "2");
        click(form.findViewById(R.id.tv_confirm));
        // A confirmed form closes the select screen and adds the line to the prescription behind
        // it.
        assertTrue(select.isFinishing());
        assertEquals(1, lines.getAdapter().getItemCount());
        // The 20mg dose came prefilled from the picked row; the test typed only the total.
        assertEquals("每次20mg  每日一次  口服  共2盒", text(row(lines, 0, 1920), R.id.tv_item_cm_dose));

        click(recipe.findViewById(R.id.tv_add_med));
        select = (MedicineSelectActivty) launchNext(recipe);
        // Tapping the search field opens the search screen instead of editing in place.
        click(select.findViewById(R.id.et_content));
        Activity search = launchNext(select);
        MedicineSearchResultActivity results = (MedicineSearchResultActivity) launchNext(search(search, "蒙脱石"));
        RecyclerView rv = results.findViewById(R.id.lurv);
        load(() -> inner(rv).getItemCount() == 1);
        View add = row(rv, 0, 1920).findViewById(R.id.tv_item_btn);
        // In this flow the row button reads as add, not collect.
        assertEquals("添加", ((TextView) add).getText().toString());
        click(add);
        form = dialog(results);
        type(form.findViewById(R.id.et_dose_amount), "1");
        type(form.findViewById(R.id.et_total_amount), "1");
        click(form.findViewById(R.id.tv_confirm));
        // Confirming closes both the search and the select screens and returns to the
        // prescription, which now has a second line.
        assertTrue(search.isFinishing() && select.isFinishing());
        assertEquals(2, lines.getAdapter().getItemCount());
        assertEquals("蒙脱石散", text(row(lines, 1, 1920), R.id.tv_item_cm_name));
    }

    @Test
    public void commonMedicineCopiedIntoTemplate() {
        signIn();
        RecipeTpDetailActivity template = openRecipeScreen(RecipeTpDetailActivity.ADD);
        click(template.findViewById(R.id.tv_add_med));
        CommonMedicineSelectActivity select = (CommonMedicineSelectActivity) launchNext(template);
        click(select.findViewById(R.id.et_content));
        // The template flow opens search in MED_ADD mode.
        assertEquals(MedicineSearchActivity.MED_ADD, shadowOf(select).getNextStartedActivity().getIntExtra("tag", 0));
        RecyclerView rv = select.findViewById(R.id.lurv);
        waitUntil(() -> inner(rv).getItemCount() >= 3);
        click(row(rv, 0, 1920));
        // Confirming without edits copies the medicine's saved dose, frequency, route and total
        // into the template.
        click(dialog(select).findViewById(R.id.tv_confirm));
        assertTrue(select.isFinishing());
        RecyclerView lines = template.findViewById(R.id.rv);
        assertEquals(1, lines.getAdapter().getItemCount());
        View line = row(lines, 0, 1920);
        assertEquals("阿莫西林胶囊", text(line, R.id.tv_item_cm_name));
        assertEquals("每次0.5g  每日三次  口服  共2盒", text(line, R.id.tv_item_cm_dose));
    }
}
