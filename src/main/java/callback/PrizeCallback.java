/*
 * Gives an empty implementation of the prize request listener for request start, prize and record
 * lists, record detail, lottery result and detail, and extra results. Subclasses override only the
 * events they use.
 */
package callback;

import com.aw.citycommunity.entity.PrizeEntity;
import com.aw.citycommunity.entity.PrizeLotteryEntity;
import com.aw.citycommunity.entity.PrizeRecordEntity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

import java.util.List;


public class PrizeCallback implements api.listener.PrizeCallback {

    @Override
    public void onRequestStart() {

    }

    /**
     * Unlike the record lists, the prize list comes as a plain List with no page wrapper, and it
     * has no more-loaded counterpart.
     */
    @Override
    public void onPrizeListLoaded(ResponseEntity<List<PrizeEntity>> responseEntity) {

    }

    @Override
    public void onPrizeRecordListLoaded(ResponseEntity<PageEntity<PrizeRecordEntity>> responseEntity) {

    }

    @Override
    public void onPrizeRecordMoreLoaded(ResponseEntity<PageEntity<PrizeRecordEntity>> responseEntity) {

    }

    @Override
    public void onPrizeRecordDetailLoaded(ResponseEntity<PrizeRecordEntity> responseEntity) {

    }

    @Override
    public void onPrizeLotteryResult(ResponseEntity<PrizeLotteryEntity> responseEntity) {

    }

    @Override
    public void onPrizeLotteryDetailLoaded(ResponseEntity<PrizeLotteryEntity> responseEntity) {

    }

    @Override
    public void onPrizeExtraResult(ResponseEntity<String> responseEntity) {

    }

}
