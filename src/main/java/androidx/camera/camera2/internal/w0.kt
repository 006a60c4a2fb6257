/*
 * Collects small helpers that keep no state. The instance methods implement four interfaces: one
 * returns a Uri unchanged, one adds request headers to a DataSpec, one rebuilds a media item from
 * a Bundle and one reads a Cursor column. The companion holds static string-building, arithmetic,
 * map, event-logging and DRM-session helpers. Every method depends only on its arguments and on
 * the global providers it calls, such as AtomicUiInitializer and Jumbo.
 */
package androidx.camera.camera2.internal

import android.database.Cursor
import android.net.Uri
import android.os.Bundle

import androidx.camera.core.UseCase
import androidx.compose.ui.platform.ValueElementSequence

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.common.collect.ImmutableList
import com.google.firebase.encoders.proto.AtProtobuf
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.EventTable
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicUiInitializer

import java.util.HashMap
import java.util.Objects

class w0(type: Int) : com.google.android.datatransport.runtime.scheduling.persistence.q.a_2,
    com.google.android.exoplayer2.h_2.a_2, com.google.firebase.firestore.util.f_2,
    com.google.android.exoplayer2.upstream.w.b_2 {

    override fun b(uri: Uri): Uri = uri

    override fun a(dataSpec: DataSpec): DataSpec {
        // Headers are fetched from AtomicUiInitializer's provider on every call rather than
        // cached.
        return dataSpec.c(AtomicUiInitializer.getProvider().getRequestHeaders())
    }

    /**
     * Every field except the Uri is optional: absent nested bundles become null and absent lists
     * become empty ImmutableLists, while a missing Uri makes Objects.requireNonNull throw
     * NullPointerException.
     */
    override fun f(bundle: Bundle): com.google.android.exoplayer2.h_2 {
        val media = bundle.getBundle(MediaItem.d_2.k)
        val mediaObject = if (media == null) null else (MediaItem.c_2.q.f(media) as MediaItem.c_2)

        val range = bundle.getBundle(MediaItem.d_2.l)
        val clippingProperties = if (range != null) (MediaItem.a_2.c.f(range) as MediaItem.a_2) else null

        val drmConfigurationList = bundle.getParcelableArrayList<Bundle>(MediaItem.d_2.m)
        val drmConfiguration = (if (drmConfigurationList == null) {
            ImmutableList.of()
        } else {
            com.google.android.exoplayer2.util.d_2.a(com.facebook.appevents.internal.a_2(), drmConfigurationList)
        })

        val streamKeys = bundle.getParcelableArrayList<Bundle>(MediaItem.d_2.o)
        val streamKeysList = (if (streamKeys == null) {
            ImmutableList.of()
        } else {
            com.google.android.exoplayer2.util.d_2.a(MediaItem.f_2.o, streamKeys)
        })

        return MediaItem.d_2(
            Objects.requireNonNull(bundle.getParcelable<Uri>(MediaItem.d_2.i)),
            bundle.getString(MediaItem.d_2.j),
            mediaObject,
            clippingProperties,
            drmConfiguration,
            bundle.getString(MediaItem.d_2.n),
            streamKeysList,
            null
        )
    }

    override fun apply(input: Any): Any {
        // The cursor must already be positioned on a row, and the long is boxed to fit the Any
        // return type.
        return (input as Cursor).getLong(0)
    }

    companion object {
        @JvmStatic
        fun getUseCaseType(config: androidx.camera.core.impl.j1): UseCase.b_2? {
            return config.k(androidx.camera.core.internal.h_2.v, null)
        }

        @JvmStatic
        fun rescaleDouble(value: Double, inMin: Double, inMax: Double, outMin: Double): Double {
            // With value 5, inMin 1, inMax 2 and outMin 3 the result is (5 - 1) * 2 + 3 = 11, so
            // inMax acts as a multiplier.
            return (value - inMin) * inMax + outMin
        }

        @JvmStatic
        fun rescaleFloat(value: Float, inMin: Float, inMax: Float, outMin: Float): Float {
            // Float counterpart of the same formula, with the same example giving 11f.
            return (value - inMin) * inMax + outMin
        }

        @JvmStatic
        fun concatFiveStrings(one: String, two: String, three: String, four: String, five: String): String {
            return StringBuilder(one).append(two).append(three).append(four).append(five).toString()
        }

        @JvmStatic
        fun appendImageData(sb: StringBuilder, imageData: ImageData, separator: String): String {
            // ImageData goes in through its toString, and the returned string is the whole buffer,
            // including anything sb held before.
            sb.append(imageData)
            sb.append(separator)
            return sb.toString()
        }

        @JvmStatic
        fun appendStringAndChar(sb: StringBuilder, part1: String, part2: Char): String {
            // sb is mutated, and the result again covers the entire buffer, not just the two
            // appended parts.
            sb.append(part1)
            sb.append(part2)
            return sb.toString()
        }

        @JvmStatic
        fun buildTextPair(one: String, two: TextData, three: String, four: TextData, five: String): StringBuilder {
            // Returns the builder itself rather than a String, so callers can keep appending; the
            // TextData values go in through toString.
            return StringBuilder(one).append(two).append(three).append(four).append(five)
        }

        @JvmStatic
        fun singletonMap(key: Class<*>, value: AtProtobuf.a_2): HashMap<Class<*>, AtProtobuf.a_2> {
            // The result is a mutable one-entry HashMap, so callers can add further entries.
            return HashMap<Class<*>, AtProtobuf.a_2>().also {
                it[key] = value
            }
        }

        @JvmStatic
        fun addDimensionElement(v: Float, element: ValueElementSequence, dimension: String) {
            element.b(androidx.compose.ui.unit.e_2(v), dimension)
        }

        @JvmStatic
        fun fillAndSendTable(tableBuilder: EventTable.Builder, index: Int, value: String) {
            // The value is set before build so the sent event includes it, and the table is sent
            // at once through Jumbo.
            tableBuilder.setValue(index, value)
            Jumbo.sendEvent(tableBuilder.build())
        }

        @JvmStatic
        fun appendIntStringPair(sb: StringBuilder, num1: Int, str1: String, num2: Int, str2: String) {
            // Example: 3, "x", 4, "y" appends "3x4y", with no separator and no return value.
            sb.append(num1).append(str1)
            sb.append(num2)
            sb.append(str2)
        }

        @JvmStatic
        fun appendFourStrings(sb: StringBuilder, one: String, two: String, three: String, four: String) {
            sb.append(one).append(two).append(three).append(four)
        }

        @JvmStatic
        fun releaseChangedSessions(
            oldDrmSession: DrmSession?,
            newDrmSession: DrmSession?
        ) {
            // Identity check: passing the same instance, or null for both, does nothing.
            if (oldDrmSession === newDrmSession) {
                return
            }
            // Otherwise e(null) is called on the new session before a(null) on the old one, and
            // the safe calls skip whichever side is null.
            newDrmSession?.e(null)
            oldDrmSession?.a(null)
        }
    }
}
