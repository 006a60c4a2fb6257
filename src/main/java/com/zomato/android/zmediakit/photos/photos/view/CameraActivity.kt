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
    }

    var viewModel: CameraViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(CameraViewModel::class.java)
        val root = LinearLayout(this)
        TextView(this).also { root.addView(it) }.setOnClickListener(GenericFormClickListener(this, 21))
        TextView(this).also { root.addView(it) }.setOnClickListener(SwitchingClickListener(this, 20))
        setContentView(root)
    }
}
