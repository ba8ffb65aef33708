/*
 * Opens OrderPayActivity with the raw JSON under the payJson extra, which the activity parses
 * itself; any failure to start is swallowed.
 */
package com.telvonex.android.tjmhjygd.app.main.pay;

import android.content.Context;
import android.content.Intent;

public class PayJumpUtils {
    public static void jumpToOrderPayActivity(Context context, String payJson) {
        try {
            Intent i = new Intent();
            i.setClass(context, OrderPayActivity.class);
            i.putExtra("payJson", payJson);
            context.startActivity(i);
        } catch (Exception e) {
        }
    }
}
