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

    lateinit var binding: com.zomato.library.locations.databinding.FragmentSaveAddressBinding

    /** Whether the keyboard was last seen open. */
    var isKeyboardOpen = false
    val handler = android.os.Handler(android.os.Looper.getMainLooper())

    /** Whether the panel takes the whole screen (argument "is_full_screen"). */
    fun isFullScreen(): Boolean = arguments?.getBoolean(ARG_FULL_SCREEN) == true

    /** Lays the panel out again after its size changed. */
    fun updateLayout() {
        view?.requestLayout()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        binding = com.zomato.library.locations.databinding.FragmentSaveAddressBinding.inflate(inflater.context)
        root.addView(binding.rootLayout)
        ImageView(inflater.context).also { root.addView(it) }.setOnClickListener(GenericFormClickListener(this, 28))
        return root
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    companion object {
        const val ARG_FULL_SCREEN = "is_full_screen"
    }
}
