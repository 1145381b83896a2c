/*
 * Gives every screen one fixed startup and teardown order plus shared helpers for navigation,
 * toasts, one reusable progress dialog, keyboard hiding and text scaling. onDestroy undoes
 * onCreate's setup in reverse: it dismisses the dialog, leaves the bus if it joined, and unbinds
 * views, all before the framework's own teardown.
 */
package com.galnelor.doc.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.galnelor.doc.manager.AccountManager;
import com.galnelor.doc.util.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen. onCreate: layout, ButterKnife binding, (presenter), initView, initData,
 * initListener, then the bus registration when isRegisterEventBus() is true.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Kept so that onDestroy can release the bound views.
     */
    private Unbinder mUnbinder;
    /**
     * Created lazily on the first showLoadingDialog and reused afterwards.
     */
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, or ButterKnife finds no views.
        setContentView(getLayoutId());
        // Unbinder.EMPTY when the screen has no *_ViewBinding class.
        mUnbinder = ButterKnife.bind(this);
        // Package-private, so only subclasses in this package can override it.
        attachPresenter();
        initView();
        initData();
        initListener();
        // Registered last so no event arrives before the views and data are set up.
        if (isRegisterEventBus()) {
            EventBusUtils.register(this);
        }
    }

    /**
     * Hook for BaseMvpActivity: creates the presenter between binding and initView.
     */
    void attachPresenter() {
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public void initData() {
    }

    public void initListener() {
    }

    /**
     * Must return the same value in onCreate and onDestroy, since both consult it; otherwise the
     * screen registers and never unregisters.
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * Called on the main thread for every BaseEvent while registered.
     */
    protected void receiveEvent(BaseEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        receiveEvent(event);
    }

    public void launchActivity(Class<?> cls) {
        launchActivity(cls, null);
    }

    public void launchActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the screen with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Null or empty messages show nothing.
     */
    public void toast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows a non-cancelable progress dialog; a null or empty msg shows "加载中...".
     */
    public void showLoadingDialog(String msg) {
        // Showing a dialog on a window that is going away would fail, so it is skipped.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setMessage(TextUtils.isEmpty(msg) ? "加载中..." : msg);
        // Avoids calling show on a dialog already visible; only the message is updated.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void showProgress(String msg) {
        showLoadingDialog(msg);
    }

    public void dismissProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Scales the view's current text size by the factor chosen in TextSizeActivity.
     */
    public void setTextSize(TextView tv) {
        if (tv == null) {
            return;
        }
        // getTextScale must be a valid index into TEXT_SCALES.
        float scale = AccountManager.TEXT_SCALES[AccountManager.getInstance().getTextScale()];
        // Scales the current pixel size, so repeated calls compound: 14 px at 1.2 becomes 16.8,
        // then 20.16.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() * scale);
    }

    public void showEmptyPage() {
    }

    public void showLoadingPage() {
    }

    public void showSucessPage() {
    }

    public void showErrorPage() {
    }

    public void showNetWorkErrorPage() {
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window does not outlive the activity.
        dismissProgress();
        if (isRegisterEventBus()) {
            EventBusUtils.unregister(this);
        }
        // Cleared after unbinding so a second call cannot unbind again.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }
}
