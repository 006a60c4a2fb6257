package com.google.firebase.remoteconfig

/** Stands in for Firebase Remote Config's error (not served). */
open class FirebaseRemoteConfigException(message: String) : Exception(message)
