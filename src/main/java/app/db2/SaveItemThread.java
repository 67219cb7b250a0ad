/*
 * Background thread that saves one item with DbUtils.save once started; the caller does not wait,
 * and a DbException is only printed, never reported back.
 */
package app.db2;

import com.lidroid.xutils.exception.DbException;

import com.lidroid.xutils.DbUtils;

public class SaveItemThread<T> extends Thread {

    private T item;
    private DbUtils callback;

    public SaveItemThread(DbUtils callback, T item) {
        this.item = item;
        this.callback = callback;
    }

    public SaveItemThread() {
    }

    @Override
    public void run() {
        super.run();
        try {
            callback.save(item);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
