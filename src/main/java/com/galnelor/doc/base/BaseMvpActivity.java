package com.galnelor.doc.base;

/**
 * Screen with a presenter: mPresenter is set after binding and before initView, and detached in
 * onDestroy. The BaseView methods come from BaseActivity.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity implements BaseView {

    protected P mPresenter;

    public abstract P initPresenter();

    @Override
    void attachPresenter() {
        mPresenter = initPresenter();
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
