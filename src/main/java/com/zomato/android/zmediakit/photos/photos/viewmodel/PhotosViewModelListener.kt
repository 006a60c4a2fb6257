package com.zomato.android.zmediakit.photos.photos.viewmodel

/** Gives the picker's view model to its rows. */
interface PhotosViewModelListener {
    val viewModel: PhotosViewModel
}
