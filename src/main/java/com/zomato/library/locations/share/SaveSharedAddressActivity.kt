package com.zomato.library.locations.share

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.language.sideProfile.genericForm.SwitchingClickListener

/** Saves an address someone shared; its close button goes to the view model, which ends the page. */
class SaveSharedAddressActivity : AppCompatActivity() {

    /** The page's state: whether it was asked to close. */
    class SaveSharedAddressViewModel : ViewModel() {
        val closeEvent = MutableLiveData<Boolean>()

        fun onCloseButtonClicked() {
            closeEvent.value = true
        }
    }

    fun getViewModel(): SaveSharedAddressViewModel = ViewModelProvider(this).get(SaveSharedAddressViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getViewModel().closeEvent.observe(this) { if (it) finish() }
        setContentView(TextView(this).apply { setOnClickListener(SwitchingClickListener(this@SaveSharedAddressActivity, 27)) })
    }
}
