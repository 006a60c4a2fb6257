/*
 * Runs posted tasks built by kind number and checks their outcomes. With kind 1, a captured image
 * is expected to reach its file or stream destination. With kind 2, a camera stream state is
 * expected to reach a preview observer. A third test checks that ZBaseItemAnimator fades in added
 * list items and then stops.
 */
package androidx.asynclayoutinflater.view

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.camera.core.ImageSaver
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.view.PreviewView
import androidx.camera.view.o
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.tabbed.home.HomeActivity
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.ZBaseItemAnimator
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.CompletableFuture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class PostedTasksTest {

    /**
     * The executor calls run directly, so callbacks fire on the calling thread. Each outcome is
     * recorded as a string so the tests can compare event lists.
     */
    private fun saver(options: ImageSaver.OutputFileOptions, events: MutableList<String>) =
        ImageSaver(options, { it.run() }, object : ImageSaver.OnImageSavedCallback {
            override fun onImageSaved(savedUri: Uri?) { events.add("saved $savedUri") }
            override fun onError(error: ImageSaver.SaveError, message: String, cause: Throwable?) { events.add("$error $message") }
        })

    @Test
    fun capturedImageMovesToItsDestinationAndTheTempFileGoes() {
        val dir = RuntimeEnvironment.getApplication().cacheDir
        val events = ArrayList<String>()
        val temp = File(dir, "temp.jpg").apply { writeText("jpeg") }
        val target = File(dir, "out.jpg").apply { writeText("old") }
        // An existing destination file is expected to be replaced by the temp file's bytes.
        b_2(1, saver(ImageSaver.OutputFileOptions().apply { a = target }, events), temp).run()
        assertEquals("jpeg", target.readText())
        assertEquals(listOf("saved ${Uri.fromFile(target)}"), events)

        val stream = ByteArrayOutputStream()
        val temp2 = File(dir, "temp2.jpg").apply { writeText("png") }
        b_2(1, saver(ImageSaver.OutputFileOptions().apply { e = stream }, events), temp2).run()
        assertEquals("png", stream.toString())
        // Writing to a stream instead of a file is expected to copy the bytes and delete the temp
        // file.
        assertFalse(temp2.exists())

        val missing = File(dir, "missing.jpg")
        b_2(1, saver(ImageSaver.OutputFileOptions().apply { e = stream }, events), missing).run()
        // A missing temp file is expected to end in FILE_IO_FAILED through onError, not in a
        // thrown exception.
        assertEquals("FILE_IO_FAILED Failed to write destination file.", events.last())
    }

    @Test
    fun streamStateErrorCancelsThePendingFutureAndGoesIdle() {
        val states = ArrayList<Any?>()
        val observer = object : o() {
            override fun a(value: Any?) { states.add(value) }
            override fun b(state: PreviewView.StreamState) { states.add(state) }
        }
        val future = CompletableFuture<Void>()
        observer.e = future
        b_2(2, LiveDataObservable.a_2(observer), LiveDataObservable.b_2("OPEN", null)).run()
        // This state carries an error instead of a value. The observer is expected to receive IDLE
        // and to have its pending future cancelled.
        b_2(2, LiveDataObservable.a_2(observer), LiveDataObservable.b_2(null, IllegalStateException())).run()
        // Only OPEN and then IDLE are expected, so the error itself is never passed on as a value.
        assertEquals(listOf<Any?>("OPEN", PreviewView.StreamState.IDLE), states)
        assertTrue(future.isCancelled)
    }

    @Test
    fun addedItemsFadeInOnceThroughTheAnimator() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        val animator = ZBaseItemAnimator()
        list.itemAnimator = animator
        var count = 0
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply { minimumHeight = 10 }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = count
        }
        activity.findViewById<FrameLayout>(android.R.id.content)!!.addView(list, 100, 100)
        // Lets the first layout finish with zero items, so the later insert is animated as an
        // addition.
        shadowOf(Looper.getMainLooper()).idle()
        count = 2
        list.adapter!!.notifyItemRangeInserted(0, 2)
        shadowOf(Looper.getMainLooper()).idle()
        // Once the looper is idle, the additions must have finished: none are left pending, the
        // first child is fully opaque and the animator has stopped.
        assertTrue(animator.additionsList.isEmpty())
        assertEquals(1f, list.getChildAt(0).alpha, 0f)
        assertFalse(animator.isRunning)
    }
}
