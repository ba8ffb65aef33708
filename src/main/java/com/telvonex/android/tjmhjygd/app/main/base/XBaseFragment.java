/*
 * Fragment base that shows at most one toast at a time and adds a keyboard-visible flag.
 */
package com.telvonex.android.tjmhjygd.app.main.base;

import android.widget.Toast;

import androidx.annotation.StringRes;

import com.telvonex.android.tjmhjygd.base.BasePresenter;

/**
 * Fragment 基类
 *
 */

public abstract class XBaseFragment<T extends BasePresenter> extends com.telvonex.android.tjmhjygd.base.BaseFragment<T> {
    /**
     * Each showToast cancels the previous toast before making a new one, so quick calls replace
     * the message rather than queue it.
     */
    private Toast mToast = null;

    /**
     * 是否存在键盘
     */
    public boolean isShowKeyboard=false;

    public void showToast(@StringRes int res) {
        if (mToast != null)
            mToast.cancel();
        // Uses getActivity() as the context, which is null unless the fragment is attached, so
        // call this only while attached.
        mToast = Toast.makeText(getActivity(), res, Toast.LENGTH_SHORT);
        mToast.show();
    }

    public void showToast(String res) {
        if (mToast != null)
            mToast.cancel();
        mToast = Toast.makeText(getActivity(), res, Toast.LENGTH_SHORT);
        mToast.show();
    }

}
