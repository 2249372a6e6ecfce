package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Stand-in for the WeChat SDK (billing, not served here): the answer to a pay request.
 */
public class PayResp extends BaseResp {
    public static final int COMMAND_PAY_BY_WX = 5;

    @Override
    public int getType() {
        return COMMAND_PAY_BY_WX;
    }
}
