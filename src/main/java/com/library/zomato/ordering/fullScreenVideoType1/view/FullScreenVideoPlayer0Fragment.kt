package com.library.zomato.ordering.fullScreenVideoType1.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.app.loadInto
import com.application.zomato.brandreferral.view.LiveDataObserverDispatcher
import com.library.zomato.ordering.fullScreenVideoType1.domain.FullScreenVideoEvent
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.viewrenderer.UiKitRenderers

/** The full-screen video list (type 1): its videos, a pill over them, and the events its view model sends. */
class FullScreenVideoPlayer0Fragment : Fragment() {

    /** The page's host: closes it. */
    interface InteractionListener {
        fun onCloseClicked()
    }

    var interactionListener: InteractionListener? = null

    /** The player's controls; the full-screen button flips full screen. */
    class Controls(var onFullScreenClick: (() -> Unit)? = null)

    class PlayerViewModel : androidx.lifecycle.ViewModel() {
        val isFullScreen = MutableLiveData(false)
        val controls: Controls? = Controls { isFullScreen.value = isFullScreen.value != true }
    }

    var viewModel: PlayerViewModel? = null
    val adapter = UniversalAdapter(UiKitRenderers.get(this))
    var recyclerView: RecyclerView? = null
    var pill: FullScreenVideoPill? = null

    /** A loaded list: its video rows. */
    class VideoListPage(val items: List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>? = null)

    /** The video list on the app's network client (the path is ours). */
    interface VideoListService {
        @retrofit2.http.GET("video_list")
        fun getVideos(): retrofit2.Call<VideoListPage>
    }

    /** The events the page is told (close, refresh, items, deeplink). */
    val eventLiveData = MutableLiveData<FullScreenVideoEvent?>()

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        interactionListener = (parentFragment as? InteractionListener) ?: (context as? InteractionListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        recyclerView = RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@FullScreenVideoPlayer0Fragment.adapter
        }.also { root.addView(it) }
        pill = FullScreenVideoPill(inflater.context).apply { visibility = View.GONE }.also { root.addView(it) }
        viewModel = androidx.lifecycle.ViewModelProvider(this).get(PlayerViewModel::class.java)
        android.widget.ImageView(inflater.context).also { it.setImageResource(com.application.zomato.R.drawable.placeholder_action); root.addView(it) }.setOnClickListener(com.application.zomato.language.sideProfile.genericForm.ClickRouter(this, 9))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        eventLiveData.observe(viewLifecycleOwner, LiveDataObserverDispatcher(this, 10))
        // The list's videos are loaded from the app's API and added to it.
        if (adapter.itemCount == 0) MutableLiveData<com.zomato.commons.network.Resource<VideoListPage>>().also { loaded ->
            loaded.observe(viewLifecycleOwner) { it.data?.items?.let { items -> eventLiveData.value = FullScreenVideoEvent.AddItems(items) } }
            com.zomato.commons.network.retrofit.RetrofitHelper.getService(VideoListService::class.java, com.application.zomato.app.ZomatoNetworkConfig.CLIENT_NAME)
                .getVideos().loadInto(loaded)
        }
    }
}
