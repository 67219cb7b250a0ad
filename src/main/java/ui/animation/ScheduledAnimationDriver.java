/*
 * Drives an animation from a single background thread that runs a frame task at a fixed rate,
 * measuring elapsed time with SystemClock.uptimeMillis. Each frame passes the interpolated
 * fraction, capped at 1, to the listener, and the first frame past the duration calls onEnd and
 * shuts the executor down. start creates a fresh executor each time; cancel shuts the current one
 * and calls onEnd on the caller's thread.
 */
package ui.animation;

import android.os.SystemClock;
import android.view.animation.Interpolator;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ScheduledAnimationDriver implements AnimationDriver {
    private static final int DEFAULT_FPS = 30;
    /**
     * Math.round(1000F / 30) gives 33 ms between frames.
     */
    private static final int FRAME_INTERVAL = (Math.round(1000F / DEFAULT_FPS));
    private static final int DEFAULT_DURATION = 150;

    ScheduledExecutorService executor;
    long startTime;
    long duration;
    /**
     * volatile because the frame task clears it on the executor thread while isRunning may be
     * called from another.
     */
    volatile boolean running = false;
    private AnimationListener listener = new AnimationListener() {
        @Override
        public void onStart() {

        }

        @Override
        public void onUpdate(float fraction) {

        }

        @Override
        public void onEnd() {

        }
    };
    private Interpolator interpolator;


    public ScheduledAnimationDriver(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    private final Runnable frameTask = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            long elapsed = now - startTime;
            // With duration 150, a frame at elapsed 99 passes fraction 0.66 to the interpolator; a
            // frame at elapsed 151 ends the run.
            if (elapsed > duration) {
                running = false;
                listener.onEnd();
                executor.shutdown();
            } else {
                float fraction = duration == 0 ? 1 : (float) elapsed / duration;
                float value = Math.min(interpolator.getInterpolation(fraction), 1);
                listener.onUpdate(value);
            }
        }
    };

    @Override
    public void start(long duration) {
        if (duration >= 0) {
            this.duration = duration;
        } else {
            this.duration = DEFAULT_DURATION;
        }
        running = true;
        listener.onStart();

        // Taken after onStart, so time spent in the listener's onStart is not counted against the
        // duration.
        startTime = SystemClock.uptimeMillis();
        executor = Executors.newSingleThreadScheduledExecutor();
        executor.scheduleAtFixedRate(frameTask, 0, FRAME_INTERVAL, TimeUnit.MILLISECONDS);
    }

    @Override
    public void cancel() {
        running = false;
        if (executor != null) {
            executor.shutdown();
        }
        listener.onEnd();
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void setListener(AnimationListener listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }
}
