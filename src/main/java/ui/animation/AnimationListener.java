package ui.animation;

/**
 * Receives an animation's start, each progress fraction and its end.
 */
public interface AnimationListener {
    void onStart();
    void onUpdate(float fraction);
    void onEnd();
}
