/*
 * Stand-in for the unified SDK's toast helper (outside code): shows a short Android toast.
 */
package com.tortatix.sdk.core.util;

import android.content.Context;

public class Toast {

    public static void makeToast(Context context, String text) {
        android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT).show();
    }
}
