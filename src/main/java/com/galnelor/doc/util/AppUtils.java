package com.galnelor.doc.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.galnelor.doc.common.MyApplication;

import java.util.UUID;

/**
 * App and device information.
 */
public class AppUtils {
    private static final String SP_DEVICE = "device";
    private static final String KEY_UNIQUE_ID = "unique_id";

    /**
     * A random id created on first use and kept in SharedPreferences "device", so it stays the same
     * until the app data is cleared.
     */
    public static synchronized String getUniqueId() {
        SharedPreferences sp = MyApplication.getApplication().getSharedPreferences(SP_DEVICE, Context.MODE_PRIVATE);
        String id = sp.getString(KEY_UNIQUE_ID, null);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_UNIQUE_ID, id).apply();
        }
        return id;
    }

    /**
     * The versionName of this package, "1.0.0" when it cannot be read.
     */
    public static String getVerName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return TextUtils.isEmpty(name) ? "1.0.0" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "1.0.0";
        }
    }
}
