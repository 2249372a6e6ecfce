/*
 * VIP purchase screen. pay asks the server for an order for the MAP_VR feature, builds a payment
 * request from the returned map and sends it through the payment SDK. The result arrives later as
 * a new Intent with an integer code. Code 0 triggers a re-login with the stored credentials, saves
 * the new login data, posts LoginSucceedEvent and closes the screen. Any other code only shows a
 * toast.
 */
package com.dalmezo.streetview.ui.me;

import android.content.Intent;
import android.os.Bundle;

import com.shijiejiejing.maidiwei.R;
import com.dalmezo.network.CacheUtils;
import com.dalmezo.network.DataResponse;
import com.dalmezo.network.common.dto.RegisterUserDto;
import com.dalmezo.network.common.vo.LoginVO;
import com.dalmezo.network.constants.FeatureEnum;
import com.dalmezo.streetview.base.BaseActivity;
import com.dalmezo.streetview.databinding.ActivityPayBinding;
import com.dalmezo.streetview.event.LoginSucceedEvent;
import com.dalmezo.streetview.naming.ToastUtil;
import com.dalmezo.streetview.naming.net.ApiCallback;
import com.dalmezo.streetview.naming.net.ApiClient;
import com.dalmezo.streetview.viewmodel.EmptyModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * 开通 VIP：向服务器下单后用微信支付，结果由 WXPayEntryActivity 带回
 */
public class PayActivity extends BaseActivity<ActivityPayBinding, EmptyModel> {
    /**
     * Intent extra key for the payment result code read in onNewIntent.
     */
    public static final String EXTRA_PAY_CODE = "payCode";

    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_pay;
    }

    @Override
    protected void initView() {
        setTitle("开通VIP");
        viewBinding.btnPay.setOnClickListener(v -> pay());
    }

    private void pay() {
        // requestData makes sure onSuccess runs only with a non-null order map.
        ApiClient.requestData(context, true, ApiClient.getApi().payOrder(FeatureEnum.MAP_VR.name()),
                new ApiCallback<DataResponse<Map<String, String>>>() {
                    @Override
                    public void onSuccess(DataResponse<Map<String, String>> response) {
                        Map<String, String> order = response.getData();
                        // The order's app id both creates and registers the SDK handle; any key
                        // missing from the map reads as null.
                        IWXAPI api = WXAPIFactory.createWXAPI(context, order.get("appId"));
                        api.registerApp(order.get("appId"));
                        PayReq req = new PayReq();
                        req.appId = order.get("appId");
                        req.partnerId = order.get("partnerId");
                        req.prepayId = order.get("prepayId");
                        req.packageValue = order.get("packageValue");
                        req.nonceStr = order.get("nonceStr");
                        req.timeStamp = order.get("timeStamp");
                        req.sign = order.get("sign");
                        // sendReq hands the request to the payment app and returns without waiting
                        // for the outcome.
                        api.sendReq(req);
                    }
                });
    }

    /**
     * 支付结果：0 成功，重新登录取回已开通的功能
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra reads as -1 and is treated like any other non-zero code.
        if (intent.getIntExtra(EXTRA_PAY_CODE, -1) != 0) {
            ToastUtil.show("支付未完成");
            return;
        }
        ToastUtil.show("支付成功");
        // Logs in again with the cached credentials so the saved login data is refreshed after
        // payment; requestData skips saving and finishing if the response has no data.
        RegisterUserDto user = CacheUtils.getUserPassword();
        ApiClient.requestData(context, true, ApiClient.getApi().login(user), new ApiCallback<DataResponse<LoginVO>>() {
            @Override
            public void onSuccess(DataResponse<LoginVO> response) {
                CacheUtils.setLoginData(response.getData());
                EventBus.getDefault().post(new LoginSucceedEvent());
                finish();
            }
        });
    }
}
