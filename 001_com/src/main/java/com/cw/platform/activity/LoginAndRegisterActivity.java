/*
 * Runs the combined login and register screen: it restores a saved account, tries an automatic
 * login once, and hosts two embedded activities in a TabHost, an account tab and a register tab.
 * onCreate first reads the account from SharedPrefs, falling back to the encrypted AccountFile,
 * then builds the views, opens the database and calls autoLogin. The account tab's content comes
 * from resolveFirstTabIntent. It is PlLoginActivity until both credentials and a session id exist,
 * and AccountActivity after that. Tab rebuilds go through refreshTabs, which ends in setupTabs,
 * and ActivityHelper.notifyTabChange reaches onTabChange, which rebuilds the tabs on the UI
 * thread. The static notifyLoginAndSync reports the login to the CwPlatform listener and closes
 * the database that initData opened.
 */
package com.cw.platform.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.cw.platform.base.PlatformActivity;
import com.cw.platform.cache.CacheManager;
import com.cw.platform.callback.ResponseCallback;
import com.cw.platform.db.DatabaseHelper;
import com.cw.platform.manager.AccountManager;
import com.cw.platform.manager.ActivityHelper;
import com.cw.platform.manager.PayApi;
import com.cw.platform.manager.ScreenOffReceiver;
import com.cw.platform.manager.StateManager;
import com.cw.platform.manager.SyncManager;
import com.cw.platform.response.BaseResponse;
import com.cw.platform.response.LoginResponse;
import com.cw.platform.ui.dialog.DialogBuilder;
import com.cw.platform.util.AccountFile;
import com.cw.platform.util.AppConfig;
import com.cw.platform.util.CryptoUtils;
import com.cw.platform.util.ErrorMessages;
import com.cw.platform.util.Logger;
import com.cw.platform.util.Res;
import com.cw.platform.util.ScreenUtil;
import com.cw.platform.util.SharedPrefs;
import com.cw.platform.util.StringUtils;
import com.cw.platform.open.CwLogin;
import com.cw.platform.open.CwPlatform;
import com.cw.platform.open.CwScreenOrientation;

/**
 * 登录注册一体化Activity
 */
public class LoginAndRegisterActivity extends PlatformActivity implements View.OnClickListener,
        ActivityHelper.TabChangeListener {
    private static final String TAG = LoginAndRegisterActivity.class.getSimpleName();
    /**
     * 注册tab标识
     */
    private static final String REGISTER_TAB_TAG = "tab_register";
    /**
     * 帐号登录tab标识
     */
    private static final String ACCOUNT_TAB_TAG = "tab_account";
    /**
     * 下载tab标识
     */
    private static final String DOWNLOAD_TAB_TAG = "tab_download";
    /**
     * 推荐tab标识
     */
    private static final String RECOMMEND_TAB_TAG = "tab_recommend";
    /**
     * 需要激活的tab标识
     */
    public static final String EXTRA_ACTIVE_KEY = "intent_active";
    /**
     * Assigned only when the screen height is 480 or less; on taller screens it stays null and the
     * layout keeps its own height.
     */
    private LinearLayout contentLayout;/* 根布局 */

    // 登录注册tab页
    private LinearLayout accountTabLayout, registerTabLayout;
    // 登录注册操作栏
    private ImageView accountTabIcon, registerTabIcon;
    // 登录注册操作栏文字
    private TextView accountTabText, registerTabText;
    private Button actionButton;/* 动作按钮 */
    // 登录注册tab容器
    TabHost tabHost;
    // 当前激活的activity标识
    private String activeTag = "";
    // 关闭按钮
    private ImageView closeBtn;
    // 保存的用户帐号
    private String savedUsername;
    // 保存的用户密码
    private String savedPassword;
    // 第一个要显示的tab，是登录还是账户tab
    private Intent firstTabIntent;
    // 屏幕关闭广播接收器
    private ScreenOffReceiver screenOffReceiver;
    // 全局对话框
    private ProgressDialog progressDialog;
    // 是否已经被执行过自动登录
    public static boolean autoLoginChecked = false;

    // 存储状态
    private static final String TAB_STATE_KEY = "tab";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires the window feature to be requested before setContentView adds content,
        // so this line and the fullscreen flags must stay above the layout inflation.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(Res.LayoutRes.login_and_register_activity);
        // Short screens get a fixed content height. For example, a height of 480 in landscape
        // gives 440, 320 in portrait gives 260, and 400 in portrait gives 220. Any other
        // orientation value leaves the height unchanged.
        if (ScreenUtil.getHeight(this) <= 480) {
            // 限制登录页面高度
            contentLayout = (LinearLayout) findViewById(Res.IdRes.contentLayout);
            ViewGroup.LayoutParams linearParams = contentLayout.getLayoutParams();
            Logger.i(TAG, "getHeight=" + ScreenUtil.getHeight(this));
            // 根据屏幕方向调整高度
            if (AppConfig.screenOrientation == CwScreenOrientation.landscape) {
                linearParams.height = ScreenUtil.getHeight(this) - 40;
            } else if (AppConfig.screenOrientation == CwScreenOrientation.portrait) {
                if (ScreenUtil.getHeight(this) <= 320) {
                    linearParams.height = ScreenUtil.getHeight(this) - 60;
                } else {
                    linearParams.height = ScreenUtil.getHeight(this) - 180;
                }
            }
            Logger.i(TAG, "height=" + linearParams.height);
            contentLayout.setLayoutParams(linearParams);
        }
        // Provisional value only; it is overwritten further down by the intent extra whenever the
        // intent is non-null.
        activeTag = "login";
        // Forcing isSave to true here means the isSave check inside autoLogin always passes when
        // it is reached from onCreate.
        SharedPrefs.getInstance(this).saveBoolean("isSave", true);
        tabHost = (TabHost) findViewById(Res.IdRes.tab_host);
        // TabHost.setup needs the LocalActivityManager because both tab contents are Intents that
        // start embedded activities.
        tabHost.setup(this.getLocalActivityManager());
        SyncManager.reset();
        savedUsername = SharedPrefs.getInstance(this).getString("username", "");
        savedPassword = SharedPrefs.getInstance(this).getString("password", "");
        // 如果用户名或者密码为空，则尝试从文件中读取。
        AccountFile fileService = new AccountFile(this);
        // The file is read only when one of the two SharedPrefs values is empty. A complete pair
        // in SharedPrefs is never replaced from the file.
        if (fileService.exists() && (StringUtils.isEmpty(savedUsername) || StringUtils.isEmpty(savedPassword))) {
            String[] accountFile = fileService.read();
            if (accountFile != null) {
                String content = "";
                try {
                    // If decryption throws, content stays "". Splitting "" gives a single element,
                    // so the length check below skips the restore and the saved values stay as
                    // they were.
                    content = CryptoUtils.Decrypt(accountFile[0],
                            AccountManager.getKeyInfo(this).getContent());
                    // 解密完成
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The decrypted text holds the username and password joined by '#'. For example,
                // "u#p" splits into {"u","p"}, so "u" is stored as username and "p" as password;
                // any fields past the second are ignored.
                String[] info = content.split("#");
                if (info.length >= 2) {
                    SharedPrefs.getInstance(this).saveString("username", info[0]);
                    SharedPrefs.getInstance(this).saveString("password", info[1]);
                    savedUsername = info[0];
                    savedPassword = info[1];
                }
            }
        }
        // 读取intent中的值，判断界面显示哪个Activity
        Intent intent = this.getIntent();
        if (intent != null) {
            // getStringExtra returns null when the extra is absent, so activeTag is non-null only
            // if the caller passed EXTRA_ACTIVE_KEY. refreshTabs and setupTabs treat any non-null
            // value, even an empty one, as a request to show tab index 1.
            activeTag = intent.getStringExtra(EXTRA_ACTIVE_KEY);
            Logger.i(TAG, "curContext=" + activeTag);
        }
        // initViews must run before initData, because autoLogin may call refreshTabs, and
        // refreshTabs uses the tab text views found here.
        initViews();
        initData();
        // 注册屏幕广播
        registerScreenOffReceiver();
        // Builds the tabs even when autoLogin took a branch that does not rebuild them, such as
        // failed initialisation or an existing session.
        refreshTabs();
    }

    /**
     * 初始化显示界面
     */
    private void initViews() {
        accountTabLayout = (LinearLayout) findViewById(Res.IdRes.account_tab_layout);
        registerTabLayout = (LinearLayout) findViewById(Res.IdRes.register_tab_layout);
        closeBtn = (ImageView) findViewById(Res.IdRes.close_btn);
        accountTabText = (TextView) findViewById(Res.IdRes.account_tab_text);
        registerTabText = (TextView) findViewById(Res.IdRes.register_tab_text);
        // 设置监听
        accountTabLayout.setOnClickListener(this);
        registerTabLayout.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Cleared on every creation so that only autoLogin, in its already-logged-in branch, can
        // set it back to true before notifyLoginAndSync reads it.
        LoginAndRegisterActivity.autoLoginChecked = false;
        // The database opened here is closed by the background thread started in
        // notifyLoginAndSync.
        DatabaseHelper.getInstance(this).open();
        StateManager.getInstance(this).updateState();
        // Registers this activity as the TabChangeListener, so ActivityHelper.notifyTabChange
        // calls land in onTabChange; onDestroy unregisters it.
        ActivityHelper.register(this);
        autoLogin();
    }

    /**
     * tab切换
     */
    private void setupTabs() {
        // addTab below reads firstTabIntent, so it has to be resolved first.
        resolveFirstTabIntent();
        if (tabHost == null) {
            System.err.println("tabHost is null");
        }
        // Clearing first lets refreshTabs call this repeatedly without stacking duplicate tabs.
        tabHost.clearAllTabs();
        // The account tab is always index 0 and the register tab index 1, and selectTab and
        // onTabChange rely on that order.
        tabHost.addTab(createTabSpec(ACCOUNT_TAB_TAG, Res.StringRes.tab_label, Res.DrawableRes.tab_icon, firstTabIntent
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));
        tabHost.addTab(createTabSpec(REGISTER_TAB_TAG, Res.StringRes.tab_label, Res.DrawableRes.tab_icon, new Intent(this,
                RegisterActivity.class)));
        // Same rule as in refreshTabs: show index 1 if no username is saved or any activeTag was
        // passed in, and index 0 otherwise.
        if (StringUtils.isEmpty(savedUsername) || activeTag != null) {
            Logger.i(TAG, "tabHost.setCurrentTab(1)");
            tabHost.setCurrentTab(1);
        } else {
            tabHost.setCurrentTab(0);
        }
    }

    /**
     * 分析加载第一个tab的intent
     */
    private void resolveFirstTabIntent() {
        // 根据当前保存的本地账号密码以及登录状态
        if (StringUtils.isEmpty(savedUsername) || StringUtils.isEmpty(savedPassword)
                || StringUtils.isEmpty(AccountManager.getLoginInfo(this).getSessionId())) {
            // 没有本地账号密码，或者没有成功登录过，则默认显示登录Activity
            firstTabIntent = new Intent(this, PlLoginActivity.class);
        } else {
            // 有本地账号密码，且登录过，则默认进入账户管理中心
            firstTabIntent = new Intent(this, AccountActivity.class);
        }
    }

    /**
     * 创建某个tab
     *
     * @param tag       tab tag
     * @param stringRes tab label
     * @param iconRes   tab icon
     * @param content   显示内容的Intent
     * @return tab spec
     */
    private TabHost.TabSpec createTabSpec(String tag, int stringRes, int iconRes, Intent content) {
        // The tag given here is the one setCurrentTabByTag later looks up, so it must match
        // ACCOUNT_TAB_TAG or REGISTER_TAB_TAG.
        TabHost.TabSpec spec = tabHost.newTabSpec(tag);
        spec.setIndicator(getString(stringRes), getResources().getDrawable(iconRes)).setContent(content);
        return spec;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityHelper.unregister();
        // Pairs with registerScreenOffReceiver in onCreate.
        unregisterReceiver(screenOffReceiver);
        CacheManager.getInstance().clearCache();
    }

    /**
     * 登录注册tab恢复初始状态
     */
    private void resetTabHighlight() {
        // Both labels go back to the normal background and the 0xFF9EB472 ARGB text colour before
        // one of them is highlighted again.
        accountTabText.setBackgroundResource(Res.DrawableRes.tab_normal_bg);
        registerTabText.setBackgroundResource(Res.DrawableRes.tab_normal_bg);

        accountTabText.setTextColor(0xFF9EB472);
        registerTabText.setTextColor(0xFF9EB472);
    }

    /**
     * 选中某个tab
     *
     * @param tab 选中的tab index
     */
    private void selectTab(int tab) {
        // 重置登录注册tab默认状态
        resetTabHighlight();
        // 关闭输入法软键盘
        if (getCurrentFocus() != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Index 0 selects the account tab and index 1 the register tab. Any other index leaves
        // both labels unhighlighted and the current tab unchanged.
        switch (tab) {
            case 0:
                tabHost.setCurrentTabByTag(ACCOUNT_TAB_TAG);
                accountTabText.setBackgroundResource(Res.DrawableRes.tab_selected_bg);// 已选中图标背景
                accountTabText.setTextColor(0xFFFEEA11);// 已选中字体颜色
                break;
            case 1:
                tabHost.setCurrentTabByTag(REGISTER_TAB_TAG);
                registerTabText.setBackgroundResource(Res.DrawableRes.tab_selected_bg);// 已选中图标背景
                registerTabText.setTextColor(0xFFFEEA11);// 已选中字体颜色
                break;
            default:
                break;
        }
    }

    /**
     * 处理tab切换与关闭
     */
    @Override
    public void onClick(View v) {
        // Views are matched by identity against the three views bound in initViews.
        if (v.equals(accountTabLayout)) {
            selectTab(0);
        } else if (v.equals(registerTabLayout)) {
            selectTab(1);
        } else if (v.equals(closeBtn)) {
            // The close button reports code 103 to the login listener, if one is set, before this
            // screen finishes.
            if (CwPlatform.getInstance().getLoginListener() != null) {
                CwPlatform.getInstance().getLoginListener()
                        .callback(103, null);
            }
            finish();
        }
    }

    /**
     * 执行登录回调函数
     */
    public static void notifyLoginAndSync(final Context context) {
        // Reports the login only when autoLogin has not already marked the session as existing and
        // a session id is present. The CwLogin is filled from the stored LoginResponse.
        if (!autoLoginChecked) {
            if (CwPlatform.getInstance().getLoginListener() != null) {
                if (!StringUtils.isEmpty(AccountManager.getLoginInfo(context).getSessionId())) {
                    CwLogin cwLogin = new CwLogin();
                    cwLogin.setOpenId(AccountManager.getLoginInfo(context).getOpenId());
                    cwLogin.setToken(AccountManager.getLoginInfo(context).getToken());
                    cwLogin.setUsername(AccountManager.getLoginInfo(context).getUsername());
                    CwPlatform.getInstance().getLoginListener()
                            .callback(110, cwLogin);
                }
            }
        }
        // The background thread syncs, then updates the state, then closes the database. The close
        // comes last because the two calls before it may still use the database opened in
        // initData.
        new Thread() {
            @Override
            public void run() {
                super.run();
                SyncManager.getInstance().sync(null);
                StateManager.getInstance(context).updateState();
                DatabaseHelper.getInstance(context).close();
            }
        }.start();
    }

    /**
     * Highlights the label matching the rule used in setupTabs and renames it. The actual tab
     * selection is made by setupTabs, which runs last and rebuilds both tabs.
     */
    public void refreshTabs() {
        if (StringUtils.isEmpty(savedUsername) || activeTag != null) {
            Logger.i(TAG, "reloadView(1)");
            resetTabHighlight();
            tabHost.setCurrentTabByTag(ACCOUNT_TAB_TAG);
            registerTabText.setBackgroundResource(Res.DrawableRes.tab_selected_bg);
            registerTabText.setTextColor(0xFFFEEA11);
            registerTabText.setText("注册");
        } else {
            resetTabHighlight();
            tabHost.setCurrentTabByTag(ACCOUNT_TAB_TAG);
            accountTabText.setBackgroundResource(Res.DrawableRes.tab_selected_bg);
            accountTabText.setTextColor(0xFFFEEA11);
            accountTabText.setText("登录");
        }

        resolveFirstTabIntent();
        setupTabs();
    }

    private void onReserved() {

    }

    /**
     * 自动登录
     */
    private void autoLogin() {
        // Only one branch can run. Failed initialisation shows a dialog that finishes the
        // activity, an existing session skips the login, and otherwise the saved account and login
        // type decide whether to call PayApi.login.
        if (!AppConfig.initSuccess) {
            Logger.i(TAG, "初始化失败，不再自动登录");
            showAlertDialog(getString(Res.StringRes.dialog_title), getString(Res.StringRes.init_failed_msg),
                    "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    });
        } else if (!StringUtils.isEmpty(AccountManager.getLoginInfo(this).getSessionId())) {
            // With a live session this flag makes notifyLoginAndSync skip the listener callback.
            Logger.i(TAG, "已经登录，不再自动登录");
            LoginAndRegisterActivity.autoLoginChecked = true;
        } else {
            // A missing login_type defaults to the chuangwan name, so a first run with saved
            // credentials still tries the automatic login.
            String loginTypeStr = SharedPrefs.getInstance(this).getString(
                    "login_type", LoginResponse.LoginType.chuangwan.name());
            if (StringUtils.isEmpty(loginTypeStr)) {
                Logger.i(TAG, "上次登录" + loginTypeStr + "，不再自动登录");
            } else {
                // Other login types skip the automatic login and go straight to the refreshTabs
                // call after this block.
                if (LoginResponse.LoginType.chuangwan.equals(LoginResponse.LoginType.fromName(loginTypeStr))) {
                    boolean isSave = SharedPrefs.getInstance(this).getBoolean(
                            "isSave", false);
                    if (isSave) {
                        final String pwd = SharedPrefs.getInstance(this).getString(
                                "password", "");
                        final String username = SharedPrefs.getInstance(this)
                                .getString("username", "");
                        // Server id "0" is sent when none has been stored.
                        final String serverId = SharedPrefs.getInstance(this).getString(
                                "appserver_id", "0");
                        // Both values are needed. An empty password, for example after an
                        // ERROR_INPUT failure cleared it, skips the request and just rebuilds the
                        // tabs.
                        if (!StringUtils.isEmpty(username)
                                && !StringUtils.isEmpty(pwd)) {
                            showProgress("自动登录中...");
                            // Asynchronous: control returns at once and the refreshTabs call after
                            // this block runs before onSuccess or onFail.
                            PayApi.login(this, username, pwd, serverId, 0,
                                    new ResponseCallback() {

                                        @Override
                                        public void onSuccess(
                                                BaseResponse response) {
                                            // The username in the stored login info is replaced
                                            // with the saved prefs username before the info is
                                            // saved again.
                                            hideProgress();
                                            LoginResponse loginInfo = AccountManager
                                                    .getLoginInfo(LoginAndRegisterActivity.this);
                                            loginInfo.setUsername(SharedPrefs.getInstance(
                                                    LoginAndRegisterActivity.this)
                                                    .getString(
                                                            "username",
                                                            ""));
                                            Logger.i(TAG, "MsgNum="
                                                    + loginInfo.getMsgNum());
                                            AccountManager
                                                    .saveLoginInfo(LoginAndRegisterActivity.this,
                                                            loginInfo);
                                            AppConfig.tempAccount = "";
                                            AppConfig.tempPassword = "";
                                            // 缓存帐号信息到文件中
                                            AccountFile fileService = new AccountFile(
                                                    LoginAndRegisterActivity.this);
                                            // Writes the credentials that worked back to the
                                            // AccountFile, so onCreate can restore them if
                                            // SharedPrefs is emptied.
                                            fileService.save(
                                                    LoginAndRegisterActivity.this,
                                                    username, pwd);
                                            // The tab_log_change notice makes onTabChange rebuild
                                            // the tabs, and resolveFirstTabIntent then sees the
                                            // new session.
                                            ActivityHelper
                                                    .notifyTabChange(ActivityHelper.TabType.tab_log_change);
                                        }

                                        @Override
                                        public void onFail(
                                                final int statusCode,
                                                String response) {
                                            // The failure handling touches views and dialogs, so
                                            // all of it is posted to the UI thread.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    hideProgress();
                                                    AppConfig.tempAccount = "";
                                                    AppConfig.tempPassword = "";
                                                    // A credential error clears the saved password, so
                                                    // the next autoLogin finds it empty and does not
                                                    // retry. The account tab is then selected for a
                                                    // manual login.
                                                    if (ErrorMessages.ERROR_INPUT == statusCode) {
                                                        SharedPrefs.getInstance(
                                                                LoginAndRegisterActivity.this)
                                                                .saveString(
                                                                        "password",
                                                                        "");
                                                        showAlertDialog(
                                                                getString(
                                                                        Res.StringRes.dialog_title),
                                                                getString(
                                                                        ErrorMessages
                                                                                .getMessageRes(statusCode)),
                                                                "确定",
                                                                new DialogInterface.OnClickListener() {

                                                                    @Override
                                                                    public void onClick(
                                                                            DialogInterface dialog,
                                                                            int which) {
                                                                        dialog.dismiss();

                                                                    }
                                                                });
                                                        tabHost.setCurrentTab(0);
                                                        selectTab(0);
                                                        ActivityHelper
                                                                .notifyTabChange(ActivityHelper.TabType.tab_log_change);
                                                    } else {
                                                        showAlertDialog(
                                                                getString(
                                                                        Res.StringRes.dialog_title),
                                                                getString(
                                                                        ErrorMessages
                                                                                .getMessageRes(statusCode)),
                                                                "确定",
                                                                new DialogInterface.OnClickListener() {

                                                                    @Override
                                                                    public void onClick(
                                                                            DialogInterface dialog,
                                                                            int which) {
                                                                        dialog.dismiss();

                                                                    }
                                                                });
                                                        // Other failures keep the saved password and only
                                                        // show the message and rebuild the tabs.
                                                        refreshTabs();
                                                    }
                                                }
                                            });
                                        }

                                    });
                        } else {
                            refreshTabs();
                        }
                    }
                }
                // Reached whenever a login type is present, whatever happened inside, so the tabs
                // are rebuilt even while a login request is still pending.
                refreshTabs();
            }

        }
    }

    @Override
    public void onTabChange(final ActivityHelper.TabType refreshType) {
        // The rebuild is posted to the UI thread, whatever thread calls
        // ActivityHelper.notifyTabChange.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (refreshType) {
                    case tab_log_change:
                        // The two branches differ only in the index set before clearing; the final
                        // selection comes from setupTabs inside refreshTabs.
                        tabHost.setCurrentTab(0);
                        tabHost.clearAllTabs();
                        refreshTabs();
                        break;
                    default:
                        tabHost.setCurrentTab(1);
                        tabHost.clearAllTabs();
                        refreshTabs();
                        break;
                }

            }
        });
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        AlertDialog.Builder builder;
        // Id 0 is the non-cancelable init-failure dialog, which finishes the activity. Any other
        // id is passed to ErrorMessages.getMessageRes as a status code to pick the message.
        switch (id) {
            case 0:
                builder = new AlertDialog.Builder(this)
                        .setIcon(Res.DrawableRes.dialog_icon)
                        .setTitle(Res.StringRes.dialog_title)
                        .setMessage(getString(Res.StringRes.init_failed_msg))
                        .setCancelable(false)
                        .setPositiveButton(getString(Res.StringRes.confirm),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int whichButton) {
                                        finish();
                                    }
                                });
                break;
            default:
                builder = new AlertDialog.Builder(this)
                        .setIcon(Res.DrawableRes.dialog_icon)
                        .setTitle(Res.StringRes.dialog_title)
                        .setMessage(ErrorMessages.getMessageRes(id))
                        .setCancelable(true)
                        .setPositiveButton(getString(Res.StringRes.confirm),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int whichButton) {

                                    }
                                });
                break;
        }
        return builder.create();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // All key events go to the activity returned by getCurrentActivity, so the back key is
        // handled by the embedded tab activity.
        return getCurrentActivity().onKeyDown(keyCode, event);
    }

    /**
     * 提示框
     *
     * @param title      标题
     * @param text       显示信息
     * @param buttonText 按钮名称
     * @param onClick    监听
     */
    public void showAlertDialog(String title, String text, String buttonText,
                                DialogInterface.OnClickListener onClick) {
        // Builds a single-button DialogBuilder dialog. The caller's listener decides whether
        // pressing the button also dismisses or finishes.
        DialogBuilder dialog = new DialogBuilder(this);
        dialog.setMessage(text);
        dialog.setTitle(title);
        dialog.setPositiveButton(buttonText, onClick);
        dialog.create().show();
    }

    /**
     * 注册屏幕状态监听
     */
    private void registerScreenOffReceiver() {
        // Listens only for ACTION_SCREEN_OFF, and onDestroy unregisters the receiver.
        screenOffReceiver = new ScreenOffReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenOffReceiver, intentFilter);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Logger.i(TAG, "恢复资源");
        if (tabHost != null) {
            // Restores the tab index written by onSaveInstanceState, defaulting to 1, the register
            // tab, when none was saved.
            int index = savedInstanceState.getInt(TAB_STATE_KEY, 1);
            selectTab(index);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The current index is stored so onRestoreInstanceState can reselect the same tab through
        // selectTab.
        int index = tabHost.getCurrentTab();
        outState.putInt(TAB_STATE_KEY, index);
        Logger.i(TAG, "保存资源");
    }
}
