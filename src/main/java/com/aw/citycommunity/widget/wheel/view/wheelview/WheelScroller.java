/*
 * Turns touch drags and flings into vertical scroll steps for a ScrollListener, and animates
 * scrolls started in code. Drag moves go straight to onScrollBy. Flings and startScroll run an
 * android Scroller, whose position a Handler polls by re-posting its own message, reporting each
 * change as a delta. The SCROLL phase ends with onScrollIdle and a switch to the JUSTIFY phase,
 * which ends with onScrollEnded; isScrolling makes the start and end callbacks fire once per
 * scroll. Build it on a thread with a Looper, because the handler field binds to that thread's
 * Looper.
 */
package com.aw.citycommunity.widget.wheel.view.wheelview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.ref.WeakReference;

public class WheelScroller {

    public static final int MIN_SCROLL_DELTA = 1;

    /**
     * The message type tells the handler which phase is running. SCROLL means drag-release or
     * fling motion, and its end leads to onScrollIdle and then JUSTIFY.
     */
    private final int MESSAGE_SCROLL = 0;
    /**
     * When a JUSTIFY pass finds the scroller finished, it calls notifyScrollFinished instead of
     * starting another idle step.
     */
    private final int MESSAGE_JUSTIFY = 1;
    /**
     * Scrolling listener interface
     */
    public interface ScrollListener {
        /**
         * 滚轮开始滚动
         */
        void onScrollStarted();

        /**
         * dy follows the finger: moving the finger down gives a positive dy, both while dragging
         * and during a fling.
         */
        void onScrollBy(int dy);

        /**
         * Called when the SCROLL phase ends: on a release without a fling, or when a fling or
         * startScroll animation runs out. The JUSTIFY message is queued right after it returns.
         */
        void onScrollIdle();

        /**
         * 滚轮停止滚动
         */
        void onScrollEnded();
    }

    private ScrollListener listener;

    private Context context;

    private GestureDetector gestureDetector;

    // Scrolling
    private boolean isScrolling;

    /**
     * The scroller's Y at the last handler pass. It is reset to 0 before every animation, because
     * each one starts at Y 0.
     */
    private int lastScrollY;
    /**
     * Y of the last touch point that produced a drag step. It is not moved on sub-pixel moves, so
     * small moves add up.
     */
    private float lastTouchY;

    private static final int DEFAULT_SCROLL_DURATION = 400;

    /**
     * Reads and writes this object's scroller and lastScrollY on every pass, so a scroller swapped
     * in by setInterpolator is picked up on the next message.
     */
    private final Handler handler = new ScrollHandler(this);

    private Scroller scroller;



    /**
     * onScroll only reports the gesture as handled; the drag distance itself is delivered from
     * onTouchEvent's ACTION_MOVE branch.
     */
    private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            lastScrollY = 0;
            // The velocity is negated so that the handler's delta (last minus current) keeps the
            // finger's sign. For example, velocityY +1000 flings toward negative Y, currY falls 0,
            // -12, and so on, and onScrollBy gets +12. The Y limits are effectively unbounded.
            scroller.fling(0, lastScrollY, 0, (int) -velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
            WheelScroller.this.scheduleMessage(MESSAGE_SCROLL);
            return true;
        }
    };

    public WheelScroller(Context context, ScrollListener listener) {
        gestureDetector = new GestureDetector(context, gestureListener);
        // With long press off, a finger that rests briefly before flicking can still produce a
        // fling.
        gestureDetector.setIsLongpressEnabled(false);

        scroller = new Scroller(context);
        this.listener = listener;
        this.context = context;
    }

    /**
     * 滚轮消息Handler
     */
    private static class ScrollHandler extends Handler {
        private final WheelScroller wheelScroller;

        ScrollHandler(WheelScroller wheelScroller) {
            this.wheelScroller = new WeakReference<>(wheelScroller).get();
        }

        @Override
        public void handleMessage(Message msg) {
            if (wheelScroller != null) {
                Scroller scroller = wheelScroller.scroller;
                // Advances the animation to the current time before its position is read.
                scroller.computeScrollOffset();
                int currentY = scroller.getCurrY();
                int delta = wheelScroller.lastScrollY - currentY;
                wheelScroller.lastScrollY = currentY;

                if (delta != 0) {
                    wheelScroller.listener.onScrollBy(delta);
                }

                // Y positions are ints, so this holds only when the current Y equals the final Y.
                // Forcing the scroller finished then stops the loop before the duration runs out.
                if (Math.abs(currentY - scroller.getFinalY()) < 1) {
                    currentY = scroller.getFinalY();
                    scroller.forceFinished(true);
                }
                // Keeps polling with the same message type while the animation runs. Once it is
                // finished, the type decides which phase ends.
                if (!scroller.isFinished()) {
                    wheelScroller.handler.sendEmptyMessage(msg.what);
                } else if (msg.what == wheelScroller.MESSAGE_SCROLL) {
                    wheelScroller.finishScrolling();
                } else {
                    wheelScroller.notifyScrollFinished();
                }
            }
        }
    }


    /**
     * Set the the specified scrolling interpolator
     *
     * @param interpolator the interpolator
     */
    public void setInterpolator(Interpolator interpolator) {
        // Stops the old animation before replacing the scroller. A scroll already in progress is
        // not carried over.
        scroller.forceFinished(true);
        scroller = new Scroller(context, interpolator);
    }

    /**
     * 滚轮滚动
     *
     * @param distance
     * @param time
     */
    public void startScroll(int distance, int time) {
        scroller.forceFinished(true);
        lastScrollY = 0;

        // A time of 0 falls back to DEFAULT_SCROLL_DURATION. The scroller runs from 0 to distance,
        // so startScroll(100, 0) reports deltas that add up to -100 over 400 ms.
        scroller.startScroll(0, 0, 0, distance, time != 0 ? time : DEFAULT_SCROLL_DURATION);
        scheduleMessage(MESSAGE_SCROLL);

        notifyScrollStarted();
    }

    /**
     * 停止滚动
     */
    public void stopScroll() {
        // Only the animation stops. A message still queued then finds the scroller finished and
        // takes the end branch for its phase.
        scroller.forceFinished(true);
    }

    /**
     * 触碰滚轮事件
     *
     * @param event the event
     * @return true
     */
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                scroller.forceFinished(true);
                // A new touch cancels any fling or justify polling, so the listener gets no
                // further animated deltas.
                clearMessages();
                break;

            case MotionEvent.ACTION_MOVE:
                // 增加滚动距离
                int distance = (int) (event.getY() - lastTouchY);
                if (distance != 0) {
                    notifyScrollStarted();
                    listener.onScrollBy(distance);
                    lastTouchY = event.getY();
                }
                break;
            default:
                break;
        }

        // A release the detector does not consume, meaning no fling was started, ends the drag at
        // once. A fling instead ends later, through the handler.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            finishScrolling();
        }

        return true;
    }

    /**
     * 发送消息
     *
     * @param message 消息
     */
    private void scheduleMessage(int message) {
        // Clearing both types first leaves at most one of these messages pending, so two polling
        // loops never run side by side.
        clearMessages();
        handler.sendEmptyMessage(message);
    }

    /**
     * 清除消息
     */
    private void clearMessages() {
        handler.removeMessages(MESSAGE_SCROLL);
        handler.removeMessages(MESSAGE_JUSTIFY);
    }

    /**
     * 滚动结束
     */
    private void finishScrolling() {
        listener.onScrollIdle();
        // If onScrollIdle starts a new animation, the SCROLL message that startScroll queued is
        // replaced here by JUSTIFY, which then drives that animation to its end.
        scheduleMessage(MESSAGE_JUSTIFY);
    }

    /**
     * 滚轮开始滚动
     */
    private void notifyScrollStarted() {
        // Repeated drag moves reach this once per scroll; the flag is cleared only in
        // notifyScrollFinished.
        if (!isScrolling) {
            isScrolling = true;
            listener.onScrollStarted();
        }
    }

    /**
     * 滚轮停止滚动
     */
    void notifyScrollFinished() {
        if (isScrolling) {
            listener.onScrollEnded();
            isScrolling = false;
        }
    }
}
