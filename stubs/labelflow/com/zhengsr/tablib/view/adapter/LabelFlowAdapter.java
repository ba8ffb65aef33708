// Stand-in for zhengsr TabLib's LabelFlowAdapter (com.zhengsr.tablib): supplies a LabelFlowLayout
// with one view per item, inflated from layoutId and filled by bindView; taps arrive in onItemClick.
package com.zhengsr.tablib.view.adapter;

import android.view.View;
import android.widget.TextView;

import java.util.List;

public abstract class LabelFlowAdapter<T> {

    private final int layoutId;
    private final List<T> data;

    public LabelFlowAdapter(int layoutId, List<T> data) {
        this.layoutId = layoutId;
        this.data = data;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public List<T> getData() {
        return data;
    }

    public abstract void bindView(View view, T data, int position);

    public void onItemClick(View view, T data, int position) {
    }

    /** Sets the text of the TextView with the given id inside view (view itself may carry that id). */
    public void setText(View view, int viewId, String text) {
        TextView textView = view.findViewById(viewId);
        textView.setText(text);
    }
}
