package com.google.firebase.perf.v1;

/** Stands in for Firebase Performance's AndroidApplicationInfo message under its shrunk name (not served): package, SDK version and version name, built through {@link Builder}. */
public final class a_2 {
    public String packageName;
    public String sdkVersion;
    public String versionName;

    public static Builder R() {
        return new Builder();
    }

    public static void L(a_2 info, String packageName) {
        info.packageName = packageName;
    }

    /** Sets the SDK's version. */
    public static void M(a_2 info) {
        info.sdkVersion = "20.0.0";
    }

    public static void N(a_2 info, String versionName) {
        info.versionName = versionName;
    }

    /** The message being built is {@code b}; {@code E()} readies it for a change, {@code C()} builds it. */
    public static final class Builder {
        public a_2 b = new a_2();

        public void E() {
        }

        public a_2 C() {
            return b;
        }
    }
}
