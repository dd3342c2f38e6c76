/*
 * Wraps private file reading, cache subfolders, listing, deletion and the daily-download check.
 * readFromFile relies on PublicMethod.toByteArray both to read and to close the stream.
 * shouldRequest compares today's date with a value stored in ShellRW.
 */
package com.briderel.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import storage.ShellRW;

/** Files under the app's storage, and the once-a-day throttle of downloads. */
public class FileUtils2 {

    /** The text of the private file fileName, or null. */
    public static String readFromFile(Context context, String fileName) {
        try {
            FileInputStream in = context.openFileInput(fileName);
            return new String(PublicMethod.toByteArray(in), "UTF-8");
        } catch (Exception e) {
            // Any failure, such as a missing file, gives null rather than an exception.
            return null;
        }
    }

    /** The absolute folder path (ending in "/") of subDir under the cache storage; created if missing. */
    public static String getFilePath(Context context, String subDir) {
        File dir = new File(context.getCacheDir(), subDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String path = dir.getAbsolutePath();
        // getAbsolutePath has no trailing separator, so one is added and callers can append a file
        // name directly.
        return path.endsWith("/") ? path : path + "/";
    }

    /** The names of the files in dir; an empty array when there are none. */
    public static String[] listFileNames(String dir) {
        String[] names = new File(dir).list();
        // File.list gives null when dir is not a folder or cannot be read; that case becomes an
        // empty array.
        return names == null ? new String[0] : names;
    }

    /**
     * True when force is set, or when the last request of this type (addInfo/lastRequestDay<type>)
     * was made on another day. It only reads: a caller may ask several times in a row.
     */
    public static boolean shouldRequest(Context context, int type, boolean force) {
        if (force) {
            return true;
        }
        // Dates are compared as "yyyy-MM-dd" text in the device's time zone. The default "" never
        // matches, so a type with nothing stored is due.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        return !today.equals(new ShellRW().getString("addInfo", "lastRequestDay" + type, ""));
    }

    public static boolean deleteFile(String path) {
        // Returns false when the file is missing or could not be deleted.
        return new File(path).delete();
    }
}
