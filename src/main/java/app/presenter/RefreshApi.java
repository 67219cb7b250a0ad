/*
 * Declares one no-argument refresh call with no return value.
 */
package app.presenter;

public interface RefreshApi {

    void refresh();

}
