package com.library.zomato.ordering.watch.fullScreenVideoPlayer2

import androidx.appcompat.app.AppCompatActivity

/** The full-screen video player (v2); its close button ends it. */
class FullScreenVideoPlayer2Activity : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun onCloseButtonClicked(activity: FullScreenVideoPlayer2Activity) {
            activity.finish()
        }
    }
}
