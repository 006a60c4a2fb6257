/*
 * View binding that holds only the row's root LinearLayout and no child views.
 */
package com.calvizo.calvizoCommonsKit.databinding

import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

/** The three-button row (R.id.button_layout_2) of R.layout.qd_layout_crystal_snippet_v2_type_2. */
class ButtonLayout2Binding(private val rootView: LinearLayout) : ViewBinding {
    /**
     * Narrows the root's type to LinearLayout.
     */
    override fun getRoot(): LinearLayout = rootView
}
