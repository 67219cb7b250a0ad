/*
 * Keeps one shared, ordered list of activities, with the last one added treated as the top.
 * Callers add and remove activities themselves, and the finish methods walk the list from its end,
 * removing each entry before finishing it.
 */
package app.activity;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

public class ActivityStack {

	private static final String TAG = ActivityStack.class.getSimpleName();

	private static ActivityStack instance = null;
	/**
	 * Static, so every access through the singleton sees the same list; insertion order defines
	 * the stack, and getActivities hands out this list itself, not a copy.
	 */
	private static List<Activity> activities = new LinkedList<Activity>();// 保存所有的activity

	private ActivityStack() {
		
	}

	public static ActivityStack getInstance() {
		if (instance == null) {
			synchronized (ActivityStack.class) {
				if (instance == null) {
					instance = new ActivityStack();
				}
			}
		}
		return instance;
	}

	/* 保存所有的activity */
	public List<Activity> getActivities() {
		return activities;
	}

	/* activity的总数 */
	public int getActivityCount() {
		return activities.size();
	}

	/* 取出最顶层(当前顶层)的activity */
	public synchronized Activity getTopActivity() {
		return this.getActivityCount() > 0 ? this.activities.get(getActivityCount() - 1) : null;
	}

	/* 放置一个activity到当亲栈 */
	public synchronized void addActivity(Activity activity) {
		activities.add(activity);
	}

	/* 移除一个activity */
	public synchronized void removeActivity(Activity activity) {

		if (activities.contains(activity)) {
			activities.remove(activity);
		}
	}

	/* 关闭并移除所有activity */
	public synchronized void finishAllActivities() {
		// Each pass re-reads the size because removal shrinks the list: with three entries the
		// indices are 2, 1 and 0, then size 0 gives -1 and the loop ends.
		for (int i = activities.size() - 1; i > -1; i = activities.size() - 1) {
			Activity activity = (Activity) activities.get(i);

			this.removeActivity(activity); // 先从集合中移除
			if (!activity.isFinishing()) { // 判断是否已经执行了 finish()
				activity.finish();
			}
		}
		activities.clear();
	}

	/* 关闭并移除顶部之外的所有activity */
	public synchronized void finishAllExceptTop() {

		// Always takes the entry just below the top: with three entries it removes index 1, then
		// index 0, and stops once only the top remains.
		for (int i = activities.size() - 2; i > -1; i = activities.size() - 1 - 1) {
			Activity activity = (Activity) activities.get(i);
			this.removeActivity(activity);
			activity.finish();
		}
	}

	/* 退出应用程序 */
	public void exitApp() {
		System.exit(0);
	}
}
