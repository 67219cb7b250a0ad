package app.db;

import com.aw.citycommunity.app.ChatApplication;

import java.io.File;

import io.CacheUtil;

/**
 * The app's file cache (CacheUtil's cache folder). clear() empties it, so nothing cached for an
 * earlier login is read by the next one.
 */
public class CacheManager {

    private static volatile CacheManager instance;

    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    private CacheManager() {
    }

    public void clear() {
        File dir = CacheUtil.getCacheDir(ChatApplication.getInstance());
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                CacheUtil.delete(child);
            }
        }
    }
}
