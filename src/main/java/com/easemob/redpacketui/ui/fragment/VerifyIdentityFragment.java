package com.easemob.redpacketui.ui.fragment;

import android.os.Bundle;

/**
 * 身份验证 before sending a packet (or withdrawing change).
 */
public class VerifyIdentityFragment extends ServiceUnavailableFragment {

    /** Set when a verification changed the account; read by RPChangeActivity. */
    public static boolean needRefresh = false;

    public static VerifyIdentityFragment newInstance(int fromType, String amount) {
        VerifyIdentityFragment fragment = new VerifyIdentityFragment();
        Bundle args = new Bundle();
        args.putInt("from_type", fromType);
        args.putString("amount", amount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getPageName() {
        return "身份验证";
    }
}
