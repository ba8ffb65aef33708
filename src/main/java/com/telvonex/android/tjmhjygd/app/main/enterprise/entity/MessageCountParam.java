/*
 * Serializable request carrying the list of account ids to count.
 */
package com.telvonex.android.tjmhjygd.app.main.enterprise.entity;

import java.io.Serializable;
import java.util.List;

public class MessageCountParam implements Serializable {

    public List<String> userAccountIdList;
}
