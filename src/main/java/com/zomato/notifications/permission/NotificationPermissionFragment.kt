package com.zomato.notifications.permission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import com.application.zomato.faq.views.DispatchingClickListener

/** Asks the user to allow notifications; its button prompts for the permission or opens the settings. */
class NotificationPermissionFragment : DialogFragment() {

    /** Whether the user allowed notifications at the last prompt. */
    var permissionGranted: Boolean? = null
        private set

    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { permissionGranted = it }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val cta = Button(requireContext()).also { it.setText(com.application.zomato.R.string.allow_notifications) }
        cta.setOnClickListener(DispatchingClickListener(this, 28))
        return cta
    }
}
