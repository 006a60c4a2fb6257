package com.google.firebase.remoteconfig.interop.rollouts

/** Stands in for Firebase Remote Config's rollouts subscriber (not served). */
interface RolloutsStateSubscriber {
    fun onRolloutsStateChanged(rolloutsState: Any)
}
