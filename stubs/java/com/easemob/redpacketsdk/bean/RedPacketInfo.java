// Stand-in for the Easemob red packet SDK's com.easemob.redpacketsdk.bean.RedPacketInfo: the details of a red packet handed between the red packet screens
// as a Parcelable intent extra. The red packet service can't be had, so it carries no data here.
package com.easemob.redpacketsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RedPacketInfo implements Parcelable {
    public RedPacketInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<RedPacketInfo> CREATOR = new Creator<RedPacketInfo>() {
        @Override
        public RedPacketInfo createFromParcel(Parcel source) {
            return new RedPacketInfo();
        }

        @Override
        public RedPacketInfo[] newArray(int size) {
            return new RedPacketInfo[size];
        }
    };
}
