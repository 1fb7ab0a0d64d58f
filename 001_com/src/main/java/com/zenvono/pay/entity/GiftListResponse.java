/*
 * Parses the gift-list answer into a response whose optional data part holds the page count and
 * the gifts, each read by GiftInfo.parse.
 */
package com.zenvono.pay.entity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The gift list's answer: {"data":{"totalPages":n,"gifts":[...]}}. */
public class GiftListResponse {

    public Data data;

    public static final class Data {
        public int totalPages;
        public List<GiftInfo> gifts;
    }

    /** The answer read from its JSON text, or null when the text is no such answer. */
    public static GiftListResponse parse(String text) {
        try {
            JSONObject json = new JSONObject(text);
            GiftListResponse response = new GiftListResponse();
            // A missing data object leaves response.data null; a missing gifts array leaves
            // data.gifts null, and a missing totalPages gives 0.
            JSONObject data = json.optJSONObject("data");
            if (data != null) {
                response.data = new Data();
                response.data.totalPages = data.optInt("totalPages");
                JSONArray gifts = data.optJSONArray("gifts");
                if (gifts != null) {
                    response.data.gifts = new ArrayList<GiftInfo>();
                    for (int i = 0; i < gifts.length(); i++) {
                        // An element that is not an object throws here, and the whole parse then
                        // returns null rather than a partial list.
                        response.data.gifts.add(GiftInfo.parse(gifts.getJSONObject(i)));
                    }
                }
            }
            return response;
        } catch (JSONException e) {
            return null;
        }
    }
}
