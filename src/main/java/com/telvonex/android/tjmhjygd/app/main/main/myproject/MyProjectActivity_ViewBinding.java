/*
 * A ButterKnife binding that fills MyProjectActivity's search box, list and current-project label
 * from a root view. It also routes taps on the clear control to onViewOnClick through a debouncing
 * listener. unbind reverses this and may run only once.
 */
package com.telvonex.android.tjmhjygd.app.main.main.myproject;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonex.android.tjmhjygd.R;

public class MyProjectActivity_ViewBinding implements Unbinder {
    private MyProjectActivity target;

    private View llClearView;

    public MyProjectActivity_ViewBinding(MyProjectActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MyProjectActivity_ViewBinding(final MyProjectActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if a view is missing or has the wrong type, naming the field
        // in the message.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
        target.myProjectTV = Utils.findRequiredViewAsType(source, R.id.tv_myproject, "field 'myProjectTV'", TextView.class);

        view = Utils.findRequiredView(source, R.id.llClear, "method 'onViewOnClick'");
        // The clear view is kept here because the activity has no field for it, and unbind still
        // needs it to remove the listener.
        llClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewOnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyProjectActivity target = this.target;
        // A second unbind fails here because target was nulled by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etSearch = null;
        target.rvContent = null;
        target.myProjectTV = null;

        llClearView.setOnClickListener(null);
        llClearView = null;
    }
}
