package com.galnelor.doc.ui.my;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnelor.doc.R;
import com.galnelor.doc.base.BaseActivity;
import com.galnelor.doc.widget.StateLinearLayout;

/**
 * 服务设置.
 */
public class ServiceSettingActivity extends BaseActivity {

    ImageButton ibtnLeft;
    TextView tvTitle;
    ImageButton ibtnRight;
    TextView tvRight;
    SwitchCompat scQuestion;
    TextView tvQuestionPrice;
    SwitchCompat scCharity;
    TextView tvCharityPrice;
    TextView tvCharityPerson;
    TextView tvCharityMsglimit;
    TextView tvCharityDuration;
    TextView tvCharityFreeCount;
    SwitchCompat scVisit;
    TextView tvVisitPrice;
    SwitchCompat scCharityvisit;
    TextView tvCharityvisitPrice;
    TextView tvCharityvisitMsglimit;
    TextView tvVisitDuration;
    TextView tvFreevisitCount;
    TextView tvCharityvisitPerson;
    StateLinearLayout sll;
    RelativeLayout rlCharityFreeCount;
    ImageView ivVisitPrice;
    RelativeLayout rlVisitPrice;
    RelativeLayout rlCharityPrice;
    RelativeLayout rlCharityPerson;
    RelativeLayout rlCharityVisitPrice;
    RelativeLayout rlCharityVisitPerson;
    RelativeLayout rlFreeVisitMsgLimit;
    TextView tvFreeVisitMsgLimit;
    RelativeLayout rlFreeQuestionMsgLimit;
    TextView tvFreeQuestionMsgLimit;
    RelativeLayout rlOfflineTpMsgLimit;
    TextView tvOfflineTpMsgLimit;
    RelativeLayout rlOfflineTpCharityDuration;
    TextView tvOfflineTpCharityDuration;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_setting;
    }

    @Override
    public void initView() {
        tvTitle.setText("服务设置");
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
