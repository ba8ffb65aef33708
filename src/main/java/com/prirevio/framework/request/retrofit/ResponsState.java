/*
 * State strings. handleResult compares a reply's state with SUCCESS when its code is 0.
 */
package com.prirevio.framework.request.retrofit;

public class ResponsState {
    public static final String SUCCESS = "success";

    public static final String ERROR = "error";

    public static final String LOGOUT = "logout";

    public static final String NOAUTHORIZE = "noAuthorize";


}
