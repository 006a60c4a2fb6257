/*
 * Checks u with several receivers and a second argument of 0 or 1. The cases are futures whose
 * completers are kept on processor objects, a player error delivered to a listener, a generic form
 * sheet's back button, and a lambda run as a click listener. The form sheet is opened through a
 * deep link, so it is hosted in an activity with its view model in place before the button is
 * clicked.
 */
package androidx.camera.core

import android.os.Bundle
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.j1
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetVMImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UTest {

    @Test
    fun closeCompletersAreKeptByTheirProcessors() {
        val pipeline = v()
        val pipelineFuture = CallbackToFutureAdapter.getFuture(u(pipeline, 0))
        assertTrue(pipelineFuture.toString().contains("CaptureProcessorPipeline-close"))
        @Suppress("UNCHECKED_CAST")
        (pipeline.j as CallbackToFutureAdapter.Completer<Any?>).set("closed")
        assertEquals("closed", pipelineFuture.get())
        val processor = androidx.camera.core.internal.j_2()
        assertTrue(CallbackToFutureAdapter.getFuture(u(processor, 1)).toString().contains("YuvToJpegProcessor-close"))
        // This only checks that a completer was stored; this future is never completed.
        assertTrue(processor.i != null)
    }

    @Test
    fun playerErrorGoesToTheListener() {
        val error = PlaybackException(Bundle().apply { putString("message", "decoder") })
        var heard: PlaybackException? = null
        u(j1().apply { f = error }, 0).invoke(object : Player.b_2 {
            override fun onPlayerErrorChanged(error: PlaybackException?) { heard = error }
        })
        assertSame(error, heard)
    }

    @Test
    fun headerBackShowsTheParentFormAndLambdasRun() {
        val link = com.application.zomato.app.AppDeepLinks.intent(org.robolectric.RuntimeEnvironment.getApplication(), android.net.Uri.parse("app://generic_form_sheet"))
        val host = org.robolectric.Robolectric.buildActivity(com.application.zomato.app.FragmentHostActivity::class.java, link).setup().get()
        val sheet = host.supportFragmentManager.fragments.single() as com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
        val viewModel = sheet.viewModel
        val parent = GenericFormBottomSheetData()
        // With no parent data, back is expected to leave getBottomSheetData null.
        sheet.backButton.performClick()
        assertEquals(null, viewModel.getBottomSheetData)
        // The new data wraps parent, so the next back click should show parent itself.
        viewModel.loadBottomSheetContent(GenericFormBottomSheetData(parent))
        sheet.backButton.performClick()
        assertSame(parent, viewModel.bottomSheetContentLiveData.value)
        var ran = 0
        // A null view is passed, and the lambda is expected to run exactly once.
        u({ ran++ }, 1).onClick(null)
        assertEquals(1, ran)
    }
}
