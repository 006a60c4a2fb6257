/*
 * Drives u1 with three argument pairs and checks the effect of each, using plain JUnit without
 * Robolectric. In the first, a completer is captured into a reference, and the future is labelled
 * with the tag. In the second, a model and a rule file are stored before a follow-up runnable
 * runs. In the third, an event time and metadata are delivered to an analytics listener.
 */
package androidx.camera.core

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.ml.b_2
import com.google.android.exoplayer2.k1
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import java.util.concurrent.atomic.AtomicReference

class U1Test {

    @Test
    fun surfaceCompleterIsKeptAndLabelledWithTheTag() {
        val ref = AtomicReference<Any?>()
        val future = CallbackToFutureAdapter.getFuture(u1(ref, "Preview"))
        assertTrue(future.toString().contains("Preview-Surface"))
        (ref.get() as CallbackToFutureAdapter.Completer<Any?>).set("done")
        assertEquals("done", future.get())
    }

    @Test
    fun modelFileStoresModelAndRuleFileBeforeTheFollowUpRuns() {
        val task = ModelManager.a_2()
        val model = b_2()
        val file = File("rules")
        var seen: Pair<Any?, Any?>? = null
        // The runnable snapshots g and f when it is called, which proves both were set before it
        // ran.
        task.h = Runnable { seen = task.g to task.f }
        u1(task, model).c(file)
        assertEquals(model to file, seen)
    }

    @Test
    fun metadataEventReachesTheAnalyticsListener() {
        val time = com.google.android.exoplayer2.analytics.b_2.a_2()
        val metadata = k1()
        var got: Pair<Any?, Any?>? = null
        val listener = object : com.google.android.exoplayer2.analytics.b_2 {
            override fun r() = Unit
            override fun C() = Unit
            override fun f0(eventTime: com.google.android.exoplayer2.analytics.b_2.a_2?, metadata: k1?) { got = eventTime to metadata }
        }
        u1(time, metadata).invoke(listener)
        // assertSame checks identity, so the listener must receive the very objects passed in.
        assertSame(time, got!!.first)
        assertSame(metadata, got!!.second)
    }
}
