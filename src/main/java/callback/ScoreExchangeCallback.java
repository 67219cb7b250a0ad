/*
 * Gives an empty implementation of the score exchange listener. It covers request start, paged
 * exchange lists and exchange records, single items, attendance data and attendance results,
 * active attendance, and the result of an exchange. Each body is empty, so a subclass overrides
 * only the events it uses.
 */
package callback;

import com.aw.citycommunity.entity.AttendanceActiveEntity;
import com.aw.citycommunity.entity.AttendanceEntity;
import com.aw.citycommunity.entity.ScoreExchangeEntity;
import com.aw.citycommunity.entity.ScoreExchangeListEntity;
import com.aw.citycommunity.entity.ScoreExchangeRecordEntity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;


public class ScoreExchangeCallback implements api.listener.ScoreExchangeCallback {

    @Override
    public void onRequestStart() {
    }

    /**
     * The exchange list arrives as its own list entity rather than a PageEntity, unlike the record
     * list, yet it still has a more-loaded event.
     */
    @Override
    public void onExchangeListLoaded(ResponseEntity<ScoreExchangeListEntity> responseEntity) {

    }

    @Override
    public void onExchangeListMoreLoaded(ResponseEntity<ScoreExchangeListEntity> responseEntity) {

    }

    @Override
    public void onExchangeRecordListLoaded(ResponseEntity<PageEntity<ScoreExchangeRecordEntity>> responseEntity) {

    }

    @Override
    public void onExchangeRecordMoreLoaded(ResponseEntity<PageEntity<ScoreExchangeRecordEntity>> responseEntity) {

    }

    @Override
    public void onExchangeItemLoaded(ResponseEntity<ScoreExchangeEntity> responseEntity) {

    }

    @Override
    public void onAttendanceLoaded(ResponseEntity<AttendanceEntity> responseEntity) {

    }

    @Override
    public void onAttendanceResult(ResponseEntity<String> responseEntity) {

    }

    @Override
    public void onAttendanceActiveLoaded(ResponseEntity<AttendanceActiveEntity> responseEntity) {

    }

    @Override
    public void onExchangeResult(ResponseEntity<ScoreExchangeRecordEntity> responseEntity) {

    }

}
