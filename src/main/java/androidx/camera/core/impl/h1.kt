/*
 * Collects unrelated callbacks behind the interfaces the class declares: a DataSpec rewriter that
 * adds a user agent, a cursor row check, a Play services task continuation, a Bundle reader for
 * clipping settings, an extractor factory and a JSON reader. Alongside these sit companion helpers
 * for math, layout inflation, null checks and string building. Nothing is stored between calls, so
 * the methods may run in any order. The helpers only read or mutate the builders, views and values
 * the caller passes in.
 */
package androidx.camera.core.impl

import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.JsonReader
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.extractor.wav.WavExtractor
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.filament.utils.Float3
import com.google.android.gms.tasks.Task
import com.google.firebase.appcheck.AppCheckTokenResult
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ArgbEvaluator

import java.io.IOException

import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory

class h1() :
    com.google.android.datatransport.runtime.scheduling.persistence.q.a_2,
    com.google.android.exoplayer2.h_2.a_2,
    com.google.android.exoplayer2.extractor.i_2,
    CrashlyticsReportJsonTransform.a_2,
    com.google.android.gms.tasks.Continuation<Any?, Any>,
    com.google.android.exoplayer2.upstream.w.b_2,
    com.google.android.exoplayer2.util.q.a_2<Any?> {

    // The arguments are ignored.
    constructor(
        index: Int,
        eventTime: com.google.android.exoplayer2.analytics.b_2.a_2?,
        flag: Boolean
    ) : this()

    companion object {
        // Only the x component is compared, and y and z are ignored. So x = 3 against value 5
        // gives 2, whatever the other axes hold.
        @JvmStatic
        fun h(point: Float3, value: Float): Float {
            return Math.abs(point.x - value)
        }

        // Uses Int arithmetic, so large values wrap around. For "a" (hash 97), offset 1 and
        // multiplier 31, it returns 98 * 31 = 3038.
        @JvmStatic
        fun i(text: String, offset: Int, multiplier: Int): Int {
            return (text.hashCode() + offset) * multiplier
        }

        // Inflates with the parent's context but with the separately given root and flag. When
        // attachToRoot is true and root is non-null, LayoutInflater returns root rather than the
        // new view.
        @JvmStatic
        fun j(parent: ViewGroup, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean, message: String?): View {
            val view = LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)
            Intrinsics.checkNotNullExpressionValue(view, message)
            return view
        }

        @JvmStatic
        fun k(value: Long, composer: androidx.compose.runtime.q): androidx.compose.runtime.l0 {
            return composer.b(androidx.compose.ui.graphics.m0(value))
        }

        // Both managers must be non-null or !! throws. The transaction is begun on the second one.
        @JvmStatic
        fun l(fragmentManager: FragmentManager?, backStackManager: FragmentManager?): androidx.fragment.app.FragmentTransaction {
            fragmentManager!!
            return backStackManager!!.beginTransaction()
        }

        // endValue comes first in the parameters but is passed last, as evaluate(fraction,
        // startValue, endValue). A null result fails with an exception naming message.
        @JvmStatic
        fun m(endValue: Int, evaluator: ArgbEvaluator, fraction: Float, startValue: Int?, message: String?): Any? {
            val result = evaluator.evaluate(fraction, startValue, endValue)
            Intrinsics.checkNotNullExpressionValue(result, message)
            return result
        }

        @JvmStatic
        fun n(builder: StringBuilder, first: ColorData?, separator: String?, second: ColorData?, suffix: String?): String {
            builder.append(first)
            builder.append(separator)
            builder.append(second)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun o(builder: StringBuilder, buttonData: ButtonData?, suffix: String?): String {
            builder.append(buttonData)
            builder.append(suffix)
            return builder.toString()
        }

        // Returns the builder rather than a String, so the caller can keep appending. For example,
        // p("id=", 4, ";") holds "id=4;".
        @JvmStatic
        fun p(prefix: String, value: Int, suffix: String?): StringBuilder {
            return StringBuilder(prefix).append(value).append(suffix)
        }

        @JvmStatic
        fun q(
            owner: Class<*>,
            name: String?,
            signature: String?,
            flags: Int,
            factory: ReflectionFactory?
        ): PropertyReference1Impl {
            val reference = PropertyReference1Impl(owner, name, signature, flags)
            factory!!
            return reference
        }

        // Checks the three values in order. When several are null, the error names only the first,
        // using its paired name.
        @JvmStatic
        fun r(
            first: String?,
            firstName: String?,
            second: String?,
            secondName: String?,
            third: String?,
            thirdName: String?
        ) {
            Intrinsics.checkNotNullParameter(first, firstName)
            Intrinsics.checkNotNullParameter(second, secondName)
            Intrinsics.checkNotNullParameter(third, thirdName)
        }

        @JvmStatic
        fun s(builder: StringBuilder, actionData: ActionItemData?, separator: String?, items: List<*>?, suffix: String?) {
            builder.append(actionData)
            builder.append(separator)
            builder.append(items)
            builder.append(suffix)
        }

        @JvmStatic
        fun t(builder: StringBuilder, first: TextData?, separator: String?, second: TextData?, suffix: String?) {
            builder.append(first)
            builder.append(separator)
            builder.append(second)
            builder.append(suffix)
        }

        @JvmStatic
        fun u(builder: StringBuilder, prefix: String?, separator: String?, value: Int?, suffix: String?) {
            builder.append(prefix)
            builder.append(separator)
            builder.append(value)
            builder.append(suffix)
        }
    }

    /**
     * Fetches the user agent from the singleton on every call rather than caching it, so a changed
     * value applies to the next request.
     */
    override fun a(dataSpec: DataSpec): DataSpec {
        val userAgent = AtomicLibInit.getInstance().getUserAgent()
        return dataSpec.c(userAgent)
    }

    /**
     * Reports whether the query returned at least one row. An empty cursor gives false, and a
     * non-Cursor argument fails the cast.
     */
    override fun apply(cursor: Any?): Boolean {
        return (cursor as Cursor).count > 0
    }

    /**
     * On success, the token result is unwrapped with a() and returned as an already completed
     * task. On failure, the task's exception is forwarded in a failed task, so continuations
     * chained after this see the same error.
     */
    override fun then(task: Task<Any?>): Any {
        return if (task.isSuccessful) {
            com.google.android.gms.tasks.Tasks.forResult((task.result as AppCheckTokenResult).a())
        } else {
            com.google.android.gms.tasks.Tasks.forException(task.exception!!)
        }
    }

    /**
     * Each of the five fields falls back to the value in the defaults instance when its key is
     * absent, so an empty bundle yields the default clipping settings.
     */
    override fun f(bundle: Bundle): com.google.android.exoplayer2.h_2 {
        val builder = MediaItem.ClippingConfiguration.Builder()
        val defaults = MediaItem.ClippingConfiguration.f
        val startPositionUs = bundle.getLong(
            MediaItem.ClippingConfiguration.g,
            defaults.a
        )
        // The condition handed to a_2.b requires a start of 0 or more. A stored -5, for instance,
        // fails it.
        com.google.android.exoplayer2.util.a_2.b(startPositionUs >= 0L)
        builder.a = startPositionUs
        val endPositionUs = bundle.getLong(
            MediaItem.ClippingConfiguration.h,
            defaults.b
        )
        // End may be Long.MIN_VALUE, which is allowed alongside any value of 0 or more. A stored
        // -1 fails the condition.
        com.google.android.exoplayer2.util.a_2.b(endPositionUs == Long.MIN_VALUE || endPositionUs >= 0L)
        builder.b = endPositionUs
        val relativeToLiveWindow = bundle.getBoolean(
            MediaItem.ClippingConfiguration.i,
            defaults.c
        )
        builder.c = relativeToLiveWindow
        val relativeToDefaultPosition = bundle.getBoolean(
            MediaItem.ClippingConfiguration.j,
            defaults.d
        )
        builder.d = relativeToDefaultPosition
        val startsAtKeyFrame = bundle.getBoolean(
            MediaItem.ClippingConfiguration.k,
            defaults.e
        )
        builder.e = startsAtKeyFrame
        return MediaItem.b_2(builder)
    }

    /**
     * Returns the same Uri unchanged.
     */
    override fun b(originalUri: Uri): Uri {
        return originalUri
    }

    override fun c(
        uri: Uri,
        responseHeaders: MutableMap<String, MutableList<String>>
    ): Array<com.google.android.exoplayer2.extractor.e_2> {
        return g()
    }

    /**
     * A fresh WavExtractor goes into a new array on each call, so streams never share one.
     */
    fun g(): Array<com.google.android.exoplayer2.extractor.e_2> {
        return arrayOf<com.google.android.exoplayer2.extractor.e_2>(WavExtractor())
    }

    @Throws(IOException::class)
    override fun e(jsonReader: JsonReader): Any? {
        // Reads one JSON object into the builder: two longs, the name and the uuid. Unknown keys
        // are skipped, and a repeated key overwrites the earlier value.
        val builder = com.google.firebase.crashlytics.internal.model.o.a_2()
        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            val name = jsonReader.nextName()
            when (name) {
                "baseAddress" -> builder.a = jsonReader.nextLong()
                "size" -> builder.b = jsonReader.nextLong()
                "name" -> {
                    val nextString = jsonReader.nextString()
                    if (nextString == null) {
                        throw NullPointerException("Null name")
                    }
                    builder.c = nextString
                }
                "uuid" -> {
                    // The uuid arrives Base64 encoded.
                    val asciiBytes = Base64.decode(jsonReader.nextString(), 2)
                    // The decoded bytes become text through the charset held in
                    // CrashlyticsReport.a.
                    builder.d = String(asciiBytes, CrashlyticsReport.a)
                }
                else -> jsonReader.skipValue()
            }
        }
        jsonReader.endObject()
        return builder.a()
    }

    /**
     * Fails with ClassCastException for any other argument type; otherwise it only calls F() on
     * the wrapper.
     */
    override operator fun invoke(p1: Any?) {
        val eventsWrapper = p1 as com.google.android.exoplayer2.analytics.b_2
        eventsWrapper.F()
    }
}
