package com.google.android.datatransport.runtime.logging;

/** Stands in for Google datatransport's Logging (not served): its log tag for a name. */
public class Logging {
    public static String getTag(String tag) {
        return "TRuntime." + tag;
    }
}
