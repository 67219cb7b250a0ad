package app.api;

import app.net.ResponseCallback;

import com.zenriren.bean.ResponseEntity;

/**
 * 通用简单接口（应用端）。
 */
public interface SimpleApi {

    /**
     * 发起请求。
     *
     * @param path   接口路径
     * @param params 参数
     * @param listener 响应回调
     */
    void request(String path, String params, ResponseCallback.ResponseListener<ResponseEntity<String>> listener);
}
