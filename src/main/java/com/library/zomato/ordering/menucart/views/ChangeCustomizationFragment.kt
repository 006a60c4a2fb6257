package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher

/** Changes the customisation of an item already in the cart; it can reopen the full customisation. */
class ChangeCustomizationFragment : BaseMenuCustomizationFragment() {

    /** The arguments of the full customisation to reopen. */
    val openCustomisationLD = MutableLiveData<Bundle?>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        openCustomisationLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 14))
    }
}
