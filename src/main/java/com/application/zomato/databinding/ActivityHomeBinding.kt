/*
 * Wraps the inflated activity_home root and finds its views by id once, when the binding is built.
 * The constructor is private, so inflate is the only way to get a binding. The gold toggle
 * container is bound through GoldToggleContainerBinding, so its child views come from that nested
 * binding.
 */
package com.application.zomato.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding
import com.application.zomato.R
import com.zomato.android.zcommons.databinding.GoldToggleContainerBinding

/** View binding of R.layout.activity_home. */
class ActivityHomeBinding private constructor(private val rootView: RelativeLayout) : ViewBinding {
    val homeContainer: FrameLayout = rootView.findViewById(R.id.home_container)
    val fabContainer: FrameLayout = rootView.findViewById(R.id.fab_container)
    val viewPager: androidx.viewpager.widget.ViewPager = rootView.findViewById(R.id.view_pager)
    /** The loading/error cover over the tabs: a shimmer, or the overlay in its container. */
    val overlayRoot: FrameLayout = rootView.findViewById(R.id.overlay_root)
    val shimmerLayout: com.zomato.ui.atomiclib.molecules.ShimmerView = rootView.findViewById(R.id.shimmer_layout)
    val overlayContainer: FrameLayout = rootView.findViewById(R.id.overlay_container)
    val nitroOverlay: com.zomato.android.zcommons.overlay.BaseNitroOverlay = rootView.findViewById(R.id.nitro_overlay)
    val goldToggleContainer: GoldToggleContainerBinding = GoldToggleContainerBinding.bind(rootView.findViewById(R.id.gold_toggle_container))

    /**
     * Returns the root as a RelativeLayout, which narrows ViewBinding's View return type.
     */
    override fun getRoot(): RelativeLayout = rootView

    companion object {
        /**
         * Inflates with no parent and without attaching, so the caller must add getRoot() to a
         * window or view itself.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityHomeBinding =
            ActivityHomeBinding(inflater.inflate(R.layout.activity_home, null, false) as RelativeLayout)
    }
}
