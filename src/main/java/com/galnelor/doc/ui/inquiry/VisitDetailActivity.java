package com.galnelor.doc.ui.inquiry;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnelor.doc.R;
import com.galnelor.doc.base.BaseActivity;
import com.galnelor.doc.widget.AutoScrollRecyclerView;

/**
 * 问诊室: the consultation room of one register (also QuestionDetailActivity).
 */
public class VisitDetailActivity extends BaseActivity {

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

    public static void launch(Context context, int tag, String patientLinkFlow, String questionFlow) {
        Intent intent = new Intent(context, VisitDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("tag", tag);
        bundle.putString("patientLinkFlow", patientLinkFlow);
        bundle.putString("questionFlow", questionFlow);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_visit_detail;
    }

    @Override
    public void initView() {
        // The work list opens QuestionDetailActivity with "questionFlow" only; both launchers pass tag 1.
        Intent intent = getIntent();
        mTag = intent.getIntExtra("tag", 1);
        mPatientLinkFlow = intent.getStringExtra("patientLinkFlow");
        mQuestionFlow = intent.getStringExtra("questionFlow");
        tvTitle.setText("问诊详情");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            default:
                break;
        }
    }
}
