/*
 * Implements the index listener with two empty handlers, so index and service list responses are
 * ignored.
 */
package api.callback;

import com.aw.citycommunity.entity.IndexEntity;
import com.aw.citycommunity.entity.ServiceAllEntity;
import com.zenriren.bean.ResponseEntity;

import java.util.List;

/**
 * Both handlers are empty and keep no state.
 */
public class ServiceCallback implements api.listener.IndexCallback {

    @Override
    public void onIndexLoaded(ResponseEntity<IndexEntity> entity) {

    }

    @Override
    public void onServicesLoaded(ResponseEntity<List<ServiceAllEntity>> entity) {

    }
}
