package com.google.firebase.appcheck;

/** Stand-in for Firebase App Check's token result (Firebase is not served): a() is the token. */
public abstract class AppCheckTokenResult {
    public abstract String a();
}
