/*
 * Robolectric tests for the consultation room (VisitDetailActivity) against the stub server. They
 * cover paged message loading, how each message kind is rendered, sending text, audio, pictures
 * and stock phrases, ending a visit, changing the visit count, recalling messages, revoking
 * prescriptions, starting a prescription and adding a summary. The helpers open a room in one of
 * two ways, by question flow through QuestionDetailActivity or through VisitDetailActivity.launch
 * from a bare host, and then wait until messages arrive. row() loads earlier pages and forces a
 * layout so a message's view can be inspected. Assertions read the live JSON objects in
 * StubServer.store(), and one test edits that store directly to simulate a change made elsewhere.
 */
package com.galnelor.doc.visit;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnelor.doc.AppTestCase;
import com.galnelor.doc.R;
import com.galnelor.doc.adapter.VisitMsgAdapter;
import com.galnelor.doc.base.BaseEvent;
import com.galnelor.doc.entity.event.ChatTpSelectEvent;
import com.galnelor.doc.entity.response.VisitDetailRespEntity.DetailListBean;
import com.galnelor.doc.stubserver.StubServer;
import com.galnelor.doc.ui.inquiry.QuestionDetailActivity;
import com.galnelor.doc.ui.inquiry.VisitDetailActivity;
import com.galnelor.doc.ui.recipe.RecipeTpDetailActivity;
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
        // Every test starts signed in, so the room's requests carry a valid token.
        signIn();
    }

    // opened as the work list opens a picture-text question, and a clinic or video register
    private VisitDetailActivity room(String questionFlow) {
        // The screen returned by launch goes straight into loaded, so it must be a
        // VisitDetailActivity.
        return loaded(launch(QuestionDetailActivity.class, new Intent(app(), QuestionDetailActivity.class).putExtra("questionFlow", questionFlow)));
    }

    private VisitDetailActivity visit(String questionFlow) {
        return loaded(opened(questionFlow));
    }

    private VisitDetailActivity opened(String questionFlow) {
        Activity host = launch(Activity.class);
        // The host activity only records the intent that launch builds; launchNext then creates
        // the room from that intent.
        VisitDetailActivity.launch(host, 1, null, questionFlow);
        return (VisitDetailActivity) launchNext(host);
    }

    private static VisitDetailActivity loaded(VisitDetailActivity a) {
        // The room counts as ready once its adapter list is non-empty, which means the first page
        // has arrived.
        waitUntil(() -> !msgs(a).isEmpty());
        return a;
    }

    private static List<DetailListBean> msgs(VisitDetailActivity a) {
        // The adapter's list is read fresh on every call, so it picks up pages that arrive later.
        return ((VisitMsgAdapter) ((RecyclerView) a.findViewById(R.id.rv)).getAdapter()).getDataList();
    }

    private static DetailListBean last(VisitDetailActivity a) {
        return msgs(a).get(msgs(a).size() - 1);
    }

    // loads earlier pages (as the swipe does) until the message is there
    private static View row(VisitDetailActivity a, String detailFlow) {
        // The scan runs from the newest message down. Each time it passes the oldest one, it loads
        // another page and starts again from the new end. For example, with 10 shown and the
        // target on the earlier page, indexes 9..0 miss, loadMore raises the size to say 14, and
        // the scan resumes at 13.
        int i = msgs(a).size() - 1;
        while (i >= 0 && !detailFlow.equals(msgs(a).get(i).getQuestionDetailFlow())) {
            if (--i < 0) {
                int shown = msgs(a).size();
                a.loadMore();
                waitUntil(() -> msgs(a).size() > shown);
                i = msgs(a).size() - 1;
            }
        }
        RecyclerView rv = a.findViewById(R.id.rv);
        // findViewHolderForAdapterPosition only finds rows that are laid out, so the list is
        // scrolled and then measured and laid out at 1080x1920 before the lookup.
        rv.scrollToPosition(i);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(Object view, int id) {
        // Accepts either an activity, searched through its whole decor view, or a single row view.
        View v = view instanceof Activity ? ((Activity) view).getWindow().getDecorView() : (View) view;
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static View recipeRevoke(VisitDetailActivity a, String detailFlow, int recipe) {
        // recipe is the index of the prescription inside the row's ll_msg_extra container; 0 means
        // the first prescription.
        return ((ViewGroup) row(a, detailFlow).findViewById(R.id.ll_msg_extra)).getChildAt(recipe).findViewById(R.id.tv_recipe_revoke);
    }

    private static JsonObject question(String flow) {
        // Returns the store's live object, so later server changes to this question show up in
        // reads through it.
        return StubServer.store().find("visitQuestions", "questionFlow", flow);
    }

    private static void input(String text) {
        // Fills and confirms the latest count-input dialog; it is used both for text messages and
        // for the visit count.
        type(ShadowDialog.getLatestDialog().findViewById(R.id.et_count_input), text);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm));
    }

    private static void confirm() {
        // Presses the positive button of the latest dialog; the cast fails if that dialog is not
        // an AlertDialog.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Collects the code of every BaseEvent posted while registered; the subscriber method is
     * public, as EventBus requires.
     */
    public static class Events {
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void on(BaseEvent<?> event) {
            codes.add(event.getCode());
        }
    }

    @Test
    public void roomShowsEveryKindPagesBackAndOpensPicturesAndHistory() {
        VisitDetailActivity a = room("Q001");
        assertEquals("王小红 女 34岁", text(a, R.id.tv_title));
        assertEquals("历史问诊 1", text(a, R.id.tv_history_num));
        int total = question("Q001").getAsJsonArray("details").size();
        // The first page holds 10 messages, and loadMore brings in the rest up to the size of the
        // question's details array.
        assertEquals(10, msgs(a).size());
        a.loadMore();
        waitUntil(() -> msgs(a).size() == total);
        // After paging back, the oldest message sits at index 0.
        assertEquals("QD101", msgs(a).get(0).getQuestionDetailFlow());
        assertEquals("[语音] 5\"", text(row(a, "QD104"), R.id.tv_msg_content));
        assertTrue(text(row(a, "QD105"), R.id.tv_msg_content).startsWith("病历（已审核）\n就诊日期：2024-04-20"));

        // Tapping the second picture opens the viewer at 2/3; moving the pager to index 2 then
        // shows 3/3.
        click(((ViewGroup) row(a, "QD102").findViewById(R.id.ll_msg_extra)).getChildAt(1));
        Activity photos = launchNext(a);
        assertEquals("2/3", text(photos, R.id.tv_indicator));
        ((ViewPager) photos.findViewById(R.id.mvp)).setCurrentItem(2);
        idle();
        assertEquals("3/3", text(photos, R.id.tv_indicator));

        click(a.findViewById(R.id.ibtn_plus));
        click(a.findViewById(R.id.tv_inquiry_history));
        VisitDetailActivity history = loaded((VisitDetailActivity) launchNext(a));
        assertEquals("QD001", msgs(history).get(0).getQuestionDetailFlow());
        // A history room hides the send bar, so it is read-only.
        assertFalse(history.findViewById(R.id.ll_send_msg).isShown());
    }

    @Test
    public void sendsTextAudioPictureAndPhraseAnswers() throws Exception {
        VisitDetailActivity a = room("Q001");
        Events events = new Events();
        EventBus.getDefault().register(events);
        click(a.findViewById(R.id.tv_send_msg));
        // Empty input is refused with a toast, and nothing is sent.
        input("");
        assertEquals("输入内容不能为空", ShadowToast.getTextOfLatestToast());
        input("饭后半小时服用。");
        waitUntil(() -> "饭后半小时服用。".equals(last(a).getDetailContent()));
        // Sending text also posts an event with code 65285, which the registered collector picks
        // up.
        assertTrue(events.codes.contains(65285));

        click(a.findViewById(R.id.iv_btn_audio_keyboard));
        shadowOf(app()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        View talk = a.findViewById(R.id.tv_audio);
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Robolectric's recorder writes nothing: these bytes stand for what the microphone recorded.
        byte[] audio = {1, 2, 3, 4};
        // The upload is checked against these bytes, so they must sit in the file the screen sends
        // as its recording.
        Files.write(new File(a.getCacheDir(), "answer.aac").toPath(), audio);
        // Holding for 3 seconds of looper time gives the duration: the stored value is in
        // milliseconds, and dividing by 1000 gives 3.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        waitUntil(() -> "Audio".equals(last(a).getDetailTypeId()));
        assertEquals(3, last(a).getAudioInfo().getAudioDuration() / 1000);
        assertArrayEquals(audio, StubServer.store().file(last(a).getAudioInfo().getAudioName()).data);

        click(a.findViewById(R.id.ibtn_plus));
        click(a.findViewById(R.id.tv_send_img));
        // The picture button asks for content for a result; the test answers with a file Uri, and
        // the file's bytes must reach the store.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picked = File.createTempFile("picked", ".jpg");
        byte[] image = {9, 8, 7};
        Files.write(picked.toPath(), image);
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitUntil(() -> last(a).getPhotoUrlList() != null);
        // The first six characters of the photo URL are dropped to get the name the store files it
        // under.
        assertArrayEquals(image, StubServer.store().file(last(a).getPhotoUrlList().get(0).substring(6)).data);

        click(a.findViewById(R.id.tv_chat_tp));
        // Stock phrases open a template list of type Chat. The choice comes back as an event with
        // code 65297, sent here directly, and the phrase is then posted as a message.
        assertEquals("Chat", shadowOf(a).getNextStartedActivity().getStringExtra("type"));
        EventBusUtils.sendEvent(new BaseEvent<>(65297, new ChatTpSelectEvent("请多喝温水。")));
        waitUntil(() -> "请多喝温水。".equals(last(a).getDetailContent()));
    }

    @Test
    public void finishesTreatmentBothWaysAndClinicOpensQr() {
        VisitDetailActivity v = visit("Q003");
        click(v.findViewById(R.id.tv_finish_treatment));
        confirm();
        // Ending the visit hides the send bar, sets the server status to Finished and shows a tip
        // in the room.
        waitUntil(() -> !v.findViewById(R.id.ll_send_msg).isShown());
        assertEquals("Finished", question("Q003").get("statusId").getAsString());
        assertEquals("医生已结束本次问诊", text(v, R.id.tv_tip));

        VisitDetailActivity q = room("Q005");
        click(q.findViewById(R.id.tv_platform_end));
        confirm();
        waitUntil(() -> !q.findViewById(R.id.ll_send_msg).isShown());
        // Ending by the platform sets a different server status, PlatClosed.
        assertEquals("PlatClosed", question("Q005").get("statusId").getAsString());

        // a register the work list shows finished opens a closed room; the patient's other finished one counts
        VisitDetailActivity done = opened("Q007");
        waitUntil(() -> "历史问诊 1".equals(text(done, R.id.tv_history_num)));
        assertFalse(done.findViewById(R.id.ll_send_msg).isShown());
        assertFalse(done.findViewById(R.id.tv_finish_treatment).isShown());

        VisitDetailActivity c = visit("Q002");
        // The right-hand button of a clinic register opens its QR screen, keyed by registerFlow.
        click(c.findViewById(R.id.ibtn_right));
        Activity qr = launchNext(c);
        assertEquals("R002", qr.getIntent().getStringExtra("registerFlow"));
        waitUntil(() -> text(qr, R.id.tv_title).equals("赵建国 (男,58岁)"));
        // a recipe of the room opens its detail
        ((ViewGroup) row(c, "QD201").findViewById(R.id.ll_msg_extra)).getChildAt(0).performClick();
        Activity recipe = launchNext(c);
        waitUntil(() -> text(recipe, R.id.tv_recipe_info).startsWith("处方编号：AR003\n就诊人：赵建国 男 58岁"));
    }

    @Test
    public void changesCountRecallsAndRevokesThenReloads() {
        VisitDetailActivity a = room("Q001");
        click(a.findViewById(R.id.tv_total_num));
        input("8");
        // The new count shows only after the server accepts it, and the stored totalNum changes to
        // 8.
        waitUntil(() -> "问诊次数 8".equals(text(a, R.id.tv_total_num)));
        assertEquals(8, question("Q001").get("totalNum").getAsInt());
        click(a.findViewById(R.id.tv_total_num));
        input("0");
        // A count of 0 is refused.
        waitForToast("问诊次数至少为1次");

        // A long press on the message asks to recall it; after confirming, the row shows the
        // recall notice.
        row(a, "QD106").performLongClick();
        confirm();
        waitUntil(() -> "你撤回了一条消息".equals(text(row(a, "QD106"), R.id.tv_msg_content)));

        click(recipeRevoke(a, "QD109", 0));
        waitForToast("处方已撤销");
        waitUntil(() -> text(row(a, "QD109"), R.id.tv_recipe).startsWith("处方1 西药处方 已撤销"));
        // The revoke view is taken before the server change, so the click is made from a stale
        // screen.
        View stale = recipeRevoke(a, "QD109", 1);
        // The store is locked while it is edited, so the stub server never reads it half-changed;
        // details entry 7 is taken to be QD109.
        synchronized (StubServer.store()) {
            // the pharmacist audits it while the doctor looks at the room
            question("Q001").getAsJsonArray("details").get(7).getAsJsonObject().getAsJsonObject("advice")
                    .getAsJsonArray("adviceRecipeList").get(1).getAsJsonObject().addProperty("allowRevoke", "N");
        }
        click(stale);
        waitForToast("处方已审核，不能撤销");
        // When the server refuses the revoke, the room reloads and that prescription no longer
        // offers a revoke button.
        waitUntil(() -> !recipeRevoke(a, "QD109", 1).isShown());

        VisitDetailActivity c = visit("Q002");
        // In Q002 the revoke sits on the message row itself; using it revokes that row's
        // prescription and hides the button.
        click(row(c, "QD201").findViewById(R.id.tv_msg_revoke));
        waitUntil(() -> !row(c, "QD201").findViewById(R.id.tv_msg_revoke).isShown());
        assertTrue(text(row(c, "QD201"), R.id.tv_recipe).startsWith("处方1 西药处方 已撤销"));
    }

    @Test
    public void makeRecipeOpensPrescriptionForThisPatient() {
        VisitDetailActivity a = room("Q001");
        click(a.findViewById(R.id.ibtn_plus));
        click(a.findViewById(R.id.tv_make_recipe));
        // The prescription screen starts only after an asynchronous step, so the test waits for
        // the start before reading the intent.
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent make = shadowOf(a).getNextStartedActivity();
        assertEquals(RecipeTpDetailActivity.MAKE, make.getIntExtra("tag", 0));
        assertEquals("P001", make.getStringExtra("patientLinkFlow"));
        assertEquals("Q001", make.getStringExtra("questionFlow"));
    }

    @Test
    public void addsSummary() {
        VisitDetailActivity a = room("Q001");
        click(a.findViewById(R.id.tv_summary));
        Activity s = launchNext(a);
        RecyclerView rv = s.findViewById(R.id.rv);
        // The list must hold at least 2 summaries; its size n is the baseline for the one that
        // gets added.
        waitUntil(() -> rv.getAdapter().getItemCount() >= 2);
        int n = rv.getAdapter().getItemCount();
        click(s.findViewById(R.id.tv_add));
        click(s.findViewById(R.id.tv_btn_add));
        // Submitting empty content is refused with a toast.
        assertEquals("请输入小结内容", ShadowToast.getTextOfLatestToast());
        type(s.findViewById(R.id.et_count_input), "三诊：症状消失。");
        click(s.findViewById(R.id.tv_btn_add));
        waitUntil(() -> rv.getAdapter().getItemCount() == n + 1);
        // A fresh layout is needed before the new first row's view holder can be found; the new
        // summary is listed first.
        rv.layout(0, 0, 1080, 1920);
        assertEquals("三诊：症状消失。", text(rv.findViewHolderForAdapterPosition(0).itemView, android.R.id.text2));
        assertFalse(s.findViewById(R.id.cl_head).isShown());
    }
}
