package com.easemob.redpacketui.ui.fragment;

/**
 * 设置支付密码, the last step of RPBankCardActivity.
 */
public class SetPayPasswordFragment extends ServiceUnavailableFragment {

    @Override
    protected String getPageName() {
        return "设置支付密码";
    }

    /**
     * The back key on this step leaves the flow.
     */
    public void back() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
