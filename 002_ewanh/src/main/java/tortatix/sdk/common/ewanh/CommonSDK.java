/*
 * Adapts the SuperPlatform channel SDK to the core SDKBase flow. initImpl builds InitInfo from the
 * params that CommonConfigReader supplies via getConfigReader, then stores the channel singleton
 * in mSuperPlatform. Login, pay, role reporting, back-key exit and Activity lifecycle calls are
 * forwarded to that singleton, and its listener callbacks are turned into the base-class result
 * methods such as initSucceed, loginSucceed and payFailed. A channel login becomes loginSucceed
 * only after loginCommonSDK has confirmed it with SDKCoreFacade. Login, pay and every lifecycle
 * forward need initSDK to have run first, because they use mSuperPlatform directly.
 */
package tortatix.sdk.common.ewanh;

import android.util.Log;
import android.view.KeyEvent;

import cn.mibetia.supersdk.open.CollectInfo;
import cn.mibetia.supersdk.open.InitInfo;
import cn.mibetia.supersdk.open.PayInfo;
import cn.mibetia.supersdk.open.SuperCollectRoleData;
import cn.mibetia.supersdk.open.SuperInitListener;
import cn.mibetia.supersdk.open.SuperLogin;
import cn.mibetia.supersdk.open.SuperLoginListener;
import cn.mibetia.supersdk.open.SuperLogoutListener;
import cn.mibetia.supersdk.open.SuperPayListener;
import cn.mibetia.supersdk.open.SuperPlatform;

import com.tortatix.sdk.core.config.ConfigReader;
import com.tortatix.sdk.core.open.SDKBase;
import com.tortatix.sdk.core.open.SDKCoreFacade;
import com.tortatix.sdk.core.open.SDKInterface;
import com.tortatix.sdk.core.open.UserInfo;
import com.tortatix.sdk.core.param.OrderParams;
import com.tortatix.sdk.core.param.Param;
import com.tortatix.sdk.core.task.LoginTask;
import com.tortatix.sdk.core.util.Toast;

import java.util.HashMap;

import tortatix.sdk.common.ewanh.params.CommonLoginParams;

public class CommonSDK extends SDKBase implements SDKInterface {
    //平台参数
    private static final String VERSION = "3.0.1";
    private static final int CHANNEL_ID = 50;
    private static final String CHANNEL_NAME = "ewanh";
    private static final String TAG = CommonSDK.class.getName();

    /**
     * Set only in initSDK; it stays null until initialization has started.
     */
    SuperPlatform mSuperPlatform;

    /**
     * 初始化
     */
    @Override
    protected void initImpl() {
        initSDK();
    }

    private void initSDK() {
        Log.d(TAG, "initSDK");

        // Keys here match the constants that CommonConfigReader.readChannelInitParams puts, which
        // is why each get below finds its Param.
        HashMap<String, Param> params = getInitConfig();

        mSuperPlatform = SuperPlatform.getInstance();


        InitInfo initInfo = new InitInfo();

        initInfo.setAppId(params.get(CommonConfigReader.CHANNEL_APP_ID).getStringValue());
        initInfo.setSignKey(params.get(CommonConfigReader.CHANNEL_SIGN_KEY).getStringValue());
        initInfo.setPacketid(params.get(CommonConfigReader.CHANNEL_PACKET_ID).getStringValue());
        initInfo.setDebugMode(1);

        mSuperPlatform.init(getActivity(), initInfo, new SuperInitListener() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "init onSuccess");
                // Success is reported with an empty message; a failure prefixes the channel's text
                // with "msg:".
                initSucceed("");
            }

            @Override
            public void onFail(String msg) {
                Log.d(TAG, "init onFail msg:" + msg);
                initFailed("msg:" + msg);
            }
        });

    }

    /**
     * 登录
     */

    @Override
    protected void doLoginImpl() {
        login();
    }


    private void login() {
        // Both a fresh login and an account switch feed the same openid/token into loginCommonSDK,
        // so a switched account is logged into the core SDK the same way.
        mSuperPlatform.login(getActivity(), new SuperLoginListener() {
            @Override
            public void onSwitchAccountSuccess(final SuperLogin login) {
                Log.d(TAG, "login onSwitchAccountSuccess");
                // The core login is started from the Activity's UI thread rather than from the
                // listener's thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loginCommonSDK(login.getOpenid(), login.getToken());
                    }
                });

            }

            @Override
            public void onNoticeGameToSwitchAccount() {
                Log.d(TAG, "login onNoticeGameToSwitchAccount");
                // The channel asking the game to switch account is surfaced to the base as a
                // logout.
                logoutSucceed();
            }

            @Override
            public void onLoginSuccess(final SuperLogin login) {
                Log.d(TAG, "login onLoginSuccess");
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loginCommonSDK(login.getOpenid(), login.getToken());
                    }
                });
            }

            @Override
            public void onLoginFail(String msg) {
                Log.d(TAG, "login onLoginFail");
                loginFailed("msg:" + msg);
            }

            @Override
            public void onLoginCancel() {
                Log.d(TAG, "login onLoginCancel");
                loginCancelled();
            }
        });
    }

    /**
     * uid is the channel openid and session is its token; the succeed callback's own uid
     * parameter, returned by the core SDK, is what loginSucceed reports.
     */
    private void loginCommonSDK(String uid, String session) {
        //登录到统一SDK，必须要登录成功后，才触发登录成功回调
        CommonLoginParams params = new CommonLoginParams();
        // Concatenating with "" turns the value into a String; a null uid becomes the text "null".
        params.setBasicParams("" + uid, session);

        SDKCoreFacade.getInstance().loginCommonSDK(getActivity(), params, new LoginTask.LoginCallBack() {
            @Override
            public void succeed(String uid) {
                Log.d(TAG, "msg:" + uid);
                loginSucceed(uid);
            }

            @Override
            public void failed(String msg) {
                Log.d(TAG, "login failed, msg:" + msg);
                loginFailed(msg);
            }
        });
    }

    /**
     * 支付
     * @param orderParams 用户调用支付时传入的参数
     */
    @Override
    protected void doPayImpl(OrderParams orderParams) {
        pay(orderParams);
    }
    /**
     * orderParams price is in fen, but the channel takes yuan. For example, 600 becomes 6. For
     * 650, 650 % 100 = 50, so only the toast is shown and no pay result callback is made.
     */
    private void pay(OrderParams orderParams) {
        int price = orderParams.getPrice();
        if (price % 100 != 0){
            Toast.makeToast(getActivity(), "益玩以元为单位，因此金额必须是100分的整数倍");
        } else {
            PayInfo payInfo = new PayInfo();
            payInfo.setPrice(price / 100);
            payInfo.setServerId(String.valueOf(orderParams.getServerId()));
            payInfo.setProductName(orderParams.getProductName());
            payInfo.setProductNumber(orderParams.getProductCount());
            // Carries the core order id through the channel's custom-info field.
            payInfo.setCutsomInfo(getCommonOrderId());
            mSuperPlatform.pay(getActivity(), payInfo, new SuperPayListener() {
                @Override
                public void onFail(String msg) {
                    Log.d(TAG, "pay onFail msg:" + msg);
                    payFailed("msg:" + msg);
                }

                @Override
                public void onComplete() {
                    Log.d(TAG, "pay onComplete");
                    // onComplete from the channel is mapped to paySucceed; the channel passes no
                    // message here.
                    paySucceed("");
                }

                @Override
                public void onCancel() {
                    Log.d(TAG, "pay onCancel");
                    payCancelled("");
                }
            });
        }
    }
    /**
     * 注销
     */
    @Override
    protected void doLogoutImpl() {
        // Reports logout success at once, without calling the channel.
        logoutSucceed();
    }

    /**
     * 提交玩家信息
     */
    @Override
    public void submitUserInfo(UserInfoType userInfoType, UserInfo userInfo, final CompleteCallBack completeCallBack) {
        Log.d(TAG, "submitUserInfo");

        // Only LOGIN and CREATE_ROLE do anything; for any other type completeCallBack is never
        // called.
        switch (userInfoType) {
            case LOGIN:
                Log.d(TAG, "submitUserInfo LOGIN");
                // Before initSDK the method returns without calling completeCallBack.
                if (mSuperPlatform == null) {
                    return;
                }
                // The level string must be a plain integer. Integer.parseInt throws
                // NumberFormatException for text such as "12a", and then neither collectData nor
                // onComplete runs.
                CollectInfo collectPlayerInfo = new CollectInfo(
                        SuperCollectRoleData.getCollectRoleDataType(SuperCollectRoleData.loginRole),
                        userInfo.getZoneId() + "",
                        userInfo.getZoneName(),
                        userInfo.getRoleId(),
                        userInfo.getRoleName(),
                        Integer.parseInt(userInfo.getLv()),
                        "");
                mSuperPlatform.collectData(getActivity(), collectPlayerInfo);
                // Completion is signalled right after handing the data to the channel; it does not
                // wait for any channel confirmation.
                completeCallBack.onComplete();

                break;

            case CREATE_ROLE:
                Log.d(TAG, "submitUserInfo CREATE_ROLE");
                // Same early return as the LOGIN case, again skipping completeCallBack.
                if (mSuperPlatform == null) {
                    return ;
                }
                CollectInfo info = new CollectInfo(SuperCollectRoleData.getCollectRoleDataType(SuperCollectRoleData.createRole),
                        userInfo.getZoneId() + "",
                        userInfo.getZoneName(),
                        userInfo.getRoleId(),
                        userInfo.getRoleName(),
                        Integer.parseInt(userInfo.getLv()),
                        "");
                mSuperPlatform.collectData(getActivity(), info);
                completeCallBack.onComplete();
                break;
        }

    }

    /**
     * 按键事件的处理回调
     * @param actionCode 按键对应的Code
     * @param action 类型
     * @param completeCallBack 处理完毕后的回调
     * @return 始终返回false
     */
    @Override
    public boolean onKeyDown(int actionCode, KeyEvent action, final CompleteCallBack completeCallBack) {
        // Only the back key is handled; other keys do nothing and also return false.
        if (actionCode == KeyEvent.KEYCODE_BACK) {
            Log.d(TAG, "onKeyDown actionCode == KeyEvent.KEYCODE_BACK");
            //注意：需要调用游戏SDK中提供的退出执的方法，在退出中调用下面退出的回调方法
            if ( mSuperPlatform == null || isHasInit() == false){
                completeCallBack.onComplete();
            } else {
                // The channel's logout flow ends in one of two callbacks, whether it shows its own
                // exit dialog or exits; both complete the callback.
                mSuperPlatform.logout(getActivity(), new SuperLogoutListener() {
                    @Override
                    public void onGamePopExitDialog() {
                        Log.d(TAG, "logout onGamePopExitDialog");
                        completeCallBack.onComplete();
                    }

                    @Override
                    public void onGameExit() {
                        Log.d(TAG, "logout onGameExit");
                        completeCallBack.onComplete();
                    }
                });
            }
        }
        // False is returned in every case, including the back key.
        return false;
    }

    //设置平台自己的配置文件读取器，主要来自平台自定义的参数，这些参数可以在管理平台配置，并在运行时自动帮平台读取
    @Override
    protected ConfigReader getConfigReader() {
        // The base reads init params through this reader, which is how the three channel keys
        // reach getInitConfig.
        return new CommonConfigReader(getActivity());
    }

    /**设置渠道版本号**/
    @Override
    protected String getVersion() {
        return VERSION;
    }

    /**
     * 设置渠道ID
     * @return 游戏SDK管理平台开通的该渠道的ID
     */
    @Override
    public int getChannelId() {
        // Fixed channel id reported to the core SDK.
        return CHANNEL_ID;
    }

    /**
     * 设置渠道名称
     * @return 渠道名称
     */
    @Override
    public String getChannelName() {
        return CHANNEL_NAME;
    }

    /**
     * 该方法是Activity中的相应生命周期方法,更加详细信息请查阅android Application的相应资料
     * @param completeCallBack 处理完毕后的回调
     */
    @Override
    public void onCreate(CompleteCallBack completeCallBack) {
        // Each lifecycle method forwards the Activity to the channel first and only then completes
        // the callback.
        mSuperPlatform.onCreate(getActivity());
        completeCallBack.onComplete();
    }

    /**
     * 该方法是Activity中的相应生命周期方法,更加详细信息请查阅android Application的相应资料
     * @param completeCallBack 处理完毕后的回调
     */
    @Override
    public void onResume(CompleteCallBack completeCallBack) {
        mSuperPlatform.onResume(getActivity());
        completeCallBack.onComplete();
    }

    /**
     * 该方法是Activity中的相应生命周期方法,更加详细信息请查阅android Application的相应资料
     * @param completeCallBack 处理完毕后的回调
     */
    @Override
    public void onPause(CompleteCallBack completeCallBack) {
        mSuperPlatform.onPause(getActivity());
        completeCallBack.onComplete();
    }

    /**
     * 该方法是Activity中的相应生命周期方法,更加详细信息请查阅android Application的相应资料
     * @param completeCallBack 处理完毕后的回调
     */
    @Override
    public void onStart(CompleteCallBack completeCallBack) {
        mSuperPlatform.onStart(getActivity());
        completeCallBack.onComplete();
    }

    /**
     * 该方法是Activity中的相应生命周期方法,更加详细信息请查阅android Application的相应资料
     * @param completeCallBack 处理完毕后的回调
     */
    @Override
    public void onRestart(CompleteCallBack completeCallBack) {
        mSuperPlatform.onRestart(getActivity());
        completeCallBack.onComplete();
    }

    /**
     * 该方法是Activity中的相应生命周期方法,更加详细信息请查阅android Application的相应资料
     * @param completeCallBack 处理完毕后的回调
     */
    @Override
    public void onStop(CompleteCallBack completeCallBack) {
        mSuperPlatform.onStop(getActivity());
        completeCallBack.onComplete();
    }

    /**
     * 该方法是Activity中的相应生命周期方法,更加详细信息请查阅android Application的相应资料
     * @param completeCallBack 处理完毕后的回调
     */
    @Override
    public void onDestroy(CompleteCallBack completeCallBack) {
        // The channel's own exit is called after its onDestroy, before completion is signalled.
        mSuperPlatform.onDestroy(getActivity());
        mSuperPlatform.exit(getActivity());
        completeCallBack.onComplete();
    }
}
