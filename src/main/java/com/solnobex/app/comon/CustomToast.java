package com.solnobex.app.comon;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts for any Context, the Application included. Must be called on the main thread.
 */
public class CustomToast {

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
