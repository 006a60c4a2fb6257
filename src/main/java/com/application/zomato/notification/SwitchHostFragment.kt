package com.application.zomato.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.atom.ZSwitch

/** A notification setting's switch; a tap tells the host's [toggleListener] the switch's new state. */
class SwitchHostFragment : Fragment() {

    fun interface ToggleListener {
        fun onToggle(isChecked: Boolean)
    }

    /** The host (parent fragment or activity) when it listens to the switch. */
    val toggleListener: ToggleListener?
        get() = (parentFragment as? ToggleListener) ?: (activity as? ToggleListener)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val switch = ZSwitch(inflater.context)
        switch.setOnClickListener(com.application.zomato.notification.MultiTypeClickListener(0, this, switch))
        return switch
    }
}
