package api.listener;

import com.aw.citycommunity.entity.ScanEntity;

/**
 * 扫描回调
 */
public interface ScanCallback {

    /**
     * 请求开始
     */
    void onScanStart();

    /**
     * 扫描结果
     */
    void onScanResult(ScanEntity entity);

    /**
     * 扫描结果（文本）
     */
    void onScanCodeResult(String code);

    /**
     * 扫描详情
     */
    void onScanDetailLoaded(ScanEntity entity);

    /**
     * 扫描详情（文本）
     */
    void onScanCodeDetailLoaded(String code);
}
