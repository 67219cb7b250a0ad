// Stand-in for the Easemob red packet SDK's com.easemob.redpacketsdk.utils.HeaderUtil: the request
// headers its web pages are loaded with. The red packet service (which would issue a token) can't
// be had, so the header map starts empty.
package com.easemob.redpacketsdk.utils;

import java.util.HashMap;
import java.util.Map;

public class HeaderUtil {
    private static final HeaderUtil INSTANCE = new HeaderUtil();

    private final Map<String, String> headers = new HashMap<String, String>();

    public static HeaderUtil getInstance() {
        return INSTANCE;
    }

    public synchronized Map<String, String> getRequestHeader() {
        return new HashMap<String, String>(headers);
    }
}
