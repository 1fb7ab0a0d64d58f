/*
 * Stand-in for the unified SDK's settings reader (outside code): reads the channel's JSON
 * settings, as the game hands them to SDKBase.init, and passes them to the channel's
 * readChannelInitParams.
 */
package com.tortatix.sdk.core.config;

import android.content.Context;

import com.tortatix.sdk.core.param.Param;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ConfigReader {

    /** The real reader finds its settings file through the context; here the game hands them in. */
    public ConfigReader(Context context) {
    }

    public HashMap<String, Param> read(String channelSettings) throws JSONException {
        return readChannelInitParams(new JSONObject(channelSettings));
    }

    protected abstract HashMap<String, Param> readChannelInitParams(JSONObject extendData) throws JSONException;
}
