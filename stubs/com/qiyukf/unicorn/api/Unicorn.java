// Stand-in for the customer-service SDK (com.qiyukf.unicorn), which no registry serves.
// The service is unavailable unless a test sets it; openServiceActivity only records the call.
package com.qiyukf.unicorn.api;

import android.content.Context;

public class Unicorn {
    public static boolean serviceAvailable;
    public static String lastTitle;
    public static ConsultSource lastSource;

    public static boolean isServiceAvailable() {
        return serviceAvailable;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        lastTitle = title;
        lastSource = source;
    }
}
