/*
 * Lays out a full-page web screen: a title bar on top, a body filling the remaining height with a
 * thin load-progress strip above a WebView, and a fixed-height call button at the bottom. Screen
 * width is read once during layout and captured by the WebChromeClient, which resizes, shows or
 * hides the strip on each progress update. Widgets are exposed through getters; loading URLs and
 * handling clicks happen elsewhere.
 */
package com.cw.platform.account;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cw.platform.util.DensityUtil;
import com.cw.platform.util.Res;

/**
 * 网页弹窗布局
 *
 *
 */
public class WebPageView extends LinearLayout {

    private TitleBarView barView;
    private Button backBtn;
    private TextView contentTv;
    private WebView webView;
    private TextView progressTv ;
    private Button callBtn;

    public WebPageView(Context context) {
        super(context);
        initLayout(context);
    }

    public WebPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    /**
     * Both constructors run this, so inflating from XML and creating the view in code yield the
     * same hierarchy.
     */
    private void initLayout(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // 背景灰色
        setBackgroundColor(0xFFE9EAEB);
        // 获取屏幕宽度
        final int width = getScreenWidth(context);

        // 头部标题栏
        barView = new TitleBarView(context);
        RelativeLayout.LayoutParams lpBarView = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 50));
        barView.setLayoutParams(lpBarView);
        // INVISIBLE hides the right button but keeps its space in the bar.
        barView.getRightBtn().setVisibility(View.INVISIBLE);

        // 左右两边按钮/标题
        this.backBtn = barView.getLeftBtn();
        this.contentTv = barView.getTitleTv();

        addView(barView);

        // 主体布局
        FrameLayout bodyFl = new FrameLayout(context);
        // Zero height with weight 1 makes the body take all the height left after the bar and the
        // call button.
        LinearLayout.LayoutParams lpBody = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        lpBody.weight = 1;
        bodyFl.setLayoutParams(lpBody);
        addView(bodyFl);

        // 另加一层,放置进度条和网页
        LinearLayout llBody = new LinearLayout(context);
        llBody.setOrientation(VERTICAL);
        llBody.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        bodyFl.addView(llBody);

        // 加载进度的控制栏
        this.progressTv = new TextView(context);
        // The height of 5 is raw pixels, not dp. The strip starts out GONE and is shown only while
        // a page is loading.
        progressTv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 5));
        progressTv.setBackgroundColor(0xFF33FF33);
        llBody.addView(progressTv);
        // 默认进去 暂时不显示
        progressTv.setVisibility(View.GONE);
        // 请求网页内容webView
        webView = new WebView(context);
        LinearLayout.LayoutParams lpWeb = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(lpWeb);
        webView.setHorizontalScrollBarEnabled(true);// 水平显示
        webView.setVerticalScrollBarEnabled(false); // 垂直不显示
        webView.getSettings().setBuiltInZoomControls(false);
        // JavaScript and DOM storage are enabled for the loaded pages, while the WebView does not
        // save form data or passwords.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setSavePassword(false);

        //添加webView加载进度对象
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // 新进度 小于100 显示进度条
                LinearLayout.LayoutParams progressParams = (LinearLayout.LayoutParams) progressTv.getLayoutParams();
                // Multiplying before dividing keeps precision: width 1080 at progress 40 gives
                // 43200 / 100 = 432 px, whereas dividing first would give 400. A width of 0 from
                // getScreenWidth keeps the strip at zero width.
                progressParams.width = width * newProgress / 100;    // 按进度设置控制栏的宽度
                progressTv.setLayoutParams(progressParams);

                // The strip is shown only for progress 1–99. At 0 and at 100 it is hidden, so it
                // disappears once loading finishes.
                if(newProgress > 0 && newProgress < 100){
                    progressTv.setVisibility(View.VISIBLE);// 显示进度条控制条
                }else{
                    progressTv.setVisibility(View.GONE);// 隐藏进度条控制条
                }



            }
        };

        webView.setWebChromeClient(webChromeClient);

        llBody.addView(webView);
        //网页阴影
        LinearLayout llShadow = new LinearLayout(context);
        llShadow.setBackgroundColor(0xFFE9EAEB);
        llShadow.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Added after llBody, so the FrameLayout draws it on top of the web content at the top of
        // the body.
        bodyFl.addView(llShadow);

        callBtn = new Button(context);
        LinearLayout.LayoutParams callBtnParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 40));
        callBtnParams.topMargin = DensityUtil.dip2px(context, 30);
        callBtnParams.bottomMargin = DensityUtil.dip2px(context, 30);
        callBtnParams.leftMargin = DensityUtil.dip2px(context, 70);
        callBtnParams.rightMargin = DensityUtil.dip2px(context, 70);
        callBtn.setLayoutParams(callBtnParams);
        callBtn.setBackgroundColor(Color.BLACK);
        callBtn.setBackgroundResource(Res.DrawableRes.call_btn_bg);
        // The int overload of setText loads the string resource with that id.
        callBtn.setText(Res.StringRes.call_btn_text);
        callBtn.setTextColor(Color.WHITE);
        callBtn.setTextSize(18);
        addView(callBtn);
    }

    /**
     * 获取屏幕宽度
     * @param context 上下文
     * @return width
     */
    private int getScreenWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            WindowManager wm = activity.getWindowManager();
            if (wm != null) {
                wm.getDefaultDisplay().getMetrics(dm);
                return dm.widthPixels;
            }
        }
        return 0;
    }

    public Button getBackBtn() {
        return backBtn;
    }


    // 请求网页控件
    public WebView getWebView() {
        return webView;
    }

    // 加载进度控制条
    public TextView getProgressTv() {
        return progressTv;
    }

    public TextView getContentTv() {
        return contentTv;
    }

    public Button getCallBtn() {
        return callBtn;
    }

    /**
     * 获取标题栏布局
     * @return 标题栏布局
     */
    public TitleBarView getBarView() {
        return barView;
    }
}
