// Stand-in for the Easemob red packet SDK's com.easemob.redpacketsdk.bean.ErrorLogBean: one error
// log entry (tag, url, time, error text) written by FileUtil.
package com.easemob.redpacketsdk.bean;

import java.io.Serializable;

public class ErrorLogBean implements Serializable {
    public final String tag;
    public final String url;
    public final String time;
    public final String error;

    public ErrorLogBean(String tag, String url, String time, String error) {
        this.tag = tag;
        this.url = url;
        this.time = time;
        this.error = error;
    }
}
