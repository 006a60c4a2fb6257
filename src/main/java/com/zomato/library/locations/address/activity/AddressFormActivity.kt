package com.zomato.library.locations.address.activity

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.app.enqueueOnMain
import com.zomato.library.locations.address.init.AddressFormInitModel
import com.zomato.ui.lib.utils.rv.viewrenderer.UiKitRenderers

/** The form to add an address, loaded for its opener; its caller gets the result under the request code it gave. */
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
        adapter = com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter(UiKitRenderers.get(this)).also { list.adapter = it }
        setContentView(list)
        formUpdates.observe(this) { list.post(androidx.camera.core.v1(8, it, this)) }
        loadForm()
    }

    /** The form's rows on the app's network client, by where the form was opened from. */
    interface AddressFormService {
        @retrofit2.http.GET("address/form")
        fun getForm(@retrofit2.http.Query("source") source: String?): retrofit2.Call<com.zomato.library.locations.address.viewmodel.AddressFormUpdate>
    }

    /** Loads the form: its rows fill the empty list, and its changes are written into it. */
    fun loadForm() = com.zomato.commons.network.retrofit.RetrofitHelper.getService(AddressFormService::class.java, com.application.zomato.app.ZomatoNetworkConfig.CLIENT_NAME)
        .getForm((intent.getSerializableExtra(INIT_MODEL) as? AddressFormInitModel)?.source)
        .enqueueOnMain(object : retrofit2.Callback<com.zomato.library.locations.address.viewmodel.AddressFormUpdate> {
            override fun onResponse(call: retrofit2.Call<com.zomato.library.locations.address.viewmodel.AddressFormUpdate>, response: retrofit2.Response<com.zomato.library.locations.address.viewmodel.AddressFormUpdate>) {
                response.body()?.let { if (adapter?.items.isNullOrEmpty()) adapter?.setData(it.items); formUpdates.value = it }
            }

            override fun onFailure(call: retrofit2.Call<com.zomato.library.locations.address.viewmodel.AddressFormUpdate>, t: Throwable) {
                val callback = this
                runIfAlive {
                    androidx.appcompat.app.AlertDialog.Builder(this@AddressFormActivity)
                        .setMessage(t.localizedMessage)
                        .setPositiveButton(com.application.zomato.R.string.overlay_retry) { _, _ -> call.clone().enqueueOnMain(callback) }
                        .setNegativeButton(android.R.string.cancel, null)
                        .show()
                }
            }
        })

    companion object {
        const val INIT_MODEL = "init_model"

        @JvmStatic
        fun start(activity: Activity, initModel: AddressFormInitModel, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, AddressFormActivity::class.java).putExtra(INIT_MODEL, initModel), requestCode)
        }
    }
}
