package com.galnelor.doc.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView that follows new items: when items are added while it shows the end of the list,
 * it scrolls to the last item (as a chat does).
 */
public class AutoScrollRecyclerView extends RecyclerView {
    private Adapter mObservedAdapter;

    private final AdapterDataObserver mObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            followIfAtBottom();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            followIfAtBottom();
        }
    };

    public AutoScrollRecyclerView(Context context) {
        super(context);
    }

    public AutoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mObservedAdapter != null) {
            mObservedAdapter.unregisterAdapterDataObserver(mObserver);
        }
        super.setAdapter(adapter);
        mObservedAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
        }
    }

    private void followIfAtBottom() {
        // measured on the layout before the change
        if (!canScrollVertically(1)) {
            post(this::scrollToBottom);
        }
    }

    public void scrollToBottom() {
        Adapter adapter = getAdapter();
        if (adapter != null && adapter.getItemCount() > 0) {
            scrollToPosition(adapter.getItemCount() - 1);
        }
    }
}
