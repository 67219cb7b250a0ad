/*
 * Tracks a drag as the movement of the pointers' centroid. A DOWN stores a copy as prevEvent and
 * the first MOVE asks the listener to start. Later MOVEs compute the delta from prevEvent to the
 * current event, and UP or CANCEL ends the gesture and resets.
 */
package com.aw.citycommunity.widget;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * 移动手势检测
 */
public class MoveGestureDetector extends BaseGestureDetector {

    private PointF currFocus;
    private PointF prevFocus;
    private PointF tempPoint = new PointF();
    private PointF delta = new PointF();

    private MoveGestureListener listener;

    public MoveGestureDetector(Context context,MoveGestureListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onGestureMove(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK){
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                listener.onEnd(this);
                reset();
                break;
            case MotionEvent.ACTION_MOVE:
                computeDelta(event);
                // When onMove returns true, the current event becomes the new base, so the next
                // delta covers one step. When it returns false, the old base stays, so deltas grow
                // from the last accepted event; with the no-op listener they stay relative to the
                // DOWN position.
                if (listener.onMove(this)){
                    prevEvent.recycle();
                    prevEvent = MotionEvent.obtain(event);
                }
                break;
        }
    }

    @Override
    protected void onGestureStart(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK){
            case MotionEvent.ACTION_DOWN:
                reset();
                prevEvent = MotionEvent.obtain(event);
                // Computing against the same event gives a delta of zero before any movement.
                computeDelta(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // The MOVE that starts the gesture produces no delta; only later moves do.
                inProgress = listener.onStart(this);
                break;
        }
    }

    @Override
    protected void computeDelta(MotionEvent event) {
        MotionEvent prev = prevEvent;
        prevFocus = computeCentroid(prev);
        currFocus = computeCentroid(event);
        // A changed pointer count zeroes the delta, so a finger landing or lifting causes no jump
        // of the centroid. For one pointer moving from (100, 200) to (130, 190), the delta is (30,
        // -10).
        boolean changed = prev.getPointerCount() != event.getPointerCount();
        delta.x = changed ? 0 : currFocus.x - prevFocus.x;
        delta.y = changed ? 0 : currFocus.y - prevFocus.y;
    }

    private PointF computeCentroid(MotionEvent event){
        int count = event.getPointerCount();
        float x = 0;
        float y = 0;
        for (int i = 0; i < count; i++){
            x += event.getX(i);
            y += event.getY(i);
        }
        return new PointF(x / count, y / count);
    }

    public float getDeltaX(){
        return delta.x;
    }

    public float getDeltaY(){
        return delta.y;
    }

    public interface MoveGestureListener{
        boolean onStart(MoveGestureDetector detector);
        boolean onMove(MoveGestureDetector detector);
        void onEnd(MoveGestureDetector detector);
    }

    public static class NoOpMoveGestureListener implements MoveGestureListener{

        @Override
        public boolean onStart(MoveGestureDetector detector) {
            return true;
        }

        @Override
        public boolean onMove(MoveGestureDetector detector) {
            return false;
        }

        @Override
        public void onEnd(MoveGestureDetector detector) {

        }
    }
}
