/*
 * Server reply to a login, holding only the issued token.
 */
package com.telvonex.android.tjmhjygd.app.main.login.entity;

import java.io.Serializable;

public class LoginResult implements Serializable {

    public String token;
}
