/*
 * Lists one type of the doctor's saved phrases and hands the tapped one back by event rather than
 * by activity result. The type travels as an intent extra. Each time the adapter asks for data,
 * the type goes to the presenter together with the doctor's flow id. The results arrive in
 * getChatTpListSuccess as a single page.
 */
package com.galnelor.doc.ui.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galnelor.doc.R;
import com.galnelor.doc.adapter.RowAdapter;
import com.galnelor.doc.base.BaseEvent;
import com.galnelor.doc.base.BaseMvpActivity;
import com.galnelor.doc.entity.event.ChatTpSelectEvent;
import com.galnelor.doc.interfaces.contract.RecipeDictContract;
import com.galnelor.doc.manager.AccountManager;
import com.galnelor.doc.presenter.RecipeDictPresenter;
import com.galnelor.doc.util.EventBusUtils;

import java.util.List;

/**
 * 常用语: the doctor's phrases of one type ("Zs" chief complaints, "Chat" chat); a tap sends it (event
 * 65297) and closes.
 */
public class ChatTpActivity extends BaseMvpActivity<RecipeDictContract.Presenter> implements RecipeDictContract.View {

    /**
     * Handles both the row binding and the loading over the swipe layout and list.
     */
    private RowAdapter<String> mAdapter;

    /**
     * tag names the caller (2 the prescription screen); the phrase goes back by event.
     */
    public static void launch(Context context, int tag, String type) {
        Intent intent = new Intent(context, ChatTpActivity.class);
        // initView reads this extra again on every load.
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public RecipeDictContract.Presenter initPresenter() {
        return new RecipeDictPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_tp;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("常用语");
        findViewById(R.id.ibtn_left).setOnClickListener(v -> finish());
        mAdapter = new RowAdapter<>(android.R.layout.simple_list_item_1, (row, text, position) -> {
            ((TextView) row).setText(text);
            row.setOnClickListener(v -> {
                EventBusUtils.sendEvent(new BaseEvent<>(65297, new ChatTpSelectEvent(text)));
                finish();
            });
        });
        // Read once and captured by the loader lambda, so every reload asks for the same doctor.
        String docFlow = AccountManager.getInstance().getDocFlow(this);
        // The loader passes no page index, so each load makes the same request for this type.
        mAdapter.page(findViewById(R.id.swip), findViewById(R.id.lurv), (pageIndex, tag) -> mPresenter.getChatTpList(docFlow, getIntent().getStringExtra("type")));
        mAdapter.onRefresh();
    }

    @Override
    public void showErrorPage() {
        // Ends the adapter's loading state so the spinner does not keep running after a failure.
        mAdapter.stopLoading();
    }

    @Override
    public void getChatTpListSuccess(List<String> list) {
        // The third argument is true here; DiagSelectActivity passes whether a page came back
        // short in that place, so here the single list is always the last page.
        mAdapter.setPage(list, 65281, true);
        // The empty text follows this list alone, since it is the whole data set.
        findViewById(R.id.tv_empty).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
