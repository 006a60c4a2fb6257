package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.repo.AddButtonMessageData
import androidx.lifecycle.MutableLiveData
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zomato.ui.atomiclib.atom.ZButton

/** The sheet where a menu item is customised. */
open class BaseMenuCustomizationFragment : DialogFragment() {

    /** The add button's text. */
    val addButtonMessageLD = MutableLiveData<AddButtonMessageData>()

    private var addButton: ZButton? = null

    fun getAddButton(): ZButton = addButton ?: ZButton(requireContext()).also { addButton = it }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = getAddButton()

    /** Makes [view] the sheet's info button: a tap opens the sheet [action] carries. */
    fun setInfoAction(view: android.view.View, action: com.zomato.ui.atomiclib.data.action.ActionItemData) {
        view.setOnClickListener(com.application.zomato.tabbed.fragment.DispatchingClickListener(9, action, this))
    }

    fun onDismissClicked() {
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addButtonMessageLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 13))
    }
}
