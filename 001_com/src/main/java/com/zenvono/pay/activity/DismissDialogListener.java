/*
 * Cancel-button handler for the gift-code dialog; it cancels whichever dialog the adapter
 * currently holds in its dialog field.
 */
package com.zenvono.pay.activity;

import android.view.View;

final class DismissDialogListener implements
        View.OnClickListener {
    
    final RelationGiftAdapter adapter;

    DismissDialogListener(RelationGiftAdapter relationGiftAdapter) {
        adapter=relationGiftAdapter;
    }

    @Override
    public final void onClick(View v) {
        adapter.dialog.cancel();
    }
}
