package com.library.zomato.ordering.orderscheduling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.SnippetClickListener
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData

/** Picks when an order is delivered; its button carries out the button's action and closes the picker. */
class OrderScheduleSelectorFragment : DialogFragment() {

    /** What the picker opens with. */
    class InitModel

    /** Hears the picked slot. */
    interface SelectionListener

    var buttonData: ButtonData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ZButton(inflater.context).apply {
            val data = this@OrderScheduleSelectorFragment.buttonData
            setButtonData(data)
            setOnClickListener(SnippetClickListener(5, this@OrderScheduleSelectorFragment, data))
        }

    fun handleButtonClick(data: ButtonData?) {
        ActionItemResolver.resolve(data?.clickAction, context)
        dismissAllowingStateLoss()
    }
}
