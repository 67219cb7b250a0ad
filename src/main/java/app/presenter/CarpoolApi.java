/*
 * Declares carpool operations: listing, publishing, fetching, creating and updating carpools,
 * adding, listing and removing riders, updating message status, and sending driver or passenger
 * messages. It also declares finish, cancel and combine. Every method returns void and takes no
 * listener, so results leave through the implementing class.
 */
package app.presenter;

import com.aw.citycommunity.entity.CarpoolEntity;
import com.aw.citycommunity.entity.param.CarUserEntity;
import com.aw.citycommunity.entity.param.CarpoolMsgStatusParam;
import com.aw.citycommunity.entity.param.MesDriverParam;
import com.aw.citycommunity.entity.param.MesPassengerParam;

public interface CarpoolApi {

    void finishCarpool(CarpoolEntity carpool);

    void cancelCarpool(String carpoolId);

    void combineCarpool(String carpoolId);

    /**
     * These sixteen string constants hold only the values "1" to "4", so several names share a
     * value. An equals test against one name matches every other name with the same string.
     */
    final static String TYPE_1 = "1";
    final static String TYPE_2 = "2";
    final static String TYPE_3 = "1";
    final static String TYPE_4 = "2";
    final static String TYPE_5 = "1";
    final static String TYPE_6 = "2";
    final static String TYPE_7 = "3";
    final static String TYPE_8 = "4";
    final static String TYPE_9 = "1";
    final static String TYPE_10 = "2";
    final static String TYPE_11 = "2";
    final static String TYPE_12 = "1";
    final static String TYPE_13 = "1";
    final static String TYPE_14 = "2";
    final static String TYPE_15 = "1";
    final static String TYPE_16 = "2";

    void listCarpools(String userId, String status, boolean toLoadMore);

    void publishCarpool(String userId, String userName, String userImage, int seat, CarpoolEntity carpool, boolean toLoadMore);

    void getCarpool(String id);

    void createCarpool(CarpoolEntity carpool);

    void addCarUser(CarUserEntity carUser);

    void listCarUsers(String carpoolId, String userId, boolean toLoadMore);

    void updateCarpool(CarpoolEntity carpool);

    void updateMsgStatus(CarpoolMsgStatusParam param);

    void removeCarUser(CarUserEntity carUser);

    void sendDriverMessage(MesDriverParam param, boolean mesDriver);

    void sendPassengerMessage(MesPassengerParam param, boolean mesDriver);
}
