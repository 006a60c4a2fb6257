/*
 * Holds a chat audio row built on a LinearLayout. The holder appends its own play button to that
 * layout, then hangs one click listener on the row and another on the button, each built from the
 * holder itself.
 */
package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.language.sideProfile.genericForm.GenericFormClickListener
import com.application.zomato.language.sideProfile.genericForm.SwitchingClickListener
import java.io.Serializable

/** A chat audio message: tapping it opens it; its play button plays or pauses. */
class AudioItemVH(itemView: LinearLayout) : RecyclerView.ViewHolder(itemView) {

    data class AudioItemData(val url: String? = null) : Serializable

    interface Interaction {
        fun onAudioItemClicked(data: AudioItemData)
    }

    /** Playback of the holder's audio. */
    class AudioPlayerViewModel {
        /**
         * Starts false for each new player; only pause and togglePlayPause can change it, since
         * the setter is private.
         */
        var isPlaying = false
            private set

        fun pause() {
            isPlaying = false
        }

        fun togglePlayPause() {
            // Flips the state, so two calls in a row return it to where it began: false, then
            // true, then false.
            isPlaying = !isPlaying
        }
    }

    var interaction: Interaction? = null
    var audioItemData: AudioItemData? = null
    /**
     * Nullable although each holder starts with its own fresh player, so callers must null-check
     * it.
     */
    var audioPlayerViewModel: AudioPlayerViewModel? = AudioPlayerViewModel()
    /**
     * Appended as the last child of itemView while the properties are set up, which is before init
     * gives it a listener.
     */
    val playButton: View = TextView(itemView.context).also { itemView.addView(it) }

    init {
        itemView.setOnClickListener(GenericFormClickListener(this, 23))
        playButton.setOnClickListener(SwitchingClickListener(this, 23))
    }
}
