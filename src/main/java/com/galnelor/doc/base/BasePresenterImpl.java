package com.galnelor.doc.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the view and the subscriptions of one presenter; detachView disposes them all.
 */
public class BasePresenterImpl<V extends BaseView> implements BasePresenter {

    protected V view;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public BasePresenterImpl(V view) {
        this.view = view;
    }

    protected void addDisposable(Disposable disposable) {
        mDisposables.add(disposable);
    }

    /**
     * Disposes the running requests, so no callback reaches the view afterwards. The view is kept,
     * so a delayed call made after detaching does not throw.
     */
    @Override
    public void detachView() {
        mDisposables.clear();
    }
}
