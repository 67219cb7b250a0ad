// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.EMConnectionListener: told when the
// in-memory chat stand-in (EMClient) connects on login.
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    /** 206 and 207 are the codes of a login elsewhere and of a removed account. */
    void onDisconnected(int errorCode);
}
