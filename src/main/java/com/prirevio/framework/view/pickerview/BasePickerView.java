/*
 * Holds the container a picker puts its content in, and shows and hides it in one of two modes.
 * Subclasses call initViews, which uses isDialog to build either a Dialog or a layer to be placed
 * over the activity's decor view, then initAnim, and fill contentContainer before show; show and
 * the overlay dismiss need both to have run. In dialog mode show and dismiss go to the dialog.
 * Otherwise show adds the layer to the decor view, and dismiss plays the slide-out animation on
 * the content and removes the layer when it ends, with the dismissing field blocking a second
 * dismiss in between.
 */
package com.prirevio.framework.view.pickerview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.prirevio.framework.R;
import com.prirevio.framework.view.pickerview.utils.PickerOptions;

/**
 * Base of the pickers: a content container that sits either in a dialog (isDialog) or at the
 * bottom of a dimmed layer over the activity. Subclasses inflate their views into contentContainer.
 */
public class BasePickerView {

    private final Context context;
    /**
     * Set and read by subclasses; nothing in this class reads it.
     */
    protected PickerOptions mPickerOptions;
    protected ViewGroup contentContainer;
    private ViewGroup rootView;
    private ViewGroup decorView;
    private Dialog mDialog;
    private boolean outSideCancelable;
    private Animation outAnim;
    /**
     * True from the start of the slide-out until the layer has been removed; dismiss calls made in
     * that time are ignored.
     */
    private boolean dismissing;

    public BasePickerView(Context context) {
        this.context = context;
    }

    /**
     * A touch outside the content (or, in a dialog, outside the dialog) closes the picker.
     */
    protected void setDialogOutSideCancelable() {
        outSideCancelable = true;
        if (mDialog != null) {
            // After initViews the dialog already exists and is updated directly; before it, the
            // field is applied when the dialog is created.
            mDialog.setCanceledOnTouchOutside(true);
        }
    }

    protected void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (isDialog()) {
            View dialogView = inflater.inflate(R.layout.layout_basepickerview, null, false);
            // Colour 0 is fully transparent, so inside the dialog only the content is visible.
            dialogView.setBackgroundColor(0);
            contentContainer = dialogView.findViewById(R.id.content_container);
            mDialog = new Dialog(context);
            mDialog.setContentView(dialogView);
            mDialog.setCanceledOnTouchOutside(outSideCancelable);
        } else {
            // In this mode the context must be an Activity; any other Context fails the cast.
            decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView();
            // The decor view is passed only for layout params; attachToRoot false leaves the
            // adding to show().
            rootView = (ViewGroup) inflater.inflate(R.layout.layout_basepickerview, decorView, false);
            contentContainer = rootView.findViewById(R.id.content_container);
            rootView.findViewById(R.id.outmost_container).setOnTouchListener((v, event) -> {
                if (outSideCancelable && event.getAction() == MotionEvent.ACTION_DOWN) {
                    dismiss();
                }
                // Every touch is consumed, so taps on the dimmed area never reach the activity
                // below, even when they do not close the picker.
                return true;
            });
        }
    }

    protected void initAnim() {
        outAnim = AnimationUtils.loadAnimation(context, R.anim.pickerview_slide_out_bottom);
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    public boolean isDialog() {
        // The base class always uses the overlay; an override that returns true selects dialog
        // mode in initViews.
        return false;
    }

    /**
     * Opens the dialog, or adds the layer over the activity.
     */
    public void show() {
        if (mDialog != null) {
            mDialog.show();
        } else if (rootView.getParent() == null) {
            decorView.addView(rootView);
        }
    }

    /**
     * Closes the dialog, or slides the content out and removes the layer from the activity.
     */
    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
            return;
        }
        if (rootView == null || rootView.getParent() == null || dismissing) {
            return;
        }
        dismissing = true;
        outAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removal is posted to run later instead of inside the animation callback, and
                // dismissing is cleared only then, so calls in between still see the layer
                // attached.
                rootView.post(() -> {
                    ((ViewGroup) rootView.getParent()).removeView(rootView);
                    dismissing = false;
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        contentContainer.startAnimation(outAnim);
    }
}
