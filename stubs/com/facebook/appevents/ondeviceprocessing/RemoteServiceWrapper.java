package com.facebook.appevents.ondeviceprocessing;

import java.util.ArrayList;
import java.util.List;

/** Stands in for the Facebook SDK's on-device remote service (not served; there is no Facebook service here): b sends an event for an app; sent events are kept. */
public class RemoteServiceWrapper {
    public enum EventType { MOBILE_APP_INSTALL, CUSTOM_APP_EVENTS }

    public static final List<String> sent = new ArrayList<>();

    public static void b(EventType type, String applicationId, List<Object> events) {
        sent.add(type + " " + applicationId);
    }
}
