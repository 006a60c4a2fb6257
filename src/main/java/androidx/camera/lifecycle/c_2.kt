/*
 * c_2 carries a case id and two payload values, and implements four callbacks that read those
 * payloads as different types. `onBitmapReady` shows a showcase dialog over a GoldWebViewFragment.
 * `attachCompleter` resolves a future according to `$caseId`. `d` builds the per-track entries for
 * DefaultTrackSelector, and `invoke` calls `i()` on an analytics listener. Only `attachCompleter`
 * reads `$caseId`; the other methods cast `$it` and `$toStringResult` to fixed types, so each
 * instance is usable only through the callback that matches its payloads.
 */
package androidx.camera.lifecycle

import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable

import androidx.camera.core.CameraX
import androidx.camera.core.impl.utils.futures.g_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.Fragment

import com.application.zomato.red.utils.GoldUtilsListener
import com.application.zomato.red.webview.GoldWebViewDismissListener
import com.application.zomato.red.webview.GoldWebViewFragment
import com.google.android.exoplayer2.source.l0
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.util.ListenerSet
import com.google.common.collect.ImmutableList
import com.zomato.android.zcommons.dialogs.Showcase
import com.zomato.android.zcommons.dialogs.ShowcaseViewObject
import com.zomato.commons.helpers.ResourceUtils

import kotlinx.coroutines.Deferred

class c_2(
    @JvmField val `$caseId`: Int,
    @JvmField val `$it`: Any?,
    @JvmField val `$toStringResult`: Any?
) : CallbackToFutureAdapter.Resolver<Any?>, GoldUtilsListener, ListenerSet.Event<Any?>,
    DefaultTrackSelector.f_2.a_2<DefaultTrackSelector.g_2> {

    override fun onBitmapReady(bitmap: Bitmap?) {
        val fragment: Fragment = `$it` as GoldWebViewFragment
        val showcaseViewObject = `$toStringResult` as ShowcaseViewObject
        val context = fragment.context
        // No dialog appears when the fragment has no context. A null bitmap still produces a
        // dialog, just with a null drawable.
        if (context != null) {
            val dialog = Showcase.createDialog(
                context,
                if (bitmap != null) BitmapDrawable(ResourceUtils.getContext().resources, bitmap) else null,
                showcaseViewObject
            )
            dialog.setOnDismissListener(GoldWebViewDismissListener(fragment, 0))
            dialog.show()
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (`$caseId`) {
            0 -> {
                val provider = `$it` as f_2
                val cameraX = `$toStringResult` as CameraX
                // Under `provider.a`'s lock, the future from `provider.c` is chained through
                // `d_2(cameraX)` on the `a_2.a()` executor, and its outcome goes to `e_2(cameraX,
                // completer)`. The returned string is only the debug label of the resulting
                // future.
                synchronized(provider.a) {
                    g_2.a(
                        androidx.camera.core.impl.utils.futures.d_2.a(provider.c)
                            .c(d_2(cameraX), androidx.camera.core.impl.utils.executor.a_2.a()),
                        e_2(cameraX, completer),
                        androidx.camera.core.impl.utils.executor.a_2.a()
                    )
                    return "ProcessCameraProvider-initializeCameraX"
                }
            }
            else -> {
                // The deferred, the tag and the completer are handed to `a_2.a`, and the tag
                // itself becomes the future's debug label.
                val deferred = `$it` as Deferred<*>
                val tag = `$toStringResult`
                androidx.privacysandbox.ads.adservices.java.internal.a_2.a(deferred, tag, completer)
                return tag
            }
        }
    }

    override fun d(trackGroup: l0, formatSupports: IntArray, rendererIndex: Int): ImmutableList<DefaultTrackSelector.g_2> {
        val parameters = `$it` as DefaultTrackSelector.Parameters
        val mixedMimeTypeSupports = `$toStringResult` as IntArray
        // One mixed-MIME support value, chosen by `rendererIndex`, is shared by every track entry
        // built below.
        val mixedMimeTypeSupport = mixedMimeTypeSupports[rendererIndex]
        // Smallest pixel count among tracks that cover at least 98% of the viewport.
        var maxPixelsToRetain = Int.MAX_VALUE
        val viewportWidth = parameters.i
        // A width or height of `Int.MAX_VALUE` means there is no viewport limit.
        // `maxPixelsToRetain` then stays at `Int.MAX_VALUE`, and every track is marked within the
        // viewport.
        if (viewportWidth != Int.MAX_VALUE) {
            val viewportHeight = parameters.j
            if (viewportHeight != Int.MAX_VALUE) {
                for (trackIndex in 0 until trackGroup.a) {
                    val format = trackGroup.d[trackIndex]
                    val width = format.q
                    if (width > 0) {
                        val height = format.r
                        if (height > 0) {
                            val maxWidth: Int
                            val maxHeight: Int
                            // The viewport may be rotated to match the track's orientation.
                            if (parameters.k && (width > height) != (viewportWidth > viewportHeight)) {
                                maxHeight = viewportWidth
                                maxWidth = viewportHeight
                            } else {
                                maxWidth = viewportWidth
                                maxHeight = viewportHeight
                            }
                            val widthTimesMaxHeight = width * maxHeight
                            val heightTimesMaxWidth = height * maxWidth
                            // The track's aspect ratio is fitted inside the viewport, using
                            // ceiling division (x + d - 1) / d. For a 1920x1080 viewport, a
                            // 1920x1080 track gives a point of (1920, 1080) and passes 1920 >=
                            // 1881 and 1080 >= 1058. That makes `maxPixelsToRetain` 2073600, so a
                            // 1280x720 track (921600) is within the viewport while a 3840x2160
                            // track is not.
                            val point = if (widthTimesMaxHeight >= heightTimesMaxWidth) {
                                Point(maxWidth, (heightTimesMaxWidth + width - 1) / width)
                            } else {
                                Point((widthTimesMaxHeight + height - 1) / height, maxHeight)
                            }
                            val pixelCount = format.q * height
                            if (format.q >= (point.x * 0.98f).toInt() &&
                                height >= (point.y * 0.98f).toInt() &&
                                pixelCount < maxPixelsToRetain
                            ) {
                                maxPixelsToRetain = pixelCount
                            }
                        }
                    }
                }
            }
        }
        val builder = ImmutableList.builder<DefaultTrackSelector.g_2>()
        for (trackIndex in 0 until trackGroup.a) {
            val format = trackGroup.d[trackIndex]
            val width = format.q
            // An unknown dimension (-1) gives a pixel count of -1, which counts as within the
            // viewport only when no limit was found.
            val pixelCount = if (width != -1 && format.r != -1) width * format.r else -1
            val isWithinViewport = maxPixelsToRetain == Int.MAX_VALUE ||
                (pixelCount != -1 && pixelCount <= maxPixelsToRetain)
            builder.add(
                DefaultTrackSelector.g_2(
                    rendererIndex,
                    trackGroup,
                    trackIndex,
                    parameters,
                    formatSupports[trackIndex],
                    mixedMimeTypeSupport,
                    isWithinViewport
                )
            )
        }
        return builder.build()
    }

    /**
     * Each listener is cast to the analytics `b_2` type and has `i()` called; any other listener
     * type throws ClassCastException.
     */
    override fun invoke(listener: Any?) {
        (listener as com.google.android.exoplayer2.analytics.b_2).i()
    }
}
