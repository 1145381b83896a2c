// Stand-in for com.github.jdsjlzx.recyclerview.LuRecyclerView of the LRecyclerView library (small
// replacement with the members the app uses): when the list is scrolled to its last row it calls
// OnLoadMoreListener.onLoadMore() once, until refreshComplete or setNoMore ends the loading. The
// footer row of LuRecyclerViewAdapter shows the loading hint while loading and the no-more hint
// after setNoMore(true); otherwise it is hidden.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

public class LuRecyclerView extends RecyclerView {

    private OnLoadMoreListener mLoadMoreListener;
    private LuRecyclerViewAdapter mWrapAdapter;
    private boolean mLoading;
    private boolean mNoMore;
    private boolean mRefreshing;
    private String mLoadingHint = "正在加载中...";
    private String mNoMoreHint = "没有更多了";
    private String mNoNetWorkHint = "没有网络了";
    private int mHintColor = Color.GRAY;
    private int mBgColor = Color.TRANSPARENT;

    public LuRecyclerView(Context context) {
        super(context);
    }

    public LuRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LuRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Kept for the library's API; the stand-in's footer has no progress indicator. */
    public void setLoadingMoreProgressStyle(int style) {
    }

    /** Colour resource ids; the indicator colour is not used by the stand-in. */
    public void setFooterViewColor(int indicatorColorRes, int hintColorRes, int bgColorRes) {
        mHintColor = ContextCompat.getColor(getContext(), hintColorRes);
        mBgColor = ContextCompat.getColor(getContext(), bgColorRes);
        updateFooter();
    }

    public void setFooterViewHint(String loading, String noMore, String noNetWork) {
        mLoadingHint = loading;
        mNoMoreHint = noMore;
        mNoNetWorkHint = noNetWork;
        updateFooter();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        mWrapAdapter = adapter instanceof LuRecyclerViewAdapter ? (LuRecyclerViewAdapter) adapter : null;
        super.setAdapter(adapter);
        updateFooter();
    }

    /** Ends a refresh or a load-more. */
    public void refreshComplete(int pageSize) {
        mLoading = false;
        mRefreshing = false;
        updateFooter();
    }

    public void setNoMore(boolean noMore) {
        mLoading = false;
        mNoMore = noMore;
        updateFooter();
    }

    /** While refreshing, scrolling to the end does not load more. */
    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (mLoadMoreListener == null || mWrapAdapter == null || mLoading || mNoMore || mRefreshing
                || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager lm = (LinearLayoutManager) getLayoutManager();
        int innerCount = mWrapAdapter.getInnerAdapter().getItemCount();
        // The last row is on screen and the rows do not all fit (the list was scrolled to its end).
        if (innerCount > 0 && lm.findLastVisibleItemPosition() >= innerCount - 1
                && lm.getItemCount() > lm.getChildCount()) {
            mLoading = true;
            // Adapter changes are not allowed inside a scroll callback.
            post(this::updateFooter);
            mLoadMoreListener.onLoadMore();
        }
    }

    private void updateFooter() {
        if (mWrapAdapter == null) {
            return;
        }
        if (isComputingLayout()) {
            post(this::updateFooter);
            return;
        }
        String hint = null;
        if (mLoading) {
            hint = mLoadingHint;
        } else if (mNoMore && mWrapAdapter.getInnerAdapter().getItemCount() > 0) {
            hint = mNoMoreHint;
        }
        mWrapAdapter.setFooter(hint, mHintColor, mBgColor);
    }
}
