/*
 * Covers the prescription and template screens built on RecipeTpDetailActivity against the stub
 * server. The tests cover creating, editing, copying and deleting templates, picking diagnoses,
 * prescribing with the password check and its exemption, modifying a recipe after a failed audit,
 * and offline recipes with their QR code. Screens are opened from a plain host activity with
 * via(), and several steps skip a child screen by posting the event that screen would send with
 * send(). Other helpers read rows, find dialogs once they appear and query the stub store, so
 * checks can cover both the screen and what the server kept.
 */
package com.galnelor.doc.recipe;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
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
import com.galnelor.doc.stubserver.StubServer;
import com.galnelor.doc.ui.dialogfragment.MedSelectDialogFragment;
import com.galnelor.doc.ui.recipe.RecipeDetailActivity;
import com.galnelor.doc.ui.recipe.RecipeQrActivity;
import com.galnelor.doc.ui.recipe.RecipeTpActivity;
import com.galnelor.doc.ui.recipe.RecipeTpDetailActivity;
import com.galnelor.doc.util.EventBusUtils;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RecipeTest extends AppTestCase {
    /**
     * Short alias for the prescribing mode used by most tests.
     */
    private static final int MAKE = RecipeTpDetailActivity.MAKE;

    /** The screen the starter opens from a plain host activity. */
    private Activity via(Consumer<Activity> starter) {
        Activity host = launch(Activity.class);
        starter.accept(host);
        return launchNext(host);
    }

    /**
     * Accepts an Activity or a Dialog; any other object fails the cast.
     */
    private static String text(Object in, int id) {
        View v = in instanceof Activity ? ((Activity) in).findViewById(id) : ((Dialog) in).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static View row(Activity a, int rvId, int i) {
        return row(a.findViewById(rvId), i);
    }

    private static View row(RecyclerView rv, int i) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Reads the data of the screen's lurv paging list.
     */
    private static <T> List<T> rows(Activity a) {
        return rows((RecyclerView) a.findViewById(R.id.lurv));
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> rows(RecyclerView rv) {
        // Returns the RowAdapter's data list itself, typed by the caller; the cast is unchecked,
        // so a wrong element type only fails where an element is used.
        return ((RowAdapter<T>) ((LuRecyclerViewAdapter) rv.getAdapter()).getInnerAdapter()).data;
    }

    /** Index of the list's template (newest first) with this title. */
    private static int tp(Activity a, String title) {
        // Returns -1 when no template has the title.
        List<RecipeTp> list = rows(a);
        for (int i = 0; i < list.size(); i++) {
            if (title.equals(list.get(i).getTemplateTitle())) return i;
        }
        return -1;
    }

    private static void pickTp(Activity a, String title) {
        // Waits until the title is listed, then looks the index up again because the list may have
        // reloaded in between.
        waitUntil(() -> tp(a, title) >= 0);
        click(row(a, R.id.lurv, tp(a, title)));
    }

    /**
     * Builds a medicine line for the given medicine id with fixed values: dose 1, total 2,
     * frequency F3 and route R1.
     */
    private static MedItemList line(String itemFlow) {
        AdviceCommom m = new AdviceCommom();
        m.setItemFlow(itemFlow);
        m.setDoseAmount("1");
        m.setTotalAmount("2");
        m.setAdviceFreqId("F3");
        m.setDosingRouteId("R1");
        return new MedItemList(m);
    }

    /**
     * idle() runs the main looper so the subscribers handle the event before the next step.
     */
    private static void send(int code, Object data) {
        EventBusUtils.sendEvent(new BaseEvent<>(code, data));
        idle();
    }

    /** Modify on a medicine row, answered the way the medicine dialog does (MedChangeEvent tag 2). */
    private static void modifyLine(Activity a, int row, String total) {
        // Clicking modify first marks which row the event that follows changes.
        click(row(a, R.id.rv, row).findViewById(R.id.tv_item_cm_modify));
        CommMedReqParam p = new CommMedReqParam();
        // In the first test, frequency F2 and unit U2 are later stored as 每日两次 and g.
        p.setDoseAmount("2");
        p.setDoseUnitId("U2");
        p.setTotalAmount(total);
        p.setAdviceFreqId("F2");
        p.setDosingRouteId("R1");
        send(1044498, new MedChangeEvent(2, p, null));
    }

    private static Dialog dialogWith(int id) {
        // Dialogs appear after asynchronous steps, so this polls until the latest dialog contains
        // the given view.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Types the code into the prescription password dialog. */
    private static Dialog password(String code) {
        Dialog d = dialogWith(R.id.et_code);
        type(d.findViewById(R.id.et_code), code);
        return d;
    }

    private static void rename(Activity a, String name) {
        // Renames a template through the count-input dialog that the modify button opens.
        click(a.findViewById(R.id.tv_recipe_tp_modify));
        Dialog d = ShadowDialog.getLatestDialog();
        type(d.findViewById(R.id.et_count_input), name);
        click(d.findViewById(R.id.btn_dialog_confirm));
    }

    private static String toastOf(Activity a, int id) {
        // Resetting the toast record first ensures waitForToast returns the toast this click
        // caused, not an earlier one.
        ShadowToast.reset();
        click(a.findViewById(id));
        return waitForToast();
    }

    private static JsonObject find(String coll, String field, String value) {
        return StubServer.store().find(coll, field, value);
    }

    /**
     * Fails with a NullPointerException when no document matches.
     */
    private static String field(String coll, String field, String value, String name) {
        return find(coll, field, value).get(name).getAsString();
    }

    @Test
    public void templatesCreateEditCopyDelete() {
        signIn();
        Activity list = via(h -> RecipeTpActivity.launch(h, 0, null));
        click(list.findViewById(R.id.tv_right));
        Activity add = launchNext(list);
        // The diagnosis-select row appearing means the screen is ready for input.
        waitUntil(() -> shown(add, R.id.rl_zd_select));
        // Saving with no diagnosis is refused before anything is sent.
        assertEquals("诊断不能为空", toastOf(add, R.id.tv_right));
        rename(add, "支气管炎方");
        ZD zd = new ZD();
        zd.setDiagName("急性支气管炎");
        // Posts the diagnosis list and two medicine lines (tag 3) as the diagnosis and medicine
        // screens would.
        send(1044515, new ArrayList<>(Collections.singletonList(zd)));
        send(1044498, new MedChangeEvent(3, null, line("M26")));
        send(1044498, new MedChangeEvent(3, null, line("M13")));
        click(add.findViewById(R.id.tv_right));
        waitUntil(add::isFinishing);
        // This same object is read again after the edit below; the test expects the server's
        // update to show in it.
        JsonObject saved = find("recipeTemplates", "templateTitle", "支气管炎方");
        assertEquals("急性支气管炎", saved.get("zd").getAsString());
        assertEquals(2, saved.getAsJsonArray("medItemList").size());

        pickTp(list, "支气管炎方");
        Activity edit = launchNext(list);
        waitUntil(() -> "急性支气管炎".equals(text(edit, R.id.et_zd)));
        rename(edit, "支气管炎方二");
        // Row 0's total becomes 3 and row 1 is deleted, leaving one line.
        modifyLine(edit, 0, "3");
        click(row(edit, R.id.rv, 1).findViewById(R.id.tv_item_cm_delete));
        click(edit.findViewById(R.id.tv_right));
        waitUntil(edit::isFinishing);
        JsonObject line = saved.getAsJsonArray("medItemList").get(0).getAsJsonObject().getAsJsonObject("medItemModel");
        assertEquals("支气管炎方二", saved.get("templateTitle").getAsString());
        assertEquals(1, saved.getAsJsonArray("medItemList").size());
        assertEquals("3", line.get("totalAmount").getAsString());
        assertEquals("每日两次", line.get("adviceFreqName").getAsString());
        assertEquals("g", line.get("doseUnitName").getAsString());

        // a seeded line changed in the medicine dialog keeps what the doctor did not touch
        pickTp(list, "脾胃虚弱");
        AppCompatActivity seeded = (AppCompatActivity) launchNext(list);
        waitUntil(() -> "慢性胃炎".equals(text(seeded, R.id.et_zd)));
        click(row(seeded, R.id.rv, 0).findViewById(R.id.tv_item_cm_modify));
        View form = seeded.getSupportFragmentManager().findFragmentByTag(MedSelectDialogFragment.class.getSimpleName()).getView();
        // The form is usable once the frequency spinner has its adapter.
        waitUntil(() -> ((Spinner) form.findViewById(R.id.sp_freq)).getAdapter() != null);
        type(form.findViewById(R.id.et_total_amount), "4");
        click(form.findViewById(R.id.tv_confirm));
        // Only the total was typed, so the seeded 6g dose and route stay, and the total shows 4
        // boxes.
        assertEquals("每次6g  每日两次  口服  共4盒", ((TextView) row(seeded, R.id.rv, 0).findViewById(R.id.tv_item_cm_dose)).getText().toString());

        // copy with a line added the way the COPY dialog does (tag 3), then delete the copy
        waitUntil(() -> tp(list, "支气管炎方二") >= 0);
        click(row(list, R.id.lurv, tp(list, "支气管炎方二")).findViewById(R.id.tv_item_tp_copy));
        Activity copy = launchNext(list);
        waitUntil(() -> "急性支气管炎".equals(text(copy, R.id.et_zd)));
        send(1044498, new MedChangeEvent(3, null, line("M27")));
        click(copy.findViewById(R.id.tv_right));
        // The copy is added as a fourth template; tp() finds the newest one with the title, which
        // is the copy with its 2 lines.
        waitUntil(() -> rows(list).size() == 4);
        assertEquals(2, ((RecipeTp) rows(list).get(tp(list, "支气管炎方二"))).getMedItemList().size());
        pickTp(list, "支气管炎方二");
        Activity del = launchNext(list);
        // Waits for both the delete button and the loaded diagnosis so the click acts on a loaded
        // template.
        waitUntil(() -> shown(del, R.id.tv_btn) && text(del, R.id.et_zd).length() > 0);
        click(del.findViewById(R.id.tv_btn));
        waitUntil(() -> rows(list).size() == 3);
        // After deleting, the template left with that title has one line, so the copy was deleted
        // and the original kept.
        assertEquals(1, ((RecipeTp) rows(list).get(tp(list, "支气管炎方二"))).getMedItemList().size());
    }

    @Test
    public void diagnosesArePickedAndJoined() {
        signIn();
        Activity make = via(h -> RecipeTpDetailActivity.launch(h, MAKE, "", "P001", "Q-DIAG", null, null, false, 0));
        waitUntil(() -> shown(make, R.id.rl_zd_select));
        click(make.findViewById(R.id.ibtn_import_zd));
        Activity diag = launchNext(make);
        // Eight diagnoses load at first; a search with no match shows the empty view, and the
        // prefix search narrows to 4.
        waitUntil(() -> rows(diag).size() == 8);
        type(diag.findViewById(R.id.et), "没有这个");
        click(diag.findViewById(R.id.tv_btn_search));
        waitUntil(() -> shown(diag, R.id.tv_empty));
        type(diag.findViewById(R.id.et), "急性");
        click(diag.findViewById(R.id.tv_btn_search));
        waitUntil(() -> rows(diag).size() == 4);
        // Each row click toggles that diagnosis, selecting the first three.
        for (int i = 0; i < 3; i++) click(row(diag, R.id.lurv, i));
        assertEquals("已选 3 项", text(diag, R.id.tv_select_count));
        click(diag.findViewById(R.id.tv_btn_detail));
        // The selected-items dialog removes the item clicked, taking the count from 3 to 2.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(2);
        idle();
        assertEquals("已选 2 项", text(diag, R.id.tv_select_count));
        click(diag.findViewById(R.id.tv_btn_commit));
        assertTrue(diag.isFinishing());
        // The remaining diagnoses are joined with a full-width semicolon.
        assertEquals("急性鼻咽炎；急性咽炎", text(make, R.id.et_zd));
    }

    @Test
    public void prescribeWithPhrasesImportAndPassword() {
        signIn();
        Activity make = via(h -> RecipeTpDetailActivity.launch(h, MAKE, "", "P001", "Q-MAKE", null, null, true, 0));
        waitUntil(() -> shown(make, R.id.rl_zd_select));
        // The chief complaint is checked before the diagnosis, so the second toast below proves
        // the phrase import filled it.
        assertEquals("主诉不能为空", toastOf(make, R.id.tv_btn));
        click(make.findViewById(R.id.ibtn_import_zs));
        Activity phrases = launchNext(make);
        waitUntil(() -> rows(phrases).size() == 2);
        click(row(phrases, R.id.lurv, 0));
        assertEquals("咳嗽三天，伴咽痛", text(make, R.id.et_zs));
        assertEquals("诊断不能为空", toastOf(make, R.id.tv_btn));

        click(make.findViewById(R.id.tv_import));
        Activity select = launchNext(make);
        // Picking a template fills diagnosis and advice and closes the picker; the template's
        // diagnoses are joined like picked ones.
        pickTp(select, "风寒感冒");
        assertTrue(select.isFinishing());
        assertEquals("急性鼻咽炎；感冒风寒证", text(make, R.id.et_zd));
        assertEquals("多饮温水，注意休息", text(make, R.id.et_yz));
        // and one of the patient's earlier recipes: the server records the medicine the screen shows
        click(make.findViewById(R.id.tv_import));
        // The second fragment of the import screen lists the patient's earlier recipes; the first
        // line's medicine name is read before the row is clicked.
        RecyclerView earlier = ((AppCompatActivity) launchNext(make)).getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.lurv);
        waitUntil(() -> !rows(earlier).isEmpty());
        String imported = ((RecipeTp) rows(earlier).get(0)).getMedItemList().get(0).getMedItemModel().getItemName();
        click(row(earlier, 0));

        click(make.findViewById(R.id.tv_btn));
        // A wrong code brings up an error AlertDialog, told apart from the still-open password
        // dialog by identity.
        Dialog pwd = password("0000");
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != pwd);
        AlertDialog wrong = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("开方密码不正确，请重新输入。", text(wrong, android.R.id.message));
        click(wrong.getButton(AlertDialog.BUTTON_POSITIVE));
        // Dismissing the error clears the code field for another try.
        assertEquals("", text(pwd, R.id.et_code));
        // The password dialog has no confirm click here: typing the code is what submits the
        // prescription.
        type(pwd.findViewById(R.id.et_code), "1234");
        waitUntil(make::isFinishing);
        assertEquals("咳嗽三天，伴咽痛", field("recipes", "questionFlow", "Q-MAKE", "zs"));
        JsonArray lines = find("recipes", "questionFlow", "Q-MAKE").getAsJsonArray("medItemList");
        // The imported medicine is the last of the three lines stored.
        assertEquals(3, lines.size());
        assertEquals(imported, lines.get(2).getAsJsonObject().get("itemName").getAsString());
    }

    @Test
    public void prescribeWithoutPasswordWhileExempt() {
        // as D002, so that D001 keeps being asked for the password
        String code = StubServer.store().newSmsCode("13800000002");
        AccountManager.getInstance().saveUserInfo(app(), Api.getInstance().verifyLogin("13800000002", code).blockingFirst());
        // Three rounds as one doctor: the first only checks validation, the second is asked for
        // the password and chooses today's exemption, and the third then prescribes without a
        // password.
        for (int i = 1; i <= 3; i++) {
            String q = "Q-EXEMPT-" + i;
            boolean needPwd = i == 2;
            Activity make = via(h -> RecipeTpDetailActivity.launch(h, MAKE, "", "P002", q, null, null, needPwd, 0));
            waitUntil(() -> shown(make, R.id.rl_zd_input));
            type(make.findViewById(R.id.et_zs), "发热一天");
            type(make.findViewById(R.id.et_zd_input), "感冒");
            // Posts a medicine selection the way the medicine screen would.
            send(65288, new MedSelectEvent(line("M13")));
            if (i == 1) {
                // a medicine the catalogue does not hold is refused, not taken for another
                send(65288, new MedSelectEvent(line("M999")));
                // An unknown medicine id is refused at submit; once that line is deleted the next
                // refusal is the password toast, so this round stores nothing and skips to the
                // next.
                assertEquals("药品不存在", toastOf(make, R.id.tv_btn));
                click(row(make, R.id.rv, 1).findViewById(R.id.tv_item_cm_delete));
                assertEquals("请输入开方密码", toastOf(make, R.id.tv_btn));
                continue;
            }
            click(make.findViewById(R.id.tv_btn));
            if (needPwd) {
                // The exemption option is chosen before the code is typed, so the submit also
                // records the exemption.
                click(dialogWith(R.id.rb_exempt_today).findViewById(R.id.rb_exempt_today));
                password("5678");
            }
            waitUntil(make::isFinishing);
        }
        // After the exempt submit the server reports no password needed, and the third round's
        // diagnosis is stored.
        assertEquals("N", Api.getInstance().judgeHasOpPassword("D002").blockingFirst().getNeedOpPwd());
        assertEquals("感冒", field("recipes", "questionFlow", "Q-EXEMPT-3", "zd"));
    }

    @Test
    public void modifyRecipeShowsTheNewAuditResult() {
        signIn();
        // a recipe that fails to load offers no audit result to open
        Activity failed = via(h -> RecipeTpDetailActivity.launch(h, RecipeTpDetailActivity.MODIFY_RECIPE, "", "P001", "Q-NONE", null, "AR-NONE", false, 0));
        waitForToast();
        assertFalse(shown(failed, R.id.tv_right));
        Activity detail = via(h -> RecipeDetailActivity.launch(h, "AR005"));
        waitUntil(() -> text(detail, R.id.tv_recipe_info).contains("审核不通过"));
        // The button on a failed-audit recipe starts the modify screen, which the test waits for
        // before taking it.
        click(detail.findViewById(R.id.btn));
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Activity mod = launchNext(detail);
        waitUntil(() -> "发热头痛一天".equals(text(mod, R.id.et_zs)));
        // The right button opens the previous audit result, whose message states the reason.
        click(mod.findViewById(R.id.tv_right));
        assertTrue(text(ShadowDialog.getLatestDialog(), android.R.id.message).contains("药品剂量或总量不正确"));
        // Both diagnosis fields are cleared so the empty-diagnosis check applies.
        type(mod.findViewById(R.id.et_zd), "");
        type(mod.findViewById(R.id.et_zd_input), "");
        assertEquals("诊断不能为空", toastOf(mod, R.id.tv_btn));
        type(mod.findViewById(R.id.et_zd_input), "头痛");
        modifyLine(mod, 1, "1");
        click(mod.findViewById(R.id.tv_btn));
        password("1234");
        waitUntil(mod::isFinishing);
        // The detail screen reloads and shows the new audit result.
        waitUntil(() -> text(detail, R.id.tv_recipe_info).contains("审核通过"));
    }

    @Test
    public void offlineRecipeAddShowsQr() throws Exception {
        signIn();
        Activity add = via(RecipeTpDetailActivity::launchAddOffline);
        waitUntil(() -> shown(add, R.id.rl_zd_input));
        type(add.findViewById(R.id.et_user_name), "孙悦");
        click(add.findViewById(R.id.tv_user_sex));
        // Item 1 of the sex list is chosen, which the QR dialog and stored record later show as 女.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        idle();
        type(add.findViewById(R.id.et_zs), "胃胀一周");
        assertEquals("诊断不能为空", toastOf(add, R.id.tv_btn));
        click(add.findViewById(R.id.tv_import));
        // A picked template fills the free-text diagnosis field on this screen.
        pickTp(launchNext(add), "脾胃虚弱");
        assertEquals("慢性胃炎", text(add, R.id.et_zd_input));

        // without a password set, the doctor is sent to set one and nothing is stored
        JsonObject pwd = find("opPasswords", "doctorFlow", "D001");
        // With the stored password blanked, submitting ends in a prompt to set one; the wait is
        // for an AlertDialog other than the sex picker.
        keeping(pwd, () -> {
            pwd.addProperty("opPassword", "");
            Dialog sex = ShadowDialog.getLatestDialog();
            click(add.findViewById(R.id.tv_btn));
            waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != sex);
        });
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(text(prompt, android.R.id.message).contains("设置开方密码后再开方"));
        click(prompt.getButton(AlertDialog.BUTTON_NEGATIVE));
        // Declining the prompt leaves no offline recipe stored for the patient.
        assertEquals(null, find("offlineRecipes", "patientLinkName", "孙悦"));

        click(add.findViewById(R.id.tv_btn));
        // This time the password dialog is answered and the QR dialog appears.
        password("1234");
        Dialog qr = dialogWith(R.id.tv_btn_ok);
        assertTrue(text(qr, R.id.tv_name).contains("孙悦"));
        assertTrue(text(qr, R.id.tv_sex).contains("女"));
        assertEquals("女", field("offlineRecipes", "patientLinkName", "孙悦", "patientLinkGender"));
        String flow = field("offlineRecipes", "patientLinkName", "孙悦", "registerFlow");
        // Loads the QR PNG the server filed under the record's registerFlow, converts its ARGB
        // pixels to a luminance bitmap with ZXing and decodes it; the payload must hold the same
        // registerFlow as JSON.
        BufferedImage png = ImageIO.read(new ByteArrayInputStream(StubServer.store().file("recipe-qr-" + flow + ".png").data));
        int w = png.getWidth(), h = png.getHeight();
        BinaryBitmap bits = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, png.getRGB(0, 0, w, h, null, 0, w))));
        assertTrue(new QRCodeReader().decode(bits).getText().contains("\"registerFlow\":\"" + flow + "\""));
        click(qr.findViewById(R.id.tv_btn_ok));
        // Dismissing the QR dialog finishes the add screen.
        assertTrue(add.isFinishing());
    }

    @Test
    public void offlineRecipeModifyFollowsIfEdit() {
        signIn();
        Activity locked = via(h -> RecipeTpDetailActivity.launchModifyOffline(h, "", "OR002"));
        waitUntil(() -> "陈刚".equals(text(locked, R.id.et_user_name)));
        // This recipe opens with no submit button, so it cannot be modified.
        assertFalse(shown(locked, R.id.tv_btn));

        Activity mod = via(h -> RecipeTpDetailActivity.launchModifyOffline(h, "", "OR001"));
        waitUntil(() -> "王丽".equals(text(mod, R.id.et_user_name)));
        type(mod.findViewById(R.id.et_yz), "清淡饮食，多休息");
        click(mod.findViewById(R.id.tv_btn));
        password("1234");
        Dialog qr = dialogWith(R.id.tv_btn_modify);
        click(qr.findViewById(R.id.tv_btn_modify));
        // The QR dialog's modify button closes the dialog and returns to editing without finishing
        // the screen; the edited advice is already stored.
        assertFalse(qr.isShowing() || mod.isFinishing());
        assertEquals("清淡饮食，多休息", field("offlineRecipes", "registerFlow", "OR001", "yz"));

        Activity page = via(h -> RecipeQrActivity.launch(h, "OR001"));
        // The QR page title shows the patient's name, sex and age.
        waitUntil(() -> text(page, R.id.tv_title).contains("王丽 (女,35岁)"));
    }
}
