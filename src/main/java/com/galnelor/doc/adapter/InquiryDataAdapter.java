/*
 * Shows Register entries from a list the adapter owns. setDataList replaces the list with a copy,
 * and addAll appends and announces only the inserted range. Binding writes four text views, with
 * the patient line built by join. A tap reports the position bound at bind time.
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
import com.galnelor.doc.entity.response.Register;
import com.galnelor.doc.interfaces.OnItemClickListener;
import com.galnelor.doc.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers of the work list and the patient list: patient (name, sex, age) and status, register
 * type and time. A tap reports viewType 0. The list is the adapter's own copy.
 */
public class InquiryDataAdapter extends RecyclerView.Adapter<InquiryDataAdapter.ViewHolder> {

    private final LayoutInflater mInflater;
    /**
     * The list is final and refilled in place; getDataList hands out this live list.
     */
    private final List<Register> mDataList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public InquiryDataAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void setOnMyItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setDataList(List<Register> list) {
        // A null list empties the adapter. The copy is taken before clearing, so passing the
        // adapter's own getDataList() list does not wipe out its contents before they are read.
        List<Register> copy = list == null ? new ArrayList<Register>() : new ArrayList<>(list);
        mDataList.clear();
        mDataList.addAll(copy);
        notifyDataSetChanged();
    }

    public void addAll(List<Register> list) {
        // A null or empty list is ignored. Appending 10 entries to 20 gives
        // notifyItemRangeInserted(20, 10).
        if (list == null || list.isEmpty()) {
            return;
        }
        int start = mDataList.size();
        mDataList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public List<Register> getDataList() {
        return mDataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_inquiry, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Register item = mDataList.get(position);
        // Name, gender and age are joined into one line, and empty parts are skipped.
        holder.tvPatient.setText(join(item.getPatientLinkName(), item.getPatientLinkGender(), item.getPatientLinkAge()));
        holder.tvStatus.setText(StringUtils.strSafe(item.getStatusName()));
        holder.tvType.setText(StringUtils.strSafe(item.getRegisterTypeName()));
        holder.tvTime.setText(StringUtils.strSafe(item.getRegisterTime()));
        // The bound position is reported: the wrapping LuRecyclerViewAdapter may shift the holder's
        // own adapter position.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, position, 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Null and empty parts are skipped, and two spaces go only between parts that are kept. ("N",
     * "", "30") gives "N  30"; all empty parts give "".
     */
    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (TextUtils.isEmpty(part)) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append("  ");
            }
            sb.append(part);
        }
        return sb.toString();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPatient;
        TextView tvStatus;
        TextView tvType;
        TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            tvPatient = itemView.findViewById(R.id.tv_item_patient);
            tvStatus = itemView.findViewById(R.id.tv_item_status);
            tvType = itemView.findViewById(R.id.tv_item_type);
            tvTime = itemView.findViewById(R.id.tv_item_time);
        }
    }
}
