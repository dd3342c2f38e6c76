package com.briderel.contansts;

/** Names of the files kept under getFilesDir()/serialization/. */
public class SerializationFiles {
    /** The personal centre's feature configuration (PersonalActivity). */
    public static final String personalConfigFile = "personalConfig.bin";
}
