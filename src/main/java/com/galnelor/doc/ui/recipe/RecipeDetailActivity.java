package com.galnelor.doc.ui.recipe;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.galnelor.doc.R;
import com.galnelor.doc.base.BaseActivity;

/**
 * 处方详情.
 */
public class RecipeDetailActivity extends BaseActivity {

    RelativeLayout rlWrap;
    Button btn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recipe_detail;
    }

    @Override
    public void initView() {
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_return:
                finish();
                break;
            default:
                break;
        }
    }
}
