package com.zomato.android.zmediakit.photos.photos.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.zomato.android.zmediakit.camera.CameraCaptureDevice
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

        /** The pictures taken so far. */
        val capturedImages = ArrayList<File>()
        /** How many pictures may be taken, and the number the limit message names; null for 10. */
        var maxCount: Int? = null
        var limitCount: Int? = null

        /** A taken picture joins the list, and the capture button works again. */
        val captureResult: CameraCaptureDevice.OnImageSaved? = CameraCaptureDevice.OnImageSaved {
            capturedImages.add(it)
            captureEnabled.value = true
        }
        val captureEnabled = MutableLiveData(true)
    }

    /** A picture that could not be taken. */
    inner class CameraTakePictureException(message: String?, cause: Throwable?) : Exception(message, cause)

    var captureButton: View? = null
    var cameraController: CameraCaptureDevice? = CameraCaptureDevice()

    var viewModel: CameraViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(CameraViewModel::class.java)
        val root = LinearLayout(this)
        TextView(this).also { root.addView(it) }.setOnClickListener(GenericFormClickListener(this, 21))
        TextView(this).also { root.addView(it) }.setOnClickListener(SwitchingClickListener(this, 20))
        captureButton = ImageView(this).also { root.addView(it) }.apply { setOnClickListener(com.application.zomato.activities.IndexedClickListener(this@CameraActivity, 14)) }
        viewModel?.captureEnabled?.observe(this) { captureButton?.isEnabled = it }
        setContentView(root)
    }
}
