package com.prirevio.framework.view.loading;

import android.app.Dialog;
import android.content.Context;

import com.prirevio.framework.utils.android.DialogUtils;

/**
 * A loading dialog with a message that cannot be cancelled by the user.
 */
public class CommonLoading {

    private final Dialog dialog;

    public CommonLoading(Context context, String msg) {
        dialog = DialogUtils.createProgressDiaolg(context, msg, false);
    }

    public void showLoading() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void closeLoading() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
