// Stand-in for MMKV (key-value store): values live in a properties file under the app's files dir and
// are written on every encode. initialize(context) (re)points the default store at that app's file.
package com.tencent.mmkv;

import android.content.Context;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class MMKV {
    private static MMKV sDefault;
    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("MMKV: cannot read " + file, e);
            }
        }
    }

    /** Returns the root folder of the store. */
    public static synchronized String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        sDefault = new MMKV(new File(dir, "mmkv.default"));
        return dir.getAbsolutePath();
    }

    public static synchronized MMKV defaultMMKV() {
        if (sDefault == null) throw new IllegalStateException("MMKV: initialize(context) has not run");
        return sDefault;
    }

    /** Returns nothing: UserModel's setters are expression bodies, which must be Unit. */
    public synchronized void encode(String key, @Nullable String value) {
        if (value == null) values.remove(key);
        else values.setProperty(key, value);
        save();
    }

    public synchronized void encode(String key, int value) {
        values.setProperty(key, Integer.toString(value));
        save();
    }

    @Nullable
    public synchronized String decodeString(String key, @Nullable String defaultValue) {
        return values.getProperty(key, defaultValue);
    }

    public synchronized int decodeInt(String key, int defaultValue) {
        String v = values.getProperty(key);
        if (v == null) return defaultValue;
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    private void save() {
        File dir = file.getParentFile();
        if (dir != null) dir.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
        } catch (IOException e) {
            throw new IllegalStateException("MMKV: cannot write " + file, e);
        }
    }
}
