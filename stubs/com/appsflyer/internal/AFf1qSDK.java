package com.appsflyer.internal;

/** Stands in for an AppsFlyer event under its shrunk name (no AppsFlyer backend): only its type is used. */
public class AFf1qSDK {
}
