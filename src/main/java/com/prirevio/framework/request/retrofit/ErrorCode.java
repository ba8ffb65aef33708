/*
 * Two result codes equal to AppErrorCode.NORMAL and AppErrorCode.LOGOUT.
 */
package com.prirevio.framework.request.retrofit;

public class ErrorCode {
    public static final int NORMAL = 1001;
    public static final int LOGIN_OUT = 3004;


}
