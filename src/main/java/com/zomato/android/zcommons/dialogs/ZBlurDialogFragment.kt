package com.zomato.android.zcommons.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.application.zomato.language.sideProfile.TaggedClickListener

/** A dialog over a blurred screen; a tap on the blur closes it. */
class ZBlurDialogFragment : DialogFragment() {
    /** The dialog's close button. */
    var closeButton: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            setOnClickListener(TaggedClickListener(this@ZBlurDialogFragment, 17))
            closeButton = View(inflater.context).also { it.setOnClickListener(com.application.zomato.user.profile.view.ClickDispatcher(this@ZBlurDialogFragment, 13)); addView(it) }
        }
}
