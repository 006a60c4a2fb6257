/*
 * Reads the device's images from MediaStore and shows them in a three-column grid below a done
 * button and a camera button. The picks live in the view model's selectionStore: done returns
 * their URIs, and camera results are merged into the same store. onCreate must create the view
 * model before onActivityResult can use it.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.viewmodel.PhotoSelectionViewModel

/** The media picker: the device's pictures in a grid, picked up to the limit its opener sets; done hands the picks back. */
class SelectMediaActivity : AppCompatActivity() {

    var selectionViewModel: PhotoSelectionViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras fall back to an empty Bundle, so the view model's defaults apply, such as
        // a limit of 10.
        val viewModel = PhotoSelectionViewModel(this, intent.extras ?: Bundle(), devicePhotos(this))
        selectionViewModel = viewModel
        val done = TextView(this).apply {
            setOnClickListener {
                // Keeps the order in which photos were picked, because the store is a
                // LinkedHashMap; with nothing picked, the result is an empty list rather than
                // null.
                val picked = viewModel.selectionStore.selectedPhotoList().orEmpty().mapTo(ArrayList()) { it.imageUri }
                setResult(RESULT_OK, Intent().putStringArrayListExtra(EXTRA_SELECTED_MEDIA, picked))
                finish()
            }
        }
        // The camera takes up to as many pictures as may still be picked.
        val camera = TextView(this).apply {
            setOnClickListener {
                // For example, a limit of 10 with 3 already picked sends a max of 7, along with
                // the full limit of 10.
                startActivityForResult(Intent(context, CameraActivity::class.java)
                    .putExtra(CameraActivity.EXTRA_MAX_COUNT, viewModel.maxSelectionCount - viewModel.selectionStore.selectedPhotoList().orEmpty().size)
                    .putExtra(CameraActivity.EXTRA_LIMIT_COUNT, viewModel.maxSelectionCount), REQUEST_CAMERA)
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(done)
            addView(camera)
            addView(RecyclerView(context).apply {
                layoutManager = GridLayoutManager(context, 3)
                adapter = viewModel.adapter
            })
        })
    }

    /** The camera's pictures (extra [CameraActivity.EXTRA_PHOTOS]) join the picks. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignores other requests, cancelled captures, and any call made before onCreate has set
        // the view model.
        val viewModel = selectionViewModel?.takeIf { requestCode == REQUEST_CAMERA && resultCode == RESULT_OK } ?: return
        val store = viewModel.selectionStore
        data?.getStringArrayListExtra(CameraActivity.EXTRA_PHOTOS)?.forEach {
            // Keyed by path, so a repeated path replaces its entry instead of counting twice; the
            // map is created on first use.
            store.selectedPhotos = (store.selectedPhotos ?: linkedMapOf()).apply { put(it, Photo(it, true)) }
        }
        // The count is refreshed only after every path is added, and then onSelectionChanged gets
        // the full list.
        viewModel.selectionCount.value = store.selectedCount()
        viewModel.onSelectionUpdated()
    }

    companion object {
        private const val REQUEST_CAMERA = 1
        /** The picked media's URIs (the camera's pictures by file path) in the picker's result. */
        const val EXTRA_SELECTED_MEDIA = "selected_media_string_list"

        /** The device's pictures, newest first; none when they may not be read. */
        @JvmStatic
        fun devicePhotos(context: Context): List<Photo> = try {
            val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            // Only the _ID column is read, and each row becomes a content URI with that id
            // appended; a null cursor gives an empty list.
            context.contentResolver.query(images, arrayOf(MediaStore.Images.Media._ID), null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")?.use { cursor ->
                generateSequence { if (cursor.moveToNext()) Photo(ContentUris.withAppendedId(images, cursor.getLong(0)).toString()) else null }.toList()
            }.orEmpty()
        } catch (e: SecurityException) {
            emptyList()
        }
    }
}
