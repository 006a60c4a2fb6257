package com.zomato.chatsdk.activities.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.application.zomato.user.profile.view.ClickDispatcher

/** The chat's preview of an image to send; its close button removes it. */
class ImagePreviewFragment : Fragment() {

    var closeButton: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val close = View(inflater.context).also { it.setOnClickListener(ClickDispatcher(this, 18)) }
        closeButton = close
        return FrameLayout(inflater.context).apply { addView(close) }
    }
}
