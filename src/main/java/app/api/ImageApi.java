package app.api;

import android.content.Context;

import app.net.ResponseCallback;

import com.aw.citycommunity.entity.ImageEntity;
import com.zenriren.bean.ResponseEntity;

import java.util.List;

/**
 * 图片上传接口（应用端）。
 */
public interface ImageApi {

    /**
     * 上传图片。
     * @param context 上下文
     * @param imagePaths 本地图片路径列表
     * @param type 图片类型
     */
    void uploadImages(Context context, List<String> imagePaths, int type, ResponseCallback.ResponseListener<ResponseEntity<List<ImageEntity>>> listener);
}
