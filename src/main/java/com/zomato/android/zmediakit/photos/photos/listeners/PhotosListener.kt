package com.zomato.android.zmediakit.photos.photos.listeners

/** The photo picker screen's list callbacks; its view model is reached through PhotosViewModelListener. */
interface PhotosListener
