/*
 * Builds the save-address panel in code instead of from XML: a vertical LinearLayout whose scroll
 * area takes the spare height above a bottom bar.
 */
package com.zomato.library.locations.databinding

import android.content.Context
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView

/** The save-address panel's views (written by hand): the form scrolls above the bottom bar. */
class FragmentSaveAddressBinding(val rootLayout: LinearLayout, val scrollContainer: ScrollView, val bottomContainer: FrameLayout) {
    companion object {
        @JvmStatic
        fun inflate(context: Context): FragmentSaveAddressBinding {
            val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            val scroll = ScrollView(context)
            val bottom = FrameLayout(context)
            // A height of 0 with weight 1 makes the scroll area take whatever height the bottom
            // bar, added next at its default wrap height, leaves over.
            root.addView(scroll, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            root.addView(bottom)
            return FragmentSaveAddressBinding(root, scroll, bottom)
        }
    }
}
