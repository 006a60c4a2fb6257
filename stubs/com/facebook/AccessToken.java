package com.facebook;

/** Stands in for the Facebook SDK's AccessToken (no Facebook sign-in here): {@code b_2.b()} is the current token, null unless a caller sets one. */
public final class AccessToken {
    public static final class b_2 {
        public static AccessToken current;

        public static AccessToken b() {
            return current;
        }
    }
}
