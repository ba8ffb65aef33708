// Stand-in for bigkoo AlertView (com.bigkoo.alertview): shows an android.app.AlertDialog with the
// destructive items followed by the other items. Tapping item i calls onItemClick(this, i); the
// cancel button calls onItemClick(this, -1). An ActionSheet sits at the bottom of the screen.
package com.bigkoo.alertview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Both styles build an android.app.AlertDialog here and the title and message show as dialog text,
 * whereas the bigkoo library draws its own views over the activity's content.
 */
public class AlertView {

    public enum Style {
        ActionSheet,
        Alert
    }

    private final String title;
    private final String msg;
    private final String cancel;
    private final String[] items;
    private final Context context;
    private final Style style;
    private final OnItemClickListener listener;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener listener) {
        this.title = title;
        this.msg = msg;
        this.cancel = cancel;
        List<String> all = new ArrayList<>();
        if (destructive != null) {
            all.addAll(Arrays.asList(destructive));
        }
        if (others != null) {
            all.addAll(Arrays.asList(others));
        }
        this.items = all.toArray(new String[0]);
        this.context = context;
        this.style = style;
        this.listener = listener;
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (items.length > 0) {
            // A dialog with a message shows no list, so the message goes under the title.
            if (msg != null) {
                builder.setCustomTitle(header());
            } else {
                builder.setTitle(title);
            }
            builder.setItems(items, (dialog, which) -> click(which));
        } else {
            builder.setTitle(title).setMessage(msg);
        }
        if (cancel != null) {
            builder.setNegativeButton(cancel, (dialog, which) -> click(-1));
        }
        AlertDialog dialog = builder.create();
        if (style == Style.ActionSheet && dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        dialog.show();
    }

    private LinearLayout header() {
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.VERTICAL);
        header.setPadding(pad, pad, pad, 0);
        if (title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(18);
            header.addView(titleView);
        }
        TextView msgView = new TextView(context);
        msgView.setText(msg);
        header.addView(msgView);
        return header;
    }

    private void click(int position) {
        if (listener != null) {
            listener.onItemClick(this, position);
        }
    }
}
