package app.api;

import app.net.ResponseCallback;

import com.aw.citycommunity.entity.IndexEntity;
import com.aw.citycommunity.entity.ServiceAllEntity;
import com.zenriren.bean.ResponseEntity;

import java.util.List;

/**
 * 首页相关接口（应用端）：首页数据、服务列表（共 2 个接口）。
 */
public interface IndexApi {

    /** 首页数据 */
    void getIndex(ResponseCallback.ResponseListener<ResponseEntity<IndexEntity>> listener);

    /** 服务列表 */
    void listServices(ResponseCallback.ResponseListener<ResponseEntity<List<ServiceAllEntity>>> listener);
}
