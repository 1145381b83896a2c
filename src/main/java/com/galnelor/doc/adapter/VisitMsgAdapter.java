/*
 * Renders consultation messages in one generic row layout, choosing the content by message type at
 * bind time rather than by view type. The owned list grows at the front through addFirst
 * (setDataList clears it and then calls addFirst), and every change redraws all rows. Binding
 * resets the recycled row, then fills text, photo thumbnails or recipe rows, and sends actions to
 * the single listener with a position and viewType. One MediaPlayer is shared by all rows: play
 * frees the previous player before starting, and the owner calls release to free the last one.
 */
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
 * Messages of the consultation room by detailTypeId: "TxtImg" (text, pictures), "Audio", "Url", "Mr"
 * (medical record), "Advice" (prescription and its recipes); the doctor's own on the right. The listener
 * gets viewType 1 recall (long press), 2 revoke the prescription, 3 revoke the recipe in the view's tag.
 */
public class VisitMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private final OnItemClickListener mListener;
    private final List<DetailListBean> mDataList = new ArrayList<>();
    /**
     * Holds at most one player; it is null before the first play and after release.
     */
    private MediaPlayer mPlayer;

    public VisitMsgAdapter(Context context, OnItemClickListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void setDataList(List<DetailListBean> list) {
        mDataList.clear();
        // Replacing is done as clearing plus prepending, so both paths share one notification.
        addFirst(list);
    }

    // earlier messages go before the ones shown
    public void addFirst(List<DetailListBean> list) {
        if (list != null) {
            // With [m5, m6] shown and [m3, m4] passed in, the list becomes [m3, m4, m5, m6]; every
            // position shifts, so all rows are redrawn.
            mDataList.addAll(0, list);
        }
        notifyDataSetChanged();
    }

    public List<DetailListBean> getDataList() {
        return mDataList;
    }

    public void release() {
        // A second call finds null and does nothing.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_visit_msg, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View v = holder.itemView;
        DetailListBean item = mDataList.get(position);
        // Only the sender type "Doctor" counts as the doctor's own message; it decides alignment,
        // hides the avatar and allows recall.
        boolean mine = "Doctor".equals(item.getSenderTypeId());
        ((TextView) v.findViewById(R.id.tv_msg_time)).setText(item.getDetailDatetime());
        ((TextView) v.findViewById(R.id.tv_msg_name)).setText(item.getSenderName());
        ((LinearLayout) v.findViewById(R.id.ll_msg)).setGravity(mine ? Gravity.END : Gravity.START);
        ImageView avatar = v.findViewById(R.id.iv_msg_avatar);
        avatar.setVisibility(mine ? View.GONE : View.VISIBLE);
        ImageLoadUtils.loadImage(mContext, item.getSenderHeadImg(), avatar, R.drawable.ic_placeholder);
        TextView content = v.findViewById(R.id.tv_msg_content);
        LinearLayout extra = v.findViewById(R.id.ll_msg_extra);
        View revoke = v.findViewById(R.id.tv_msg_revoke);
        // A recycled row may carry another message's extra views, revoke button or content click,
        // so these are reset before filling.
        extra.removeAllViews();
        revoke.setVisibility(View.GONE);
        content.setOnClickListener(null);
        // A long press is set only for the doctor's own messages whose canRecall is "Y"; other
        // rows get null, so a recycled row loses the old handler.
        v.setOnLongClickListener(mine && "Y".equals(item.getCanRecall()) ? view -> {
            mListener.onItemClick(view, position, 1);
            return true;
        } : null);
        String text = item.getDetailContent();
        // The recall check comes first, so a recalled message of any type shows only the notice
        // and no extras.
        if ("Y".equals(item.getRecallStatus())) {
            text = mine ? "你撤回了一条消息" : "对方撤回了一条消息";
        } else if ("Audio".equals(item.getDetailTypeId())) {
            // The duration is divided by 1000 and followed by a double quote mark; tapping the
            // text plays the audio address through play.
            text = "[语音] " + item.getAudioInfo().getAudioDuration() / 1000 + "\"";
            content.setOnClickListener(view -> play(item.getAudioInfo().getAudioUrl()));
        } else if ("Url".equals(item.getDetailTypeId())) {
            text = item.getUrlInfo().getTitle() + "\n" + StringUtils.strSafe(item.getUrlInfo().getContent());
            // Tapping opens the link's address in WebViewActivity.
            content.setOnClickListener(view -> WebViewActivity.launch(mContext, item.getUrlInfo().getUrl()));
        } else if ("Mr".equals(item.getDetailTypeId())) {
            MrDetail mr = item.getMrDetail();
            text = "病历（" + StringUtils.strSafe(mr.getAuditStatusName()) + "）\n就诊日期：" + mr.getTrDate() + "\n就诊医院："
                    + mr.getTrHosName() + "\n诊断：" + mr.getDiagnosis() + "\n主诉：" + StringUtils.strSafe((String) mr.getCc());
            // The record's photos are appended below the text as thumbnails.
            addPhotos(extra, mr.getPhotoUrlList());
        } else if ("Advice".equals(item.getDetailTypeId())) {
            Advice advice = item.getAdvice();
            text = "处方\n主诉：" + advice.getZs() + "\n诊断：" + advice.getZd() + "\n医嘱：" + StringUtils.strSafe(advice.getYz());
            // Each recipe gets its own row, with its own detail tap and revoke button.
            for (AdviceRecipe recipe : advice.getAdviceRecipeList()) {
                extra.addView(recipeRow(extra, position, recipe));
            }
            // The whole prescription can be revoked only when allowRevoke is "Y"; the listener
            // then gets viewType 2.
            if ("Y".equals(advice.getAllowRevoke())) {
                revoke.setVisibility(View.VISIBLE);
                revoke.setOnClickListener(view -> mListener.onItemClick(view, position, 2));
            }
        } else {
            // Every other type, text and pictures included, shows the message's photos.
            addPhotos(extra, item.getPhotoUrlList());
        }
        content.setText(text);
        // The text view is hidden when empty, as for a message that holds only pictures.
        content.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    private void addPhotos(LinearLayout extra, List<String> urls) {
        // A null list adds nothing.
        for (int i = 0; urls != null && i < urls.size(); i++) {
            ImageView iv = new ImageView(mContext);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoadUtils.loadImage(mContext, urls.get(i), iv, R.drawable.ic_placeholder);
            // Each thumbnail's intent carries its own index and a copy of the whole list, so the
            // viewer opens at the tapped picture: the second of three opens at index 1.
            Intent photos = new Intent(mContext, PhotoViewActivity.class).putExtra(PhotoViewActivity.EXTRA_IMAGE_INDEX, i)
                    .putStringArrayListExtra(PhotoViewActivity.EXTRA_IMAGE_URLS, new ArrayList<>(urls));
            iv.setOnClickListener(view -> mContext.startActivity(photos));
            // Thumbnails are fixed 100dp squares.
            extra.addView(iv, new LinearLayout.LayoutParams(DisplayUtils.dp2px(100), DisplayUtils.dp2px(100)));
        }
    }

    private View recipeRow(LinearLayout extra, int position, AdviceRecipe recipe) {
        View row = LayoutInflater.from(mContext).inflate(R.layout.item_visit_recipe, extra, false);
        StringBuilder sb = new StringBuilder("处方" + recipe.getRecipeNum() + " " + StringUtils.strSafe(recipe.getRecipeTypeName())
                + " " + StringUtils.strSafe(recipe.getAuditResultName()));
        for (AdviceCommom med : recipe.getMedItemList()) {
            sb.append("\n").append(med.getItemName()).append(" ").append(StringUtils.strSafe(med.getTotalAmount()))
                    .append(StringUtils.strSafe(med.getTotalUnitName()));
        }
        ((TextView) row.findViewById(R.id.tv_recipe)).setText(sb);
        row.setOnClickListener(view -> RecipeDetailActivity.launch(mContext, recipe.getAdviceRecipeFlow()));
        View revoke = row.findViewById(R.id.tv_recipe_revoke);
        revoke.setVisibility("Y".equals(recipe.getAllowRevoke()) ? View.VISIBLE : View.GONE);
        // The tag carries the recipe, because the reported position only identifies the message,
        // which may hold several recipes.
        revoke.setTag(recipe);
        // The listener is attached even when the button is hidden; a GONE view receives no taps.
        revoke.setOnClickListener(view -> mListener.onItemClick(view, position, 3));
        return row;
    }

    private void play(String url) {
        // The previous player is freed first, so only one message plays at a time.
        release();
        mPlayer = new MediaPlayer();
        try {
            // Addresses starting with "http" (https included) are used as they are; any other
            // address gets the base_url string in front.
            mPlayer.setDataSource(url.startsWith("http") ? url : mContext.getString(R.string.base_url) + url);
            // Playback starts only once the asynchronous prepare has finished.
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
}
