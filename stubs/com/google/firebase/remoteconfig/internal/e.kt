package com.google.firebase.remoteconfig.internal

import org.json.JSONArray

/** Stands in for Firebase Remote Config's fetched-config container (shrunk name e; not served). */
class e(
    /** The experiments the fetched config belongs to. */
    @JvmField val d: JSONArray = JSONArray(),
)
