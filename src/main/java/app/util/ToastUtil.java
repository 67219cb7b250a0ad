/*
 * Shows toasts with the application context. Every overload ends in showToast(str, duration),
 * which posts the toast through HandlerUtil with no delay, so it is built on that handler's
 * thread.
 */
package app.util;

import android.widget.Toast;

import com.zenriren.app.BaseApplication;

public class ToastUtil { 
    public static void showToast(int strResId) { 
    	showToast(ResourceUtil.getString2(strResId));
    } 
    
    public static void showToast(final String str){
    	showToast(str, Toast.LENGTH_SHORT);
    }
    
    public static void show(final String str){
    	showToast(str);
    }

    public static void showToast(final String str, final int duration){
    	HandlerUtil.postDelayed(0, new Runnable(){
    		@Override
    		public void run(){
				Toast.makeText(BaseApplication.getInstance().getApplicationContext(), str, duration).show();
    		}
    	});
    }
}
