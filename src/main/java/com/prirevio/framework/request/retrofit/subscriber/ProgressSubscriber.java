/*
 * Observer that shows a loading dialog from subscription until the stream completes or fails.
 * Items go to the listener. On errors the listener receives the mapped code and a toast shows the
 * mapped message. It implements ProgressCancelListener so that cancelling the loading disposes the
 * upstream subscription. The Context is used for both the dialog and the toast.
 */
package com.prirevio.framework.request.retrofit.subscriber;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.prirevio.framework.request.exception.ExceptionHandle;
import com.prirevio.framework.request.retrofit.progress.ProgressCancelListener;
import com.prirevio.framework.view.FancyToast;
import com.prirevio.framework.view.loading.CommonLoading;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class ProgressSubscriber<T> implements ProgressCancelListener, Observer<T> {
    private static final String TAG = "ProgressSubscriber";
    private SubscriberOnNextListener<T> mSubscriberOnNextListener;

    private CommonLoading mCommonLoading;
    private Context context;
    private Disposable mDisposable;
    public ProgressSubscriber(SubscriberOnNextListener<T> subscriberOnNextListener, Context context) {
        this.mSubscriberOnNextListener = subscriberOnNextListener;
        this.context = context;
        // The dialog is created here but is shown only in onSubscribe.
        mCommonLoading = new CommonLoading(context,"数据请求中...");
    }

    private void dismissProgressDialog() {
        if (mCommonLoading != null) {
            mCommonLoading.closeLoading();
        }
    }

    private void showProgressDialog() {
        if (mCommonLoading != null) {
            mCommonLoading.showLoading();
        }
    }


    @Override
    public void onCancelProgress() {
        // mDisposable is null until onSubscribe runs, so this assumes the subscription has already
        // started.
        if (!mDisposable.isDisposed()) {

            Log.d(TAG, "onCancelProgress: 取消订阅者");
            mDisposable.dispose();
        }
    }



    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;

        // onSubscribe is delivered synchronously during subscribeWith, so the dialog is shown on
        // the thread that subscribes.
        showProgressDialog();
    }

    @Override
    public void onComplete() {
        dismissProgressDialog();
        if (!mDisposable.isDisposed()) {
            Log.d(TAG, "onComplete: 取消订阅者");
            mDisposable.dispose();
        }
    }

    @Override
    public void onError(Throwable e) {
        // A NullPointerException is treated as a null payload: the listener gets onNext(null) and
        // no toast is shown.
        if (e instanceof NullPointerException) {
            if (mSubscriberOnNextListener != null) {
                mSubscriberOnNextListener.onNext(null);
            }
        } else {
            if (mSubscriberOnNextListener != null) {
                mSubscriberOnNextListener.onError(ExceptionHandle.handleException(e).code,e);
            }
            // Calls handleException a second time, only to read the message for the toast.
            FancyToast.makeText(context, "" + ExceptionHandle.handleException(e).message, Toast.LENGTH_LONG, FancyToast.ERROR, false).show();
        }
        // Runs for both branches. After onError, onComplete is not called, so this is the only
        // place the dialog closes on failure.
        dismissProgressDialog();
    }

    @Override
    public void onNext(T t) {
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onNext(t);
        }
    }


}
