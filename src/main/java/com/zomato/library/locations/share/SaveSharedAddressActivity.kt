package com.zomato.library.locations.share

import androidx.lifecycle.MutableLiveData
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity

/** Saves an address someone shared; a progress view shows while it saves. */
class SaveSharedAddressActivity : AppCompatActivity() {

    /** Whether the save is in progress. */
    val progressLD = MutableLiveData<Boolean?>()

    class Binding(val root: FrameLayout, val progressView: ProgressBar)

    var binding: Binding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this)
        val progress = ProgressBar(this).also { it.visibility = View.GONE; root.addView(it) }
        binding = Binding(root, progress)
        setContentView(root)
        progressLD.observe(this, ObserverDispatcher(this, 26))
    }
}
