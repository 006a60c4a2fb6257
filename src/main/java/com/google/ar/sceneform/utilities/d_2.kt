package com.google.ar.sceneform.utilities

import java.util.concurrent.Callable

/** A task run on a background executor, chosen by [kind]: 1 makes the channel of a Firestore call provider. */
class d_2(val target: Any?, val kind: Int) : Callable<Any?> {
    override fun call(): Any? = (target as com.google.firebase.firestore.remote.GrpcCallProvider).b()
}
