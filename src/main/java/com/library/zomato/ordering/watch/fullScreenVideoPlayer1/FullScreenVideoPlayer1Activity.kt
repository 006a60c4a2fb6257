package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import androidx.appcompat.app.AppCompatActivity

/** Plays a video full screen; its cross closes it. */
class FullScreenVideoPlayer1Activity : AppCompatActivity() {
    fun onCrossClicked() {
        finish()
    }
}
