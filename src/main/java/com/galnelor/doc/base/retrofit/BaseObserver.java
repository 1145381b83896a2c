package com.galnelor.doc.base.retrofit;

import android.text.TextUtils;
import android.widget.Toast;

import com.galnelor.doc.common.MyApplication;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one request: the payload goes to onSuccess, every failure to onError(msg, code).
 * Code 65281 means the network failed; a server error keeps its own code; anything else is -1.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            onError(((ApiException) e).getMsg(), ((ApiException) e).getCode());
        } else if (e instanceof IOException) {
            onError("网络连接失败", 65281);
        } else {
            onError(e.getMessage(), -1);
        }
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(T data);

    /**
     * Toasts msg; overrides call super to keep the toast.
     */
    protected void onError(String msg, int code) {
        MyApplication app = MyApplication.getApplication();
        if (app != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(app, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
