package com.zenvono.pay.activity;

/** 手机注册的应答：成功时提示（密码由短信发送）并关闭注册界面 */
final class PhoneRegisterCallback extends UcCallback {

    PhoneRegisterCallback(AFRegister afRegister) {
        super(afRegister, afRegister.progressDialog);
    }

    @Override
    final void onOk(String message) {
        screen.showMessage(message);
        screen.finish();
    }
}
