/*
 * Finds the cart page's views by id once, while the binding is built, and keeps them as fields.
 * Each lookup ends in !!, so the layout must hold every id or construction throws. inflate builds
 * the view tree detached and adds it to the parent only when asked.
 */
package com.zomato.dining.databinding

import com.zomato.ui.lib.atom.ZLoaderView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.InputTextSnippetType4

/** View binding of R.layout.fragment_zomato_pay_v3_cart. */
class FragmentZomatoPayV3CartBinding(val root: View) {
    /**
     * Each field is found once, in the constructor, in declaration order; the first missing id
     * throws a NullPointerException and no binding is returned.
     */
    val recyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.recycler_view)!!
    val inputText: InputTextSnippetType4 = root.findViewById<InputTextSnippetType4>(R.id.input_text)!!
    val bottomButtonContainer: View = root.findViewById<View>(R.id.bottom_button_container)!!
    val loaderView: ZLoaderView = root.findViewById<ZLoaderView>(R.id.loader_view)!!
    /** Where an alert's overlay animation plays. */
    val overlayContainer: ViewGroup = root.findViewById<ViewGroup>(R.id.overlay_container)!!

    /**
     * bottomContainer returns this same view, so the two names always refer to one view.
     */
    val bottomBar: View = root.findViewById<View>(R.id.bottom_bar)!!
    val cartCloseButton: View = root.findViewById<View>(R.id.cart_close_button)!!
    /** The pay bar at the bottom, and the page's loading/error overlay. */
    val bottomContainer: View get() = bottomBar
    val nitroOverlay: View = root.findViewById<View>(R.id.nitro_overlay)!!
    val paymentRetryView: View = root.findViewById<View>(R.id.payment_retry_view)!!

    /** The offer ribbon over the bill, and the header under it. */
    val headerContainer: View = root.findViewById<View>(R.id.header_container)!!
    /** The page title, and the banner over the bill with its text. */
    val titleText: android.widget.TextView = root.findViewById<android.widget.TextView>(R.id.title_text)!!
    val bannerContainer: View = root.findViewById<View>(R.id.banner_container)!!
    val bannerText: android.widget.TextView = root.findViewById<android.widget.TextView>(R.id.banner_text)!!
    val ribbonHeader: android.widget.TextView = root.findViewById<android.widget.TextView>(R.id.ribbon_header)!!
    val ribbonContainer: android.widget.LinearLayout = root.findViewById<android.widget.LinearLayout>(R.id.ribbon_container)!!
    val ribbonImage: android.widget.ImageView = root.findViewById<android.widget.ImageView>(R.id.ribbon_image)!!
    val ribbonTitle: android.widget.TextView = root.findViewById<android.widget.TextView>(R.id.ribbon_title)!!

    companion object {
        /**
         * The view is inflated with attachToParent false and then, if asked, added with addView,
         * which puts it last among parent's children; with a null parent it stays unattached.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentZomatoPayV3CartBinding(inflater.inflate(R.layout.fragment_zomato_pay_v3_cart, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
