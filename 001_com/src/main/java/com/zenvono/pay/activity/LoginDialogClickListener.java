/*
 * One listener shared by the login dialog's two buttons, which it tells apart by identity. The OK
 * button closes the dialog and clears the password field so the user types it again. The forget
 * button closes the dialog and opens AFMissPass; any other view does nothing.
 */
package com.zenvono.pay.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

final class LoginDialogClickListener implements View.OnClickListener {
    
    final AFLogin activity;
    private final Button okButton;
    private final AlertDialog dialog;
    private final Button forgetButton;

    LoginDialogClickListener(AFLogin afLogin, Button okButton, AlertDialog dialog, Button forgetButton) {
        activity=afLogin;
        this.okButton = okButton;
        this.dialog = dialog;
        this.forgetButton = forgetButton;
    }

    @Override
    public final void onClick(View v) {
        if (v == okButton) {
            dialog.dismiss();
            activity.passwordInput.setText("");
        } else if (v == forgetButton) {
            dialog.dismiss();
            activity.startActivity(new Intent(activity, AFMissPass.class));
        }
    }
}
