package storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.briderel.application.QmcApplication;

/**
 * Reads and writes the app's preference files: the first argument of each method is the file
 * name, the second the key.
 */
public class ShellRW {

    private SharedPreferences prefs(String file) {
        return QmcApplication.getAppContext().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public String getString(String file, String key, String def) {
        return prefs(file).getString(key, def);
    }

    public boolean getBoolean(String file, String key, boolean def) {
        return prefs(file).getBoolean(key, def);
    }

    public int getInt(String file, String key, int def) {
        return prefs(file).getInt(key, def);
    }

    public void putString(String file, String key, String value) {
        prefs(file).edit().putString(key, value).apply();
    }

    public void putBoolean(String file, String key, boolean value) {
        prefs(file).edit().putBoolean(key, value).apply();
    }

    public void putInt(String file, String key, int value) {
        prefs(file).edit().putInt(key, value).apply();
    }


}
