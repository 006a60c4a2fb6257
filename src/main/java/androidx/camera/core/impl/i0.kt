/*
 * Provides static readers over configuration objects, small string, map, drawable and view
 * helpers, and two callbacks. One callback is a supplier that creates a fresh variant view model.
 * The other is a listener that stores the outcome of a Boolean task in a static field on
 * PaymentsSdk and then logs it. The config readers each pass a fixed key, together with a fallback
 * where one is given, and three of them cast the result to Int.
 */
package androidx.camera.core.impl

import android.graphics.drawable.GradientDrawable
import android.util.Size
import android.view.View

import androidx.core.util.Supplier

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.daldelia.quickdelivery.ui.screens.pdp.VariantViewModel
import com.daldelia.quickdelivery.ui.screens.productListing.repo.ProductListingRepository
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData

import java.util.HashMap
import java.util.concurrent.Executor

import kotlin.jvm.internal.Intrinsics

import payments.zomato.paymentkit.common.PaymentsSdk
import payments.zomato.paymentkit.tracking.PaymentsAnalytics

class i0 :
    Supplier<Any>,
    com.google.android.gms.tasks.OnCompleteListener<Boolean> {

    companion object {
        /**
         * Passes -1 as the fallback. The as Int cast throws ClassCastException if the stored value
         * is not an Int.
         */
        @JvmStatic
        fun a(config: j0): Int {
            return config.k(j0.g, -1) as Int
        }

        @JvmStatic
        fun c(
            config: androidx.camera.core.internal.g_2,
            executor: androidx.camera.core.impl.utils.executor.d_2
        ): Executor {
            return config.k(androidx.camera.core.internal.g_2.u_2, executor)
        }

        /**
         * Like e, f and h, this passes null as the fallback, so callers must handle a null result.
         */
        @JvmStatic
        fun d(config: j0): Size? {
            return config.k(j0.i, null)
        }

        @JvmStatic
        fun e(config: j0): Size? {
            return config.k(j0.j, null)
        }

        @JvmStatic
        fun f(config: j0): List<*>? {
            return config.k(j0.k, null)
        }

        @JvmStatic
        fun g(config: j0): Int {
            return config.b(j0.e) as Int
        }

        @JvmStatic
        fun h(config: j0): Size? {
            return config.k(j0.h, null)
        }

        @JvmStatic
        fun i(defaultValue: Int, config: j0): Int {
            return config.k(j0.f, defaultValue) as Int
        }

        @JvmStatic
        fun j(config: j0): Boolean {
            return config.n(j0.e)
        }

        /**
         * Builds a new drawable on each call with the given shape constant and a solid color, so
         * changing it affects no other caller.
         */
        @JvmStatic
        fun k(shape: Int, color: Int): GradientDrawable {
            val drawable = GradientDrawable()
            drawable.setShape(shape)
            drawable.setColor(color)
            return drawable
        }

        /**
         * requireView throws IllegalStateException when the fragment has no view. A missing id
         * then fails the null check naming message.
         */
        @JvmStatic
        fun l(fragment: BaseMenuCustomizationFragment, viewId: Int, message: String?): View {
            val view = fragment.requireView().findViewById<View>(viewId)
            Intrinsics.checkNotNullExpressionValue(view, message)
            return view
        }

        /**
         * Null parts are written as "null", so m("a", null, "b", "c") returns "anullbc".
         */
        @JvmStatic
        fun m(first: String, second: String?, third: String?, fourth: String?): String {
            return StringBuilder(first).append(second).append(third).append(fourth).toString()
        }

        @JvmStatic
        fun n(builder: StringBuilder, value: Int?, separator: String?, text: String?, suffix: String?): String {
            builder.append(value)
            builder.append(separator)
            builder.append(text)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun o(prefix: String, first: ZTextData?, separator: String?, second: ZTextData?, suffix: String?): StringBuilder {
            return StringBuilder(prefix).append(first).append(separator).append(second).append(suffix)
        }

        /**
         * Equal keys collide, so p("k", "1", "k", "2") yields the one-entry map {k=2}. Null keys
         * are accepted, since HashMap allows one.
         */
        @JvmStatic
        fun p(firstKey: String?, firstValue: String?, secondKey: String?, secondValue: String?): HashMap<String?, String?> {
            val map = HashMap<String?, String?>()
            map.put(firstKey, firstValue)
            map.put(secondKey, secondValue)
            return map
        }

        @JvmStatic
        fun q(builder: StringBuilder, textData: TextData?, separator: String?, buttonData: ButtonData?, suffix: String?) {
            builder.append(textData)
            builder.append(separator)
            builder.append(buttonData)
            builder.append(suffix)
        }

        @JvmStatic
        fun r(builder: StringBuilder, value: Int?, separator: String?, text: String?, suffix: String?) {
            builder.append(value)
            builder.append(separator)
            builder.append(text)
            builder.append(suffix)
        }
    }

    // Stores the GPay health check result and reports it: "1" healthy, "0" unhealthy, "2" unknown.
    override fun onComplete(completedTask: Task<Boolean>) {
        // getResult(ApiException::class.java) rethrows an ApiException from a failed task, which
        // becomes null here and is reported as "2". Other failures are not caught and leave this
        // method.
        PaymentsSdk.gpayHealthCheckStatus = try {
            completedTask.getResult(ApiException::class.java)
        } catch (e: ApiException) {
            null
        }
        // The field is read back after the write, so the logged value matches what other readers
        // of PaymentsSdk now see.
        val v = PaymentsSdk.gpayHealthCheckStatus
        PaymentsAnalytics.trackEvent(
            "SDKUpiGpayHealthCheckStatus",
            if (v != null) if (v) "1" else "0" else "2"
        )
    }

    /**
     * Each get() creates a new view model with its own new repository, and nothing is cached.
     */
    override fun get(): Any {
        return VariantViewModel(ProductListingRepository())
    }
}
