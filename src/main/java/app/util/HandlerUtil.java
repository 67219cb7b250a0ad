/*
 * Schedules Runnables on one static Handler, which is bound to the Looper of the thread that first
 * loads this class.
 */
package app.util;

import android.os.Handler;

public class HandlerUtil {

    private static final Handler MAIN_HANDLER = new Handler();/*lint_suppress_this*/

    public static final void postDelayed(long intervalTime,Runnable run){
        MAIN_HANDLER.postDelayed(run, intervalTime);
    }

    public static final void removeCallback(Runnable run){
        MAIN_HANDLER.removeCallbacks(run);
    }

    public static final void postRepeated(long firstIntervalTime,long repeatIntervalTime,int repeatTimes,Runnable run){
        for(int i = 0; i < repeatTimes; i++){
            // All repeats are queued at once: first 100, repeat 50 and times 3 give delays of 100,
            // 150 and 200 ms, and removeCallback cancels every pending one.
            MAIN_HANDLER.postDelayed(run, firstIntervalTime + i*repeatIntervalTime);
        }
    }
}
