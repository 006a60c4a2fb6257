package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zomato.ui.atomiclib.atom.ZButton

/** The sheet where a menu item is customised. */
open class BaseMenuCustomizationFragment : DialogFragment() {

    private var addButton: ZButton? = null

    fun getAddButton(): ZButton = addButton ?: ZButton(requireContext()).also { addButton = it }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = getAddButton()

    fun onDismissClicked() {
        dismissAllowingStateLoss()
    }
}
