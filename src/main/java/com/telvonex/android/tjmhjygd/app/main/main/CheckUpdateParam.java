/*
 * Carries the values for an update-check request: two fixed code strings plus the current version
 * the caller passes in.
 */
package com.telvonex.android.tjmhjygd.app.main.main;

public class CheckUpdateParam {
    public String appCode = "qifuyun";
    public String systemCode = "1042011";
    public String currentVersion;

    public CheckUpdateParam(String currentVersion) {
        this.currentVersion = currentVersion;
    }
}
