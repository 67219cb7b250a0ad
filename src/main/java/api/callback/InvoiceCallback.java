/*
 * Implements the invoice listener with empty handlers for invoice data and three untyped Object
 * results. Every response is ignored until a subclass overrides a handler.
 */
package api.callback;

import com.aw.citycommunity.entity.InvoiceEntity;
import com.zenriren.bean.ResponseEntity;

/**
 * 发票 回调
 */
public class InvoiceCallback implements api.listener.InvoiceCallback {

    @Override
    public void onInvoiceActionResult(ResponseEntity<Object> data) {

    }

    @Override
    public void onInvoiceSubmitResult(ResponseEntity<Object> data) {

    }

    @Override
    public void onInvoiceLoaded(ResponseEntity<InvoiceEntity> data) {

    }

    @Override
    public void onInvoiceExtraResult(ResponseEntity<Object> data) {

    }
}
