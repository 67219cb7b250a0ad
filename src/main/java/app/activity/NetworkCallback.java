/*
 * Empty network hooks that subclasses override for just the events they need.
 */
package app.activity;

import com.zenriren.util.net.NetworkUtil;

public class NetworkCallback {

    public void onNetworkUnavailable() {
    }

    public void onNetworkChanged(NetworkUtil.NetType type) {
    }
}
