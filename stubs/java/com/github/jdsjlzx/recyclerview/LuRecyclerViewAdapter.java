// Stand-in for com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter of the LRecyclerView library
// (small replacement): wraps the app's adapter and adds one footer row with the hint text that
// LuRecyclerView chooses. The footer row exists only while a hint is shown.
package com.github.jdsjlzx.recyclerview;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class LuRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static final int TYPE_FOOTER = 10002;

    private final RecyclerView.Adapter mInnerAdapter;
    /** Footer text; null while the footer row is hidden. */
    private String mFooterHint;
    private int mHintColor = Color.GRAY;
    private int mBgColor = Color.TRANSPARENT;

    // Unlike the library's LuRecyclerViewAdapter, which also takes header and footer views added
    // by the app, this stub wraps only the inner adapter and adds one hint footer row.
    public LuRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
        // The inner rows keep their positions (the footer is last), so changes pass through as they are.
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                for (int i = 0; i < itemCount; i++) {
                    notifyItemMoved(fromPosition + i, toPosition + i);
                }
            }
        });
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return mInnerAdapter;
    }

    /**
     * Shows the footer row with hint, or removes it when hint is null.
     */
    void setFooter(String hint, int hintColor, int bgColor) {
        boolean wasShown = mFooterHint != null;
        mFooterHint = hint;
        mHintColor = hintColor;
        mBgColor = bgColor;
        int footerPosition = mInnerAdapter.getItemCount();
        if (wasShown && hint == null) {
            notifyItemRemoved(footerPosition);
        } else if (!wasShown && hint != null) {
            notifyItemInserted(footerPosition);
        } else if (hint != null) {
            notifyItemChanged(footerPosition);
        }
    }

    private boolean isFooter(int position) {
        return mFooterHint != null && position == mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return mInnerAdapter.getItemCount() + (mFooterHint != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? TYPE_FOOTER : mInnerAdapter.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return isFooter(position) ? RecyclerView.NO_ID : mInnerAdapter.getItemId(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            TextView tv = new TextView(parent.getContext());
            tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            tv.setPadding(pad, pad, pad, pad);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(14);
            return new FooterHolder(tv);
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterHolder) {
            ((FooterHolder) holder).bind(mFooterHint, mHintColor, mBgColor);
        } else {
            mInnerAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (holder instanceof FooterHolder) {
            ((FooterHolder) holder).bind(mFooterHint, mHintColor, mBgColor);
        } else {
            mInnerAdapter.onBindViewHolder(holder, position, payloads);
        }
    }

    static class FooterHolder extends RecyclerView.ViewHolder {

        FooterHolder(TextView itemView) {
            super(itemView);
        }

        void bind(String hint, int hintColor, int bgColor) {
            TextView tv = (TextView) itemView;
            tv.setText(hint);
            tv.setTextColor(hintColor);
            tv.setBackgroundColor(bgColor);
        }
    }
}
