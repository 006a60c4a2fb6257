package com.google.firebase.perf.v1;

/** Stands in for Firebase Performance's ApplicationInfo message under its shrunk name (not served): the app id and the Android app's info, built through {@link Builder}. */
public final class c_2 {
    public String googleAppId;
    public a_2 androidAppInfo;

    public static Builder W() {
        return new Builder();
    }

    public static void L(c_2 info, String googleAppId) {
        info.googleAppId = googleAppId;
    }

    public static void P(c_2 info, a_2 androidAppInfo) {
        info.androidAppInfo = androidAppInfo;
    }

    /** The message being built is {@code b}; {@code E()} readies it for a change. */
    public static final class Builder {
        public c_2 b = new c_2();

        public void E() {
        }
    }
}
