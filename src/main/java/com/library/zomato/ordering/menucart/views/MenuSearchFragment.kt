package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.application.zomato.faq.views.DispatchingClickListener

/** Searches the menu; its close button dismisses it and tells the menu. */
class MenuSearchFragment : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val close = ImageView(requireContext())
        close.setOnClickListener(DispatchingClickListener(this, 17))
        return close
    }
}
