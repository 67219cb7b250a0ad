/*
 * Gives an empty implementation of the position request listener, covering request start, the
 * first and the following list pages, detail, action, extra and named results. A subclass
 * overrides only what it handles. Any other event is ignored.
 */
package callback;

import com.aw.citycommunity.entity.PositionEntity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;


public class PositionCallback implements api.listener.PositionCallback {

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onPositionListLoaded(ResponseEntity<PageEntity<PositionEntity>> responseEntity) {

    }

    @Override
    public void onPositionMoreLoaded(ResponseEntity<PageEntity<PositionEntity>> responseEntity) {

    }

    @Override
    public void onPositionDetailLoaded(ResponseEntity<PositionEntity> responseEntity) {

    }

    @Override
    public void onPositionActionResult(ResponseEntity<String> responseEntity) {

    }

    @Override
    public void onPositionExtraResult(ResponseEntity<String> responseEntity) {

    }

    @Override
    public void onPositionNamedResult(ResponseEntity<String> responseEntity, String s) {

    }

}
