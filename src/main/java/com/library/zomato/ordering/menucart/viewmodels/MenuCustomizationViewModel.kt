package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.faq.views.DispatchingClickListener

/** The item customisation sheet; its action button is handed to [actionListener]. */
class MenuCustomizationViewModel(var actionListener: ActionListener) : ViewModel() {
    interface ActionListener {
        fun onActionClicked()
    }

    val actionClickListener = DispatchingClickListener(this, 16)

    /** Whether the customisation is loading. */
    val loadingLD = MutableLiveData<Boolean?>()

    /** The list position the sheet is to scroll to. */
    val scrollToPositionLD = MutableLiveData<Int>()

    fun scrollTo(position: Int) {
        scrollToPositionLD.value = position
    }
}
