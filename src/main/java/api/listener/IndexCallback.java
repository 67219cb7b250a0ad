package api.listener;

import com.aw.citycommunity.entity.IndexEntity;
import com.aw.citycommunity.entity.ServiceAllEntity;
import com.zenriren.bean.ResponseEntity;

import java.util.List;

/**
 * 首页回调
 */
public interface IndexCallback {

    /**
     * 首页数据加载完成
     */
    void onIndexLoaded(ResponseEntity<IndexEntity> response);

    /**
     * 服务列表加载完成
     */
    void onServicesLoaded(ResponseEntity<List<ServiceAllEntity>> response);
}
