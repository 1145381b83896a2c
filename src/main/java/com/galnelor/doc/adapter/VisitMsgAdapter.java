package com.galnelor.doc.adapter;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galnelor.doc.R;
import com.galnelor.doc.entity.response.Advice;
import com.galnelor.doc.entity.response.AdviceCommom;
import com.galnelor.doc.entity.response.AdviceRecipe;
import com.galnelor.doc.entity.response.MrDetail;
import com.galnelor.doc.entity.response.VisitDetailRespEntity.DetailListBean;
import com.galnelor.doc.interfaces.OnItemClickListener;
import com.galnelor.doc.ui.common.PhotoViewActivity;
import com.galnelor.doc.ui.common.WebViewActivity;
import com.galnelor.doc.ui.recipe.RecipeDetailActivity;
import com.galnelor.doc.util.DisplayUtils;
import com.galnelor.doc.util.ImageLoadUtils;
import com.galnelor.doc.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages of the consultation room by detailTypeId: "TxtImg" (text and pictures), "Audio", "Url",
 * "Mr" (medical record) and "Advice" (prescription with its recipes). The doctor's own messages sit
 * on the right. Server actions go to the listener: viewType 1 recall (long press), 2 revoke the
 * prescription, 3 revoke the recipe held in the view's tag.
 */
public class VisitMsgAdapter extends RecyclerView.Adapter<VisitMsgAdapter.ViewHolder> {

    private final Context mContext;
    private final OnItemClickListener mListener;
    private final List<DetailListBean> mDataList = new ArrayList<>();
    private MediaPlayer mPlayer;

    public VisitMsgAdapter(Context context, OnItemClickListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void setDataList(List<DetailListBean> list) {
        mDataList.clear();
        addFirst(list);
    }

    /**
     * Earlier messages go before the ones shown.
     */
    public void addFirst(List<DetailListBean> list) {
        if (list != null) {
            mDataList.addAll(0, list);
        }
        notifyDataSetChanged();
    }

    public List<DetailListBean> getDataList() {
        return mDataList;
    }

    public void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_visit_msg, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder h, int position) {
        DetailListBean item = mDataList.get(position);
        boolean mine = "Doctor".equals(item.getSenderTypeId());
        h.tvTime.setText(item.getDetailDatetime());
        h.tvName.setText(item.getSenderName());
        h.llMsg.setGravity(mine ? Gravity.END : Gravity.START);
        h.ivAvatar.setVisibility(mine ? View.GONE : View.VISIBLE);
        ImageLoadUtils.loadImage(mContext, item.getSenderHeadImg(), h.ivAvatar, R.drawable.ic_placeholder);
        h.llExtra.removeAllViews();
        h.tvRevoke.setVisibility(View.GONE);
        h.tvContent.setOnClickListener(null);
        h.itemView.setOnLongClickListener(mine && "Y".equals(item.getCanRecall()) ? v -> {
            mListener.onItemClick(v, position, 1);
            return true;
        } : null);
        String text = item.getDetailContent();
        if ("Y".equals(item.getRecallStatus())) {
            text = mine ? "你撤回了一条消息" : "对方撤回了一条消息";
        } else if ("Audio".equals(item.getDetailTypeId())) {
            text = "[语音] " + item.getAudioInfo().getAudioDuration() / 1000 + "\"";
            h.tvContent.setOnClickListener(v -> play(item.getAudioInfo().getAudioUrl()));
        } else if ("Url".equals(item.getDetailTypeId())) {
            text = item.getUrlInfo().getTitle() + "\n" + StringUtils.strSafe(item.getUrlInfo().getContent());
            h.tvContent.setOnClickListener(v -> WebViewActivity.launch(mContext, item.getUrlInfo().getUrl()));
        } else if ("Mr".equals(item.getDetailTypeId())) {
            MrDetail mr = item.getMrDetail();
            text = "病历（" + StringUtils.strSafe(mr.getAuditStatusName()) + "）\n就诊日期：" + mr.getTrDate() + "\n就诊医院："
                    + mr.getTrHosName() + "\n诊断：" + mr.getDiagnosis() + "\n主诉：" + StringUtils.strSafe((String) mr.getCc());
            addPhotos(h, mr.getPhotoUrlList());
        } else if ("Advice".equals(item.getDetailTypeId())) {
            Advice advice = item.getAdvice();
            text = "处方\n主诉：" + advice.getZs() + "\n诊断：" + advice.getZd() + "\n医嘱：" + StringUtils.strSafe(advice.getYz());
            addRecipes(h, position, advice.getAdviceRecipeList());
            if ("Y".equals(advice.getAllowRevoke())) {
                h.tvRevoke.setVisibility(View.VISIBLE);
                h.tvRevoke.setOnClickListener(v -> mListener.onItemClick(v, position, 2));
            }
        } else {
            addPhotos(h, item.getPhotoUrlList());
        }
        h.tvContent.setText(text);
        h.tvContent.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    private void addPhotos(ViewHolder h, List<String> urls) {
        if (urls == null) {
            return;
        }
        int size = DisplayUtils.dp2px(100);
        for (int i = 0; i < urls.size(); i++) {
            ImageView iv = new ImageView(mContext);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoadUtils.loadImage(mContext, urls.get(i), iv, R.drawable.ic_placeholder);
            final int index = i;
            iv.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, PhotoViewActivity.class)
                    .putStringArrayListExtra(PhotoViewActivity.EXTRA_IMAGE_URLS, new ArrayList<>(urls))
                    .putExtra(PhotoViewActivity.EXTRA_IMAGE_INDEX, index)));
            h.llExtra.addView(iv, new LinearLayout.LayoutParams(size, size));
        }
    }

    private void addRecipes(ViewHolder h, int position, List<AdviceRecipe> recipes) {
        if (recipes == null) {
            return;
        }
        for (AdviceRecipe recipe : recipes) {
            View row = LayoutInflater.from(mContext).inflate(R.layout.item_visit_recipe, h.llExtra, false);
            StringBuilder sb = new StringBuilder("处方" + recipe.getRecipeNum() + " " + StringUtils.strSafe(recipe.getRecipeTypeName())
                    + " " + StringUtils.strSafe(recipe.getAuditResultName()));
            if (recipe.getMedItemList() != null) {
                for (AdviceCommom med : recipe.getMedItemList()) {
                    sb.append("\n").append(med.getItemName()).append(" ").append(StringUtils.strSafe(med.getTotalAmount()))
                            .append(StringUtils.strSafe(med.getTotalUnitName()));
                }
            }
            ((TextView) row.findViewById(R.id.tv_recipe)).setText(sb);
            row.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, RecipeDetailActivity.class)
                    .putExtra("adviceRecipeFlow", recipe.getAdviceRecipeFlow())));
            View revoke = row.findViewById(R.id.tv_recipe_revoke);
            revoke.setVisibility("Y".equals(recipe.getAllowRevoke()) ? View.VISIBLE : View.GONE);
            revoke.setTag(recipe);
            revoke.setOnClickListener(v -> mListener.onItemClick(v, position, 3));
            h.llExtra.addView(row);
        }
    }

    private void play(String url) {
        release();
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(url.startsWith("http") ? url : mContext.getString(R.string.base_url) + url);
            mPlayer.setOnPreparedListener(MediaPlayer::start);
            mPlayer.prepareAsync();
        } catch (Exception e) {
            Toast.makeText(mContext, "语音播放失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        LinearLayout llMsg;
        ImageView ivAvatar;
        TextView tvName;
        TextView tvContent;
        LinearLayout llExtra;
        TextView tvRevoke;

        ViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_msg_time);
            llMsg = itemView.findViewById(R.id.ll_msg);
            ivAvatar = itemView.findViewById(R.id.iv_msg_avatar);
            tvName = itemView.findViewById(R.id.tv_msg_name);
            tvContent = itemView.findViewById(R.id.tv_msg_content);
            llExtra = itemView.findViewById(R.id.ll_msg_extra);
            tvRevoke = itemView.findViewById(R.id.tv_msg_revoke);
        }
    }
}
