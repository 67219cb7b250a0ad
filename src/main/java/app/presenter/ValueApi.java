/*
 * Declares one call that saves a string value under a string key.
 */
package app.presenter;

public interface ValueApi {

    void saveValue(String key, String value);
}
