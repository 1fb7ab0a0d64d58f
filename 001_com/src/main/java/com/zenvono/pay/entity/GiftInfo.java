/*
 * Plain holder of one gift, filled from a JSON object by parse, which GiftListResponse calls for
 * each element.
 */
package com.zenvono.pay.entity;

import org.json.JSONObject;

/** One gift of the gift list (as the server sends it; counts and times as text). */
public class GiftInfo {

    public String giftId;
    public String title;
    public String content;
    public String totalCount;
    public String remainCount;
    /** Seconds since 1970. */
    public String expireTime;

    static GiftInfo parse(JSONObject json) {
        GiftInfo gift = new GiftInfo();
        // Missing text fields become empty strings and missing counts or expiry become "0"; e.g.
        // {"giftId":"7"} gives title "" and totalCount "0".
        gift.giftId = json.optString("giftId");
        gift.title = json.optString("title");
        gift.content = json.optString("content");
        gift.totalCount = json.optString("totalCount", "0");
        gift.remainCount = json.optString("remainCount", "0");
        gift.expireTime = json.optString("expireTime", "0");
        return gift;
    }
}
