/*
 * Shows a type-5 story page as a frame with two parts: a wrap-sized close image at the top-left,
 * and a full-width text button pinned to the bottom. onCloseButtonTapped hands a close to the
 * activity's back handling.
 */
package com.zomato.android.zcommons.zStories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment

/** A type-5 story; its close icon, and its close button at the bottom, leave it. */
class ZStoryFragmentType5 : Fragment() {
    /**
     * Does nothing while the fragment is detached, as activity is then null.
     */
    fun onCloseButtonTapped() {
        activity?.onBackPressed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = FrameLayout(inflater.context).apply {
        addView(ImageView(context).apply { setImageResource(com.application.zomato.R.drawable.placeholder_close); setOnClickListener(com.application.zomato.loginConsent.ClickDispatcher(this@ZStoryFragmentType5, 14)) }, -2, -2)
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the button spans the frame's width along
        // its bottom edge.
        addView(TextView(context).apply { setOnClickListener(com.application.zomato.gold.newgold.history.ClickDispatchListener(this@ZStoryFragmentType5, 21)) },
            FrameLayout.LayoutParams(-1, -2, android.view.Gravity.BOTTOM))
    }
}
