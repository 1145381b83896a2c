package com.galnelor.doc.recipe;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galnelor.doc.AppTestCase;
import com.galnelor.doc.R;
import com.galnelor.doc.adapter.RowAdapter;
import com.galnelor.doc.api.Api;
import com.galnelor.doc.base.BaseEvent;
import com.galnelor.doc.entity.event.MedChangeEvent;
import com.galnelor.doc.entity.event.MedSelectEvent;
import com.galnelor.doc.entity.request.CommMedReqParam;
import com.galnelor.doc.entity.response.AdviceCommom;
import com.galnelor.doc.entity.response.MedItemList;
import com.galnelor.doc.entity.response.RecipeTp;
import com.galnelor.doc.entity.response.ZD;
import com.galnelor.doc.manager.AccountManager;
import com.galnelor.doc.stubserver.Store;
import com.galnelor.doc.stubserver.StubServer;
import com.galnelor.doc.ui.recipe.DiagSelectActivity;
import com.galnelor.doc.ui.recipe.RecipeDetailActivity;
import com.galnelor.doc.ui.recipe.RecipeQrActivity;
import com.galnelor.doc.ui.recipe.RecipeTpActivity;
import com.galnelor.doc.ui.recipe.RecipeTpDetailActivity;
import com.galnelor.doc.util.EventBusUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RecipeTest extends AppTestCase {
    private static final int MAKE = RecipeTpDetailActivity.MAKE;

    /** The screen the starter opens from a plain host activity. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T via(Consumer<Activity> starter) {
        Activity host = launch(Activity.class);
        starter.accept(host);
        return (T) launchNext(host);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static View row(RecyclerView rv, int i) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> rows(Activity a) {
        RecyclerView.Adapter<?> ad = ((RecyclerView) a.findViewById(R.id.lurv)).getAdapter();
        return ((RowAdapter<T>) ((com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter) ad).getInnerAdapter()).data;
    }

    private static int templateRow(Activity a, String title) {
        List<RecipeTp> list = rows(a);
        for (int i = 0; i < list.size(); i++) {
            if (title.equals(list.get(i).getTemplateTitle())) return i;
        }
        return -1;
    }

    private static MedItemList line(String itemFlow, String dose, String total) {
        AdviceCommom m = new AdviceCommom();
        m.setItemFlow(itemFlow);
        m.setDoseAmount(dose);
        m.setTotalAmount(total);
        m.setAdviceFreqId("TID");
        m.setDosingRouteId("PO");
        return new MedItemList(m);
    }

    private static void send(int code, Object data) {
        EventBusUtils.sendEvent(new BaseEvent<>(code, data));
        idle();
    }

    /** Clicks modify on a medicine row and answers the way the medicine dialog does (MedChangeEvent tag 2). */
    private static void modifyLine(Activity a, int row, String dose, String total) {
        click(row(a.findViewById(R.id.rv), row).findViewById(R.id.tv_item_cm_modify));
        CommMedReqParam p = new CommMedReqParam();
        p.setDoseAmount(dose);
        p.setTotalAmount(total);
        p.setAdviceFreqId("BID");
        p.setDosingRouteId("PO");
        send(1044498, new MedChangeEvent(2, p, null));
    }

    /** The prescription password dialog: types code, returns the dialog. */
    private static Dialog password(String code) {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et_code) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        type(d.findViewById(R.id.et_code), code);
        return d;
    }

    private static String toastAfterClick(Activity a, int id) {
        ShadowToast.reset();
        click(a.findViewById(id));
        return waitForToast();
    }

    private static JsonObject find(String coll, String field, String value) {
        return StubServer.store().find(coll, field, value);
    }

    @Test
    public void templatesCreateEditCopyDelete() {
        signIn();
        RecipeTpActivity list = via(h -> RecipeTpActivity.launch(h, 0, null));
        waitUntil(() -> templateRow(list, "风寒感冒") >= 0);

        click(list.findViewById(R.id.tv_right));
        Activity add = launchNext(list);
        waitUntil(() -> shown(add, R.id.rl_zd_select));
        assertEquals("诊断不能为空", toastAfterClick(add, R.id.tv_right));
        click(add.findViewById(R.id.tv_recipe_tp_modify));
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        type(nameDialog.findViewById(R.id.et_count_input), "支气管炎方");
        click(nameDialog.findViewById(R.id.btn_dialog_confirm));
        assertEquals("支气管炎方", text(add, R.id.tv_recipe_tp_name));
        ZD zd = new ZD();
        zd.setDiagId("J20.9");
        zd.setDiagName("急性支气管炎");
        send(1044515, new ArrayList<>(Collections.singletonList(zd)));
        send(1044498, new MedChangeEvent(3, null, line("M001", "1", "2")));
        send(1044498, new MedChangeEvent(3, null, line("M002", "4", "1")));
        click(add.findViewById(R.id.tv_right));
        waitUntil(add::isFinishing);
        JsonObject tp = find("recipeTemplates", "templateTitle", "支气管炎方");
        assertEquals("急性支气管炎", tp.get("zd").getAsString());
        assertEquals(2, tp.getAsJsonArray("medItemList").size());

        // edit: rename, modify line 1, delete line 2
        waitUntil(() -> templateRow(list, "支气管炎方") >= 0);
        click(row(list.findViewById(R.id.lurv), templateRow(list, "支气管炎方")));
        Activity edit = launchNext(list);
        waitUntil(() -> "急性支气管炎".equals(text(edit, R.id.et_zd)));
        assertEquals("编辑处方模板", text(edit, R.id.tv_title));
        click(edit.findViewById(R.id.tv_recipe_tp_modify));
        Dialog renameDialog = ShadowDialog.getLatestDialog();
        type(renameDialog.findViewById(R.id.et_count_input), "支气管炎方二");
        click(renameDialog.findViewById(R.id.btn_dialog_confirm));
        modifyLine(edit, 0, "2", "3");
        click(row(edit.findViewById(R.id.rv), 1).findViewById(R.id.tv_item_cm_delete));
        click(edit.findViewById(R.id.tv_right));
        waitUntil(edit::isFinishing);
        JsonObject line = tp.getAsJsonArray("medItemList").get(0).getAsJsonObject().getAsJsonObject("medItemModel");
        assertEquals("支气管炎方二", tp.get("templateTitle").getAsString());
        assertEquals(1, tp.getAsJsonArray("medItemList").size());
        assertEquals("3", line.get("totalAmount").getAsString());
        assertEquals("每日两次", line.get("adviceFreqName").getAsString());

        // copy (a line added the way the COPY dialog does), then delete the copy
        waitUntil(() -> templateRow(list, "支气管炎方二") >= 0);
        click(row(list.findViewById(R.id.lurv), templateRow(list, "支气管炎方二")).findViewById(R.id.tv_item_tp_copy));
        Activity copy = launchNext(list);
        waitUntil(() -> "急性支气管炎".equals(text(copy, R.id.et_zd)));
        send(1044498, new MedChangeEvent(3, null, line("M003", "6", "2")));
        click(copy.findViewById(R.id.tv_right));
        waitUntil(copy::isFinishing);
        waitUntil(() -> rows(list).size() == 4);
        int copied = templateRow(list, "支气管炎方二");
        assertEquals(2, ((RecipeTp) rows(list).get(copied)).getMedItemList().size());
        click(row(list.findViewById(R.id.lurv), copied));
        Activity del = launchNext(list);
        waitUntil(() -> "急性支气管炎".equals(text(del, R.id.et_zd)));
        click(del.findViewById(R.id.tv_btn));
        waitUntil(del::isFinishing);
        waitUntil(() -> rows(list).size() == 3);
        assertEquals(1, ((RecipeTp) rows(list).get(templateRow(list, "支气管炎方二"))).getMedItemList().size());
    }

    @Test
    public void diagnosesArePickedAndJoined() {
        signIn();
        RecipeTpDetailActivity make = via(h -> RecipeTpDetailActivity.launch(h, MAKE, "", "P001", "Q-DIAG", null, null, false, 0));
        waitUntil(() -> shown(make, R.id.rl_zd_select));
        click(make.findViewById(R.id.ibtn_import_zd));
        DiagSelectActivity diag = (DiagSelectActivity) launchNext(make);
        waitUntil(() -> rows(diag).size() == 12);
        type(diag.findViewById(R.id.et), "没有这个诊断");
        click(diag.findViewById(R.id.tv_btn_search));
        waitUntil(() -> shown(diag, R.id.tv_empty));
        type(diag.findViewById(R.id.et), "急性");
        click(diag.findViewById(R.id.tv_btn_search));
        waitUntil(() -> rows(diag).size() == 4);
        for (int i = 0; i < 3; i++) click(row(diag.findViewById(R.id.lurv), i));
        assertEquals("已选 3 项", text(diag, R.id.tv_select_count));
        click(diag.findViewById(R.id.tv_btn_detail));
        AlertDialog picked = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(picked.getListView()).performItemClick(2);
        idle();
        assertEquals("已选 2 项", text(diag, R.id.tv_select_count));
        click(diag.findViewById(R.id.tv_btn_commit));
        assertTrue(diag.isFinishing());
        assertEquals("急性鼻咽炎；急性咽炎", text(make, R.id.et_zd));
    }

    @Test
    public void prescribeWithPhrasesImportAndPassword() {
        signIn();
        RecipeTpDetailActivity make = via(h -> RecipeTpDetailActivity.launch(h, MAKE, "", "P001", "Q-MAKE", null, null, true, 0));
        waitUntil(() -> shown(make, R.id.rl_zd_select));
        assertEquals("主诉不能为空", toastAfterClick(make, R.id.tv_btn));
        click(make.findViewById(R.id.ibtn_import_zs));
        Activity phrases = launchNext(make);
        waitUntil(() -> rows(phrases).size() == 2);
        click(row(phrases.findViewById(R.id.lurv), 0));
        assertEquals("咳嗽三天，伴咽痛", text(make, R.id.et_zs));
        assertEquals("诊断不能为空", toastAfterClick(make, R.id.tv_btn));

        click(make.findViewById(R.id.tv_import));
        Activity select = launchNext(make);
        waitUntil(() -> templateRow(select, "风寒感冒") >= 0);
        click(row(select.findViewById(R.id.lurv), templateRow(select, "风寒感冒")));
        assertTrue(select.isFinishing());
        assertEquals("急性鼻咽炎；感冒风寒证", text(make, R.id.et_zd));
        assertEquals("多饮温水，注意休息", text(make, R.id.et_yz));
        assertEquals(2, ((RecyclerView) make.findViewById(R.id.rv)).getAdapter().getItemCount());

        click(make.findViewById(R.id.tv_btn));
        Dialog pwd = password("0000");
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != pwd);
        AlertDialog wrong = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("开方密码不正确，请重新输入。", ((TextView) wrong.findViewById(android.R.id.message)).getText().toString());
        click(wrong.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("", ((EditText) pwd.findViewById(R.id.et_code)).getText().toString());
        type(pwd.findViewById(R.id.et_code), "1234");
        waitUntil(make::isFinishing);
        JsonObject recipe = find("recipes", "questionFlow", "Q-MAKE");
        assertEquals("咳嗽三天，伴咽痛", recipe.get("zs").getAsString());
        assertEquals("Passed", recipe.get("auditResultId").getAsString());
        assertEquals(2, recipe.getAsJsonArray("medItemList").size());
    }

    @Test
    public void prescribeWithoutPasswordWhileExempt() {
        // D002 ("Both" diagnosis mode), so that D001 keeps being asked for the password
        AccountManager.getInstance().setPrivateAgreement();
        String code = StubServer.store().newSmsCode("13800000002");
        AccountManager.getInstance().saveUserInfo(app(), Api.getInstance().verifyLogin("13800000002", code).blockingFirst());
        for (int i = 1; i <= 3; i++) {
            String q = "Q-EXEMPT-" + i;
            boolean needPwd = i == 2;
            RecipeTpDetailActivity make = via(h -> RecipeTpDetailActivity.launch(h, MAKE, "", "P002", q, null, null, needPwd, 0));
            waitUntil(() -> shown(make, R.id.rl_zd_select) && shown(make, R.id.rl_zd_input));
            type(make.findViewById(R.id.et_zs), "发热一天");
            if (i == 1) assertEquals("诊断不能为空", toastAfterClick(make, R.id.tv_btn));
            type(make.findViewById(R.id.et_zd_input), "感冒");
            send(65288, new MedSelectEvent(line("M002", "4", "1")));
            if (i == 1) {
                assertEquals("请输入开方密码", toastAfterClick(make, R.id.tv_btn));
                assertFalse(make.isFinishing());
                continue;
            }
            click(make.findViewById(R.id.tv_btn));
            if (i == 2) {
                waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rb_exempt_today) != null);
                click(ShadowDialog.getLatestDialog().findViewById(R.id.rb_exempt_today));
                password("5678");
            }
            waitUntil(make::isFinishing);
            assertEquals("N", Api.getInstance().judgeHasOpPassword("D002").blockingFirst().getHasOpPwd());
        }
        assertNotNull(find("recipes", "questionFlow", "Q-EXEMPT-3"));
    }

    @Test
    public void modifyRecipeShowsTheNewAuditResult() {
        signIn();
        RecipeDetailActivity detail = via(h -> RecipeDetailActivity.launch(h, "AR001"));
        waitUntil(() -> text(detail, R.id.tv_recipe_info).contains("审核不通过"));
        click(detail.findViewById(R.id.btn));
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Activity mod = launchNext(detail);
        waitUntil(() -> shown(mod, R.id.tv_right));
        click(mod.findViewById(R.id.tv_right));
        AlertDialog audit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) audit.findViewById(android.R.id.message)).getText().toString().contains("药品剂量或总量不正确"));
        audit.dismiss();
        type(mod.findViewById(R.id.et_zd), "");
        type(mod.findViewById(R.id.et_zd_input), "");
        assertEquals("诊断不能为空", toastAfterClick(mod, R.id.tv_btn));
        type(mod.findViewById(R.id.et_zd_input), "头痛");
        modifyLine(mod, 1, "1", "1");
        click(mod.findViewById(R.id.tv_btn));
        password("1234");
        waitUntil(mod::isFinishing);
        waitUntil(() -> text(detail, R.id.tv_recipe_info).contains("审核通过"));
        assertEquals("急性上呼吸道感染；头痛", find("recipes", "adviceRecipeFlow", "AR001").get("zd").getAsString());
    }

    @Test
    public void offlineRecipeAddShowsQr() {
        signIn();
        RecipeTpDetailActivity add = via(h -> RecipeTpDetailActivity.launchAddOffline(h));
        waitUntil(() -> shown(add, R.id.rl_zd_input));
        type(add.findViewById(R.id.et_user_name), "孙悦");
        click(add.findViewById(R.id.tv_user_sex));
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        idle();
        assertEquals("女", text(add, R.id.tv_user_sex));
        type(add.findViewById(R.id.et_zs), "胃胀一周");
        assertEquals("诊断不能为空", toastAfterClick(add, R.id.tv_btn));
        click(add.findViewById(R.id.tv_import));
        Activity tps = launchNext(add);
        waitUntil(() -> templateRow(tps, "脾胃虚弱") >= 0);
        click(row(tps.findViewById(R.id.lurv), templateRow(tps, "脾胃虚弱")));
        assertEquals("慢性胃炎", text(add, R.id.et_zd_input));

        click(add.findViewById(R.id.tv_btn));
        password("1234");
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_ok) != null);
        Dialog qr = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) qr.findViewById(R.id.tv_name)).getText().toString().contains("孙悦"));
        assertTrue(((TextView) qr.findViewById(R.id.tv_sex)).getText().toString().contains("女"));
        JsonObject saved = find("offlineRecipes", "patientLinkName", "孙悦");
        String flow = saved.get("registerFlow").getAsString();
        assertEquals("女", saved.get("patientLinkGender").getAsString());
        assertEquals("OfflineRecipe", find("registers", "registerFlow", flow).get("launchPage").getAsString());
        Store.StoredFile png = StubServer.store().file("recipe-qr-" + flow + ".png");
        assertEquals("image/png", png.contentType);
        assertEquals((byte) 0x89, png.data[0]);
        assertEquals('P', png.data[1]);
        click(qr.findViewById(R.id.tv_btn_ok));
        assertTrue(add.isFinishing());
    }

    @Test
    public void offlineRecipeModifyFollowsIfEdit() {
        signIn();
        RecipeTpDetailActivity locked = via(h -> RecipeTpDetailActivity.launchModifyOffline(h, "", "OR002"));
        waitUntil(() -> "陈刚".equals(text(locked, R.id.et_user_name)));
        assertFalse(shown(locked, R.id.tv_btn));

        RecipeTpDetailActivity mod = via(h -> RecipeTpDetailActivity.launchModifyOffline(h, "", "OR001"));
        waitUntil(() -> "王丽".equals(text(mod, R.id.et_user_name)));
        assertTrue(shown(mod, R.id.tv_btn));
        type(mod.findViewById(R.id.et_yz), "清淡饮食，多休息");
        click(mod.findViewById(R.id.tv_btn));
        password("1234");
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_modify) != null);
        Dialog qr = ShadowDialog.getLatestDialog();
        click(qr.findViewById(R.id.tv_btn_modify));
        assertFalse(qr.isShowing());
        assertFalse(mod.isFinishing());
        assertEquals("清淡饮食，多休息", find("offlineRecipes", "registerFlow", "OR001").get("yz").getAsString());

        RecipeQrActivity page = via(h -> RecipeQrActivity.launch(h, "OR001"));
        waitUntil(() -> text(page, R.id.tv_title).contains("王丽 (女,35岁)"));
    }
}
