/*
 * Answer from the short-link service for the AFShare screen: it reads url_short from the first
 * object of the returned array and swaps it into the share text. A bad answer is only logged, and
 * the long link stays.
 */
package com.zenvono.pay.activity;

import com.zenvono.pay.net.HttpCallback;
import com.zenvono.pay.util.Logger;

import org.json.JSONArray;
import org.json.JSONException;

/** 短链接服务的应答：分享文本改用短链接，失败时保留原链接 */
final class ShortUrlCallback implements HttpCallback {

    final AFShare activity;

    ShortUrlCallback(AFShare afShare) {
        activity = afShare;
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onSuccess(String url, String result) {
        try {
            String shortUrl = new JSONArray(result).getJSONObject(0).getString("url_short");
            // Must run before shareUrl is overwritten, because it searches the text for the old
            // link; every occurrence of it is replaced.
            activity.shareText = activity.shareText.replace(activity.shareUrl, shortUrl);
            activity.shareUrl = shortUrl;
        } catch (JSONException e) {
            onFailure(url, e.toString());
        }
    }

    @Override
    public final void onFailure(String url, String error) {
        Logger.d("AFShare", "短链接获取失败:" + error);
    }
}
