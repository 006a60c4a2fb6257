package com.zomato.dining.zomatoPayV3.view

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import androidx.lifecycle.MutableLiveData
import com.application.zomato.app.answerOrNullOnMain
import com.application.zomato.app.asQuery
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.feedingindia.cartPage.view.PaymentUiObserver
import com.zomato.dining.databinding.FragmentZomatoPayV3CartBinding
import com.zomato.dining.zomatoPayV3.ZomatoPayV3ViewModel
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.InputTextSnippetType4
import com.zomato.ui.lib.utils.rv.viewrenderer.UiKitRenderers

/** The ZomatoPay bill page, loaded from the app's API: the amount to pay and the button that pays it. */
class ZomatoPayV3CartFragment : Fragment() {

    /** Whether the page loader shows. */
    val showLoaderLD = MutableLiveData<Boolean?>()

    val snippetUpdater = lazy { ZomatoPayV3SnippetUpdater() }
    val repository = lazy { ZomatoPayV3Repository() }

    /** The ids of the props (bill values) that changed. */
    val propsChangedLD = MutableLiveData<Set<String>>()

    private val adapter = UniversalAdapter(UiKitRenderers.get(this))

    fun adapter(): UniversalAdapter = adapter

    /** The snippet stuck at the page's top; null leaves it as it is. */
    var topStickySnippet: UniversalRvData? = null

    /** A snippet sent for the page: it sticks at the top. */
    val snippetResponseLD = MutableLiveData<com.zomato.ui.lib.snippets.SnippetResponseData?>()

    fun onSnippetResponse(data: com.zomato.ui.lib.snippets.SnippetResponseData?) = updateTopStickySnippet(data?.snippetData)

    fun updateTopStickySnippet(data: UniversalRvData?) {
        data ?: return
        topStickySnippet = data
    }

    lateinit var binding: FragmentZomatoPayV3CartBinding

    /** Carries out the page's actions. */
    fun interface ClickActionHandler {
        fun handleClickAction(action: com.zomato.ui.atomiclib.data.action.ActionItemData?)
    }

    fun getClickActionHandler(): ClickActionHandler =
        ClickActionHandler { com.zomato.dining.clickAction.DiningClickActionHandler.handleClickAction(it, context) }

    /** An action the page asks for: an alert with an overlay animation shows over the page, anything else is carried out. */
    val actionItemLD = MutableLiveData<com.zomato.ui.atomiclib.data.action.ActionItemData?>()
    val inputTextInteraction = object : InputTextSnippetType4.Interaction {}

    fun getPageViewModel(): ZomatoPayV3ViewModel = ViewModelProvider(this).get(ZomatoPayV3ViewModel::class.java)

    fun presenter(): ZomatoPayV3ViewModel = getPageViewModel()
    fun getViewModel(): ZomatoPayV3ViewModel = getPageViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentZomatoPayV3CartBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(inflater.context)
        binding.recyclerView.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = getPageViewModel()
        viewModel.inputTextLD.observe(viewLifecycleOwner, PaymentUiObserver(3, this, viewModel))
        binding.bottomButtonContainer.setOnClickListener(com.application.zomato.feedingindia.cartPage.view.MultiActionClickListener(this, 20))
        binding.cartCloseButton.setOnClickListener(com.application.zomato.subscription.view.MultiTargetClickListener(this, 22))
        showLoaderLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 23))
        snippetResponseLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.SwitchObserver(this, 27))
        actionItemLD.observe(viewLifecycleOwner, com.application.zomato.newRestaurant.view.LiveDataCallbackRouter(this, 25))
        viewModel.refreshCartLD.observe(viewLifecycleOwner, com.application.zomato.tabbed.home.LiveDataObserver(this, 25))
        propsChangedLD.observe(viewLifecycleOwner, androidx.camera.camera2.internal.i0(this, 21))
        binding.paymentRetryView.setOnClickListener(com.zomato.chatsdk.chatuikit.molecules.ClickDispatchListener(this, 2))
        viewModel.startActivityForResultLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher(this, 28))
        ribbonLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver(this, 23))
        nitroOverlayLD.observe(viewLifecycleOwner, com.application.zomato.feedingindia.cartPage.view.ObserverRouter(this, 20))
        if (savedInstanceState == null || adapter.itemCount == 0) loadPage()
    }

    /** Loads the bill page from the app's API: the loader shows meanwhile, then the answer fills the page or the error overlay shows. */
    fun loadPage() {
        showLoaderLD.value = true
        com.library.zomato.commonskit.CommonsServiceLocator.createService(ZomatoPayV3Repository.PageService::class.java)
            .getPage(arguments.asQuery()).answerOrNullOnMain { page ->
                showLoaderLD.value = false
                nitroOverlayLD.value = if (page == null) com.zomato.android.zcommons.utils.NitroOverlayUtils.getErrorOverlayData(1) else com.zomato.android.zcommons.utils.NitroOverlayUtils.getNoOverlayData()
                page ?: return@answerOrNullOnMain
                repository.value.response = page
                adapter.setData(page.results.orEmpty())
                getPageViewModel().bottomButtonLD.value = page.button
                getPageViewModel().inputTextLD.value = page.input
                ribbonLD.value = page.ribbon
                snippetResponseLD.value = com.zomato.ui.lib.snippets.SnippetResponseData(page.topStickySnippetData)
                page.changedProps?.let { propsChangedLD.value = it }
            }
    }

    /** The cart's ribbon, and its loading/error overlay, as the page loads. */
    val ribbonLD = MutableLiveData<com.application.zomato.zomatoPayV3.data.ZomatoPayV3CartPageResponse.RibbonData?>()
    val nitroOverlayLD = MutableLiveData<com.zomato.android.zcommons.overlay.NitroOverlayData?>()

    /** A screen the page opened for a result returned: the page's view model takes the result. */
    @Deprecated("Deprecated in Fragment")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        getPageViewModel().activityResultLD.value = Triple(requestCode, resultCode, data)
        // A payment step that went through: the cart is shown anew.
        if (resultCode == android.app.Activity.RESULT_OK) getPageViewModel().refreshCartLD.value = true
    }

    /** The corner radius of the ribbon and the header under it. */
    val cornerRadius: Float
        get() = resources.getDimension(com.application.zomato.R.dimen.sushi_spacing_base)

    /** Rounds the header container's corners as the ribbon's. */
    fun updateContainerCornerRadius(radius: Float?) {
        com.zomato.ui.atomiclib.utils.AtomicViewUtils.applyCornerRadius(radius, 0, binding.headerContainer)
    }

    /** Shows the cart again: it is loaded anew. */
    fun refreshCart() = loadPage()

    /** The pay button was tapped. */
    fun onCtaClicked() {
        getPageViewModel().onPayClicked()
    }

    companion object
}
