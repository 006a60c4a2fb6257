package com.zomato.library.locations.share

/** Where saving a shared address stands. */
sealed class ShareState {
    object Saving : ShareState()
    object Done : ShareState()
    class Error(val message: String?) : ShareState()
}
