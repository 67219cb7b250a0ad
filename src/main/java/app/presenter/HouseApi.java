/*
 * Declares house operations across new, second-hand and rental listings and rent-purchase
 * requests: search, fetch, status update, saves with and without images, listing, removal, and
 * per-house detail, comment, order and contact lookups. Most of the file is string constants in
 * groups of small values, several of them paired with an array listing those values in order. Two
 * constants are null, so only null-tolerant comparisons work with them.
 */
package app.presenter;

import com.aw.citycommunity.entity.NewHouseEntity;
import com.aw.citycommunity.entity.RentHouseEntity;
import com.aw.citycommunity.entity.RentPurchaseEntity;
import com.aw.citycommunity.entity.SecondHouseEntity;
import com.aw.citycommunity.entity.param.RentPurchaseListParam;
import com.aw.citycommunity.entity.param.SecondHouseListParam;

import java.util.List;

public interface HouseApi {

    final static String OPTION_1 = "3";
    final static String OPTION_2 = "4";
    final static String OPTION_3 = "5";
    /**
     * OPTIONS_55 mixes literals and constants. Its first two entries are the literals "1" and "2",
     * followed by OPTION_1 to OPTION_3, giving "1" to "5"; index 2 holds OPTION_1.
     */
    final static String[] OPTIONS_55 = new String[]{"1", "2", OPTION_1, OPTION_2, OPTION_3};

    final static String OPTION_4 = "1";
    final static String OPTION_5 = "2";
    final static String OPTION_6 = "3";
    final static String OPTION_7 = "4";
    final static String OPTION_8 = "5";
    /**
     * OPTIONS_56 holds OPTION_4 to OPTION_8, the same "1" to "5" sequence as OPTIONS_55, so any
     * index maps to the same value in either array.
     */
    final static String[] OPTIONS_56 = new String[]{OPTION_4, OPTION_5, OPTION_6, OPTION_7, OPTION_8};

    final static String OPTION_9 = "1";
    final static String OPTION_10 = "2";
    final static String[] OPTIONS_57 = new String[]{OPTION_9, OPTION_10};

    /**
     * OPTION_11 to OPTION_15 start at "0" and, unlike the neighbouring groups, have no array.
     */
    final static String OPTION_11 = "0";
    final static String OPTION_12 = "1";
    final static String OPTION_13 = "2";
    final static String OPTION_14 = "3";
    final static String OPTION_15 = "4";

    final static String OPTION_16 = "1";
    final static String OPTION_17 = "2";
    /**
     * OPTIONS_58 names only its first two entries; "3" and "4" appear as literals.
     */
    final static String[] OPTIONS_58 = new String[]{OPTION_16, OPTION_17, "3", "4"};

    final static String OPTION_18 = "1";
    final static String OPTION_19 = "2";
    final static String[] OPTIONS_59 = new String[]{OPTION_18, OPTION_19};

    final static String OPTION_20 = "1";
    final static String OPTION_21 = "2";
    final static String OPTION_22 = "3";
    final static String OPTION_23 = "4";
    final static String OPTION_24 = "5";
    final static String OPTION_25 = "6";
    final static String OPTION_26 = "7";
    /**
     * OPTIONS_60 is the longest group, seven values from "1" to "7"; position i holds the string
     * for i + 1.
     */
    final static String[] OPTIONS_60 = new String[]{OPTION_20, OPTION_21, OPTION_22, OPTION_23, OPTION_24, OPTION_25, OPTION_26};

    final static String OPTION_27 = "1";
    final static String OPTION_28 = "2";
    final static String OPTION_29 = "3";
    final static String OPTION_30 = "4";
    final static String[] OPTIONS_61 = new String[]{OPTION_27, OPTION_28, OPTION_29, OPTION_30};

    /**
     * From here on the constants have no arrays and values restart often. OPTION_31, OPTION_33,
     * OPTION_36, OPTION_38, OPTION_40, OPTION_45 and OPTION_50 all equal "2", so only the name
     * tells them apart.
     */
    final static String OPTION_31 = "2";
    final static String OPTION_32 = "1";
    final static String OPTION_33 = "2";
    final static String OPTION_34 = "3";
    final static String OPTION_35 = "1";
    final static String OPTION_36 = "2";
    final static String OPTION_37 = "1";
    final static String OPTION_38 = "2";
    final static String OPTION_39 = "1";
    final static String OPTION_40 = "2";
    final static String OPTION_41 = "3";
    final static String OPTION_42 = "4";
    final static String OPTION_43 = "5";
    final static String OPTION_44 = "1";
    final static String OPTION_45 = "2";
    final static String OPTION_46 = "3";
    final static String OPTION_47 = "4";
    final static String OPTION_48 = "1";
    final static String OPTION_49 = "1";
    final static String OPTION_50 = "2";
    /**
     * OPTION_51 is null, so calling OPTION_51.equals(...) throws NullPointerException. Compare
     * with Objects.equals, or call equals on a non-null value. None of the entries in OPTIONS_52
     * is named.
     */
    final static String OPTION_51 = null;
    final static String[] OPTIONS_52 = new String[]{"1", "2", "3", "4", "5"};

    final static String OPTION_53 = null;
    /**
     * OPTION_53 is likewise null, and OPTIONS_54 lists "1" to "4" with none of its entries named.
     */
    final static String[] OPTIONS_54 = new String[]{"1", "2", "3", "4"};

    public void loadHouses();

    /**
     * The search methods take many String arguments in a fixed order, with pageSize also passed as
     * a String. Swapping two of them still compiles, so argument order must be checked by hand.
     */
    void searchHouses(int withId, String buyFlag, String tabId, String keyword, String onId, String onName, String onReqFlag, String onReqAlias, String onReqFunc, String pageSize, boolean loadMore);

    void searchHousesFiltered(int withId, String buyFlag, String tabId, String onId, String onName, String pageSize, boolean onReqFlag);

    void getHouse(String houseId);

    void updateHouseStatus(String houseId, String followStatus, boolean loadMore);

    void saveNewHouse(NewHouseEntity house);

    void saveSecondHouse(SecondHouseEntity house);

    void listSecondHouses(SecondHouseListParam param, boolean loadMore);

    void saveRentHouse(RentHouseEntity second);

    void listRentPurchases(RentPurchaseListParam param, boolean loadMore);

    void saveRentHouseImages(RentHouseEntity rentHouse, List<String> imagePaths);

    void saveSecondHouseImages(SecondHouseEntity secondHouse, List<String> imagePaths);

    void saveRentPurchase(RentPurchaseEntity model);

    void updateRentPurchase(RentPurchaseEntity model);

    void removeHouse(String houseId);

    void getHouseDetail(String houseId);

    void getHouseComments(String houseId);

    void getHouseOrders(String houseId);

    void getHouseContacts(String houseId);
}
