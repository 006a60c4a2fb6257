package com.zomato.ui.lib.organisms.snippets.imagetext.v3type50

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.android.buttons.viewHolder.ButtonClickListener
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences

/** A card with a video and a sound toggle (the sound setting is shared by every video). */
class V3ImageTextType50Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null,
) : FrameLayout(context, attrs) {
    interface Listener {
        fun onMuteButtonClicked(videoId: String?, mute: Boolean)
    }

    var videoId: String? = null

    /** The card's row: its video. */
    class Data(val videoId: String? = null) : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
    val soundButton = View(context)

    init {
        addView(soundButton)
        soundButton.setOnClickListener(ButtonClickListener(this, 13))
    }

    fun setSoundState(mute: Boolean) {
        VideoPreferences.soundMuted = mute
        soundButton.isActivated = !mute
    }
}
