package com.zomato.android.zmediakit.photos.photos.viewmodel

/** Picks and unpicks the grid's photos for [viewModel]. */
class PhotoItemSelectionHandler(val viewModel: PhotoSelectionViewModel) : PhotoItemViewModel.SelectionListener
