/*
 * Shows a set of images full screen in a swipeable pager, starting at a chosen index and
 * displaying a position counter. The caller passes the URL list and the start index as intent
 * extras under EXTRA_IMAGE_URLS and EXTRA_IMAGE_INDEX. initData reads them, builds the
 * ImagePagerAdapter and jumps to the start page, and the page-change callbacks keep the counter in
 * step as the user swipes. The view fields are assigned by PhotoViewActivity_ViewBinding, and
 * initData and initListener dereference them. The lifecycle overrides wrap the base calls with
 * tracing calls and add no behaviour of their own.
 */
package com.galnelor.doc.ui.common;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.galnelor.doc.R;
import com.galnelor.doc.adapter.ImagePagerAdapter;
import com.galnelor.doc.base.BaseActivity;
import com.galnelor.doc.util.CollectionUtils;
import com.galnelor.doc.util.StatusBarUtils;
import com.galnelor.doc.widget.MyViewPager;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;

/**
 * 查看大图界面
 * 1.实现多图大图查看
 */
public class PhotoViewActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    public static final String EXTRA_IMAGE_URLS = "image_urls";

    private static final String STATE_POSITION = "state_position";

    /**
     * These fields are package-private rather than private because PhotoViewActivity_ViewBinding,
     * in the same package, assigns and clears them.
     */
    MyViewPager mMvp;
    ImageButton ibtnReturn;
    TextView tvIndicator;

    /**
     * Zero-based index of the page to open; the counter shows it plus one.
     */
    private int mPosition;
    private ArrayList<String> mUrls;
    private ImagePagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // Restores the last page index after recreation. savedInstanceState is null on a first
        // launch, so the field keeps its default of zero.
        if (savedInstanceState != null) {
            mPosition = savedInstanceState.getInt(STATE_POSITION);
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // Saves the pager's current page under STATE_POSITION, the key that onCreate reads back.
        outState.putInt(STATE_POSITION, mMvp.getCurrentItem());
    }

    @Override
    public void initView() {
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.black), 0);
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        // Defaults to the first page when no index was passed.
        mPosition = bundle.getInt(EXTRA_IMAGE_INDEX, 0);
        mUrls = bundle.getStringArrayList(EXTRA_IMAGE_URLS);
        // Hides the counter for a null or empty list and for a single image, so it appears only
        // with two or more URLs.
        if (CollectionUtils.isEmpty(mUrls) || mUrls.size() <= 1) {
            tvIndicator.setVisibility(View.GONE);
        } else {
            tvIndicator.setVisibility(View.VISIBLE);
        }
        mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), mUrls);
        mMvp.setAdapter(mAdapter);
        // Sets the counter directly after jumping instead of waiting for a page-change callback.
        // For example, index 2 with 5 URLs shows position 3 of 5.
        mMvp.setCurrentItem(mPosition);
        initPosition(mPosition + 1);
    }

    private void initPosition(int position) {
        // Formats the counter with the str_viewpager_indicator string, from the one-based position
        // and the adapter's page count.
        tvIndicator.setText(getString(R.string.str_viewpager_indicator, position, mAdapter.getCount()));
    }

    @Override
    public void initListener() {
        mMvp.addOnPageChangeListener(this);
    }

    /**
     * Updates the counter on every scroll step as well as on selection. Here position is the first
     * page currently shown, so during a swipe the counter follows that page.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        initPosition(position + 1);
    }

    @Override
    public void onPageSelected(int position) {
        NBSActionInstrumentation.onPageSelectedEnter(position,this);
        initPosition(position + 1);
        NBSActionInstrumentation.onPageSelectedExit();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Closes the viewer; the binding class attaches this to the return button.
     */
    public void onClick() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photoview;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }


    public NBSTraceUnit _nbs_trace;
}
