package com.galnelor.doc.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.galnelor.doc.common.MyApplication;
import com.galnelor.doc.entity.response.Doctor;
import com.google.gson.Gson;

/**
 * The signed-in doctor, the token, the privacy consent and the text size, kept in the
 * SharedPreferences file "account". Signed in means a token is stored.
 */
public class AccountManager {

    /** Text size factors, indexed by getTextScale(). */
    public static final float[] TEXT_SCALES = {0.9f, 1.0f, 1.1f, 1.2f};
    /** Names of the text sizes, same index as TEXT_SCALES. */
    public static final String[] TEXT_SCALE_NAMES = {"小", "标准", "大", "特大"};

    private static final String PREFS = "account";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_DOC_FLOW = "doc_flow";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_PRIVATE_AGREEMENT = "private_agreement";
    private static final String KEY_TEXT_SCALE = "text_scale";

    private static final AccountManager INSTANCE = new AccountManager();

    private final Gson mGson = new Gson();

    private AccountManager() {
    }

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs(Context context) {
        Context c = context != null ? context : MyApplication.getApplication();
        return c.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Stores the doctor; also stores its token when it carries one.
     */
    public void saveUserInfo(Context context, Doctor doctor) {
        if (doctor == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs(context).edit()
                .putString(KEY_USER_INFO, mGson.toJson(doctor))
                .putString(KEY_DOC_FLOW, doctor.getDoctorFlow());
        if (!TextUtils.isEmpty(doctor.getToken())) {
            editor.putString(KEY_TOKEN, doctor.getToken());
        }
        editor.apply();
    }

    /**
     * The stored doctor, or an empty Doctor when nobody is signed in.
     */
    public Doctor getUserInfo(Context context) {
        String json = prefs(context).getString(KEY_USER_INFO, null);
        Doctor doctor = TextUtils.isEmpty(json) ? null : mGson.fromJson(json, Doctor.class);
        return doctor != null ? doctor : new Doctor();
    }

    public String getDocFlow() {
        return getDocFlow(MyApplication.getApplication());
    }

    public String getDocFlow(Context context) {
        return prefs(context).getString(KEY_DOC_FLOW, "");
    }

    public String getPhone(Context context) {
        String phone = getUserInfo(context).getDoctorPhone();
        return phone != null ? phone : "";
    }

    public void saveToken(Context context, String token) {
        prefs(context).edit().putString(KEY_TOKEN, token).apply();
    }

    public String getToken(Context context) {
        return prefs(context).getString(KEY_TOKEN, "");
    }

    public boolean isLogin(Context context) {
        return !TextUtils.isEmpty(getToken(context));
    }

    /**
     * Forgets the doctor and the token; the consent and the text size stay.
     */
    public void logout(Context context) {
        prefs(context).edit()
                .remove(KEY_USER_INFO)
                .remove(KEY_DOC_FLOW)
                .remove(KEY_TOKEN)
                .apply();
    }

    public boolean isPrivateAgreement() {
        return prefs(null).getBoolean(KEY_PRIVATE_AGREEMENT, false);
    }

    public void setPrivateAgreement() {
        prefs(null).edit().putBoolean(KEY_PRIVATE_AGREEMENT, true).apply();
    }

    /**
     * Index into TEXT_SCALES; 1 (标准) when none is stored or the stored one is out of range.
     */
    public int getTextScale() {
        int index = prefs(null).getInt(KEY_TEXT_SCALE, 1);
        return index >= 0 && index < TEXT_SCALES.length ? index : 1;
    }

    public void setTextScale(int index) {
        prefs(null).edit().putInt(KEY_TEXT_SCALE, index).apply();
    }

    public String getTextScalaName() {
        return TEXT_SCALE_NAMES[getTextScale()];
    }
}
