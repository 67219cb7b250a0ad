/*
 * Shows the shared invoice layout titled "使用帮助" ("usage help"), with the invoice_use_help string
 * resource as its body, the same structure used for the audit text.
 */
package com.aw.citycommunity.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.aw.citycommunity.R;

import basedialog.AbstractDialog;

public class InvoiceHelpDialog extends AbstractDialog<InvoiceHelpDialog> {

    public InvoiceHelpDialog(Context context) {
        super(context);
    }

    @Override
    public View createContentView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_invoice, null, false);
        TextView contentTextView = (TextView) view.findViewById(R.id.text_tv);

        TextView titleTextView = ((TextView) view.findViewById(R.id.title_tv));
        titleTextView.setText("使用帮助");

        // The body is read from resources at inflate time, so it follows the current locale's
        // strings.
        contentTextView.setText(getContext().getResources().getString(R.string.invoice_use_help));
        return view;
    }

    @Override
    public void beforeShow() {

    }
}
