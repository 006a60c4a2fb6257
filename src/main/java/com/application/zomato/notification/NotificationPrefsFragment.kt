package com.application.zomato.notification

import androidx.lifecycle.MutableLiveData
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.views.NitroOverlay

/** The notification preferences page; its overlay shows while the preferences load. */
class NotificationPrefsFragment : Fragment() {

    /** The overlay type to show (0 hides it). */
    val overlayTypeLD = MutableLiveData<Int?>()

    var nitroOverlay: NitroOverlay? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        NitroOverlay(inflater.context).also { nitroOverlay = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        overlayTypeLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 4))
    }
}
