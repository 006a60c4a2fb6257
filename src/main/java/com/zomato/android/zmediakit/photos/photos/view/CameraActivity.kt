package com.zomato.android.zmediakit.photos.photos.view

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.language.sideProfile.genericForm.GenericFormClickListener
import com.application.zomato.language.sideProfile.genericForm.SwitchingClickListener

/** The in-app camera: its photo and video tabs switch the mode. */
class CameraActivity : AppCompatActivity() {

    /** The camera screen's state: the mode it captures in. */
    class CameraViewModel : ViewModel() {
        val cameraMode = MutableLiveData(CameraMode.PHOTO)

        fun setCameraMode(mode: CameraMode) {
            cameraMode.value = mode
        }

        /** The photos picked so far (file paths). */
        var selectedPhotos: ArrayList<String>? = null

        /** Whether the picked photos are processed before they are returned. */
        var shouldProcessPhotos: Boolean? = null
    }

    var viewModel: CameraViewModel? = null
    var progressView: android.view.View? = null
    var cameraController: CameraController? = null

    /** The capture flash mode last set. */
    var flashMode: Int? = null
        private set

    /** Returns the processed photos. */
    val photoTaskCallback = object : com.zomato.android.zmediakit.photos.photos.tasks.PhotoProcessingTask.Callback {
        override fun onPhotosProcessed(photos: ArrayList<String>) {
            finishWithPhotos(photos)
        }
    }

    /** Returns [photos] to the opener (extra [EXTRA_PHOTOS]) and closes the camera. */
    fun finishWithPhotos(photos: ArrayList<String>) {
        setResult(RESULT_OK, android.content.Intent().putStringArrayListExtra(EXTRA_PHOTOS, photos))
        finish()
    }

    fun updateMode(flashMode: Int) {
        this.flashMode = flashMode
    }

    companion object {
        const val EXTRA_PHOTOS = "photos"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(CameraViewModel::class.java)
        val root = LinearLayout(this)
        TextView(this).also { root.addView(it) }.setOnClickListener(GenericFormClickListener(this, 21))
        TextView(this).also { root.addView(it) }.setOnClickListener(SwitchingClickListener(this, 20))
        // The done button and the flash button.
        TextView(this).also { root.addView(it) }.setOnClickListener(com.application.zomato.language.sideProfile.genericForm.SwitchClickListener(this, 22))
        val flashButton = TextView(this).also { root.addView(it) }
        flashButton.setOnClickListener(com.application.zomato.language.sideProfile.genericForm.ClickRouter(this, 18))
        progressView = android.widget.ProgressBar(this).apply { visibility = android.view.View.GONE }.also { root.addView(it) }
        cameraController = CameraController(flashButton, null).apply { controller = androidx.camera.view.CameraController() }
        setContentView(root)
    }
}
