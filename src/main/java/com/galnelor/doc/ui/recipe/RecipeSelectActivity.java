/*
 * Hosts two RecipeListFragment tabs for importing. The first lists templates in tag 2 mode and
 * leaves out the recipeTpFlow template. The second lists earlier recipes for patientLinkFlow. The
 * search button sends the typed key to both tabs, so the filter stays the same when the tab
 * changes. Choosing a row is handled inside the fragment.
 */
package com.galnelor.doc.ui.recipe;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.TextView;

import com.galnelor.doc.R;
import com.galnelor.doc.adapter.TabAdapter;
import com.galnelor.doc.base.BaseActivity;
import com.galnelor.doc.util.StringUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 选择处方: templates and this patient's earlier recipes; a tap imports one (event 65296).
 */
public class RecipeSelectActivity extends BaseActivity {

    EditText etContent;
    TextView tvTitle;
    TextView tvBtnSearch;
    Toolbar toolbar;
    TabLayout viewTab;
    ViewPager vp;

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
        tvTitle.setText("导入处方");
        // The search listener captures this list, so it calls search on exactly these two
        // instances.
        List<Fragment> pages = Arrays.asList(
                RecipeListFragment.newInstance(2, null, getIntent().getStringExtra("recipeTpFlow")),
                RecipeListFragment.newInstance(RecipeListFragment.PATIENT, getIntent().getStringExtra("patientLinkFlow"), null));
        vp.setAdapter(new TabAdapter(getSupportFragmentManager(), pages, Arrays.asList("处方模板", "历史处方")));
        viewTab.setupWithViewPager(vp);
        tvBtnSearch.setOnClickListener(v -> {
            // The keyboard is hidden first so both lists are visible while they reload.
            hideKeyboard(etContent);
            for (Fragment page : pages) {
                ((RecipeListFragment) page).search(StringUtils.getEditText(etContent));
            }
        });
    }

    public void onClick() {
        finish();
    }
}
