/*
 * Handles one page of the gift-list reply for AFGameGiftBag. It decodes and parses the body, then
 * replaces the list on page 1 or appends to it on later pages, pushes the combined list into the
 * adapter and advances currentPage. It shares currentPage, giftInfo, giftAdapter, the list view
 * and the static totalPages with the activity. currentPage must be 1 on a refresh for the result
 * to replace rather than append. Empty results and failures show the empty view on page 1 and set
 * the footer state on later pages.
 */
package com.zenvono.pay.activity;

import com.zenvono.pay.entity.GiftListResponse;
import com.zenvono.pay.net.HttpCallback;
import com.zenvono.pay.util.AppUtils;
import com.zenvono.pay.util.Logger;
import com.zenvono.pay.view.XListView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

final class GiftBagCallback implements HttpCallback {
    
    final AFGameGiftBag bag;

    GiftBagCallback(AFGameGiftBag afGameGiftBag) {
        bag=afGameGiftBag;
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onSuccess(String url, String result) {
        // The refresh indicator stops before parsing, so it ends even when decoding fails or no
        // data comes back.
        bag.giftListView.stopRefresh();
        try {
            
            // The body arrives URL-encoded. An unsupported charset only prints a stack trace and
            // leaves the list unchanged.
            String decoded = URLDecoder.decode(result, "UTF-8");
            Logger.d("AFGameGiftBag", "obj----" + decoded);
            GiftListResponse giftListResponse = GiftListResponse.parse(decoded);
            
            if (giftListResponse != null) {
                if (giftListResponse.data != null) {
                    AFGameGiftBag.totalPages = giftListResponse.data.totalPages;// 总页数
                    if (giftListResponse.data.gifts != null && giftListResponse.data.gifts.size() > 0) {// 有数据
                        if (bag.currentPage == 1) {// 刷新
                            bag.giftInfo = giftListResponse;
                            if (bag.giftListView.getHeaderViewsCount() == 1) {
                                AFGameGiftBag.addEmptyHeader(bag);
                            }
                        } else {// 加载更多
                            // Appending relies on giftInfo having been set by an earlier page-1
                            // reply.
                            bag.giftInfo.data.gifts.addAll(giftListResponse.data.gifts);
                        }
                        bag.giftAdapter.setGifts(bag.giftInfo.data.gifts);
                        bag.giftAdapter.notifyDataSetChanged();
                        // currentPage advances only when a page actually brought gifts, so an
                        // empty or failed page is requested again next time.
                        bag.currentPage++;
                        // Pages hold ten gifts. With 25 gifts loaded, 25 % 10 = 5, so there is no
                        // further page and load-more is turned off. With exactly 20 it stays on,
                        // and the next empty page sets STATE_NO_MORE instead.
                        if (bag.giftInfo.data.gifts.size() % 10 != 0) {// 不足一页，停止加载更多
                            bag.giftListView.setPullLoadEnable(false);// 加载更多
                            bag.giftListView.getFooter().setState(XListView.Footer.STATE_END);
                        }
                    } else {
                        // 显示没有数据
                        if (bag.currentPage == 1) {// 第一页没有数据
                            bag.updateEmptyView(3);
                        } else {// 加载更多时没有数据
                            bag.giftListView.getFooter().setState(XListView.Footer.STATE_NO_MORE);
                        }
                    }
                }
                
            } else {
                onFailure(decoded, result);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(String url, String error) {
        Logger.d("AFGameGiftBag", "s----" + url);
        //判断是否有网络连接
        if (bag.currentPage == 1) {// 第一页
            // On the first page, a live network means the server returned nothing usable, so the
            // empty state (3) is shown; with no network the network-error state (1) is shown.
            if (AppUtils.isNetworkAvailable(bag)) {// 联网成功
                bag.updateEmptyView(3);
            } else {// 显示网络错误
                bag.updateEmptyView(1);
            }
        } else {// 加载更多
            bag.giftListView.getFooter().setState(XListView.Footer.STATE_NO_MORE);
        }
    }

}
