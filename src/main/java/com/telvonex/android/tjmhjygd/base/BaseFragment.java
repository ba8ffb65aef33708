/*
 * Provides a base for the app's fragments that wires up their shared lifecycle. On creation it can
 * restyle the status bar. On view creation it inflates the subclass layout, binds views, builds a
 * loading dialog, attaches an optional presenter and may register for events, then calls initView
 * and requestData in that order. onDestroyView undoes the event registration and the view binding.
 * Network errors with session-ending codes send the user to login, other errors show a toast, and
 * visibility callbacks are passed to the analytics tracker.
 */
package com.telvonex.android.tjmhjygd.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvonex.android.tjmhjygd.app.main.login.LoginActivity;
import com.telvonex.android.tjmhjygd.app.main.user.UserMgr;
import com.prirevio.framework.request.retrofit.AppErrorCode;
import com.prirevio.framework.view.FancyToast;
import com.elvishew.xlog.XLog;
import com.gyf.immersionbar.ImmersionBar;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prirevio.framework.base.BaseView;
import com.prirevio.framework.manager.ActivityStackManager;
import com.prirevio.framework.request.exception.ExceptionHandle;
import com.prirevio.framework.utils.android.DialogUtils;
import com.prirevio.framework.utils.android.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView {
    /**
     * Taken from the runtime subclass, so log lines name the concrete fragment rather than
     * BaseFragment.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * Set only in onAttach from the host context, so it is null before the fragment is attached.
     */
    protected Activity mActivity;
    /**
     * Created by ButterKnife.bind in onCreateView and released in onDestroyView, so it lives
     * exactly as long as the view.
     */
    private Unbinder unbinder;

    /**
     * Rebuilt on every onCreateView; the back key cancels it but touches outside do not, and
     * showLoading/dismissLoading leave it alone, so subclasses show and hide it themselves.
     */
    public ProgressDialog pdLoading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists; a subclass returns false from isNeedUpdateStatusBar to keep
        // its own status bar style.
        if(isNeedUpdateStatusBar()){
            updateStatusBar();
        }
    }

    protected boolean isNeedUpdateStatusBar() {
        return true;
    }

    /**
     * The default gives a white bar with dark icons so the icons stay visible; override to use
     * another style.
     */
    protected void updateStatusBar(){
        XLog.d(TAG+"-----> 默认更新 StatusBar 为白底黑字");
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColorInt(Color.WHITE)
                .init();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    /**
     * Called from onViewCreated after initView, so subclasses can assume their views are set up
     * when loading starts.
     */
    protected abstract void requestData();

    protected abstract int getLayoutId();

    /**
     * May return null, in which case no presenter is attached and getPresenter returns null.
     */
    protected abstract T createPresenter();

    private T presenter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        pdLoading = new ProgressDialog(getActivity());
        pdLoading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pdLoading.setMessage("请稍后");
        pdLoading.setCanceledOnTouchOutside(false);
        pdLoading.setCancelable(true);
        if (createPresenter() != null) {
            presenter = createPresenter();
            presenter.attachView(this);
        }
        // Paired with the unregister in onDestroyView under the same check, so isUseEventBus must
        // return the same value across one view lifetime.
        if (isUseEventBus()) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    /**
     * Subclasses that declare event subscriber methods return true to be registered while their
     * view exists.
     */
    public boolean isUseEventBus() {
        return false;
    }

    /**
     * showLoading, dismissLoading, showEmpty and showError do nothing here; subclasses override
     * the ones they need.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void showEmpty(String... msgs) {
    }

    @Override
    public void showError(String... msgs) {
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public Context getAttachContext() {
        // requireContext throws IllegalStateException when the fragment is not attached, rather
        // than returning null.
        return requireContext();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs first so the views exist before requestData fills them; the analytics hook
        // comes last.
        initView(view, savedInstanceState);
        requestData();
        FragmentTrackHelper.onFragmentViewCreated(BaseFragment.this,view,savedInstanceState);
    }


    protected abstract void initView(View view, Bundle savedInstanceState);

    @Override
    public void dealNetError(int code, Throwable t) {
        // LOGOUT, REFRESH_TOKEN or HTTP 403 all end the session: the activity stack is cleared,
        // login is opened and the user is marked logged out.
        if(code==AppErrorCode.LOGOUT || code==AppErrorCode.REFRESH_TOKEN || code==403){
            // Popping first means back navigation cannot return to screens from the expired
            // session.
            ActivityStackManager.getActivityStackManager().popAllActivity();
            startActivity(new Intent(getContext(), LoginActivity.class));
            UserMgr.getInstance().setIsLogin(false);
            ToastUtils.showShort("登陆失效，请重新登陆~");
        }else{
            // The "" + prefix turns a null message into the text "null" instead of passing null to
            // the toast.
            FancyToast.makeText(getContext(), "" + ExceptionHandle.handleException(t).message, 1, FancyToast.ERROR, false).show();
        }

    }

    public T getPresenter() {
        return presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isUseEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // Clears the bound view references after the view is gone, so they do not outlive it.
        unbinder.unbind();
    }

    //fragment 选择和隐藏的回调，一个生命周期内可回调多次
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This and the visibility, resume and pause overrides below only pass the event on to the
        // analytics page tracker after the normal lifecycle handling.
        FragmentTrackHelper.trackOnHiddenChanged(BaseFragment.this, hidden);

    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(BaseFragment.this, isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(BaseFragment.this);
    }
    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(BaseFragment.this);
    }


   /**
    * 默认统一的提示框 统一按钮名
    */
    public void showDialog(String title, String message, DialogInterface.OnClickListener onClickListener) {
        // The cancel button only reports the click to analytics; callers supply only the handler
        // for the confirm button.
        showDialog(title,message,"确定", onClickListener,"取消", new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //保留 神策OnClick点击方法
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
    }
    public void showDialog(String title, String message, String sureText, DialogInterface.OnClickListener onClickListener,
                           String cancelText,DialogInterface.OnClickListener cancelListener) {

        DialogUtils.showAlert(getContext(),title,message, sureText, onClickListener,cancelText,cancelListener);
    }

    //相机,相册,选择文件后的结果展示,继承后实现
    public void dealPic(int requestCode, Intent data) {
    }
}
