package com.galnelor.doc.ui.recipe;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.galnelor.doc.R;
import com.galnelor.doc.base.BaseActivity;
import com.galnelor.doc.entity.response.ZD;
import com.galnelor.doc.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择诊断.
 */
public class DiagSelectActivity extends BaseActivity {

    TextView tvTitle;
    TextView tvTypeId;
    TextView tvTypeIdLable;
    TextView tvIdLable;
    TextView tvTypeNameLable;
    LuRecyclerView lurv;
    SwipeRefreshLayout swip;
    TextView tvSelectCount;
    TextView tvBtnDetail;
    TextView tvBtnSearch;
    TextView tvBtnCommit;
    ClearEditText et;
    TextView tvEmpty;

    /**
     * The diagnoses already picked travel as an ArrayList under "zds".
     */
    public static void launch(Context context, List<ZD> selected) {
        Intent intent = new Intent(context, DiagSelectActivity.class);
        ArrayList<ZD> zds = new ArrayList<>();
        if (selected != null) {
            zds.addAll(selected);
        }
        intent.putExtra("zds", zds);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_diag_select;
    }

    @Override
    public void initView() {
        tvTitle.setText("选择诊断");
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
