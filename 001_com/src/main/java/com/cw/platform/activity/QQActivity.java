/*
 * QQ sign-in page: passes 768 and "qq" to AuthorizeActivity, opens the authorize page under
 * QqAuthenticator.apiUrl, and wraps the returned parameters in a QQ object.
 */
package com.cw.platform.activity;

import android.os.Parcelable;

import com.cw.platform.auth.QqAuthenticator;
import com.cw.platform.model.QQ;

import java.util.Map;

/**
 * QQ授权页，结果码768，结果"qq"
 */
public class QQActivity extends AuthorizeActivity {

    public QQActivity() {
        super(768, "qq");
    }

    @Override
    String authorizeUrl() {
        return QqAuthenticator.apiUrl + "oauth2.0/authorize";
    }

    @Override
    Parcelable result(Map<String, String> params) {
        return new QQ(params);
    }
}
