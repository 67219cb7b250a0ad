package app.db2;

import com.lidroid.xutils.exception.DbException;

import java.util.List;

import app.db.DbManager;

public class SaveListThread<T> extends Thread {

    private DbManager callback;
    private List<T> items;

    SaveListThread(DbManager callback, List<T> items) {
        this.items = items;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        try {
            callback.saveAll(items);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
