/*
 * Declares a single call that performs an action for a given string id.
 */
package app.presenter;

public interface IdActionApi {

    void performAction(String id);
}
