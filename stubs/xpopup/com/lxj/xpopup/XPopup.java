// Stand-in for XPopup (com.lxj.xpopup): the Builder collects the popup options and hands them to
// a custom popup, or builds a confirm popup or a bottom list popup in code. The popups are shown
// over the current activity (see core.BasePopupView).
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Builder writes each option into one PopupInfo, and asCustom gives the popup that same object, so
 * popups made from one Builder share it. asConfirm and asBottomList build their views in code from
 * TextViews in a vertical LinearLayout, padded through dp(), which scales by screen density and
 * truncates.
 */
public class XPopup {

    public static class Builder {
        private final Context context;
        private final PopupInfo popupInfo = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        /** No effect here: the popup content is not moved when a keyboard opens. */
        public Builder moveUpToKeyboard(boolean moveUp) {
            return this;
        }

        /** No effect here: popups cannot be dragged. */
        public Builder enableDrag(boolean enable) {
            return this;
        }

        /** No effect here: every popup is a view over the activity's content. */
        public Builder isViewMode(boolean viewMode) {
            return this;
        }

        public Builder isDestroyOnDismiss(boolean destroy) {
            popupInfo.destroyOnDismiss = destroy;
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            popupInfo.dismissOnBackPressed = dismiss;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            popupInfo.dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder hasShadowBg(boolean shadow) {
            popupInfo.hasShadowBg = shadow;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            // The popup's own default PopupInfo is replaced, so options set on it before this call
            // are lost.
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener listener) {
            return asCustom(new ConfirmPopup(context, title, content, listener));
        }

        public BasePopupView asBottomList(CharSequence title, String[] data, int[] iconIds, OnSelectListener listener) {
            return asCustom(new ListPopup(context, title, data, iconIds, listener));
        }
    }

    private static int dp(Context context, int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }

    private static TextView text(Context context, CharSequence value, int sizeSp) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextSize(sizeSp);
        view.setTextColor(Color.BLACK);
        int pad = dp(context, 12);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** Title, content, and a cancel and a confirm button; confirm calls the listener. */
    private static class ConfirmPopup extends CenterPopupView {
        private final CharSequence title;
        private final CharSequence content;
        private final OnConfirmListener listener;

        ConfirmPopup(Context context, CharSequence title, CharSequence content, OnConfirmListener listener) {
            super(context);
            this.title = title;
            this.content = content;
            this.listener = listener;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            Context context = getContext();
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setBackgroundColor(Color.WHITE);
            if (!TextUtils.isEmpty(title)) {
                TextView titleView = text(context, title, 18);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                titleView.setGravity(Gravity.CENTER);
                box.addView(titleView);
            }
            box.addView(text(context, content, 15));
            LinearLayout buttons = new LinearLayout(context);
            buttons.setGravity(Gravity.END);
            TextView cancel = text(context, "取消", 15);
            cancel.setOnClickListener(v -> dismiss());
            TextView confirm = text(context, "确定", 15);
            confirm.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
            });
            buttons.addView(cancel);
            buttons.addView(confirm);
            box.addView(buttons);
            getContentHolder().addView(box);
        }
    }

    /** A title (when not empty) over one tappable row per item; a tap reports it and closes the list. */
    private static class ListPopup extends BottomPopupView {
        private final CharSequence title;
        private final String[] data;
        private final int[] iconIds;
        private final OnSelectListener listener;

        ListPopup(Context context, CharSequence title, String[] data, int[] iconIds, OnSelectListener listener) {
            super(context);
            this.title = title;
            this.data = data;
            this.iconIds = iconIds;
            this.listener = listener;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            Context context = getContext();
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setBackgroundColor(Color.WHITE);
            if (!TextUtils.isEmpty(title)) {
                TextView titleView = text(context, title, 16);
                titleView.setGravity(Gravity.CENTER);
                box.addView(titleView);
            }
            for (int i = 0; i < data.length; i++) {
                final int position = i;
                TextView row = text(context, data[i], 16);
                row.setGravity(Gravity.CENTER);
                // Icons are optional per row: a null iconIds or a shorter array leaves the later
                // rows without one, e.g. three items and one icon id give an icon only on the
                // first row.
                if (iconIds != null && i < iconIds.length) {
                    row.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                }
                row.setOnClickListener((View v) -> {
                    if (listener != null) {
                        listener.onSelect(position, data[position]);
                    }
                    dismiss();
                });
                box.addView(row);
            }
            getContentHolder().addView(box);
        }
    }
}
