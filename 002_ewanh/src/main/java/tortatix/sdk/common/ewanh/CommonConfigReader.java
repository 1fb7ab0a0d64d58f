/*
 * Maps the channel's init settings from the extend-data JSON into named Param entries. It reads
 * the app id, sign key and packet id under the same keys, so CommonSDK can look each value up by
 * these constants. JSONException propagates if any of the three keys is absent.
 */
package tortatix.sdk.common.ewanh;

import android.content.Context;

import com.tortatix.sdk.core.config.ConfigReader;
import com.tortatix.sdk.core.param.Param;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonConfigReader extends ConfigReader {
    //平台自定义参数名
    public static final String CHANNEL_APP_ID = "ewan_appId";
    public static final String CHANNEL_PACKET_ID = "ewan_packetId";
    public static final String CHANNEL_SIGN_KEY = "ewan_signKey";

    public CommonConfigReader(Context context) {
        super(context);
    }

    /**
     * Each entry's map key equals the Param's own name, so a lookup by constant returns the
     * matching Param. The true flag is set identically on all three.
     */
    protected HashMap<String, Param> readChannelInitParams(JSONObject extendData) throws JSONException {
        HashMap<String, Param> channelParams = new HashMap<String, Param>();

        Param param = new Param(CHANNEL_APP_ID, extendData.getString(CHANNEL_APP_ID), true);
        channelParams.put(CHANNEL_APP_ID, param);

        param = new Param(CHANNEL_SIGN_KEY, extendData.getString(CHANNEL_SIGN_KEY), true);
        channelParams.put(CHANNEL_SIGN_KEY, param);

        param = new Param(CHANNEL_PACKET_ID, extendData.getString(CHANNEL_PACKET_ID), true);
        channelParams.put(CHANNEL_PACKET_ID, param);

        return channelParams;
    }

}
