package androidx.camera.core

import com.google.firebase.perf.transport.d_2

/** A task handed to an executor; [kind] 9 sends a performance event queued before the transport was ready. */
class a0(private val kind: Int, private val target: Any, private val event: Any?) : Runnable {
    override fun run() {
        when (kind) {
            9 -> (target as d_2).a(event)
        }
    }
}
