package com.zomato.chatsdk.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.application.zomato.subscription.view.MultiTargetClickListener

/** The chat's voice-note sheet; its submit button hands the recording to the [Interaction]. */
class AudioInputBottomSheetChatSDKFragment : DialogFragment() {

    interface Interaction {
        fun submitRecording()

        /** The sheet's close button was tapped. */
        fun onCloseClicked() {}
    }

    var interaction: Interaction? = null
    var submitButton: View? = null
    var closeButton: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val submit = View(inflater.context).also { it.setOnClickListener(MultiTargetClickListener(this, 17)) }
        submitButton = submit
        closeButton = View(inflater.context).also { it.setOnClickListener(com.application.zomato.language.sideProfile.TaggedClickListener(this, 19)) }
        return FrameLayout(inflater.context).apply { addView(submit); addView(closeButton) }
    }
}
