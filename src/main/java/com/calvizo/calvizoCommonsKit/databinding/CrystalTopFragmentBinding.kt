/*
 * Binds crystal_top_fragment by finding its views in the constructor, so a binding can be built
 * over any root that is already inflated. Each lookup fails at construction when its id is
 * missing.
 */
package com.calvizo.calvizoCommonsKit.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.application.zomato.R

/** View binding of R.layout.crystal_top_fragment. */
class CrystalTopFragmentBinding(val root: View) {
    /**
     * findViewById gives null for a missing id, and !! turns that into a NullPointerException
     * right here.
     */
    val container: ViewGroup = root.findViewById<ViewGroup>(R.id.container)!!
    val mapContainer: FrameLayout = root.findViewById<FrameLayout>(R.id.map_container)!!
    val headerContainer = HeaderContainer(root.findViewById(R.id.header_container)!!)

    /** The header over the map, with its small indicator. */
    class HeaderContainer(val root: View) {
        // Searched only within the header root's subtree.
        val indicatorView: View = root.findViewById(R.id.indicator_view)!!
    }

    companion object {
        /**
         * Inflates without attaching and then adds the root itself when asked; with a null parent,
         * nothing gets attached.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CrystalTopFragmentBinding =
            CrystalTopFragmentBinding(inflater.inflate(R.layout.crystal_top_fragment, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
