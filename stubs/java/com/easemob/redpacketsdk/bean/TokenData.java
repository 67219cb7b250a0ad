// Stand-in for the Easemob red packet SDK's com.easemob.redpacketsdk.bean.TokenData: the red packet service's sign-in token handed between the red packet screens
// as a Parcelable intent extra. The red packet service can't be had, so it carries no data here.
package com.easemob.redpacketsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TokenData implements Parcelable {
    public TokenData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<TokenData> CREATOR = new Creator<TokenData>() {
        @Override
        public TokenData createFromParcel(Parcel source) {
            return new TokenData();
        }

        @Override
        public TokenData[] newArray(int size) {
            return new TokenData[size];
        }
    };
}
