/*
 * Declares a config load, a flag toggle and a keyed update, with eight string type constants.
 */
package app.presenter;

public interface ConfigApi {

    /**
     * TYPE_6 and TYPE_7 equal TYPE_1 and TYPE_2, so those pairs cannot be told apart by value.
     * TYPE_3 to TYPE_5 are two-digit strings.
     */
    final static String TYPE_1 = "1";
    final static String TYPE_2 = "2";
    final static String TYPE_3 = "11";
    final static String TYPE_4 = "12";
    final static String TYPE_5 = "13";
    final static String TYPE_6 = "1";
    final static String TYPE_7 = "2";
    final static String TYPE_8 = "3";

    void loadConfig();

    void setConfigFlag(int flag, boolean enabled);

    void updateConfig(String key, int id, String value, boolean on);
}
