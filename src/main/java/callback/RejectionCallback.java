/*
 * Gives an empty implementation of the rejection request listener, covering request start, the
 * first and the following list pages, detail, action, extra and named results. A subclass
 * overrides only what it handles. Any other event is ignored.
 */
package callback;

import com.aw.citycommunity.entity.RejectionEntity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;


public class RejectionCallback implements api.listener.RejectionCallback {

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRejectionListLoaded(ResponseEntity<PageEntity<RejectionEntity>> responseEntity) {

    }

    @Override
    public void onRejectionMoreLoaded(ResponseEntity<PageEntity<RejectionEntity>> responseEntity) {

    }

    @Override
    public void onRejectionDetailLoaded(ResponseEntity<RejectionEntity> responseEntity) {

    }

    @Override
    public void onRejectionActionResult(ResponseEntity<String> responseEntity) {

    }

    @Override
    public void onRejectionExtraResult(ResponseEntity<String> responseEntity) {

    }

    @Override
    public void onRejectionNamedResult(ResponseEntity<String> responseEntity, String s) {

    }

}
