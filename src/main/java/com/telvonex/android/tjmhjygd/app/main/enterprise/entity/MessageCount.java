/*
 * Serializable pairing of an account id with its unread count.
 */
package com.telvonex.android.tjmhjygd.app.main.enterprise.entity;

import java.io.Serializable;

public class MessageCount implements Serializable {

    public int unreadNum;
    public String userAccountId;
}
