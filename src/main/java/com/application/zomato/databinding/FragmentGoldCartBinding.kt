/*
 * Wraps an inflated fragment_gold_cart root and finds its views by id once, at construction.
 */
package com.application.zomato.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.lib.snippets.GenericCartButton

/** View binding of R.layout.fragment_gold_cart. */
class FragmentGoldCartBinding(val root: View) {
    /**
     * The four views marked !! are required: a layout without one of them fails here with a
     * NullPointerException. cartButton may be absent and then stays null.
     */
    val recyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.recycler_view)!!
    val bottomView: View = root.findViewById<View>(R.id.bottom_view)!!
    val noContentView: View = root.findViewById<View>(R.id.no_content_view)!!
    val progressBar: View = root.findViewById<View>(R.id.progress_bar)!!
    /** The sheet's pay button, when the layout has one. */
    val cartButton: GenericCartButton? = root.findViewById(R.id.cart_button)

    companion object {
        // Inflates against parent without attaching, then adds the view only when attachToParent
        // is true and parent is not null.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentGoldCartBinding =
            FragmentGoldCartBinding(inflater.inflate(R.layout.fragment_gold_cart, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
