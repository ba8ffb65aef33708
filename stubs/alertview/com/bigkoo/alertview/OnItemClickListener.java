// Stand-in for bigkoo AlertView's OnItemClickListener (com.bigkoo.alertview): told which item of
// an AlertView was tapped (-1 for cancel).
package com.bigkoo.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
