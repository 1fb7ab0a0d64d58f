/*
 * Authorization screen that opens the oauth2/authorize page under IAroundAuthenticator.apiUrl and
 * wraps the redirect parameters in an IAround result.
 */
package com.cw.platform.activity;

import android.os.Parcelable;

import com.cw.platform.auth.IAroundAuthenticator;
import com.cw.platform.model.IAround;

import java.util.Map;

/**
 * 遇见授权页，结果码256，结果"iaround"
 */
public class IAroundActivity extends AuthorizeActivity {

    /**
     * Android creates activities through a public no-arg constructor, so the code and key are
     * fixed here.
     */
    public IAroundActivity() {
        super(256, "iaround");
    }

    @Override
    String authorizeUrl() {
        return IAroundAuthenticator.apiUrl + "oauth2/authorize";
    }

    @Override
    Parcelable result(Map<String, String> params) {
        return new IAround(params);
    }
}
