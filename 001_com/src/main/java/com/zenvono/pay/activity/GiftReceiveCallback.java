/*
 * Handles the server reply to a gift claim started by RelationGiftAdapter.onClick, which disabled
 * the tapped button first. Every path re-enables that button one second later: on success through
 * EnableClickTask and on failure through EnableClickOnErrorTask. This keeps quick repeat taps from
 * sending duplicate claims.
 */
package com.zenvono.pay.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.zenvono.pay.net.HttpCallback;
import com.zenvono.pay.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

final class GiftReceiveCallback implements HttpCallback {

    final RelationGiftAdapter adapter;
    private final View view;

    GiftReceiveCallback(RelationGiftAdapter relationGiftAdapter,View view) {
        adapter = relationGiftAdapter;
        this.view = view;
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onSuccess(String url, String result) {
        // This is scheduled before parsing so the button comes back even if the JSON is malformed;
        // that case also goes through onFailure and so posts a second re-enable task.
        view.postDelayed(new EnableClickTask(this,view), 1000L);
        Logger.d("RelationGiftAdapter", "领取礼包" + result);
        JSONObject json;
        try {
            json = new JSONObject(result);
            // Status 1 carries the code directly in data. Status 0 with empty data is a failure
            // whose message is in info; with non-empty data it is an earlier claim whose data is a
            // JSON object holding code. Status 2 shows info, and any other status shows nothing.
            int status = json.getInt("status");
            if (status == 1) {// 成功
                String code = json.getString("data");
                RelationGiftAdapter.showGiftDialog(adapter, "领取成功", code);
            } else if (status == 0) {
                String data = json.getString("data");
                if (TextUtils.isEmpty(data)) {// 失败
                    String message = json.getString("info");
                    Toast.makeText(adapter.activity, message, Toast.LENGTH_SHORT).show();
                } else {// 重复领取
                    JSONObject codeJson = new JSONObject(data);
                    String code = codeJson.getString("code");
                    RelationGiftAdapter.showGiftDialog(adapter, "您已领取过该礼包", code);
                }
            } else if (status == 2) {
                String message = json.getString("info");
                Toast.makeText(adapter.activity, message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            onFailure(url, e.getMessage());
        }
    }

    @Override
    public final void onFailure(String url, String error) {
        view.postDelayed(new EnableClickOnErrorTask(this,view), 1000L);
        Toast.makeText(adapter.activity, "获取礼包失败", Toast.LENGTH_SHORT).show();
    }

}
