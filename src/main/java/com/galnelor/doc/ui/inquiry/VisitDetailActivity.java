/*
 * Runs the doctor's consultation room for one question. It loads the detail header and a page of
 * messages through VisitPresenter, and lets the doctor answer with text, stock phrases, pictures
 * or held-to-record audio, end the consultation, change its count, recall messages or revoke
 * prescriptions. Most server successes call refresh, which reloads page one and replaces the list,
 * while a swipe down prepends older pages. mDetail stays null until the first detail arrives, and
 * onClick ignores everything but back until then. OpPwdPresenter gates prescribing and
 * UploadPresenter carries pictures; both are detached in onDestroy.
 */
package com.galnelor.doc.ui.inquiry;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnelor.doc.R;
import com.galnelor.doc.adapter.VisitMsgAdapter;
import com.galnelor.doc.base.BaseEvent;
import com.galnelor.doc.base.BaseMvpActivity;
import com.galnelor.doc.entity.event.ChatTpSelectEvent;
import com.galnelor.doc.entity.request.FinishTreatmentReqParam;
import com.galnelor.doc.entity.request.ModQuestionNumReqParam;
import com.galnelor.doc.entity.request.RecallQuestionDetailReqParam;
import com.galnelor.doc.entity.request.RevokeRecipeReqParam;
import com.galnelor.doc.entity.request.SubmitAnswerReqParam;
import com.galnelor.doc.entity.response.AdviceRecipe;
import com.galnelor.doc.entity.response.GetDensityFreeRespEntity;
import com.galnelor.doc.entity.response.VisitDetailRespEntity;
import com.galnelor.doc.interfaces.contract.OpPwdContract;
import com.galnelor.doc.interfaces.contract.UploadContract;
import com.galnelor.doc.interfaces.contract.VisitContract;
import com.galnelor.doc.manager.AccountManager;
import com.galnelor.doc.presenter.OpPwdPresenter;
import com.galnelor.doc.presenter.UploadPresenter;
import com.galnelor.doc.presenter.VisitPresenter;
import com.galnelor.doc.ui.common.WebViewActivity;
import com.galnelor.doc.ui.my.ChatTpActivity;
import com.galnelor.doc.ui.recipe.RecipeQrActivity;
import com.galnelor.doc.ui.recipe.RecipeTpDetailActivity;
import com.galnelor.doc.ui.summary.SummaryListActivity;
import com.galnelor.doc.util.ImageLoadUtils;
import com.galnelor.doc.util.StringUtils;
import com.galnelor.doc.widget.AutoScrollRecyclerView;
import com.galnelor.doc.widget.BottomDialog;
import com.galnelor.doc.widget.EditTextCountView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

/**
 * 问诊室 of one register (also QuestionDetailActivity). Tag HISTORY lists the patient's earlier
 * consultations read-only: the server takes the patientLinkFlow as the flow.
 */
public class VisitDetailActivity extends BaseMvpActivity<VisitPresenter>
        implements VisitContract.View, OpPwdContract.View, UploadContract.View {
    /**
     * Tag of the read-only history mode; any other tag, with 1 as the default, is the live room
     * keyed by questionFlow.
     */
    public static final int HISTORY = 2;
    private static final int PAGE_SIZE = 10;
    /**
     * RELOAD and EARLIER go to the presenter and come back in getVisitListSuccess, where they
     * choose between replacing the list and prepending an older page.
     */
    private static final int RELOAD = 65281;
    private static final int EARLIER = 65282;
    /**
     * Request code of the gallery pick, checked in onActivityResult.
     */
    private static final int PICK_IMAGE = 1;

    ImageButton ibtnLeft;
    TextView tvTitle;
    ImageButton ibtnRight;
    AutoScrollRecyclerView rv;
    SwipeRefreshLayout swip;
    ImageButton ibtnPlus;
    TextView tvInquiryHistory;
    TextView tvChatTp;
    TextView tvInquiryData;
    TextView tvMakeRecipe;
    TextView tvTip;
    LinearLayoutCompat llSendMsg;
    TextView tvSendMsg;
    TextView tvAudioText;
    ImageView ivBtnAudioKeyboard;
    ImageView ivDocAvatar;
    LinearLayout mLlTopOperation;
    TextView mTvHistoryNum;
    TextView mTvFinishTreatment;
    TextView mTvTotalNum;
    TextView mTvPlatformEnd;
    TextView mTvMoreFunction;
    TextView tvSummary;

    private int mTag;
    private String mPatientLinkFlow;
    private String mQuestionFlow;
    private String mDocFlow;
    /**
     * Highest page loaded so far, counted from 1; a RELOAD result resets it and each EARLIER
     * result raises it by one.
     */
    private int mPageIndex = 1;
    /**
     * Null until the first detail arrives; onClick and loadMore test it before reading it.
     */
    private VisitDetailRespEntity mDetail;
    private VisitMsgAdapter mAdapter;
    private View mLlTools;
    private OpPwdPresenter mOpPwdPresenter;
    private UploadPresenter mUploadPresenter;
    private MediaRecorder mRecorder;
    /**
     * One cache file serves every recording, so each new one overwrites the last.
     */
    private File mAudioFile;
    private long mAudioStart;
    // set while ChatTpActivity is open for this room: 65297 also answers other screens' phrase picks
    private boolean mPickingPhrase;

    /**
     * Always starts VisitDetailActivity itself, also for the history room, where questionFlow may
     * be null because HISTORY mode queries by patientLinkFlow.
     */
    public static void launch(Context context, int tag, String patientLinkFlow, String questionFlow) {
        context.startActivity(new Intent(context, VisitDetailActivity.class).putExtra("tag", tag)
                .putExtra("patientLinkFlow", patientLinkFlow).putExtra("questionFlow", questionFlow));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_visit_detail;
    }

    @Override
    public VisitPresenter initPresenter() {
        return new VisitPresenter(this);
    }

    @Override
    public void initView() {
        // A missing tag falls back to 1, the live mode.
        mTag = getIntent().getIntExtra("tag", 1);
        mPatientLinkFlow = getIntent().getStringExtra("patientLinkFlow");
        mQuestionFlow = getIntent().getStringExtra("questionFlow");
        mDocFlow = AccountManager.getInstance().getDocFlow(this);
        mOpPwdPresenter = new OpPwdPresenter(this);
        mUploadPresenter = new UploadPresenter(this);
        mLlTools = findViewById(R.id.ll_tools);
        mAudioFile = new File(getCacheDir(), "answer.aac");
        tvTitle.setText("问诊详情");
        // The adapter reports message actions by position; the lambda reads mAdapter only when a
        // message is tapped, after this assignment has run.
        mAdapter = new VisitMsgAdapter(this, (view, position, viewType) -> onMessageAction(view, mAdapter.getDataList().get(position), viewType));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        ImageLoadUtils.loadImage(this, AccountManager.getInstance().getUserInfo(this).getAvatarUrl(), ivDocAvatar, R.drawable.ic_placeholder);
    }

    @Override
    public void initData() {
        refresh();
    }

    @Override
    public void initListener() {
        // Pull-to-refresh here loads earlier pages; it does not reload the room.
        swip.setOnRefreshListener(this::loadMore);
        ibtnRight.setOnClickListener(this::onClick);
        // Swaps the text button and the hold-to-talk bar: with the text button shown, the first
        // call hides it, and the second then finds it gone and shows the audio bar; pressed again,
        // the reverse happens.
        ivBtnAudioKeyboard.setOnClickListener(v -> {
            show(tvSendMsg, tvAudioText.getVisibility() == View.VISIBLE);
            show(tvAudioText, tvSendMsg.getVisibility() != View.VISIBLE);
        });
        // Returning true consumes ACTION_DOWN so that the up or cancel of the same press reaches
        // this listener; a lift sends the recording and a cancel drops it.
        tvAudioText.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                startRecord();
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                stopRecord(event.getAction() == MotionEvent.ACTION_UP);
            }
            return true;
        });
    }

    public void onClick(View view) {
        // Every other case reads mDetail or needs a loaded room, so taps before the first detail
        // do nothing.
        if (mDetail == null && view.getId() != R.id.ibtn_left) {
            return;
        }
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.ibtn_plus:
                show(mLlTools, mLlTools.getVisibility() != View.VISIBLE);
                break;
            case R.id.tv_send_msg:
                showInput("回复患者", "", false, this::sendText);
                break;
            case R.id.tv_send_img:
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
                break;
            case R.id.tv_chat_tp:
                mPickingPhrase = true;
                ChatTpActivity.launch(this, 1, "Chat");
                break;
            // Opens a second instance of this screen in HISTORY mode for the same patient.
            case R.id.tv_inquiry_history:
                launch(this, HISTORY, mPatientLinkFlow, null);
                break;
            case R.id.tv_inquiry_data:
                VisitDetailRespEntity.PatientInfoBean p = mDetail.getPatientInfo();
                new AlertDialog.Builder(this).setTitle("患者资料").setMessage("姓名：" + p.getPatientName() + "\n性别："
                        + p.getPatientSexName() + "\n年龄：" + p.getPatientAge() + "岁").setPositiveButton(R.string.str_confirm, null).show();
                break;
            case R.id.tv_make_recipe:
                // The password check answers in judgeHasOpPasswordSuccess, which opens the
                // prescription editor.
                mOpPwdPresenter.judgeHasOpPassword(mDocFlow, RecipeTpDetailActivity.MAKE, "");
                break;
            case R.id.tv_finish_treatment:
            case R.id.tv_platform_end:
                // Both buttons send the same request and differ only in isPlatClose being "Y" or
                // "N"; nothing is sent unless the dialog is confirmed.
                boolean plat = view.getId() == R.id.tv_platform_end;
                confirm(plat ? "确定申请平台结束本次问诊吗？" : "确定结束本次问诊吗？", () -> {
                    FinishTreatmentReqParam param = new FinishTreatmentReqParam();
                    param.setDoctorFlow(mDocFlow);
                    param.setQuestionFlow(mQuestionFlow);
                    param.setIsPlatClose(plat ? "Y" : "N");
                    mPresenter.finishTreatment(param);
                });
                break;
            case R.id.tv_total_num:
                // The number mode sets digit-only input and showInput blocks empty text, so
                // parseInt gets a string of digits.
                showInput("修改问诊次数", String.valueOf(mDetail.getTotalNum()), true, text -> {
                    ModQuestionNumReqParam param = new ModQuestionNumReqParam();
                    param.setDoctorFlow(mDocFlow);
                    param.setQuestionFlow(mQuestionFlow);
                    param.setQuestionNum(Integer.parseInt(text));
                    mPresenter.modQuestionNum(param);
                });
                break;
            case R.id.tv_summary:
                SummaryListActivity.launch(this, mQuestionFlow);
                break;
            case R.id.tv_more_function:
                WebViewActivity.launch(this, mDetail.getMoreFunctionUrl());
                break;
            case R.id.ibtn_right:
                RecipeQrActivity.launch(this, mDetail.getRegisterFlow());
                break;
            default:
                break;
        }
    }

    /**
     * viewType picks the action: 1 recalls the doctor's message after a confirm, 2 revokes the
     * prescription carried by that message at once, and any other value revokes one recipe read
     * from the clicked view's tag, which must hold an AdviceRecipe.
     */
    private void onMessageAction(View view, VisitDetailRespEntity.DetailListBean item, int viewType) {
        if (viewType == 1) {
            confirm("确定撤回这条消息吗？", () -> {
                RecallQuestionDetailReqParam param = new RecallQuestionDetailReqParam();
                param.setDoctorFlow(mDocFlow);
                param.setQuestionDetailFlow(item.getQuestionDetailFlow());
                mPresenter.recallMsg(param);
            });
        } else if (viewType == 2) {
            RevokeRecipeReqParam param = new RevokeRecipeReqParam();
            param.setDoctorFlow(mDocFlow);
            param.setQuestionFlow(mQuestionFlow);
            // the prescription is known by the message that carries it
            param.setAdviceFlow(item.getQuestionDetailFlow());
            mPresenter.revokeRecipe(param);
        } else {
            mPresenter.revokeOneRecipe(mDetail.getRegisterFlow(), ((AdviceRecipe) view.getTag()).getRecipeNum());
        }
    }

    private interface OnText {
        void onText(String text);
    }

    // the bottom input sheet; an empty text keeps it open
    private void showInput(String title, String text, boolean number, OnText onText) {
        View content = View.inflate(this, R.layout.view_dialog_common_bottom_input, null);
        EditTextCountView etcv = content.findViewById(R.id.etcv_msg);
        ((TextView) content.findViewById(R.id.tv_dialog_title)).setText(title);
        etcv.setEtText(text);
        if (number) {
            ((EditText) etcv.findViewById(R.id.et_count_input)).setInputType(InputType.TYPE_CLASS_NUMBER);
            etcv.setLength(4);
        }
        BottomDialog dialog = new BottomDialog(this, content);
        content.findViewById(R.id.ibtn_dialog_cancel).setOnClickListener(v -> dialog.dismiss());
        content.findViewById(R.id.btn_dialog_confirm).setOnClickListener(v -> {
            if (StringUtils.isEmpty(etcv.getText())) {
                toast(getString(R.string.str_input_notnull));
                return;
            }
            dialog.dismiss();
            onText.onText(etcv.getText());
        });
        dialog.show();
    }

    private void confirm(String msg, Runnable action) {
        new AlertDialog.Builder(this).setTitle(R.string.str_tip).setMessage(msg).setNegativeButton(R.string.str_cancel, null)
                .setPositiveButton(R.string.str_confirm, (d, w) -> action.run()).show();
    }

    private static void show(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Every answer carries the doctor and question flows; callers add the content for their type,
     * "Text" or "Photo".
     */
    private SubmitAnswerReqParam answer(String type) {
        SubmitAnswerReqParam param = new SubmitAnswerReqParam();
        param.setDoctorFlow(mDocFlow);
        param.setQuestionFlow(mQuestionFlow);
        param.setAnswerType(type);
        return param;
    }

    private void sendText(String text) {
        SubmitAnswerReqParam param = answer("Text");
        param.setContent(text);
        mPresenter.submitAnswer(param);
    }

    /**
     * Without the microphone permission the press only asks for it, and the doctor must press
     * again after granting; the setters run in the order MediaRecorder requires: source, format,
     * encoder, file, prepare, start.
     */
    private void startRecord() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
            return;
        }
        mRecorder = new MediaRecorder();
        try {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(mAudioFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
            mAudioStart = SystemClock.elapsedRealtime();
            tvAudioText.setText("松开 发送");
        } catch (Exception e) {
            // Any setup or start failure releases and nulls the recorder, so the later lift makes
            // stopRecord return at once.
            mRecorder.release();
            mRecorder = null;
            toast("无法录音");
        }
    }

    private void stopRecord(boolean send) {
        if (mRecorder == null) {
            return;
        }
        // elapsedRealtime counts milliseconds, so a press from 1000 to 4500 sends a duration of
        // 3500.
        long duration = SystemClock.elapsedRealtime() - mAudioStart;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // stop() right after start() has recorded nothing
            mAudioFile.delete();
        }
        mRecorder.release();
        mRecorder = null;
        tvAudioText.setText("按住 说话");
        // A deleted or empty file has length 0 and reports failure instead of uploading; a
        // cancelled press never uploads and leaves the file for the next recording to overwrite.
        if (send && mAudioFile.length() == 0) {
            toast("录音失败");
        } else if (send) {
            mPresenter.uploadAudio(mAudioFile, duration, mDocFlow, mDetail.getRegisterFlow(), mQuestionFlow);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that returns a content Uri goes on.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The picked content is copied into a fixed cache file, replaced on each pick, and that
        // copy is what gets uploaded.
        File file = new File(getCacheDir(), "answer.jpg");
        try (InputStream in = getContentResolver().openInputStream(data.getData()); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            // read returns -1 at the end of the stream, which ends the copy; the try block closes
            // both streams either way.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        } catch (Exception e) {
            toast("图片读取失败");
            return;
        }
        // The answer is sent in uploadImageSuccess once the server returns the picture's URL.
        mUploadPresenter.uploadImage(mDocFlow, file);
    }

    @Override
    public void uploadImageSuccess(String url) {
        SubmitAnswerReqParam param = answer("Photo");
        // The uploaded URL goes out as a photo list of one.
        param.setPhotoUrlList(Collections.singletonList(url));
        mPresenter.submitAnswer(param);
    }

    @Override
    public void getVisitDetailSuccess(VisitDetailRespEntity detail) {
        mDetail = detail;
        VisitDetailRespEntity.PatientInfoBean p = detail.getPatientInfo();
        // Keeps the server's patientLinkFlow, which the history button and HISTORY queries then
        // use.
        mPatientLinkFlow = p.getPatientLinkFlow();
        tvTitle.setText(p.getPatientName() + " " + p.getPatientSexName() + " " + p.getPatientAge() + "岁");
        tvTip.setText(detail.getRemind());
        mTvTotalNum.setText("问诊次数 " + detail.getTotalNum());
        mTvHistoryNum.setText("历史问诊 " + detail.getHistoryQuestionNum());
        // The three flags come in different forms: canSummary is compared to "Y", the
        // more-function flag to 1, and the QR flag is a boolean.
        show(tvSummary, "Y".equals(detail.getCanSummary()));
        show(mTvMoreFunction, detail.getIsShowMoreFunction() == 1);
        show(ibtnRight, detail.isShowQrCode());
        show(mLlTopOperation, mTag != HISTORY);
        // "Y" opens the send bar and both end buttons; any other value hides them and also folds
        // the tool panel.
        boolean open = "Y".equals(detail.getAllowAnswer());
        show(llSendMsg, open);
        show(mTvFinishTreatment, open);
        show(mTvPlatformEnd, open);
        if (!open) {
            show(mLlTools, false);
        }
    }

    @Override
    public void getVisitListSuccess(List<VisitDetailRespEntity.DetailListBean> list, int tag) {
        // RELOAD resets to page 1, replaces the list and scrolls to the newest message; anything
        // else counts one more page and puts it above the shown messages.
        if (tag == RELOAD) {
            mPageIndex = 1;
            mAdapter.setDataList(list);
            rv.scrollToBottom();
        } else {
            mPageIndex++;
            mAdapter.addFirst(list);
        }
    }

    @Override
    public void refresh() {
        // History mode queries by patientLinkFlow and the live room by questionFlow, always page 1
        // of PAGE_SIZE with RELOAD.
        mPresenter.getVisitDetail(mTag == HISTORY ? mPatientLinkFlow : mQuestionFlow, mDocFlow, 1, PAGE_SIZE, RELOAD);
    }

    @Override
    public void loadMore() {
        // Requests the page after the highest loaded while one remains: with pageCount 3 and pages
        // 1 to 2 loaded, page 3 is requested; at 3 of 3, or before any detail, the spinner simply
        // stops.
        if (mDetail != null && mPageIndex < mDetail.getPageCount()) {
            mPresenter.getVisitDetail(mTag == HISTORY ? mPatientLinkFlow : mQuestionFlow, mDocFlow, mPageIndex + 1, PAGE_SIZE, EARLIER);
        } else {
            loadMoreComplete();
        }
    }

    @Override
    public void loadMoreComplete() {
        swip.setRefreshing(false);
    }

    @Override
    public void finishTreatmentSuccess(boolean platClose) {
        toast(platClose ? "已由平台结束问诊" : "问诊已结束");
        // The reload shows the room's new state, such as a hidden send bar once answering is no
        // longer allowed.
        refresh();
    }

    @Override
    public void revokeOneRecipeSuccess() {
        // Shows the same toast as revokeRecipeSuccess and then reloads; revokeRecipeSuccess alone
        // does not reload.
        revokeRecipeSuccess();
        refresh();
    }

    @Override
    public void revokeRecipeSuccess() {
        toast("处方已撤销");
    }

    @Override
    public void modQuestionNumSuccess() {
        refresh();
    }

    @Override
    public void recallMsgSuccess() {
        refresh();
    }

    @Override
    public void judgeHasOpPasswordSuccess(int tag, boolean needOpPwd, boolean hasOpPwd, int pwdExempt, String qrResp) {
        // The editor is told a password is needed only when the server requires one and the doctor
        // has set one.
        RecipeTpDetailActivity.launch(this, tag, "", mPatientLinkFlow, mQuestionFlow, null, null, needOpPwd && hasOpPwd, pwdExempt);
    }

    /**
     * This screen uses only the password check; the remaining OpPwdContract callbacks do nothing.
     */
    @Override
    public void getDensityFreeSuccess(GetDensityFreeRespEntity entity) {
    }

    @Override
    public void closeDensityFreeSuccess() {
    }

    @Override
    public void getOpPasswordSmsSuccess(int sec) {
    }

    @Override
    public void saveOpPasswordSuccess() {
    }

    @Override
    public void verifyOpPasswordSuccess(boolean isOk, int tag) {
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        // Other codes are ignored; the flag is cleared before sending so one pick sends one
        // answer.
        if (event.getCode() == 65297 && mPickingPhrase) {
            mPickingPhrase = false;
            sendText(((ChatTpSelectEvent) event.getData()).getContent());
        } else if (event.getCode() == 1044499) {
            // a prescription of this room was made or changed
            refresh();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing on return means a phrase event arriving after this screen is back, or a return
        // without a pick, sends nothing.
        mPickingPhrase = false;
    }

    @Override
    protected void onDestroy() {
        // The two presenters made in initView are detached here, and a recorder still held, as
        // when the screen closes mid-press, is released.
        mOpPwdPresenter.detachView();
        mUploadPresenter.detachView();
        mAdapter.release();
        if (mRecorder != null) {
            mRecorder.release();
        }
        super.onDestroy();
    }
}
