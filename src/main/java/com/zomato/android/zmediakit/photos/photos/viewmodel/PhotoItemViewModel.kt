package com.zomato.android.zmediakit.photos.photos.viewmodel

/** A picker row's state. */
class PhotoItemViewModel {
    /** Hears taps that pick or unpick a row's photo. */
    interface SelectionListener
}
