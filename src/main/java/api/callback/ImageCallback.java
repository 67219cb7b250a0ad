/*
 * Implements the image listener with one empty handler, so loaded image lists are dropped.
 */
package api.callback;

import com.aw.citycommunity.entity.ImageEntity;
import com.zenriren.bean.ResponseEntity;

import java.util.List;

public class ImageCallback implements api.listener.ImageCallback {

    @Override
    public void onImagesLoaded(ResponseEntity<List<ImageEntity>> data) {
        // 图片加载数据处理
    }
}
