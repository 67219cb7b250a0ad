/*
 * Base for touch gesture detectors. onTouchEvent routes each event to onGestureStart until a
 * subclass sets inProgress, and to onGestureMove after that; subclasses keep copies of events in
 * prevEvent and currEvent.
 */
package com.aw.citycommunity.widget;

import android.content.Context;
import android.view.MotionEvent;

/**
 * 手势检测基类
 */
public abstract class BaseGestureDetector {

    protected Context context;
    protected boolean inProgress;

    protected MotionEvent prevEvent;
    protected MotionEvent currEvent;

    public BaseGestureDetector(Context context){
        this.context = context;
    }

    /**
     * 触摸事件
     * @param event 事件
     * @return 是否处理
     */
    public boolean onTouchEvent(MotionEvent event){
        if(!inProgress){
            onGestureStart(event);
        }else{
            onGestureMove(event);
        }
        // Returns true for every event so the caller keeps receiving the whole touch sequence.
        return true;
    }

    /**
     * 开始手势检测
     * @param event 事件
     */
    protected abstract void onGestureStart(MotionEvent event);

    /**
     * 手势移动
     * @param event 事件
     */
    protected abstract void onGestureMove(MotionEvent event);

    /**
     * 重置
     */
    protected void reset(){
        // Recycling returns the kept copies to the MotionEvent pool, and clearing inProgress sends
        // the next event back to onGestureStart.
        if (prevEvent != null){
            prevEvent.recycle();
            prevEvent = null;
        }
        if (currEvent != null){
            currEvent.recycle();
            currEvent = null;
        }
        inProgress = false;
    }

    /**
     * 计算两次触摸事件之差
     * @param event 事件
     */
    protected abstract void computeDelta(MotionEvent event);
}
