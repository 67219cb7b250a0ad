package app.db2;

import com.lidroid.xutils.exception.DbException;

import app.db.DbManager;

public class SaveItemThread<T> extends Thread {

    private T item;
    private DbManager callback;

    public SaveItemThread(DbManager callback, T item) {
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
