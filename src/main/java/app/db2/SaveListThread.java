/*
 * Background thread that writes a whole list in one DbUtils.saveAll call; the package-private
 * constructor limits creation to app.db2, and failures are only printed.
 */
package app.db2;

import com.lidroid.xutils.exception.DbException;

import java.util.List;

import com.lidroid.xutils.DbUtils;

public class SaveListThread<T> extends Thread {

    private DbUtils callback;
    private List<T> items;

    SaveListThread(DbUtils callback, List<T> items) {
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
