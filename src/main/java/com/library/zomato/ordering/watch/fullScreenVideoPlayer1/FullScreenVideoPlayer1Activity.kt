package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.language.sideProfile.genericForm.GenericFormClickListener
import com.application.zomato.language.sideProfile.genericForm.SwitchingClickListener

/** Plays a video full screen; its cross closes it and its play button plays or pauses. */
class FullScreenVideoPlayer1Activity : AppCompatActivity() {

    /** The video's playback state. */
    class VideoViewModel {
        var isPlaying = true
            private set

        fun togglePlayback() {
            isPlaying = !isPlaying
        }
    }

    /** The page's state: its video. */
    class PageViewModel(val videoViewModel: VideoViewModel? = VideoViewModel())

    var pageViewModel: PageViewModel? = PageViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = LinearLayout(this)
        TextView(this).also { root.addView(it) }.setOnClickListener(GenericFormClickListener(this, 16))
        TextView(this).also { root.addView(it) }.setOnClickListener(SwitchingClickListener(this, 18))
        setContentView(root)
    }

    fun onCrossClicked() {
        finish()
    }

    fun onCloseClicked() {
        finish()
    }
}
