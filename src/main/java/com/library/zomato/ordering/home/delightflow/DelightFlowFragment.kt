package com.library.zomato.ordering.home.delightflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.application.zomato.faq.views.DispatchingClickListener

/** The delight flow page; its bottom container repeats the action button's click. */
class DelightFlowFragment : Fragment() {

    var actionButton: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(requireContext())
        actionButton = Button(requireContext()).also { root.addView(it) }
        root.setOnClickListener(DispatchingClickListener(this, 11))
        return root
    }
}
