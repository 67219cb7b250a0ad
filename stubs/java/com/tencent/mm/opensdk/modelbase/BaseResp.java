// Stand-in for the WeChat open SDK's com.tencent.mm.opensdk.modelbase.BaseResp: WeChat's answer
// (errCode 0 = success, -1 = error, -2 = user cancel). WeChat can't be had, so none arrives.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    public abstract int getType();
}
