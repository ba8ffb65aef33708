package com.telvonex.android.tjmhjygd.base;

/**
 * Adds nothing to the push SDK's JCommonService; all behaviour is inherited.
 */
public class JCommonService extends cn.jpush.android.service.JCommonService {
}
