/*
 * Gathers unrelated callbacks behind the interfaces the class declares, plus static helpers for
 * arithmetic, resources and string building. The instance methods keep no fields. Each call builds
 * its result from its arguments, from fresh objects, or from the static progress listener on
 * ExoPlayerVideoCaching, so calls may come in any order. The companion helpers write into a
 * StringBuilder the caller owns, so its contents carry over between calls until the caller reads
 * them.
 */
package androidx.camera.core.impl

import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.util.JsonReader

import androidx.core.util.Supplier

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.extractor.ts.TsExtractor
import com.google.crypto.tink.Key
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.daldelia.quickdelivery.common.payments.viewModel.PaymentsHelperViewModel
import com.daldelia.quickdelivery.ui.base.payments.PaymentRepository
import com.zomato.android.zcommons.tabbed.widget.HomeViewPager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.utils.ExoPlayerVideoCaching

import java.io.IOException
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.Collections

import kotlin.jvm.internal.Intrinsics

class g1 :
    HomeViewPager.Listener,
    com.google.android.exoplayer2.h_2.a_2,
    com.google.android.exoplayer2.extractor.i_2,
    com.google.crypto.tink.internal.KeyParser.KeyParsingFunction<com.google.crypto.tink.internal.Serialization>,
    CrashlyticsReportJsonTransform.a_2,
    com.google.android.exoplayer2.upstream.cache.f_2.a_2,
    Supplier<PaymentsHelperViewModel> {

    companion object {
        /**
         * Multiplies the three factors, then adds the offset. For example, d(2f, 3f, 4f, 1f) gives
         * 2·3·4 + 1 = 25f.
         */
        @JvmStatic
        fun d(first: Float, second: Float, third: Float, offset: Float): Float {
            return first * second * third + offset
        }

        /**
         * Takes the context from the view and fails with an exception naming message when it is
         * null. Only then does ViewUtils.resolveResource map value against it.
         */
        @JvmStatic
        fun h(view: ZRoundedImageView, message: String?, value: Int): Int {
            val context = view.context
            Intrinsics.checkNotNullExpressionValue(context, message)
            return ViewUtils.resolveResource(value, context)
        }

        /**
         * Returns the whole builder text, not just the appended part. A null value is written as
         * "null", so a builder holding "n=" with (null, ";") returns "n=null;".
         */
        @JvmStatic
        fun i(builder: StringBuilder, value: Int?, suffix: String?): String {
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun j() {
        }

        @JvmStatic
        fun k(resId: Int, paint: Paint, typeface: Typeface?) {
            paint.setTextSize(ResourceUtils.getDimension(resId))
            paint.setTypeface(typeface)
        }

        /**
         * Appends the four values in order and returns nothing, so the caller reads the builder
         * afterwards. Null values appear as "null".
         */
        @JvmStatic
        fun l(
            builder: StringBuilder,
            textData: TextData?,
            separator: String?,
            actionData: ActionItemData?,
            suffix: String?
        ) {
            builder.append(textData)
            builder.append(separator)
            builder.append(actionData)
            builder.append(suffix)
        }

        @JvmStatic
        fun m(builder: StringBuilder, prefix: String?, separator: String?, flag: Boolean?, suffix: String?) {
            builder.append(prefix)
            builder.append(separator)
            builder.append(flag)
            builder.append(suffix)
        }

        @JvmStatic
        fun n(builder: StringBuilder, first: List<*>?, separator: String?, second: List<*>?, suffix: String?) {
            builder.append(first)
            builder.append(separator)
            builder.append(second)
            builder.append(suffix)
        }
    }

    // Forwards cache progress to the shared listener, if one is set.
    override fun a(requestLength: Long, bytesCached: Long, newBytesCached: Long) {
        ExoPlayerVideoCaching.progressListener?.a(requestLength, bytesCached, newBytesCached)
    }

    /**
     * Reads the Uri stored under MediaItem.a_2.b. The !! throws a NullPointerException when the
     * bundle lacks that entry, so callers must always put one there.
     */
    override fun f(args: Bundle): com.google.android.exoplayer2.h_2 {
        val uri = args.getParcelable<Uri>(MediaItem.a_2.b)!!
        return MediaItem.a_2(MediaItem.a_2.a_3(uri))
    }

    override fun c(
        uri: Uri,
        responseHeaders: MutableMap<String, MutableList<String>>
    ): Array<com.google.android.exoplayer2.extractor.e_2> {
        return b()
    }

    /**
     * Creates a new array with a fresh TsExtractor on each call, so no extractor instance is
     * shared between streams.
     */
    fun b(): Array<com.google.android.exoplayer2.extractor.e_2> {
        return arrayOf<com.google.android.exoplayer2.extractor.e_2>(TsExtractor())
    }

    /**
     * Each get() creates a new view model with its own new repository. Nothing is cached here.
     */
    override fun get(): PaymentsHelperViewModel {
        return PaymentsHelperViewModel(PaymentRepository())
    }

    @Throws(GeneralSecurityException::class)
    override fun parseKey(serialization: com.google.crypto.tink.internal.Serialization, access: com.google.crypto.tink.SecretKeyAccess?): Key {
        val serialization = serialization as com.google.crypto.tink.internal.ProtoKeySerialization
        // A wrong type URL throws IllegalArgumentException, not the declared
        // GeneralSecurityException, so callers catching only the latter will not see it.
        if (!serialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
            throw java.lang.IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters")
        }
        try {
            val format =
                com.google.crypto.tink.proto.XChaCha20Poly1305Key.parseFrom(serialization.value, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite.getEmptyRegistry())
            // Only version 0 passes. Any other version stops parsing before the key bytes are
            // read.
            if (format.version != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }
            val t = com.google.crypto.tink.aead.a0.a(serialization.outputPrefixType)
            // The raw key bytes are copied out of the proto into SecretBytes. The id requirement
            // from the serialization may be null and goes into the key unchanged.
            val byteArray = format.keyValue.toByteArray()
            var idRequirement = serialization.idRequirementOrNull
            val proto = com.google.crypto.tink.util.SecretBytes.copyFrom(byteArray, com.google.crypto.tink.InsecureSecretKeyAccess.get())
            val idRequirement1 = com.google.crypto.tink.aead.XChaCha20Poly1305Key.create(t, proto, idRequirement)
            return idRequirement1
        } catch (e: InvalidProtocolBufferException) {
            throw GeneralSecurityException("Parsing XChaCha20Poly1305Key failed")
        }
    }

    @Throws(IOException::class)
    override fun e(jsonReader: JsonReader): Any? {
        // Fills the builder while walking one JSON object, then builds the result after endObject.
        // Keys may come in any order, a repeated key overwrites the earlier value, and unknown
        // keys are skipped.
        val builder = com.google.firebase.crashlytics.internal.model.r.a_2()
        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            val name = jsonReader.nextName()
            when (name) {
                "frames" -> {
                    val arrayList = ArrayList<Any>()
                    jsonReader.beginArray()
                    while (jsonReader.hasNext()) {
                        // Each element is read by CrashlyticsReportJsonTransform.a from the same
                        // reader, so it must consume exactly one element for this loop to stay in
                        // step.
                        arrayList.add(CrashlyticsReportJsonTransform.a(jsonReader))
                    }
                    jsonReader.endArray()
                    val unmodifiableList = Collections.unmodifiableList(arrayList)
                    if (unmodifiableList == null) {
                        throw NullPointerException("Null frames")
                    }
                    builder.c = unmodifiableList
                }
                "name" -> {
                    val nextString = jsonReader.nextString()
                    if (nextString == null) {
                        throw NullPointerException("Null name")
                    }
                    builder.a = nextString
                }
                "importance" -> builder.b = jsonReader.nextInt()
                else -> jsonReader.skipValue()
            }
        }
        jsonReader.endObject()
        return builder.a()
    }
}
