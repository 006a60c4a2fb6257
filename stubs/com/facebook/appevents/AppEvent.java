package com.facebook.appevents;

/** Stands in for the Facebook SDK's AppEvent (not served): an app event's name. */
public class AppEvent {
    public final String name;

    public AppEvent(String name) {
        this.name = name;
    }
}
