package com.zomato.cartkit.genericcartV2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/** A generic cart: its content is padded to clear the bottom container once that is laid out. */
class GenericCartFragment : Fragment() {
    /** The cart's views: its content and the bottom container over it. */
    class Binding(val root: FrameLayout, val contentContainer: FrameLayout, val bottomContainer: FrameLayout)

    var binding: Binding? = null
    var defaultPadding = 0
    var defaultBottomPadding = 0
    var extraBottomPadding = 0
    var bottomOffset = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        val content = FrameLayout(inflater.context).also { root.addView(it) }
        val bottom = FrameLayout(inflater.context).also { root.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM)) }
        binding = Binding(root, content, bottom)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.post(androidx.camera.core.GuardedTaskRunnable(this, 13))
    }

    /** Shows the cart's info text; the content is padded to clear it once it is laid out. */
    fun setInfoText(textView: com.zomato.ui.atomiclib.atom.ZTextView, text: CharSequence?) {
        textView.text = text
        textView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        textView.post(androidx.camera.camera2.internal.DispatchRunnable(10, this, textView))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
