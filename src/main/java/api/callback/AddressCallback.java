/*
 * Implements the address listener with four empty handlers, so list, add, update and delete
 * responses are accepted and then dropped. A subclass overrides only the handlers it needs.
 */
package api.callback;

import com.aw.citycommunity.entity.AddressEntity;
import com.zenriren.bean.ResponseEntity;

import java.util.List;

/**
 * 地址回调实现类
 */
public class AddressCallback implements api.listener.AddressCallback {

    @Override
    public void onAddressListLoaded(ResponseEntity<List<AddressEntity>> data) {
        // 地址列表加载完成
    }

    @Override
    public void onAddressAdded(ResponseEntity<String> data) {
        // 地址添加完成
    }

    @Override
    public void onAddressUpdated(ResponseEntity<String> data) {
        // 地址更新完成
    }

    @Override
    public void onAddressDeleted(ResponseEntity<String> data) {
        // 地址删除完成
    }
}
