/*
 * Sends invoice-head requests through OkHttpManager. Deletion and lookup put a single id into a
 * form map for postForm. The two add methods post an entity with its Gson type via postTyped. Each
 * reply is decoded into the ResponseEntity type given in its ResponseCallback.
 */
package app.api2;

import com.aw.citycommunity.entity.InvoiceEntity;
import com.aw.citycommunity.entity.InvoiceManEntity;
import com.google.gson.reflect.TypeToken;
import com.zenriren.bean.ResponseEntity;

import java.util.HashMap;
import java.util.Map;

import app.net2.OkHttpManager;
import app.net.ResponseCallback;
import app.net.ResponseCallback.ResponseListener;

public class InvoiceApi {
	public void delete(String nvoicesHeadId, ResponseListener<ResponseEntity<Object>> listener) {
		Map<String, Object> params_rp = new HashMap<>();

		// The form key nvoicesHeadId is sent exactly as spelled here, matching the parameter name.
		params_rp.put("nvoicesHeadId", nvoicesHeadId);

		OkHttpManager.postForm("http://app.example/api/invoicesHead/delete", new ResponseCallback(new TypeToken<ResponseEntity<Object>>() {
		}.getType(), listener), params_rp);
	}

	public void getInvoiceHead(String userId, ResponseListener<ResponseEntity<InvoiceEntity>> listener) {
		Map<String, Object> params_rp = new HashMap<>();
		params_rp.put("userId", userId);

		OkHttpManager.postForm("http://app.example/api/invoicesHead/index", new ResponseCallback(new TypeToken<ResponseEntity<InvoiceEntity>>() {
		}.getType(), listener), params_rp);
	}

	public void addInvoice(InvoiceEntity entity, ResponseListener<ResponseEntity<Object>> listener) {
		OkHttpManager.postTyped("http://app.example/api/invoicesHead/toAdd", new ResponseCallback(new TypeToken<ResponseEntity<Object>>() {
		}.getType(), listener), entity, new TypeToken<InvoiceEntity>() {
		}.getType());
	}

	public void addInvoiceMan(InvoiceManEntity entity, ResponseListener<ResponseEntity<Object>> listener) {
		// This method posts to the same add endpoint as addInvoice. It differs only in the entity
		// it sends and the type passed along with it.
		OkHttpManager.postTyped("http://app.example/api/invoicesHead/toAdd", new ResponseCallback(new TypeToken<ResponseEntity<Object>>() {
		}.getType(), listener), entity, new TypeToken<InvoiceManEntity>() {
		}.getType());
	}
}
