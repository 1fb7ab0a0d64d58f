/*
 * Turns the touch stream into a pull-down header and hands refresh and load-more requests to a
 * single Listener. onTouchEvent grows the header by a damped share of each finger move while the
 * list sits at its top. On release it either locks the header at the refresh height and calls
 * onRefresh, or collapses it. A scroll that stops on the last row and a tap on the footer both go
 * through loadMore, which fires only while the footer is in its normal state, so the footer's
 * state also blocks repeated loads. The caller ends either kind of work by calling stopRefresh.
 */
package com.zenvono.pay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvono.pay.util.ResUtil;

/**
 * A list that refreshes when pulled down at its top and loads more when a scroll stops at its end
 * (or when its footer is tapped). Its footer's setState tells what the end of the list shows.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener, View.OnClickListener {

    public interface Listener {
        void onRefresh();

        void onLoadMore();
    }

    private final View headerContent;
    private final TextView headerHint;
    private final Footer footer;
    private Listener listener;
    private boolean pullLoadEnable = true;
    /**
     * True from the release that starts a refresh until stopRefresh; while it is set, pulls are
     * ignored and loadMore does nothing.
     */
    private boolean refreshing;
    /**
     * Raw screen Y of the previous touch event, or -1 once a gesture has ended; each move measures
     * its offset from it.
     */
    private float lastY = -1;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View header = inflate(context, ResUtil.getLayoutId(context, "anfan_xlistview_header"), null);
        headerContent = header.findViewById(ResUtil.getViewId(context, "xlistview_header_content"));
        headerHint = (TextView) header.findViewById(ResUtil.getViewId(context, "xlistview_header_hint_textview"));
        addHeaderView(header);
        footer = new Footer(context);
        footer.setOnClickListener(this);
        addFooterView(footer);
        setOnScrollListener(this);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public Footer getFooter() {
        return footer;
    }

    /**
     * Disabling only blocks loadMore and leaves the footer showing what it had; enabling resets
     * the footer to the normal hint, even from no-more or end.
     */
    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        if (enable) {
            footer.setState(Footer.STATE_NORMAL);
        }
    }

    /** Ends a refresh or a load started by the list. */
    public void stopRefresh() {
        refreshing = false;
        setHeaderHeight(0);
        // Only a footer that is still loading is reset, so a no-more or end state set by the
        // listener survives stopRefresh.
        if (footer.state == Footer.STATE_LOADING) {
            footer.setState(Footer.STATE_NORMAL);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Offset since the previous event, positive when the finger moves down.
                float dy = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // Takes the move only while no refresh runs and the first row is visible, and
                // either when pulling down or while the header is already open, so pushing up
                // shrinks an open header before the list scrolls.
                if (!refreshing && getFirstVisiblePosition() == 0
                        && (headerContent.getHeight() > 0 || dy > 0)) {
                    // The header grows by the move divided by 1.8 and never drops below 0; for
                    // example, a 90 px drag adds 50 px.
                    setHeaderHeight((int) Math.max(0, headerContent.getLayoutParams().height + dy / 1.8f));
                    headerHint.setText(headerContent.getLayoutParams().height > refreshHeight() ? "松开刷新" : "下拉刷新");
                    // Consuming the move keeps ListView from scrolling while the header is being
                    // pulled.
                    return true;
                }
                break;
            // Every action other than down and move ends the pull, including up and cancel.
            default:
                lastY = -1;
                // A release past the threshold starts a refresh and snaps the header to exactly
                // the threshold height; a release short of it collapses the header; during a
                // refresh the header is left alone.
                if (!refreshing && headerContent.getLayoutParams().height > refreshHeight()) {
                    refreshing = true;
                    setHeaderHeight(refreshHeight());
                    headerHint.setText("正在刷新…");
                    if (listener != null) {
                        listener.onRefresh();
                    }
                } else if (!refreshing) {
                    setHeaderHeight(0);
                }
                break;
        }
        // Down events, unconsumed moves and the release still reach ListView, so taps and normal
        // scrolling keep working.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the header and footer rows, so this fires when scrolling stops with
        // the footer row visible.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
            loadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onClick(View v) {
        loadMore();
    }

    /**
     * Scroll and footer tap both land here; requiring the normal state drops a second trigger
     * during a load or after no-more or end, and the footer shows loading before the listener
     * runs, so a listener can set the final state right away.
     */
    private void loadMore() {
        if (pullLoadEnable && !refreshing && footer.state == Footer.STATE_NORMAL && listener != null) {
            footer.setState(Footer.STATE_LOADING);
            listener.onLoadMore();
        }
    }

    private int refreshHeight() {
        // 60 dp in pixels: 60 at mdpi, 120 at density 2.
        return (int) (60 * getResources().getDisplayMetrics().density);
    }

    /**
     * Changes only the inner content's height; the header row itself stays in the list.
     */
    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = headerContent.getLayoutParams();
        lp.height = height;
        headerContent.setLayoutParams(lp);
    }

    /** The list's footer: "more", loading, no more data (3) or the list's end (4). */
    public static class Footer extends FrameLayout {

        /**
         * Only 3 and 4 are public, so outside code sets the end-of-data hints while the list alone
         * moves between normal and loading.
         */
        static final int STATE_NORMAL = 0;
        static final int STATE_LOADING = 2;
        public static final int STATE_NO_MORE = 3;
        public static final int STATE_END = 4;

        private final View progress;
        private final TextView hint;
        /**
         * Read by the list to gate loadMore and stopRefresh; starts at 0, the normal state.
         */
        int state;

        Footer(Context context) {
            super(context);
            inflate(context, ResUtil.getLayoutId(context, "anfan_xlistview_footer"), this);
            progress = findViewById(ResUtil.getViewId(context, "xlistview_footer_progressbar"));
            hint = (TextView) findViewById(ResUtil.getViewId(context, "xlistview_footer_hint_textview"));
        }

        /**
         * The progress bar shows only while loading and the hint at all other times; any state
         * other than 3 or 4 shows the "more" text.
         */
        public void setState(int state) {
            this.state = state;
            progress.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
            hint.setVisibility(state == STATE_LOADING ? GONE : VISIBLE);
            hint.setText(state == STATE_NO_MORE ? "没有更多数据了" : state == STATE_END ? "已经到底了" : "查看更多");
        }
    }
}
