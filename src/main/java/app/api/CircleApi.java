package app.api;

import app.net.ResponseCallback;

import com.aw.citycommunity.entity.CircleReplyEntity;
import com.aw.citycommunity.entity.CirclesEntity;
import com.aw.citycommunity.entity.FocusEntity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

import java.util.List;

/**
 * 圈子相关接口（应用端）：说说/圈子列表、删除、回复列表、详情、关注列表、回复、发布（共 8 个接口）。
 */
public interface CircleApi {

    /** 说说列表 */
    void listCircles(String type, int page, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<CirclesEntity>>> listener);

    /** 删除说说 */
    void deleteCircle(String circlesId, ResponseCallback.ResponseListener<ResponseEntity<String>> listener);

    /** 说说回复列表 */
    void listCircleReplies(String type, String circleId, int page, String optional, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<CircleReplyEntity>>> listener);

    /** 说说详情 */
    void getCircleDetail(String type, String circleId, ResponseCallback.ResponseListener<ResponseEntity<CirclesEntity>> listener);

    /** 关注列表 */
    void listFocusCircles(String type, String id, String content, int page, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<FocusEntity>>> listener);

    /** 说说回复 */
    void publishCircleReply(String type, String id, String content, ResponseCallback.ResponseListener<ResponseEntity<String>> listener);

    /** 发布说说 */
    void publishCircle(String type, String id, String content, String optional1, String optional2,
                       ResponseCallback.ResponseListener<ResponseEntity<String>> listener);

    /** 发布带图片的说说 */
    void publishCircleWithImages(String type, List<String> paths, List<String> contents,
                                 String type2, String content, String optional1,
                                 ResponseCallback.ResponseListener<ResponseEntity<String>> listener);
}
