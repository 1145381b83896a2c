package com.galnelor.doc.base;

/**
 * Base of every presenter: the screen detaches it when it is destroyed.
 */
public interface BasePresenter {

    void detachView();
}
