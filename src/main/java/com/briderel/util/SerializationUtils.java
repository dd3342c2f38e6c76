/*
 * Stores and loads single objects as files with ObjectOutputStream and ObjectInputStream; both
 * methods catch their failures, so neither throws.
 */
package com.briderel.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** Values kept in files with Java serialization. */
public class SerializationUtils {

    /** The object stored at fullPath; null if the file is missing or unreadable. */
    public static Object readObject(String fullPath) {
        File file = new File(fullPath);
        if (!file.exists()) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
            try {
                // Returning inside try still runs the close in finally; a corrupt file or an
                // unknown class lands in the catch and gives null, the same as a stored null.
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /** Writes value to dir + fileName, creating dir (which ends in "/"). */
    public static void saveObject(Object value, String dir, String fileName) {
        try {
            // An existing directory is fine here; any failure in this method is only printed, so
            // callers get no signal.
            new File(dir).mkdirs();
            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(dir + fileName));
            try {
                out.writeObject(value);
            } finally {
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
