package com.application.zomato.zpl

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The ZPL page; actions it is handed are resolved in its context. */
class ZPLFragment : Fragment() {
    val actionLD = MutableLiveData<ActionItemData?>()

    /** Whether an API action of the page is running. */
    var isApiCallRunning = false

    companion object
}
