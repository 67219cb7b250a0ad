// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.EMCallBack: the result callback of an IM call.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
