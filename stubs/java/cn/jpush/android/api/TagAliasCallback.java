// Stand-in for the JPush Android client's cn.jpush.android.api.TagAliasCallback: the outcome of
// setting the push alias/tags (code 0 = success, 6002 = timeout).
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
