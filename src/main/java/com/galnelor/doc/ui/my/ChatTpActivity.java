package com.galnelor.doc.ui.my;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galnelor.doc.R;
import com.galnelor.doc.base.BaseActivity;

/**
 * 常用语: the doctor's phrases of one type ("Zs" for chief complaints).
 */
public class ChatTpActivity extends BaseActivity {

    private TextView mTvTitle;
    private RecyclerView mRv;
    private int mTag;
    private String mType;

    public static void launch(Context context, int tag, String type) {
        Intent intent = new Intent(context, ChatTpActivity.class);
        intent.putExtra("tag", tag);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_tp;
    }

    @Override
    public void initView() {
        mTag = getIntent().getIntExtra("tag", 0);
        mType = getIntent().getStringExtra("type");
        mTvTitle = findViewById(R.id.tv_title);
        mTvTitle.setText("常用语");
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
