/*
 * Runs the account screens under Robolectric against the app's server through Api.apiService(). It
 * checks the toasts the screens show and the login user that LoginUserUtils stores. Each test
 * builds or follows real activities, types with enter and taps with click, which idles the main
 * looper first. localToast expects a toast at once, meaning a check refused on the device.
 * serverToast expects none at once and then waits for the server's answer. account and direct Api
 * calls set up and verify server state, with SMS codes read back through server.smsCode. Tests
 * that change an account use their own mobile number, so they leave each other's accounts alone.
 */
package com.torvetor.yunxuebao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvetor.yunxuebao.api.Api;
import com.torvetor.yunxuebao.bean.LoginInfo;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.main.activity.CategoryActivity;
import com.torvetor.yunxuebao.ui.main.activity.MainActivity;
import com.torvetor.yunxuebao.ui.ucenter.activity.AboutUsActivity;
import com.torvetor.yunxuebao.ui.ucenter.activity.ForgetPasswordActivity;
import com.torvetor.yunxuebao.ui.ucenter.activity.LoginActivity;
import com.torvetor.yunxuebao.ui.ucenter.activity.RegisterActivity;
import com.torvetor.yunxuebao.ui.ucenter.activity.SettingActivity;
import com.torvetor.yunxuebao.ui.ucenter.activity.UpdatePasswordActivity;
import com.torvetor.yunxuebao.ui.ucenter.activity.UserInfoActivity;
import com.torvetor.yunxuebao.utils.LoginUserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import javax.imageio.ImageIO;

/** Log in, register, reset and change the password, settings and the profile, through the real screens. */
public class AccountTest extends AppTest {

    // ---------- 1. log in ----------

    @Test
    public void logInFromTheStartScreen() throws IOException {
        // a new account: the seed's may have a category from another test
        String mobile = "13900000005";
        // The account exists before the screen is used, so only the login path is under test.
        account(mobile, PASSWORD);
        // With no stored user, the start screen starts the login screen next, and that is the
        // screen this test opens.
        MainActivity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginActivity login = Screen.open(Screen.nextStarted(start));
        enter(login, R.id.et_user_mobile, mobile);
        enter(login, R.id.et_password, "654321");
        // serverToast also proves that no local check fired: the refusal of this well-formed
        // password comes from the server.
        assertEquals("手机号或密码错误", serverToast(login, R.id.btn_login));
        // A refused login stores no user.
        assertNull(LoginUserUtils.getLoginUser(login));

        enter(login, R.id.et_password, PASSWORD);
        assertEquals("登录成功", serverToast(login, R.id.btn_login));
        UserInfo user = LoginUserUtils.getLoginUser(login);
        assertFalse(user.id.isEmpty());
        assertEquals(mobile, user.mobile);
        assertEquals("学员0005", user.name);
        assertFalse(user.token.isEmpty());
        // A success starts the home screen and finishes the login screen.
        MainActivity main = Screen.open(Screen.nextStarted(login));
        assertTrue(login.isFinishing());
        // No category chosen yet: the home screen goes on to the category choice.
        assertEquals(CategoryActivity.class.getName(), Screen.nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void loginChecksMobileThenFormatThenPasswordAndSendsNothing() {
        // Each click reports only the first failed check, so the fields are filled one at a time
        // to step through the order.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("请输入手机号码", localToast(login, R.id.btn_login));
        // Ten digits, and then eleven digits starting with 2, are both refused as badly formed.
        enter(login, R.id.et_user_mobile, "1380013800");
        assertEquals("请输入正确的手机号码", localToast(login, R.id.btn_login));
        enter(login, R.id.et_user_mobile, "23800138000");
        assertEquals("请输入正确的手机号码", localToast(login, R.id.btn_login));
        enter(login, R.id.et_user_mobile, MOBILE);
        assertEquals("请输入密码", localToast(login, R.id.btn_login));
        // Any click that sent a request would have shown a loading dialog. Settling first gives a
        // late one time to appear.
        Screen.settle(300);
        assertNull("no request, no loading dialog", ShadowDialog.getLatestDialog());
        assertNull(LoginUserUtils.getLoginUser(login));
    }

    // ---------- 2. register ----------

    @Test
    public void registerANewAccount() throws IOException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_link_register));
        RegisterActivity register = Screen.open(Screen.nextStarted(login));
        String mobile = "13900000001";
        enter(register, R.id.et_user_mobile, mobile);
        Button send = register.findViewById(R.id.btn_send_captcha);
        // The button locks at once. The test then waits up to 10 s for the 60-second label.
        click(send);
        assertFalse(send.isClickable());
        Screen.idleUntil(() -> send.getText().toString().equals("60后重新发送"), 10_000);
        // Type 0 codes are the ones used for registering; the reset tests read type 1.
        String code = server.smsCode(mobile, 0);
        assertNotNull("a type-0 code was sent", code);
        // Idling the looper's clock drives the countdown. 30 s after the 60 label it reads 30, and
        // 31 s more ends it, unlocking the button with the resend text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("30后重新发送", send.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("重新发送验证码", send.getText().toString());
        assertTrue(send.isClickable());

        enter(register, R.id.et_password, "abc123");
        enter(register, R.id.et_confirm_password, "abc123");
        // The wrong code always differs from the real one: "111111" if the real one is "000000",
        // otherwise "000000".
        enter(register, R.id.et_captcha, code.equals("000000") ? "111111" : "000000");
        // A refused code stores no user.
        assertEquals("验证码错误", serverToast(register, R.id.btn_register));
        assertNull(LoginUserUtils.getLoginUser(register));

        enter(register, R.id.et_captcha, code);
        click(register.findViewById(R.id.btn_register));
        // Success goes straight to the home screen and stores a user with a token. It also
        // finishes both the register screen and the login screen it was opened from.
        Intent next = Screen.nextStarted(register);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        UserInfo user = LoginUserUtils.getLoginUser(register);
        assertEquals(mobile, user.mobile);
        assertFalse(user.token.isEmpty());
        assertTrue(register.isFinishing());
        assertTrue(login.isFinishing());
        // Logging in through the API with the new password shows the account now exists on the
        // server.
        assertTrue(Api.apiService().login(mobile, "abc123").execute().body().isSuccessful());
    }

    @Test
    public void registerChecksItsFieldsInOrderAndUnlocksARefusedCode() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        assertEquals("请输入手机号码", localToast(register, R.id.btn_register));
        // The send button checks the mobile the same way the register button does.
        assertEquals("请输入手机号码", localToast(register, R.id.btn_send_captcha));
        enter(register, R.id.et_user_mobile, "1390000000");
        assertEquals("请输入正确的手机号码", localToast(register, R.id.btn_register));
        assertEquals("请输入正确的手机号码", localToast(register, R.id.btn_send_captcha));
        enter(register, R.id.et_user_mobile, "13900000009");
        assertEquals("请输入密码", localToast(register, R.id.btn_register));
        enter(register, R.id.et_password, "abc123");
        assertEquals("请输入确认密码", localToast(register, R.id.btn_register));
        enter(register, R.id.et_confirm_password, "abc124");
        assertEquals("密码与确认密码不一致，请检查", localToast(register, R.id.btn_register));
        enter(register, R.id.et_confirm_password, "abc123");
        assertEquals("请输入验证码", localToast(register, R.id.btn_register));
        enter(register, R.id.et_captcha, "12345");
        // A five-digit code is refused on the device, with the same text the server uses for a
        // wrong code.
        assertEquals("验证码错误", localToast(register, R.id.btn_register));

        // A mobile that has an account gets no code, and the button can be used again.
        enter(register, R.id.et_user_mobile, MOBILE);
        // This refusal is a server answer, and the server keeps no type-0 code for the number.
        assertEquals("该手机号已注册", serverToast(register, R.id.btn_send_captcha));
        assertNull(server.smsCode(MOBILE, 0));
        Button send = register.findViewById(R.id.btn_send_captcha);
        // The button is back on its first label, not on a countdown.
        assertTrue(send.isClickable());
        assertEquals("获取验证码", send.getText().toString());
    }

    // ---------- 3. reset a forgotten password ----------

    @Test
    public void resetAForgottenPassword() throws IOException {
        String mobile = "13900000002";
        // The account starts with old123, which the reset should replace.
        account(mobile, "old123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_link_forget_password));
        ForgetPasswordActivity forget = Screen.open(Screen.nextStarted(login));
        enter(forget, R.id.et_user_mobile, mobile);
        Button send = forget.findViewById(R.id.btn_send_captcha);
        click(send);
        // As on the register screen, the button locks before the server has answered.
        assertFalse(send.isClickable());
        Screen.idleUntil(() -> send.getText().toString().equals("60后重新发送"), 10_000);
        String code = server.smsCode(mobile, 1);
        assertNotNull("a type-1 code was sent", code);
        enter(forget, R.id.et_captcha, code);
        enter(forget, R.id.et_password, "new123");
        // A success finishes the reset screen and leaves the login screen it was opened from.
        assertEquals("修改成功", serverToast(forget, R.id.btn_confirm));
        assertTrue(forget.isFinishing());

        enter(login, R.id.et_user_mobile, mobile);
        enter(login, R.id.et_password, "old123");
        // The old password is now refused and the new one accepted, so the server applied the
        // reset.
        assertEquals("手机号或密码错误", serverToast(login, R.id.btn_login));
        enter(login, R.id.et_password, "new123");
        assertEquals("登录成功", serverToast(login, R.id.btn_login));
        assertEquals(mobile, LoginUserUtils.getLoginUser(login).mobile);
    }

    @Test
    public void resetChecksItsFieldsAndShowsTheServersRefusals() throws IOException {
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        // The reset screen checks the mobile, its format, the code and then the password.
        assertEquals("请输入手机号码", localToast(forget, R.id.btn_confirm));
        enter(forget, R.id.et_user_mobile, "139000000");
        assertEquals("请输入正确的手机号码", localToast(forget, R.id.btn_confirm));
        assertEquals("请输入正确的手机号码", localToast(forget, R.id.btn_send_captcha));
        enter(forget, R.id.et_user_mobile, "13900000008");
        assertEquals("请输入验证码", localToast(forget, R.id.btn_confirm));
        enter(forget, R.id.et_captcha, "123456");
        assertEquals("请输入密码", localToast(forget, R.id.btn_confirm));

        // No account: no code, and the button can be used again.
        assertEquals("该手机号未注册", serverToast(forget, R.id.btn_send_captcha));
        assertTrue(forget.findViewById(R.id.btn_send_captcha).isClickable());

        String mobile = "13900000004";
        account(mobile, "old123");
        // The code is requested directly through the API, so the screen's own send button is never
        // used. The confirm still goes to the server, which checks the code.
        Api.apiService().sendCode(mobile, 1).execute();
        String code = server.smsCode(mobile, 1);
        enter(forget, R.id.et_user_mobile, mobile);
        enter(forget, R.id.et_captcha, code.equals("000000") ? "111111" : "000000");
        enter(forget, R.id.et_password, "new123");
        assertEquals("验证码错误", serverToast(forget, R.id.btn_confirm));
        // A refused code keeps the screen open, and the old password still logs in.
        assertFalse(forget.isFinishing());
        assertTrue(Api.apiService().login(mobile, "old123").execute().body().isSuccessful());
    }

    // ---------- 4. change the password ----------

    @Test
    public void changeThePasswordFromSettings() throws IOException {
        String mobile = "13900000003";
        account(mobile, "old123");
        // A stored user holding only the token and id is enough for the change-password request.
        // It is stored through the application, so every screen sees it.
        LoginInfo info = Api.apiService().login(mobile, "old123").execute().body().object;
        UserInfo user = new UserInfo();
        user.token = info.token;
        user.id = info.memberInfo.sysLogin.id;
        LoginUserUtils.setLoginUser(RuntimeEnvironment.getApplication(), user);

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings.findViewById(R.id.rl_update_password));
        UpdatePasswordActivity update = Screen.open(Screen.nextStarted(settings));
        enter(update, R.id.et_old_password, "wrong1");
        enter(update, R.id.et_password, "new123");
        enter(update, R.id.et_confirm_password, "new123");
        // The old password is checked by the server, not on the device, and the screen stays open
        // after the refusal.
        assertEquals("原密码错误", serverToast(update, R.id.btn_confirm));
        assertFalse(update.isFinishing());

        enter(update, R.id.et_old_password, "old123");
        assertEquals("修改成功", serverToast(update, R.id.btn_confirm));
        // A success finishes the screen; afterwards only the new password logs in.
        assertTrue(update.isFinishing());
        assertTrue(Api.apiService().login(mobile, "new123").execute().body().isSuccessful());
        assertFalse(Api.apiService().login(mobile, "old123").execute().body().isSuccessful());
    }

    @Test
    public void changePasswordChecksItsFieldsInOrder() throws Exception {
        loggedIn();
        UpdatePasswordActivity update = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();
        // The order is old password, new password, confirmation, and then whether the last two
        // match.
        assertEquals("请输入原密码", localToast(update, R.id.btn_confirm));
        enter(update, R.id.et_old_password, PASSWORD);
        assertEquals("请输入密码", localToast(update, R.id.btn_confirm));
        enter(update, R.id.et_password, "new123");
        assertEquals("请输入确认密码", localToast(update, R.id.btn_confirm));
        enter(update, R.id.et_confirm_password, "new124");
        assertEquals("密码与确认密码不一致，请检查", localToast(update, R.id.btn_confirm));
        // After settling, the seed password still logs in, so none of these clicks reached the
        // server.
        Screen.settle(300);
        assertTrue(Api.apiService().login(MOBILE, PASSWORD).execute().body().isSuccessful());
    }

    // ---------- 5. settings ----------

    @Test
    public void settingsClearTheCacheShowTheVersionAndLogOut() throws Exception {
        loggedIn();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A file in a subfolder shows that clearing goes into nested directories. A second file
        // goes into the external cache directory.
        File cached = new File(settings.getCacheDir(), "image_manager_disk_cache/a.0");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[]{1, 2, 3});
        File external = new File(settings.getExternalCacheDir(), "b.tmp");
        Files.write(external.toPath(), new byte[]{4});

        click(settings.findViewById(R.id.rl_clear_cache));
        // The first click only asks; nothing is deleted before the positive button.
        AlertDialog ask = latestAlert();
        assertTrue(has(ask.getWindow().getDecorView(), "您确定要清除缓存？"));
        assertTrue(cached.exists());
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        // Idling lets the clearing and its toast run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        // The internal cache directory is emptied but kept, so list() returns an empty array, not
        // null.
        assertEquals(0, settings.getCacheDir().list().length);
        assertFalse(external.exists());
        // The stored login user lies outside the cleared directories.
        assertNotNull("the stored user is no cache", LoginUserUtils.getLoginUser(settings));

        click(settings.findViewById(R.id.rl_about_us));
        AboutUsActivity about = Screen.open(Screen.nextStarted(settings));
        // android:versionName of AndroidManifest.xml
        assertEquals("1.0.0", ((TextView) about.findViewById(R.id.tv_ver)).getText().toString());

        click(settings.findViewById(R.id.btn_logout));
        ask = latestAlert();
        assertTrue(has(ask.getWindow().getDecorView(), "确定退出登录？"));
        // Before confirming, logout starts nothing and keeps the stored user.
        assertNull(shadowOf(settings).getNextStartedActivity());
        assertNotNull(LoginUserUtils.getLoginUser(settings));
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming clears the stored user and starts the login screen.
        assertNull(LoginUserUtils.getLoginUser(settings));
        assertEquals(LoginActivity.class.getName(), Screen.nextStarted(settings).getComponent().getClassName());
    }

    // ---------- 6. profile ----------

    @Test
    public void changeTheAvatarFromTheMineTab() throws Exception {
        studyingPrimary();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switches to the mine tab by its visible label, then opens the profile from its info row.
        tap(main, "我的");
        click(main.findViewById(R.id.rl_info_container));
        UserInfoActivity profile = Screen.open(Screen.nextStarted(main));
        // The nickname field shows the stored user's name.
        assertEquals("演示学员", ((EditText) profile.findViewById(R.id.et_nickname)).getText().toString());

        byte[] png = png();
        // The picker's answer is a PNG made in memory.
        pickAvatar(profile, png, Activity.RESULT_OK);
        Screen.idleUntil(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        String path = LoginUserUtils.getLoginUser(profile).headImg;
        // The stored headImg is the path the upload returned. It starts with "/", so showAvatar
        // prefixes it through Api.imageUrl.
        assertTrue(path, path.startsWith("/upload/avatar/1-"));
        try (InputStream in = new URL(Api.imageUrl(path)).openStream()) {
            // Getting the same bytes back means the copy to the cache file and the upload passed
            // the picture through unchanged.
            assertArrayEquals("the server holds the picked picture", png, in.readAllBytes());
        }
        ImageView avatar = profile.findViewById(R.id.iv_avatar);
        // A RoundedBitmapDrawable in the view means displayRound has loaded the new avatar.
        Screen.idleUntil(() -> avatar.getDrawable() instanceof RoundedBitmapDrawable, 10_000);

        // Opened again, the profile shows the stored avatar.
        click(main.findViewById(R.id.rl_info_container));
        // A new profile screen reads the updated stored user and loads the same avatar.
        UserInfoActivity again = Screen.open(Screen.nextStarted(main));
        ImageView stored = again.findViewById(R.id.iv_avatar);
        Screen.idleUntil(() -> stored.getDrawable() instanceof RoundedBitmapDrawable, 10_000);
    }

    @Test
    public void aCancelledPickOrARefusedUploadKeepsTheAvatar() throws Exception {
        UserInfo user = loggedIn();
        String headImg = user.headImg;
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // A cancel delivers no data, so onActivityResult does nothing: no upload and no loading
        // dialog.
        pickAvatar(profile, png(), Activity.RESULT_CANCELED);
        Screen.settle(300);
        assertNull(ShadowDialog.getLatestDialog());

        // A bad token in the stored user makes the server refuse the upload, and the stored
        // headImg stays as it was.
        user.token = "expired";
        LoginUserUtils.setLoginUser(profile, user);
        pickAvatar(profile, png(), Activity.RESULT_OK);
        Screen.idleUntil(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        assertEquals(headImg, LoginUserUtils.getLoginUser(profile).headImg);
    }

    // ---------- helpers ----------

    /** A tap, a moment after the last one (so ButterKnife's debounce has been lifted). */
    private static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    private static void enter(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks and returns the toast shown at once, before anything was sent. */
    private static String localToast(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        // Counting toasts before and after proves this click added exactly one, at once.
        int before = ShadowToast.shownToastCount();
        click(activity.findViewById(id));
        assertEquals("a toast at once", before + 1, ShadowToast.shownToastCount());
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks and returns the toast shown once the server has answered (none at once). */
    private static String serverToast(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        int before = ShadowToast.shownToastCount();
        click(activity.findViewById(id));
        // If a toast did appear at once, the failure message names it, pointing to the local check
        // that refused.
        assertEquals("refused before sending: " + ShadowToast.getTextOfLatestToast(), before, ShadowToast.shownToastCount());
        // Runs the looper for up to 10 s, until the answer's toast appears.
        Screen.idleUntil(() -> ShadowToast.shownToastCount() > before, 10_000);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Makes an account on the server, with the code it sends. */
    private static void account(String mobile, String password) throws IOException {
        Api.apiService().sendCode(mobile, 0).execute();
        // The code just sent is read back from the server, so registration always uses a valid
        // code.
        assertTrue(Api.apiService().register(mobile, password, server.smsCode(mobile, 0)).execute().body().isSuccessful());
    }

    private static AlertDialog latestAlert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails if the latest dialog is not showing.
        assertTrue(dialog.isShowing());
        return (AlertDialog) dialog;
    }

    private static boolean has(View v, String text) {
        // A depth-first search of the view tree for a TextView with exactly this text; hidden
        // views count too.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (has(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Taps the clickable view that holds the text. */
    private static void tap(Activity activity, String text) {
        // Climbs from the label to its first clickable ancestor, since the label itself may not
        // take clicks.
        View v = find(activity.getWindow().getDecorView(), text);
        while (!v.isClickable()) v = (View) v.getParent();
        click(v);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View v, String text) {
        // Unlike has, it skips views that are not shown, so the same text on a hidden screen is
        // not tapped.
        if (v.isShown() && v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the avatar row and answers the system's picker with a picture (or a cancel). */
    private static void pickAvatar(UserInfoActivity profile, byte[] picture, int resultCode) {
        click(profile.findViewById(R.id.rl_avatar));
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // Any content Uri works here, because the shadow content resolver serves the given bytes
        // for it.
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(profile.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(picture));
        // A cancel comes with no data Intent, as it would from a real picker.
        shadowOf(profile).receiveResult(pick.intent, resultCode, resultCode == Activity.RESULT_OK ? new Intent().setData(uri) : null);
    }

    private static byte[] png() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // An 8 by 8 RGB image with all pixels zero, encoded as PNG, gives a small real picture for
        // the upload.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }
}
