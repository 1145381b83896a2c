package com.galnelor.doc.ui.setting;

import android.util.TypedValue;
import android.widget.TextView;

import com.galnelor.doc.R;
import com.galnelor.doc.base.BaseActivity;
import com.galnelor.doc.manager.AccountManager;
import com.galnelor.doc.widget.TextSizeSeekBar;

/**
 * 字体大小: the seek bar picks one of AccountManager's text sizes, stored at once; tvText previews it.
 */
public class TextSizeActivity extends BaseActivity {

    TextView tvTitle;
    TextView tvText;
    TextSizeSeekBar mTextSizeSeekBar;
    private float mBaseSize;

    @Override
    public int getLayoutId() {
        return R.layout.activity_text_size;
    }

    @Override
    public void initView() {
        tvTitle.setText("字体大小");
        mBaseSize = tvText.getTextSize();
        mTextSizeSeekBar.setSizeIndex(AccountManager.getInstance().getTextScale());
        preview();
    }

    @Override
    public void initListener() {
        mTextSizeSeekBar.setOnSizeChangeListener(index -> {
            AccountManager.getInstance().setTextScale(index);
            preview();
        });
    }

    /**
     * Scales the preview from its layout size the way setTextSize scales the other screens.
     */
    private void preview() {
        tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mBaseSize);
        setTextSize(tvText);
    }

    public void onViewClicked() {
        finish();
    }
}
