package com.zomato.library.locations.share

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher
import com.application.zomato.language.sideProfile.genericForm.SwitchingClickListener

/** Saves an address someone shared; a progress view shows while it saves, and its close button leaves. */
class SaveSharedAddressActivity : AppCompatActivity() {

    class Binding(val root: FrameLayout, val progressView: ProgressBar)

    /** The page's state: whether it was asked to close. */
    class SaveSharedAddressViewModel : ViewModel() {
        val closeEvent = MutableLiveData<Boolean>()

        fun onCloseButtonClicked() {
            closeEvent.value = true
        }
    }

    /** Whether the save is in progress. */
    val progressLD = MutableLiveData<Boolean?>()

    var binding: Binding? = null

    /** Saves the shared address. */
    class Presenter(val activity: SaveSharedAddressActivity) {
        fun onSaveAddrButtonClicked() {
            activity.progressLD.value = true
        }
    }

    val presenter = Presenter(this)

    /** The shared address's rows. */
    val itemsLD = MutableLiveData<List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>?>()

    var adapter: com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter? = null

    fun getViewModel(): SaveSharedAddressViewModel = ViewModelProvider(this).get(SaveSharedAddressViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getViewModel().closeEvent.observe(this) { if (it) finish() }
        val root = FrameLayout(this)
        root.addView(TextView(this).apply { setOnClickListener(SwitchingClickListener(this@SaveSharedAddressActivity, 27)) })
        root.addView(TextView(this).apply { setOnClickListener(com.application.zomato.language.sideProfile.genericForm.ClickRouter(this@SaveSharedAddressActivity, 24)) })
        adapter = com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter()
        root.addView(androidx.recyclerview.widget.RecyclerView(this).also {
            it.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
            it.adapter = adapter
        })
        val progress = ProgressBar(this).also { it.visibility = View.GONE; root.addView(it) }
        binding = Binding(root, progress)
        setContentView(root)
        progressLD.observe(this, ObserverDispatcher(this, 26))
        itemsLD.observe(this, androidx.camera.camera2.internal.i0(this, 23))
    }
}
