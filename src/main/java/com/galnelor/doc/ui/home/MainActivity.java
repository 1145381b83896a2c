package com.galnelor.doc.ui.home;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.galnelor.doc.R;
import com.galnelor.doc.adapter.TabAdapter;
import com.galnelor.doc.base.BaseActivity;
import com.galnelor.doc.base.BaseEvent;
import com.galnelor.doc.ui.fragment.VisitPatListFragment;
import com.galnelor.doc.ui.fragment.WorkFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: three pages (patients, work, mine) over a bottom tab bar; opens on the work page.
 */
public class MainActivity extends BaseActivity {

    private ViewPager mVp;
    private TabLayout mTab;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        mVp = findViewById(R.id.vp_main);
        mTab = findViewById(R.id.tab_main);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new VisitPatListFragment());
        fragments.add(new WorkFragment());
        fragments.add(new MineFragment());
        List<String> titles = new ArrayList<>();
        titles.add("患者");
        titles.add("工作台");
        titles.add("我的");
        // Keeps all three pages alive while switching.
        mVp.setOffscreenPageLimit(2);
        mVp.setAdapter(new TabAdapter(getSupportFragmentManager(), fragments, titles));
        mTab.setupWithViewPager(mVp);
        mVp.setCurrentItem(1);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * 1044500 carries the index of the page to show (the work list's empty state sends 0, the
     * offline recipe's QR dialog sends 1).
     */
    @Override
    protected void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
        if (event.getCode() == 1044500) {
            mVp.setCurrentItem((Integer) event.getData());
        }
    }
}
