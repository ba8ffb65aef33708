/*
 * Screen that confirms a desktop login started by a scanned QR code. It reads qrUuid from the
 * launching Intent. When the confirm button is pressed it sends that qrUuid through
 * ScanLoginPresenter. Success comes back to onPCLoginSuccess, which shows a toast and closes the
 * screen, while the cancel button just closes it.
 */
package com.telvonex.android.tjmhjygd.app.main.scan;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.app.main.base.XBaseActivity;
import com.telvonex.android.tjmhjygd.app.main.scan.entity.PCLoginParam;
import com.telvonex.android.tjmhjygd.app.main.scan.presenter.ScanLoginPresenter;
import com.telvonex.android.tjmhjygd.app.main.scan.view.ScanLoginView;

/**
 * PC扫码登录
 */
public class ScanLoginActivity extends XBaseActivity<ScanLoginPresenter> implements ScanLoginView {
    private String qrUuid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sacn_login;
    }

    @Override
    protected ScanLoginPresenter createPresenter() {
        return new ScanLoginPresenter();
    }

    @Override
    protected boolean getData(Intent bundle) {
        // Returns true even when the extra is absent, which leaves qrUuid null, and that null is
        // then sent with the login request as is.
        qrUuid = bundle.getStringExtra("qrUuid");
        return true;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void execute() {

    }

    @Override
    public String getBarTitle() {
        return getString(R.string.app_scan_to_login);
    }

    @OnClick({R.id.scan_login_to_pc,
            R.id.scan_login_to_cancel
    })
    public void onViewOnClick(View view) {
        switch (view.getId()) {
            // The param carries only the qrUuid captured in getData; the result arrives later
            // through onPCLoginSuccess or dealNetError.
            case R.id.scan_login_to_pc: {
                PCLoginParam param = new PCLoginParam();
                param.qrUuid = qrUuid;
                getPresenter().onScanPcLogin(param);
                break;
            }
            // Cancelling sends nothing to the server.
            case R.id.scan_login_to_cancel: {
                finish();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onPCLoginSuccess() {
        showToast("登录成功");
        finish();
    }
}
