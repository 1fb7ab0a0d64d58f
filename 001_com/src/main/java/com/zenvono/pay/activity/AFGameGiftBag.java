/*
 * Activity that lists game gift bags in an XListView with pull-to-refresh and load-more.
 * createContentView sets up the list, its empty view and its adapter, then sends the first
 * request. onRefresh goes back to page 1, while onLoadMore requests whatever page currentPage
 * holds. Every request posts appid, game_id and page to GIFT_LIST_URL, with a GiftBagCallback that
 * gets this activity.
 */
package com.zenvono.pay.activity;

import android.view.View;

import com.zenvono.pay.ZenvoNoPaySDK;
import com.zenvono.pay.entity.GiftListResponse;
import com.zenvono.pay.net.HttpClient;
import com.zenvono.pay.view.XListView;

import java.util.HashMap;

/**
 * 游戏礼包列表：下拉刷新、上拉加载更多，每页 10 个
 */
public class AFGameGiftBag extends BaseActivity implements XListView.Listener {
    private static final String GIFT_LIST_URL = "http://tui.gamehub.example/cloud/sdk/game_gift_list";
    /** 礼包接口的应用编号和密钥，游戏启动时设置 */
    public static String appId;
    public static String appSecret;
    /**
     * Static, so it is shared by every instance and keeps its value after the screen closes.
     */
    static int totalPages;

    int currentPage = 1;
    XListView giftListView;
    GiftListResponse giftInfo;
    RelationGiftAdapter giftAdapter;
    private View emptyView;

    @Override
    public String getTitleText() {
        return getStringByName("anfan_float_menu_gift");
    }

    @Override
    public View createContentView() {
        View view = inflateView("anfan_gift_list");
        giftListView = (XListView) findViewByName(view, "anfan_list");
        emptyView = findViewByName(view, "empty_view");
        giftListView.setEmptyView(emptyView);
        giftAdapter = new RelationGiftAdapter(this);
        giftListView.setAdapter(giftAdapter);
        giftListView.setListener(this);
        loadGifts();
        return view;
    }

    @Override
    protected void onViewClick(View v) {
    }

    /** 列表第一页到来时在顶部加一条空白 */
    static void addEmptyHeader(AFGameGiftBag bag) {
        // A new header view is inflated on each call, and passing false makes it unselectable.
        bag.giftListView.addHeaderView(bag.inflateView("header_relation_gift"), null, false);
    }

    /** 列表为空时显示：1 没有网络，3 没有数据 */
    void updateEmptyView(int state) {
        // Stops the refresh animation and hides the loading indicator, then shows one message. Any
        // state other than 1 or 3, such as 2, hides both messages.
        giftListView.stopRefresh();
        findViewByName(emptyView, "loading").setVisibility(View.GONE);
        findViewByName(emptyView, "no_net").setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        findViewByName(emptyView, "no_data").setVisibility(state == 3 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        // A refresh starts again from page 1, so load-more is switched back on here.
        giftListView.setPullLoadEnable(true);
        loadGifts();
    }

    @Override
    public void onLoadMore() {
        loadGifts();
    }

    private void loadGifts() {
        HashMap<String, String> params = new HashMap<>();
        params.put("appid", appId);
        // getCPInfo must not be null here, so ZenvoNoPaySDK.init has to run before this screen
        // opens.
        params.put("game_id", String.valueOf(ZenvoNoPaySDK.getInstance().getCPInfo().getGameId()));
        params.put("page", String.valueOf(currentPage));
        new HttpClient().post(this, GIFT_LIST_URL, new GiftBagCallback(this), params);
    }
}
