/*
 * Builds two kinds of dialog from a Context: a standard alert whose buttons depend on the texts
 * passed in, and a loading dialog inflated from the dialog_loading layout and given the custom
 * dialog theme.
 */
package com.prirevio.framework.utils.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.prirevio.framework.R;

public class DialogUtils {

    /**
     * Shows an alert; a button whose text is empty is left out.
     */
    public static void showAlert(Context context, String title, String message,
                                 String sureMsg, DialogInterface.OnClickListener onSureClick,
                                 String cancelMsg, DialogInterface.OnClickListener cancelClick) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message);
        if (!TextUtils.isEmpty(sureMsg)) {
            builder.setPositiveButton(sureMsg, onSureClick);
        }
        if (!TextUtils.isEmpty(cancelMsg)) {
            builder.setNegativeButton(cancelMsg, cancelClick);
        }
        // show() creates and displays the dialog in one step; no handle is returned, so the caller
        // cannot dismiss it later from code.
        builder.show();
    }

    /**
     * A loading dialog (spinner and msg), created but not shown.
     */
    public static Dialog createProgressDiaolg(Context context, String msg, boolean cancelable) {
        // Inflated without a parent because the Dialog becomes its parent through setContentView.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        TextView tipView = view.findViewById(R.id.tvTip);
        tipView.setText(msg);
        // A null or empty msg hides the text view, leaving only the spinner.
        tipView.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        Dialog dialog = new Dialog(context, R.style.CustomTheme_Dialog);
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        // Touches outside never close it; when cancelable is true only the back key cancels it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
