/*
 * Shows the invoice dialog layout titled "使用帮助" ("usage help"), with the invoice_audit string
 * resource as its body text.
 */
package com.aw.citycommunity.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.aw.citycommunity.R;

import basedialog.AbstractDialog;

public class InvoiceAuditDialog extends AbstractDialog<InvoiceAuditDialog> {

    public InvoiceAuditDialog(Context context) {
        super(context);
    }

    @Override
    public View createContentView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_invoice, null, false);
        TextView contentTextView = (TextView) view.findViewById(R.id.text_tv);

        TextView titleTextView = ((TextView) view.findViewById(R.id.title_tv));
        // Sets the title in code so this layout, also used by the other invoice dialogs, can carry
        // a different body here.
        titleTextView.setText("使用帮助");

        contentTextView.setText(getContext().getResources().getString(R.string.invoice_audit));
        return view;
    }

    @Override
    public void beforeShow() {

    }
}
