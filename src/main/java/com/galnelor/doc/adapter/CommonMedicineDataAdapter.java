/*
 * Shows medicine rows from a list the adapter owns. Callers replace the list with setDataList,
 * extend it with addAll or shrink it with remove, and each call sends the matching RecyclerView
 * notification, so only affected rows are redrawn where possible. onBindViewHolder fills the name
 * and spec, builds the dose line through doseLine, and shows the two buttons only while mBtnType
 * equals BTN_MODIFY_DELETE. The row and both buttons route their clicks through report, which
 * reads the holder's position at tap time and calls the matching listener with viewType 0, 1 or 2.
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
import com.galnelor.doc.entity.response.AdviceCommom;
import com.galnelor.doc.entity.response.MedItemList;
import com.galnelor.doc.interfaces.OnItemClickListener;
import com.galnelor.doc.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Medicine lines (a recipe's, a template's or the doctor's common medicines): name, spec and the
 * dose line. Button type 3 shows "修改" (viewType 1, modify listener) and "删除" (viewType 2, delete
 * listener). A tap on the row reports viewType 0. The adapter keeps its own copy of the list, so a
 * caller's list and getDataList() are different objects.
 */
public class CommonMedicineDataAdapter extends RecyclerView.Adapter<CommonMedicineDataAdapter.ViewHolder> {

    /**
     * This is the only button type onBindViewHolder checks; any other value, including the default
     * 0, hides both buttons.
     */
    public static final int BTN_MODIFY_DELETE = 3;

    private final Context mContext;
    private final LayoutInflater mInflater;
    /**
     * The list is final and refilled in place, so a reference obtained from getDataList keeps
     * seeing later changes.
     */
    private final List<MedItemList> mDataList = new ArrayList<>();
    private int mBtnType;
    private OnItemClickListener mOnItemClickListener;
    private OnItemClickListener mOnModifyClickListener;
    private OnItemClickListener mOnDeleteClickListener;

    public CommonMedicineDataAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Every row is redrawn because button visibility is decided only in onBindViewHolder.
     */
    public void setmBtnType(int btnType) {
        mBtnType = btnType;
        notifyDataSetChanged();
    }

    public void setOnMyItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnModifyItemClickListener(OnItemClickListener listener) {
        mOnModifyClickListener = listener;
    }

    public void setOnDeleteItemClickListener(OnItemClickListener listener) {
        mOnDeleteClickListener = listener;
    }

    /**
     * A null list empties the adapter.
     */
    public void setDataList(List<MedItemList> list) {
        // Copied first: the caller may pass the list returned by getDataList().
        List<MedItemList> copy = list == null ? new ArrayList<MedItemList>() : new ArrayList<>(list);
        mDataList.clear();
        mDataList.addAll(copy);
        notifyDataSetChanged();
    }

    /**
     * A null or empty list is ignored. Otherwise only the new range is announced: 5 rows plus 3
     * new ones gives notifyItemRangeInserted(5, 3), so existing rows are not rebound.
     */
    public void addAll(List<MedItemList> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        int start = mDataList.size();
        mDataList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /**
     * Returns the live list, not a copy; changing it directly sends no notification.
     */
    public List<MedItemList> getDataList() {
        return mDataList;
    }

    public void remove(int position) {
        // Positions out of range are ignored, so a repeated tap on a row already removed does
        // nothing.
        if (position < 0 || position >= mDataList.size()) {
            return;
        }
        mDataList.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one shift up and are rebound. For example, removing position 2 of
        // 6 leaves 5 rows, and rebinds positions 2 to 4 (count 5 - 2 = 3).
        notifyItemRangeChanged(position, mDataList.size() - position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_common_medicine, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // A row without a model binds from an empty AdviceCommom instead of failing on null.
        AdviceCommom model = mDataList.get(position).getMedItemModel();
        if (model == null) {
            model = new AdviceCommom();
        }
        holder.tvName.setText(StringUtils.strSafe(model.getItemName()));
        holder.tvSpec.setText(StringUtils.strSafe(model.getItemSpec()));
        holder.tvDose.setText(doseLine(model));
        int btnVisibility = mBtnType == BTN_MODIFY_DELETE ? View.VISIBLE : View.GONE;
        holder.tvModify.setVisibility(btnVisibility);
        holder.tvDelete.setVisibility(btnVisibility);
        // The holder's current position is reported, so it stays right after remove().
        holder.itemView.setOnClickListener(v -> report(mOnItemClickListener, v, holder, 0));
        holder.tvModify.setOnClickListener(v -> report(mOnModifyClickListener, v, holder, 1));
        holder.tvDelete.setOnClickListener(v -> report(mOnDeleteClickListener, v, holder, 2));
    }

    /**
     * NO_POSITION occurs while the holder is leaving the adapter or before layout; the tap is
     * dropped then, as it is when no listener is set.
     */
    private void report(OnItemClickListener listener, View v, ViewHolder holder, int viewType) {
        int position = holder.getAdapterPosition();
        if (listener != null && position != RecyclerView.NO_POSITION) {
            listener.onItemClick(v, position, viewType);
        }
    }

    /**
     * "每次10mg  每日三次  口服  共2盒"; missing parts are left out.
     */
    private String doseLine(AdviceCommom m) {
        List<String> parts = new ArrayList<>();
        // The unit is appended to the amount. The dose part is only added when an amount exists:
        // "10" and "mg" give "10mg" inside the ad_dose_each text.
        String dose = StringUtils.strSafe(m.getDoseAmount()) + StringUtils.strSafe(m.getDoseUnitName());
        if (!TextUtils.isEmpty(m.getDoseAmount())) {
            parts.add(mContext.getString(R.string.ad_dose_each, dose));
        }
        if (!TextUtils.isEmpty(m.getAdviceFreqName())) {
            parts.add(m.getAdviceFreqName());
        }
        if (!TextUtils.isEmpty(m.getDosingRouteName())) {
            parts.add(m.getDosingRouteName());
        }
        if (!TextUtils.isEmpty(m.getTotalAmount())) {
            // The total part needs a total amount; its unit is optional.
            parts.add(mContext.getString(R.string.ad_dose_total, m.getTotalAmount() + StringUtils.strSafe(m.getTotalUnitName())));
        }
        // Kept parts are separated by two spaces; with none kept the line is empty.
        return TextUtils.join("  ", parts);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvSpec;
        TextView tvDose;
        TextView tvModify;
        TextView tvDelete;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_item_cm_name);
            tvSpec = itemView.findViewById(R.id.tv_item_cm_spec);
            tvDose = itemView.findViewById(R.id.tv_item_cm_dose);
            tvModify = itemView.findViewById(R.id.tv_item_cm_modify);
            tvDelete = itemView.findViewById(R.id.tv_item_cm_delete);
        }
    }
}
