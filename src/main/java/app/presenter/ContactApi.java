/*
 * Declares frequent-contact operations: listing with a refresh flag, save, update, and delete by
 * id, plus two string type constants, "1" and "2".
 */
package app.presenter;

import com.aw.citycommunity.entity.OftenContactEntity;
import com.aw.citycommunity.entity.param.OftenContactListParam;

public interface ContactApi {

    final static String TYPE_1 = "1";
    final static String TYPE_2 = "2";

    void listContacts(OftenContactListParam param, boolean onRefresh);

    void saveContact(OftenContactEntity contact);

    void delete(String contactId);

    void updateContact(OftenContactEntity contact);

}
