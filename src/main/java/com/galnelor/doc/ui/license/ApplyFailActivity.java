/*
 * Shows the server's reason for a refused licence application, passed in through launch, and
 * closes on any click handled by onViewClicked.
 */
package com.galnelor.doc.ui.license;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galnelor.doc.R;
import com.galnelor.doc.base.BaseActivity;

/**
 * 申请失败: the server's reason for refusing the licence application.
 */
public class ApplyFailActivity extends BaseActivity {
    private static final String KEY_REASON = "reason";

    TextView mTvTitle;

    public static void launch(Context context, String reason) {
        context.startActivity(new Intent(context, ApplyFailActivity.class).putExtra(KEY_REASON, reason));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_fail;
    }

    @Override
    public void initView() {
        mTvTitle.setText("申请结果");
        String reason = getIntent().getStringExtra(KEY_REASON);
        // An empty or missing reason leaves tv_reason with the text the layout gives it.
        if (!TextUtils.isEmpty(reason)) {
            ((TextView) findViewById(R.id.tv_reason)).setText(reason);
        }
    }

    public void onViewClicked(View view) {
        // ibtn_left and btn_close
        finish();
    }
}
