// Stand-in for the cloud push service (Alibaba push SDK) that MyApplication initialises and hands
// the alias and account to. A small replacement: it keeps the values in memory and sends nothing.
package com.alibaba.push;

import android.content.Context;

public final class PushStandIn {

    private static boolean sInitialized;
    private static String sAlias;
    private static String sAccount;

    private PushStandIn() {
    }

    public static void init(Context context) {
        sInitialized = true;
    }

    public static boolean isInitialized() {
        return sInitialized;
    }

    public static void addAlias(String alias) {
        sAlias = alias;
    }

    public static void bindAccount(String account) {
        sAccount = account;
    }

    public static String getAlias() {
        return sAlias;
    }

    public static String getAccount() {
        return sAccount;
    }
}
