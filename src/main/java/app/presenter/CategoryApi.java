/*
 * Holds sixteen category ids as string constants and declares load and refresh calls for
 * categories.
 */
package app.presenter;

public interface CategoryApi {

    /**
     * Each id is an eighteen-digit string kept as a String, so ids compare with equals.
     * Integer.parseInt would throw on them, although each fits in a long.
     */
    final static String CATEGORY_ID_1 = "862589288708784128";
    final static String CATEGORY_ID_2 = "862589835234983936";
    final static String CATEGORY_ID_3 = "862589977472221184";
    final static String CATEGORY_ID_4 = "862590074440335360";
    final static String CATEGORY_ID_5 = "862590213431181312";
    final static String CATEGORY_ID_6 = "862590298483277824";
    final static String CATEGORY_ID_7 = "862590814651105280";
    final static String CATEGORY_ID_8 = "862590921962373120";
    final static String CATEGORY_ID_9 = "862591023594553344";
    final static String CATEGORY_ID_10 = "862591139667722240";
    final static String CATEGORY_ID_11 = "862591259205386240";
    final static String CATEGORY_ID_12 = "862591401014804480";
    final static String CATEGORY_ID_13 = "862591516446244864";
    final static String CATEGORY_ID_14 = "862591600265216000";
    final static String CATEGORY_ID_15 = "862591796390871040";
    final static String CATEGORY_ID_16 = "862591882223108096";

    void loadCategories();

    void refreshCategories();

}
