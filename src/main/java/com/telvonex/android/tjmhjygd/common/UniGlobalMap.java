/*
 * Keeps one static map of IUniMP instances, keyed by string, shared across the app.
 */
package com.telvonex.android.tjmhjygd.common;

import io.dcloud.feature.sdk.Interface.IUniMP;

import java.util.HashMap;
import java.util.Map;

/**
 * UniApp IUniMP 全局缓存
 * */
public class UniGlobalMap {
    public static Map<String , IUniMP> iUniMPMap = new HashMap<>();
}
