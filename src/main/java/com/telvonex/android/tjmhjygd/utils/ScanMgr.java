package com.telvonex.android.tjmhjygd.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * QR scanning: opens the app's scan screen and reads the decoded text from its result.
 * The scan screen answers the action below and returns the text in the "codedContent" extra.
 */
public class ScanMgr {

    /** Request code XBaseActivity.onActivityResult dispatches to the scan result handling. */
    public static final int REQUEST_CODE_SCAN = 600;
    public static final String ACTION_SCAN = ".action.SCAN";
    public static final String CODED_CONTENT = "codedContent";

    private static ScanMgr instance;

    public static synchronized ScanMgr getInstance() {
        if (instance == null) {
            instance = new ScanMgr();
        }
        return instance;
    }

    private ScanMgr() {
    }

    public Intent getScanIntent(Context context) {
        return new Intent(context.getPackageName() + ACTION_SCAN).setPackage(context.getPackageName());
    }

    public void startScan(Activity activity) {
        activity.startActivityForResult(getScanIntent(activity), REQUEST_CODE_SCAN);
    }

    /**
     * Decoded text of a scan result, "" when the result carries none.
     */
    public String originalScanInfo(Activity activity, Intent data) {
        if (data == null) {
            return "";
        }
        String content = data.getStringExtra(CODED_CONTENT);
        return content == null ? "" : content;
    }
}
