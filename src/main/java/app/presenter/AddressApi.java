/*
 * Declares four address operations: status change, save, update and delete, all returning void
 * with no listener parameter.
 */
package app.presenter;

import com.aw.citycommunity.entity.AddressEntity;

public interface AddressApi {

    void updateAddressStatus(String addressId, String status);

    void saveAddress(AddressEntity address);

    void updateAddress(AddressEntity address);

    void deleteAddress(String addressId);
}
