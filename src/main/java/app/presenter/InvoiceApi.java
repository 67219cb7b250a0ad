/*
 * Declares invoice save, delete, fetch, and a title save by id, with five string type constants;
 * TYPE_4 and TYPE_5 reuse the values of TYPE_1 and TYPE_2.
 */
package app.presenter;

import com.aw.citycommunity.entity.InvoiceEntity;

public interface InvoiceApi {

    final static String TYPE_1 = "1";
    final static String TYPE_2 = "2";
    final static String TYPE_3 = "3";
    final static String TYPE_4 = "1";
    final static String TYPE_5 = "2";

    void saveInvoice(InvoiceEntity invoice);

    void delete(String invoiceId);

    void saveInvoiceTitle(InvoiceEntity invoice, String id);

    void getInvoice(String invoiceId);
}
