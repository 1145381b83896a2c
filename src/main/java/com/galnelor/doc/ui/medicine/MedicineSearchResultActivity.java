/*
 * Shows a paged list of medicines that match a search text, and lets the user open a collect or
 * add dialog for a row. The launch extras give the search text and a tag. initView builds the list
 * and picks the adapter's button type from the tag. initData builds one request object, and
 * onRefresh, onLoadMore and the search button all reuse it, changing only its page index or search
 * text. Requests are posted with a delay on the application handler under this activity as token.
 * Results come back through getMedListSuccess with the same request tag, and bus code 1044498
 * either marks the remembered row as collected or closes the page.
 */
package com.galnelor.doc.ui.medicine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.galnelor.doc.R;
import com.galnelor.doc.adapter.MedicineDataAdapter;
import com.galnelor.doc.base.BaseEvent;
import com.galnelor.doc.base.BaseMvpActivity;
import com.galnelor.doc.common.MyApplication;
import com.galnelor.doc.entity.event.MedChangeEvent;
import com.galnelor.doc.entity.request.MedListReqParam;
import com.galnelor.doc.entity.response.MedListRespEntity;
import com.galnelor.doc.entity.response.MedicineCommon;
import com.galnelor.doc.interfaces.OnItemClickListener;
import com.galnelor.doc.interfaces.contract.MedicineContract;
import com.galnelor.doc.manager.AccountManager;
import com.galnelor.doc.presenter.MedicinePresenter;
import com.galnelor.doc.ui.dialogfragment.MedSelectDialogFragment;
import com.galnelor.doc.util.StringUtils;
import com.galnelor.doc.widget.SpaceItemDecoration;
import com.galnelor.doc.widget.StateLinearLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.List;

/**
 * 搜索结果页
 */
public class MedicineSearchResultActivity extends BaseMvpActivity<MedicineContract.Presenter> implements MedicineContract.View, SwipeRefreshLayout.OnRefreshListener,
		OnLoadMoreListener, StateLinearLayout.onErrorRefreshListener, OnItemClickListener {
	public NBSTraceUnit _nbs_trace;
	/**
	 * The four view fields are filled by MedicineSearchResultActivity_ViewBinding and set back to
	 * null by its unbind.
	 */
	EditText etContent;
	LuRecyclerView lurv;
	SwipeRefreshLayout swipRefresh;
	StateLinearLayout sll;

	/**
	 * mCollectPosition is the adapter position of the row whose collect dialog was opened last.
	 * receiveEvent reads it when the change event arrives.
	 */
	private int mTag, mCollectPosition;
	/**
	 * Stays 0 until the first onRefresh sets it to 1. After that it is the last page asked for,
	 * and getMedListSuccess compares it with the total page count.
	 */
	private int mPageIndex = 0;
	//搜索内容
	private String mSearchContent;
	private String mDocFlow;
	/**
	 * One shared, mutable request, created in initData. The posted runnables read it, so initData
	 * must run before any refresh or load-more fires.
	 */
	private MedListReqParam mReqParam;
	private MedicineDataAdapter mDataAdapter;
	private LuRecyclerViewAdapter mLuRecyclerViewAdapter;

	/**
	 * The extras keys "content" and "tag" must match the ones read back in initView.
	 */
	public static void launch(Context context, int tag, String content) {
		Intent mIntent = new Intent(context, MedicineSearchResultActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("content", content);
		bundle.putInt("tag", tag);
		mIntent.putExtras(bundle);
		context.startActivity(mIntent);
	}

	@Override
	protected boolean isRegisterEventBus() {
		return true;
	}

	@Override
	public MedicineContract.Presenter initPresenter() {
		return new MedicinePresenter(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_medicine_search_result;
	}

	@Override
	protected void receiveEvent(BaseEvent event) {
		super.receiveEvent(event);
		// Only code 1044498 is handled, and its data must be a MedChangeEvent. With tag 2 the
		// remembered row is marked collected and redrawn, with tag 3 the page closes, and any
		// other tag does nothing.
		switch (event.getCode()) {
			case 1044498:
				MedChangeEvent medEvent = (MedChangeEvent) event.getData();
				if (medEvent.getmTag() == 2) {
					// Relies on mCollectPosition still being a valid index in the current data
					// list.
					mDataAdapter.getDataList().get(mCollectPosition).setIsFaved("Y");
					mDataAdapter.notifyItemChanged(mCollectPosition, "REFRESH");
					mDataAdapter.notifyDataSetChanged();
				} else if (medEvent.getmTag() == 3) {
					finish();
				}
				break;
		}
	}

	@Override
	public void initView() {
		Bundle extras = getIntent().getExtras();
		// MED_ADD shows the add button and MED_COLLECT the collect button. Any other tag keeps the
		// adapter's default type.
		mTag = extras.getInt("tag");
		// If no content extra is present, the text is "", so the request gets an empty search
		// string rather than null.
		mSearchContent = extras.getString("content", "");
		etContent.setText(mSearchContent);
		swipRefresh.setColorSchemeResources(R.color.colorPrimary);
		mDataAdapter = new MedicineDataAdapter(this);
		mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(mDataAdapter);
		lurv.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 4));
		lurv.setLayoutManager(new LinearLayoutManager(this));
		lurv.setHasFixedSize(true);
		lurv.setLoadingMoreProgressStyle(22);
		lurv.setFooterViewColor(R.color.colorAccent, R.color.color_light_font, R.color.color_bg);
		// The footer texts cover three states: loading, no more items, and no network.
		lurv.setFooterViewHint("正在加载中...", "没有更多了", "没有网络了");
		// These are two separate checks, so any tag other than MED_ADD or MED_COLLECT leaves the
		// adapter's button type unchanged.
		if (mTag == MedicineSearchActivity.MED_ADD) {
			mDataAdapter.setmBtnType(MedicineDataAdapter.BTN_ADD);
		}
		if (mTag == MedicineSearchActivity.MED_COLLECT) {
			mDataAdapter.setmBtnType(MedicineDataAdapter.BTN_COLLECT);
		}
		lurv.setAdapter(mLuRecyclerViewAdapter);
	}

	@Override
	public void initData() {
		mDocFlow = AccountManager.getInstance().getDocFlow(this);
		mReqParam = new MedListReqParam();
		mReqParam.setDoctorFlow(mDocFlow);
		mReqParam.setSearchContent(mSearchContent);
		// Every page request asks for 10 items.
		mReqParam.setPageSize(10);
		// Starts the first load of page 1 as soon as the request exists.
		onRefresh();
	}

	@Override
	public void initListener() {
		swipRefresh.setOnRefreshListener(this);
		lurv.setOnLoadMoreListener(this);
		sll.setonErrorRefreshListener(this);
		mDataAdapter.setOnMyItemClickListener(this);
		mDataAdapter.setOnItemCollectionClickListener(this);
		mDataAdapter.setOnItemAddClickListener(this);
	}

	@Override
	public void onRefresh() {
		// Every refresh goes back to page 1, so page 0 is never requested.
		mPageIndex = 1;
		lurv.setRefreshing(true);
		swipRefresh.setRefreshing(true);
		// Passing this as the token lets onDestroy remove the pending runnable. The runnable reads
		// mPageIndex when it runs 320 ms later, not when it is posted.
		MyApplication.getMyAppHandler().postAtTime(new Runnable() {
			@Override
			public void run() {
				mReqParam.setPageIndex(mPageIndex);
				// Tag 65281 comes back in getMedListSuccess, which then replaces the whole list.
				mPresenter.getMedList(mReqParam, 65281);
			}
		}, this, SystemClock.uptimeMillis() + 320L);
	}

	@Override
	public void onLoadMore() {
		// The page index advances now, and the request sent 280 ms later asks for that page even
		// if a refresh resets mPageIndex meanwhile.
		final int pageIndex = mPageIndex = mPageIndex + 1;
		MyApplication.getMyAppHandler().postAtTime(new Runnable() {
			@Override
			public void run() {
				mReqParam.setPageIndex(pageIndex);
				// Tag 65282 comes back in getMedListSuccess, which then appends to the list.
				mPresenter.getMedList(mReqParam, 65282);
			}
		}, this, SystemClock.uptimeMillis() + 280L);
	}

	@Override
	public void refresh() {
	}

	@Override
	public void refreshComplete() {
		// swipRefresh becomes null once the binding is cleared, so a callback that arrives late
		// does nothing.
		if (null != swipRefresh) {
			swipRefresh.setRefreshing(false);
		}
	}

	@Override
	public void getMedListSuccess(List<MedListRespEntity.MedItemList> list, int totalPageCount, int tag) {
		switch (tag) {
			case 65281:
				mDataAdapter.setDataList(list);
				break;
			case 65282:
				mDataAdapter.addAll(list);
				break;
		}
		// Tells the list how many items came back, which ends its loading state.
		lurv.refreshComplete(list.size());
		// For example, page 3 of 3 gives 3 >= 3, so the footer shows no more. A result with 0
		// total pages also stops paging after page 1.
		lurv.setNoMore(mPageIndex >= totalPageCount);
	}

	@Override
	public void addCommMedSuccess() {
	}

	/**
	 * The binding class wires this method to the back button and the search button.
	 */
	public void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		switch (view.getId()) {
			case R.id.ibtn_left:
				finish();
				break;
			case R.id.tv_btn_search:
				// Only the search text changes; the doctor id and page size set in initData stay.
				// The refresh then restarts from page 1.
				mSearchContent = StringUtils.getEditText(etContent);
				mReqParam.setSearchContent(mSearchContent);
				onRefresh();
				break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	@Override
	public void onItemClick(View itemView, int position, int tag) {
		// The position is used to index the adapter's data list directly, so it must be a data
		// position.
		MedListRespEntity.MedItemList itemEntity = mDataAdapter.getDataList().get(position);
		MedicineCommon entity = itemEntity.getMedItemModel();
		switch (tag) {
			case 1:
				// 已收藏的药品不再弹出收藏框
				if (TextUtils.equals(itemEntity.getIsFaved(), "Y")) {
					return;
				}
				// Remembered so that a later tag-2 MedChangeEvent can mark this row as collected.
				mCollectPosition = position;
				MedSelectDialogFragment.newInstance("Medicine", null, entity).show(getSupportFragmentManager(), MedSelectDialogFragment.class.getSimpleName());
				break;
			case 2:
				// The add dialog opens even for rows already collected, and it does not record the
				// position.
				MedSelectDialogFragment.newInstance("ADD", null, entity).show(getSupportFragmentManager(), MedSelectDialogFragment.class.getSimpleName());
				break;
		}
	}

	@Override
	public void onErrorRefresh() {
		// Retrying from the error page reloads from page 1.
		onRefresh();
	}

	@Override
	public void showEmptyPage() {
		sll.showEmpty();
	}

	@Override
	public void showLoadingPage() {
		sll.showLoading();
	}

	@Override
	public void showSucessPage() {
		sll.showSuccess();
	}

	@Override
	public void showErrorPage() {
		sll.showError();
	}

	@Override
	public void showNetWorkErrorPage() {
		sll.showNoNetwork();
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

	@Override
	protected void onDestroy() {
		// drops a refresh or load-more still waiting for its delay
		MyApplication.getMyAppHandler().removeCallbacksAndMessages(this);
		super.onDestroy();
	}

}
