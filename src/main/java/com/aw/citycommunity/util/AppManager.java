/*
 * Tracks open activities in a lazily created stack behind a double-checked singleton, so
 * activities can be finished one at a time, by class, or all at once, and the process can be
 * ended. pushActivity must run before any other member because it creates the stack.
 * currentActivity and finishCurrentActivity also need a non-empty stack.
 */
package com.aw.citycommunity.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import app.util.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Stack;

public class AppManager {

    private Stack<Activity> activityStack;
    private static AppManager instance;
    
    private AppManager(){}
    
    public static AppManager getInstance(){
        if (null == instance) {
            synchronized (AppManager.class) {
                if (null == instance) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }
    
    public void pushActivity(Activity activity){
        if (null == activityStack) {
            activityStack = new Stack<Activity>();
        }
        activity = new WeakReference<Activity>(activity).get();
        activityStack.add(activity);
    }
    
    public Activity currentActivity(){
        // lastElement throws NoSuchElementException when the stack is empty.
        return activityStack.lastElement();
    }
    
    public void finishCurrentActivity(){
        Activity activity = activityStack.lastElement();
        finishActivity(activity);
    }
    
    public void removeActivity(Activity activity){
        if (null != activity) {
            // Unlike finishActivity, this only drops the activity from the stack and leaves it
            // running.
            activityStack.remove(activity);
        }
    }
    
    public void finishActivity(Activity activity){
        if (null != activity) {
            // The activity is removed before finish, so the stack no longer lists it.
            activityStack.remove(activity);
            activity.finish();
        }
    }
    
    public void finishActivitiesOfClass(Class<?> cls){
        // iterate over a copy, finishActivity removes from the stack
        for (Activity activity : new ArrayList<Activity>(activityStack)) {
            // Matches the exact class only; subclasses of cls are not finished.
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }
    
    public void finishAllActivities(){
        // Null entries are skipped. The stack is cleared in one step afterwards rather than after
        // each finish.
        for (int i = 0; i < activityStack.size(); i++) {
            if (null != activityStack.get(i)) {
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
    }
    
    public void exitApp(Context context){
        try {
            finishAllActivities();
            // After the activities are finished, background processes of this package are killed
            // and the VM exits. Any exception is logged and the process keeps running.
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            am.killBackgroundProcesses(context.getPackageName());
            System.exit(0);
        } catch (Exception e) {
            Logger.logError("AppManager", e.getMessage());
        }
    }
    
}
