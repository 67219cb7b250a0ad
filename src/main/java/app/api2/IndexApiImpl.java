/*
 * Fetches the home index data and the full service catalog. Each uses a parameterless getAsync
 * whose ResponseCallback carries the generic reply type for the listener.
 */
package app.api2;

import com.aw.citycommunity.entity.IndexEntity;
import com.aw.citycommunity.entity.ServiceAllEntity;
import com.google.gson.reflect.TypeToken;
import com.zenriren.bean.ResponseEntity;

import java.util.List;

import app.net2.OkHttpManager;
import app.net.ResponseCallback;
import app.net.ResponseCallback.ResponseListener;

public class IndexApiImpl implements app.api.IndexApi {
	@Override
	public void getIndex(ResponseListener<ResponseEntity<IndexEntity>> listener) {
		OkHttpManager.getAsync("http://app.example/api/index/index", new ResponseCallback(new TypeToken<ResponseEntity<IndexEntity>>() {
		}.getType(), listener));
	}

	@Override
	public void listServices(ResponseListener<ResponseEntity<List<ServiceAllEntity>>> listener) {
		// The catalog reply is a plain list, not a page.
		OkHttpManager.getAsync("http://app.example/api/catalog/allCatalog", new ResponseCallback(new TypeToken<ResponseEntity<List<ServiceAllEntity>>>() {
		}.getType(), listener));
	}
}
