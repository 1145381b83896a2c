/*
 * A generic single-layout list that hands each row to a Binder. page() wires pull-to-refresh and
 * LuRecyclerView load-more to this adapter, wrapped in a LuRecyclerViewAdapter, and must run
 * before any refresh, load or setPage, because those use mSwip, mLurv and mLoader. onRefresh and
 * onLoadMore ask the Loader for a page with a tag. The caller answers with setPage, or with
 * stopLoading on failure; setPage uses the tag to choose between replacing and appending the rows,
 * and advances mPage.
 */
package com.galnelor.doc.adapter;

import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of one layout filled by a Binder; page(): pull-to-refresh loads page 1 (tag 65281), the list's
 * end the next page (65282); the answer comes back through setPage.
 */
public class RowAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    public interface Binder<T> {
        void bind(View row, T item, int position);
    }

    public interface Loader {
        void load(int pageIndex, int tag);
    }

    /**
     * The list is public and may be changed directly; the caller must then notify the adapter.
     */
    public final List<T> data = new ArrayList<>();
    private final int mLayout;
    private final Binder<T> mBinder;
    private SwipeRefreshLayout mSwip;
    private LuRecyclerView mLurv;
    private Loader mLoader;
    /**
     * The last page received: 1 at start, reset by a refresh answer and incremented by each
     * load-more answer.
     */
    private int mPage = 1;

    public RowAdapter(int layout, Binder<T> binder) {
        mLayout = layout;
        mBinder = binder;
    }

    public void page(SwipeRefreshLayout swip, LuRecyclerView lurv, Loader loader) {
        mSwip = swip;
        mLurv = lurv;
        mLoader = loader;
        lurv.setLayoutManager(new LinearLayoutManager(lurv.getContext()));
        lurv.setAdapter(new LuRecyclerViewAdapter(this));
        swip.setOnRefreshListener(this);
        lurv.setOnLoadMoreListener(this);
    }

    @Override
    public void onRefresh() {
        mSwip.setRefreshing(true);
        mLurv.setRefreshing(true);
        mLoader.load(1, 65281);
    }

    @Override
    public void onLoadMore() {
        // mPage is not advanced here, only when setPage receives the answer, so a failed load-more
        // asks for the same page again.
        mLoader.load(mPage + 1, 65282);
    }

    /**
     * True when the page answering tag is the last one.
     */
    public boolean isLastPage(int tag, int pageCount) {
        // A refresh answer counts as page 1, and a load-more answer as mPage + 1. With mPage 2 and
        // pageCount 3, a load-more answer is page 3, and 3 >= 3 is true.
        return (tag == 65281 ? 1 : mPage + 1) >= pageCount;
    }

    public void setPage(List<T> list, int tag, boolean noMore) {
        if (tag == 65281) {
            data.clear();
            mPage = 1;
        } else {
            // Any tag other than 65281 is treated as a load-more answer.
            mPage++;
        }
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
        stopLoading();
        // When noMore is true, the list stops asking for more pages.
        mLurv.setNoMore(noMore);
    }

    /**
     * Ends a refresh or load-more, also a failed one.
     */
    public void stopLoading() {
        mSwip.setRefreshing(false);
        // The current item count is passed on so the list can finish its refresh or load-more
        // state.
        mLurv.refreshComplete(data.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        mBinder.bind(holder.itemView, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
