/*
 * Class u1 casts its fields differently for each callback. The resolver parks the completer in an
 * AtomicReference and labels the future with a Surface tag. The file callback hands data to a
 * ModelManager helper and runs its pending task, and the player callback forwards metadata to an
 * analytics listener.
 */
package androidx.camera.core

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.facebook.appevents.ml.ModelManager
import java.io.File
import java.util.concurrent.atomic.AtomicReference

class u1(
    val a: Any?,
    val b: Any?
) : CallbackToFutureAdapter.Resolver<Any?>, com.facebook.appevents.internal.g_2.a_2, com.google.android.exoplayer2.util.q.a_2<Any> {
    public override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val ref = a as AtomicReference<Any?>
        val tag = b as String?
        ref.set(completer)
        return "$tag-Surface"
    }

    public override fun c(file: File) {
        val slave = a as ModelManager.a_2
        slave.g = b as com.facebook.appevents.ml.b_2?
        slave.f = file
        // The fields are set first so the task sees them, and a null task is skipped.
        slave.h?.run()
    }

    public override fun invoke(obj: Any?) {
        val eventTime = a as com.google.android.exoplayer2.analytics.b_2.a_2?
        val metadata = b as com.google.android.exoplayer2.k1?
        (obj as com.google.android.exoplayer2.analytics.b_2).f0(eventTime, metadata)
    }
}
