package com.galnelor.doc.ui.summary;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnelor.doc.R;
import com.galnelor.doc.base.BaseActivity;
import com.galnelor.doc.widget.EditTextCountView;

/**
 * 问诊小结: the consultation's summaries and a form to add one.
 */
public class SummaryListActivity extends BaseActivity {

    TextView tvTitle;
    TextView tvAdd;
    ImageView ivE;
    TextView tvDate;
    TextView tvBtnAdd;
    EditTextCountView etContent;
    RecyclerView rv;
    ConstraintLayout clHead;

    @Override
    public int getLayoutId() {
        return R.layout.activity_summary_list;
    }

    @Override
    public void initView() {
        tvTitle.setText("问诊小结");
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
