package com.zomato.ui.atomiclib.utils.rv.viewrenderer

/** What a view holder does when its view is attached to or detached from the window. */
class WindowAwareVHImpl(private val onAttach: () -> Unit, private val onDetach: () -> Unit) {
    fun onAttachToWindow() = onAttach()

    fun onDetachFromWindow() = onDetach()
}
