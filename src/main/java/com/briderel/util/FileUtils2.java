package com.briderel.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;

/** File helpers over the app's cache storage. */
public class FileUtils2 {

    /** Absolute folder path (ending in "/") of subDir under the app's cache storage; created if missing. */
    public static String getFilePath(Context context, String subDir) {
        File dir = new File(context.getCacheDir(), subDir);
        dir.mkdirs();
        return dir.getAbsolutePath() + "/";
    }

    /** Names of the files in dir; an empty array if there are none. */
    public static String[] listFileNames(String dir) {
        String[] names = dir == null ? null : new File(dir).list();
        return names == null ? new String[0] : names;
    }

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }

    /** The text of the private file fileName, or null. */
    public static String readFromFile(Context context, String fileName) {
        try {
            FileInputStream in = context.openFileInput(fileName);
            return new String(PublicMethod.toByteArray(in), "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }
}
