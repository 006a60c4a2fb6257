/*
 * Class u serves several callbacks, with mode a and the untyped field b deciding the behavior. Its
 * resolver branches store the completer inside an object while holding that object's lock, so a
 * later close step can finish the future. The player callback forwards an error taken from b, and
 * the click handler runs a lambda or the form sheet's click handling.
 */
package androidx.camera.core

import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.android.exoplayer2.Player
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetVMImpl
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener

class u(
    val b: Any?,
    val a: Int
) : CallbackToFutureAdapter.Resolver<Any?>, com.google.android.exoplayer2.util.q.a_2<Any>, ViewClickListener {

    private fun a(completer: CallbackToFutureAdapter.Completer<Any?>) {
        val processor = b as androidx.camera.core.internal.j_2
        // The completer is assigned while holding the lock on processor.b, so other code that
        // synchronizes on it sees the update.
        synchronized(processor.b) {
            processor.i = completer
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        return when (a) {
            0 -> {
                val pipeline = b as v
                // This is the same locked hand-off as the private helper, but it uses the
                // pipeline's own lock and field.
                synchronized(pipeline.g) {
                    pipeline.j = completer
                }
                "CaptureProcessorPipeline-close"
            }
            else -> {
                a(completer)
                "YuvToJpegProcessor-close"
            }
        }
    }

    override fun invoke(obj: Any?) {
        val playbackInfo = b as com.google.android.exoplayer2.j1
        (obj as Player.b_2).onPlayerErrorChanged(playbackInfo.f)
    }

    override fun onClick(view: View?) {
        when (a) {
            // Modes 0 and 1 behave the same, and any other value goes to the form sheet.
            0 -> (b as Function0<Unit>).invoke()
            1 -> (b as Function0<Unit>).invoke()
            else -> GenericFormBottomSheetVMImpl.handleClick(b as GenericFormBottomSheetVMImpl)
        }
    }
}
