// Stand-in for SwitchButton (com.kyleduo.switchbutton.SwitchButton): an on/off switch; the
// platform Switch does the drawing, checked state and clicks.
package com.kyleduo.switchbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class SwitchButton extends Switch {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
