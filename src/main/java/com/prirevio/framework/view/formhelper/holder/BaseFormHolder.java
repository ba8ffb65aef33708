/*
 * Base for form row holders: each subclass supplies its divider through getLineView, and this
 * class shows or hides that divider and collapses or restores the whole row. Subclasses call
 * setVisibility from their own bind methods.
 */
package com.prirevio.framework.view.formhelper.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 描述：表单
 */
public abstract class BaseFormHolder extends RecyclerView.ViewHolder {

    private View lineView;


    public BaseFormHolder(View itemView) {
        super(itemView);
    }

    abstract View getLineView();

    /**
     * Passing true hides the divider with GONE and false shows it. When the subclass returns no
     * divider, nothing happens.
     */
    public void hideLine(boolean isLine){
        if(null != getLineView()){
            int visibleState = View.VISIBLE;
            if(isLine){
                visibleState = View.GONE;
            }
            getLineView().setVisibility(visibleState);
        }
    }

    public void setVisibility(int visibility) {
        itemView.setVisibility(visibility);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if(visibility == View.VISIBLE){
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }else{
            // Zero width and height collapse a hidden row so it takes no space in the list. The
            // cast requires the item's layout params to be RecyclerView.LayoutParams.
            params.width = 0;
            params.height = 0;
        }
        itemView.setLayoutParams(params);
    }

}
