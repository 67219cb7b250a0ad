/*
 * Sends the carpool requests declared by app.api.CarpoolApi to the server, each method issuing
 * exactly one OkHttpManager call and delivering the outcome only through the caller's listener,
 * since every method returns void. Methods that receive an entity or param object hand it to
 * postTyped together with a TypeToken of its class. Methods that receive loose strings first copy
 * them into a fresh HashMap and use postForm. Each reply is wrapped in a ResponseCallback built
 * from a Gson TypeToken of the full ResponseEntity type, because generic arguments are erased at
 * runtime and the anonymous TypeToken subclass is what keeps them. The class has no fields, so
 * calls share no state and may be made in any order.
 */
package app.api2;

import app.net.ResponseCallback;
import app.net2.OkHttpManager;
import com.aw.citycommunity.entity.CarpoolDetailEntity;
import com.aw.citycommunity.entity.CarpoolEntity;
import com.aw.citycommunity.entity.MesDriverEntity;
import com.aw.citycommunity.entity.MesPassengerEntity;
import com.aw.citycommunity.entity.MyCarpoolUserInfo;
import com.aw.citycommunity.entity.param.CarUserEntity;
import com.aw.citycommunity.entity.param.CarpoolMsgStatusParam;
import com.aw.citycommunity.entity.param.MesDriverParam;
import com.aw.citycommunity.entity.param.MesPassengerParam;
import com.google.gson.reflect.TypeToken;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementation of {@link app.api.CarpoolApi}.
 */
public class CarpoolApi implements app.api.CarpoolApi {

    /**
     * The whole CarpoolEntity is serialized as the request body using its TypeToken, and the
     * reply's data is parsed as a String.
     */
    @Override
    public void publishCarpool(CarpoolEntity carpoolEntity, ResponseCallback.ResponseListener<ResponseEntity<String>> callback) {
        OkHttpManager.postTyped(
                "http://server.example/api/carpooling/create",
                new ResponseCallback<String>(
                        new TypeToken<ResponseEntity<String>>() {}.getType(), callback),
                carpoolEntity,
                new TypeToken<CarpoolEntity>() {}.getType());
    }

    /**
     * Same body handling as publishCarpool but aimed at the update endpoint; the reply's data is
     * typed only as Object, so no particular shape is decoded for it.
     */
    @Override
    public void updateCarpool(CarpoolEntity carpoolEntity, ResponseCallback.ResponseListener<ResponseEntity<Object>> callback) {
        OkHttpManager.postTyped(
                "http://server.example/api/carpooling/update",
                new ResponseCallback<Object>(
                        new TypeToken<ResponseEntity<Object>>() {}.getType(), callback),
                carpoolEntity,
                new TypeToken<CarpoolEntity>() {}.getType());
    }

    @Override
    public void deleteCarpool(String carpoolingId, ResponseCallback.ResponseListener<ResponseEntity<Object>> callback) {
        // A new map is built per call, so concurrent calls never see each other's fields; the id
        // is the only form field.
        Map<String, Object> params = new HashMap<>();
        params.put("carpoolingId", carpoolingId);

        OkHttpManager.postForm(
                "http://server.example/api/carpooling/delete",
                new ResponseCallback<Object>(
                        new TypeToken<ResponseEntity<Object>>() {}.getType(), callback),
                params);
    }

    @Override
    public void getCarpoolDetail(String carpoolingId, String userId, ResponseCallback.ResponseListener<ResponseEntity<CarpoolDetailEntity>> callback) {
        // Both ids are copied into the form as given, with no null or empty check here, unlike the
        // detail request in CircleApi.
        Map<String, Object> params = new HashMap<>();
        params.put("carpoolingId", carpoolingId);
        params.put("userId", userId);

        OkHttpManager.postForm(
                "http://server.example/api/carpooling/show",
                new ResponseCallback<CarpoolDetailEntity>(
                        new TypeToken<ResponseEntity<CarpoolDetailEntity>>() {}.getType(), callback),
                params);
    }

    /**
     * entity must not be null: its getters are called unconditionally while the map is filled, so
     * a null entity throws a NullPointerException before any request is made.
     */
    @Override
    public void searchCarpools(String type, String userId, String status, int current, CarpoolEntity entity, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<CarpoolEntity>>> callback) {
        // The map receives eleven fields, four from the arguments and seven read from entity; any
        // getter that returns null still puts its key with a null value, because HashMap accepts
        // null values.
        Map<String, Object> params = new HashMap<>();
        // current is boxed to an Integer, so this value is a number in the map, not a string; for
        // example, passing 2 stores Integer 2 under current.
        params.put("current", current);
        params.put("userId", userId);
        params.put("status", status);
        params.put("type", type);
        params.put("startCity", entity.getStartCity());
        params.put("endCity", entity.getEndCity());
        params.put("startTime", entity.getStartTime());
        params.put("period", entity.getPeriod());
        params.put("orderBy", entity.getOrderBy());
        params.put("count", entity.getCount());
        params.put("nullCount", entity.getNullCount());

        OkHttpManager.postForm(
                "http://server.example/api/carpooling/index",
                new ResponseCallback<PageEntity<CarpoolEntity>>(
                        new TypeToken<ResponseEntity<PageEntity<CarpoolEntity>>>() {}.getType(), callback),
                params);
    }

    /**
     * The CarUserEntity is serialized as the body of an insert request, and the reply's data is
     * left untyped as Object.
     */
    @Override
    public void saveCarUser(CarUserEntity carUserEntity, ResponseCallback.ResponseListener<ResponseEntity<Object>> callback) {
        OkHttpManager.postTyped(
                "http://server.example/api/carpoolingUser/insert",
                new ResponseCallback<Object>(
                        new TypeToken<ResponseEntity<Object>>() {}.getType(), callback),
                carUserEntity,
                new TypeToken<CarUserEntity>() {}.getType());
    }

    @Override
    public void listCarpoolUsers(String userId, String type, ResponseCallback.ResponseListener<ResponseEntity<List<MyCarpoolUserInfo>>> callback) {
        // userId and type travel as two form fields; the reply is decoded as a plain List rather
        // than a PageEntity, so this request has no paging field.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("type", type);

        OkHttpManager.postForm(
                "http://server.example/api/carpooling/myCarpooling",
                new ResponseCallback<List<MyCarpoolUserInfo>>(
                        new TypeToken<ResponseEntity<List<MyCarpoolUserInfo>>>() {}.getType(), callback),
                params);
    }

    @Override
    public void cancelCarpool(String carpoolingUserId, ResponseCallback.ResponseListener<ResponseEntity<Object>> callback) {
        // The only form field is carpoolingUserId, taken straight from the argument.
        Map<String, Object> params = new HashMap<>();
        params.put("carpoolingUserId", carpoolingUserId);

        OkHttpManager.postForm(
                "http://server.example/api/carpoolingUser/delete",
                new ResponseCallback(
                        new TypeToken<ResponseEntity<List<MyCarpoolUserInfo>>>() {}.getType(), callback),
                params);
    }

    /**
     * The driver-message query, including any paging it carries, goes as a serialized
     * MesDriverParam body, and the reply is decoded into a PageEntity of MesDriverEntity.
     */
    @Override
    public void listDriverMessages(MesDriverParam mesDriverParam, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<MesDriverEntity>>> callback) {
        OkHttpManager.postTyped(
                "http://server.example/api/carpoolingUser/selectDriver",
                new ResponseCallback<PageEntity<MesDriverEntity>>(
                        new TypeToken<ResponseEntity<PageEntity<MesDriverEntity>>>() {}.getType(), callback),
                mesDriverParam,
                new TypeToken<MesDriverParam>() {}.getType());
    }

    /**
     * Passenger counterpart of listDriverMessages: MesPassengerParam is posted as the body and the
     * page is decoded as MesPassengerEntity.
     */
    @Override
    public void listPassengerMessages(MesPassengerParam mesPassengerParam, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<MesPassengerEntity>>> callback) {
        OkHttpManager.postTyped(
                "http://server.example/api/carpoolingUser/selectPassenger",
                new ResponseCallback<PageEntity<MesPassengerEntity>>(
                        new TypeToken<ResponseEntity<PageEntity<MesPassengerEntity>>>() {}.getType(), callback),
                mesPassengerParam,
                new TypeToken<MesPassengerParam>() {}.getType());
    }

    /**
     * The status change is sent as a serialized CarpoolMsgStatusParam body to
     * carpoolingUser/update, and the reply's data stays untyped.
     */
    @Override
    public void updateMsgStatus(CarpoolMsgStatusParam carpoolingRequestEntity, ResponseCallback.ResponseListener<ResponseEntity<Object>> callback) {
        OkHttpManager.postTyped(
                "http://server.example/api/carpoolingUser/update",
                new ResponseCallback<Object>(
                        new TypeToken<ResponseEntity<Object>>() {}.getType(), callback),
                carpoolingRequestEntity,
                new TypeToken<CarpoolMsgStatusParam>() {}.getType());
    }
}
