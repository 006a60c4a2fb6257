package com.appsflyer.internal;

/** Stands in for AppsFlyer's remote config update result under its shrunk name; only its type is used. */
public class AFd1dSDK {
}
