/*
 * Wraps one named private SharedPreferences file with typed getters and putters for subclasses.
 * Getters read straight from the file and return the given default when the key is absent. Each
 * put goes through one lazily created editor that is kept for the object's lifetime and committed
 * at once, so the value is written before the put method returns.
 */
package com.solnobex.app.comon.request.local;

import android.content.Context;
import android.content.SharedPreferences;

public class BasePrefs {
    private SharedPreferences prefs;
    /**
     * Created on the first put and reused afterwards; null until then.
     */
    private SharedPreferences.Editor editor;

    protected BasePrefs(Context context, String name) {
        // Only this app can read the file.
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    protected boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    protected float getFloat(String key, float defValue) {
        return prefs.getFloat(key, defValue);
    }

    protected int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    protected long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    protected String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    protected void putBoolean(String key, boolean value) {
        ensureEditorAvailability();
        editor.putBoolean(key, value);
        // commit() writes synchronously and blocks the calling thread until the file is written;
        // its success flag is ignored here.
        save();
    }

    protected void putFloat(String key, float value) {
        ensureEditorAvailability();
        editor.putFloat(key, value);
        save();
    }

    protected void putInt(String key, int value) {
        ensureEditorAvailability();
        editor.putInt(key, value);
        save();
    }

    protected void putLong(String key, long value) {
        ensureEditorAvailability();
        editor.putLong(key, value);
        save();
    }

    protected void putString(String key, String value) {
        ensureEditorAvailability();
        editor.putString(key, value);
        save();
    }

    /**
     * Does nothing before the first put, since no editor exists yet.
     */
    public void save() {
        if (editor != null)
            editor.commit();
    }

    private void ensureEditorAvailability() {
        if (editor == null)
            editor = prefs.edit();
    }
}
