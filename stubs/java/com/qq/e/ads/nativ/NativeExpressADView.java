// Stand-in for the GDT (Tencent ads) SDK's com.qq.e.ads.nativ.NativeExpressADView: the view an ad
// is rendered in. The stand-in never loads an ad, so none is made.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {
    NativeExpressADView(Context context) {
        super(context);
    }

    public void render() {
    }

    public void destroy() {
        removeAllViews();
    }
}
