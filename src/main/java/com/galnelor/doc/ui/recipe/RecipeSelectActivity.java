package com.galnelor.doc.ui.recipe;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.TextView;

import com.galnelor.doc.R;
import com.galnelor.doc.base.BaseActivity;

/**
 * 选择处方: templates and this patient's earlier recipes.
 */
public class RecipeSelectActivity extends BaseActivity {

    EditText etContent;
    TextView tvTitle;
    TextView tvBtnSearch;
    Toolbar toolbar;
    TabLayout viewTab;
    ViewPager vp;

    private String mPatientLinkFlow;
    private String mRecipeTpFlow;

    public static void launch(Context context, String patientLinkFlow, String recipeTpFlow) {
        Intent intent = new Intent(context, RecipeSelectActivity.class);
        intent.putExtra("patientLinkFlow", patientLinkFlow);
        intent.putExtra("recipeTpFlow", recipeTpFlow);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recipe_select;
    }

    @Override
    public void initView() {
        mPatientLinkFlow = getIntent().getStringExtra("patientLinkFlow");
        mRecipeTpFlow = getIntent().getStringExtra("recipeTpFlow");
        tvTitle.setText("选择处方");
    }

    public void onClick() {
        finish();
    }
}
