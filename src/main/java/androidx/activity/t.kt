/*
 * Bundles several unrelated callbacks and static helpers in one stateless class; no call depends
 * on another, and no call order is needed. As a Function, it maps a network Resource to navigation
 * actions, yielding them only on success. The remaining overrides acquire and close an image from
 * a reader, forward to a listener, or ignore touches. The companion's helpers do small arithmetic,
 * string concatenation, fixed-order null checks and window or Compose calls on values the caller
 * passes in.
 */
@file:Suppress("INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package androidx.activity

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.Window
import androidx.arch.core.util.Function
import androidx.camera.core.impl.l0
import androidx.compose.runtime.c_2
import androidx.compose.runtime.e_2
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.q0
import androidx.compose.runtime.s0
import androidx.compose.runtime.v0
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.d_2
import com.application.zomato.photocake.cropper.cropimageview.CropImageView
import com.google.android.exoplayer2.analytics.b_2
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.util.q
import com.google.android.filament.utils.Float4
import com.library.zomato.ordering.data.MasterApiResponseData
import com.library.zomato.ordering.data.NavigationActions
import com.zomato.commons.network.Resource
import com.zomato.crystal.view.TouchableWrapper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.util.Arrays
import java.util.Objects
import java.util.ServiceConfigurationError
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.android.AndroidDispatcherFactory
import kotlinx.coroutines.internal.MainDispatcherFactory

class t() : l0.a_2, Function<Any?, Any?>, q.a_2<b_2>, TouchableWrapper.OnTouchListener {

    /**
     * Both arguments are discarded, so instances built this way behave exactly like no-argument
     * ones.
     */
    constructor(eventTime: b_2.a_2?, parameters: TrackSelectionParameters?) : this()

    // Touch events need no handling here.
    override fun a(event: MotionEvent) {
    }

    override fun apply(input: Any?): Any? {
        // A non-null input that is not a Resource throws ClassCastException here rather than
        // yielding null.
        val resource = input as Resource<*>?
        var actions: NavigationActions? = null
        // Null input, any status other than SUCCESS, or null data all give null; otherwise the
        // result is the data's navigationActions, which may itself be null.
        if (resource != null && resource.status == Resource.Status.SUCCESS) {
            val data = resource.data as MasterApiResponseData?
            if (data != null) {
                actions = data.navigationActions
            }
        }
        return actions
    }

    // Acquires the latest image and closes it right away.
    override fun b(reader: l0) {
        try {
            // use closes the image even if toString throws, and an IllegalStateException raised
            // while acquiring or closing is swallowed; other exceptions still propagate.
            reader.f().use { image ->
                Objects.toString(image)
            }
        } catch (e: IllegalStateException) {
        }
    }

    override fun invoke(listener: b_2) {
        listener.r()
    }

    companion object {
        @JvmStatic
        fun c(scope: d_2, continuation: Continuation<Any?>): Any? {
            // Main is the only pass requested, and the continuation goes straight through, so the
            // result is exactly what J returns.
            return scope.J(PointerEventPass.Main, continuation)
        }

        @JvmStatic
        fun d(vector: Float4, factor: Float, offset: Float): Float {
            // Only z is read: z = 2, factor = 3, offset = 1 gives 7.
            return vector.z * factor + offset
        }

        @JvmStatic
        fun e(value: Int, multiplier: Int, divisor: Int, offset: Int): Int {
            // Multiplying before the integer division truncates only once: 7 * 3 / 2 + 1 = 21 / 2
            // + 1 = 11. A zero divisor throws ArithmeticException, and a product past Int range
            // wraps.
            return value * multiplier / divisor + offset
        }

        @JvmStatic
        fun f(e: CloneNotSupportedException): Any {
            // The exception is printed rather than rethrown, and a new Any is returned so the
            // caller always gets a non-null value.
            e.printStackTrace()
            return Any()
        }

        @JvmStatic
        fun g(prefix: String, value: Int?, suffix: String?): String {
            // Nulls are appended as the text "null", e.g. g("a", null, "b") gives "anullb".
            return StringBuilder(prefix).append(value).append(suffix).toString()
        }

        @JvmStatic
        fun h(prefix: String, suffix: String?): String {
            return StringBuilder(prefix).append(suffix).toString()
        }

        @JvmStatic
        fun i(builder: StringBuilder, value: Int, suffix: String?): String {
            // The caller's builder is changed in place, so the appended text stays in it after
            // return.
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        // Iterates the available main dispatcher factories.
        @JvmStatic
        fun j(): Iterator<*> {
            try {
                // Only the Android factory is listed. Any failure while building it is rethrown as
                // ServiceConfigurationError, the error type ServiceLoader raises for a broken
                // provider.
                return Arrays.asList<MainDispatcherFactory>(AndroidDispatcherFactory()).iterator()
            } catch (e: Throwable) {
                throw ServiceConfigurationError(e.message, e)
            }
        }

        @JvmStatic
        fun k(color: Int, window: Window) {
            // color is a packed ARGB int, used as a solid fill for the whole window background.
            window.setBackgroundDrawable(ColorDrawable(color))
        }

        @JvmStatic
        fun l(changed: Int, lambda: ComposableLambdaImpl, argument: s0?, composer: e_2, firstKey: Int, secondKey: Int) {
            // The lambda runs with changed as its flags before the two A calls, which go firstKey
            // then secondKey.
            lambda.invoke(argument, composer, changed)
            composer.A(firstKey)
            composer.A(secondKey)
        }

        @JvmStatic
        fun m(first: c_2?, firstName: String?, second: v0?, secondName: String?, third: q0?, thirdName: String?) {
            // Each value is checked against its paired name in turn, and the first null throws, so
            // later checks never run.
            Intrinsics.checkNotNullParameter(first, firstName)
            Intrinsics.checkNotNullParameter(second, secondName)
            Intrinsics.checkNotNullParameter(third, thirdName)
        }

        @JvmStatic
        fun n(
            cropShape: CropImageView.CropShape?, cropShapeName: String?,
            cornerShape: CropImageView.CropCornerShape?, cornerShapeName: String?,
            guidelines: CropImageView.Guidelines?, guidelinesName: String?,
            scaleType: CropImageView.ScaleType?, scaleTypeName: String?,
            title: CharSequence?, titleName: String?,
            compressFormat: Bitmap.CompressFormat?, compressFormatName: String?,
            sizeOptions: CropImageView.RequestSizeOptions?, sizeOptionsName: String?
        ) {
            // Same pattern for seven crop settings: a null title, for instance, fails at the fifth
            // check before the format and size checks are reached.
            Intrinsics.checkNotNullParameter(cropShape, cropShapeName)
            Intrinsics.checkNotNullParameter(cornerShape, cornerShapeName)
            Intrinsics.checkNotNullParameter(guidelines, guidelinesName)
            Intrinsics.checkNotNullParameter(scaleType, scaleTypeName)
            Intrinsics.checkNotNullParameter(title, titleName)
            Intrinsics.checkNotNullParameter(compressFormat, compressFormatName)
            Intrinsics.checkNotNullParameter(sizeOptions, sizeOptionsName)
        }

        @JvmStatic
        fun o(builder: StringBuilder, imageData: ImageData?, separator: String?, actionItemData: ActionItemData?, suffix: String?) {
            // Appends in fixed order, each object through its string form; a null appears as
            // "null", so the builder always grows by all four parts.
            builder.append(imageData)
            builder.append(separator)
            builder.append(actionItemData)
            builder.append(suffix)
        }
    }
}
