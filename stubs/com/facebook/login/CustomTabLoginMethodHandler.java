package com.facebook.login;

import android.os.Bundle;

import com.facebook.FacebookException;

/**
 * Stand-in for the Facebook SDK's custom-tab login handler under its shrunk member names (no
 * Facebook sign-in here): i checks the values a custom tab returned (an "error" value fails the
 * login); n completes the request with the values or the error, and is remembered.
 */
public class CustomTabLoginMethodHandler {
    public LoginClient.Request completedRequest;
    public Bundle completedValues;
    public FacebookException completedError;

    public void i(Bundle values, LoginClient.Request request) {
        String error = values.getString("error");
        if (error != null) {
            throw new FacebookException(error);
        }
    }

    public void n(LoginClient.Request request, Bundle values, FacebookException error) {
        completedRequest = request;
        completedValues = values;
        completedError = error;
    }
}
