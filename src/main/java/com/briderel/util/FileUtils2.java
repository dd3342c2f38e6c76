package com.briderel.util;

import android.content.Context;

import java.io.FileInputStream;

/** File helpers. */
public class FileUtils2 {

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
