/*
 * Declares rejection listing with a refresh flag, create, update, and fetch and delete by id, plus
 * one string constant. The constant has no static modifier but is implicitly static and final as
 * an interface field.
 */
package app.presenter;

import com.aw.citycommunity.entity.RejectionEntity;
import com.aw.citycommunity.entity.param.RejectListParam;

public interface RejectionApi {

    final String TYPE_1 = "1";

    void listRejections(RejectListParam param, boolean toRefresh);

    void createRejection(RejectionEntity rejection);

    void deleteRejection(String rejectionId);

    void updateRejection(RejectionEntity rejection);

    void getRejection(String rejectionId);
}
