package com.application.zomato.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R

/** View binding of R.layout.fragment_gold_cart. */
class FragmentGoldCartBinding(val root: View) {
    val recyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.recycler_view)!!
    val bottomView: View = root.findViewById<View>(R.id.bottom_view)!!

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentGoldCartBinding =
            FragmentGoldCartBinding(inflater.inflate(R.layout.fragment_gold_cart, parent, attachToParent))
    }
}
