/*
 * View callback for the scan login screen; errors come through BaseView.
 */
package com.telvonex.android.tjmhjygd.app.main.scan.view;

import com.prirevio.framework.base.BaseView;

public interface ScanLoginView extends BaseView {

    void onPCLoginSuccess();
}
