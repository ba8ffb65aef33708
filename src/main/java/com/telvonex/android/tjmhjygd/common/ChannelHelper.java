package com.telvonex.android.tjmhjygd.common;

import android.content.Context;

import com.tencent.vasdolly.helper.ChannelReaderUtil;

/**
 * Build channel of the installed package (EnvR, EnvD, EnvT).
 */
public class ChannelHelper {

    public static String getChannel(Context context) {
        return ChannelReaderUtil.getChannel(context.getApplicationContext());
    }
}
