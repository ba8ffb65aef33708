/*
 * Implemented by ProgressSubscriber, which disposes its subscription in response.
 */
package com.prirevio.framework.request.retrofit.progress;

public interface ProgressCancelListener {
    void onCancelProgress();
}
