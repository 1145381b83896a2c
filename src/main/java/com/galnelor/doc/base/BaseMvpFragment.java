/*
 * Fragment base class for MVP screens that turns the fragment lifecycle into a fixed set of hooks.
 * onCreateView inflates the layout, binds views and creates mPresenter, so all three exist by the
 * time onViewCreated runs initView, initData and initListener. The bus registration comes last
 * and, like the presenter and the binder, is undone in onDestroyView. The progress dialog is
 * delegated to the host activity, while the page-state methods do nothing unless a subclass
 * overrides them.
 */
package com.galnelor.doc.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.galnelor.doc.common.MyApplication;
import com.galnelor.doc.util.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment with a presenter. onCreateView: inflate, bind, presenter; onViewCreated: initView,
 * initData, initListener, then the bus registration. onDestroyView undoes all of it.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends Fragment implements BaseView {

    /**
     * Created in onCreateView and detached, but not cleared, in onDestroyView, so it can still be
     * non-null after the view is gone.
     */
    protected P mPresenter;
    /**
     * Holds the view bindings of the current view; null before onCreateView and again after
     * onDestroyView.
     */
    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves the view unattached, because the fragment manager
        // adds the returned view to the container itself.
        View root = inflater.inflate(getLayoutId(), container, false);
        // Binding happens before the presenter and the init hooks, so the annotated view fields
        // are already set when initView runs.
        mUnbinder = ButterKnife.bind(this, root);
        // The presenter is created here rather than in onViewCreated, so initView, initData and
        // initListener can all use it.
        mPresenter = initPresenter();
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
        initData();
        initListener();
        // Registration comes after the init hooks, so an event delivered to receiveEvent finds the
        // views and the presenter ready.
        if (isRegisterEventBus()) {
            EventBusUtils.register(this);
        }
    }

    public abstract P initPresenter();

    protected abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    protected void initData() {
    }

    protected void initListener() {
    }

    /**
     * onDestroyView checks this again to decide whether to unregister, so an override must return
     * the same value for the fragment's whole life.
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    protected void receiveEvent(BaseEvent event) {
    }

    /**
     * MAIN delivers each BaseEvent on the UI thread, so receiveEvent may update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        receiveEvent(event);
    }

    public void launchActivity(Class<?> cls) {
        launchActivity(cls, null);
    }

    public void launchActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void toast(String msg) {
        // getContext is null while the fragment is detached, so the application is used instead;
        // it is null only before MyApplication.onCreate has run.
        Context context = getContext() != null ? getContext() : MyApplication.getApplication();
        if (context != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The progress dialog is the host activity's one.
     */
    @Override
    public void showProgress(String msg) {
        FragmentActivity activity = getActivity();
        // If the host does not extend BaseActivity, no dialog is shown and the call does nothing.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showProgress(msg);
        }
    }

    @Override
    public void dismissProgress() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissProgress();
        }
    }

    @Override
    public void showEmptyPage() {
    }

    @Override
    public void showLoadingPage() {
    }

    @Override
    public void showSucessPage() {
    }

    @Override
    public void showErrorPage() {
    }

    @Override
    public void showNetWorkErrorPage() {
    }

    @Override
    public void onDestroyView() {
        // Unregistering first means no event can arrive after the views below have been unbound.
        if (isRegisterEventBus()) {
            EventBusUtils.unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            // Clearing the binder means a second onDestroyView skips the unbind call.
            mUnbinder = null;
        }
        super.onDestroyView();
    }
}
