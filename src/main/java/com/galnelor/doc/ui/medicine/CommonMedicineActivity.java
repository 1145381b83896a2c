package com.galnelor.doc.ui.medicine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.galnelor.doc.R;
import com.galnelor.doc.base.BaseActivity;
import com.galnelor.doc.widget.StateLinearLayout;

/**
 * 常用药品.
 */
public class CommonMedicineActivity extends BaseActivity {

    TextView tvTitle;
    ImageButton ibtnRight;
    LuRecyclerView lurv;
    SwipeRefreshLayout swipRefresh;
    StateLinearLayout sll;
    LinearLayout llEmpty;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_medicine;
    }

    @Override
    public void initView() {
        tvTitle.setText("常用药品");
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
