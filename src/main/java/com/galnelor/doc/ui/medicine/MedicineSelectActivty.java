/*
 * Medicine picker for one patient, built as two tabs that each hold a MedicineSelectFragment given
 * the patient link flow from the launch extras. The first tab is titled as the doctor's common
 * medicines and uses key "Commom"; the second is titled as the patient's history and uses
 * "Patient". The search box cannot be typed in; tapping it opens MedicineSearchActivity in add
 * mode. Bus code 65288, or code 1044498 with a MedChangeEvent tag of 3, closes the screen.
 */
package com.galnelor.doc.ui.medicine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.galnelor.doc.R;
import com.galnelor.doc.adapter.TabAdapter;
import com.galnelor.doc.base.BaseActivity;
import com.galnelor.doc.base.BaseEvent;
import com.galnelor.doc.entity.event.MedChangeEvent;
import com.galnelor.doc.ui.fragment.MedicineSelectFragment;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

public class MedicineSelectActivty extends BaseActivity {

	public NBSTraceUnit _nbs_trace;
	TabLayout viewTab;
	ViewPager vp;
	ImageButton ibtnLeft;
	EditText etContent;
	TextView tvTitle;
	TextView tvBtnSearch;
	private TabAdapter mTabAdapter;
	private List<String> mTitleLists;
	private List<Fragment> mFragmentLists;
	/**
	 * Read from the launch extras in initView and passed to both fragments.
	 */
	private String mPatientLinkFlow;

	/**
	 * The "patientLinkFlow" key must match the one read in initView.
	 */
	public static void launch(Context context, String patientLinkFlow) {
		Intent intent = new Intent(context, MedicineSelectActivty.class);
		Bundle bundle = new Bundle();
		bundle.putString("patientLinkFlow", patientLinkFlow);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	@Override
	protected boolean isRegisterEventBus() {
		return true;
	}

	@Override
	protected void receiveEvent(BaseEvent event) {
		super.receiveEvent(event);
		int code = event.getCode();
		switch (code) {
			// Code 65288 closes the screen without looking at the event data.
			case 65288:
				finish();
				break;
			case 1044498:
				MedChangeEvent medEvent = (MedChangeEvent) event.getData();
				// Only tag 3 closes the screen, so a tag-2 collect event leaves it open.
				if (medEvent.getmTag() == 3) {
					finish();
				}
				break;
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_comm_viewpager;
	}

	@Override
	public void initView() {
		Bundle extras = getIntent().getExtras();
		mPatientLinkFlow = extras.getString("patientLinkFlow");
		// 输入框只作为进入搜索页的入口
		etContent.setFocusable(false);
		etContent.setHint("没有收藏药品？去搜索");
		// INVISIBLE rather than GONE keeps the button's space, so the header layout does not
		// shift.
		tvBtnSearch.setVisibility(View.INVISIBLE);
		mTitleLists = new ArrayList<>();
		mFragmentLists = new ArrayList<>();
		mTitleLists.add("我的常用药品");
		mTitleLists.add("患者历史用药");
		// The fragment list and the title list are paired by index inside TabAdapter, so both must
		// be added in the same order.
		mFragmentLists.add(MedicineSelectFragment.newInstance("Commom", mPatientLinkFlow));
		mFragmentLists.add(MedicineSelectFragment.newInstance("Patient", mPatientLinkFlow));
		viewTab.setTabMode(TabLayout.MODE_FIXED);
		// setupWithViewPager below clears these tabs and rebuilds them from the adapter.
		viewTab.addTab(viewTab.newTab().setText(mTitleLists.get(0)));
		viewTab.addTab(viewTab.newTab().setText(mTitleLists.get(1)));
		mTabAdapter = new TabAdapter(getSupportFragmentManager(), mFragmentLists, mTitleLists);
		// With two pages, a limit of 1 keeps both fragments alive when the user switches tabs.
		vp.setOffscreenPageLimit(1);
		vp.setAdapter(mTabAdapter);
		viewTab.setupWithViewPager(vp);
	}

	public void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		switch (view.getId()) {
			case R.id.ibtn_left:
				finish();
				break;
			case R.id.et_content:
				// Opens the search in add mode, which the result page maps to the add button.
				MedicineSearchActivity.launch(this, MedicineSearchActivity.MED_ADD);
				break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	@Override
	protected void onCreate(Bundle bundle) {
		// Each lifecycle override below calls super between the tracing calls: the begin call
		// comes before it and the end call after it.
		NBSTraceEngine.startTracing(getClass().getName());
		super.onCreate(bundle);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	protected void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
		super.onStop();
	}

}
