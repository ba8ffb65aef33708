/*
 * Builds a custom-styled Toast from fancytoast_layout with a coloured background, an icon and a
 * message. The style is chosen by an integer type code that matches the public constants, SUCCESS
 * 1 through CONFUSING 6. Both static makeText overloads inflate a fresh view, pick the background
 * drawable by type and return a plain Toast that the caller must still show(). One overload takes
 * the icon resource from the caller. The other uses a fixed icon per type and toggles an extra
 * right-side image.
 */
package com.prirevio.framework.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prirevio.framework.R;

public class FancyToast  extends Toast {
    /**
     * These are the type codes makeText compares against. The branches use the literal numbers, so
     * the constants and the branches must be kept in step.
     */
    public static int DEFAULT = 5;
    public static int INFO = 4;
    public static int SUCCESS = 1;
    public static int ERROR = 3;
    public static int WARNING = 2;
    public static int CONFUSING = 6;

    public FancyToast(Context context) {
        super(context);
    }

    /**
     * id is an image resource for the icon. It is applied for every type except DEFAULT, which
     * hides the icon instead.
     */
    public static Toast makeText(Context context, String message, int duration, int type, int id) {
        Toast toast = new Toast(context);
        toast.setDuration(duration);
        // The view is inflated with no parent because the Toast holds it. Each call inflates a
        // fresh view, so toasts never share widgets.
        View view = LayoutInflater.from(context).inflate(R.layout.fancytoast_layout, null, false);

        TextView textView = view.findViewById(R.id.toast_text);
        LinearLayout linearLayout = view.findViewById(R.id.toast_type);
        ImageView imageView = view.findViewById(R.id.toast_icon);

        textView.setText(message);

        // A type outside 1 to 6 matches no branch and keeps the layout's own background and icon.
        if (type == 1) {
            linearLayout.setBackgroundResource(R.drawable.success_shape);
            imageView.setImageResource(id);
        } else if (type == 2) {
            linearLayout.setBackgroundResource(R.drawable.warning_shape);
            imageView.setImageResource(id);
        } else if (type == 3) {
            linearLayout.setBackgroundResource(R.drawable.error_shape);
            imageView.setImageResource(id);
        } else if (type == 4) {
            linearLayout.setBackgroundResource(R.drawable.info_shape);
            imageView.setImageResource(id);
        } else if (type == 5) {
            linearLayout.setBackgroundResource(R.drawable.default_shape);
            imageView.setVisibility(View.GONE);

        } else if (type == 6) {
            linearLayout.setBackgroundResource(R.drawable.confusing_shape);
            imageView.setImageResource(id);
        }

        toast.setView(view);

        return toast;
    }

    /**
     * right controls only the extra image imageView4. The left icon is fixed per type here rather
     * than supplied by the caller.
     */
    public static Toast makeText(Context context, String message, int duration, int type, boolean right)
    {
        Toast toast = new Toast(context);
        toast.setDuration(duration);


        View view = LayoutInflater.from(context).inflate(R.layout.fancytoast_layout, null, false);

        TextView textView = view.findViewById(R.id.toast_text);
        LinearLayout linearLayout = view.findViewById(R.id.toast_type);
        ImageView imageView = view.findViewById(R.id.toast_icon);
        ImageView rightIcon = view.findViewById(R.id.imageView4);
        textView.setText(message);

        // Visibility is set explicitly in both cases, so the layout's default never decides
        // whether the right image shows.
        if(right) {
            rightIcon.setVisibility(View.VISIBLE);
        }else if (!right){
            rightIcon.setVisibility(View.GONE);
        }


        if (type == 1) {
            linearLayout.setBackgroundResource(R.drawable.success_shape);
            imageView.setImageResource(R.drawable.ic_check_black_24dp);
        } else if (type == 2) {
            linearLayout.setBackgroundResource(R.drawable.warning_shape);
            imageView.setImageResource(R.drawable.ic_pan_tool_black_24dp);
        } else if (type == 3) {
            linearLayout.setBackgroundResource(R.drawable.error_shape);
            imageView.setImageResource(R.drawable.ic_clear_black_24dp);
        } else if (type == 4) {
            linearLayout.setBackgroundResource(R.drawable.info_shape);
            imageView.setImageResource(R.drawable.ic_info_outline_black_24dp);
        } else if (type == 5) {
            // DEFAULT hides the left icon, leaving the text and the optional right image.
            linearLayout.setBackgroundResource(R.drawable.default_shape);
            imageView.setVisibility(View.GONE);
        } else if (type == 6) {
            linearLayout.setBackgroundResource(R.drawable.confusing_shape);
            imageView.setImageResource(R.drawable.ic_refresh_black_24dp);
        }

        toast.setView(view);


        return toast;
    }


}
