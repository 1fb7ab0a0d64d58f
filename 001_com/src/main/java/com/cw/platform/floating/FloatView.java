/*
 * Shows a draggable floating ball as its own window over the host app and swaps its content
 * between a logo and a menu. show() must run first: it creates the window manager, the shared
 * layout params, the root view and both menus, and setAttached(true) then puts the root on screen.
 * Touches are handled by FloatingListener, which moves the window, docks it to the left or right
 * edge on release, and turns a short touch into a click. The click flips expanded, and
 * refreshState() removes the root from the window manager, fills it with the logo, the main menu
 * or the side menu, and adds it again. Menu entries open EwanPlatformActivity on a chosen section,
 * or the share board, and then collapse the menu.
 */
package com.cw.platform.floating;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cw.platform.activity.EwanPlatformActivity;
import com.cw.platform.callback.ResponseCallback;
import com.cw.platform.manager.AccountManager;
import com.cw.platform.manager.PayApi;
import com.cw.platform.response.BaseResponse;
import com.cw.platform.response.LoginResponse;
import com.cw.platform.util.AppConfig;
import com.cw.platform.util.HintPopup;
import com.cw.platform.util.Logger;
import com.cw.platform.util.Res;
import com.cw.platform.util.StringUtils;
import com.cw.platform.open.CwCallbackListener;
import com.cw.platform.open.CwFloatPlace;
import com.cw.platform.open.CwPlatform;

import java.util.List;

public class FloatView {
    // 启动平台界面时指定功能区的Intent键
    public static final String INTENT_ACTIVE_KEY = "intent_active";
    // 悬浮窗视图
    private LinearLayout floatRoot;// 利用线性布局动态加载窗体视图
    /**
     * Menu shown when the ball is docked on the left edge and expanded.
     */
    private LinearLayout menuView;
    /**
     * Used instead of menuView when the ball is docked on the right edge.
     */
    private LinearLayout sideMenuView;// 侧边菜单
    private LinearLayout menuAccount, menuMessage, menuHelp, menuGift, menuShare; // 主菜单子菜单
    private LinearLayout sideMenuAccount, sideMenuMessage, sideMenuHelp, sideMenuGift, sideMenuShare;// 侧边菜单子菜单
    /**
     * Finger position inside the view at ACTION_DOWN, subtracted from raw screen coordinates so
     * the ball keeps the same grip while dragged.
     */
    private float touchOffsetX;// 触摸偏差点
    private float touchOffsetY;
    /**
     * Screen size read once in show(); every later docking and placement step reuses these values.
     */
    private int width;// 系统屏幕的宽度
    private int height;
    /**
     * Raw screen point of ACTION_DOWN, used to measure how far the finger has travelled before a
     * move counts as a drag.
     */
    private float downRawX; // 按下点 X坐标
    private float downRawY;
    /**
     * Raw screen point of the current touch event, refreshed on every event.
     */
    private float rawX;// 移动的时候的坐标
    private float rawY;
    private ImageView logoView; // LOGO ImageView
    /**
     * After show() this is the same object as layoutParams, so a position change made through
     * either name affects both.
     */
    private WindowManager.LayoutParams floatParams; // 利用windowManager去添加布局的参数
    private WindowManager windowManager;
    /**
     * Context given to the constructor; it starts the platform activity from the menu entries.
     */
    private Context mContext;
    private Activity activity;
    private HintPopup dataHolder;
    // 菜单相关对象
    private ImageView expandedIcon, sideIcon;
    private ImageView sideAccountIcon, sideMessageIcon, sideHelpIcon, sideGiftIcon;

    /**
     * True while a menu, rather than the bare logo, fills floatRoot.
     */
    private boolean expanded = false; // 是否展开
    /**
     * Set by setPlace() and on each finger release; it picks the side menu over the main menu and
     * pins x to width.
     */
    private boolean rightSide; // 是否靠右边悬停

    private WindowManager.LayoutParams layoutParams;// LayoutParams对象用以约束位置属性

    /**
     * Consumed at most once by setFloatShown(false), which clears it when it starts the hint
     * timer.
     */
    private boolean showHintEnabled = false; // 是否可以显示提示(登录后)
    private boolean hintShowing = false; // 提示窗体是否显示
    /**
     * Only cleared here, in hidePopup(); nothing in this class assigns it.
     */
    private HintPopup popupHelper; // 提示窗体Helper

    /**
     * Only stores the context; no window or view exists until show() runs.
     */
    public FloatView(Context context) {
        mContext = context;
    }

    /**
     * The context must be an Activity, since it is cast to one and used to build the views.
     */
    public void show(Context context, CwFloatPlace floatPlace) {
        activity = (Activity) context;
        // In manual mode the activity's own window manager hosts an application window; otherwise
        // the application context's manager hosts a phone-type window.
        if (AppConfig.manualShowFloat) {
            Logger.i("float", "manualShowFloat!!!111111");
            windowManager = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
        } else {
            Logger.i("float", "autoShowFloat!!!111111111");
            windowManager = (WindowManager) context.getApplicationContext()
                    .getSystemService(Context.WINDOW_SERVICE);
        }

        // Screen size is read here and never refreshed, so later edge snapping keeps using these
        // numbers.
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels;
        height = metrics.heightPixels;

        layoutParams = new WindowManager.LayoutParams();

        if (AppConfig.manualShowFloat) {
            Logger.i("float", "manualShowFloat!!!");
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        } else {
            Logger.i("float", "autoShowFloat!!!");
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        layoutParams.format = PixelFormat.TRANSLUCENT;// 格式
        // Not focusable, so key input stays with the app beneath the ball.
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;// 焦点
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;// 全屏
        // With top-left gravity, x and y are plain pixel offsets from the screen's top-left
        // corner.
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        layoutParams.width = LayoutParams.WRAP_CONTENT;
        layoutParams.height = LayoutParams.WRAP_CONTENT;

        // Must follow the metrics read, because the placement uses width and height.
        setPlace(floatPlace);
        // floatParams and layoutParams now refer to one object.
        floatParams = layoutParams;

        floatRoot = new LinearLayout(activity);
        logoView = new ImageView(activity);
        // The notice logo is shown until opening a menu sets AppConfig.noticeRead to true.
        if (AppConfig.noticeRead) {
            logoView.setImageResource(Res.DrawableRes.floatLogo);// 利用代码加载背景图片
        } else {
            logoView.setImageResource(Res.DrawableRes.floatLogoNotice);// 利用代码加载背景图片
        }

        // The touch listener consumes every event, so a click only happens when ACTION_UP calls
        // performClick().
        floatRoot.setOnTouchListener(new FloatingListener());
        floatRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips between logo and menu, and refreshState() rebuilds the window to
                // match.
                expanded = !expanded; // 默认false， 稳定逻辑：false->true->false
                refreshState();
            }

        });

        // 刚开始是有个一个球，然后这个球有个快捷方式
        // 这里利用上方布局的父容器把上面节点的子节点添加进去,并设置层级位置
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);// 在父容器里面居中

        // floatRoot is built but not attached here; setAttached(true) adds it to the window
        // manager.
        floatRoot.addView(logoView, params); // 先加上块logo布局

        initMenu();
    }

    /**
     * Inflates both menus once and wires their entries; each entry acts and then flips expanded
     * back so the menu closes.
     */
    private void initMenu() {
        menuView = (LinearLayout) LayoutInflater.from(activity).inflate(
                Res.LayoutRes.floatMenu, null, false);
        sideMenuView = (LinearLayout) LayoutInflater.from(activity).inflate(
                Res.LayoutRes.floatSideMenu, null, false);

        expandedIcon = (ImageView) menuView.findViewById(Res.IdRes.menuLogo);
        sideIcon = (ImageView) sideMenuView.findViewById(Res.IdRes.sideMenuLogo);

        menuAccount = (LinearLayout) menuView.findViewById(Res.IdRes.menuAccount);
        menuMessage = (LinearLayout) menuView.findViewById(Res.IdRes.menuMessage);
        menuHelp = (LinearLayout) menuView.findViewById(Res.IdRes.menuHelp);
        menuShare = (LinearLayout) menuView.findViewById(Res.IdRes.menuShare);
        menuGift = (LinearLayout) menuView.findViewById(Res.IdRes.menuGift);

        sideMenuAccount = (LinearLayout) sideMenuView
                .findViewById(Res.IdRes.sideMenuAccount);
        sideMenuMessage = (LinearLayout) sideMenuView
                .findViewById(Res.IdRes.sideMenuMessage);
        sideMenuHelp = (LinearLayout) sideMenuView.findViewById(Res.IdRes.sideMenuHelp);
        sideMenuShare = (LinearLayout) sideMenuView.findViewById(Res.IdRes.sideMenuShare);
        sideMenuGift = (LinearLayout) sideMenuView.findViewById(Res.IdRes.sideMenuGift);

        // Share entries are shown or hidden once, from the account state at the time the menus are
        // built.
        if (AccountManager.getInstance(activity).isShareEnabled()) {
            menuShare.setVisibility(View.VISIBLE);
            sideMenuShare.setVisibility(View.VISIBLE);
        } else {
            menuShare.setVisibility(View.GONE);
            sideMenuShare.setVisibility(View.GONE);
        }

        // The account, message, help and gift entries differ only in the section value sent to
        // EwanPlatformActivity.
        menuAccount.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString(INTENT_ACTIVE_KEY, "account");
                Intent intent = new Intent(mContext,
                        EwanPlatformActivity.class);
                intent.putExtras(bundle);
                // NEW_TASK lets mContext start the activity even when it is not an Activity;
                // CLEAR_TOP clears activities stacked above an existing instance.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(intent);
                // The menu was open when this entry was tapped, so the toggle closes it and
                // refreshState() restores the logo.
                expanded = !expanded;
                refreshState();
            }
        });
        menuMessage.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString(INTENT_ACTIVE_KEY, "msg");
                Intent intent = new Intent(mContext,
                        EwanPlatformActivity.class);
                intent.putExtras(bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(intent);
                expanded = !expanded;
                refreshState();
            }
        });
        menuHelp.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString(INTENT_ACTIVE_KEY, "help");
                Intent intent = new Intent(mContext,
                        EwanPlatformActivity.class);
                intent.putExtras(bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(intent);
                expanded = !expanded;
                refreshState();
            }
        });
        menuGift.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString(INTENT_ACTIVE_KEY, "gift");
                Intent intent = new Intent(mContext,
                        EwanPlatformActivity.class);
                intent.putExtras(bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(intent);
                expanded = !expanded;
                refreshState();
            }
        });
        menuShare.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // Opens the share board with a fixed 1 and an empty string; the callback ignores
                // the response code.
                CwPlatform.getInstance().enterCwShareBoardView(mContext, 1, "",
                        new CwCallbackListener() {

                            @Override
                            public void callback(int responseCode) {
                            }
                        });
                expanded = !expanded;
                refreshState();
            }
        });
        // Side-menu entries repeat the main-menu behaviour for the right-docked layout.
        sideMenuAccount.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString(INTENT_ACTIVE_KEY, "account");
                Intent intent = new Intent(mContext,
                        EwanPlatformActivity.class);
                intent.putExtras(bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(intent);
                expanded = !expanded;
                refreshState();
            }
        });
        sideMenuMessage.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString(INTENT_ACTIVE_KEY, "msg");
                Intent intent = new Intent(mContext,
                        EwanPlatformActivity.class);
                intent.putExtras(bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(intent);
                expanded = !expanded;
                refreshState();
            }
        });
        sideMenuHelp.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString(INTENT_ACTIVE_KEY, "help");
                Intent intent = new Intent(mContext,
                        EwanPlatformActivity.class);
                intent.putExtras(bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(intent);
                expanded = !expanded;
                refreshState();
            }
        });
        sideMenuGift.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString(INTENT_ACTIVE_KEY, "gift");
                Intent intent = new Intent(mContext,
                        EwanPlatformActivity.class);
                intent.putExtras(bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(intent);
                expanded = !expanded;
                refreshState();
            }
        });
        sideMenuShare.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                CwPlatform.getInstance().enterCwShareBoardView(mContext, 1, "",
                        new CwCallbackListener() {

                            @Override
                            public void callback(int responseCode) {
                            }
                        });
                expanded = !expanded;
                refreshState();
            }
        });
    }

    /**
     * Attaches or detaches the root window; later redraws remove and re-add the root, so callers
     * pair a true call with a false one.
     */
    public void setAttached(boolean isAttached) {
        if (isAttached) {
            windowManager.addView(floatRoot, layoutParams);
        } else {
            windowManager.removeView(floatRoot);
        }
    }

    /**
     * 设置悬浮球隐藏/显示
     *
     * @param hide 为true时收起菜单并隐藏悬浮球，为false时显示悬浮球
     */
    public void setFloatShown(boolean hide) {

        // Hiding first forces expanded to false and redraws the logo, so the ball comes back
        // collapsed when shown again.
        if (hide) {
            expanded = false;
            refreshState();
            floatRoot.setVisibility(View.GONE);
        } else {
            floatRoot.setVisibility(View.VISIBLE);
            // The hint starts only with a stored username, an enabled flag, an account that is not
            // bound, and a chuangwan login type.
            if (!StringUtils.isEmpty(AccountManager.getInstance(activity).getUsername())
                    && showHintEnabled
                    && !AccountManager.getInstance(activity).isBound()
                    && LoginResponse.LoginType.chuangwan.equals(AccountManager.getInstance(
                    activity).getAccountType())) {
                // Clearing the flag means the hint timer starts at most once for each
                // setShowHint(true).
                showHintEnabled = false;
                hintShowing = true;
                // After three seconds the handler clears hintShowing.
                handler.sendMessageDelayed(new Message(), 3 * 1000);
            }
        }

        // Applies the visibility change together with the current position.
        windowManager.updateViewLayout(floatRoot, floatParams);
    }

    /**
     * 重新添加悬浮球并显示
     */
    public void refresh() {
        // Does nothing until show() has created the root and the window manager.
        if (floatRoot != null && windowManager != null) {
            // Drops any menu from the root and re-adds the bare logo, refreshing its image from
            // the current notice state.
            floatRoot.removeAllViews();
            windowManager.removeViewImmediate(floatRoot);

            if (AppConfig.noticeRead) {
                System.out.println("refreshFloat~~~~~~nor");
                logoView.setImageResource(Res.DrawableRes.floatLogo);// 利用代码加载背景图片
            } else {
                System.out.println("refreshFloat~~~~~~mark");
                logoView.setImageResource(Res.DrawableRes.floatLogoNotice);// 利用代码加载背景图片
            }
            floatRoot.addView(logoView, 0);
            windowManager.addView(floatRoot, floatParams);
            floatRoot.setVisibility(View.VISIBLE);
            windowManager.updateViewLayout(floatRoot, floatParams);
        }

    }

    /**
     * Stops any hint popup and clears both hint flags, so no later setFloatShown(false) starts the
     * timer until setShowHint(true) is called again.
     */
    public void hidePopup() {
        if (popupHelper != null) {
            popupHelper.stop();
            popupHelper = null;
        }
        showHintEnabled = false;
        hintShowing = false;

    }

    /**
     * 设置是否显示提示popup
     *
     * @param isShow
     */
    public void setShowHint(boolean isShow) {
        this.showHintEnabled = isShow;
    }

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds this FloatView.
     */
    final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Marks the end of the three-second hint window that setFloatShown() starts.
            hintShowing = false;

            Logger.i("testing", "handler end");

        }
    };

    /**
     * 栈顶Activity不属于本应用时返回true
     *
     * @param context
     * @return
     */
    protected boolean isTopActivity(Context context) {
        // Asks for the single top task and compares its top activity's package with this app's
        // package; an empty list gives false.
        String packageName = context.getPackageName();
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasksInfo = activityManager
                .getRunningTasks(1);
        if (tasksInfo.size() > 0) {
            // 栈顶的Activity
            ComponentName topActivity = tasksInfo.get(0).topActivity;
            if (!packageName.equals(topActivity.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    // 利用触摸的监听事件来移动悬浮窗
    private class FloatingListener implements OnTouchListener {
        /**
         * Stays true from the first real move until the finger lifts.
         */
        boolean dragging = false; // 判断是否为拖动

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The action is compared without masking, so only the plain DOWN, MOVE and UP codes
            // reach the cases.
            int action = event.getAction();
            rawX = event.getRawX();
            rawY = event.getRawY();
            switch (action) {
                case MotionEvent.ACTION_DOWN: // 触摸按下
                    // Example: a touch 20,15 px inside the view at raw 300,400 gives a window
                    // origin of 280,385 during a drag.
                    touchOffsetX = event.getX();// 触摸点,相对于控件的位置
                    touchOffsetY = event.getY();
                    downRawX = rawX;
                    downRawY = rawY;
                    // 更改悬浮球背景
                    dragging = false;
                    // The pressed image follows the same notice state as the normal logo.
                    if (AppConfig.noticeRead) {
                        logoView.setImageResource(Res.DrawableRes.floatLogoPressed);// 利用代码加载背景图片
                    } else {
                        logoView.setImageResource(Res.DrawableRes.floatLogoNoticePressed);// 利用代码加载背景图片
                    }
                    break;
                case MotionEvent.ACTION_MOVE:// 移动
                    // Travel of 10 px or more on either axis starts a drag, and a drag stays one
                    // until the finger lifts, even if it comes back near where it went down.
                    if (dragging || Math.abs(downRawX - rawX) >= 10
                            || Math.abs(downRawY - rawY) >= 10) {
                        // Keeps the grip point under the finger: window origin equals raw point
                        // minus the offset taken at ACTION_DOWN.
                        floatParams.x = (int) (rawX - touchOffsetX);
                        floatParams.y = (int) (rawY - touchOffsetY);
                        dragging = true;
                        // Dragging an open menu closes it and rebuilds the root with the plain
                        // logo before the window moves on.
                        if (expanded) {
                            expanded = !expanded; // 拖动打断选择
                            floatRoot.removeAllViews();
                            windowManager.removeViewImmediate(floatRoot);
                            logoView.setImageResource(Res.DrawableRes.floatLogo);// 刷新显示
                            floatRoot.addView(logoView, 0);
                            // On the right edge x is pinned to width for the re-add; the next move
                            // event sets x from the finger again.
                            if (isRightSide()) {
                                // 维持右边固定位置
                                floatParams.x = width;
                            }

                            windowManager.addView(floatRoot, floatParams);
                        }
                    } else {
                        // Below the threshold the window position is left as it was, though the
                        // layout is still re-applied.
                        dragging = false;
                    }
                    // Pushes the new x and y to the window manager on every move.
                    windowManager.updateViewLayout(floatRoot, floatParams);// 更新
                    break;
                case MotionEvent.ACTION_UP: // 抬起
                    // Docks by the window's left x: with width 1080, x = 600 is past 540 and snaps
                    // right to 1080, while x = 540 snaps left to 0.
                    if (width / 2 < floatParams.x) {
                        floatParams.x = width; // X轴是左右
                        setRightSide(true);
                    } else {
                        floatParams.x = 0;
                        setRightSide(false);
                    }

                    // 更改悬浮球背景
                    if (AppConfig.noticeRead) {
                        logoView.setImageResource(Res.DrawableRes.floatLogo);// 利用代码加载背景图片
                    } else {
                        logoView.setImageResource(Res.DrawableRes.floatLogoNotice);// 利用代码加载背景图片
                    }

                    windowManager.updateViewLayout(floatRoot, floatParams);
                    // A touch that never passed the drag threshold becomes a click, which toggles
                    // the menu.
                    if (!dragging) {
                        floatRoot.performClick();
                    }
                    dragging = false;
                    break;
                default:
                    break;
            }
            return true;
        }
    }

    /**
     * Rebuilds the window's content from rightSide and expanded; each branch removes the root
     * immediately, swaps its child and re-adds it with floatParams.
     */
    private void refreshState() {

        if (isRightSide()) {
            if (expanded) {
                floatRoot.removeAllViews();
                windowManager.removeViewImmediate(floatRoot);
                floatRoot.addView(sideMenuView);

                int[] location = new int[2];
                // The measured location is only printed; it does not affect placement.
                sideMenuView.getLocationOnScreen(location);
                System.out.println("((int)params.x)=" + floatParams.x);
                System.out.println("((int)a.[0])=" + location[0]);
                System.out.println("((int)a.[1])=" + location[1]);

                // Keeps the expanded side menu anchored at the right edge.
                floatParams.x = width;

                if (AppConfig.noticeRead) {
                    sideIcon.setImageResource(Res.DrawableRes.menuLogo);// 利用代码加载背景图片
                } else {
                    sideIcon.setImageResource(Res.DrawableRes.menuLogoNotice);// 利用代码加载背景图片
                }
                // Opening a menu marks the notice as read, so later logos use the plain image.
                AppConfig.noticeRead = true;
                windowManager.addView(floatRoot, floatParams);
            } else {
                floatRoot.removeAllViews();
                windowManager.removeViewImmediate(floatRoot);

                if (AppConfig.noticeRead) {
                    logoView.setImageResource(Res.DrawableRes.floatLogo);// 利用代码加载背景图片
                } else {
                    logoView.setImageResource(Res.DrawableRes.floatLogoNotice);// 利用代码加载背景图片
                }
                floatRoot.addView(logoView, 0);

                windowManager.addView(floatRoot, floatParams);

            }
        } else {
            // Left side: the main menu replaces the logo and uses the current x.
            if (expanded) {
                if (AppConfig.noticeRead) {
                    expandedIcon.setImageResource(Res.DrawableRes.menuLogo);// 利用代码加载背景图片
                } else {
                    expandedIcon.setImageResource(Res.DrawableRes.menuLogoNotice);// 利用代码加载背景图片
                }
                // As on the right side, opening the menu clears the notice state.
                AppConfig.noticeRead = true;
                floatRoot.removeAllViews();
                windowManager.removeViewImmediate(floatRoot);

                floatRoot.addView(menuView);
                windowManager.addView(floatRoot, floatParams);
            } else {
                floatRoot.removeAllViews();
                windowManager.removeViewImmediate(floatRoot);

                if (AppConfig.noticeRead) {
                    logoView.setImageResource(Res.DrawableRes.floatLogo);// 利用代码加载背景图片
                } else {
                    logoView.setImageResource(Res.DrawableRes.floatLogoNotice);// 利用代码加载背景图片
                }
                floatRoot.addView(logoView, 0);

                windowManager.addView(floatRoot, floatParams);
            }
        }

    }

    /**
     * Posts a statistics record with the current uid and the given source tag; success and failure
     * are only logged.
     */
    private void sendStatistics(String from) {

        PayApi.sendStatisticsInfo(activity, AccountManager.getInstance(activity).getUid(), from,
                new ResponseCallback() {

                    @Override
                    public void onSuccess(BaseResponse response) {
                        Logger.i("Testing", "sendStatisticsInfo successful!");
                    }

                    @Override
                    public void onFail(int code, String error) {
                        Logger.i("Testing", "sendStatisticsInfo fail!");

                    }
                });
    }

    /**
     * Example with a 1080x1920 screen: left_mid gives (0, 960) and right_bottom gives (1080,
     * 1920); any value not matched earlier, null included, falls to the right_bottom branch.
     */
    private void setPlace(CwFloatPlace floatPlace) {
        if (floatPlace == CwFloatPlace.left_top) {
            layoutParams.x = 0;
            layoutParams.y = 0;
        } else if (floatPlace == CwFloatPlace.left_mid) {
            layoutParams.x = 0;
            layoutParams.y = height / 2;
        } else if (floatPlace == CwFloatPlace.left_bottom) {
            layoutParams.x = 0;
            layoutParams.y = height;
        } else if (floatPlace == CwFloatPlace.right_top) {
            layoutParams.x = width;
            layoutParams.y = 0;
        } else if (floatPlace == CwFloatPlace.right_mid) {
            layoutParams.x = width;
            layoutParams.y = height / 2;
        } else { // right_bottom
            layoutParams.x = width;
            layoutParams.y = height;
        }
        // The ball counts as right-docked exactly when its x equals the screen width.
        setRightSide(layoutParams.x == width);
    }

    /**
     * Called on each finger release and by setPlace(); refreshState() and the drag code read the
     * value back through isRightSide().
     */
    public void setRightSide(boolean rightSide) {
        this.rightSide = rightSide;
    }

    public boolean isRightSide() {
        return rightSide;
    }

}
