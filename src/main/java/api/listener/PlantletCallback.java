/*
 * Declares the listener for plantlet requests. Action and save results carry untyped Object
 * payloads, the status result a String, and the detail a PlantletDetailEntity, while list/more
 * pages share PageEntity<PlantletEntity>.
 */
package api.listener;

import com.aw.citycommunity.entity.PlantletDetailEntity;
import com.aw.citycommunity.entity.PlantletEntity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

public interface PlantletCallback {

    /**
     * Takes no arguments; every other method receives a ResponseEntity.
     */
    void onRequestStart();

    // ============ 苗木操作 ============
    /** 苗木操作结果 */
    void onPlantletActionResult(ResponseEntity<Object> filteredResponse);

    /** 苗木保存结果 */
    void onPlantletSaveResult(ResponseEntity<Object> filteredResponse);

    /** 苗木状态操作结果 */
    void onPlantletStatusResult(ResponseEntity<String> filteredResponse);

    // ============ 苗木加载 ============
    /** 苗木详情加载完成 */
    void onPlantletDetailLoaded(ResponseEntity<PlantletDetailEntity> filteredResponse);

    /** 苗木列表加载完成 */
    void onPlantletListLoaded(ResponseEntity<PageEntity<PlantletEntity>> filteredResponse);
    /** 苗木列表更多加载完成 */
    void onPlantletMoreLoaded(ResponseEntity<PageEntity<PlantletEntity>> filteredResponse);

}
