package com.galnelor.doc.common;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.push.PushStandIn;
import com.galnelor.doc.manager.AccountManager;

/**
 * The application: a static instance, a main-looper Handler, and the SDKs, which start only
 * after the user has agreed to the privacy terms.
 */
public class MyApplication extends Application {

    private static MyApplication sInstance;
    private static Handler sHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        sHandler = new Handler(Looper.getMainLooper());
        if (AccountManager.getInstance().isPrivateAgreement()) {
            initSDK();
        }
    }

    public static MyApplication getApplication() {
        return sInstance;
    }

    public static Handler getMyAppHandler() {
        if (sHandler == null) {
            sHandler = new Handler(Looper.getMainLooper());
        }
        return sHandler;
    }

    /**
     * Starts the SDKs (only the push service here). Called at start when consent is stored, and
     * by the splash screen right after the user agrees.
     */
    public void initSDK() {
        PushStandIn.init(this);
    }

    public static void aliPushAddAlias(String alias) {
        PushStandIn.addAlias(alias);
    }

    public static void aliPushBindAccount(String account) {
        PushStandIn.bindAccount(account);
    }
}
