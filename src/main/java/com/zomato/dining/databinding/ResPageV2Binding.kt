/*
 * Binds the restaurant page's views by id when built and wraps the header and header icons in
 * their own bindings; bind only calls the constructor, so the lookups run there and a missing id
 * throws.
 */
package com.zomato.dining.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.ui.atomiclib.atom.ZIconFontTextView

/** View binding of R.layout.fragment_respage_v2. */
class ResPageV2Binding(private val rootView: View) : ViewBinding {
    val appbar: AppBarLayout = rootView.findViewById(R.id.appbar)!!
    val rvResPage: RecyclerView = rootView.findViewById(R.id.rv_res_page)!!
    /**
     * The header id must be a ConstraintLayout, since the header binding takes that type.
     */
    val header = ResPageV2HeaderBinding(rootView.findViewById(R.id.header)!!)
    val headerIcons = ResPageV2HeaderIconsBinding(rootView.findViewById(R.id.header_icons)!!)
    val bottomContainer: FrameLayout = rootView.findViewById(R.id.bottom_container)!!
    val nitroOverlay: BaseNitroOverlay = rootView.findViewById(R.id.nitroOverlay)!!

    /**
     * Returns the view that the lookups ran on.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = ResPageV2Binding(view)
    }
}

/** The page header inside the app bar. */
class ResPageV2HeaderBinding(private val rootView: ConstraintLayout) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}

/** The icons over the page header: the back icon. */
class ResPageV2HeaderIconsBinding(private val rootView: View) : ViewBinding {
    /**
     * Looked up under the header icons view, not under the page root.
     */
    val toolbarIcon: ZIconFontTextView = rootView.findViewById(R.id.toolbar_icon)!!

    override fun getRoot(): View = rootView
}
