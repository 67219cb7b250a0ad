/*
 * Implements app.api.NewsApi by mapping each call onto one server endpoint. Catalog types are
 * fetched with a parameterless GET. News lists and the home feed are posted as form maps that
 * carry the page number under current. Results go to the caller's listener through a
 * ResponseCallback built from a Gson Type that matches the listener's generic argument.
 */
package app.api2;

import app.net.ResponseCallback;
import app.net2.OkHttpManager;
import com.aw.citycommunity.entity.HomeNewsEntity;
import com.aw.citycommunity.entity.NewsEntity;
import com.aw.citycommunity.entity.NewsTypeEntity;
import com.google.gson.reflect.TypeToken;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsApi implements app.api.NewsApi{
    @Override
    public void listNewsTypes(ResponseCallback.ResponseListener<ResponseEntity<List<NewsTypeEntity>>> responseListener) {
        Type resultType = new TypeToken<ResponseEntity<List<NewsTypeEntity>>>() {}.getType();

        // getAsync takes no parameter map, so this request carries only the URL.
        OkHttpManager.getAsync("http://api.server.example/api/infoCatalog/infoCatalogIndex", new ResponseCallback(resultType, responseListener));
    }

    @Override
    public void listNews(String typeID, int pageNo, String searchName, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<NewsEntity>>> responseListener) {
        Map<String, Object> map = new HashMap<>();
        map.put("current", pageNo);
        // The searchName argument is sent as given under parentCatalogId.
        map.put("parentCatalogId", searchName);
        // "0" means no sub-catalog filter
        if(!"0".equals(typeID)) {
            // Example: typeID "0" sends only current and parentCatalogId, while typeID "5" also
            // adds infoCatalogId=5. A null typeID also adds the key, because "0".equals(null) is
            // false.
            map.put("infoCatalogId", typeID);
        }

        Type resultType = new TypeToken<ResponseEntity<PageEntity<NewsEntity>>>() {
        }.getType();

        OkHttpManager.postForm("http://api.server.example/api/hotInfo/hotInfoIndex", new ResponseCallback(resultType, responseListener), map);
    }

    @Override
    public void getHomeNews(int pageNo, ResponseCallback.ResponseListener<ResponseEntity<HomeNewsEntity>> responseListener) {
        Map<String, Object> map = new HashMap<>();
        // Only the page number is sent, so the home feed is paged the same way as listNews.
        map.put("current", pageNo);

        Type resultType = new TypeToken<ResponseEntity<HomeNewsEntity>>() {
        }.getType();

        OkHttpManager.postForm("http://api.server.example/api/index/show", new ResponseCallback(resultType, responseListener), map);
    }
}
