/*
 * Shows a type-6 story page as a frame holding only a close image; onCloseClicked passes the close
 * to the activity's back handling.
 */
package com.zomato.android.zcommons.zStories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment

/** A full-screen story; its close button leaves it. */
class ZStoryFragmentType6 : Fragment() {
    /**
     * Null-safe: a detached fragment ignores the call.
     */
    fun onCloseClicked() {
        activity?.onBackPressed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = FrameLayout(inflater.context).apply {
        // Added with FrameLayout's default params, so the image fills the frame in both
        // directions.
        addView(ImageView(context).apply { setImageResource(com.application.zomato.R.drawable.placeholder_close); setOnClickListener(com.application.zomato.feedingindia.cartPage.view.MultiActionClickListener(this@ZStoryFragmentType6, 17)) })
    }
}
