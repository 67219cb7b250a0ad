/*
 * Declares hotel operations for orders, detail, search by distance and keyword, hotel and room
 * listing, and publishing a comment with images. It also holds two sets of string type constants.
 */
package app.presenter;

import com.aw.citycommunity.entity.HotelCommentEntity;
import com.aw.citycommunity.entity.param.HotelListParam;

import java.util.ArrayList;

public interface HotelApi {

    final static String TYPE_1 = "1";
    final static String TYPE_2 = "2";
    final static String TYPE_3 = "3";
    final static String TYPE_4 = "4";

    final static String TYPE_5 = "1";
    final static String TYPE_6 = "2";
    final static String TYPE_7 = "1";
    final static String TYPE_8 = "2";
    final static String TYPE_9 = "3";
    final static String TYPE_10 = "4";
    /**
     * TYPE_VALUES lists TYPE_7 to TYPE_10, "1" to "4" in order, so index i holds the string for i
     * + 1. TYPE_1 to TYPE_4 carry the same values but are not in the array.
     */
    final static String[] TYPE_VALUES = new String[]{TYPE_7, TYPE_8, TYPE_9, TYPE_10};

    void listHotelOrders(HotelListParam param, boolean b);

    void getHotel(String id);

    void updateHotel(String id, String value);

    void searchHotels(int distance, String keyword, String value, boolean refresh);

    void listHotels(HotelListParam param, boolean refresh);

    void listHotelRooms(HotelListParam param, boolean refresh);

    void publishHotelComment(HotelCommentEntity comment, ArrayList<String> imagePaths);
}
