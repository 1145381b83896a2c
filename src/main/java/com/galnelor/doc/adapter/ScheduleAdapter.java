/*
 * Shows schedule entries from a list the adapter owns, which setDataList replaces as a whole.
 * getItem lets a click listener fetch the entry at the reported position. Binding writes the title
 * and a line holding the date and patient name, and a row tap reports the position captured at
 * bind time.
 */
package com.galnelor.doc.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnelor.doc.R;
import com.galnelor.doc.entity.response.Schedule;
import com.galnelor.doc.interfaces.OnItemClickListener;
import com.galnelor.doc.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Reminder rows: title, date and patient. A tap reports viewType 0.
 */
public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ViewHolder> {

    private final List<Schedule> mDataList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * The entries are copied into the adapter's own list, so later changes to the caller's list
     * are not seen.
     */
    public void setDataList(List<Schedule> list) {
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * An out-of-range position throws IndexOutOfBoundsException.
     */
    public Schedule getItem(int position) {
        return mDataList.get(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schedule, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Schedule item = mDataList.get(position);
        holder.tvTitle.setText(item.getTitle());
        // The date and patient name are separated by two spaces.
        holder.tvInfo.setText(item.getScheduleDate() + "  " + StringUtils.strSafe(item.getPatientName()));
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

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvInfo;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_item_title);
            tvInfo = itemView.findViewById(R.id.tv_item_info);
        }
    }
}
