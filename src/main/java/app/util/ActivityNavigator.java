/*
 * Starts activities from a context, always through buildIntent, which copies any extras into the
 * intent and adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity. Most public methods
 * are aliases that pass on to startActivity(Context, Class, Bundle) or to
 * startActivityForResult(Activity, Class, int, Bundle). The remaining ones also finish the current
 * screen or add flags that clear the back stack or the task.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens screens. One operation (start the class, with the extras if any) under the names callers
 * use; the for-result forms start it for a result.
 */
public class ActivityNavigator {

    /**
     * Null extras leave the intent without extras. Android refuses to start an activity from a
     * non-Activity context, such as the application, unless the intent carries
     * FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
     */
    private static Intent buildIntent(Context context, Class<?> target, Bundle extras) {
        Intent intent = new Intent(context, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void startActivity(Context context, Class<?> target) {
        startActivity(context, target, null);
    }

    public static void startActivity(Context context, Class<?> target, Bundle extras) {
        context.startActivity(buildIntent(context, target, extras));
    }

    /**
     * Despite its name this overload starts for a result, so the requestCode comes back to the
     * given activity's onActivityResult.
     */
    public static void startActivity(Activity activity, Class<?> target, int requestCode, Bundle extras) {
        startActivityForResult(activity, target, requestCode, extras);
    }

    public static void start(Context context, Class<?> target) {
        startActivity(context, target, null);
    }

    public static void start(Context context, Class<?> target, Bundle extras) {
        startActivity(context, target, extras);
    }

    public static void open(Context context, Class<?> target) {
        startActivity(context, target, null);
    }

    public static void open(Context context, Class<?> target, Bundle extras) {
        startActivity(context, target, extras);
    }

    public static void navigate(Context context, Class<?> target) {
        startActivity(context, target, null);
    }

    public static void navigate(Context context, Class<?> target, Bundle extras) {
        startActivity(context, target, extras);
    }

    public static void launch(Context context, Class<?> target) {
        startActivity(context, target, null);
    }

    public static void switchTo(Context context, Class<?> target) {
        startActivity(context, target, null);
    }

    public static void startActivityWithExtras(Context context, Class<?> target, Bundle extras) {
        startActivity(context, target, extras);
    }

    public static void startWithBundle(Context context, Class<?> target, Bundle extras) {
        startActivity(context, target, extras);
    }

    public static void startActivityWithBundle(Context context, Class<?> target, Bundle extras) {
        startActivity(context, target, extras);
    }

    public static void startActivityForResult(Activity activity, Class<?> target, int requestCode) {
        startActivityForResult(activity, target, requestCode, null);
    }

    /**
     * The activity is the context here, so buildIntent adds no NEW_TASK flag and the target opens
     * in the caller's task.
     */
    public static void startActivityForResult(Activity activity, Class<?> target, int requestCode, Bundle extras) {
        activity.startActivityForResult(buildIntent(activity, target, extras), requestCode);
    }

    public static void startForResult(Activity activity, Class<?> target, int requestCode) {
        startActivityForResult(activity, target, requestCode, null);
    }

    public static void startForResult(Activity activity, Class<?> target, int requestCode, Bundle extras) {
        startActivityForResult(activity, target, requestCode, extras);
    }

    public static void startForResultWithExtras(Activity activity, Class<?> target, int requestCode, Bundle extras) {
        startActivityForResult(activity, target, requestCode, extras);
    }

    public static void navigateForResult(Activity activity, Class<?> target, int requestCode) {
        startActivityForResult(activity, target, requestCode, null);
    }

    /**
     * Starts the screen and closes the current one.
     */
    public static void startAndFinish(Activity activity, Class<?> target) {
        startAndFinish(activity, target, null);
    }

    /**
     * The new screen is started before finish is called on the current one, and because the
     * activity is the context the target opens in the same task.
     */
    public static void startAndFinish(Activity activity, Class<?> target, Bundle extras) {
        startActivity(activity, target, extras);
        activity.finish();
    }

    /**
     * Returns to a screen already in the back stack: the screens above it are closed.
     */
    public static void backTo(Activity activity, Class<?> target) {
        Intent intent = buildIntent(activity, target, null);
        // CLEAR_TOP closes every screen above an existing instance of the target. SINGLE_TOP makes
        // that instance receive the intent in onNewIntent instead of being created again. With no
        // instance in the stack, a new one is started.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Starts the screen as the only one of a new task.
     */
    public static void openClearTask(Activity activity, Class<?> target) {
        openClearTask(activity, target, null);
    }

    public static void openClearTask(Activity activity, Class<?> target, Bundle extras) {
        Intent intent = buildIntent(activity, target, extras);
        // CLEAR_TASK only takes effect together with NEW_TASK: the task that will hold the target
        // is emptied first, so Back from the target leaves it instead of returning to earlier
        // screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
