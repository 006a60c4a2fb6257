package com.application.zomato.user.cover.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher

/** The profile's cover photo screen. */
class CoverPhotoFragment : Fragment() {

    /** The screen's views: its loader. */
    class Binding(val root: View, val loader: View)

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
    val coverPhotosLD = MutableLiveData<com.zomato.commons.network.Resource<*>>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 8))
        coverPhotosLD.observe(viewLifecycleOwner, CoverPhotoObserver())
    }

    companion object {
        @JvmField
        val INIT_MARKER = 0
    }
}
