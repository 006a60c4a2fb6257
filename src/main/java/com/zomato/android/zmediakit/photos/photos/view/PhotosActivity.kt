/*
 * Lists the device's photos in a three-column grid built in onCreate: one PhotosView per photo
 * from SelectMediaActivity.devicePhotos, each with a click listener tied to the activity and the
 * tile. The activity is its own PhotosViewModelListener and owns a PhotosViewModel. finish reads
 * that model's state and, when the status is 4, returns the selected photo URL as the result
 * before closing.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.GridLayout
import androidx.appcompat.app.AppCompatActivity
import com.daldelia.quickdelivery.ui.screens.pdpGallery.PdpGalleryClickListener
import com.zomato.android.zmediakit.photos.photos.listeners.PhotosListener
import com.zomato.android.zmediakit.photos.photos.viewmodel.PhotosViewModel
import com.zomato.android.zmediakit.photos.photos.viewmodel.PhotosViewModelListener
import com.zomato.ui.atomiclib.data.image.ImageData

/** The photo picker screen: the device's pictures; a tapped one is picked, and goes back to the opener as it closes. */
class PhotosActivity : AppCompatActivity(), PhotosListener, PhotosViewModelListener {
    /**
     * Lets code typed against the listener reach the activity itself.
     */
    val activity: Activity
        get() = this

    /**
     * Created while the activity is constructed, before onCreate runs, with the activity passed in
     * as its listener.
     */
    override val viewModel = PhotosViewModel(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(GridLayout(this).apply {
            columnCount = 3
            // Every photo becomes a child view at once, with no recycling, so the grid grows with
            // the device's photo count.
            SelectMediaActivity.devicePhotos(context).forEach { photo ->
                addView(PhotosView(context).apply {
                    this.photo = ImageData(photo.imageUri)
                    setOnClickListener(PdpGalleryClickListener(7, this@PhotosActivity, this))
                })
            }
        })
    }

    /** A picked photo's URL is the screen's result (extra [EXTRA_PHOTO_URL]). */
    override fun finish() {
        // Any other status sets no result here, and an activity that sets none returns
        // RESULT_CANCELED.
        if (viewModel.state.status == 4) setResult(RESULT_OK, Intent().putExtra(EXTRA_PHOTO_URL, viewModel.state.selectedPhotoUrl))
        super.finish()
    }

    companion object {
        const val EXTRA_PHOTO_URL = "photo_url"
    }
}
