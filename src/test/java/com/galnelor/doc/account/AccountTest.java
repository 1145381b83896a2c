/*
 * Robolectric tests of the account, settings and licence screens. Each test signs in as the shared
 * doctor and drives real activities against the stub server. The server's Store is read both to
 * fetch issued SMS codes and to check what the app wrote. Tests that change server records wrap
 * their steps in keeping, so each record is put back for later tests in the same JVM. Small
 * helpers read TextViews, wait for a given toast, press a dialog's positive button, build a wrong
 * code and search a view tree for an EditText. PictureCamera replaces the camera so that a capture
 * returns whatever bytes a test put in its static field.
 */
package com.galnelor.doc.account;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galnelor.doc.AppTestCase;
import com.galnelor.doc.R;
import com.galnelor.doc.manager.AccountManager;
import com.galnelor.doc.stubserver.Store;
import com.galnelor.doc.stubserver.StubServer;
import com.galnelor.doc.ui.common.PhotoViewActivity;
import com.galnelor.doc.ui.license.ApplyFailActivity;
import com.galnelor.doc.ui.license.FaceCaptureActivity;
import com.galnelor.doc.ui.license.LicenseApplyActivity;
import com.galnelor.doc.ui.login.VerifyLoginActivity;
import com.galnelor.doc.ui.my.PersonInfoActivity;
import com.galnelor.doc.ui.my.RecipePwdSettingActivity;
import com.galnelor.doc.ui.my.SecuritySettingActivity;
import com.galnelor.doc.ui.setting.ModifyPasswordActivity;
import com.galnelor.doc.ui.setting.ModifyPhoneActivity;
import com.galnelor.doc.ui.setting.SettingActivity;
import com.galnelor.doc.ui.setting.TextSizeActivity;
import com.galnelor.doc.util.EncryptionUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTestCase {
    /**
     * These bytes are handed to the fake camera and to the content resolver. Files stored on the
     * server are compared with this array byte for byte.
     */
    private static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 16, 'J', 'F', 'I', 'F', 0,
            (byte) 0xFF, (byte) 0xD9};
    /**
     * This is the store of the server that all tests in the JVM share, so entries added here are
     * what the app's requests see.
     */
    private final Store mStore = StubServer.store();

    /** The device camera: takePicture hands over `picture` as the JPEG. */
    @Implements(Camera.class)
    public static class PictureCamera extends ShadowCamera {
        /**
         * It is static because Robolectric creates the shadow itself. A test sets it before
         * pressing capture, and the value stays for later tests.
         */
        static byte[] picture;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // Only the JPEG callback is invoked, at once on the calling thread; the shutter and
            // raw callbacks are skipped.
            jpeg.onPictureTaken(picture, null);
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void waitForToast(String text) {
        // Only the latest toast is compared, so if a different toast comes after the wanted one,
        // the wait runs until it times out.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void clickDialogOk() {
        // This assumes the newest dialog is a support AlertDialog; any other dialog type fails
        // with a ClassCastException.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static String wrong(String code) {
        // Only the first digit changes, so the code keeps its length and still passes the digit
        // and length checks: "1234" becomes "2234" and "5678" becomes "1678".
        return (code.startsWith("1") ? "2" : "1") + code.substring(1);
    }

    private JsonObject d001() {
        // This looks up the signed-in doctor's record, the one whose doctorFlow is D001, in the
        // doctors collection.
        return mStore.find("doctors", "doctorFlow", "D001");
    }

    /**
     * These are threads with java.util.Timer's default "Timer-" name prefix. Comparing the set
     * before and after a countdown shows whether a timer thread was left running.
     */
    private static Set<Thread> timerThreads() {
        Set<Thread> timers = new HashSet<>();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("Timer-")) timers.add(t);
        }
        return timers;
    }

    @Test
    public void clearCache() throws Exception {
        signIn();
        // The 20480 bytes put in the cache directory are expected to be shown as 20.0KB, which is
        // 20480 / 1024.
        Files.write(new File(app().getCacheDir(), "old.tmp").toPath(), new byte[20480]);
        SettingActivity settings = launch(SettingActivity.class);
        assertEquals("20.0KB", text(settings, R.id.tv_cache_size));
        click(settings.findViewById(R.id.rl_cache));
        clickDialogOk();
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
        // After clearing, the empty cache is shown as "0K", and the directory must have no entries
        // left.
        assertEquals("0K", text(settings, R.id.tv_cache_size));
        assertEquals(0, app().getCacheDir().list().length);
    }

    @Test
    public void versionCheckBothWaysAndUpdateReachesInstaller() {
        signIn();
        SettingActivity settings = launch(SettingActivity.class);
        assertEquals("V1.0.0", text(settings, R.id.tv_version));
        click(settings.findViewById(R.id.rl_version));
        // With the version list as it stands, the check must end in the up-to-date toast.
        waitForToast("当前已是最新版本");

        // An operator publishes 1.1.0 with its package.
        JsonObject v = new JsonObject();
        // This entry is what the next check should offer; its updateContent becomes the dialog
        // message.
        v.addProperty("versionCode", 2);
        v.addProperty("versionName", "1.1.0");
        v.addProperty("updateContent", "修复若干问题");
        // putFile stores a 100000-byte package and returns the URL that the app downloads from.
        // The test later checks that the saved file has that same length.
        v.addProperty("downloadUrl", mStore.putFile("doc-1.1.0.apk", new byte[100000], "application/octet-stream"));
        mStore.list("versions").add(v);
        // The finally removes the entry even if a wait times out, so later tests see the version
        // list as it was before.
        try {
            click(settings.findViewById(R.id.rl_version));
            // The offer arrives only after a server round trip, so the test waits for an
            // AlertDialog instead of reading the latest dialog at once.
            waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            Dialog offer = ShadowDialog.getLatestDialog();
            assertEquals("修复若干问题", ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
            clickDialogOk();
            // This waits until the download has finished and the install intent has been started
            // from the application context.
            waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        } finally {
            mStore.list("versions").remove(v);
        }
        // getNextStartedActivity takes the intent that peekNextStartedActivity only looked at.
        Intent install = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(app().getExternalCacheDir(), "update.apk");
        // The intent's URI must end in update.apk, and the file in the external cache must hold
        // all 100000 bytes.
        assertTrue(install.getData().toString().endsWith("/update.apk"));
        assertEquals(100000, apk.length());
        // The progress dialog went to 100 % and closed.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof ProgressDialog && ((ProgressDialog) d).getProgress() == 100).findFirst().get();
        // Among all dialogs shown, this takes the ProgressDialog that reached 100 and checks that
        // it has been dismissed. get() fails if none reached 100.
        assertFalse(progress.isShowing());
    }

    @Test
    public void textSizeChoiceShownInSettingsAndApplied() {
        signIn();
        SettingActivity settings = launch(SettingActivity.class);
        // The label for the default size is shown before any choice is made.
        assertEquals("标准", text(settings, R.id.tv_text_size));
        click(settings.findViewById(R.id.rl_text_size));
        TextSizeActivity size = (TextSizeActivity) launchNext(settings);
        TextView sample = size.findViewById(R.id.tv_text);
        // The sample's size at the default index is the baseline for both ratio checks.
        float standard = sample.getTextSize();
        ((SeekBar) size.findViewById(R.id.text_size_seekbar)).setProgress(3);
        // Even a setProgress from code reaches the screen's listener, so the sample resizes at
        // once. Index 3 must give 1.2 times the baseline.
        assertEquals(standard * 1.2f, sample.getTextSize(), 0.01f);
        // The choice must survive leaving through the title bar's left button.
        click(size.findViewById(R.id.ibtn_left));
        assertTrue(size.isFinishing());

        // A fresh settings screen must show the label for index 3. A fresh size screen must
        // restore index 3 and the enlarged sample.
        assertEquals("特大", text(launch(SettingActivity.class), R.id.tv_text_size));
        size = launch(TextSizeActivity.class);
        assertEquals(3, ((SeekBar) size.findViewById(R.id.text_size_seekbar)).getProgress());
        assertEquals(standard * 1.2f, ((TextView) size.findViewById(R.id.tv_text)).getTextSize(), 0.01f);
    }

    @Test
    public void signOut() {
        signIn();
        SettingActivity settings = launch(SettingActivity.class);
        // After the dialog confirms sign-out, the account must be logged out, the login screen
        // started and settings finishing.
        click(settings.findViewById(R.id.btn_exit));
        clickDialogOk();
        assertFalse(AccountManager.getInstance().isLogin(settings));
        assertEquals(VerifyLoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void changePasswordWrongCodeThenSuccessSignsOut() {
        signIn();
        // keeping puts the doctor record back afterwards, undoing the password change for later
        // tests.
        keeping(d001(), () -> {
            ModifyPasswordActivity screen = launch(ModifyPasswordActivity.class);
            assertEquals(PHONE, text(screen, R.id.tv_phone));
            // These are the timer threads that exist before the countdown; the later wait accepts
            // no new one that is still alive.
            Set<Thread> before = timerThreads();
            click(screen.findViewById(R.id.btn_send_verify));
            // The button is disabled once the send request has gone through and the countdown has
            // begun.
            waitUntil(() -> !screen.findViewById(R.id.btn_send_verify).isEnabled());
            // a countdown started again, then ended, leaves no timer thread running
            screen.setTimer(1);
            // Both conditions must hold: the button is enabled again, and every live Timer- thread
            // already existed before, so the restarted countdown's thread has ended.
            waitUntil(() -> screen.findViewById(R.id.btn_send_verify).isEnabled() && before.containsAll(timerThreads()));
            // This reads the code the server issued for PHONE, as the SMS would deliver it.
            String code = mStore.lastSmsCode(PHONE);
            type(screen.findViewById(R.id.et_new_pwd), "abc7890");
            // A wrong code of the same length must be refused by the server with a toast before
            // the right one is tried.
            type(screen.findViewById(R.id.et_verify), wrong(code));
            click(screen.findViewById(R.id.btn_modify_password));
            waitForToast("验证码错误");
            type(screen.findViewById(R.id.et_verify), code);
            click(screen.findViewById(R.id.btn_modify_password));
            // On success the screen finishes, the new password is on the server and the app has
            // signed out locally.
            waitUntil(screen::isFinishing);
            assertEquals("abc7890", d001().get("password").getAsString());
            assertFalse(AccountManager.getInstance().isLogin(screen));
        });
    }

    @Test
    public void changePhoneWrongCodeThenSuccessRefreshesSecurityCentre() {
        signIn();
        String phone = "13900000009";
        // keeping restores the doctor record, so the phone change does not reach later tests.
        keeping(d001(), () -> {
            SecuritySettingActivity security = launch(SecuritySettingActivity.class);
            assertEquals("修改手机号（当前：" + PHONE + "）", text(security, R.id.tv_modify_phone));
            click(security.findViewById(R.id.tv_modify_phone));
            ModifyPhoneActivity screen = (ModifyPhoneActivity) launchNext(security);
            assertEquals(PHONE, text(screen, R.id.tv_phone_number));
            // Confirming with no new number fails locally and synchronously, so the toast is read
            // without waiting.
            click(screen.findViewById(R.id.btn_confirm));
            assertEquals("请输入新手机号", ShadowToast.getTextOfLatestToast());
            type(screen.findViewById(R.id.et_new_phone), phone);
            click(screen.findViewById(R.id.btn_send_message_verify_code));
            // The countdown label appears only after the server has sent a code to the new number.
            waitUntil(() -> "60秒后重试".equals(text(screen, R.id.btn_send_message_verify_code)));
            // The code is looked up under the new number, not under PHONE.
            String code = mStore.lastSmsCode(phone);
            type(screen.findViewById(R.id.et_verify), wrong(code));
            click(screen.findViewById(R.id.btn_confirm));
            waitForToast("验证码错误");
            type(screen.findViewById(R.id.et_verify), code);
            click(screen.findViewById(R.id.btn_confirm));
            waitUntil(screen::isFinishing);
            assertEquals(phone, d001().get("doctorPhone").getAsString());
            // The security screen, still open underneath, must have refreshed its label with the
            // new number.
            assertEquals("修改手机号（当前：" + phone + "）", text(security, R.id.tv_modify_phone));
        });
    }

    @Test
    public void closeTheExemption() throws Exception {
        signIn();
        // This is the prescription-password record for D001, which holds the end time of the
        // exemption.
        JsonObject pwd = mStore.find("opPasswords", "doctorFlow", "D001");
        // A far-future end time, parsed with the default time zone from the same pattern the
        // screen is expected to show.
        long until = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2099-12-31 23:59").getTime();
        keeping(pwd, () -> {
            pwd.addProperty("exemptUntil", until);
            SecuritySettingActivity security = launch(SecuritySettingActivity.class);
            View panel = security.findViewById(R.id.lv_pwd_exempt_info);
            // The exemption panel becomes visible only after the screen has loaded the record from
            // the server.
            waitUntil(() -> panel.getVisibility() == View.VISIBLE);
            assertEquals("2099-12-31 23:59", text(security, R.id.tv_expire_time));
            click(security.findViewById(R.id.tv_close_pwd_exempt));
            waitUntil(() -> panel.getVisibility() == View.GONE);
            assertEquals("关闭成功", ShadowToast.getTextOfLatestToast());
            // Closing the exemption must set exemptUntil to 0 on the server.
            assertEquals(0, pwd.get("exemptUntil").getAsLong());
        });
    }

    @Test
    public void setPrescriptionPassword() {
        signIn();
        keeping(mStore.find("opPasswords", "doctorFlow", "D001"), () -> {
            SecuritySettingActivity security = launch(SecuritySettingActivity.class);
            click(security.findViewById(R.id.tv_set_recipe_pwd));
            RecipePwdSettingActivity screen = (RecipePwdSettingActivity) launchNext(security);
            // Three digits must be refused locally with a toast before any dialog opens.
            type(screen.findViewById(R.id.et_code), "246");
            click(screen.findViewById(R.id.btn_confirm));
            assertEquals("请输入4位密码", ShadowToast.getTextOfLatestToast());
            type(screen.findViewById(R.id.et_code), "2468");
            click(screen.findViewById(R.id.btn_confirm));
            // A four-digit password opens a dialog that asks for an SMS code before anything is
            // saved.
            Dialog dialog = ShadowDialog.getLatestDialog();
            click(dialog.findViewById(R.id.tv_send_verify));
            waitUntil(() -> !dialog.findViewById(R.id.tv_send_verify).isEnabled());
            String code = mStore.lastSmsCode(PHONE);
            assertEquals(4, code.length());
            // Typing the full code is enough and no button is pressed, so the dialog must react to
            // the code becoming complete.
            type(dialog.findViewById(R.id.et_code), code);
            waitUntil(() -> !dialog.isShowing());
            assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
            // The server must hold the password encrypted with the app's key and encoded as
            // Base64, not the plain digits.
            assertEquals(EncryptionUtils.encryptToBase64("2468", "YOUR_AES_KEY_16B"),
                    mStore.find("opPasswords", "doctorFlow", "D001").get("opPassword").getAsString());
        });
    }

    /**
     * A depth-first search that returns the first EditText found, or null if the tree has none.
     */
    private static EditText editText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        // The loop condition checks instanceof on each pass, so a plain View that is not an
        // EditText ends the search at once with null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void editAndSaveProfileAndAvatar() {
        signIn();
        keeping(d001(), () -> {
            PersonInfoActivity screen = launch(PersonInfoActivity.class);
            // The profile loads from the server, so the test waits for the doctor's name before
            // editing.
            waitUntil(() -> "张明".equals(text(screen, R.id.tv_nick)));
            click(screen.findViewById(R.id.rl_good));
            // The input field of the expertise dialog is found by walking its decor view for the
            // first EditText.
            type(editText(ShadowDialog.getLatestDialog().getWindow().getDecorView()), "失眠、头痛");
            clickDialogOk();
            click(screen.findViewById(R.id.rl_sex));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
            // Idling runs anything the item click posted before the sex label is read.
            idle();
            assertEquals("女", text(screen, R.id.tv_sex));
            // Saving must carry both edits to the server record and to the locally stored user
            // info.
            click(screen.findViewById(R.id.btn_save));
            waitForToast("保存成功");
            assertEquals("失眠、头痛", d001().get("goodAt").getAsString());
            assertEquals("女", d001().get("doctorSex").getAsString());
            assertEquals("失眠、头痛", AccountManager.getInstance().getUserInfo(screen).getGoodAt());

            click(screen.findViewById(R.id.rl_avatar));
            // The avatar click starts a picker for a result. The test answers it with a content
            // URI whose stream yields the JPEG bytes.
            Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
            Uri image = Uri.parse("content://media/external/images/media/7");
            // This is registered before receiveResult so that the stream is already there when the
            // result handler reads the URI.
            shadowOf(screen.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(JPEG));
            shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
            waitForToast("头像已更新");
            String url = d001().get("avatarUrl").getAsString();
            // The returned URL starts with "files/". The rest is the store's file name, and that
            // file's data must equal the picked bytes.
            assertArrayEquals(JPEG, mStore.file(url.substring("files/".length())).data);
            assertEquals(url, AccountManager.getInstance().getUserInfo(screen).getAvatarUrl());
            // Tapping the avatar must open the photo viewer with the new URL as its first image.
            click(screen.findViewById(R.id.iv_avatar));
            assertEquals(url, shadowOf(screen).getNextStartedActivity()
                    .getStringArrayListExtra(PhotoViewActivity.EXTRA_IMAGE_URLS).get(0));
        });
    }

    /** From the licence screen through the face capture until the server has answered. */
    private FaceCaptureActivity capture(LicenseApplyActivity apply, byte[] picture) {
        // Set before the click, so the fake camera hands these bytes to the capture screen.
        PictureCamera.picture = picture;
        click(apply.findViewById(R.id.btn_confirm));
        FaceCaptureActivity face = (FaceCaptureActivity) launchNext(apply);
        SurfaceView surface = face.findViewById(R.id.surface_view);
        // Robolectric creates no real surface, so each callback registered on the fake holder is
        // given surfaceCreated by hand.
        for (SurfaceHolder.Callback c : ((ShadowSurfaceView) Shadow.extract(surface)).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(surface.getHolder());
        }
        click(face.findViewById(R.id.btn_capture));
        // The capture screen finishing marks the end of the flow, so the server's answer has
        // arrived when this returns.
        waitUntil(face::isFinishing);
        return face;
    }

    @Test
    @Config(shadows = PictureCamera.class)
    public void licenceApplicationRefusedThenAccepted() {
        signIn();
        // Camera permission is granted and one front-facing camera is registered at index 0 for
        // the capture screen.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        LicenseApplyActivity apply = launch(LicenseApplyActivity.class);
        // The ID number shown must come from the signed-in doctor's data.
        assertEquals("110101198001010011", text(apply, R.id.tv_doctor_id));

        // Six arbitrary bytes must be refused by the server, and the app must then open the
        // failure screen with the reason.
        FaceCaptureActivity face = capture(apply, new byte[]{1, 2, 3, 4, 5, 6});
        ApplyFailActivity fail = (ApplyFailActivity) launchNext(face);
        assertEquals("人脸照片无效，请重新采集", text(fail, R.id.tv_reason));
        click(fail.findViewById(R.id.btn_close));
        assertTrue(fail.isFinishing());

        // This is the index the next application will take, so the record this capture adds can be
        // read by position.
        int applies = mStore.list("licenseApplies").size();
        face = capture(apply, JPEG);
        assertEquals("申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        JsonElement saved = mStore.list("licenseApplies").get(applies);
        assertEquals("D001", saved.getAsJsonObject().get("doctorFlow").getAsString());
        // substring(6) strips the "files/" prefix to get the store's file name.
        assertArrayEquals(JPEG, mStore.file(saved.getAsJsonObject().get("photoUrl").getAsString().substring(6)).data);
        // Robolectric does not hand a finished screen's result to its caller, so the capture
        // result is passed on by hand. The licence screen must then finish.
        shadowOf(apply).receiveResult(new Intent(apply, FaceCaptureActivity.class), shadowOf(face).getResultCode(), null);
        assertTrue(apply.isFinishing());
    }
}
