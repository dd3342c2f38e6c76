/* Stand-in for the Payeco payment plugin, which no package registry serves: only the members the app calls. */
package com.payeco.android.plugin;

/** The plugin's result: value is the result JSON when error is null. */
public interface a_2 {
    void a(String value, String error, String msg);
}
