/*
 * Covers DrawerFragment's header button spacing and several numbered behaviours of
 * DrawerDispatcher, whose constructor argument selects the conversion it performs. Header data set
 * through headerDataLD updates the button's left margin straight away, so no looper idling is
 * needed. The second test uses the dispatcher as a JSON reader parser, as a factory turning a
 * bundle into a playback exception, and as an extractor mapping a context's device features to a
 * string.
 */
package com.application.zomato.user.drawer

import android.content.pm.PackageManager
import android.os.Bundle
import android.util.JsonReader
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.tabbed.data.HeaderData
import com.application.zomato.tabbed.data.HeaderDataContainer
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackException
import com.google.firebase.crashlytics.internal.model.g_2
import com.zomato.commons.network.LoadState
import com.zomato.ui.atomiclib.data.button.ButtonAlignment
import com.zomato.ui.atomiclib.data.button.ButtonData
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.StringReader

@RunWith(RobolectricTestRunner::class)
class DrawerDispatcherTest {

    @Test
    fun centredHeaderButtonGetsTheWiderSpacing() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = DrawerFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val res = activity.resources
        // A centred bottom button gets the extra spacing as its left margin, while a button with
        // no alignment set gets the macro spacing.
        fragment.headerDataLD.value = HeaderDataContainer(HeaderData(bottomButton = ButtonData("Edit", buttonAlignment = ButtonAlignment.CENTER)))
        var margins = fragment.headerButton!!.layoutParams as ViewGroup.MarginLayoutParams
        assertEquals(res.getDimensionPixelOffset(R.dimen.sushi_spacing_extra), margins.leftMargin)
        fragment.headerDataLD.value = HeaderDataContainer(HeaderData(bottomButton = ButtonData("Edit")))
        margins = fragment.headerButton!!.layoutParams as ViewGroup.MarginLayoutParams
        assertEquals(res.getDimensionPixelOffset(R.dimen.sushi_spacing_macro), margins.leftMargin)
        // Variant 4 maps a load state to a flag: true while loading and false on failure.
        assertEquals(true, DrawerDispatcher(4).apply(LoadState.LOADING))
        assertEquals(false, DrawerDispatcher(4).apply(LoadState.FAILED))
    }

    @Test
    fun libraryCallbacks() {
        // Variant 0 reads the object field by field. The unrelated extra array does not stop
        // parsing, and the contents string comes out as the byte array compared below.
        val entry = DrawerDispatcher(0).parse(JsonReader(StringReader("""{"extra":[1],"contents":"aGk=","filename":"log.txt"}"""))) as g_2
        assertEquals("log.txt", entry.filename)
        assertArrayEquals("hi".toByteArray(), entry.contents)

        // The same bundle gives an ExoPlaybackException from variant 1 but a plain
        // PlaybackException from variant 2, which still carries the message.
        val bundle = Bundle().apply { putString("message", "decoder failed"); putInt("type", 1) }
        assertTrue(DrawerDispatcher(1).fromBundle(bundle) is ExoPlaybackException)
        val plain = DrawerDispatcher(2).fromBundle(bundle)
        assertFalse(plain is ExoPlaybackException)
        assertEquals("decoder failed", (plain as PlaybackException).message)

        val context = RuntimeEnvironment.getApplication()
        // With no device features set, the extractor returns an empty string. Once both automotive
        // and watch are set, watch takes precedence.
        assertEquals("", DrawerDispatcher(0).extract(context))
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_AUTOMOTIVE, true)
        assertEquals("auto", DrawerDispatcher(0).extract(context))
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_WATCH, true)
        assertEquals("watch", DrawerDispatcher(0).extract(context))
    }
}
