/*
 * Connects PwdLoginActivity's annotated fields and click handler to the views of its layout. The
 * constructor finds each required view by id and casts it into the matching activity field. The
 * six clickable views also get a debounced listener that forwards to onViewOnClick, and they are
 * kept here as well. unbind reverses this once: it nulls the activity's fields, removes the six
 * listeners and drops its own references.
 */
package com.telvonex.android.tjmhjygd.app.main.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.wigget.RoundImageView;

public class PwdLoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private PwdLoginActivity target;

    /**
     * These clickable views are kept only so that unbind can remove their listeners after the
     * activity fields are cleared.
     */
    private View phoneAreaView;
    private View otherModeView;
    private View findPwdView;
    private View registerView;
    private View imageCodeView;
    private View loginView;

    /**
     * Searches the window's decor view, so the activity's content view must already be set;
     * otherwise the required lookups fail.
     */
    public PwdLoginActivity_ViewBinding(PwdLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PwdLoginActivity_ViewBinding(final PwdLoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // description string names the field in that error.
        target.mLayPhone = Utils.findRequiredViewAsType(source, R.id.pwd_login_layout_phone, "field 'mLayPhone'", LinearLayout.class);
        // For clickable views the lookup and the cast are split, so the same view can also receive
        // the listener; the description names both the field and the method.
        view = Utils.findRequiredView(source, R.id.pwd_login_layout_phone_area, "field 'mLayArea' and method 'onViewOnClick'");
        target.mLayArea = Utils.castView(view, R.id.pwd_login_layout_phone_area, "field 'mLayArea'", LinearLayout.class);
        phoneAreaView = view;
        // DebouncingOnClickListener drops a click that arrives right after another one across all
        // views using it, so a quick double tap calls onViewOnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewOnClick(p0);
            }
        });
        target.mTvArea = Utils.findRequiredViewAsType(source, R.id.pwd_login_phone_area, "field 'mTvArea'", TextView.class);
        target.mInputPhone = Utils.findRequiredViewAsType(source, R.id.pwd_login_phone_input, "field 'mInputPhone'", EditText.class);
        target.mLayPwd = Utils.findRequiredViewAsType(source, R.id.pwd_login_layout_pwd, "field 'mLayPwd'", LinearLayout.class);
        target.mInputPwd = Utils.findRequiredViewAsType(source, R.id.pwd_login_pwd_input, "field 'mInputPwd'", EditText.class);
        target.loginImageCodeLayout = Utils.findRequiredViewAsType(source, R.id.login_image_code_layout, "field 'loginImageCodeLayout'", LinearLayout.class);
        target.mLayImageCode = Utils.findRequiredViewAsType(source, R.id.pwd_login_layout_image_code, "field 'mLayImageCode'", LinearLayout.class);
        target.mInputImageCode = Utils.findRequiredViewAsType(source, R.id.pwd_login_image_code_input, "field 'mInputImageCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.pwd_login_get_image_code, "field 'mGetImageCode' and method 'onViewOnClick'");
        target.mGetImageCode = Utils.castView(view, R.id.pwd_login_get_image_code, "field 'mGetImageCode'", RoundImageView.class);
        imageCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pwd_login_to_register, "field 'mTvRegister' and method 'onViewOnClick'");
        target.mTvRegister = Utils.castView(view, R.id.pwd_login_to_register, "field 'mTvRegister'", TextView.class);
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pwd_login_to_find_pwd, "field 'mTvFindPwd' and method 'onViewOnClick'");
        target.mTvFindPwd = Utils.castView(view, R.id.pwd_login_to_find_pwd, "field 'mTvFindPwd'", TextView.class);
        findPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pwd_login_to_login, "field 'mToLogin' and method 'onViewOnClick'");
        target.mToLogin = Utils.castView(view, R.id.pwd_login_to_login, "field 'mToLogin'", TextView.class);
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pwd_login_other_mode, "field 'mLayLoginMode' and method 'onViewOnClick'");
        target.mLayLoginMode = Utils.castView(view, R.id.pwd_login_other_mode, "field 'mLayLoginMode'", LinearLayout.class);
        otherModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewOnClick(p0);
            }
        });
        // The agreement box and label get no listener here; taps on the label's link are handled
        // by the span that the activity sets up.
        target.mAgreeBox = Utils.findRequiredViewAsType(source, R.id.check_box_agree, "field 'mAgreeBox'", CheckBox.class);
        target.mAgreeText = Utils.findRequiredViewAsType(source, R.id.check_box_agree_text, "field 'mAgreeText'", TextView.class);
    }

    @Override
    public void unbind() {
        PwdLoginActivity target = this.target;
        // Clearing target right after this check makes any repeated call fail fast instead of
        // touching nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding the views after unbind.
        target.mLayPhone = null;
        target.mLayArea = null;
        target.mTvArea = null;
        target.mInputPhone = null;
        target.mLayPwd = null;
        target.mInputPwd = null;
        target.loginImageCodeLayout = null;
        target.mLayImageCode = null;
        target.mInputImageCode = null;
        target.mGetImageCode = null;
        target.mTvRegister = null;
        target.mTvFindPwd = null;
        target.mToLogin = null;
        target.mLayLoginMode = null;
        target.mAgreeBox = null;
        target.mAgreeText = null;

        // Each listener captures target, so it is removed from its view to keep the activity from
        // staying reachable through the view tree.
        phoneAreaView.setOnClickListener(null);
        phoneAreaView = null;
        imageCodeView.setOnClickListener(null);
        imageCodeView = null;
        registerView.setOnClickListener(null);
        registerView = null;
        findPwdView.setOnClickListener(null);
        findPwdView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        otherModeView.setOnClickListener(null);
        otherModeView = null;
    }
}
