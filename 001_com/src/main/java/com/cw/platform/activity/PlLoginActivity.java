/*
 * Presents the platform's login screen and runs four login paths: account and password, plus
 * third-party tokens from iAround, Weibo and QQ. Third-party tokens arrive either as extras on the
 * launching Intent or through onActivityResult from the per-provider activities. The provider's
 * authenticator checks each token before PayApi performs the platform login. Each path that
 * succeeds with a LoginResponse ends in notifyLoginResult, which hands a CwLogin to the CwPlatform
 * login listener with code 110 and closes the screen; the back key reports 103 instead. The
 * SharedPrefs keys "isSave", "username" and "password" are shared by the start-up prefill, the
 * remember checkbox and the password-login callbacks.
 */
package com.cw.platform.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;

import com.cw.platform.base.BaseActivity;
import com.cw.platform.callback.ResponseCallback;
import com.cw.platform.manager.AccountManager;
import com.cw.platform.manager.ActivityHelper;
import com.cw.platform.manager.PayApi;
import com.cw.platform.manager.ServerProvider;
import com.cw.platform.response.BaseResponse;
import com.cw.platform.response.LoginResponse;
import com.cw.platform.entity.ServerGroup;
import com.cw.platform.auth.AuthCallback;
import com.cw.platform.auth.IAroundAuthenticator;
import com.cw.platform.auth.QqAuthenticator;
import com.cw.platform.auth.QqUserInfo;
import com.cw.platform.auth.WeiboAuthenticator;
import com.cw.platform.auth.WeiboUserInfo;
import com.cw.platform.util.AppConfig;
import com.cw.platform.util.ErrorMessages;
import com.cw.platform.util.Logger;
import com.cw.platform.util.Res;
import com.cw.platform.util.SharedPrefs;
import com.cw.platform.util.StringUtils;
import com.cw.platform.update.LoginView;
import com.cw.platform.model.IAround;
import com.cw.platform.model.QQ;
import com.cw.platform.model.Weibo;
import com.cw.platform.open.CwLogin;
import com.cw.platform.open.CwPlatform;

public class PlLoginActivity extends BaseActivity implements View.OnClickListener,
		ActivityHelper.TabChangeListener {
	private static final String TAG = PlLoginActivity.class.getSimpleName();

	/**
	 * Created in onCreate before loadSavedLogin and bindListeners run, because both read its
	 * fields and buttons.
	 */
	protected LoginView loginView;

	/**
	 * Snapshot of the "isSave" preference taken at start-up; the checkbox listener and the login
	 * callback read and write the preference directly instead.
	 */
	private boolean rememberPassword;
	/**
	 * Filled in loadSavedLogin, so that call has to come before any showDialog that passes these
	 * texts, including the not-ready dialog in onCreate.
	 */
	private String dialogTitle;
	private String dialogConfirmText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or Android throws when the
		// feature is requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		loginView = new LoginView(this);
		setContentView(loginView);
		// loadSavedLogin needs loginView to exist, and it caches the dialog texts used just below.
		loadSavedLogin();
		bindListeners();

		// When platform initialization did not succeed, a dialog is shown whose single button
		// closes the screen; the Intent extras below are still processed.
		if (!AppConfig.initSuccess) {
			showDialog(false, 0, dialogTitle, getString(Res.StringRes.notReadyMessage),
					dialogConfirmText, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					PlLoginActivity.this.finish();
				}
			}, "", null);
		}
		// Extras are checked in the order iAround, Weibo, QQ, and only the first non-null one is
		// handled. Only iAround and Weibo are written to SharedPrefs, so only they can be reused
		// by the stored-token checks later.
		if (getIntent() != null) {
			IAround iAround = getIntent().getParcelableExtra("iaround");
			Weibo weibo = getIntent().getParcelableExtra("weibo");
			QQ qq = getIntent().getParcelableExtra("qq");
			if (iAround != null) {
				if (!StringUtils.isEmpty(iAround.getToken())) {
					SharedPrefs.getInstance(this).saveString("login_iaround",
							iAround.toString());
					loginWithIAround(iAround);
				} else {
					String tip = getResources().getString(
							Res.StringRes.iaroundTokenMissing);
					// The provider's error description replaces the generic tip only when both the
					// error and its description are non-empty.
					if (!StringUtils.isEmpty(iAround.getError())
							&& !StringUtils.isEmpty(iAround.getErrorDesc())) {
						tip = getResources().getString(Res.StringRes.iaroundErrorFormat,
								iAround.getErrorDesc());
					}
					showToast(tip);
				}
			} else if (weibo != null) {
				if (weibo != null && !StringUtils.isEmpty(weibo.getToken())) {
					SharedPrefs.getInstance(this).saveString("login_weibo",
							weibo.toString());
					loginWithWeibo(weibo);
				} else {
					showToast(getResources().getString(Res.StringRes.weiboTokenMissing));
				}
			} else if (qq != null) {
				if (qq != null && !StringUtils.isEmpty(qq.getToken())) {
					loginWithQQ(qq);
				} else {
					showToast(getResources().getString(Res.StringRes.qqTokenMissing));
				}
			}
		}

	}

	@Override
	protected void onDestroy() {
		// Pairs with ActivityHelper.register in loadSavedLogin, so tab-change callbacks stop once
		// the screen is destroyed.
		ActivityHelper.unregister();
		super.onDestroy();
	}

	private void loadSavedLogin() {
		// On first launch "isSave" is written as true, so remember-password starts enabled and the
		// false default on the next line only matters if the write fails.
		if (!SharedPrefs.getInstance(this).hasKey("isSave")) {
			SharedPrefs.getInstance(this).saveBoolean("isSave", true);
		}
		rememberPassword = SharedPrefs.getInstance(this).getBoolean("isSave", false);
		String username = SharedPrefs.getInstance(this).getString("username", "");
		String pwd = SharedPrefs.getInstance(this).getString("password", "");

		// The prefilled password is empty whenever remember was switched off, because the checkbox
		// listener clears the stored value.
		loginView.getAccountEt().setText(username);
		loginView.getPwdEt().setText(pwd);

		dialogTitle = getString(Res.StringRes.dialog_title);
		dialogConfirmText = getString(Res.StringRes.confirm);

		// 注册tab激活监听
		ActivityHelper.register(this);
	}

	private void bindListeners() {
		loginView.getLoginBtn().setOnClickListener(this);
		loginView.getForgetPwdTv().setOnClickListener(this);

		loginView.getIaroundIv().setOnClickListener(this);
		loginView.getWeiboIv().setOnClickListener(this);
		loginView.getQqIv().setOnClickListener(this);

		// Unchecking remember wipes the stored password at once. Checking it again does not
		// restore the password; the next successful login stores it.
		loginView.getAccountCb().setOnCheckedChangeListener(
				new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						SharedPrefs.getInstance(PlLoginActivity.this).saveBoolean("isSave",
								isChecked);
						if (!isChecked) {
							SharedPrefs.getInstance(PlLoginActivity.this).saveString(
									"password", "");
						}

					}

				});

	}

	@Override
	public void onClick(View v) {
		hideKeyboard();
		if (v.equals(loginView.getLoginBtn())) {
			doLogin();
		} else if (v.equals(loginView.getForgetPwdTv())) {
			hideKeyboard();
			startActivity(new Intent(PlLoginActivity.this, RetrieveActivity.class));

		} else if (v.equals(loginView.getIaroundIv())) {
			checkIAroundAuth(true);

		} else if (v.equals(loginView.getWeiboIv())) {
			checkWeiboAuth(true);
		} else if (v.equals(loginView.getQqIv())) {
			// QQ always opens QQActivity directly, while iAround and Weibo first look for a stored
			// token.
			openActivity(PlLoginActivity.this, QQActivity.class);

		}
	}

	private void doLogin() {
		final String username = loginView.getAccountEt().getText().toString();
		final String pwd = loginView.getPwdEt().getText().toString();
		// On failure validateInput already shows its own error label, so both labels are hidden
		// only once validation passes.
		if (validateInput(username, pwd)) {
			loginView.getAccountErrorTv().setVisibility(View.INVISIBLE);
			loginView.getPwdErrorTv().setVisibility(View.INVISIBLE);
			showProgress(getResources().getString(Res.StringRes.loggingIn));
			// The username is stored before the request, so it stays prefilled even if the login
			// fails.
			SharedPrefs.getInstance(PlLoginActivity.this).saveString("username", username);
			// Account-password login sends an empty server id, while the third-party paths choose
			// a server first.
			String serverId = "";
			send(username, pwd, serverId,
					new ResponseCallback() {
						@Override
						public void onSuccess(BaseResponse response) {
							hideProgress();
							// 保存登陆信息
							SharedPrefs.getInstance(PlLoginActivity.this).saveString(
									"username", username);
							// "isSave" is read when the response arrives, so toggling the checkbox
							// while the request runs decides whether the password is kept.
							if (SharedPrefs.getInstance(PlLoginActivity.this).getBoolean(
									"isSave", false)) {
								SharedPrefs.getInstance(PlLoginActivity.this).saveString(
										"password", pwd);
							}
							if (response instanceof LoginResponse) {
								LoginResponse login = (LoginResponse) response;
								// The stored login info, not the response, gets the typed username
								// and is saved back. The raw response is what reaches the login
								// listener.
								LoginResponse loginInfo = AccountManager
										.getLoginInfo(PlLoginActivity.this);
								loginInfo.setUsername(username);
								AccountManager.saveLoginInfo(PlLoginActivity.this, loginInfo);
								Logger.i(TAG, loginInfo.toString());
								notifyLoginResult(login);
							}
						}

						@Override
						public void onFail(int errorCode, String msg) {
							// Any failure clears the account cache. An ERROR_INPUT failure also
							// clears the stored password and the field; that field update is
							// posted to the UI thread.
							AccountManager.clearCache(PlLoginActivity.this);
							hideProgress();
							if (ErrorMessages.ERROR_INPUT == errorCode) {
								SharedPrefs.getInstance(PlLoginActivity.this).saveString(
										"password", "");
								runOnUiThread(new Runnable() {

									@Override
									public void run() {
										loginView.getPwdEt().setText("");
									}
								});
							}
							String tip;
							// A message from the server takes priority; otherwise the error code
							// is mapped to a string resource.
							if (StringUtils.isEmpty(msg)) {
								tip = getString(ErrorMessages.getMessageRes(errorCode));
							} else {
								tip = msg;
							}

							showToast(tip);
						}
					});

		}
	}

	/**
	 * 提交账号密码：登录（注册tab改为注册）
	 */
	protected void send(String username, String pwd, String serverId, ResponseCallback callback) {
		// The password login goes through this protected hook. It passes the same trailing 1 that
		// every PayApi login call in this class passes.
		PayApi.login(this, username, pwd, serverId, 1, callback);
	}

	private void loginWithIAround(final IAround iAround) {
		if (StringUtils.isEmpty(iAround.getToken())) {
			showToast(getString(Res.StringRes.tokenEmptyTip));
			return;
		}
		AccountManager.saveLoginInfo(this, null);
		showProgress(getString(Res.StringRes.iaroundAuthorizing));
		IAroundAuthenticator.authenticate(PlLoginActivity.this, iAround,
				new AuthCallback() {

					@Override
					public void onSuccess(Object result) {
						// The progress text change is posted to the UI thread, while the server
						// lookup and PayApi call carry on in the callback itself.
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								showProgress(getString(Res.StringRes.loggingIn));
							}
						});
						// Prefers the group's default server; without one, falls back to the
						// group's first server id. The choice is stored under "appserver_id"
						// before the login request.
						ServerGroup serverGroup = AccountManager.getServerGroup();
						String serverId;
						if (serverGroup != null && serverGroup.getDefaultServer() != null) {
							serverId = serverGroup.getDefaultServer().getId();
						} else {
							serverId = AccountManager.getServerGroup().getFirstServerId();
						}
						SharedPrefs.getInstance(PlLoginActivity.this).saveString(
								"appserver_id", String.valueOf(serverId));
						PayApi.loginWithIAround(PlLoginActivity.this, iAround.getOpenId(),
								iAround.getToken(), String.valueOf(serverId), 1,
								new ResponseCallback() {

									@Override
									public void onSuccess(BaseResponse response) {
										hideProgress();
										if (response instanceof LoginResponse) {
											notifyLoginResult(response);
										}
									}

									@Override
									public void onFail(int errorCode, String msg) {
										Logger.i(TAG, "遇见登录失败");
										AccountManager.clearCache(PlLoginActivity.this);
										hideProgress();
										showError(errorCode);
									}
								});

					}

					@Override
					public void onFail(int errorCode, String msg) {
						Logger.i(TAG, "获取个人信息失败" + errorCode);
						AccountManager.clearCache(PlLoginActivity.this);
						hideProgress();
						// Error code 200006 skips any message and goes straight to
						// re-authorization. checkIAroundAuth(false) always opens IAroundActivity.
						if (200006 == errorCode) {
							checkIAroundAuth(false);
						} else if (!StringUtils.isEmpty(msg)) {
							showToast(msg);
						} else {
							showError(errorCode);
						}
					}
				});
	}

	/**
	 * With checkExpires true, a stored iAround token may be offered for reuse; otherwise, or with
	 * no stored token, IAroundActivity is opened for a fresh authorization.
	 */
	private void checkIAroundAuth(boolean checkExpires) {
		Logger.i(TAG, "进入遇见授权");
		if (checkExpires) {
			String iaroundStr = SharedPrefs.getInstance(this).getString("login_iaround", "");
			if (StringUtils.isEmpty(iaroundStr)) {
				openActivity(PlLoginActivity.this, IAroundActivity.class);
			} else {
				final IAround iAround = new IAround(iaroundStr);
				// Remaining time is timestamp plus expires minus now, taken as milliseconds, and
				// must exceed 43,200,000 (12 hours). Example: stored one hour ago with expires of
				// 24 hours leaves 23 hours, so the dialog offers to continue; with 11 hours left
				// the activity opens instead.
				if ((iAround.getTimestamp() + iAround.getExpires() - System.currentTimeMillis()) > 1000 * 60 * 60 * 12) {
					showDialog(true,
							0,
							dialogTitle,
							getString(Res.StringRes.authExpireMessage),
							getString(Res.StringRes.continueText),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									loginWithIAround(iAround);
								}
							},
							getString(Res.StringRes.reauthText),
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									openActivity(PlLoginActivity.this, IAroundActivity.class);
								}
							});
				} else {
					openActivity(PlLoginActivity.this, IAroundActivity.class);
				}
			}
		} else {
			openActivity(PlLoginActivity.this, IAroundActivity.class);
		}
	}

	/**
	 * Weibo login passes the stored or returned token to WeiboAuthenticator. The platform login
	 * runs only when the returned user info has an id greater than zero.
	 */
	private void loginWithWeibo(final Weibo weibo) {
		if (StringUtils.isEmpty(weibo.getToken())) {
			showToast(getString(Res.StringRes.tokenEmptyTip));
			return;
		}
		AccountManager.saveLoginInfo(this, null);
		showProgress(getString(Res.StringRes.weiboAuthorizing));
		WeiboAuthenticator.authenticate(PlLoginActivity.this, weibo, new AuthCallback() {
			@Override
			public void onSuccess(Object result) {
				if (result instanceof WeiboUserInfo) {
					WeiboUserInfo info = (WeiboUserInfo) result;
					if (info.getId() > 0) {// 成功
						showProgress(getString(Res.StringRes.loggingIn));
						String serverId = ServerProvider.getInstance().getServerId(
								PlLoginActivity.this);
						// The Weibo uid and token take the username and password slots of the
						// ordinary PayApi.login call. The server id comes from ServerProvider.
						PayApi.login(PlLoginActivity.this, weibo.getUid(), weibo.getToken(),
								serverId, 1, new ResponseCallback() {

									@Override
									public void onSuccess(BaseResponse response) {
										hideProgress();
										notifyLoginResult(response);
									}

									@Override
									public void onFail(int errorCode, String msg) {
										hideProgress();
										showError(errorCode);
									}
								});

					} else if (!StringUtils.isEmpty(info.getError())) {// 授权失败
						hideProgress();
						showToast(info.getError());
					} else {
						hideProgress();
						showToast(getString(Res.StringRes.weiboUserInfoFailed));
					}

				}
			}

			@Override
			public void onFail(int errorCode, String msg) {
				Logger.i(TAG, "获取个人信息失败" + errorCode);
				hideProgress();
				showError(errorCode);
			}
		});
	}

	/**
	 * Only the checkExpires branch does anything; onClick always passes true.
	 */
	private void checkWeiboAuth(boolean checkExpires) {
		Logger.i(TAG, "");
		if (checkExpires) {
			String weiboStr = SharedPrefs.getInstance(this).getString("login_weibo", "");
			if (StringUtils.isEmpty(weiboStr)) {// 无授权
				openActivity(PlLoginActivity.this, WeiboActivity.class);
			} else {
				final Weibo weibo = new Weibo(weiboStr);
				// Any time left counts here, unlike the 12-hour margin for iAround. Example: a
				// token stored one hour ago with a two-hour expiry still has one hour, so the
				// continue/reauthorize dialog appears.
				if (weibo.getTimestamp() + weibo.getExpires()
						- System.currentTimeMillis() > 0) {
					showDialog(true,
							0,
							dialogTitle,
							getString(Res.StringRes.authExpireMessage),
							getString(Res.StringRes.continueText),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									loginWithWeibo(weibo);
								}
							},
							getString(Res.StringRes.reauthText),
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									openActivity(PlLoginActivity.this, WeiboActivity.class);
								}
							});
				} else {
					openActivity(PlLoginActivity.this, WeiboActivity.class);
				}
			}
		}

	}

	/**
	 * QQ login needs a QqUserInfo from QqAuthenticator before calling PayApi.loginWithQQ with the
	 * openId, token and ServerProvider's server id.
	 */
	private void loginWithQQ(final QQ qq) {
		if (StringUtils.isEmpty(qq.getToken())) {
			showToast(getString(Res.StringRes.tokenEmptyTip));
			return;
		}
		AccountManager.saveLoginInfo(this, null);
		showProgress(getString(Res.StringRes.iaroundAuthorizing));
		QqAuthenticator.authenticate(PlLoginActivity.this, qq, new AuthCallback() {
			@Override
			public void onSuccess(Object result) {
				// The progress text switches to "logging in" even when the result is not a
				// QqUserInfo and no request follows.
				showProgress(getString(Res.StringRes.loggingIn));
				if (result instanceof QqUserInfo) {
					String serverId = ServerProvider.getInstance().getServerId(
							PlLoginActivity.this);
					PayApi.loginWithQQ(PlLoginActivity.this, qq.getOpenId(), qq.getToken(),
							serverId, 1, new ResponseCallback() {

								@Override
								public void onSuccess(BaseResponse response) {
									hideProgress();
									notifyLoginResult(response);
								}

								@Override
								public void onFail(int errorCode, String msg) {
									hideProgress();
									showError(errorCode);
								}
							});

				}
			}

			@Override
			public void onFail(int errorCode, String msg) {
				Logger.i(TAG, "获取QQ个人信息失败" + errorCode);
				AccountManager.clearCache(PlLoginActivity.this);
				hideProgress();
				showError(errorCode);
			}
		});
	}

	/**
	 * Wraps openId, token and username from the response in a CwLogin for the listener. The screen
	 * closes only when a listener is set; without one it stays open after a successful login.
	 */
	private void notifyLoginResult(BaseResponse response) {
		if (response instanceof LoginResponse) {
			LoginResponse login = (LoginResponse) response;
			if (CwPlatform.getInstance().getLoginListener() != null) {
				CwLogin cwLogin = new CwLogin();
				cwLogin.setOpenId(login.getOpenId());
				cwLogin.setToken(login.getToken());
				cwLogin.setUsername(login.getUsername());
				CwPlatform.getInstance().getLoginListener()
						.callback(110, cwLogin);
				finish();
			}

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Branches on resultCode, not requestCode. 256, 512 and 768 carry the "iaround", "weibo"
		// and "qq" extras respectively, and any other code is ignored.
		switch (resultCode) {
		case 256:
			IAround iAround = data.getParcelableExtra("iaround");
			if (!StringUtils.isEmpty(iAround.getToken())) {
				// A token returned here is stored before the login, so a later tap on the iAround
				// icon can offer to reuse it.
				SharedPrefs.getInstance(this).saveString("login_iaround", iAround.toString());
				loginWithIAround(iAround);
			} else {
				String tip = getResources()
						.getString(Res.StringRes.iaroundTokenMissing);
				if (!StringUtils.isEmpty(iAround.getError())
						&& !StringUtils.isEmpty(iAround.getErrorDesc())) {
					tip = getResources().getString(Res.StringRes.iaroundErrorFormat,
							iAround.getErrorDesc());
				}
				showToast(tip);
			}
			break;
		case 512:
			Weibo weibo = data.getParcelableExtra("weibo");
			if (weibo != null && !StringUtils.isEmpty(weibo.getToken())) {
				SharedPrefs.getInstance(this).saveString("login_weibo", weibo.toString());
				loginWithWeibo(weibo);
			} else {
				showToast(getString(Res.StringRes.weiboTokenMissing));
			}
			break;
		case 768:
			QQ qq = data.getParcelableExtra("qq");
			if (qq != null && !StringUtils.isEmpty(qq.getToken())) {
				loginWithQQ(qq);
			} else {
				showToast(getString(Res.StringRes.qqTokenMissing));
			}
			break;

		default:
			break;
		}

	}

	/**
	 * 登录输入校验
	 * 
	 * @param username
	 *            用户名
	 * @param pwd
	 *            密码
	 * @return 合法/非法 true/false
	 */
	private boolean validateInput(String username, String pwd) {
		// Rules are checked in order and the first failure wins. accountErrorFlag chooses whether
		// the account label or the password label shows the tip.
		boolean valid = true;
		boolean accountErrorFlag = true;
		String tip = "";
		if (StringUtils.isEmpty(username)) {
			tip = getResources().getString(Res.StringRes.accountEmpty);
			accountErrorFlag = true;
			valid = false;
		} else if (username.length() < 6) {
			tip = getResources().getString(Res.StringRes.accountTooShort);
			accountErrorFlag = true;
			valid = false;
		} else if (StringUtils.isEmpty(pwd)) {
			tip = getResources().getString(Res.StringRes.passwordEmpty);
			accountErrorFlag = false;
			valid = false;
		} else if (pwd.length() < 6) {
			tip = getResources().getString(Res.StringRes.passwordTooShort);
			accountErrorFlag = false;
			valid = false;
		}
		// Runs only after the length checks pass. A character fails if it is neither a letter, a
		// digit nor underscore, or if its code is above 255. Example: "abc_12" passes, "abc-12"
		// fails at '-', and a CJK letter fails the 255 limit even though it counts as a letter.
		if (valid) { // 判断密码输入的是否为合法字符
			for (char c : pwd.toCharArray()) {
				if ((!Character.isLetterOrDigit(c) && c != '_') || c > 255) {
					tip = getResources().getString(Res.StringRes.passwordInvalidChars);
					accountErrorFlag = false;
					valid = false;
					break;
				}
			}
		}
		if (!valid) {
			if (accountErrorFlag) { // 帐号错误
				loginView.getAccountErrorTv().setVisibility(View.VISIBLE);
				loginView.getPwdErrorTv().setVisibility(View.INVISIBLE);
				loginView.getAccountErrorTv().setText(tip);
			} else {
				loginView.getPwdErrorTv().setVisibility(View.VISIBLE);
				loginView.getAccountErrorTv().setVisibility(View.INVISIBLE);
				loginView.getPwdErrorTv().setText(tip);
			}
		}

		return valid;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Requiring a repeat count of 0 keeps a held key from firing again. The listener gets 103
		// with no data before the screen closes.
		if (KeyEvent.KEYCODE_BACK == keyCode && event.getRepeatCount() == 0) {
			if (CwPlatform.getInstance().getLoginListener() != null) {
				CwPlatform.getInstance().getLoginListener()
						.callback(103, null);
			}
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);

	}

	@Override
	public void onTabChange(ActivityHelper.TabType tabType) {
		// Clears the password field on the UI thread whenever ActivityHelper reports a tab change.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				loginView.getPwdEt().setText("");
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches that reach the activity, outside any view that consumes them, close the soft
		// keyboard.
		hideKeyboard();
		return super.onTouchEvent(event);
	}
}
