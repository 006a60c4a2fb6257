package com.facebook.appevents.ondeviceprocessing;

/** Stands in for the Facebook SDK's on-device processing manager under its shrunk name a_2 (not served): only its type is used. */
public class a_2 {
}
