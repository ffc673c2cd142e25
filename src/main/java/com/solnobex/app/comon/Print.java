/*
 * Static wrappers over android.util.Log that drop a message when PRINT_FLAG is false or the
 * message is null.
 */
package com.solnobex.app.comon;

import android.util.Log;

public class Print {
    /**
     * Public and mutable; setting it false silences e, i and d together.
     */
    public static boolean PRINT_FLAG = true;


    public static void e(String tag, String msg) {
        if (PRINT_FLAG) {
            if (msg != null) {
                Log.e(tag, msg);
            }
        }
    }

    public static void i(String tag, String msg) {
        if (PRINT_FLAG) {
            if (msg != null) {
                Log.i(tag, msg);
            }
        }
    }

    public static void d(String tag, String msg) {
        if (PRINT_FLAG) {
            if (msg != null) {
                Log.d(tag, msg);
            }
        }
    }
}
