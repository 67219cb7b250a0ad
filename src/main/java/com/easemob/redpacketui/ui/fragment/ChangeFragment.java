package com.easemob.redpacketui.ui.fragment;

import android.os.Bundle;

import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.bean.TokenData;

/**
 * 零钱: the user's change balance from the red packet service.
 */
public class ChangeFragment extends ServiceUnavailableFragment {

    /** Set when the balance may have changed; RPChangeActivity then calls refresh. */
    public static boolean needRefresh = false;

    public static ChangeFragment newInstance(RedPacketInfo redPacketInfo, TokenData tokenData) {
        ChangeFragment fragment = new ChangeFragment();
        Bundle args = new Bundle();
        args.putParcelable("red_packet_info", redPacketInfo);
        args.putParcelable("token_data", tokenData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getPageName() {
        return "零钱";
    }

    public void refresh() {
        refreshMessage();
    }
}
