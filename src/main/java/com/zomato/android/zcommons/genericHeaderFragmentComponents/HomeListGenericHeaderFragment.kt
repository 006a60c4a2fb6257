package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.application.zomato.subscription.view.MultiTargetClickListener

/** A home list page under a generic header; the header's back button leaves the page. */
class HomeListGenericHeaderFragment : Fragment() {

    var backButton: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val back = View(inflater.context).also { it.setOnClickListener(MultiTargetClickListener(this, 14)) }
        backButton = back
        return FrameLayout(inflater.context).apply { addView(back) }
    }
}
