package com.zomato.android.zmediakit.photos.photos.viewmodel

/** The photo picker's state; [host] is the screen that shows it. */
class PhotosViewModel(val host: Any) {
    val state = State()

    class State {
        var selectedPhotoUrl: String? = null
        /** 4 means a photo was picked and the picker is done. */
        var status: Int = 0
            private set

        fun updateStatus(status: Int) {
            this.status = status
        }
    }
}
