package com.zomato.dining.search.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.MultiActionClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The dining search page; its header's action (argument "header_action") runs when the header is tapped. */
class DiningSearchV14Fragment : Fragment() {
    /** The gold toggle shown in the search header; null when it has no action. */
    var currentToggleData: com.zomato.android.zcommons.search.goldtoggle.ToggleData? = null
        private set

    fun setToggleData(data: com.zomato.android.zcommons.search.goldtoggle.ToggleData?) {
        currentToggleData = data
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val header = TextView(requireContext())
        (arguments?.getSerializable("header_action") as? ActionItemData)?.let {
            header.setOnClickListener(MultiActionClickListener(8, this, it))
        }
        return header
    }
}
