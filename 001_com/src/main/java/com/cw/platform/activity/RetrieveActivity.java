package com.cw.platform.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.cw.platform.account.RecoverFormView;

/**
 * 找回密码界面：显示RecoverFormView，其左按钮关闭本界面
 */
public class RetrieveActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        RecoverFormView formView = new RecoverFormView(this);
        setContentView(formView);
        formView.getLeftBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
