/*
 * Implements the hotel API by turning each call into one asynchronous request through
 * OkHttpManager. The list, search, recommended-list and comment-submit calls send their parameter
 * object together with its Gson type through postTyped. The detail, standard-detail and
 * comment-list calls build a string-keyed map and send it through postForm. Every call wraps the
 * listener in a ResponseCallback that carries the full generic reply type, so the listener
 * receives a ResponseEntity of the matching shape. No state is kept between calls, so they can be
 * made in any order.
 */
package app.api2;

import com.aw.citycommunity.entity.HotelCommentEntity;
import com.aw.citycommunity.entity.HotelCommentUtilEntity;
import com.aw.citycommunity.entity.HotelDetailEntity;
import com.aw.citycommunity.entity.HotelEntity;
import com.aw.citycommunity.entity.HotelStandardDetailEntity;
import com.aw.citycommunity.entity.param.HotelListParam;
import com.google.gson.reflect.TypeToken;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

import java.util.HashMap;
import java.util.Map;

import app.net2.OkHttpManager;
import app.net.ResponseCallback;
import app.net.ResponseCallback.ResponseListener;

public class HotelApiImpl implements app.api.HotelApi {
	@Override
	public void listHotels(HotelListParam param, ResponseListener<ResponseEntity<PageEntity<HotelEntity>>> listener) {
		// The anonymous TypeToken subclass keeps the nested type
		// ResponseEntity<PageEntity<HotelEntity>> available at runtime, which a plain class
		// literal could not do. The second TypeToken supplies the declared type used to serialize
		// param.
		OkHttpManager.postTyped("http://app.example/api/hotel/index", new ResponseCallback(new TypeToken<ResponseEntity<PageEntity<HotelEntity>>>() {
		}.getType(), listener), param, new TypeToken<HotelListParam>() {
		}.getType());
	}

	@Override
	public void searchHotels(HotelListParam param, ResponseListener<ResponseEntity<PageEntity<HotelEntity>>> listener) {
		// Same request shape and reply type as listHotels; only the endpoint differs.
		OkHttpManager.postTyped("http://app.example/api/hotel/collect", new ResponseCallback(new TypeToken<ResponseEntity<PageEntity<HotelEntity>>>() {
		}.getType(), listener), param, new TypeToken<HotelListParam>() {
		}.getType());
	}

	@Override
	public void listRecommendedHotels(HotelListParam param, ResponseListener<ResponseEntity<PageEntity<HotelEntity>>> listener) {
		OkHttpManager.postTyped("http://app.example/api/hotel/used", new ResponseCallback(new TypeToken<ResponseEntity<PageEntity<HotelEntity>>>() {
		}.getType(), listener), param, new TypeToken<HotelListParam>() {
		}.getType());
	}

	@Override
	public void getHotelDetail(String hotelId, String userId, ResponseListener<ResponseEntity<HotelDetailEntity>> listener) {
		// Both ids go in as form fields. HashMap accepts null values, so a null userId becomes a
		// null entry instead of being rejected here.
		Map<String, Object> params_rp = new HashMap<>();
		params_rp.put("hotelId", hotelId);
		params_rp.put("userId", userId);

		OkHttpManager.postForm("http://app.example/api/hotel/show", new ResponseCallback(new TypeToken<ResponseEntity<HotelDetailEntity>>() {
		}.getType(), listener), params_rp);
	}

	@Override
	public void getHotelStandardDetail(String hotelStandardId, ResponseListener<ResponseEntity<HotelStandardDetailEntity>> listener) {
		Map<String, Object> params_rp = new HashMap<>();
		params_rp.put("hotelStandardId", hotelStandardId);

		OkHttpManager.postForm("http://app.example/api/hotel/standard", new ResponseCallback(new TypeToken<ResponseEntity<HotelStandardDetailEntity>>() {
		}.getType(), listener), params_rp);
	}

	@Override
	public void getHotelComments(int current, String orderType, String hotelId, ResponseListener<ResponseEntity<HotelCommentUtilEntity>> listener) {
		Map<String, Object> params_rp = new HashMap<>();
		// The page number is autoboxed to Integer because the map holds Object values.
		params_rp.put("current", current);
		params_rp.put("orderType", orderType);
		params_rp.put("hotelId", hotelId);

		OkHttpManager.postForm("http://app.example/api/hotelComment/index", new ResponseCallback(new TypeToken<ResponseEntity<HotelCommentUtilEntity>>() {
		}.getType(), listener), params_rp);
	}

	@Override
	public void submitHotelComment(HotelCommentEntity entity, ResponseListener<ResponseEntity<String>> listener) {
		OkHttpManager.postTyped("http://app.example/api/hotelComment/create", new ResponseCallback(new TypeToken<ResponseEntity<String>>() {
		}.getType(), listener), entity, new TypeToken<HotelCommentEntity>() {
		}.getType());
	}
}
