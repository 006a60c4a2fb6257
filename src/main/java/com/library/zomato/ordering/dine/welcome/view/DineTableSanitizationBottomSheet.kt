package com.library.zomato.ordering.dine.welcome.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.login.ClickDispatcher
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.dine.welcome.data.DineTableStateButton
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.artSized

/** Tells the diner how the table was sanitised; its button carries out its action and may change state. */
class DineTableSanitizationBottomSheet : BottomSheetDialogFragment() {

    lateinit var button: ZButton

    /** Goes on to the table: tells [interaction]. */
    var proceedButton: View? = null

    /** Hears that the diner goes on to the table. */
    interface Interaction {
        fun onProceedClicked()
    }

    var interaction: Interaction? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val stateButton = arguments?.getSerializable(ARG_BUTTON) as? DineTableStateButton ?: DineTableStateButton()
        button = ZButton(inflater.context)
        updateButtonData(stateButton.buttonData)
        button.setOnClickListener(ClickDispatcher(4, this, stateButton))
        proceedButton = View(inflater.context).also { it.setOnClickListener(com.application.zomato.user.profile.view.ClickDispatcher(this, 3)); it.artSized(com.application.zomato.R.drawable.placeholder_action) }
        return com.zomato.ui.atomiclib.utils.column(button, proceedButton!!)
    }

    fun updateButtonData(data: ButtonData?) {
        button.setButtonData(data)
    }

    companion object {
        const val ARG_BUTTON = "button"
    }
}
