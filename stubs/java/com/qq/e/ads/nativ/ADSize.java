// Stand-in for the GDT (Tencent ads) SDK's com.qq.e.ads.nativ.ADSize: the size of an ad in dp
// (-2 = fit the content).
package com.qq.e.ads.nativ;

public class ADSize {
    private final int width;
    private final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
