/*
 * Replaces the default uncaught-exception handler. On a crash it writes a report file to the disk
 * cache, hands the file's path to CrashLogPresenterImpl for upload, then ends the process,
 * scheduling a relaunch of LoginActivity if the process has run long enough. init must be called
 * first, since uncaughtException and restartApp both use the application context it stores. The
 * report holds the time, app and OS versions, device make and model, and the stack trace.
 */
package com.aw.citycommunity.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.aw.citycommunity.ui.activity.LoginActivity;

import app.presenter2.CrashLogPresenterImpl;
import app.activity.ActivityStack;

import io.CacheUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashHandler implements Thread.UncaughtExceptionHandler{

    private static final String TAG = "CrashHandler";
    private static final boolean DEBUG = false;
    private static final String CRASH_PREFIX = "crash";
    private static final String TRACE_SUFFIX = ".trace";

    /**
     * Created eagerly at class load, so getInstance needs no locking.
     */
    private static CrashHandler INSTANCE = new CrashHandler();
    /**
     * Set when the class loads; restartApp uses it as the process start time.
     */
    private static long startTime = System.currentTimeMillis();
    private Context appContext;
    /**
     * Holds the handler that was installed before init.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandler(){

    }

    public static CrashHandler getInstance(){
        return INSTANCE;
    }

    public void init(Context context){

        //获取当前的默认的异常捕捉，一般是系统默认的异常捕捉
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

        //设置自己新的异常捕捉
        Thread.setDefaultUncaughtExceptionHandler(this);
        // Keeps the application context rather than the given one, so no activity is held by this
        // singleton.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public void uncaughtException(Thread t , Throwable e){
        try{
            // The file name comes from createFileName and is placed in the disk cache directory.
            String crashFilename = createFileName();
            File cacheDir = CacheUtil.getDiskCacheDir(appContext);
            File crashFile = new File(cacheDir,crashFilename);

            writeCrashLog(e,crashFile);

            //上传到服务器

            uploadCrashFile(crashFile.getAbsolutePath());


        }catch (IOException ex){
            // An IOException while writing skips the upload but still reaches restartApp.
            ex.printStackTrace();
        }

        // The trace also goes to standard error before the process ends.
        e.printStackTrace();
        //重启app
        restartApp();


    }

    private void writeCrashLog( Throwable e , File crashFile) throws IOException{

        // Nothing is written unless external storage is mounted, yet the caller still passes the
        // path on for upload.
        boolean isSDMounted = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if(isSDMounted){
            long timestamp = System.currentTimeMillis();
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(timestamp));

            //打印writter文件
            try{
                // Writes the time line first, then device info, a blank line and the stack trace.
                // close flushes the buffered writer.
                final PrintWriter printWriter = new PrintWriter(new BufferedWriter(new FileWriter(crashFile)));
                printWriter.println(time);

                writeDeviceInfo(printWriter);
                printWriter.println();
                e.printStackTrace(printWriter);
                printWriter.close();


            }catch (PackageManager.NameNotFoundException ignored){

                Log.w(TAG,"dump crash info failed");



            }
        }

    }


    private String createFileName(){

        // Current milliseconds keep file names distinct between crashes.
        return CRASH_PREFIX + System.currentTimeMillis() + TRACE_SUFFIX;

    }

    private void writeDeviceInfo(PrintWriter printWriter) throws PackageManager.NameNotFoundException{

        // The package lookup can throw NameNotFoundException, which writeCrashLog catches.
        PackageInfo information = appContext.getPackageManager()
                .getPackageInfo(appContext.getPackageName(), PackageManager.GET_RECEIVERS);

        // Version name and code are joined by "_". The OS fields follow on the same line, because
        // print adds no line break.
        printWriter.print("App version:");
        printWriter.print(information.versionName);
        printWriter.print('_');
        printWriter.print(information.versionCode);

        printWriter.print("OS Version:");
        printWriter.print(Build.VERSION.RELEASE);
        printWriter.print("_");
        printWriter.println(Build.VERSION.SDK_INT);

        printWriter.print("Vendor:");
        printWriter.println(Build.MANUFACTURER);

        printWriter.print("Model:");
        printWriter.println(Build.MODEL);

        printWriter.print("CPU ABI:");
        printWriter.println(Build.CPU_ABI);

    }

    private void uploadCrashFile(String filePath){
        CrashLogPresenterImpl presenter = new CrashLogPresenterImpl();
        presenter.performAction(filePath);

    }

    public void restartApp(){

        long currentTime = System.currentTimeMillis();
        // A crash within 30 s of class load skips the relaunch, so a crash during startup does not
        // restart the app in a loop. Later crashes schedule LoginActivity 100 ms ahead through a
        // one-shot PendingIntent.
        if (currentTime  - startTime > 30000) {
            Intent intent = new Intent();
            intent.setClass(appContext, LoginActivity.class);
            PendingIntent restartIntent = PendingIntent.getActivity(appContext, 0, intent,PendingIntent.FLAG_ONE_SHOT);
            AlarmManager mgr = (AlarmManager)appContext.getSystemService(Context.ALARM_SERVICE);
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100,
                    restartIntent);
        }

        // Activities are finished before the process is killed. System.exit(10) runs only if
        // killProcess returns.
        ActivityStack.getInstance().finishAllActivities();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);

    }


}
