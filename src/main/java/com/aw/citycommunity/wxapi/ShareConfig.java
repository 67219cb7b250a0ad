/*
 * Static texts and download link that ShareDialog uses as its default share card.
 */
package com.aw.citycommunity.wxapi;

public class ShareConfig {

    public static String DOWNLOAD_URL = "http://app.example/admin/version/download";
    public static String SHARE_CONTENT = "下载城市社区，关注本地大事小情，" +
            "宾馆预订、发帖交流,楼盘房产。";
    public static String APP_NAME = "城市社区";
}
