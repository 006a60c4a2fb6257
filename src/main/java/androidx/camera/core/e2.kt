/*
 * Combines several unrelated factory roles in one class with no fields: it creates a Firebase
 * Messaging component from a container, supplies extractor sets for media playback, and rebuilds a
 * TrackGroupArray from a Bundle. Its companion adds small static helpers for arithmetic, string
 * building, resource lookup and null checks, exposed to Java through @JvmStatic. Each method works
 * from its arguments alone.
 */
package androidx.camera.core

import android.net.Uri
import android.os.Bundle
import android.view.View

import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.flv.FlvExtractor
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.util.BundleableUtil
import com.google.android.filament.utils.Float3
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import com.zomato.ui.atomiclib.data.ColorData

import kotlin.jvm.internal.Intrinsics

class e2 : ExtractorsFactory, Bundleable.Creator<Bundleable>, ComponentFactory<Any> {
    override fun create(container: ComponentContainer): Any {
        // Returns whatever FirebaseMessagingRegistrar.a produces for the given container.
        return FirebaseMessagingRegistrar.a(container)
    }

    override fun createExtractors(): Array<Extractor> {
        // Each call builds a new array with a fresh FlvExtractor, so callers do not share
        // extractor instances.
        return arrayOf(FlvExtractor())
    }

    override fun createExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor> {
        // The URI and response headers are ignored; the result matches the no-argument overload.
        return createExtractors()
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        val trackGroupBundles = bundle.getParcelableArrayList<Bundle>(TrackGroupArray.FIELD_TRACK_GROUPS)
        // A Bundle without the track-groups list yields an empty TrackGroupArray instead of
        // failing.
        if (trackGroupBundles == null) {
            return TrackGroupArray()
        }
        // Each nested Bundle becomes a TrackGroup through TrackGroup.CREATOR, keeping the list
        // order.
        return TrackGroupArray(*BundleableUtil.fromBundleList(TrackGroup.CREATOR, trackGroupBundles).toTypedArray())
    }

    companion object {
        @JvmStatic
        fun subtractProduct(factor: Float, multiplier: Float, offset: Float, total: Float): Float {
            // For example, factor 2, multiplier 3, offset 1 and total 10 give 10 - (6 + 1) = 3.
            return total - (factor * multiplier + offset)
        }

        @JvmStatic
        fun distanceToY(point: Float3, value: Float): Float {
            // Only the y component counts; for example, point.y 4 and value 1.5 give 2.5.
            return Math.abs(value - point.y)
        }

        @JvmStatic
        fun getDimensionPixelOffset(view: View, resId: Int): Int {
            return view.context.resources.getDimensionPixelOffset(resId)
        }

        @JvmStatic
        fun concat(first: String?, second: String?, third: String?, fourth: String?): String {
            // Null arguments are added as the text null, so ("a", null, "b", "c") yields
            // "anullbc".
            return first + second + third + fourth
        }

        @JvmStatic
        fun appendColorData(builder: StringBuilder, data: ColorData?, suffix: String?): String {
            // A null ColorData is appended as the text null. The builder is changed in place and
            // its whole content is returned.
            builder.append(data)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun doNothing() {}

        @JvmStatic
        fun throwNullPointer(from: Int, to: Int, type: Class<*>?) {
            // Always throws, ignoring all three arguments.
            throw NullPointerException()
        }

        @JvmStatic
        fun checkParametersNotNull(
            value1: String?, name1: String?, value2: String?, name2: String?, value3: String?, name3: String?,
            value4: String?, name4: String?, value5: String?, name5: String?
        ) {
            // The checks run in order, so the first null value throws naming its parameter, and
            // later pairs are not checked.
            Intrinsics.checkNotNullParameter(value1, name1)
            Intrinsics.checkNotNullParameter(value2, name2)
            Intrinsics.checkNotNullParameter(value3, name3)
            Intrinsics.checkNotNullParameter(value4, name4)
            Intrinsics.checkNotNullParameter(value5, name5)
        }

        @JvmStatic
        fun appendValues(builder: StringBuilder, first: Int?, separator: String?, second: Int?, suffix: String?) {
            // Null Ints are appended as null. Nothing is returned, so the caller reads the builder
            // afterwards.
            builder.append(first)
            builder.append(separator)
            builder.append(second)
            builder.append(suffix)
        }
    }
}
