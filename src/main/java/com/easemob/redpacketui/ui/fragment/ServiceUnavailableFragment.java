package com.easemob.redpacketui.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Base of the red packet pages. The red packet service (Easemob red packet SDK) is not available
 * here, so each page shows what it is for and that the service cannot be reached.
 */
public abstract class ServiceUnavailableFragment extends Fragment {

    private TextView messageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        messageView = new TextView(getActivity());
        messageView.setGravity(Gravity.CENTER);
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        messageView.setPadding(pad, pad, pad, pad);
        messageView.setText(getPageName() + "\n\n红包服务暂不可用");
        return messageView;
    }

    /**
     * What the page is for, shown above the notice.
     */
    protected abstract String getPageName();

    protected void refreshMessage() {
        if (messageView != null) {
            messageView.setText(getPageName() + "\n\n红包服务暂不可用");
        }
    }
}
