/*
 * Declares the listener for booze requests: a start notification, an untyped Object action result,
 * a detail result, and two methods sharing the paged BoozeEntity type.
 */
package api.listener;

import com.aw.citycommunity.entity.BoozeDetailEntity;
import com.aw.citycommunity.entity.BoozeEntity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

public interface BoozeCallback {

    void onRequestStart();

    void onBoozeActionResult(ResponseEntity<Object> response);

    void onBoozeListLoaded(ResponseEntity<PageEntity<BoozeEntity>> response);

    void onBoozeMoreLoaded(ResponseEntity<PageEntity<BoozeEntity>> response);

    void onBoozeDetailLoaded(ResponseEntity<BoozeDetailEntity> response);
}
