package com.zomato.android.zcommons.search.goldtoggle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment

/** The gold toggle of the search page: a switch that filters results to gold restaurants. */
class GoldToggleFragment : Fragment() {
    lateinit var toggleSwitch: SwitchCompat

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SwitchCompat(inflater.context).also { toggleSwitch = it }
}
