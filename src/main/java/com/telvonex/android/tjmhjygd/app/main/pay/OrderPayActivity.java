/*
 * Shows a payment screen for an order handed over as JSON, lets the user pick a payment channel,
 * and reports the outcome back to the caller as an activity result. The payJson extra is parsed
 * first. execute then asks for the available pay modes, and their arrival triggers the order-info
 * query, so the price and status load only after the mode list. Pressing the pay button requests
 * pay info for the checked mode, and the reply either starts a WeChat payment or finishes with
 * status 1206502. The payModes list is shared by the click handler, the adapter and the button
 * state.
 */
package com.telvonex.android.tjmhjygd.app.main.pay;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.app.main.base.XBaseActivity;
import com.telvonex.android.tjmhjygd.app.main.pay.entity.OrderInfo;
import com.telvonex.android.tjmhjygd.app.main.pay.entity.OrderInfoParam;
import com.telvonex.android.tjmhjygd.app.main.pay.entity.PayInfo;
import com.telvonex.android.tjmhjygd.app.main.pay.entity.PayInfoParam;
import com.telvonex.android.tjmhjygd.app.main.pay.entity.PayMode;
import com.telvonex.android.tjmhjygd.app.main.pay.entity.PayModeParam;
import com.telvonex.android.tjmhjygd.app.main.pay.presenter.OrderPayPresenter;
import com.telvonex.android.tjmhjygd.app.main.pay.view.OrderPayView;
import com.telvonex.android.tjmhjygd.app.main.web.entity.H5PayEntity;
import com.telvonex.android.tjmhjygd.app.main.web.entity.H5PayJson;
import com.telvonex.android.tjmhjygd.wigget.NoScrollRecycleView;
import com.google.gson.Gson;
import com.hl.pay.PaymentHelper;
import com.hl.pay.weixin.PayState;
import com.hl.pay.weixin.WxPayResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class OrderPayActivity extends XBaseActivity<OrderPayPresenter> implements OrderPayView {
    /**
     * Parsed order data from the caller. It supplies the order numbers and solution flag for every
     * request below, so it must be set before execute or a button click runs.
     */
    private H5PayJson h5PayJson;
    @BindView(R.id.order_pay_symbol)
    TextView mSymbol;
    @BindView(R.id.order_pay_price)
    TextView mPrice;
    @BindView(R.id.order_pay_pay_mode_recycler_view)
    NoScrollRecycleView mRecyclerView;
    @BindView(R.id.order_pay_to_pay)
    TextView mToPay;
    private PayModeAdapter mAdapter;
    private List<PayMode> payModes;

    @Override
    protected OrderPayPresenter createPresenter() {
        return new OrderPayPresenter();
    }

    /**
     * Returns false only when reading or parsing the extra throws, for example on malformed JSON.
     * Any exception is swallowed here, and the base class then gets the chance to call
     * onIntentError.
     */
    @Override
    protected boolean getData(Intent intent) {
        try {
            String json = intent.getStringExtra("payJson");
            h5PayJson = new Gson().fromJson(json, H5PayJson.class);
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public void onIntentError() {
        showToast("参数错误");
    }

    @Override
    protected void initView() {
        payModes = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        mAdapter = new PayModeAdapter(this);
        // Clears every check, then flips the tapped row against its old state. Tapping the
        // already-checked row therefore leaves none checked, which disables the pay button through
        // isCanPressed.
        mAdapter.setOnItemClickListener(position -> {
            boolean select = payModes.get(position).isChecked;
            for (PayMode payMode : payModes) {
                payMode.isChecked = false;
            }
            payModes.get(position).isChecked = !select;
            mAdapter.refreshView(payModes);
            mToPay.setEnabled(isCanPressed());
            seToPayState();
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * True when any pay mode is checked; an empty list gives false.
     */
    private boolean isCanPressed() {
        for (PayMode payMode : payModes) {
            if (payMode.isChecked) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the enabled state that was just set, so it must run after setEnabled or the background
     * will lag one change behind.
     */
    private void seToPayState() {
        if (mToPay.isEnabled()) {
            mToPay.setBackgroundResource(R.drawable.selector_button_pressed_pay_bg);
        } else {
            mToPay.setBackgroundResource(R.drawable.selector_button_enable_pay_bg);
        }
    }

    /**
     * Returns the first checked mode, or a new PayMode with default fields when none is checked.
     */
    private PayMode getPayMode() {
        for (PayMode payMode : payModes) {
            if (payMode.isChecked) {
                return payMode;
            }
        }
        return new PayMode();
    }

    /**
     * Builds the pay-info request from the checked channel and the parsed order; the reply arrives
     * in onPayInfoResult.
     */
    @OnClick(R.id.order_pay_to_pay)
    public void onViewOnClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.order_pay_to_pay) {
            PayInfoParam param = new PayInfoParam();
            param.payChannelCode = getPayMode().payChannelCode;
            param.platformOrderNumber = h5PayJson.platformOrderNumber;
            param.solutionFlag = h5PayJson.solutionFlag;
            param.businessOrderUuid = h5PayJson.businessOrderUuid;
            getPresenter().getPayInfo(this, param);
        }
    }

    /**
     * Starts the load chain by asking for the pay modes of this order number.
     */
    @Override
    protected void execute() {
        PayModeParam payModeParam = new PayModeParam();
        payModeParam.platformOrderNumber = h5PayJson.platformOrderNumber;
        getPresenter().queryPayMode(this, payModeParam);
    }

    /**
     * Replaces the list and, when it is non-empty, preselects the first mode and enables the
     * button; an empty list leaves the button state untouched. The order-info query is sent only
     * from here, after the modes arrive.
     */
    @Override
    public void onPayModeResult(List<PayMode> list) {
        payModes.clear();
        payModes.addAll(list);
        if (payModes.size() > 0) {
            payModes.get(0).isChecked = true;
            mToPay.setEnabled(isCanPressed());
            seToPayState();
        }
        mAdapter.refreshView(payModes);

        OrderInfoParam param = new OrderInfoParam();
        param.businessOrderUuid = h5PayJson.businessOrderUuid;
        getPresenter().getOrderInfo(param);
    }

    /**
     * Shows the amount. For status 1206502 it shows a loading dialog and, 2000 ms later on a
     * Timer, returns RESULT_OK with that status in PAY_RESULT and closes; any other status leaves
     * the screen open.
     */
    @Override
    public void onOrderInfoResult(OrderInfo orderInfo) {
        mPrice.setText(orderInfo.orderAmount);
        if (TextUtils.equals("1206502", orderInfo.orderStatusCode)) {
            showToast("支付中...");
            showLoadingDialog();
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    H5PayEntity entity = new H5PayEntity();
                    entity.orderStatusCode = 1206502;
                    Intent intent = new Intent();
                    intent.putExtra("PAY_RESULT", entity);
                    setResult(Activity.RESULT_OK, intent);
                    hideLoadingDialog();
                    finish();
                }
            }, 2000);
        }
    }

    /**
     * Only channel code "2" is handled. Status 1206501 starts WeChat pay, 1206502 returns the
     * result to the caller at once, and any other channel or status does nothing.
     */
    @Override
    public void onPayInfoResult(PayInfo info) {
        switch (getPayMode().payChannelCode) {
            case "2":
                if ("1206501".equals(info.orderStatusCode)) {
                    startWxPay(info);
                } else if ("1206502".equals(info.orderStatusCode)) {
                    H5PayEntity entity = new H5PayEntity();
                    entity.orderStatusCode = 1206502;
                    Intent intent = new Intent();
                    intent.putExtra("PAY_RESULT", entity);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    /**
     * Copies the server's WeChat fields one-to-one into the SDK request. Only SUCCESS sets a
     * result and finishes; FAILED and CANCEL just show a toast and leave the screen open for
     * another try.
     */
    private void startWxPay(PayInfo info) {
        PayInfo.WxPay wxPay = info.wxpay;
        WxPayResponse payResponse = new WxPayResponse();
        payResponse.setAppid(wxPay.appId);
        payResponse.setNoncestr(wxPay.nonceStr);
        payResponse.setPackage(wxPay.packageValue);
        payResponse.setPartnerid(wxPay.partnerId);
        payResponse.setPrepayid(wxPay.prepayId);
        payResponse.setTimestamp(wxPay.timeStamp);
        payResponse.setSign(wxPay.sign);
        PaymentHelper.INSTANCE.startWeChatPay(this, wxPay.appId, payResponse, (state, msg) -> {
            H5PayEntity entity = new H5PayEntity();
            if (state == PayState.SUCCESS) {
                entity.orderStatusCode = 1206502;
                Intent intent = new Intent();
                intent.putExtra("PAY_RESULT", entity);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else if (state == PayState.FAILED) {
                entity.orderStatusCode = 1206504;
                showToast("支付失败" + msg);
            } else if (state == PayState.CANCEL) {
                entity.orderStatusCode = 1206503;
                showToast("支付取消");
            }
        });
    }

    @Override
    public String getBarTitle() {
        return "支付订单";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_pay;
    }
}
