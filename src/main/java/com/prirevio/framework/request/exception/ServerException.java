package com.prirevio.framework.request.exception;

/**
 * An error reported by the server, with its code and message.
 */
public class ServerException extends RuntimeException {

    private final int code;

    public ServerException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
