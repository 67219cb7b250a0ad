/*
 * Declares the client-side carpool calls. Each method takes its request data plus a
 * ResponseCallback.ResponseListener and returns nothing, so the outcome arrives later through that
 * listener as a ResponseEntity; list calls wrap a PageEntity page or a List. The interface also
 * holds shared string codes for callers to pass or compare.
 */
package app.api;

import app.net.ResponseCallback;

import com.aw.citycommunity.entity.CarpoolDetailEntity;
import com.aw.citycommunity.entity.CarpoolEntity;
import com.aw.citycommunity.entity.MesDriverEntity;
import com.aw.citycommunity.entity.MesPassengerEntity;
import com.aw.citycommunity.entity.MyCarpoolUserInfo;
import com.aw.citycommunity.entity.param.CarUserEntity;
import com.aw.citycommunity.entity.param.CarpoolMsgStatusParam;
import com.aw.citycommunity.entity.param.MesDriverParam;
import com.aw.citycommunity.entity.param.MesPassengerParam;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

import java.util.List;

/**
 * 拼车相关接口（应用端）：发布、申请、申请状态、司机/乘客申请列表、删除、详情、搜索、编辑、取消、同行人列表（共 11 个接口）。
 */
public interface CarpoolApi {

    /**
     * Interface fields are implicitly public static final, so these codes are constants shared by
     * every implementer and caller; EMPTY is the zero-length string, not null.
     */
    String EMPTY = "";
    String TYPE_ONE = "1";
    String TYPE_TWO = "2";
    /**
     * The status codes reuse the type codes' text, "1" and "2", so a bare value cannot tell a
     * status from a type.
     */
    String STATUS_ONE = "1";
    String STATUS_TWO = "2";
    /**
     * Holds the three type values in order: index 0 is the empty code, 1 is "1" and 2 is "2". The
     * literals repeat the constants rather than referring to them, so changing a constant leaves
     * this array unchanged.
     */
    String[] TYPES = {"", "1", "2"};

    /** 发布拼车 */
    void publishCarpool(CarpoolEntity carpoolEntity, ResponseCallback.ResponseListener<ResponseEntity<String>> listener);

    /** 申请司机/乘客 */
    void saveCarUser(CarUserEntity carUserEntity, ResponseCallback.ResponseListener<ResponseEntity<Object>> listener);

    /** 更新申请状态 */
    void updateMsgStatus(CarpoolMsgStatusParam param, ResponseCallback.ResponseListener<ResponseEntity<Object>> listener);

    /** 司机申请列表 */
    void listDriverMessages(MesDriverParam param, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<MesDriverEntity>>> listener);

    /** 乘客申请列表 */
    void listPassengerMessages(MesPassengerParam param, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<MesPassengerEntity>>> listener);

    /** 删除拼车 */
    void deleteCarpool(String carpoolId, ResponseCallback.ResponseListener<ResponseEntity<Object>> listener);

    /** 拼车详情 */
    void getCarpoolDetail(String userId, String carpoolId, ResponseCallback.ResponseListener<ResponseEntity<CarpoolDetailEntity>> listener);

    /** 拼车列表/搜索 */
    void searchCarpools(String type, String status, String cityId, int page, CarpoolEntity searchParam,
                        ResponseCallback.ResponseListener<ResponseEntity<PageEntity<CarpoolEntity>>> listener);

    /** 编辑拼车 */
    void updateCarpool(CarpoolEntity carpoolEntity, ResponseCallback.ResponseListener<ResponseEntity<Object>> listener);

    /** 取消拼车 */
    void cancelCarpool(String carpoolId, ResponseCallback.ResponseListener<ResponseEntity<Object>> listener);

    /** 同行人列表 */
    void listCarpoolUsers(String carpoolId, String status, ResponseCallback.ResponseListener<ResponseEntity<List<MyCarpoolUserInfo>>> listener);
}
