/*
 * Switches a LinearLayout between its own content children and one state panel built on first use.
 * Each show* call goes through showState, which creates the panel on demand with ensureStateView,
 * hides every content child while recording its former visibility in mHidden, and fills the
 * panel's progress bar, image, message and button. showSuccess hides the panel and restores the
 * recorded visibilities. mState decides which listener the shared button calls.
 */
package com.galnelor.doc.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galnelor.doc.R;
import com.galnelor.doc.util.DisplayUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * A LinearLayout whose own children are the content. The show* methods switch between that content
 * and one state view (loading, empty, error, no network) that this layout adds itself.
 */
public class StateLinearLayout extends LinearLayout {
    /**
     * State codes stored in mState; the button click reads them to pick a listener.
     */
    private static final int STATE_SUCCESS = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_EMPTY = 2;
    private static final int STATE_ERROR = 3;
    private static final int STATE_NO_NETWORK = 4;

    public interface onErrorRefreshListener {
        void onErrorRefresh();
    }

    public interface onEmptyBtnListener {
        void onBtnClick();
    }

    /**
     * Starts as success: the content shows until a show* call.
     */
    private int mState = STATE_SUCCESS;
    private LinearLayout mStateView;
    private ProgressBar mProgressBar;
    private ImageView mIvState;
    private TextView mTvMsg;
    private Button mBtn;
    /** visibility each content child had before a state view covered it */
    private final Map<View, Integer> mHidden = new HashMap<>();
    private onErrorRefreshListener mErrorRefreshListener;
    private onEmptyBtnListener mEmptyBtnListener;

    public StateLinearLayout(Context context) {
        super(context);
    }

    public StateLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setonErrorRefreshListener(onErrorRefreshListener listener) {
        mErrorRefreshListener = listener;
    }

    public void setOnEmptyBtnListener(onEmptyBtnListener listener) {
        mEmptyBtnListener = listener;
    }

    public void showLoading() {
        showState(STATE_LOADING, "加载中...", 0, false, null);
    }

    public void showEmpty() {
        showEmpty("暂无数据", 0, false, null);
    }

    /**
     * @param imgRes  image above the message, 0 for none
     * @param showBtn whether a button with btnText is shown; it calls onEmptyBtnListener
     */
    public void showEmpty(String msg, int imgRes, boolean showBtn, String btnText) {
        // A null or empty msg falls back to the default empty text.
        showState(STATE_EMPTY, TextUtils.isEmpty(msg) ? "暂无数据" : msg, imgRes, showBtn, btnText);
    }

    public void showError() {
        showState(STATE_ERROR, "加载失败", 0, true, "重新加载");
    }

    public void showNoNetwork() {
        showState(STATE_NO_NETWORK, "网络连接失败", 0, true, "重新加载");
    }

    public void showSuccess() {
        mState = STATE_SUCCESS;
        // Null when no state was ever shown, in which case only mState changes.
        if (mStateView != null) {
            mStateView.setVisibility(GONE);
        }
        for (Map.Entry<View, Integer> entry : mHidden.entrySet()) {
            // a child the screen changed meanwhile keeps the screen's choice
            if (entry.getKey().getVisibility() == GONE) {
                entry.getKey().setVisibility(entry.getValue());
            }
        }
        // Cleared so the next showState records the visibilities current at that time.
        mHidden.clear();
    }

    private void showState(int state, String msg, int imgRes, boolean showBtn, String btnText) {
        ensureStateView();
        mState = state;
        // Only the children present now are hidden; a child added while the panel shows stays
        // visible until the next show* call.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A child already recorded is skipped, so switching from loading to error keeps its
            // original value. Example: an INVISIBLE child is stored as INVISIBLE by showLoading,
            // left alone by showError, and set back to INVISIBLE by showSuccess.
            if (child != mStateView && !mHidden.containsKey(child)) {
                mHidden.put(child, child.getVisibility());
                child.setVisibility(GONE);
            }
        }
        mProgressBar.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
        mIvState.setVisibility(imgRes != 0 ? VISIBLE : GONE);
        // An earlier image stays set on the view but hidden when imgRes is 0.
        if (imgRes != 0) {
            mIvState.setImageResource(imgRes);
        }
        mTvMsg.setText(msg);
        mBtn.setVisibility(showBtn ? VISIBLE : GONE);
        // An empty btnText falls back to the reload label, even for the empty state.
        mBtn.setText(TextUtils.isEmpty(btnText) ? "重新加载" : btnText);
        mStateView.setVisibility(VISIBLE);
    }

    private void ensureStateView() {
        if (mStateView != null) {
            // Adds the panel back if the screen removed it, for example with removeAllViews.
            if (mStateView.getParent() == null) {
                addView(mStateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            return;
        }
        Context context = getContext();
        int pad = DisplayUtils.dp2px(16);
        mStateView = new LinearLayout(context);
        mStateView.setOrientation(VERTICAL);
        mStateView.setGravity(Gravity.CENTER);
        mStateView.setPadding(pad, pad, pad, pad);
        // Clickable, so taps on the blank panel area stop here.
        mStateView.setClickable(true);

        mProgressBar = new ProgressBar(context);
        mStateView.addView(mProgressBar, new LayoutParams(DisplayUtils.dp2px(36), DisplayUtils.dp2px(36)));

        mIvState = new ImageView(context);
        mStateView.addView(mIvState, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mTvMsg = new TextView(context);
        // Ids let callers find the message and the button with findViewById.
        mTvMsg.setId(R.id.tv_state_msg);
        mTvMsg.setTextSize(14);
        mTvMsg.setGravity(Gravity.CENTER);
        mTvMsg.setTextColor(ContextCompat.getColor(context, R.color.color_mid_font));
        LayoutParams msgLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        msgLp.topMargin = DisplayUtils.dp2px(12);
        mStateView.addView(mTvMsg, msgLp);

        mBtn = new Button(context);
        mBtn.setId(R.id.btn_state);
        mBtn.setTextSize(14);
        mBtn.setTextColor(ContextCompat.getColor(context, R.color.white));
        mBtn.setBackgroundResource(R.drawable.btn_selector_primary_radius);
        mBtn.setPadding(pad, 0, pad, 0);
        LayoutParams btnLp = new LayoutParams(LayoutParams.WRAP_CONTENT, DisplayUtils.dp2px(36));
        btnLp.topMargin = DisplayUtils.dp2px(16);
        mStateView.addView(mBtn, btnLp);
        // One listener serves every state; mState at click time picks the callback, and loading
        // never shows the button.
        mBtn.setOnClickListener(v -> {
            if (mState == STATE_EMPTY) {
                if (mEmptyBtnListener != null) {
                    mEmptyBtnListener.onBtnClick();
                }
            } else if (mState == STATE_ERROR || mState == STATE_NO_NETWORK) {
                if (mErrorRefreshListener != null) {
                    mErrorRefreshListener.onErrorRefresh();
                }
            }
        });

        // Added after the content children with MATCH_PARENT; with those children GONE, it fills
        // the layout.
        addView(mStateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
