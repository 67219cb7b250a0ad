// Stand-in for lib_zxing (com.uuzuche.lib_zxing.activity.CaptureFragment): the live camera scanner.
// There is no camera here, so it only shows the layout it was given (CodeUtils.setFragmentArgs) and
// keeps the callback; codes come in through CodeUtils.analyzeBitmap instead.
package com.uuzuche.lib_zxing.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CaptureFragment extends Fragment {

    private CodeUtils.AnalyzeCallback analyzeCallback;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        int layoutId = args == null ? 0 : args.getInt(CodeUtils.LAYOUT_ID, 0);
        if (layoutId != 0) {
            return inflater.inflate(layoutId, container, false);
        }
        return new FrameLayout(inflater.getContext());
    }
}
