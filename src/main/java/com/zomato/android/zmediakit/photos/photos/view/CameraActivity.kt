package com.zomato.android.zmediakit.photos.photos.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import java.io.File
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.language.sideProfile.genericForm.GenericFormClickListener
import com.application.zomato.language.sideProfile.genericForm.SwitchingClickListener

/** The in-app camera: its photo and video tabs switch the mode; its capture button takes a picture while under the limit. */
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

        /** The pictures taken so far. */
        val capturedImages = ArrayList<File>()
        /** How many pictures may be taken, and the number the limit message names; null for 10. */
        var maxCount: Int? = null
        var limitCount: Int? = null

        /** A taken picture joins the list, and the capture button works again. */
        val captureResult: androidx.camera.view.CameraController.OnImageSaved? = androidx.camera.view.CameraController.OnImageSaved {
            capturedImages.add(it)
            captureEnabled.value = true
        }
        val captureEnabled = MutableLiveData(true)
    }

    /** A picture that could not be taken. */
    inner class CameraTakePictureException(message: String?, cause: Throwable?) : Exception(message, cause)

    var captureButton: View? = null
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
        const val EXTRA_MAX_COUNT = "max_count"
        const val EXTRA_LIMIT_COUNT = "limit_count"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(CameraViewModel::class.java)
        // The limits its opener passes (extras [EXTRA_MAX_COUNT] and [EXTRA_LIMIT_COUNT]).
        intent.extras?.let { viewModel?.maxCount = it.getInt(EXTRA_MAX_COUNT, 10); viewModel?.limitCount = it.getInt(EXTRA_LIMIT_COUNT, 10) }
        val root = LinearLayout(this)
        TextView(this).also { root.addView(it) }.setOnClickListener(GenericFormClickListener(this, 21))
        TextView(this).also { root.addView(it) }.setOnClickListener(SwitchingClickListener(this, 20))
        // The done button and the flash button.
        TextView(this).also { root.addView(it) }.setOnClickListener(com.application.zomato.language.sideProfile.genericForm.SwitchClickListener(this, 22))
        val flashButton = TextView(this).also { root.addView(it) }
        flashButton.setOnClickListener(com.application.zomato.language.sideProfile.genericForm.ClickRouter(this, 18))
        captureButton = ImageView(this).also { it.setImageResource(com.application.zomato.R.drawable.placeholder_action); root.addView(it) }.apply { setOnClickListener(com.application.zomato.activities.IndexedClickListener(this@CameraActivity, 14)) }
        viewModel?.captureEnabled?.observe(this) { captureButton?.isEnabled = it }
        progressView = android.widget.ProgressBar(this).apply { visibility = android.view.View.GONE }.also { root.addView(it) }
        cameraController = CameraController(flashButton, null).apply { controller = androidx.camera.view.CameraController() }
        setContentView(root)
    }
}
