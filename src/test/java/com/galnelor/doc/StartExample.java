package com.galnelor.doc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Start example: starts the stub server, launches the launcher activity the way Android does, agrees to
 * the consent dialog, lets the splash run and prints which screen it reached.
 * Run: mvn -B -ntp test -Dtest=StartExample
 */
public class StartExample extends AppTestCase {

    @Test
    public void start() throws Exception {
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertNotNull(launcher);
        Activity splash = launch(Activity.class.getClassLoader()
                .loadClass(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher);
        System.out.println("started " + splash.getClass().getSimpleName());
        Dialog consent = ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing()) {
            System.out.println("consent dialog shown: agreeing");
            click(consent.findViewById(R.id.tv_ok));
        }
        ShadowLooper.idleMainLooper(1800, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        System.out.println("reached " + next.getComponent().getShortClassName());
    }
}
