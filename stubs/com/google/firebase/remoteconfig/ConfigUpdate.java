package com.google.firebase.remoteconfig;

/** Stands in for Firebase Remote Config's ConfigUpdate (not served): the update a real-time listener hears; no server here, so none arrives unless a caller makes one. */
public class ConfigUpdate {
}
