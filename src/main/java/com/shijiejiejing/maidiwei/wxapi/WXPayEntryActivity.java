/*
 * Receives WeChat pay callbacks. onCreate hands the launching intent to the SDK, which calls
 * onResp, and a pay response is sent on to PayActivity as its error code. The screen finishes when
 * the SDK cannot handle the intent and after any response.
 */
package com.shijiejiejing.maidiwei.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalmezo.streetview.ui.me.PayActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付回调页：把支付结果交回 PayActivity
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == PayResp.COMMAND_PAY_BY_WX) {
            // CLEAR_TOP with SINGLE_TOP hands this intent to a PayActivity already in the task,
            // removing screens above it, instead of stacking a new one.
            startActivity(new Intent(this, PayActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putExtra(PayActivity.EXTRA_PAY_CODE, resp.errCode));
        }
        finish();
    }
}
