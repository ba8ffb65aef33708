/*
 * Outcome holder with a success flag and a message; the no-arg constructor leaves them false and
 * null.
 */
package com.prirevio.framework.model;

public class ThreadResulltBean {
    public boolean isSuccess;
    public String msg;

    public ThreadResulltBean(){

    }

    public ThreadResulltBean(boolean is, String str) {
        this.isSuccess = is;
        this.msg = str;
    }
}
