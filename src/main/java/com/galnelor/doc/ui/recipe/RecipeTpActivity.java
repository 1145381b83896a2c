/*
 * A title bar plus one RecipeListFragment in fl_list, set up from the tag and recipeTpFlow extras.
 * The title and the right-hand "新建" action depend on the tag, and "新建" appears only in tag 0. It
 * opens RecipeTpDetailActivity in ADD mode with no template.
 */
package com.galnelor.doc.ui.recipe;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galnelor.doc.R;
import com.galnelor.doc.base.BaseActivity;

/**
 * 处方模板: tag 0 manages the templates (from Mine), tags 1 and 2 pick one to import.
 */
public class RecipeTpActivity extends BaseActivity {

    public static void launch(Context context, int tag, String recipeTpFlow) {
        Intent intent = new Intent(context, RecipeTpActivity.class);
        intent.putExtra("tag", tag);
        intent.putExtra("recipeTpFlow", recipeTpFlow);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recipe_tp;
    }

    @Override
    public void initView() {
        // A missing extra defaults to 0, which is manage mode.
        int tag = getIntent().getIntExtra("tag", 0);
        ((TextView) findViewById(R.id.tv_title)).setText(tag == 0 ? "处方模板" : "导入模板");
        findViewById(R.id.ibtn_left).setOnClickListener(v -> finish());
        if (tag == 0) {
            TextView tvRight = findViewById(R.id.tv_right);
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("新建");
            tvRight.setOnClickListener(v -> RecipeTpDetailActivity.launch(this, RecipeTpDetailActivity.ADD, "", "", "", null, null, false, 0));
        }
        // replace swaps out any fragment fl_list already holds, such as one restored after
        // recreation, rather than stacking a second list.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_list, RecipeListFragment.newInstance(tag, null, getIntent().getStringExtra("recipeTpFlow")))
                .commit();
    }
}
