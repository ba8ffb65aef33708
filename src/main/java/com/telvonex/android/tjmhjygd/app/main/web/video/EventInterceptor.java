/*
 * Declares one boolean-returning hook, event(), whose meaning is left to implementers.
 */
package com.telvonex.android.tjmhjygd.app.main.web.video;

public interface EventInterceptor {

    boolean event();

}
