/*
 * Logs in against a server started before and stopped after each test and drives the settings
 * screens. These cover about, version check, cache clearing, log upload, logout, account cancel,
 * password change, offline network choice, and the project picker opened from a web page's bridge
 * call. The checks read server.state, toasts, shared preferences, Robolectric's record of killed
 * processes, and bridge answers. waitForToast polls for work that finishes later, and find
 * searches the view tree for a view of a given type.
 */
package com.telvonex.android.tjmhjygd.app.main.main.mine;

import static com.telvonex.android.tjmhjygd.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hl.uikit.ProgressWebView;
import com.prirevio.framework.utils.android.SharedPreferencesUtils;
import com.telvonex.android.tjmhjygd.AppDriver;
import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.app.main.MainJumpUtils;
import com.telvonex.android.tjmhjygd.app.main.login.LoginActivity;
import com.telvonex.android.tjmhjygd.app.main.main.mine.about.AboutUsActivity;
import com.telvonex.android.tjmhjygd.app.main.main.myproject.MyProjectActivity;
import com.telvonex.android.tjmhjygd.app.main.user.UserMgr;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.BackendStandIn;

/** About us, settings, change password, offline settings, my project. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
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
    public void aboutUsShowsTheVersionOpensTheAgreementAndUploadsTheLogOnADoubleTap() {
        app.loginWithPassword("13800000001", "abc123456").click(R.id.llMine).click(R.id.llAboutUs).follow();
        assertTrue(app.describe(), app.activity instanceof AboutUsActivity);
        // The about page shows the installed version name.
        assertEquals("1.19.4", ((TextView) app.view(R.id.about_us_version)).getText().toString());
        // Two clicks on the logo, one from performClick and one from the driver, start the log
        // upload. The toast is then polled because the upload finishes later.
        app.view(R.id.app_logo).performClick();
        app.click(R.id.app_logo);
        waitForToast("日志文件上传成功");
        assertTrue(server.state.files.keySet().toString(),
                server.state.files.keySet().stream().anyMatch(k -> k.matches("/?app-log-YOUR_APPID/YMLog/.*/13800000001_\\d+_log\\.zip")));
        app.click(R.id.agree_text).follow();
        // The agreement opens in a ProgressWebView, and its last loaded address is the agreement
        // page.
        assertEquals("https://cdn.example/app/xieyi/yyd_agreement.html",
                shadowOf(find(app.root(), ProgressWebView.class)).getLastLoadedUrl());
    }

    @Test
    public void settingsChecksTheVersionClearsTheCacheUploadsTheLogAndLogsOut() {
        openSettings("13800000001");
        assertEquals("1.19.4", ((TextView) app.view(R.id.app_version)).getText().toString());
        app.click(R.id.ll_check_version);
        // With the server's latest version equal to the installed one, the check only toasts.
        assertEquals("已是最新版本", toast());
        String name = app.activity.getPackageName();
        // Two processes are listed: the app's own with id 4241, and a ":plugin_bsbx" process with
        // id 4242.
        shadowOf((ActivityManager) app.activity.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(
                new ActivityManager.RunningAppProcessInfo(name, 4241, null),
                new ActivityManager.RunningAppProcessInfo(name + ":plugin_bsbx", 4242, null)));
        // Clearing asks for confirmation first.
        app.click(R.id.llClear).tap("确定");
        assertEquals("缓存清除成功", toast());
        // The plugin processes are killed with the cache, the app's own is not.
        assertTrue(ShadowProcess.wasKilled(4242));
        assertFalse(ShadowProcess.wasKilled(4241));
        app.click(R.id.llUploadLog);
        waitForToast("日志文件上传成功");
        // Logging out also asks for confirmation, then lands on the login screen with the session
        // ended.
        app.click(R.id.tvLogOut).tap("确定").follow();
        assertTrue(app.describe(), app.activity instanceof LoginActivity);
        assertFalse(UserMgr.getInstance().isLogin());
    }

    @Test
    public void accountCancelRefusedByTheCheck() {
        openSettings("13800000001");
        app.click(R.id.account_cancel);
        // For this user the check refuses: the dialog offers only an acknowledge button, the
        // confirm button is hidden, and the account stays on the server.
        assertTrue(app.describe(), app.text("我知道了") != null);
        assertEquals(View.GONE, app.view(R.id.account_cancel_pop_sure).getVisibility());
        assertTrue(server.state.users.containsKey("13800000001"));
    }

    @Test
    public void accountCancelAllowedRemovesTheAccountAndLogsOut() {
        // This user must pick an enterprise by name after login before the main screen opens.
        app.loginWithPassword("13800000003", "abc123456").tap("示例科技有限公司").follow();
        String cancelled = server.state.users.get("13800000003").userUuid;
        app.click(R.id.llMine).click(R.id.llSetting).follow();
        app.click(R.id.account_cancel).click(R.id.account_cancel_pop_sure).follow();
        assertTrue(app.describe(), app.activity instanceof LoginActivity);
        assertFalse(server.state.users.containsKey("13800000003"));
        // The next new user gets an id of their own, not the cancelled user's (and so none of their data).
        app.type(R.id.login_phone_input, "13900000009").click(R.id.login_get_code);
        app.type(R.id.login_code_input, server.state.smsCodes.get("13900000009"));
        app.click(R.id.check_box_agree).click(R.id.login_to_login).follow();
        assertNotEquals(cancelled, server.state.users.get("13900000009").userUuid);
    }

    @Test
    public void changePasswordVerifiesTheSmsCodeThenSetsTheNewPassword() {
        openSettings("13800000001");
        app.click(R.id.ll_modify_pwd).follow();
        // The phone is masked, keeping its first three and last four digits.
        assertEquals("138****0001", ((TextView) app.view(R.id.user_phone)).getText().toString());
        app.click(R.id.pwd_set_to_get_code);
        // A wrong code shows the error text and stays on step one.
        typeCode("000000");
        assertEquals("短信验证码错误", ((TextView) app.view(R.id.error_tip_text)).getText().toString());
        typeCode(server.state.smsCodes.get("13800000001"));
        // The right code starts step two; follow() returns true because an activity was started.
        assertTrue(app.describe(), app.follow());
        // A confirmation that does not match shows an error and keeps the complete button
        // disabled.
        app.type(R.id.step_two_input_pwd, "new123456").type(R.id.step_two_input_pwd_again, "new12345");
        assertEquals("两次密码不一致", ((TextView) app.view(R.id.error_tip_text)).getText().toString());
        assertFalse(app.view(R.id.step_two_complete).isEnabled());
        app.type(R.id.step_two_input_pwd_again, "new123456").click(R.id.step_two_complete);
        // The matching pair is sent to the server and the screen finishes.
        assertEquals("new123456", server.state.users.get("13800000001").password);
        assertTrue(app.activity.isFinishing());
    }

    @Test
    public void offlineSettingsKeepTheChosenNetworkPerPlugin() {
        openSettings("13800000001");
        app.click(R.id.llOffLine).follow();
        RecyclerView patrol = find(app.view(R.id.revPatrol), RecyclerView.class);
        // The second patrol option is checked at first. Tapping the first one sets
        // patrol_only_wifi, leaves device_only_wifi at false, and moves the check mark.
        assertEquals(View.VISIBLE, patrol.getChildAt(1).findViewById(R.id.ivCheck).getVisibility());
        app.tap(patrol.getChildAt(0));
        assertEquals(true, SharedPreferencesUtils.getInstance().get("patrol_only_wifi", false));
        assertEquals(false, SharedPreferencesUtils.getInstance().get("device_only_wifi", false));
        assertEquals(View.VISIBLE, patrol.getChildAt(0).findViewById(R.id.ivCheck).getVisibility());
        assertEquals(View.GONE, patrol.getChildAt(1).findViewById(R.id.ivCheck).getVisibility());
    }

    @Test
    public void selectProjectListsTheProjectsSwitchesAndAnswersTheWaitingPage() {
        app.loginWithPassword("13800000001", "abc123456");
        // Opens the web bridge page with a title and a page address, then follows to it.
        MainJumpUtils.jumpToBridgeActivity(app.activity, "测试页", "https://h5.example/app/page", 1);
        app.follow();
        ProgressWebView page = find(app.root(), ProgressWebView.class);
        List<String> answers = new ArrayList<>();
        // Calls the page's selectProject bridge handler with a token and the current project. Each
        // answer the page gets is collected through the callback.
        page.dispatch("selectProject", "{\"token\":\"biz-1\",\"projectId\":\"prj-0001\",\"projectName\":\"滨江花园项目\"}", answers::add);
        app.follow();
        assertTrue(app.describe(), app.activity instanceof MyProjectActivity);
        app.tap("城南商务中心");
        // Picking another project asks for confirmation with its name in the title.
        assertEquals("是否确认切换到\"城南商务中心\"项目", ((TextView) app.view(R.id.tvTitle)).getText().toString());
        app.click(R.id.tvOk);
        // Confirming stores the new project on the server for the token, finishes the picker, and
        // answers the waiting page once with the new project's id.
        assertEquals("prj-0002", server.state.currentProjects.get("biz-1"));
        assertTrue(app.activity.isFinishing());
        assertEquals(1, answers.size());
        assertTrue(answers.get(0), answers.get(0).contains("\"projectId\":\"prj-0002\""));
    }

    /** Mine tab → settings (SettingFragment in FragmentContainerActivity). */
    private void openSettings(String phone) {
        app.loginWithPassword(phone, "abc123456");
        app.click(R.id.llMine).click(R.id.llSetting).follow();
    }

    private void typeCode(String code) {
        // The code view's inner EditText takes the code. The settle lets the check that setting it
        // triggers run.
        find(app.view(R.id.custom_code_view), EditText.class).setText(code);
        app.settle(Duration.ZERO);
    }

    private void waitForToast(String text) {
        // Settles up to 40 times, each for zero time, until the latest toast matches, then asserts
        // so a timeout fails with both texts shown.
        for (int i = 0; i < 40 && !text.equals(toast()); i++) app.settle(Duration.ZERO);
        assertEquals(text, toast());
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * match, or null when none is found.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
