/*
 * Robolectric tests of SMS-code and password login, driven through the AppDriver against a backend
 * server that is started fresh for each test. The tests read the codes the server issued, SMS and
 * image codes, straight from its state and type them in. They then check where each login leads:
 * the profile screen for a user without a profile, the main screen when a default enterprise
 * exists, and otherwise the enterprise list. Some tests change the server between steps, stopping
 * it during a key fetch or expiring every session, to exercise the error paths.
 */
package com.telvonex.android.tjmhjygd.app.main.login;

import static com.telvonex.android.tjmhjygd.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.telvonex.android.tjmhjygd.AppDriver;
import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.app.main.enterprise.EnterpriseBeingActivity;
import com.telvonex.android.tjmhjygd.app.main.main.MainActivity;
import com.telvonex.android.tjmhjygd.app.main.user.UserMgr;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.BackendStandIn;

/** SMS code login, password login and an expired token, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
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
    public void codeLoginOfANewUserOpensTheProfile() {
        // A fresh launch first asks for agreement, and accepting it leads on to the login screen.
        app.launch().tap("同意").follow();
        app.type(R.id.login_phone_input, "13900000009").click(R.id.login_get_code);
        assertEquals("验证码已发送", toast());
        // Requesting a code turns the same button into a countdown, which lasts five seconds here.
        assertEquals("5s后重新发送", text(R.id.login_get_code));
        app.type(R.id.login_code_input, server.state.smsCodes.get("13900000009"));
        app.click(R.id.check_box_agree).click(R.id.login_to_login).follow();
        // An unknown phone gets a new user with no profile, so login opens the profile screen.
        assertTrue(app.describe(), app.activity instanceof EVPIActivity);
    }

    @Test
    public void codeLoginEntersTheDefaultEnterpriseOrOffersTheList() {
        // 13800000001 has a default enterprise and enters it, while 13800000002 has none and gets
        // the list.
        codeLogin("13800000001");
        assertTrue(app.describe(), app.activity instanceof MainActivity);
        assertEquals("示例科技有限公司", UserMgr.getInstance().getCurrentCompany());
        codeLogin("13800000002");
        assertTrue(app.describe(), app.activity instanceof EnterpriseBeingActivity);
    }

    @Test
    public void wrongSmsCodeShowsTheMessageThenTheImageCodeIsRequired() {
        open(LoginActivity.class);
        app.type(R.id.login_phone_input, "13800000001").click(R.id.login_get_code);
        app.type(R.id.login_code_input, "0000").click(R.id.check_box_agree).click(R.id.login_to_login);
        // A wrong code shows the server's message in the error tip and leaves the screen open.
        assertEquals("短信验证码错误", text(R.id.ec_tv_tipsdesc));
        assertFalse(app.activity.isFinishing());

        // Once the five-second countdown has run out, the button offers to fetch a code again.
        app.settle(Duration.ofSeconds(5));
        assertEquals("重新获取", text(R.id.login_get_code));
        app.click(R.id.login_get_code);
        // The next request now demands an image code and shows its field; tapping again still
        // leaves exactly one image code on the server.
        assertEquals("请输入图形验证码", text(R.id.ec_tv_tipsdesc));
        assertTrue(app.view(R.id.login_image_code_layout).isShown());
        app.click(R.id.login_get_code);
        assertEquals(1, server.state.imageCodes.size());

        // Typing the server's only image code lets the request through and hides the error tip.
        app.type(R.id.login_image_code_input, server.state.imageCodes.values().iterator().next());
        app.click(R.id.login_get_code);
        assertEquals("验证码已发送", toast());
        assertEquals(View.GONE, app.view(R.id.ll_error_tip).getVisibility());
    }

    @Test
    public void passwordLoginEntersTheDefaultEnterprise() {
        app.loginWithPassword("13800000001", "abc123456");
        assertTrue(app.describe(), app.activity instanceof MainActivity);
    }

    @Test
    public void passwordLoginOffersTheListOrTheProfile() {
        pwdLogin("13800000002", "abc123456");
        assertTrue(app.describe(), app.activity instanceof EnterpriseBeingActivity);
        // A user added with only a password has no profile, so password login opens the profile
        // screen.
        server.state.addUser("13900000008").password = "abc123456";
        pwdLogin("13900000008", "abc123456");
        assertTrue(app.describe(), app.activity instanceof EVPIActivity);
    }

    @Test
    public void passwordScreenRefusesEmptyFieldsAndWrongPassword() {
        open(PwdLoginActivity.class);
        // The login button stays disabled until both the phone and the password are filled in.
        assertFalse(app.view(R.id.pwd_login_to_login).isEnabled());
        app.type(R.id.pwd_login_phone_input, "13800000001");
        assertFalse(app.view(R.id.pwd_login_to_login).isEnabled());
        app.type(R.id.pwd_login_pwd_input, "abc123456").click(R.id.pwd_login_to_login);
        // With the agreement box unticked, the login is refused with a toast that names the app's
        // agreement.
        assertEquals("请先阅读并同意《" + app.activity.getString(R.string.app_name) + "用户协议》", toast());

        // One wrong password is enough to make the next attempt, even with the right password,
        // require an image code.
        app.type(R.id.pwd_login_pwd_input, "abc12345").click(R.id.check_box_agree).click(R.id.pwd_login_to_login);
        assertEquals("手机号或密码错误", text(R.id.ec_tv_tipsdesc));
        app.type(R.id.pwd_login_pwd_input, "abc123456").click(R.id.pwd_login_to_login);
        assertEquals("请输入图形验证码", text(R.id.ec_tv_tipsdesc));
        assertTrue(app.view(R.id.login_image_code_layout).isShown());
        app.type(R.id.pwd_login_image_code_input, server.state.imageCodes.values().iterator().next());
        app.click(R.id.pwd_login_to_login).follow();
        assertTrue(app.describe(), app.activity instanceof MainActivity);
    }

    @Test
    public void aKeyThatFailedToLoadIsFetchedAgainOnTheLoginTap() throws Exception {
        // Stopping the server while the screen opens makes its key fetch fail; the server is
        // running again before the tap.
        server.stop();
        open(PwdLoginActivity.class);
        server.start();
        app.type(R.id.pwd_login_phone_input, "13800000001").type(R.id.pwd_login_pwd_input, "abc123456");
        app.click(R.id.check_box_agree).click(R.id.pwd_login_to_login);
        // The first tap only reports the key error, and the second tap logs in.
        assertEquals("获取RSA公钥出错，请重试", toast());
        app.click(R.id.pwd_login_to_login).follow();
        assertTrue(app.describe(), app.activity instanceof MainActivity);
    }

    @Test
    public void expiredTokenClearsTheUserAndOpensLogin() {
        app.loginWithPassword("13800000002", "abc123456");
        // Expiring every session leaves the stored token stale when the app relaunches.
        server.state.sessions.values().forEach(session -> session.expiresAt = 0);
        app.launch().settle(Duration.ofSeconds(2)).follow();
        // The relaunch still reaches the list, and one more follow moves to login with the expiry
        // toast, after which the stored login is cleared and the token is an empty string.
        assertTrue(app.describe(), app.activity instanceof EnterpriseBeingActivity);
        assertTrue(app.follow());
        assertTrue(app.describe(), app.activity instanceof LoginActivity);
        assertEquals("登录已失效，请重新登录", toast());
        assertFalse(UserMgr.getInstance().isLogin());
        assertEquals("", UserMgr.getInstance().getToken());
    }

    private void open(Class<?> screen) {
        app.open(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /**
     * Opens the code login screen directly, requests a code and types the one the server issued
     * for that phone.
     */
    private void codeLogin(String phone) {
        open(LoginActivity.class);
        app.type(R.id.login_phone_input, phone).click(R.id.login_get_code);
        app.type(R.id.login_code_input, server.state.smsCodes.get(phone));
        app.click(R.id.check_box_agree).click(R.id.login_to_login).follow();
    }

    private void pwdLogin(String phone, String password) {
        open(PwdLoginActivity.class);
        app.type(R.id.pwd_login_phone_input, phone).type(R.id.pwd_login_pwd_input, password);
        app.click(R.id.check_box_agree).click(R.id.pwd_login_to_login).follow();
    }

    /**
     * Returns the text of the view with the given id, which must be a TextView.
     */
    private String text(int id) {
        return ((TextView) app.view(id)).getText().toString();
    }
}
