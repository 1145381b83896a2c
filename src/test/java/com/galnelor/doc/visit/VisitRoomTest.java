package com.galnelor.doc.visit;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galnelor.doc.AppTestCase;
import com.galnelor.doc.R;
import com.galnelor.doc.adapter.VisitMsgAdapter;
import com.galnelor.doc.base.BaseEvent;
import com.galnelor.doc.entity.event.ChatTpSelectEvent;
import com.galnelor.doc.entity.response.VisitDetailRespEntity.DetailListBean;
import com.galnelor.doc.stubserver.StubServer;
import com.galnelor.doc.ui.common.PhotoViewActivity;
import com.galnelor.doc.ui.common.WebViewActivity;
import com.galnelor.doc.ui.inquiry.QuestionDetailActivity;
import com.galnelor.doc.ui.inquiry.VisitDetailActivity;
import com.galnelor.doc.ui.my.ChatTpActivity;
import com.galnelor.doc.ui.recipe.RecipeQrActivity;
import com.galnelor.doc.ui.recipe.RecipeTpDetailActivity;
import com.galnelor.doc.ui.summary.SummaryListActivity;
import com.galnelor.doc.util.EventBusUtils;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VisitRoomTest extends AppTestCase {

    @Before
    public void setUp() {
        signIn();
    }

    /** Opened as the work list opens a picture-text question. */
    private VisitDetailActivity room(String questionFlow) {
        return loaded(launch(QuestionDetailActivity.class, new Intent(app(), QuestionDetailActivity.class).putExtra("questionFlow", questionFlow)));
    }

    /** Opened as the work list opens a clinic or video register. */
    private VisitDetailActivity visit(String questionFlow) {
        Activity host = launch(Activity.class);
        VisitDetailActivity.launch(host, 1, "PL002", questionFlow);
        return loaded((VisitDetailActivity) launchNext(host));
    }

    private static VisitDetailActivity loaded(VisitDetailActivity a) {
        waitUntil(() -> !msgs(a).isEmpty());
        return a;
    }

    private static List<DetailListBean> msgs(VisitDetailActivity a) {
        return ((VisitMsgAdapter) ((RecyclerView) a.findViewById(R.id.rv)).getAdapter()).getDataList();
    }

    private static DetailListBean last(VisitDetailActivity a) {
        return msgs(a).get(msgs(a).size() - 1);
    }

    /** The row of a message, loading earlier pages (as the swipe does) until it shows. */
    private static View row(VisitDetailActivity a, String detailFlow) {
        RecyclerView rv = a.findViewById(R.id.rv);
        int i;
        while ((i = indexOf(a, detailFlow)) < 0) {
            int shown = msgs(a).size();
            a.loadMore();
            waitUntil(() -> msgs(a).size() > shown);
        }
        rv.scrollToPosition(i);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static int indexOf(VisitDetailActivity a, String detailFlow) {
        for (int i = 0; i < msgs(a).size(); i++) {
            if (detailFlow.equals(msgs(a).get(i).getQuestionDetailFlow())) {
                return i;
            }
        }
        return -1;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static View recipeRevoke(VisitDetailActivity a, String detailFlow, int recipe) {
        return ((ViewGroup) row(a, detailFlow).findViewById(R.id.ll_msg_extra)).getChildAt(recipe).findViewById(R.id.tv_recipe_revoke);
    }

    private static JsonObject question(String flow) {
        return StubServer.store().find("visitQuestions", "questionFlow", flow);
    }

    private static void input(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        type((EditText) d.findViewById(R.id.et_count_input), text);
        click(d.findViewById(R.id.btn_dialog_confirm));
    }

    private static void confirm() {
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    private static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static class Events {
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void on(BaseEvent<?> event) {
            codes.add(event.getCode());
        }
    }

    @Test
    public void roomShowsEveryKindPagesBackAndOpensItsLinks() {
        VisitDetailActivity a = room("Q001");
        View root = a.getWindow().getDecorView();
        assertEquals("王小红 女 32岁", text(root, R.id.tv_title));
        assertEquals("图文问诊进行中，请及时回复患者", text(root, R.id.tv_tip));
        assertEquals("历史问诊 1", text(root, R.id.tv_history_num));
        assertTrue(a.findViewById(R.id.tv_summary).isShown());
        assertFalse(a.findViewById(R.id.ibtn_right).isShown());
        int total = question("Q001").getAsJsonArray("details").size();
        assertEquals(10, msgs(a).size());
        assertEquals(String.valueOf(total), last(a).getDetailNum());
        a.loadMore();
        waitUntil(() -> msgs(a).size() == total);
        assertEquals("QD101", msgs(a).get(0).getQuestionDetailFlow());
        assertEquals("[语音] 5\"", text(row(a, "QD104"), R.id.tv_msg_content));
        assertTrue(text(row(a, "QD105"), R.id.tv_msg_content).startsWith("病历（已审核）\n就诊日期：2024-04-20"));
        assertTrue(text(row(a, "QD109"), R.id.tv_msg_content).contains("诊断：慢性胃炎"));

        ViewGroup pictures = row(a, "QD102").findViewById(R.id.ll_msg_extra);
        assertEquals(3, pictures.getChildCount());
        click(pictures.getChildAt(1));
        PhotoViewActivity photos = (PhotoViewActivity) launchNext(a);
        assertEquals("2/3", text(photos.getWindow().getDecorView(), R.id.tv_indicator));
        ((ViewPager) photos.findViewById(R.id.mvp)).setCurrentItem(2);
        idle();
        assertEquals("3/3", text(photos.getWindow().getDecorView(), R.id.tv_indicator));

        click(row(a, "QD108").findViewById(R.id.tv_msg_content));
        assertEquals("page/help_center.html", next(a).getStringExtra("url"));
        click(a.findViewById(R.id.tv_more_function));
        assertEquals(WebViewActivity.class.getName(), next(a).getComponent().getClassName());

        click(a.findViewById(R.id.ibtn_plus));
        click(a.findViewById(R.id.tv_inquiry_data));
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().contains("年龄：32岁"));
        click(a.findViewById(R.id.tv_inquiry_history));
        VisitDetailActivity history = loaded((VisitDetailActivity) launchNext(a));
        assertEquals("QD001", msgs(history).get(0).getQuestionDetailFlow());
        assertEquals(2, msgs(history).size());
        assertFalse(history.findViewById(R.id.ll_send_msg).isShown());
    }

    @Test
    public void sendsTextAudioPictureAndPhraseAnswers() throws Exception {
        VisitDetailActivity a = room("Q001");
        Events events = new Events();
        EventBus.getDefault().register(events);
        click(a.findViewById(R.id.tv_send_msg));
        input("");
        assertEquals("输入内容不能为空", ShadowToast.getTextOfLatestToast());
        input("饭后半小时服用。");
        waitUntil(() -> "饭后半小时服用。".equals(last(a).getDetailContent()));
        assertTrue(events.codes.contains(65285));

        click(a.findViewById(R.id.iv_btn_audio_keyboard));
        View talk = a.findViewById(R.id.tv_audio);
        assertTrue(talk.isShown());
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Robolectric's recorder writes nothing: this is what the microphone would have recorded.
        byte[] audio = {1, 2, 3, 4};
        Files.write(new File(a.getCacheDir(), "answer.aac").toPath(), audio);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        waitUntil(() -> "Audio".equals(last(a).getDetailTypeId()));
        long duration = last(a).getAudioInfo().getAudioDuration();
        assertTrue(duration >= 3000 && duration < 3100);
        assertArrayEquals(audio, StubServer.store().file(last(a).getAudioInfo().getAudioName()).data);

        click(a.findViewById(R.id.ibtn_plus));
        click(a.findViewById(R.id.tv_send_img));
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picked = File.createTempFile("picked", ".jpg");
        byte[] image = {9, 8, 7};
        Files.write(picked.toPath(), image);
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitUntil(() -> last(a).getPhotoUrlList() != null);
        assertArrayEquals(image, StubServer.store().file(last(a).getPhotoUrlList().get(0).substring(6)).data);

        click(a.findViewById(R.id.tv_chat_tp));
        assertEquals(ChatTpActivity.class.getName(), next(a).getComponent().getClassName());
        EventBusUtils.sendEvent(new BaseEvent<>(65297, new ChatTpSelectEvent("请多喝温水。")));
        waitUntil(() -> "请多喝温水。".equals(last(a).getDetailContent()));
    }

    @Test
    public void finishesTreatmentBothWaysAndClinicShowsQr() {
        VisitDetailActivity v = visit("Q003");
        click(v.findViewById(R.id.tv_finish_treatment));
        confirm();
        waitUntil(() -> !v.findViewById(R.id.ll_send_msg).isShown());
        assertEquals("Finished", question("Q003").get("statusId").getAsString());
        assertEquals("医生已结束本次问诊", text(v.getWindow().getDecorView(), R.id.tv_tip));

        VisitDetailActivity q = room("Q004");
        click(q.findViewById(R.id.tv_platform_end));
        confirm();
        waitUntil(() -> !q.findViewById(R.id.ll_send_msg).isShown());
        assertEquals("PlatClosed", question("Q004").get("statusId").getAsString());

        VisitDetailActivity c = visit("Q002");
        click(c.findViewById(R.id.ibtn_right));
        Intent qr = next(c);
        assertEquals(RecipeQrActivity.class.getName(), qr.getComponent().getClassName());
        assertEquals("R002", qr.getStringExtra("registerFlow"));
    }

    @Test
    public void changesQuestionCountAndRecallsMessage() {
        VisitDetailActivity a = room("Q001");
        click(a.findViewById(R.id.tv_total_num));
        input("8");
        waitUntil(() -> "问诊次数 8".equals(text(a.getWindow().getDecorView(), R.id.tv_total_num)));
        assertEquals(8, question("Q001").get("totalNum").getAsInt());
        click(a.findViewById(R.id.tv_total_num));
        input("0");
        waitForToast("问诊次数至少为1次");

        row(a, "QD106").performLongClick();
        confirm();
        waitUntil(() -> "你撤回了一条消息".equals(text(row(a, "QD106"), R.id.tv_msg_content)));
        assertFalse(row(a, "QD107").performLongClick());
    }

    @Test
    public void revokesOneRecipeAndWholePrescription() {
        VisitDetailActivity a = room("Q001");
        click(recipeRevoke(a, "QD109", 0));
        waitForToast("处方已撤销");
        waitUntil(() -> !recipeRevoke(a, "QD109", 0).isShown());
        View stale = recipeRevoke(a, "QD109", 1);
        synchronized (StubServer.store()) {
            // the pharmacist audits the second recipe while the doctor looks at the room
            JsonObject recipe = question("Q001").getAsJsonArray("details").get(8).getAsJsonObject().getAsJsonObject("advice")
                    .getAsJsonArray("adviceRecipeList").get(1).getAsJsonObject();
            recipe.addProperty("allowRevoke", "N");
            recipe.addProperty("auditResultName", "审核通过");
        }
        click(stale);
        waitForToast("处方已审核，不能撤销");
        waitUntil(() -> !recipeRevoke(a, "QD109", 1).isShown());

        VisitDetailActivity c = visit("Q002");
        click(row(c, "QD201").findViewById(R.id.tv_msg_revoke));
        waitUntil(() -> !row(c, "QD201").findViewById(R.id.tv_msg_revoke).isShown());
        assertTrue(text(((ViewGroup) row(c, "QD201").findViewById(R.id.ll_msg_extra)).getChildAt(1), R.id.tv_recipe).startsWith("处方2 中药处方 已撤销"));
    }

    @Test
    public void makeRecipeOpensPrescriptionForThisPatient() {
        VisitDetailActivity a = room("Q001");
        click(a.findViewById(R.id.ibtn_plus));
        click(a.findViewById(R.id.tv_make_recipe));
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent make = next(a);
        assertEquals(RecipeTpDetailActivity.class.getName(), make.getComponent().getClassName());
        assertEquals(RecipeTpDetailActivity.MAKE, make.getIntExtra("tag", 0));
        assertEquals("PL001", make.getStringExtra("patientLinkFlow"));
        assertEquals("Q001", make.getStringExtra("questionFlow"));
    }

    @Test
    public void addsSummary() {
        VisitDetailActivity a = room("Q001");
        click(a.findViewById(R.id.tv_summary));
        SummaryListActivity s = (SummaryListActivity) launchNext(a);
        RecyclerView rv = s.findViewById(R.id.rv);
        waitUntil(() -> rv.getAdapter().getItemCount() >= 2);
        int n = rv.getAdapter().getItemCount();
        click(s.findViewById(R.id.tv_add));
        assertTrue(s.findViewById(R.id.cl_head).isShown());
        click(s.findViewById(R.id.tv_btn_add));
        assertEquals("请输入小结内容", ShadowToast.getTextOfLatestToast());
        type((EditText) s.findViewById(R.id.et_count_input), "三诊：症状消失。");
        click(s.findViewById(R.id.tv_btn_add));
        waitUntil(() -> rv.getAdapter().getItemCount() == n + 1);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        assertEquals("三诊：症状消失。", text(rv.findViewHolderForAdapterPosition(0).itemView, android.R.id.text2));
        assertFalse(s.findViewById(R.id.cl_head).isShown());
    }
}
