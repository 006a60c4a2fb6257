package com.zomato.android.zmediakit.photos.photos.view

import android.content.ContentUris
import android.os.Bundle
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.viewmodel.PhotoSelectionViewModel

/** The media picker: the device's pictures in a grid, picked up to the limit its opener sets. */
class SelectMediaActivity : AppCompatActivity() {

    var selectionViewModel: PhotoSelectionViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = PhotoSelectionViewModel(this, intent.extras ?: Bundle(), devicePhotos())
        selectionViewModel = viewModel
        setContentView(RecyclerView(this).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = viewModel.adapter
        })
    }

    /** The device's pictures, newest first; none when they may not be read. */
    private fun devicePhotos(): List<Photo> = try {
        val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        contentResolver.query(images, arrayOf(MediaStore.Images.Media._ID), null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")?.use { cursor ->
            generateSequence { if (cursor.moveToNext()) Photo(ContentUris.withAppendedId(images, cursor.getLong(0)).toString()) else null }.toList()
        }.orEmpty()
    } catch (e: SecurityException) {
        emptyList()
    }
}
