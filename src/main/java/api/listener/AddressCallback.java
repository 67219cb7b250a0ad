package api.listener;

import com.aw.citycommunity.entity.AddressEntity;
import com.zenriren.bean.ResponseEntity;

import java.util.List;

/**
 * 地址回调
 */
public interface AddressCallback {

    /**
     * 地址列表加载完成
     */
    void onAddressListLoaded(ResponseEntity<List<AddressEntity>> response);

    /**
     * 地址添加完成
     */
    void onAddressAdded(ResponseEntity<String> response);

    /**
     * 地址更新完成
     */
    void onAddressUpdated(ResponseEntity<String> response);

    /**
     * 地址删除完成
     */
    void onAddressDeleted(ResponseEntity<String> response);
}
