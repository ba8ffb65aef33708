/*
 * Logs in against a server started before and stopped after each test, then works through the Mine
 * tab and the screens below it: profile, name editor, and the two-step phone change. Assertions
 * compare what the views show with server.state, including the SMS and image codes the server
 * recorded when sending them. text() and imageCode() assert as they read, so a missing view or an
 * unexpected number of image codes fails at the point of reading.
 */
package com.telvonex.android.tjmhjygd.app.main.main.mine;

import static com.telvonex.android.tjmhjygd.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.telvonex.android.tjmhjygd.AppDriver;
import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.app.main.login.LoginActivity;
import com.telvonex.android.tjmhjygd.app.main.main.mine.myinfo.MyInfoActivity;
import com.telvonex.android.tjmhjygd.app.main.main.mine.myinfo.editphone.NewPhoneActivity;
import com.telvonex.android.tjmhjygd.app.main.main.mine.myinfo.editphone.OldPhoneActivity;
import com.telvonex.android.tjmhjygd.app.main.user.UserMgr;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendStandIn;

/** The Mine tab, my info, the name editor and the phone change. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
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
    public void mineTabShowsTheUserAndMyInfoShowsTheProfile() {
        // click returns the driver, so the login and the tab tap chain.
        app.loginWithPassword("13800000001", "abc123456").click(R.id.llMine);
        assertEquals("张三", text(R.id.tvName));
        // The position is shown with a leading slash.
        assertEquals("/项目经理", text(R.id.tvPosition));
        assertEquals("示例科技有限公司", text(R.id.tvCompany));
        app.click(R.id.llShoppingCart);
        // The shopping cart opens in the web container at a page ending in /shoppingCart.
        Intent cart = shadowOf(app.activity).getNextStartedActivity();
        assertTrue(cart.getBundleExtra("com.hl.arch.base.FRAGMENT_ARGS").getString("web_url").endsWith("/shoppingCart"));
        app.click(R.id.llInfo).follow();
        assertTrue(app.describe(), app.activity instanceof MyInfoActivity);
        assertEquals("张三", text(R.id.tvName));
        assertEquals("男", text(R.id.tvSex));
        assertEquals("13800000001", text(R.id.tvPhone));
    }

    @Test
    public void editNameFromMyInfoSavesTheNameAndTheProfileShowsIt() {
        // Kept so the test can check the profile after the editor has finished, without reopening
        // it.
        Activity info = openMyInfo();
        app.click(R.id.llName).follow();
        assertEquals("张三", text(R.id.etName));
        // Saving sends the new name to the server and finishes the editor. The profile underneath
        // shows the new name straight away.
        app.type(R.id.etName, "张三丰").click(R.id.tvOprate);
        assertTrue(app.activity.isFinishing());
        assertEquals("张三丰", server.state.users.get("13800000001").userName);
        assertEquals("张三丰", ((TextView) info.findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void changePhoneVerifiesTheOldThenSetsTheNewAndAsksToLogInAgain() {
        openMyInfo();
        app.click(R.id.llPhone).follow();
        // The phone page's action starts the change by verifying the old number first.
        app.click(R.id.tvOprate).follow();
        assertTrue(app.describe(), app.activity instanceof OldPhoneActivity);
        assertEquals("13800000001", text(R.id.tvPhone));
        app.click(R.id.tvGetCode);
        assertEquals("验证码已发送", toast());
        // A wrong code shows an inline error and stays on this page.
        app.type(R.id.etSmsCode, "000000").click(R.id.tvNext);
        assertEquals("短信验证码错误", text(R.id.ec_tv_tipsdesc));
        // The server records each SMS code it sends, keyed by phone number, so the test can type
        // the right one.
        app.type(R.id.etSmsCode, server.state.smsCodes.get("13800000001")).click(R.id.tvNext).follow();
        assertTrue(app.describe(), app.activity instanceof NewPhoneActivity);

        // A new number equal to the old one is refused before any code is sent.
        app.type(R.id.etPhone, "13800000001").type(R.id.etImageCode, imageCode()).click(R.id.tvGetCode);
        assertEquals("新手机号不能与原手机号相同", text(R.id.ec_tv_tipsdesc));
        // Tapping the image asks for a new image code. imageCode() then expects only that one to
        // be held.
        app.click(R.id.rivImageCode);
        app.type(R.id.etPhone, "13900000077").type(R.id.etImageCode, imageCode()).click(R.id.tvGetCode);
        assertEquals("验证码已发送", toast());
        app.type(R.id.etSmsCode, server.state.smsCodes.get("13900000077")).click(R.id.tvNext);
        // Once the change succeeds, the tip to log in again shows, the session ends, and the
        // server keys the user by the new number.
        assertTrue(app.view(R.id.rlTip).isShown());
        assertFalse(UserMgr.getInstance().isLogin());
        assertEquals("13900000077", server.state.users.get("13900000077").userMobile);
        app.click(R.id.tvReLogin).follow();
        assertTrue(app.describe(), app.activity instanceof LoginActivity);
    }

    /** 我的 → 个人信息, as user 张三. */
    private Activity openMyInfo() {
        app.loginWithPassword("13800000001", "abc123456").click(R.id.llMine).click(R.id.llInfo).follow();
        assertTrue(app.describe(), app.activity instanceof MyInfoActivity);
        return app.activity;
    }

    /** The one image code shown now. */
    private String imageCode() {
        // Exactly one image code must be outstanding; none or several fails here.
        assertEquals(1, server.state.imageCodes.size());
        return server.state.imageCodes.values().iterator().next();
    }

    private String text(int id) {
        TextView view = app.view(id);
        // Fails with a clear assert rather than a NullPointerException when the id is not on the
        // current screen.
        assertNotNull(view);
        return view.getText().toString();
    }
}
