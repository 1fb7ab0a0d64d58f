/*
 * Stand-in for the unified SDK's login request (outside code): the channel's uid and session,
 * plus the extra parameters the channel adds (addExtraParams; null adds none).
 */
package com.tortatix.sdk.core.param;

import java.util.HashMap;

public abstract class BaseLoginParams {

    private final HashMap<String, String> basic = new HashMap<String, String>();

    public void setBasicParams(String uid, String session) {
        basic.put("uid", uid);
        basic.put("session", session);
    }

    /** Returns the extra parameters to send with the base ones, or null for none. */
    protected abstract HashMap<String, String> addExtraParams(HashMap<String, String> base);

    /** The parameters the login sends. */
    public HashMap<String, String> toRequestParams() {
        HashMap<String, String> params = new HashMap<String, String>(basic);
        HashMap<String, String> extra = addExtraParams(new HashMap<String, String>(basic));
        if (extra != null) {
            params.putAll(extra);
        }
        return params;
    }
}
