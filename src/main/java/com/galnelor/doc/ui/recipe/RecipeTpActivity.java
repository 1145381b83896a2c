package com.galnelor.doc.ui.recipe;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galnelor.doc.R;
import com.galnelor.doc.base.BaseActivity;

/**
 * 处方模板: tag 0 manages the templates (from Mine), tags 1 and 2 pick one to import.
 */
public class RecipeTpActivity extends BaseActivity {

    private TextView mTvTitle;
    private RecyclerView mRv;
    private int mTag;
    private String mRecipeTpFlow;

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
        mTag = getIntent().getIntExtra("tag", 0);
        mRecipeTpFlow = getIntent().getStringExtra("recipeTpFlow");
        mTvTitle = findViewById(R.id.tv_title);
        mTvTitle.setText("处方模板");
        mRv = findViewById(R.id.rv);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.ibtn_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
