/*
 * Shows the invoice layout in a dialog as inflated, with no title or text set in code and nothing
 * to do before showing.
 */
package com.aw.citycommunity.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.aw.citycommunity.R;

import basedialog.AbstractDialog;

public class InvoiceDialog extends AbstractDialog<InvoiceDialog> {

    public InvoiceDialog(Context context) {
        super(context);
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_invoice, null, false);
    }

    @Override
    public void beforeShow() {

    }
}
