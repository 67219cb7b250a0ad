/*
 * Implements the housing API for new houses, second-hand houses, rent listings, rent-purchase
 * requests and house banners. Each method fires one asynchronous request through OkHttpManager and
 * does not wait for the reply. Saves, updates and the object-based list queries pass an entity or
 * param object with its Gson type to postTyped. Detail lookups, deletions and the field-based list
 * queries put each value into a HashMap and call postForm. The banner list is a parameterless
 * getAsync. In every case a ResponseCallback pairs the listener with the exact generic reply type.
 * No fields are kept, so calls are independent of each other and of order.
 */
package app.api2;

import com.aw.citycommunity.entity.HouseBannerEntity;
import com.aw.citycommunity.entity.NewHouseEntity;
import com.aw.citycommunity.entity.NewHouseImageEntity;
import com.aw.citycommunity.entity.RentHouseDetailEntity;
import com.aw.citycommunity.entity.RentHouseEntity;
import com.aw.citycommunity.entity.RentPurchaseEntity;
import com.aw.citycommunity.entity.SecondHouseDetailEntity;
import com.aw.citycommunity.entity.SecondHouseEntity;
import com.aw.citycommunity.entity.param.RentPurchaseListParam;
import com.aw.citycommunity.entity.param.SecondHouseListParam;
import com.google.gson.reflect.TypeToken;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net2.OkHttpManager;
import app.net.ResponseCallback;
import app.net.ResponseCallback.ResponseListener;

public class HouseApiImpl implements app.api.HouseApi {
	@Override
	public void saveNewHouse(NewHouseEntity entity, ResponseListener<ResponseEntity<Object>> listener) {
		// The reply is typed ResponseEntity<Object>, so no specific class is bound for its data
		// and the listener gets whatever untyped structure Gson builds.
		OkHttpManager.postTyped("http://app.example/api/newhouse/insertNewHouse", new ResponseCallback(new TypeToken<ResponseEntity<Object>>() {
		}.getType(), listener), entity, new TypeToken<NewHouseEntity>() {
		}.getType());
	}

	@Override
	public void listNewHouses(int current, String userId, String maxPrice, String minPrice, String buildingType, String status, ResponseListener<ResponseEntity<PageEntity<NewHouseEntity>>> listener) {
		// Each of the six filters is sent as its own form field under the same name. current is
		// boxed to Integer, and the string filters are passed through unchanged, including null.
		Map<String, Object> params = new HashMap<>();
		params.put("current", current);
		params.put("userId", userId);
		params.put("maxPrice", maxPrice);
		params.put("minPrice", minPrice);
		params.put("buildingType", buildingType);
		params.put("status", status);

		OkHttpManager.postForm("http://app.example/api/newhouse/newHouseIndex", new ResponseCallback(new TypeToken<ResponseEntity<PageEntity<NewHouseEntity>>>() {
		}.getType(), listener), params);
	}

	@Override
	public void getNewHouseDetail(String newhouseId, ResponseListener<ResponseEntity<NewHouseEntity>> listener) {
		Map<String, Object> params = new HashMap<>();
		params.put("newhouseId", newhouseId);

		OkHttpManager.postForm("http://app.example/api/newhouse/newHouseDetail", new ResponseCallback(new TypeToken<ResponseEntity<NewHouseEntity>>() {
		}.getType(), listener), params);
	}

	@Override
	public void listNewHouseImages(String isHouseType, String houseId, ResponseListener<ResponseEntity<List<NewHouseImageEntity>>> listener) {
		Map<String, Object> params = new HashMap<>();
		// The wire key is isHousetype with a lowercase t, which differs from the Java parameter
		// name. Any change must keep the key exactly as written.
		params.put("isHousetype", isHouseType);
		params.put("houseId", houseId);

		// The reply is a bare list, not a PageEntity, so this call has no paging.
		OkHttpManager.postForm("http://app.example/api/houseImg/houseImgIndex", new ResponseCallback(new TypeToken<ResponseEntity<List<NewHouseImageEntity>>>() {
		}.getType(), listener), params);
	}

	@Override
	public void saveSecondHouse(SecondHouseEntity entity, ResponseListener<ResponseEntity<String>> listener) {
		OkHttpManager.postTyped("http://app.example/api/secondhouse/insertSecondhouse", new ResponseCallback(new TypeToken<ResponseEntity<String>>() {
		}.getType(), listener), entity, new TypeToken<SecondHouseEntity>() {
		}.getType());
	}

	@Override
	public void getSecondHouseDetail(String secondhouseId, ResponseListener<ResponseEntity<SecondHouseDetailEntity>> listener) {
		Map<String, Object> params = new HashMap<>();
		params.put("secondhouseId", secondhouseId);

		OkHttpManager.postForm("http://app.example/api/secondhouse/secondhouseDetail", new ResponseCallback(new TypeToken<ResponseEntity<SecondHouseDetailEntity>>() {
		}.getType(), listener), params);
	}

	@Override
	public void listSecondHouses(SecondHouseListParam param, ResponseListener<ResponseEntity<PageEntity<SecondHouseEntity>>> listener) {
		// Unlike listRentHouses, the second-hand list sends a single SecondHouseListParam object
		// through postTyped instead of separate form fields.
		OkHttpManager.postTyped("http://app.example/api/secondhouse/secondhouseIndex", new ResponseCallback(new TypeToken<ResponseEntity<PageEntity<SecondHouseEntity>>>() {
		}.getType(), listener), param, new TypeToken<SecondHouseListParam>() {
		}.getType());
	}

	@Override
	public void listRentHouses(int current, String userId, String lessee, String maxPrice, String minPrice, String type, String room, String decorate, String maxArea, String minArea, ResponseListener<ResponseEntity<PageEntity<RentHouseEntity>>> listener) {
		// Ten values become ten form fields. The put order differs from the parameter order, which
		// has no effect because a HashMap is looked up by key and keeps no order.
		Map<String, Object> params = new HashMap<>();
		params.put("current", current);
		params.put("userId", userId);
		params.put("lessee", lessee);
		params.put("maxPrice", maxPrice);
		params.put("minPrice", minPrice);
		params.put("decorate", decorate);
		params.put("type", type);
		params.put("room", room);
		params.put("maxArea", maxArea);
		params.put("minArea", minArea);

		OkHttpManager.postForm("http://app.example/api/rentHouse/rentHouseIndex", new ResponseCallback(new TypeToken<ResponseEntity<PageEntity<RentHouseEntity>>>() {
		}.getType(), listener), params);
	}

	@Override
	public void getRentHouseDetail(String rentHouseId, ResponseListener<ResponseEntity<RentHouseDetailEntity>> listener) {
		Map<String, Object> params = new HashMap<>();
		params.put("rentHouseId", rentHouseId);

		OkHttpManager.postForm("http://app.example/api/rentHouse/rentHouseDetail", new ResponseCallback(new TypeToken<ResponseEntity<RentHouseDetailEntity>>() {
		}.getType(), listener), params);
	}

	@Override
	public void saveRentHouse(RentHouseEntity entity, ResponseListener<ResponseEntity<String>> listener) {
		OkHttpManager.postTyped("http://app.example/api/rentHouse/insertRentHouse", new ResponseCallback(new TypeToken<ResponseEntity<String>>() {
		}.getType(), listener), entity, new TypeToken<RentHouseEntity>() {
		}.getType());
	}

	@Override
	public void saveRentPurchase(RentPurchaseEntity entity, ResponseListener<ResponseEntity<String>> listener) {
		OkHttpManager.postTyped("http://app.example/api/rentPurchase/insertRentPurchase", new ResponseCallback(new TypeToken<ResponseEntity<String>>() {
		}.getType(), listener), entity, new TypeToken<RentPurchaseEntity>() {
		}.getType());
	}

	@Override
	public void listRentPurchases(RentPurchaseListParam param, ResponseListener<ResponseEntity<PageEntity<RentPurchaseEntity>>> listener) {
		OkHttpManager.postTyped("http://app.example/api/rentPurchase/rentPurchaseIndex", new ResponseCallback(new TypeToken<ResponseEntity<PageEntity<RentPurchaseEntity>>>() {
		}.getType(), listener), param, new TypeToken<RentPurchaseListParam>() {
		}.getType());
	}

	@Override
	public void updateRentPurchase(RentPurchaseEntity entity, ResponseListener<ResponseEntity<String>> listener) {
		// The update calls post the whole entity in the same way as the matching save calls. Only
		// the endpoint tells the two apart.
		OkHttpManager.postTyped("http://app.example/api/rentPurchase/updateRentPurchase", new ResponseCallback(new TypeToken<ResponseEntity<String>>() {
		}.getType(), listener), entity, new TypeToken<RentPurchaseEntity>() {
		}.getType());
	}

	@Override
	public void updateRentHouse(RentHouseEntity entity, ResponseListener<ResponseEntity<String>> listener) {
		OkHttpManager.postTyped("http://app.example/api/rentHouse/updateRentHouse", new ResponseCallback(new TypeToken<ResponseEntity<String>>() {
		}.getType(), listener), entity, new TypeToken<RentHouseEntity>() {
		}.getType());
	}

	@Override
	public void updateSecondHouse(SecondHouseEntity entity, ResponseListener<ResponseEntity<String>> listener) {
		OkHttpManager.postTyped("http://app.example/api/secondhouse/updateSecondhouse", new ResponseCallback(new TypeToken<ResponseEntity<String>>() {
		}.getType(), listener), entity, new TypeToken<SecondHouseEntity>() {
		}.getType());
	}

	@Override
	public void removeHouse(String rentPurchaseId, ResponseListener<ResponseEntity<String>> listener) {
		Map<String, Object> params = new HashMap<>();
		// removeHouse sends the rentPurchaseId form field to the rent-purchase delete endpoint.
		params.put("rentPurchaseId", rentPurchaseId);

		OkHttpManager.postForm("http://app.example/api/rentPurchase/deleteRentPurchase", new ResponseCallback(new TypeToken<ResponseEntity<String>>() {
		}.getType(), listener), params);
	}

	@Override
	public void hideHouse(String rentHouseId, ResponseListener<ResponseEntity<String>> listener) {
		Map<String, Object> params = new HashMap<>();
		// hideHouse sends the rentHouseId form field to the rent-house delete endpoint.
		params.put("rentHouseId", rentHouseId);

		OkHttpManager.postForm("http://app.example/api/rentHouse/deleteRentHouse", new ResponseCallback(new TypeToken<ResponseEntity<String>>() {
		}.getType(), listener), params);
	}

	@Override
	public void restoreHouse(String secondhouseId, ResponseListener<ResponseEntity<String>> listener) {
		Map<String, Object> params = new HashMap<>();
		// restoreHouse sends the secondhouseId form field to the second-hand house delete
		// endpoint.
		params.put("secondhouseId", secondhouseId);

		OkHttpManager.postForm("http://app.example/api/secondhouse/deleteSecondhouse", new ResponseCallback(new TypeToken<ResponseEntity<String>>() {
		}.getType(), listener), params);
	}

	@Override
	public void listHouseBanners(ResponseListener<ResponseEntity<List<HouseBannerEntity>>> listener) {
		// Fetched with getAsync and no parameters. The reply is a plain list of banners.
		OkHttpManager.getAsync("http://app.example/api/banner/houseBannerIndex", new ResponseCallback(new TypeToken<ResponseEntity<List<HouseBannerEntity>>>() {
		}.getType(), listener));
	}
}
