package com.galnelor.doc;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.galnelor.doc.api.Api;
import com.galnelor.doc.common.MyApplication;
import com.galnelor.doc.entity.response.Doctor;
import com.galnelor.doc.manager.AccountManager;
import com.galnelor.doc.stubserver.StubServer;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared test helper: starts the stub server, signs a doctor in, drives screens and waits on the main
 * looper until the server's answer has arrived.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "123456";

    private final List<ActivityController<?>> mControllers = new ArrayList<>();

    @Before
    public void setUpServer() throws Exception {
        StubServer.ensureStarted();
        // ButterKnife drops a click while its static flag waits for a posted reset.
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void tearDownScreens() throws Exception {
        for (ActivityController<?> c : mControllers) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already destroyed by the screen itself
            }
        }
        idle();
        // Screens the test started through intents are not destroyed by Robolectric: forget them.
        for (String name : new String[]{"subscriptionsByEventType", "typesBySubscriber"}) {
            Field f = EventBus.class.getDeclaredField(name);
            f.setAccessible(true);
            ((Map<?, ?>) f.get(EventBus.getDefault())).clear();
        }
    }

    protected static MyApplication app() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    /** Consent given and signed in through the server as PHONE; returns the stored doctor. */
    protected static Doctor signIn() {
        AccountManager.getInstance().setPrivateAgreement();
        String code = StubServer.store().newSmsCode(PHONE);
        Doctor doctor = Api.getInstance().verifyLogin(PHONE, code).blockingFirst();
        AccountManager.getInstance().saveUserInfo(app(), doctor);
        return doctor;
    }

    protected <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(app(), cls));
    }

    protected <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        mControllers.add(c);
        idle();
        return c.get();
    }

    /** Starts the screen the given activity launched last, the way Android would. */
    protected Activity launchNext(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("no activity started by " + from);
        }
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> cls = (Class<Activity>) Class.forName(next.getComponent().getClassName());
            return launch(cls, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View v) {
        v.performClick();
        idle();
    }

    protected static void type(EditText et, String text) {
        et.setText(text);
        idle();
    }

    /** Idles the main looper until the condition holds: the stub server answers on another thread. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs body, then puts the server record back as it was: all tests of the JVM share the server. */
    protected static void keeping(JsonObject record, Runnable body) {
        JsonObject saved = record.deepCopy();
        try {
            body.run();
        } finally {
            for (String key : saved.keySet()) {
                record.add(key, saved.get(key));
            }
        }
    }

    /** Waits for a toast and returns its text. */
    protected static String waitForToast() {
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }
}
