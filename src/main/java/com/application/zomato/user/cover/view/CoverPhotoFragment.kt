/*
 * Shows a loader while the cover photos are fetched. onCreateView builds a FrameLayout that holds
 * a hidden ProgressBar. onViewCreated attaches three observers and starts the fetch, whose
 * Resource updates arrive in coverPhotosLD. One observer turns each update into a loadingLD value
 * that is true only for LOADING status, and loadingLD in turn goes to an ObserverDispatcher.
 */
package com.application.zomato.user.cover.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.app.ZomatoNetworkConfig
import com.application.zomato.app.loadInto
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.image.ImageData
import retrofit2.Call
import retrofit2.http.GET

/** The profile's cover photo screen. */
class CoverPhotoFragment : Fragment() {

    /** The screen's views: its loader. */
    class Binding(val root: View, val loader: View)

    /**
     * Set in onCreateView; because it is lateinit, reading it before then throws.
     */
    lateinit var binding: Binding

    /** Whether the cover photos are loading. */
    val loadingLD = MutableLiveData<Boolean?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        val loader = ProgressBar(inflater.context).apply { visibility = View.GONE }
        root.addView(loader)
        binding = Binding(root, loader)
        return root
    }

    /** The cover photos as they load. */
    val coverPhotosLD = MutableLiveData<Resource<*>>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 8))
        coverPhotosLD.observe(viewLifecycleOwner, CoverPhotoObserver())
        // For example, LOADING followed by SUCCESS makes loadingLD true and then false; ERROR also
        // makes it false.
        coverPhotosLD.observe(viewLifecycleOwner) { loadingLD.value = it.status == Resource.Status.LOADING }
        // Fetches on a fresh start, or after a restore that left coverPhotosLD empty.
        if (savedInstanceState == null || coverPhotosLD.value == null) loadCoverPhotos()
    }

    /** The cover photos on the app's API client. */
    interface CoverPhotoService {
        @GET("user/cover_photos")
        fun getCoverPhotos(): Call<List<ImageData>>
    }

    /** Loads the cover photos through the app's network layer; the loader shows meanwhile. */
    fun loadCoverPhotos() {
        RetrofitHelper.getService(CoverPhotoService::class.java, ZomatoNetworkConfig.CLIENT_NAME).getCoverPhotos().loadInto(coverPhotosLD)
    }

    companion object {
        @JvmField
        val INIT_MARKER = 0
    }
}
