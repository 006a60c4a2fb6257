package com.application.zomato.zpl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.camera.core.k0
import com.application.zomato.app.loadInto
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.tabbed.home.LiveDataObserver

/** The prediction-league page: a loader over the page until its intro animation finishes, then pull to refresh. */
class ZPLFragment : Fragment() {
    /** True once the page's intro animation has finished. */
    val animationFinishedLD = MutableLiveData<Boolean>()

    var viewModel: ZPLViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[ZPLViewModel::class.java]
    }

    var loadingView: View? = null

    /** The page's full overlay (error or empty state) and whether the page is loading. */
    var overlay: com.zomato.ui.android.overlay.NitroOverlay<com.zomato.android.zcommons.overlay.NitroOverlayData>? = null
    var isLoading = false
    val overlayLD = MutableLiveData<com.zomato.android.zcommons.overlay.NitroOverlayData?>()

    /** The page's action button: its text, and the loader shown in its place while its API call runs. */
    var actionButtonText: android.widget.TextView? = null
    var actionButtonLoader: View? = null

    /** The API calls the page's button asked for; each runs as the page's action. */
    val apiCallLD = MutableLiveData<com.zomato.ui.atomiclib.data.action.ApiCallActionData>()

    /** The action as the page runs it. */
    fun resolveActionItemData(action: com.zomato.ui.atomiclib.data.action.ActionItemData): com.zomato.ui.atomiclib.data.action.ActionItemData = action

    fun callApi(data: com.zomato.ui.atomiclib.data.action.ApiCallActionData) {
        isApiCallRunning = true
        apiCallLD.value = data
        actionLD.value = com.zomato.ui.atomiclib.data.action.ActionItemData("api_call_multi_action", data)
    }

    val actionLD = MutableLiveData<com.zomato.ui.atomiclib.data.action.ActionItemData?>()

    /** A button of the page with the post body its API call is to send. */
    val buttonActionLD = MutableLiveData<Pair<com.zomato.ui.atomiclib.data.button.ButtonData, String>>()

    /** Hears the page's API actions: the button's loader shows while one runs. */
    val actionListener = object : com.zomato.ui.atomiclib.data.action.ApiCallActionListener {
        override fun onStarted() {
            isApiCallRunning = true
            actionButtonLoader?.visibility = View.VISIBLE
        }

        override fun onSuccess(response: com.zomato.ui.atomiclib.data.action.ApiCallActionResponse?) = onApiCallEnded()

        override fun onFailure(response: com.zomato.ui.atomiclib.data.action.ApiCallActionResponse?, request: okhttp3.Request?) = onApiCallEnded()

        private fun onApiCallEnded() {
            isApiCallRunning = false
            actionButtonLoader?.visibility = View.GONE
        }
    }

    /** Whether an API action of the page is running. */
    var isApiCallRunning = false
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    fun setSwipeRefreshEnabled(enabled: Boolean) {
        swipeRefreshLayout?.isEnabled = enabled
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val swipe = SwipeRefreshLayout(inflater.context).apply { addView(FrameLayout(inflater.context)); setOnRefreshListener(k0(this@ZPLFragment)) }
        swipeRefreshLayout = swipe
        loadingView = ProgressBar(inflater.context)
        overlay = com.zomato.ui.android.overlay.NitroOverlay<com.zomato.android.zcommons.overlay.NitroOverlayData>(inflater.context).apply { visibility = View.GONE }
        val root = FrameLayout(inflater.context).apply { addView(swipe); addView(loadingView); addView(this@ZPLFragment.overlay) }
        // The action button (argument "action_button").
        (arguments?.getSerializable("action_button") as? com.zomato.ui.atomiclib.data.button.ButtonData)?.let { button ->
            actionButtonText = android.widget.TextView(inflater.context).apply { text = button.text; setOnClickListener(com.application.zomato.notification.MultiTypeClickListener(2, button, this@ZPLFragment)) }
            actionButtonLoader = ProgressBar(inflater.context).apply { visibility = View.GONE }
            // The button, or its loader while its action runs, stands at the page's bottom.
            root.addView(actionButtonText, FrameLayout.LayoutParams(-1, -2, android.view.Gravity.BOTTOM)); root.addView(actionButtonLoader, FrameLayout.LayoutParams(-2, -2, android.view.Gravity.BOTTOM))
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSwipeRefreshEnabled(false)
        animationFinishedLD.observe(viewLifecycleOwner, LiveDataObserver(this, 3))
        overlayLD.observe(viewLifecycleOwner, com.application.zomato.newRestaurant.view.LiveDataCallbackRouter(this, 5))
        buttonActionLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher(this, 6))
        actionLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher2(this, 7))
        // The page has no intro animation here: it ends as the page arrives; a failed load shows the error overlay.
        viewModel?.landingPageLD?.observe(viewLifecycleOwner) {
            if (it.status == com.zomato.commons.network.Resource.Status.SUCCESS) animationFinishedLD.value = true
            if (it.status == com.zomato.commons.network.Resource.Status.ERROR) overlayLD.value = com.zomato.android.zcommons.overlay.NitroOverlayData().apply { overlayType = 1 }
        }
        if (savedInstanceState == null || viewModel?.landingPageLoading?.value != true) viewModel?.fetchLandingPageApiData()
    }

    companion object
}

/** The landing page's data; each fetch asks the page's API again. */
class ZPLViewModel : ViewModel() {
    /** The landing page asked for while its API call runs (no server answers here). */
    val landingPageLoading = MutableLiveData<Boolean>()

    /** The landing page as it loads. */
    val landingPageLD = MutableLiveData<com.zomato.commons.network.Resource<com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse>>()

    /** The landing page on the app's network client. */
    interface LandingPageService {
        @retrofit2.http.GET("zpl/landing")
        fun getLandingPage(): retrofit2.Call<com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse>
    }

    fun fetchLandingPageApiData() {
        landingPageLoading.value = true
        com.zomato.commons.network.retrofit.RetrofitHelper.getService(LandingPageService::class.java, com.application.zomato.app.ZomatoNetworkConfig.CLIENT_NAME)
            .getLandingPage().loadInto(landingPageLD)
    }
}
