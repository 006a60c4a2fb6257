package com.zomato.library.locations.address.activity

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.zomato.library.locations.address.init.AddressFormInitModel

/** The form to add an address; its caller gets the result under the request code it gave. */
class AddressFormActivity : AppCompatActivity() {

    /** Runs [block] on the main thread after what is queued, unless the form is closing by then. */
    fun runIfAlive(block: () -> Unit) {
        window.decorView.post(androidx.camera.camera2.internal.compat.s(9, this, block))
    }

    /** The form's rows. */
    var adapter: com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter? = null

    /** Changes of the form's rows; each is applied to the list on the next frame. */
    val formUpdates = androidx.lifecycle.MutableLiveData<com.zomato.library.locations.address.viewmodel.AddressFormUpdate>()

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        val list = androidx.recyclerview.widget.RecyclerView(this)
        list.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        adapter = com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter().also { list.adapter = it }
        setContentView(list)
        formUpdates.observe(this) { list.post(androidx.camera.core.v1(8, it, this)) }
    }

    companion object {
        const val INIT_MODEL = "init_model"

        @JvmStatic
        fun start(activity: Activity, initModel: AddressFormInitModel, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, AddressFormActivity::class.java).putExtra(INIT_MODEL, initModel), requestCode)
        }
    }
}
