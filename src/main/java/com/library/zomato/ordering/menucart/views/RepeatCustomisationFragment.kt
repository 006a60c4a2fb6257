package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

/** Asks whether to repeat an item's last customisation; its retry loads the customisation again. */
class RepeatCustomisationFragment : Fragment() {

    /** Asks for the customisation to be loaded (again). */
    val loadCustomisationLD = MutableLiveData<Boolean>()

    fun refreshCustomisation() {
        loadCustomisationLD.value = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { setOnClickListener(com.application.zomato.language.sideProfile.genericForm.ClickRouter(this@RepeatCustomisationFragment, 14)) }
}
