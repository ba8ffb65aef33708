/*
 * Robolectric tests of registering, resetting a password and completing the profile, driven
 * through the AppDriver against a backend server that is started fresh for each test. Registering
 * and resetting share one flow. The password-set screen takes a phone and an image code to send an
 * SMS code, step one checks that code, and step two sets the password and returns to password
 * login. Codes are read from the server's state, where register and reset codes are kept in
 * separate maps. The profile tests log in a user added with only a password, and then check the
 * name, gender, birthday and avatar the server stores.
 */
package com.telvonex.android.tjmhjygd.app.main.login;

import static com.telvonex.android.tjmhjygd.AppDriver.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvonex.android.tjmhjygd.AppDriver;
import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.app.main.enterprise.EnterpriseBeingActivity;
import com.telvonex.android.tjmhjygd.app.main.user.UserMgr;
import com.telvonex.android.tjmhjygd.wigget.wheelview.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import stubserver.BackendStandIn;
import stubserver.State;

/** SMS code with image code, verifying it, setting the password (register, reset), completing the profile. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * Absent from the server until a test registers or adds it.
     */
    private static final String NEW_PHONE = "13900000021";
    private BackendStandIn server;
    private final AppDriver app = new AppDriver();

    @Before
    public void startServer() throws Exception {
        server = new BackendStandIn().start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void registerSmsCodeNeedsTheRightImageCode() {
        openFromPasswordLogin(R.id.pwd_login_to_register);
        // Reached from the register link, the screen's title shows register mode.
        assertEquals(app.activity.getString(R.string.welcome_register_app), text(R.id.pwd_set_model));
        app.type(R.id.pwd_set_phone_input, NEW_PHONE).type(R.id.pwd_set_image_code_input, "0000");
        app.click(R.id.pwd_set_to_get_code);
        // A wrong image code is refused before any SMS code is issued for the phone.
        assertEquals("图形验证码错误", text(R.id.ec_tv_tipsdesc));
        assertNull(server.state.registerCodes.get(NEW_PHONE));

        // After the image is tapped, the server still holds a single image code, and that is the
        // one typed.
        app.click(R.id.pwd_set_image_code).type(R.id.pwd_set_image_code_input, imageCode());
        app.click(R.id.pwd_set_to_get_code);
        assertEquals("验证码已发送", toast());
        assertTrue(app.follow());
        assertTrue(app.describe(), app.activity instanceof StepOneActivity);
    }

    @Test
    public void wrongSmsCodeIsRefusedTheSentOneLeadsOn() {
        requestCode(R.id.pwd_login_to_register, NEW_PHONE);
        typeSmsCode("000000");
        app.click(R.id.step_one_next);
        // A wrong SMS code shows the server's message, and no new screen starts.
        assertEquals("短信验证码错误", text(R.id.ec_tv_tipsdesc));
        assertFalse(app.follow());

        typeSmsCode(server.state.registerCodes.get(NEW_PHONE));
        app.click(R.id.step_one_next).follow();
        assertTrue(app.describe(), app.activity instanceof StepTwoActivity);
        // In register mode, step two's button is labelled to complete registration.
        assertEquals("完成注册", text(R.id.step_two_complete));
    }

    @Test
    public void resendAfterTheCountdownSendsANewCode() {
        requestCode(R.id.pwd_login_to_register, NEW_PHONE);
        // After 61 seconds of simulated time the countdown is over, and the resend link sends a
        // code that is read from the server again.
        app.settle(Duration.ofSeconds(61)).tap("重新获取");
        assertEquals("验证码已发送", toast());
        typeSmsCode(server.state.registerCodes.get(NEW_PHONE));
        app.click(R.id.step_one_next).follow();
        assertTrue(app.describe(), app.activity instanceof StepTwoActivity);
    }

    @Test
    public void registerRefusesDifferingOrShortPasswordsThenTheNewUserLogsIn() {
        requestCode(R.id.pwd_login_to_register, NEW_PHONE);
        typeSmsCode(server.state.registerCodes.get(NEW_PHONE));
        app.click(R.id.step_one_next).follow();

        setPasswords("abc123456", "abc1234567");
        // Mismatched passwords, and a 5-character one below the 6 to 20 range, are each refused,
        // and no user is created.
        assertEquals("两次密码不一致", text(R.id.ec_tv_tipsdesc));
        setPasswords("abc12", "abc12");
        assertEquals("请输入6~20位密码", text(R.id.ec_tv_tipsdesc));
        assertNull(server.state.users.get(NEW_PHONE));

        setPasswords("new123456", "new123456");
        // A valid password registers the user and returns to password login, where the new user,
        // who has no profile yet, is sent to the profile screen.
        assertTrue(app.follow());
        assertTrue(app.describe(), app.activity instanceof PwdLoginActivity);
        app.loginWithPassword(NEW_PHONE, "new123456");
        assertTrue(app.describe(), app.activity instanceof EVPIActivity);
    }

    @Test
    public void resetPasswordReplacesTheOldOne() {
        requestCode(R.id.pwd_login_to_find_pwd, "13800000002");
        // The find-password link opens the same flow in reset mode with its own title, and its SMS
        // code comes from the reset map.
        assertEquals("找回密码", text(R.id.step_one_model));
        typeSmsCode(server.state.resetCodes.get("13800000002"));
        app.click(R.id.step_one_next).follow();
        setPasswords("xyz123456", "xyz123456");
        assertTrue(app.follow());

        // Back on password login, the new password works and the one from before the reset is
        // refused.
        app.type(R.id.pwd_login_phone_input, "13800000002").type(R.id.pwd_login_pwd_input, "xyz123456");
        app.click(R.id.check_box_agree).click(R.id.pwd_login_to_login).follow();
        assertTrue(app.describe(), app.activity instanceof EnterpriseBeingActivity);
        app.open(new Intent(RuntimeEnvironment.getApplication(), PwdLoginActivity.class));
        app.type(R.id.pwd_login_phone_input, "13800000002").type(R.id.pwd_login_pwd_input, "abc123456");
        app.click(R.id.check_box_agree).click(R.id.pwd_login_to_login);
        assertEquals("手机号或密码错误", text(R.id.ec_tv_tipsdesc));
    }

    @Test
    public void profileIsCompletedWithNameGenderBirthdayAndAvatar() throws Exception {
        server.state.addUser(NEW_PHONE).password = "abc123456";
        app.loginWithPassword(NEW_PHONE, "abc123456");
        app.click(R.id.perfect_info_confirm);
        // Confirming with no name is refused with a toast.
        assertEquals("真实姓名不可为空", toast());

        app.type(R.id.perfect_info_name_input, "赵六");
        app.click(R.id.perfect_info_choose_gender).tap("女");
        // The year wheel counts from 1900 and the month and day wheels from zero, so indexes 95, 5
        // and 14 pick 1995-06-15.
        app.click(R.id.perfect_info_choose_birthday);
        ((WheelView) app.view(R.id.wheel_view_year)).setCurrentItem(1995 - 1900);
        ((WheelView) app.view(R.id.wheel_view_month)).setCurrentItem(5);
        ((WheelView) app.view(R.id.wheel_view_day)).setCurrentItem(14);
        app.click(R.id.date_pop_confirm);
        assertEquals("1995-06-15", text(R.id.perfect_info_birthday));

        byte[] image = pickAvatar();
        app.click(R.id.perfect_info_confirm);
        State.User user = server.state.users.get(NEW_PHONE);
        // The server now holds the name, gender code 2 for the female choice and the birthday, and
        // has the accelerated flag set.
        assertTrue(user.accelerated);
        assertEquals("赵六", user.userName);
        assertEquals("2", user.userSexCode);
        assertEquals("1995-06-15", user.userBirthday);
        // The avatar URL the server stored serves back exactly the picked bytes.
        try (InputStream in = new URL(user.userHeadImg).openStream()) {
            assertArrayEquals(image, in.readAllBytes());
        }
        // Completing the profile moves on to the enterprise list.
        assertTrue(app.follow());
        assertTrue(app.describe(), app.activity instanceof EnterpriseBeingActivity);
    }

    @Test
    public void logOutOnTheProfileScreenEndsTheSession() {
        server.state.addUser(NEW_PHONE).password = "abc123456";
        app.loginWithPassword(NEW_PHONE, "abc123456");
        app.click(R.id.perfect_info_login_out);
        // Logging out here clears the local login, ends every session on the server and then opens
        // login.
        assertFalse(UserMgr.getInstance().isLogin());
        assertTrue(server.state.sessions.isEmpty());
        assertTrue(app.follow());
        assertTrue(app.describe(), app.activity instanceof LoginActivity);
    }

    /** Picks an image from the album the way Android hands back the system picker's result. */
    private byte[] pickAvatar() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.click(R.id.layout_perfect_info_avatar).tap("从相册选择");
        ShadowActivity.IntentForResult picker = shadowOf(app.activity).getNextStartedActivityForResult();
        // The avatar picker must have been started as a get-content intent.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());

        File file = new File(app.activity.getCacheDir(), "avatar.png");
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3, 4};
        Files.write(file.toPath(), image);
        // The picker answers with a content uri of the media provider, which reads the file.
        Uri uri = Uri.parse("content://media/external/images/media/21");
        shadowOf(app.activity.getContentResolver()).registerInputStream(uri, new FileInputStream(file));
        shadowOf(app.activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
        // Half a second of settling lets the screen take in the picked image before confirm is
        // tapped.
        app.settle(Duration.ofMillis(500));
        return image;
    }

    /** From the launcher to the password login screen, then to the register or find-password screen. */
    private void openFromPasswordLogin(int link) {
        app.launch();
        // The agreement is tapped only if it is on screen.
        if (app.text("同意") != null) app.tap("同意");
        // Two seconds of settling let the launcher move on before the driver follows to the next
        // screen.
        app.settle(Duration.ofSeconds(2)).follow();
        app.tap("密码登录").follow();
        app.click(link).follow();
        assertTrue(app.describe(), app.activity instanceof PwdSetActivity);
    }

    /**
     * Walks to the register or find-password screen, types the phone and the current image code,
     * and follows the sent code to step one.
     */
    private void requestCode(int link, String phone) {
        openFromPasswordLogin(link);
        app.type(R.id.pwd_set_phone_input, phone).type(R.id.pwd_set_image_code_input, imageCode());
        app.click(R.id.pwd_set_to_get_code).follow();
    }

    /** The image code the screen shows: the only one the stand-in keeps. */
    private String imageCode() {
        // Fails unless exactly one image code exists, so the value returned is never ambiguous.
        assertEquals(1, server.state.imageCodes.size());
        return server.state.imageCodes.values().iterator().next();
    }

    private void typeSmsCode(String code) {
        // The SMS code view's child at index 1 is the text field that takes the code, and a
        // zero-length settle lets the view react to the new text.
        TextView input = (TextView) ((ViewGroup) app.view(R.id.step_one_customCodeView)).getChildAt(1);
        input.setText(code);
        app.settle(Duration.ZERO);
    }

    private void setPasswords(String pwd, String again) {
        app.type(R.id.step_two_input_pwd, pwd).type(R.id.step_two_input_pwd_again, again);
        app.click(R.id.step_two_complete);
    }

    private String text(int id) {
        return ((TextView) app.view(id)).getText().toString();
    }
}
