package com.zomato.library.locations.address.v2.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.application.zomato.language.sideProfile.genericForm.GenericFormClickListener
import com.zomato.library.locations.fragment.BaseLocationFragment
import com.zomato.library.locations.search.ui.LocationSearchModel

/** The save-address panel: the address form for the picked place. */
class SaveAddressFragment : BaseLocationFragment() {

    /** The sheet hosting the panel. */
    interface Host {
        fun getViewModel(): LocationSearchModel
    }

    /** Hears the panel's close. */
    interface Communicator {
        fun onCloseClicked()
    }

    /** The host, when it listens to the panel. */
    val communicator: Communicator
        get() = (parentFragment as? Communicator) ?: activity as Communicator

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        ImageView(inflater.context).also { root.addView(it) }.setOnClickListener(GenericFormClickListener(this, 28))
        return root
    }
}
