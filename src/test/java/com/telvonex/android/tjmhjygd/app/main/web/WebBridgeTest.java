/*
 * Exercises the handlers that a page in the app's web container calls through
 * ProgressWebView.dispatch, after a real password login against BackendStandIn. openPage() opens
 * the container through MainJumpUtils and keeps its web view in page. call() then dispatches one
 * handler and waits for its answer, which the test compares with the JSON envelope of code, msg
 * and optional data. Session, stored data, network request and broadcast callback handlers are
 * covered, plus the agreement link on the password screen.
 */
package com.telvonex.android.tjmhjygd.app.main.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hl.arch.web.bean.NotifyCallBackFunctionData;
import com.hl.arch.web.receiver.CallBackFunctionDataStore;
import com.hl.uikit.ProgressWebView;
import com.telvonex.android.tjmhjygd.AppDriver;
import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.app.main.MainJumpUtils;
import com.telvonex.android.tjmhjygd.app.main.login.LoginActivity;
import com.telvonex.android.tjmhjygd.app.main.user.UserMgr;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.BackendStandIn;

/** The web container and the page's bridge calls, answered in the H5Return shape. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {
    private static final String URL = "https://h5.example/app/page";
    private BackendStandIn server;
    private final AppDriver app = new AppDriver();
    /**
     * Set by openPage(); call() dispatches on it, so every test that uses call() opens the page
     * first.
     */
    private ProgressWebView page;

    @Before
    public void startServer() throws Exception {
        server = new BackendStandIn().start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void agreementLinkOnThePasswordScreenOpensThePageWithItsTitle() {
        // Agrees on the splash, then switches to password login to reach the screen that has the
        // agreement checkbox text.
        app.launch().tap("同意").follow();
        app.tap("密码登录").follow();
        TextView agree = app.view(R.id.check_box_agree_text);
        ((Spanned) agree.getText()).getSpans(0, agree.length(), ClickableSpan.class)[0].onClick(agree);
        // The first clickable span opens the agreement in the container, titled with the app name
        // followed by the agreement label.
        assertTrue(app.follow());
        String name = app.activity.getString(R.string.app_name);
        assertEquals(name + "用户协议", ((TextView) app.view(R.id.tvTitle)).getText().toString());
        assertEquals("https://cdn.agreement.example/app/xieyi/yyd_agreement.html",
                shadowOf(find(app.root(), ProgressWebView.class)).getLastLoadedUrl());
    }

    @Test
    public void sessionCallsReadTheUserAuthorizeAndLogOut() {
        openPage();
        String token = UserMgr.getInstance().getToken();
        // getUserInfo answers with only the current token inside userInfo, so the whole envelope
        // can be compared.
        assertEquals("{\"code\":0,\"msg\":\"success\",\"data\":{\"userInfo\":{\"token\":\"" + token + "\"}}}",
                call("getUserInfo", "{}"));
        String uuid = UserMgr.getInstance().getUserInfo().userUuid;
        // checkUserId compares the given id with the logged-in user's uuid: true for that uuid and
        // false for any other.
        assertTrue(call("checkUserId", "{\"userId\":\"" + uuid + "\"}").endsWith("\"data\":{\"result\":true}}"));
        assertTrue(call("checkUserId", "{\"userId\":\"other\"}").endsWith("\"data\":{\"result\":false}}"));

        String login = call("login", "{\"nonce\":\"n1\",\"curTime\":1700000000000,\"signature\":\"s\","
                + "\"appKey\":\"app-1\",\"redirectUri\":\"https://h5.example/cb\"}");
        // The login handler answers with a 32-character lowercase hex code; the value is not fixed
        // here, so only its shape is matched.
        assertTrue(login, login.matches("\\{\"code\":0,\"msg\":\"success\",\"data\":\\{\"code\":\"[0-9a-f]{32}\"}}"));

        // logout answers success with no data, clears the token and moves to LoginActivity, which
        // follow() then opens.
        assertEquals("{\"code\":0,\"msg\":\"success\"}", call("logout", "{}"));
        assertTrue(app.follow());
        assertTrue(app.describe(), app.activity instanceof LoginActivity);
        assertEquals("", UserMgr.getInstance().getToken());
    }

    @Test
    public void badOrIncompleteJsonAnswersTheFailureShape() {
        openPage();
        // Each failure answers code -1 with its message in data: a login with only a nonce, a
        // setBaseData with no key, and a JSON null body.
        assertEquals("{\"code\":-1,\"msg\":\"fail\",\"data\":\"请求参数为空\"}", call("login", "{\"nonce\":\"n1\"}"));
        assertEquals("{\"code\":-1,\"msg\":\"fail\",\"data\":\"key 不可为空\"}", call("setBaseData", "{\"value\":\"1\"}"));
        assertEquals("{\"code\":-1,\"msg\":\"fail\",\"data\":\"h5 传输的数据异常\"}", call("getBaseData", "null"));
    }

    @Test
    public void storedDataIsReadBackAndNamesTheProject() {
        openPage();
        // Before anything is stored the project name comes back as unsuccessful; the three
        // setBaseData calls below store the keys that the project name, uuid and bus project id
        // calls read.
        assertEquals("{\"code\":0,\"msg\":\"success\",\"data\":{\"isSuccess\":false,\"value\":\"项目名称为空\"}}",
                call("getProjectName", "{}"));
        call("setBaseData", "{\"key\":\"projectName\",\"value\":\"一号项目\"}");
        call("setBaseData", "{\"key\":\"projectUuid\",\"value\":\"p-1\"}");
        call("setBaseData", "{\"key\":\"busProjectId\",\"value\":\"b-1\"}");
        assertEquals("{\"code\":0,\"msg\":\"success\",\"data\":{\"key\":\"projectUuid\",\"value\":\"p-1\"}}",
                call("getBaseData", "{\"key\":\"projectUuid\"}"));
        assertTrue(call("getProjectName", "{}").contains("\"data\":{\"isSuccess\":true,\"value\":\"一号项目\"}"));
        assertTrue(call("getProjectUuid", "{}").contains("\"data\":{\"isSuccess\":true,\"value\":\"p-1\"}"));
        assertTrue(call("getBusProjectId", "{}").contains("\"value\":\"b-1\""));
    }

    @Test
    public void requestCallsTheServerAndHandsBackTheBody() {
        openPage();
        // The logged-in token goes along as the Authorization header of the page's request.
        String header = "\"header\":{\"Authorization\":\"" + UserMgr.getInstance().getToken() + "\"}";
        String notes = "http://127.0.0.1:" + BackendStandIn.PORT + "/api/v1/h5/notes";
        // The body travels as a JSON string inside data, and the server's reply comes back as an
        // escaped string in data.response, hence the triple escaping.
        String saved = call("request", "{\"url\":\"" + notes + "\",\"method\":\"post\",\"data\":\"{\\\"text\\\":\\\"你好\\\"}\"," + header + "}");
        assertTrue(saved, saved.startsWith("{\"code\":0,\"msg\":\"success\",\"data\":{\"response\":\"{\\\"code\\\":3001"));
        // A GET right after reads the note back, which shows that the POST reached the server.
        String read = call("request", "{\"url\":\"" + notes + "\",\"method\":\"GET\"," + header + "}");
        assertTrue(read, read.contains("\\\"text\\\":\\\"你好\\\""));
        // A path the server doesn't serve makes the whole call fail with the network failure
        // message instead of handing back a body.
        assertEquals("{\"code\":-1,\"msg\":\"fail\",\"data\":\"网络请求失败\"}",
                call("request", "{\"url\":\"http://127.0.0.1:" + BackendStandIn.PORT + "/none\",\"method\":\"GET\"}"));
    }

    @Test
    public void callbackBroadcastAnswersTheStoredPageCallback() {
        openPage();
        List<String> answers = new ArrayList<>();
        // A page callback stored under k1; the broadcast names that key and carries the result to
        // pass on.
        CallBackFunctionDataStore.INSTANCE.putCallBackFunction("k1", answers::add);
        Intent intent = new Intent("com.hl.arch.ACTION_CALL_BACK")
                .putExtra("com.hl.arch.ACTION_CALL_BACK_FUNCTION_KEY", "k1")
                .putExtra("com.hl.arch.ACTION_CALL_BACK_DATA_KEY", new NotifyCallBackFunctionData(true, "paid"));
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Sent twice, yet only one answer is expected, so the stored callback is answered once.
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        app.settle(Duration.ZERO);
        // The data is the JSON of the string, so it arrives quoted inside the data field.
        assertEquals(List.of("{\"code\":0,\"msg\":\"success\",\"data\":\"\\\"paid\\\"\"}"), answers);
    }

    /** Logs in, then opens a page in the container as the app's screens do. */
    private void openPage() {
        app.loginWithPassword("13800000001", "abc123456");
        MainJumpUtils.jumpToBridgeActivity(app.activity, "测试页", URL, 1);
        assertTrue(app.follow());
        page = find(app.root(), ProgressWebView.class);
        assertNotNull(app.describe(), page);
        // Checks that the container loaded the requested URL before any handler is called.
        assertEquals(URL, shadowOf(page).getLastLoadedUrl());
    }

    /** The page calls the named handler; returns the last answer (waiting for one made in the background). */
    private String call(String name, String data) {
        List<String> answers = new ArrayList<>();
        // dispatch must return true for the handler name; the answer itself may arrive later
        // through the looper.
        assertTrue(name, page.dispatch(name, data, answers::add));
        // Up to 40 zero settles let handlers that answer from the background post their result;
        // null comes back if none arrives.
        for (int i = 0; i < 40 && answers.isEmpty(); i++) app.settle(Duration.ZERO);
        return answers.isEmpty() ? null : answers.get(answers.size() - 1);
    }

    /**
     * Depth-first search for the first view of the given type, also used by WebDeviceTest; null
     * when there is none.
     */
    static <T extends View> T find(View view, Class<T> type) {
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
