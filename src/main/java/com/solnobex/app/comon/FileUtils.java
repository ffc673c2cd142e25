/*
 * Turns a File into a shareable Uri: a FileProvider content Uri for the given authority on API 24
 * and above, and a plain file Uri below that.
 */
package com.solnobex.app.comon;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUtils {
    public static Uri getUriForFile(Context context, String authority, File file) {
        // A null context or file throws before either branch runs.
        if (context == null || file == null) {
            throw new NullPointerException();
        }
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= 24) {
            // The authority must match a FileProvider declared in the manifest whose paths cover
            // this file.
            uri = FileProvider.getUriForFile(context.getApplicationContext(), authority, file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }
}
