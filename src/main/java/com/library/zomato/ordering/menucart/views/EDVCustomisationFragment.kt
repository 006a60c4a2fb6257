package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.tabbed.home.LiveDataObserver
import com.library.zomato.ordering.menucart.rv.data.cart.EDVIndexedData

/** The every-day-value customisation page: one row selected at a time; a row's change may ask for a popup first. */
class EDVCustomisationFragment : Fragment() {
    var selectedIndex = 0

    /** The row whose popup was last confirmed. */
    var confirmedIndex: Int? = null

    /** A row's popup to show, with the row's index. */
    val popupLD = MutableLiveData<EDVIndexedData<*>>()

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): View =
        android.widget.FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        popupLD.observe(viewLifecycleOwner, LiveDataObserver(this, 11))
    }
}
