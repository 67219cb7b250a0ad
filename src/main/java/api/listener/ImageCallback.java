package api.listener;

import com.aw.citycommunity.entity.ImageEntity;
import com.zenriren.bean.ResponseEntity;

import java.util.List;

/**
 * 图片回调
 */
public interface ImageCallback {

    /**
     * 图片加载完成
     */
    void onImagesLoaded(ResponseEntity<List<ImageEntity>> response);
}
