/*
 * Robolectric tests that drive the app's start and sign-in screens against the stub server: the
 * splash consent dialog, the agreement links that open web pages, SMS and password sign-in, and
 * the token exchange on a signed-in start. Each test works the UI and then checks two pieces of
 * shared state, the AccountManager singleton and StubServer.store(). Network results arrive off
 * the main thread, so assertions that depend on them come after waitUntil or waitForToast. Delayed
 * splash navigation only runs once the main looper is advanced by 1800 ms.
 */
package com.galnelor.doc.ui;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.galnelor.doc.AppTestCase;
import com.galnelor.doc.R;
import com.galnelor.doc.entity.response.Doctor;
import com.galnelor.doc.manager.AccountManager;
import com.galnelor.doc.stubserver.StubServer;
import com.galnelor.doc.ui.common.WebViewActivity;
import com.galnelor.doc.ui.home.MainActivity;
import com.galnelor.doc.ui.login.LoginActivity;
import com.galnelor.doc.ui.login.VerifyLoginActivity;
import com.galnelor.doc.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartAndSignInTest extends AppTestCase {

    /**
     * Fails the test unless a dialog exists and is showing, so every test that reads the consent
     * dialog first checks that it is really on screen.
     */
    private Dialog consentDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void firstStartAgreeLeadsToSignIn() {
        SplashActivity splash = launch(SplashActivity.class);
        // Agreeing must be recorded in AccountManager straight away, before the splash's delayed
        // move to the next screen.
        click(consentDialog().findViewById(R.id.tv_ok));
        assertTrue(AccountManager.getInstance().isPrivateAgreement());
        // Advancing the looper 1800 ms runs the splash's delayed navigation; with no account
        // signed in, the screen it starts is VerifyLoginActivity.
        ShadowLooper.idleMainLooper(1800, TimeUnit.MILLISECONDS);
        assertEquals(VerifyLoginActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // left with back before the 1.8 s end, the splash opens nothing
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup();
        left.get().onBackPressed();
        // The activity is destroyed before any delay has passed, so the idle that follows checks
        // that its pending navigation does not fire.
        left.pause().stop().destroy();
        ShadowLooper.idleMainLooper(1800, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    @Test
    public void cancelClosesAndAsksAgainNextStart() {
        SplashActivity splash = launch(SplashActivity.class);
        // Cancel finishes the splash without recording agreement, which is why the next launch
        // shows the dialog again.
        click(consentDialog().findViewById(R.id.tv_cancel));
        assertTrue(splash.isFinishing());
        assertFalse(AccountManager.getInstance().isPrivateAgreement());
        launch(SplashActivity.class);
        assertTrue(consentDialog().findViewById(R.id.tv_ok).isShown());
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        SplashActivity splash = launch(SplashActivity.class);
        TextView content = consentDialog().findViewById(R.id.tv_content);
        // The loop pairs spans with pages by index, so the first span must open the user agreement
        // and the second the privacy policy.
        ClickableSpan[] spans = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        String[] pages = {"page/user_agreement.html", "page/privacy_policy.html"};
        for (int i = 0; i < 2; i++) {
            spans[i].onClick(content);
            WebViewActivity web = (WebViewActivity) launchNext(splash);
            // The WebView is the first child of ll_wrap, so the activity adds it at runtime rather
            // than through the layout.
            WebView webView = (WebView) ((ViewGroup) web.findViewById(R.id.ll_wrap)).getChildAt(0);
            assertEquals("http://localhost:8090/" + pages[i], shadowOf(webView).getLastLoadedUrl());
            // Feeding a title through the chrome client checks that the activity copies page
            // titles into its title bar.
            shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "用户协议");
            assertEquals("用户协议", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        }
    }

    @Test
    public void smsSignInReachesHome() throws Exception {
        // turned while counting down, the old screen gets no more ticks
        ActivityController<VerifyLoginActivity> turned = Robolectric.buildActivity(VerifyLoginActivity.class).setup();
        type(turned.get().findViewById(R.id.et_phone), PHONE);
        click(turned.get().findViewById(R.id.btn_send_verify));
        // A disabled send button means the countdown has started; the activity is only recreated
        // after that point.
        waitUntil(() -> !turned.get().findViewById(R.id.btn_send_verify).isEnabled());
        turned.recreate();
        // Sleeping just over one second and then idling lets a one-second tick come due after the
        // recreate, while the old instance is gone.
        Thread.sleep(1100);
        idle();
        turned.pause().stop().destroy();

        VerifyLoginActivity screen = launch(VerifyLoginActivity.class);
        type(screen.findViewById(R.id.et_phone), PHONE);
        Button send = screen.findViewById(R.id.btn_send_verify);
        click(send);
        // Both conditions are needed: the server has issued a code and the button has entered its
        // countdown, whose first label shows 60 seconds.
        waitUntil(() -> StubServer.store().lastSmsCode(PHONE) != null && !send.isEnabled());
        assertEquals("60秒后重试", send.getText().toString());

        // a wrong code and an unchecked agreement are refused
        type(screen.findViewById(R.id.et_verify), "000000");
        click(screen.findViewById(R.id.btn_login));
        // With the box unchecked, the agreement toast comes before any code check, so the wrong
        // code is only judged on the second click.
        assertEquals("请阅读并同意用户协议", waitForToast());
        ((CheckBox) screen.findViewById(R.id.cb_agree)).setChecked(true);
        // Clearing toasts keeps waitForToast from matching the earlier agreement toast.
        ShadowToast.reset();
        click(screen.findViewById(R.id.btn_login));
        assertEquals("验证码错误", waitForToast());

        // The stub store keeps the last code sent to each phone, so the test signs in with the
        // real one.
        type(screen.findViewById(R.id.et_verify), StubServer.store().lastSmsCode(PHONE));
        click(screen.findViewById(R.id.btn_login));
        waitUntil(screen::isFinishing);
        assertEquals(MainActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // D001 is the doctor the stub server returns for PHONE, and it is saved as the signed-in
        // user.
        assertEquals("D001", AccountManager.getInstance().getUserInfo(app()).getDoctorFlow());
        assertTrue(AccountManager.getInstance().isLogin(app()));
    }

    @Test
    public void passwordSignInClosesBothScreens() {
        VerifyLoginActivity verify = launch(VerifyLoginActivity.class);
        // The password screen is opened from the SMS screen, and on success both screens must
        // finish.
        click(verify.findViewById(R.id.btn_password_login));
        LoginActivity login = (LoginActivity) launchNext(verify);
        type(login.findViewById(R.id.et_phone), PHONE);
        type(login.findViewById(R.id.et_pwd), "wrong");
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        click(login.findViewById(R.id.btn_login));
        assertEquals("账号或密码错误", waitForToast());
        type(login.findViewById(R.id.et_pwd), PASSWORD);
        click(login.findViewById(R.id.btn_login));
        waitUntil(login::isFinishing);
        assertTrue(verify.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedInStartExchangesTheToken() {
        // signIn leaves a stored token; its value is kept so the exchange can be detected.
        Doctor doctor = signIn();
        String oldToken = AccountManager.getInstance().getToken(app());
        SplashActivity splash = launch(SplashActivity.class);
        // On a signed-in start the splash swaps the token with the server before navigating, so
        // the test waits for the stored token to change.
        waitUntil(() -> !oldToken.equals(AccountManager.getInstance().getToken(app())));
        ShadowLooper.idleMainLooper(1800, TimeUnit.MILLISECONDS);
        Activity home = launchNext(splash);
        assertTrue(home instanceof MainActivity);
        ViewPager pages = home.findViewById(R.id.vp_main);
        // The home pager has 3 pages and opens on index 1, not the first page.
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals(1, pages.getCurrentItem());
        String newToken = AccountManager.getInstance().getToken(app());
        assertNotEquals(oldToken, newToken);
        // The server links the new token to the same doctor and no longer recognises the old one.
        assertEquals(doctor.getDoctorFlow(), StubServer.store().doctorOfToken(newToken));
        assertEquals(null, StubServer.store().doctorOfToken(oldToken));
    }
}
