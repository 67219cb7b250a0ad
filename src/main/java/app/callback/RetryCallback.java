/*
 * Callback adding an onRetry hook to the inherited completion signal.
 */
package app.callback;

public interface RetryCallback extends CompletionCallback {
    @Override
    void onComplete();
    void onRetry();
}
