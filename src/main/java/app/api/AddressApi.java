package app.api;

import app.net.ResponseCallback;

import com.aw.citycommunity.entity.AddressEntity;
import com.zenriren.bean.ResponseEntity;

import java.util.List;

/**
 * 地址接口（应用端）：保存地址、地址列表、删除地址、更新地址（共 4 个接口）。
 */
public interface AddressApi {

    /** 保存地址。 */
    void saveAddress(AddressEntity addressEntity, ResponseCallback.ResponseListener<ResponseEntity<String>> listener);

    /** 地址列表。 */
    void listAddresses(String type, ResponseCallback.ResponseListener<ResponseEntity<List<AddressEntity>>> listener);

    /** 删除地址。 */
    void deleteAddress(String addrId, String type, ResponseCallback.ResponseListener<ResponseEntity<String>> listener);

    /** 更新地址。 */
    void updateAddress(AddressEntity addressEntity, ResponseCallback.ResponseListener<ResponseEntity<String>> listener);
}
