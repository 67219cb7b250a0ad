// Stand-in for the Easemob red packet SDK's com.easemob.redpacketsdk.utils.FileUtil: builds error
// log entries and appends them, one tab-separated line each, to redpacket/error_log.txt under
// external storage.
package com.easemob.redpacketsdk.utils;

import android.os.Environment;

import com.easemob.redpacketsdk.bean.ErrorLogBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * Each synchronized write appends time, tag, url and error, in that order, as UTF-8; an I/O
 * failure is printed, not thrown.
 */
public class FileUtil {
    private static final FileUtil INSTANCE = new FileUtil();

    public static FileUtil getInstance() {
        return INSTANCE;
    }

    public ErrorLogBean createObject(String tag, String url, String time, String error) {
        return new ErrorLogBean(tag, url, time, error);
    }

    public synchronized void writeObjectToFile(ErrorLogBean bean) {
        File dir = new File(Environment.getExternalStorageDirectory(), "redpacket");
        dir.mkdirs();
        Writer writer = null;
        try {
            writer = new OutputStreamWriter(new FileOutputStream(new File(dir, "error_log.txt"), true), "UTF-8");
            writer.write(bean.time + "\t" + bean.tag + "\t" + bean.url + "\t" + bean.error + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
