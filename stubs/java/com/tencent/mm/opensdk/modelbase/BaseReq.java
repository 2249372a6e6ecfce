package com.tencent.mm.opensdk.modelbase;

/**
 * Stand-in for the WeChat SDK (billing, not served here): a request sent to WeChat.
 */
public abstract class BaseReq {
}
