/*
 * Posts the address id from the launching intent to the save endpoint and reports how it went
 * through LiveData that the activity observes. onCreate builds the view tree in code, finishes the
 * activity when the view model's close event is true, and attaches observers to progressLD,
 * itemsLD and shareStateLD. Presenter.onSaveAddrButtonClicked raises progressLD, then moves
 * shareStateLD to Saving and then to Done or Error when the enqueued call returns. The Presenter
 * reaches the intent and the LiveData through the activity it holds, so a save should only start
 * once the activity has been created.
 */
package com.zomato.library.locations.share

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher
import com.application.zomato.language.sideProfile.genericForm.SwitchingClickListener
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.locations.address.v2.network.LocationFetcherImpl
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Query
import com.zomato.ui.lib.utils.rv.viewrenderer.UiKitRenderers

/** Saves an address someone shared; a progress view shows while it saves, and its close button leaves. */
class SaveSharedAddressActivity : AppCompatActivity() {

    /**
     * Filled in onCreate with the root layout and the loader; null before that.
     */
    class Binding(val root: LinearLayout, val progressView: ProgressBar)

    /** The page's state: whether it was asked to close. */
    class SaveSharedAddressViewModel : ViewModel() {
        /**
         * Because this value lives in the view model, an activity recreated after a true value
         * gets it again when it observes, and finishes.
         */
        val closeEvent = MutableLiveData<Boolean>()

        fun onCloseButtonClicked() {
            closeEvent.value = true
        }
    }

    /** Whether the save is in progress. */
    val progressLD = MutableLiveData<Boolean?>()

    /**
     * Null until onCreate has built the views.
     */
    var binding: Binding? = null

    /** Where the save stands; done closes the page, an error is shown. */
    val shareStateLD = MutableLiveData<ShareState?>()

    /** The save endpoint. */
    interface SaveSharedAddressService {
        // address_id goes in the URL query, not in a request body; Retrofit leaves out a query
        // parameter whose value is null.
        @POST("save_shared_address")
        fun save(@Query("address_id") addressId: String?): Call<ResponseBody>
    }

    /** Saves the shared address (the link's `address_id`) through the app's API. */
    class Presenter(val activity: SaveSharedAddressActivity) {
        fun onSaveAddrButtonClicked() {
            // Progress is raised before the service is built, so the catch path below also runs
            // with progress raised.
            activity.progressLD.value = true
            val call = try {
                // If createService throws IllegalStateException, no request is sent and the
                // exception message becomes the Error.
                RetrofitHelper.createService(SaveSharedAddressService::class.java, LocationFetcherImpl.CLIENT_NAME)
                    .save(activity.intent.getStringExtra(KEY_ADDRESS_ID))
            } catch (e: IllegalStateException) {
                activity.shareStateLD.value = ShareState.Error(e.message)
                return
            }
            // Saving is published only after a call exists, so one tap never produces both the
            // catch-path Error and Saving.
            activity.shareStateLD.value = ShareState.Saving
            // postValue is used in the callbacks because it can be called from any thread.
            call.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    // A non-2xx status becomes Error with the HTTP reason phrase, e.g. a 404 gives
                    // Error("Not Found"); the body is not read.
                    activity.shareStateLD.postValue(if (response.isSuccessful) ShareState.Done else ShareState.Error(response.message()))
                }

                // Connection and conversion failures end here; the throwable's message, which may
                // be null, becomes the Error text.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    activity.shareStateLD.postValue(ShareState.Error(t.message))
                }
            })
        }
    }

    /**
     * Built while the activity is being constructed; it reads the intent only when a save starts.
     */
    val presenter = Presenter(this)

    /** The shared address's rows. */
    val itemsLD = MutableLiveData<List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>?>()

    var adapter: com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter? = null

    /**
     * ViewModelProvider returns the same instance from this activity's store on each call, so
     * every caller shares one closeEvent.
     */
    fun getViewModel(): SaveSharedAddressViewModel = ViewModelProvider(this).get(SaveSharedAddressViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getViewModel().closeEvent.observe(this) { if (it) finish() }
        // The close and save texts, the list and the loader stand one under another.
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(this).apply { setOnClickListener(SwitchingClickListener(this@SaveSharedAddressActivity, 27)) })
        root.addView(TextView(this).apply { setOnClickListener(com.application.zomato.language.sideProfile.genericForm.ClickRouter(this@SaveSharedAddressActivity, 24)) })
        adapter = com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter(UiKitRenderers.get(this))
        // Width MATCH_PARENT, height 0 and weight 1: the list fills whatever height the two texts
        // and the loader leave.
        root.addView(androidx.recyclerview.widget.RecyclerView(this).also {
            it.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
            it.adapter = adapter
        }, LinearLayout.LayoutParams(-1, 0, 1f))
        // The loader starts GONE and takes no space until it is made visible.
        val progress = ProgressBar(this).also { it.visibility = View.GONE; root.addView(it) }
        binding = Binding(root, progress)
        setContentView(root)
        // These observers are attached after setContentView; LiveData still delivers the latest
        // value once the activity starts.
        progressLD.observe(this, ObserverDispatcher(this, 26))
        itemsLD.observe(this, androidx.camera.camera2.internal.i0(this, 23))
        shareStateLD.observe(this, com.application.zomato.feedingindia.cartPage.view.ObserverRouter(this, 23))
    }

    companion object {
        /** The shared address's id, from the link. */
        const val KEY_ADDRESS_ID = "address_id"
    }
}
