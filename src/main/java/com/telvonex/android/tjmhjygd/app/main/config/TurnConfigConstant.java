/*
 * Holds two mutable global string flags, each starting at "0".
 */
package com.telvonex.android.tjmhjygd.app.main.config;

public class TurnConfigConstant {
    public static String turnConfig = "0";

    public static String clickRequestExternalStorage = "0";


}
