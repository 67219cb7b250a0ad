/*
 * Declares the listener for carpool requests, where every result except onRequestStart arrives as
 * a ResponseEntity. Several methods take identical payload types, such as the driver and passenger
 * list/more pairs, so only the invoked method separates them. Implementations must define every
 * method, since none has a default body.
 */
package api.listener;

import com.aw.citycommunity.entity.CarpoolDetailEntity;
import com.aw.citycommunity.entity.CarpoolEntity;
import com.aw.citycommunity.entity.MesDriverEntity;
import com.aw.citycommunity.entity.MesPassengerEntity;
import com.aw.citycommunity.entity.MyCarpoolUserInfo;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

import java.util.List;

/**
 * 拼车回调
 */
public interface CarpoolCallback {

    /**
     * 请求开始
     */
    void onRequestStart();

    void onCarpoolActionResult(ResponseEntity<String> response);

    /**
     * Receives a second String argument next to the untyped Object response;
     * onCarpoolOtherNamedResult and onCarpoolDetailNamedResult share this exact signature.
     */
    void onCarpoolNamedResult(ResponseEntity<Object> response, String name);

    void onCarpoolOtherResult(ResponseEntity<Object> response);

    void onCarpoolOtherNamedResult(ResponseEntity<Object> response, String name);

    void onCarpoolDetailLoaded(ResponseEntity<CarpoolDetailEntity> response);

    void onCarpoolDetailNamedResult(ResponseEntity<Object> response, String name);

    void onCarpoolListLoaded(ResponseEntity<PageEntity<CarpoolEntity>> response);

    void onCarpoolMoreLoaded(ResponseEntity<PageEntity<CarpoolEntity>> response);

    void onCarpoolJoinResult(ResponseEntity<Object> response);

    void onCarpoolLeaveResult(ResponseEntity<Object> response);

    /**
     * Unlike the paged lists, this result is a plain List with no PageEntity wrapper.
     */
    void onCarpoolUsersLoaded(ResponseEntity<List<MyCarpoolUserInfo>> response);

    void onDriverListLoaded(ResponseEntity<PageEntity<MesDriverEntity>> response);

    void onDriverMoreLoaded(ResponseEntity<PageEntity<MesDriverEntity>> response);

    void onPassengerListLoaded(ResponseEntity<PageEntity<MesPassengerEntity>> response);

    void onPassengerMoreLoaded(ResponseEntity<PageEntity<MesPassengerEntity>> response);

    void onCarpoolExtraResult(ResponseEntity<Object> response);
}
