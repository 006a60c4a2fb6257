package com.calvizo.calvizoCommonsKit.ui.popup

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.application.zomato.R
import com.application.zomato.loginConsent.ClickDispatcher

/** The quick-delivery kit's popup. */
open class CalvizoDialogFragment : DialogFragment() {

    /** The popup's cross: a tap closes the popup. */
    fun closeButton(): View = ImageView(requireContext()).apply {
        id = R.id.back_button
        setOnClickListener(ClickDispatcher(this@CalvizoDialogFragment, 4))
    }
}
