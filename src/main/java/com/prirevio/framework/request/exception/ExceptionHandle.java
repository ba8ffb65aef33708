/*
 * Converts any failure from a request chain into a ResponeThrowable that carries an int code and a
 * user-facing message, then logs it through XLog. The checks run in a fixed order. Retrofit HTTP
 * errors all get HTTP_ERROR and one shared message. ServerException and ApiException keep their
 * own code and message. Parse, connection and SSL failures get their ERROR constants, and
 * database, timeout, unknown-host and any other failures all get UNKNOWN. Both subscribers call
 * handleException from onError to obtain the code and message.
 */
package com.prirevio.framework.request.exception;

import android.database.sqlite.SQLiteException;
import android.net.ParseException;

import com.elvishew.xlog.XLog;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import org.litepal.exceptions.LitePalSupportException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionHandle {
    /**
     * Used only as case labels, and every label falls through to default.
     */
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    public static ResponeThrowable handleException(Throwable e) {
        ResponeThrowable ex;
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            ex = new ResponeThrowable(e, ERROR.HTTP_ERROR);
            // Any status code, whether listed or not, ends at default, so the code is always
            // HTTP_ERROR (1003) and the message is always the same.
            switch (httpException.code()) {
                case UNAUTHORIZED:
                case FORBIDDEN:
                case NOT_FOUND:
                case REQUEST_TIMEOUT:
                case GATEWAY_TIMEOUT:
                case INTERNAL_SERVER_ERROR:
                case BAD_GATEWAY:
                case SERVICE_UNAVAILABLE:
                default:
                    ex.message = "网络错误";
                    break;
            }
            // This branch logs and returns early, so it does not reach the shared log call below.
            // Every exception is therefore logged exactly once per call.
            XLog.e("ExceptionHandle: ", ex);
            return ex;
        } else if (e instanceof ServerException) {
            ServerException resultException = (ServerException) e;
            // The code comes from the server exception itself, not from the ERROR table.
            ex = new ResponeThrowable(resultException, resultException.getCode());
            ex.message = resultException.getMessage();
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException
                || e instanceof MalformedJsonException) {
            ex = new ResponeThrowable(e, ERROR.PARSE_ERROR);
            ex.message = "解析错误";
        } else if (e instanceof ConnectException) {
            ex = new ResponeThrowable(e, ERROR.NETWORD_ERROR);
            ex.message = "连接失败";
        } else if (e instanceof SSLHandshakeException) {
            ex = new ResponeThrowable(e, ERROR.SSL_ERROR);
            ex.message = "证书验证失败";
        } else if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            ex = new ResponeThrowable(e, apiException.getCode());
            ex.message = apiException.getMessage();
        } else if (e instanceof LitePalSupportException
                || e instanceof SQLiteException) {
            // Database, timeout and unknown-host failures share code 1000 and differ only in their
            // message text.
            ex = new ResponeThrowable(e, ERROR.UNKNOWN);
            ex.message = "数据库操作异常";
        } else if (e instanceof SocketTimeoutException) {
            ex = new ResponeThrowable(e, ERROR.UNKNOWN);
            ex.message = "请求超时";
        } else if (e instanceof UnknownHostException) {
            ex = new ResponeThrowable(e, ERROR.UNKNOWN);
            ex.message = "请检查网络";
        } else {
            ex = new ResponeThrowable(e, ERROR.UNKNOWN);
            ex.message = "未知异常~";
        }
        XLog.e("ExceptionHandle: ", ex);
        return ex;
    }

    /**
     * These three hooks are empty and are never called by handleException.
     */
    protected void onError(ApiException e) {
    }


    protected void onResultError(ApiException e) {

    }

    protected void onPermissionError(ApiException e) {
    }

    class ERROR {
        public static final int UNKNOWN = 1000;
        public static final int PARSE_ERROR = 1001;
        public static final int NETWORD_ERROR = 1002;
        public static final int HTTP_ERROR = 1003;

        public static final int SSL_ERROR = 1005;
    }


    /**
     * The public message field is separate from Throwable.getMessage. getMessage still returns the
     * cause's toString, because the exception is built through the cause constructor.
     */
    public static class ResponeThrowable extends Exception {
        public int code;
        public String message;

        public ResponeThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }
    }
}
