/*
 * A frame layout that holds an optional video view model. As soon as the view is built, it sends
 * its own taps to a shared dispatching listener under kind 4.
 */
package com.application.zomato.tabbed.home

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.zomato.faq.views.DispatchingClickListener
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoViewModel

/** The floating video on home; tapping it plays or pauses it. */
class ZFloatingFullVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Null until a caller sets it; nothing in this class fills it.
     */
    var videoViewModel: VideoViewModel? = null

    init {
        setOnClickListener(DispatchingClickListener(this, 4))
    }
}
