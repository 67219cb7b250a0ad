package app.callback;

/**
 * A callback told when its work is over, whatever the outcome.
 */
public interface CompletionCallback {
    void onComplete();
}
