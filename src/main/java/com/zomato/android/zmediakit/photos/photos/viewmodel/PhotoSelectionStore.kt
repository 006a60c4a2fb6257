package com.zomato.android.zmediakit.photos.photos.viewmodel

import com.zomato.android.zmediakit.photos.photos.model.Photo

/** The picked photos by their uri, in the order they were picked. */
class PhotoSelectionStore {
    var selectedPhotos: LinkedHashMap<String, Photo>? = null

    fun selectedCount(): Int = selectedPhotos?.size ?: 0

    fun selectedPhotoList(): List<Photo>? = selectedPhotos?.values?.toList()

    /** Unpicks every photo. */
    fun clearSelection() {
        selectedPhotos?.values?.forEach { it.isSelected = false }
        selectedPhotos?.clear()
    }
}
