package com.galnelor.doc.ui.setting;

import android.widget.TextView;

import com.galnelor.doc.R;
import com.galnelor.doc.base.BaseActivity;
import com.galnelor.doc.widget.TextSizeSeekBar;

/**
 * 字体大小.
 */
public class TextSizeActivity extends BaseActivity {

    TextView tvTitle;
    TextView tvText;
    TextSizeSeekBar mTextSizeSeekBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_text_size;
    }

    @Override
    public void initView() {
        tvTitle.setText("字体大小");
    }

    public void onViewClicked() {
        finish();
    }
}
