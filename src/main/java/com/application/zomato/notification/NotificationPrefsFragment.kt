package com.application.zomato.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.views.NitroOverlay

/** The notification preferences page; its overlay shows while the preferences load. */
class NotificationPrefsFragment : Fragment() {

    var nitroOverlay: NitroOverlay? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        NitroOverlay(inflater.context).also { nitroOverlay = it }
}
