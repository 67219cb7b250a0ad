/*
 * Offers SDK version checks and a one-call StrictMode setup that logs every detected thread and VM
 * violation. On Honeycomb and later it also flashes the screen on thread violations and limits
 * each listed class to one live instance.
 */
package app.util;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.StrictMode;

public class StrictModeUtil {
	private StrictModeUtil() {
	};

	public static final boolean isFroyoOrLater() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO)
			return false;
		return true;
	}

	public static final boolean isGingerbreadOrLater() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD)
			return false;
		return true;
	}

	public static final boolean isHoneycombOrLater() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
			return false;
		return true;
	}
	
	public static final boolean isHoneycombMr1OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1;
    }
	
	public static final boolean isJellyBeanOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }
	
	public static final boolean isJellyBeanMr1OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }
	
	public static final boolean isKitKatOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

	/**
	 * TargetApi quiets lint for the Honeycomb-only calls, which run only behind the
	 * isHoneycombOrLater check.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static void enableStrictMode(Class<?>[] classArray) {
		// StrictMode does not exist below Gingerbread, so the method does nothing there.
		if (isGingerbreadOrLater()) {
			StrictMode.ThreadPolicy.Builder threadStrictPolicyBuilder = new StrictMode.ThreadPolicy.Builder()
					.detectAll().penaltyLog();
			StrictMode.VmPolicy.Builder vmStrictPolicyBuilder = new StrictMode.VmPolicy.Builder()
					.detectAll().penaltyLog();
			if (isHoneycombOrLater()) {
				threadStrictPolicyBuilder.penaltyFlashScreen();

				// classArray must not be null on Honeycomb and later because it is iterated here;
				// an empty array sets no limits.
				for (Class<?> cls : classArray) {
					vmStrictPolicyBuilder.setClassInstanceLimit(cls, 1);
				}
			}
			StrictMode.setThreadPolicy(threadStrictPolicyBuilder.build());
			StrictMode.setVmPolicy(vmStrictPolicyBuilder.build());
		}
	}

}
