/*
 * Tests the request layer under Robolectric: how responses reach a SubscriberOnNextListener, how a
 * ProgressSubscriber drives the loading dialog and error toast, how JsonFormatParser reads the
 * data field, and how ExceptionHandle maps failures to codes and messages. The shared listener
 * appends the data, or "code:message" on error, to results, and the assertions compare that list.
 * The IO scheduler is swapped for trampoline in setUp and reset in tearDown.
 */
package com.prirevio.framework.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.prirevio.framework.R;
import com.prirevio.framework.TestScreen;
import com.prirevio.framework.request.data.BaseResponse;
import com.prirevio.framework.request.data.JsonFormatParser;
import com.prirevio.framework.request.exception.ApiException;
import com.prirevio.framework.request.exception.ExceptionHandle;
import com.prirevio.framework.request.retrofit.BaseRequestBusiness;
import com.prirevio.framework.request.retrofit.LoadingMgr;
import com.prirevio.framework.request.retrofit.subscriber.CustomSubscriber;
import com.prirevio.framework.request.retrofit.subscriber.ProgressSubscriber;
import com.prirevio.framework.request.retrofit.subscriber.SubscriberOnNextListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class RequestTest {
    /**
     * The empty body creates an instance through an anonymous subclass, so toSubscribe is used as
     * inherited.
     */
    private final BaseRequestBusiness business = new BaseRequestBusiness() {};
    private final List<Object> results = new ArrayList<>();
    private final SubscriberOnNextListener<String> listener = new SubscriberOnNextListener<String>() {
        @Override
        public void onNext(String data) {
            results.add(data);
        }

        @Override
        public void onError(int code, Throwable e) {
            results.add(code + ":" + e.getMessage());
        }
    };

    @Before
    public void setUp() {
        // Any work put on the IO scheduler then runs at once on the calling thread, so results can
        // be checked without waiting on other threads.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void handleResultPassesSuccessDataAndTurnsOtherCodesIntoErrors() {
        // The expected results show that code 3001 passes data through and state "success" passes
        // it even with code 0. State "error" becomes onError with the code and msg, and a 3001
        // response with null data still delivers null to onNext.
        business.toSubscribe(Observable.just(response(3001, null, "甲", null)), new CustomSubscriber<>(listener));
        business.toSubscribe(Observable.just(response(0, "success", "乙", null)), new CustomSubscriber<>(listener));
        business.toSubscribe(Observable.just(response(0, "error", "丙", "登录失效")), new CustomSubscriber<>(listener));
        business.toSubscribe(Observable.just(response(3001, null, null, null)), new CustomSubscriber<>(listener));
        TestScreen.settle();
        assertEquals(Arrays.asList("甲", "乙", "0:登录失效", null), results);
    }

    @Test
    public void progressSubscriberShowsLoadingUntilTheAnswerAndToastsErrors() {
        AppCompatActivity activity = TestScreen.activity();
        PublishSubject<BaseResponse<String>> answer = PublishSubject.create();
        business.toSubscribe(answer, new ProgressSubscriber<>(listener, activity));
        // The dialog is checked while the subject has emitted nothing, proving it is shown on
        // subscription rather than on the answer.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Code 3005 is neither success case, so it arrives as an error: the dialog closes, and the
        // msg reaches the listener and is shown in the custom toast layout.
        answer.onNext(response(3005, null, null, "无权限"));
        TestScreen.settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Arrays.asList("3005:无权限"), results);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
        assertEquals("无权限", toast.getText().toString());

        LoadingMgr loading = LoadingMgr.Companion.getInstance();
        // The loading manager is shared and tracks ids 1 and 2, so dismissing 1 leaves the dialog
        // up while 2 is open, and it closes only once 2 is dismissed too.
        loading.showProgressDialog(activity, 1);
        loading.showProgressDialog(activity, 2);
        loading.dismissProgressDialog(1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        loading.dismissProgressDialog(2);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void parserReadsObjectsListsAndListsSentAsText() {
        // The parser gets the target class, so an object in data, or each element of a list, is
        // read as an Item.
        Gson gson = new GsonBuilder().registerTypeAdapter(BaseResponse.class, new JsonFormatParser(Item.class)).create();
        BaseResponse object = gson.fromJson("{\"code\":3001,\"msg\":\"ok\",\"data\":{\"name\":\"甲\"}}", BaseResponse.class);
        assertEquals(3001, object.code);
        assertEquals("ok", object.message);
        // dataType records what data held, as these assertions show: 0 for an object, 1 for a
        // list, 2 for anything else. The msg key also fills message.
        assertEquals(0, object.dataType);
        assertEquals("甲", ((Item) object.data).name);

        BaseResponse list = gson.fromJson("{\"code\":3001,\"message\":\"m\",\"data\":[{\"name\":\"甲\"},{\"name\":\"乙\"}]}", BaseResponse.class);
        assertEquals(1, list.dataType);
        assertEquals("乙", ((Item) ((List<?>) list.data).get(1)).name);

        // Here data is a string holding a JSON array, and it is still read into a list of Item
        // with dataType 1.
        BaseResponse text = gson.fromJson("{\"code\":3001,\"message\":\"m\",\"data\":\"[{\\\"name\\\":\\\"丙\\\"}]\"}", BaseResponse.class);
        assertEquals(1, text.dataType);
        assertEquals("丙", ((Item) ((List<?>) text.data).get(0)).name);

        // A one-digit number, a text that merely ends in a bracket and a null message are read too.
        assertEquals(2, gson.fromJson("{\"code\":3001,\"message\":null,\"data\":5}", BaseResponse.class).dataType);
        // A string that only ends in a bracket is not an array, so it stays other data with
        // dataType 2.
        assertEquals(2, gson.fromJson("{\"code\":3001,\"msg\":\"m\",\"data\":\"见附件[1]\"}", BaseResponse.class).dataType);
    }

    @Test
    public void exceptionsMapToCodesAndMessages() {
        ExceptionHandle.ResponeThrowable http = ExceptionHandle.handleException(
                new HttpException(Response.error(404, ResponseBody.create(null, ""))));
        assertEquals(1003, http.code);
        assertEquals("网络错误", http.message);
        ExceptionHandle.ResponeThrowable api = ExceptionHandle.handleException(new ApiException(3004, "请重新登录"));
        assertEquals(3004, api.code);
        assertEquals("请重新登录", api.message);
        assertEquals(1001, ExceptionHandle.handleException(new JsonParseException("x")).code);
        assertEquals("连接失败", ExceptionHandle.handleException(new ConnectException()).message);
        assertEquals("未知异常~", ExceptionHandle.handleException(new IllegalStateException()).message);
    }

    private static BaseResponse<String> response(int code, String state, String data, String msg) {
        BaseResponse<String> response = new BaseResponse<>();
        response.code = code;
        response.state = state;
        response.data = data;
        response.msg = msg;
        return response;
    }

    /** What the parser is asked to read data into. */
    public static class Item {
        String name;
    }
}
