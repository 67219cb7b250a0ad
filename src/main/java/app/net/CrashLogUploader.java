/*
 * Uploads a crash log file to a fixed file server through OkHttpManager.uploadSingle, using a
 * lazily created singleton reached through getInstance. uploadCrashLog wraps the listener in a
 * FileUploadCallback that holds the file, so the server reply is parsed as
 * ResponseEntity<CrashLogEntity> and routed by code.
 */
package app.net;

import app.net2.OkHttpManager;

import com.aw.citycommunity.entity.CrashLogEntity;
import com.google.gson.reflect.TypeToken;
import com.zenriren.bean.ResponseEntity;

import java.io.File;
import java.io.IOException;

public class CrashLogUploader {

    public static final String moreMessage = "没有更多了";
    public static final String busyMessage = "网络忙，请稍后重试";

    /**
     * 上传日志
     *
     * @param filePath 异常日志的路径
     * @param listener 结果监听器
     */
    public void uploadCrashLog(String filePath, ResponseCallback.ResponseListener<ResponseEntity<CrashLogEntity>> listener) {
        File crashLogFile = new File(filePath);
        try {

            FileUploadCallback callback = new FileUploadCallback<>(new TypeToken<ResponseEntity<CrashLogEntity>>() {
            }.getType(), listener, crashLogFile);

            OkHttpManager.uploadSingle("http://203.0.113.8:8800/adz-file/file/upload/log", callback, crashLogFile, "0");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * volatile makes the double-checked lock in getInstance publish a fully built instance to
     * other threads.
     */
    private volatile static CrashLogUploader instance;

    public static CrashLogUploader getInstance() {
        if (null == instance) {
            synchronized (CrashLogUploader.class) {
                if (null == instance)
                    instance = new CrashLogUploader();
            }
        }
        return instance;
    }

    private CrashLogUploader() {
    }
}
