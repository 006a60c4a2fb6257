package com.facebook.login;

/** Stand-in for the Facebook SDK's LoginClient (no Facebook sign-in here): only its login request. */
public class LoginClient {
    public static class Request {
    }
}
