package com.galnelor.doc.ui.license;

import android.view.View;
import android.widget.TextView;

import com.galnelor.doc.R;
import com.galnelor.doc.base.BaseActivity;

/**
 * 申请失败.
 */
public class ApplyFailActivity extends BaseActivity {

    TextView mTvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_fail;
    }

    @Override
    public void initView() {
        mTvTitle.setText("申请结果");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            default:
                break;
        }
    }
}
