package com.application.zomato.pro.planPage.v2.view

import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.camera.core.y1
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingData
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingHelper
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.camera.camera2.internal.n0
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** The Pro plan page; it fetches its data again when told to refresh. */
class ProPlanPageV2Fragment : Fragment() {

    /** Asks the page to fetch its data again. */
    val refreshPageLD = MutableLiveData<Any?>()

    /** A bottom sheet the page asks to open. */
    val openBottomSheetLD = MutableLiveData<com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData?>()

    /** The plan page as the server sends it: what the pro home page opens with, the page's buttons and a bottom sheet to open. */
    class ProPlanPageData(
        @com.google.gson.annotations.SerializedName("init_model") val initModel: com.application.zomato.pro.homepage.view.ProHomePageInitModel? = null,
        @com.google.gson.annotations.SerializedName("buttons") val buttons: List<com.zomato.ui.atomiclib.data.button.ButtonData>? = null,
        @com.google.gson.annotations.SerializedName("bottom_sheet") val bottomSheet: com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData? = null,
    )

    /** The plan page on the app's network client. */
    interface ProPlanService {
        @retrofit2.http.GET("pro/plan_page")
        fun getPlanPage(): retrofit2.Call<ProPlanPageData>
    }

    class ProPlanPageV2ViewModel : ViewModel() {
        /** Each fetch: whether the page loader is shown (true) or the page refreshes quietly. */
        val fetches = MutableLiveData<Boolean>()

        /** The page, once fetched. */
        val pageLD = MutableLiveData<ProPlanPageData>()

        fun fetchPageData(showLoader: Boolean) {
            fetches.value = showLoader
            com.zomato.commons.network.retrofit.RetrofitHelper.getService(ProPlanService::class.java, com.application.zomato.app.ZomatoNetworkConfig.CLIENT_NAME)
                .getPlanPage().enqueue(object : retrofit2.Callback<ProPlanPageData> {
                    override fun onResponse(call: retrofit2.Call<ProPlanPageData>, response: retrofit2.Response<ProPlanPageData>) {
                        response.body()?.takeIf { response.isSuccessful }?.let { pageLD.postValue(it) }
                    }

                    override fun onFailure(call: retrofit2.Call<ProPlanPageData>, t: Throwable) {}
                })
        }

        /** A pull to refresh: the page is fetched again without its loader. */
        fun refresh() = fetchPageData(false)
    }

    var viewModel: ProPlanPageV2ViewModel? = null

    /** What a pull to refresh asks to fetch the page again. */
    val interactor: ProPlanPageV2ViewModel?
        get() = viewModel

    /** Hears the page's button taps and carries out their actions. */
    interface Interaction {
        fun onButtonClicked(buttonData: com.zomato.ui.atomiclib.data.button.ButtonData)
        fun handleClickAction(action: com.zomato.ui.atomiclib.data.action.ActionItemData?)

        /** The page's init model has loaded. */
        fun onInitModelLoaded(initModel: com.application.zomato.pro.homepage.view.ProHomePageInitModel) {}

        /** The page raised an action event for its host. */
        fun onActionEvent() {}
    }

    var interaction: Interaction? = null

    /** What the pro home page opens with, once the page has it. */
    val initModelLD = MutableLiveData<com.application.zomato.pro.homepage.view.ProHomePageInitModel?>()

    /** Shows the fetched page: its buttons, and hands on its init model. */
    fun bindPage(page: ProPlanPageData) {
        initModelLD.value = page.initModel ?: com.application.zomato.pro.homepage.view.ProHomePageInitModel()
        page.buttons?.forEach { button ->
            content?.addView(com.zomato.ui.atomiclib.atom.ZButton(requireContext()).apply {
                text = button.text
                setOnClickListener(com.application.zomato.pro.common.snippets.activationCodeBottomSheet.DispatchClickListener(1, this@ProPlanPageV2Fragment, button))
            })
        }
    }

    /** The page finished loading (its parent hears it), and an action event for the host. */
    val pageLoadedLD = MutableLiveData<Any?>()
    val actionEventLD = MutableLiveData<Any?>()

    /** True once the assisted-buying pill's animation has been started on this page. */
    var assistedBuyingAnimationStarted = false
    var assistedBuyingHelper: AssistedBuyingHelper? = null
    private var content: FrameLayout? = null

    /** Shows the assisted-buying pill on the page; it animates once laid out, once per page. */
    fun showAssistedBuying(data: AssistedBuyingData?) {
        val pill = LinearLayout(requireContext())
        content?.addView(pill) ?: return
        assistedBuyingHelper = AssistedBuyingHelper(pill, data)
        if (!assistedBuyingAnimationStarted) {
            pill.post(y1(this, 3))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SwipeRefreshLayout(inflater.context).apply {
            addView(FrameLayout(inflater.context).also { content = it })
            setOnRefreshListener(n0(this@ProPlanPageV2Fragment))
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(ProPlanPageV2ViewModel::class.java)
        refreshPageLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 5))
        openBottomSheetLD.observe(viewLifecycleOwner, com.application.zomato.brandreferral.view.LiveDataObserverDispatcher(this, 3))
        pageLoadedLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher(this, 6))
        actionEventLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.SwitchObserver(this, 4))
        initModelLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver(this, 4))
        viewModel?.pageLD?.observe(viewLifecycleOwner) {
            bindPage(it)
            pageLoadedLD.value = it
            it.bottomSheet?.let { sheet -> openBottomSheetLD.value = sheet }
        }
        if (savedInstanceState == null) viewModel?.fetchPageData(true)
    }
}
