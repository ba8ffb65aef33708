package com.prirevio.framework.request.exception;

/**
 * A reply whose code is not a success code, with that code and the server's message.
 */
public class ApiException extends RuntimeException {

    private final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
