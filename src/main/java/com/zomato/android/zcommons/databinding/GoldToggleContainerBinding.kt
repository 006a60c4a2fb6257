package com.zomato.android.zcommons.databinding

import android.view.View
import androidx.viewbinding.ViewBinding

/** Binding of the gold toggle container included in a layout. */
class GoldToggleContainerBinding private constructor(private val rootView: View) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): GoldToggleContainerBinding = GoldToggleContainerBinding(rootView)
    }
}
