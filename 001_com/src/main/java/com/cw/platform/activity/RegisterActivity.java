package com.cw.platform.activity;

import android.app.Activity;

/**
 * 登录注册界面的注册tab
 */
public class RegisterActivity extends Activity {
}
