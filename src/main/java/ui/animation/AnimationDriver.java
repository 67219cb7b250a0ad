package ui.animation;

/**
 * Starts, cancels and reports on a timed animation whose progress goes to an AnimationListener.
 */
public interface AnimationDriver {
    void start(long duration);
    void cancel();
    boolean isRunning();
    void setListener(AnimationListener listener);
}
