package com.galnelor.doc.ui.followup;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.galnelor.doc.R;
import com.galnelor.doc.base.BaseActivity;
import com.galnelor.doc.widget.StateLinearLayout;

/**
 * 审核随访: the registers waiting for follow-up.
 */
public class FollowUpRegisterListActivity extends BaseActivity {

    TextView mTvTitle;
    LuRecyclerView mLurv;
    SwipeRefreshLayout mSwip;
    StateLinearLayout mSll;
    EditText mEtPatientName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_follow_up_register_list;
    }

    @Override
    public void initView() {
        mTvTitle.setText("审核随访");
    }

    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            default:
                break;
        }
    }
}
