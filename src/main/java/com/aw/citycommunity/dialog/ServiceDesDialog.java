/*
 * Shows the service description layout in a dialog; before each show, the close icon is wired to
 * dismiss it.
 */
package com.aw.citycommunity.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.aw.citycommunity.R;

import basedialog.AbstractDialog;

public class ServiceDesDialog extends AbstractDialog<ServiceDesDialog> {

    public ServiceDesDialog(Context context) {
        super(context, true);
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_service_des, null, false);
    }

    @Override
    public void beforeShow() {
        // setOnClickListener replaces any earlier listener, so showing the dialog again still
        // leaves one close handler.
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
