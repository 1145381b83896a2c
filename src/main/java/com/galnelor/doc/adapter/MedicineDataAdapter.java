/*
 * Lists medicine search results from a list the adapter owns, which is replaced by setDataList or
 * extended by addAll. A full bind fills the text and the row click, then calls bindButton, which
 * draws the single button for the current mBtnType. A bind that carries payloads reruns only
 * bindButton, so a row can switch to its collected state without its text being rewritten. The row
 * and button listeners report the position captured when the row was bound.
 */
package com.galnelor.doc.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnelor.doc.R;
import com.galnelor.doc.entity.response.MedListRespEntity;
import com.galnelor.doc.entity.response.MedicineCommon;
import com.galnelor.doc.interfaces.OnItemClickListener;
import com.galnelor.doc.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Medicine search results: name, spec and maker. The button follows MedicineSearchResultActivity's
 * mapping: button type 1 (search opened to add to a recipe) shows "添加" and reports
 * viewType 2 to the add listener; type 2 (search opened to collect) shows "收藏" and reports
 * viewType 1 to the collection listener, or a disabled "已收藏" when the row is faved. Other types
 * show no button. A tap on the row reports viewType 0.
 */
public class MedicineDataAdapter extends RecyclerView.Adapter<MedicineDataAdapter.ViewHolder> {

    /**
     * Compared with mBtnType in bindButton; any value other than these two hides the button.
     */
    public static final int BTN_ADD = 1;
    public static final int BTN_COLLECT = 2;

    private final Context mContext;
    private final LayoutInflater mInflater;
    /**
     * The list is final and refilled in place, so getDataList always returns this same live list.
     */
    private final List<MedListRespEntity.MedItemList> mDataList = new ArrayList<>();
    private int mBtnType;
    private OnItemClickListener mOnItemClickListener;
    private OnItemClickListener mOnCollectionClickListener;
    private OnItemClickListener mOnAddClickListener;

    public MedicineDataAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Every row is redrawn because the button is drawn per bind.
     */
    public void setmBtnType(int btnType) {
        mBtnType = btnType;
        notifyDataSetChanged();
    }

    public void setOnMyItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemCollectionClickListener(OnItemClickListener listener) {
        mOnCollectionClickListener = listener;
    }

    public void setOnItemAddClickListener(OnItemClickListener listener) {
        mOnAddClickListener = listener;
    }

    public void setDataList(List<MedListRespEntity.MedItemList> list) {
        // A null list empties the adapter. The copy is taken before clearing, so the adapter's own
        // list can be passed back in.
        List<MedListRespEntity.MedItemList> copy = list == null ? new ArrayList<MedListRespEntity.MedItemList>() : new ArrayList<>(list);
        mDataList.clear();
        mDataList.addAll(copy);
        notifyDataSetChanged();
    }

    public void addAll(List<MedListRespEntity.MedItemList> list) {
        // A null or empty list is ignored; only the appended range is announced.
        if (list == null || list.isEmpty()) {
            return;
        }
        int start = mDataList.size();
        mDataList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public List<MedListRespEntity.MedItemList> getDataList() {
        return mDataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_medicine, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // A payload (e.g. "REFRESH" after collecting) only changes the button.
            bindButton(holder, position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        MedicineCommon med = mDataList.get(position).getMedItemModel();
        // A row without a model binds from an empty MedicineCommon instead of failing on null.
        if (med == null) {
            med = new MedicineCommon();
        }
        holder.tvName.setText(StringUtils.strSafe(med.getMedName()));
        holder.tvSpec.setText(StringUtils.strSafe(med.getMedSpec()));
        holder.tvManufacturer.setText(StringUtils.strSafe(med.getManufacturer()));
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, position, 0);
            }
        });
        bindButton(holder, position);
    }

    private void bindButton(ViewHolder holder, final int position) {
        // The old listener is cleared first. A recycled holder may come from a clickable row, and
        // the faved and hidden cases set no new listener, so the old one must not survive.
        holder.tvBtn.setOnClickListener(null);
        if (mBtnType == BTN_ADD) {
            holder.tvBtn.setVisibility(View.VISIBLE);
            holder.tvBtn.setEnabled(true);
            holder.tvBtn.setText(mContext.getString(R.string.ad_add));
            holder.tvBtn.setOnClickListener(v -> {
                if (mOnAddClickListener != null) {
                    mOnAddClickListener.onItemClick(v, position, 2);
                }
            });
        } else if (mBtnType == BTN_COLLECT) {
            // Only the exact value "Y" counts as faved; null, "N" or any other value shows the
            // collect button.
            boolean faved = TextUtils.equals("Y", mDataList.get(position).getIsFaved());
            holder.tvBtn.setVisibility(View.VISIBLE);
            // A faved row shows a disabled button with no listener, so it cannot be collected
            // twice.
            holder.tvBtn.setEnabled(!faved);
            holder.tvBtn.setText(mContext.getString(faved ? R.string.ad_collected : R.string.ad_collect));
            if (!faved) {
                holder.tvBtn.setOnClickListener(v -> {
                    if (mOnCollectionClickListener != null) {
                        mOnCollectionClickListener.onItemClick(v, position, 1);
                    }
                });
            }
        } else {
            // The listener was already cleared above, so a hidden button stays inert.
            holder.tvBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvSpec;
        TextView tvManufacturer;
        TextView tvBtn;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_item_med_name);
            tvSpec = itemView.findViewById(R.id.tv_item_med_spec);
            tvManufacturer = itemView.findViewById(R.id.tv_item_manufacturer);
            tvBtn = itemView.findViewById(R.id.tv_item_btn);
        }
    }
}
