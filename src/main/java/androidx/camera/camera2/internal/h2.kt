/*
 * Groups unrelated static helpers with one implementation each of three single-method interfaces.
 * The helpers convert Compose density units to pixels and back, solve a linear equation, look up
 * Android dimension resources, build a Bundle, and concatenate nullable values into
 * StringBuilders. Any null value is appended as the text "null". create hands the component
 * container to the sessions registrar. apply pulls FAQs out of a successful Resource, and get
 * builds a new view model on each call. The class has no fields, so calls share no state and can
 * run in any order.
 */
package androidx.camera.camera2.internal

import android.os.Bundle
import android.view.View
import com.application.zomato.faq.models.GenericFaqResponse
import com.google.android.filament.utils.Float4
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.daldelia.quickdelivery.ui.screens.productListing.repo.ProductListingRepository
import com.daldelia.quickdelivery.ui.screens.productListing.viewmodels.ProductListingViewModel
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.atom.ZUKButton
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import kotlin.math.roundToInt

class h2: androidx.arch.core.util.Function<Any?, Any?>, com.google.firebase.components.ComponentFactory<Any?>, androidx.core.util.Supplier<Any?> {
    companion object {
        @JvmStatic
        fun b(f: Float, density: androidx.compose.ui.unit.c_2): Int {
            // Both infinities return Int.MAX_VALUE. A NaN reaches roundToInt, which throws
            // IllegalArgumentException. A finite value is rounded half up, so 10.5 becomes 11.
            val px = density.w0(f)

            if (px.isInfinite()) {
                return Int.MAX_VALUE
            } else {
                return px.roundToInt()
            }
        }
        @JvmStatic
        fun c(density: androidx.compose.ui.unit.c_2, size: Long): Long {
            // The sentinel size i_2.d maps straight to the sentinel g_2.d without conversion. Any
            // other size has each component passed through R and then packed by x.b.
            return if (size != androidx.compose.ui.geometry.i_2.d) {
                androidx.activity.x.b(
                    density.R(androidx.compose.ui.geometry.i_2.d(size)),
                    density.R(androidx.compose.ui.geometry.i_2.b(size))
                )
            } else {
                androidx.compose.ui.unit.g_2.d
            }
        }
        @JvmStatic
        fun d(density: androidx.compose.ui.unit.c_2, value: Long): Float {
            val type = androidx.compose.ui.unit.l_2.b(value)
            // The unit type must match m.c, or check throws IllegalStateException with this
            // message. The result is density × v0() × c(value). For example, density 2, v0() 1.5
            // and value 10 give 30.
            check(androidx.compose.ui.unit.m.a(type, androidx.compose.ui.unit.m.c)) { "Only Sp can convert to Px" }
            return density.density * (density.v0() * androidx.compose.ui.unit.l_2.c(value))
        }
        @JvmStatic
        fun e(density: androidx.compose.ui.unit.c_2, size: Long): Long {
            // This is the reverse of c: the sentinel g_2.d maps to i_2.d, and any other size has
            // each component passed through w0.
            return if (size != androidx.compose.ui.unit.g_2.d) {
                androidx.compose.ui.geometry.j_2.a(
                    density.w0(androidx.compose.ui.unit.g_2.b(size)),
                    density.w0(androidx.compose.ui.unit.g_2.a(size))
                )
            } else {
                androidx.compose.ui.geometry.i_2.d
            }
        }
        @JvmStatic
        fun f(w: Float, y: Float, z: Float, x: Float): Float {
            // Solves w·y + x·result = z for result. For example, w=2, y=3, z=10, x=4 gives
            // (10−6)/4 = 1. When x is 0, float division yields an infinity or NaN rather than
            // throwing.
            val wy = w * y
            val zMinusWy = z - wy
            val xSolution = zMinusWy / x
            return xSolution
        }

        @JvmStatic
        fun g(view: View, resourceId: Int): Float {
            val context = view.getContext()
            val resources = context.getResources()
            // getDimension returns a float pixel value scaled by the display metrics. In i,
            // getDimensionPixelOffset truncates that value to an int. An unknown id throws
            // Resources.NotFoundException.
            return resources.getDimension(resourceId)
        }

        @JvmStatic
        fun h(vector1: Float4, vector2: Float): Float {
            val wDifference = vector1.w - vector2
            return Math.abs(wDifference)
        }
        @JvmStatic
        fun i(button: ZUKButton, resourceId: Int): Int {
            val context = button.getContext()
            val resources = context.getResources()
            return resources.getDimensionPixelOffset(resourceId)
        }
        @JvmStatic
        fun j(p: SnippetView, p1: String?, resourceId: Int): Int {
            // The pixel size comes from AtomicViewUtils, using the snippet's context.
            return AtomicViewUtils.getDimensionPx(resourceId, p.getContext())
        }

        @JvmStatic
        fun k(p: String?, p1: String?, p2: String?, p3: String?): Bundle {
            val bundle = Bundle()
            // Bundle accepts null keys and values. If p equals p2, the second put overwrites the
            // first.
            bundle.putString(p, p1)
            bundle.putString(p2, p3)
            return bundle
        }

        @JvmStatic
        fun l(e: Exception, companion: ChatCoreBaseResponse.Companion): ChatCoreBaseResponse {
            // The message is the exception's toString, which is its class name followed by its
            // message, if any.
            val message = e.toString()

            return companion.fromErrorMessage(message)
        }

        @JvmStatic
        fun m(prefix: String, listSrc: List<*>?, suffix: String?): String {
            // The list is appended through its toString, so "a" + [1, 2] + "b" gives "a[1, 2]b". A
            // null list or suffix is appended as "null".
            return StringBuilder(prefix).append(listSrc).append(suffix).toString()
        }
        @JvmStatic
        fun n(builder: StringBuilder, p: Boolean?, prefix: String?): String {
            // The caller's builder is changed, and the whole accumulated text is returned, not
            // just the two appended parts.
            builder.append(p).append(prefix)
            return builder.toString()
        }
        @JvmStatic
        fun o(prefix: String, seconds: Long, suffix: String?): StringBuilder {
            // The builder is returned unfinished so the caller can keep appending.
            return StringBuilder(prefix).append(seconds).append(suffix)
        }
        @JvmStatic
        fun p(prefix: String, firstSuffix: String?, firstValue: String?, otherImageData: ImageData?, secondSuffix: String?): StringBuilder {
            return StringBuilder(prefix).append(firstSuffix).append(firstValue).append(otherImageData).append(secondSuffix)
        }

        @JvmStatic
        fun q(builder: StringBuilder, prefix0: ColorData?, second: String?, actionItem: ActionItemData?, prefix: String?) {
            // q, r and s only append to the given builder and return nothing. Each null argument
            // shows up as "null".
            builder.append(prefix0).append(second).append(actionItem).append(prefix)
        }

        @JvmStatic
        fun r(builder: StringBuilder, prefix0: ColorData?, second: String?, isHdx: Boolean?, prefix: String?) {
            builder.append(prefix0).append(second).append(isHdx).append(prefix)
        }

        @JvmStatic
        fun s(builder: StringBuilder, prefix0: ImageData?, second: String?, titleData: TextData?, prefix: String?) {
            builder.append(prefix0).append(second).append(titleData).append(prefix)
        }
    }

    override fun create(container: com.google.firebase.components.ComponentContainer): Any? {
        // Building the component is left entirely to the registrar's f.
        return FirebaseSessionsRegistrar.f(container)
    }

    override fun apply(o: Any?): Any? {
        // The cast is unchecked, so ClassCastException appears only if o is not a Resource. FAQs
        // are returned only for SUCCESS with non-null data, and every other case returns null.
        val apiResponse = o as Resource<GenericFaqResponse>

        if (apiResponse.status == Resource.Status.SUCCESS) {
            apiResponse.data?.let {
                return it.getFaqs()
            }
        }
        return null
    }

    override fun get(): Any? {
        // Nothing is cached, so each get() call makes a new view model with its own new
        // repository.
        return ProductListingViewModel(ProductListingRepository())
    }
}
