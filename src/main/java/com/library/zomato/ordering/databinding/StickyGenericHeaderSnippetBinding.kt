package com.library.zomato.ordering.databinding

import android.view.View
import androidx.viewbinding.ViewBinding

/** Binding of the sticky generic header snippet included in the search layout. */
class StickyGenericHeaderSnippetBinding private constructor(private val rootView: View) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): StickyGenericHeaderSnippetBinding = StickyGenericHeaderSnippetBinding(rootView)
    }
}
