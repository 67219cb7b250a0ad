package api.listener;

import com.aw.citycommunity.entity.InvoiceEntity;
import com.zenriren.bean.ResponseEntity;

/**
 * 开票回调
 */
public interface InvoiceCallback {

    /**
     * 开票操作结果
     */
    void onInvoiceActionResult(ResponseEntity<Object> response);

    /**
     * 开票提交结果
     */
    void onInvoiceSubmitResult(ResponseEntity<Object> response);

    /**
     * 开票详情加载完成
     */
    void onInvoiceLoaded(ResponseEntity<InvoiceEntity> response);

    /**
     * 开票额外操作结果
     */
    void onInvoiceExtraResult(ResponseEntity<Object> response);
}
