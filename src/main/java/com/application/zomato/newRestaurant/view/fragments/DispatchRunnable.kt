package com.application.zomato.newRestaurant.view.fragments

/** The app's merged delayed runnable: [kind] 7 is a Firestore stream's idle timeout, which closes the open stream. */
class DispatchRunnable(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        if (kind == 7) (target as com.google.firebase.firestore.remote.a_2).b()
    }
}
