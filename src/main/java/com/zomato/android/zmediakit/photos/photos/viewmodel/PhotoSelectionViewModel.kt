package com.zomato.android.zmediakit.photos.photos.viewmodel

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.PhotosAdapter

/** The picker's grid: its photos, what is picked and how many may be. */
class PhotoSelectionViewModel(val context: Context, val arguments: Bundle, photos: List<Photo>) {
    val selectionStore = PhotoSelectionStore()
    val selectionCount = MutableLiveData<Int>()
    val maxSelectionCount: Int = arguments.getInt("max_selection_count", 10)
    val adapter = PhotosAdapter(photos, PhotoItemSelectionHandler(this))

    /** Told after every pick or unpick; the picked photos so far. */
    var onSelectionChanged: ((List<Photo>) -> Unit)? = null

    fun selectMediaSource(): SelectMediaSource =
        arguments.getSerializable("source") as? SelectMediaSource ?: SelectMediaSource.DEFAULT

    fun onSelectionUpdated() {
        onSelectionChanged?.invoke(selectionStore.selectedPhotoList().orEmpty())
    }
}
