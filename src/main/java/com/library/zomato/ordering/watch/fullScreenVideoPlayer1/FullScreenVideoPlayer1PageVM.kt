package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import androidx.lifecycle.ViewModel

/** The full-screen video player page's view model. */
open class FullScreenVideoPlayer1PageVM : ViewModel() {
    companion object {
        @JvmField
        val INIT_MARKER = 0
    }
}
