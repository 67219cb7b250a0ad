/*
 * Bank card binding page that shows the shared service-unavailable notice under its page name.
 * newInstance stores bindFrom and chargeAmount in the fragment's arguments.
 */
package com.easemob.redpacketui.ui.fragment;

import android.os.Bundle;

/**
 * 绑定银行卡, the first step of RPBankCardActivity.
 */
public class BindBankCardFragment extends ServiceUnavailableFragment {

    public static BindBankCardFragment newInstance(int bindFrom, String chargeAmount) {
        BindBankCardFragment fragment = new BindBankCardFragment();
        Bundle args = new Bundle();
        args.putInt("bind_from_tag", bindFrom);
        args.putString("extra_charge_amount", chargeAmount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getPageName() {
        return "绑定银行卡";
    }
}
