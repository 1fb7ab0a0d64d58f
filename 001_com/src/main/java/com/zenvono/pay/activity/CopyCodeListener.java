/*
 * Click handler for the gift-code dialog's copy button. It copies the code to the clipboard,
 * cancels the adapter's current dialog and then shows a short copied toast.
 */
package com.zenvono.pay.activity;

import android.view.View;
import android.widget.Toast;

import com.zenvono.pay.util.AppUtils;

final class CopyCodeListener implements View.OnClickListener {
    
    final RelationGiftAdapter adapter;
    private final String code;

    CopyCodeListener(RelationGiftAdapter relationGiftAdapter, String code) {
        adapter=relationGiftAdapter;
        this.code = code;
    }

    @Override
    public final void onClick(View v) {
        AppUtils.copyToClipboard(code, adapter.activity);
        // adapter.dialog holds the dialog most recently created by showGiftDialog, so that is the
        // one closed here.
        adapter.dialog.cancel();
        Toast.makeText(adapter.activity, "已复制", Toast.LENGTH_SHORT).show();
    }
}
