package com.library.zomato.ordering.menucart.views

import androidx.camera.core.y1
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.menucart.repo.CustomiseItemSelectResultModel
import com.library.zomato.ordering.menucart.viewmodels.MenuCustomizationViewModel

/**
 * Customises a menu item: an item picked in a group selection is applied to the customisation shown; the
 * sheet can be asked to scroll its list to a group once laid out.
 */
class MenuCustomizationFragment : BaseMenuCustomizationFragment(), MenuCustomizationViewModel.ActionListener {

    /** The customisation shown: the items picked, by group. */
    class CustomisationState {
        val selectedItems = HashMap<String?, String?>()
    }

    /** Applies an item selection to a customisation. */
    class ItemSelectionHandler {
        fun onCustomiseItemSelected(result: CustomiseItemSelectResultModel, state: CustomisationState) {
            state.selectedItems[result.groupId] = result.itemId
        }
    }

    class CustomisationRepo {
        val itemSelectionHandler = ItemSelectionHandler()
    }

    class CustomisationViewModel : ViewModel() {
        val customisationRepo = CustomisationRepo()
        val customisationState = CustomisationState()

        /** The tab selected and what selected it (a tap on the "tab", or a scroll). */
        val selectedTab = androidx.lifecycle.MutableLiveData<Pair<String, String>>()

        fun selectTab(tabId: String, source: String) {
            selectedTab.value = tabId to source
        }
    }

    /** A tap on a tab selects it once the sheet is laid out. */
    fun onTabClicked(tab: com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationTabRvData?) {
        view?.post(androidx.camera.camera2.internal.DispatchRunnable(8, this, tab))
    }

    fun getCustomisationViewModel(): CustomisationViewModel? =
        if (isAdded) ViewModelProvider(this).get(CustomisationViewModel::class.java) else null

    /** The loader shown while the customisation loads. */
    val progressView: android.view.View by lazy { android.widget.ProgressBar(requireContext()).apply { visibility = android.view.View.GONE } }

    /** A place in the sheet's list. */
    class ScrollTarget(val position: Int)

    private var scrollTarget: ScrollTarget? = null

    fun getScrollTarget(): ScrollTarget? = scrollTarget

    fun getViewModel(): MenuCustomizationViewModel =
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                MenuCustomizationViewModel(this@MenuCustomizationFragment) as T
        })[MenuCustomizationViewModel::class.java].also { it.actionListener = this }

    /** The sheet's list goes to [target] once laid out. */
    fun scrollTo(target: ScrollTarget) {
        scrollTarget = target
        view?.post(y1(this, 7))
    }

    /** The customisation's error (a required choice missing), shown in red. */
    val customisationErrorLD = androidx.lifecycle.MutableLiveData<com.zomato.ui.atomiclib.data.text.TextData?>()

    fun getErrorTextView(): android.widget.TextView = errorMessage

    /** The sheet's footer: its content, padded at the bottom so the customisation button covers none of it. */
    fun getFooterLayout(): android.view.View = getContentView()

    /** The customisation button laid over the footer. */
    fun getCustomizationButtonViewStub(): android.view.View = getAddButton()

    /** The tag of the work waiting for the sheet's padding to be set. */
    var pendingTag: String? = null

    /** The sheet's action button finishes the customisation: the sheet closes. */
    override fun onActionClicked() = dismiss()

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (getContentView() as android.view.ViewGroup).addView(progressView)
        getViewModel().loadingLD.observe(viewLifecycleOwner, com.application.zomato.brandreferral.view.LiveDataObserverDispatcher(this, 18))
        customisationErrorLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher(this, 17))
        com.zomato.commons.events.EventBus.register(ItemSelectedEvent, itemSelectedObserver)
        // Once the window's insets are known, the footer is padded for the customisation button over it.
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            v.post(androidx.camera.view.DispatchRunnable(5, this, android.graphics.Rect(0, 0, 0, insets.systemWindowInsetBottom)))
            insets
        }
    }

    /** Hears an item picked in a group selection (a [CustomiseItemSelectResultModel] posted under [ItemSelectedEvent]). */
    private val itemSelectedObserver = com.application.zomato.feedingindia.cartPage.view.ObserverRouter(this, 12)

    override fun onDestroyView() {
        com.zomato.commons.events.EventBus.unregister(ItemSelectedEvent, itemSelectedObserver)
        super.onDestroyView()
    }

    /** The bus key of an item picked in a group selection. */
    object ItemSelectedEvent
}
