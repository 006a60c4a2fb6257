/*
 * Implements the listing view model on top of GenericListingRepo. Loading, retry and cleanup are
 * passed straight to the repository. The page, toolbar and action-item streams come from the
 * repository's LiveData. All other state is held in LiveData fields owned here. handleAction sorts
 * incoming actions by their action data type and publishes each one on the matching event stream
 * or repository call. A nested factory builds instances with a given repository, because the
 * constructor takes an argument.
 */
package com.zomato.android.zcommons.genericlisting.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.application.zomato.user.drawer.DrawerMapFunction
import com.library.zomato.ordering.fullScreenVideoType1.domain.DomainMapFunction
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.genericlisting.data.GenericListingActionData
import com.zomato.android.zcommons.genericlisting.repo.GenericListingRepo
import com.zomato.android.zcommons.genericlisting.utils.GenericListingPollingModel
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.data.action.OpenGenericListingPageAction
import com.zomato.ui.lib.data.action.ToastActionData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.pulltorefresh.PullToRefreshModel

class GenericListingViewModelImpl constructor(
    val repository: GenericListingRepo,
) : BaseCommonsKitViewModel(), GenericListingViewModel {

    override var lastPollingState: Boolean? = null

    override var snippets: List<SnippetResponseData>? = null
    override val rvLiveData = MutableLiveData<List<UniversalRvData>>()
    override val headerLiveData = MutableLiveData<HeaderData>()
    override val buttonLiveData = MutableLiveData<ButtonData>()
    override val overlayLiveData = MutableLiveData<NitroOverlayData>()
    override val pullToRefreshLiveData = MutableLiveData<PullToRefreshModel>()
    override val pollingLiveData = MutableLiveData<GenericListingPollingModel>()
    override val openGenericListingPageEvent = SingleLiveEvent<OpenGenericListingPageAction>()
    override val actionPairLiveData = MutableLiveData<Pair<String?, ActionItemData?>>()
    private val nativeAlertDialogLiveData = MutableLiveData<Event<AlertActionData>>()
    override val nativeAlertDialogEventLiveData: LiveData<Event<AlertActionData>>
        get() = nativeAlertDialogLiveData
    override val dismissPageEvent = SingleLiveEvent<Event<Boolean>>()
    override val alertDataLiveData = MutableLiveData<Event<AlertData?>>()
    override val toastEvent = SingleLiveEvent<Event<String?>>()
    /**
     * Read from the repository at construction time, so this field shares the repository's stream
     * instead of copying its values.
     */
    override val actionItemLiveData: LiveData<ActionItemData> = repository.actionItemLiveData
    override val blockerItemsLiveData = MutableLiveData<List<BlockerItemData>>()
    override val colorLiveData = MutableLiveData<ColorData>()

    /**
     * The mapping function receives this view model, and the result of map is cast so it can be
     * exposed as a mediator.
     */
    override val pageMediator: MediatorLiveData<Any?> =
        repository.pageLiveData.map(DomainMapFunction(this)) as MediatorLiveData<Any?>
    override val toolbarMediator: MediatorLiveData<Any?> =
        repository.toolbarLiveData.map(DrawerMapFunction()) as MediatorLiveData<Any?>


    override fun fetchData() = repository.loadData()

    override fun clearState() {}

    override fun onRetry() = repository.retry()

    /**
     * Clears the base state first, then releases the repository, because the repository's lifetime
     * is tied to this view model.
     */
    override fun onCleared() {
        super.onCleared()
        repository.clear()
    }

    override fun handleAction(data: ActionItemData?): Boolean {
        // Checked before the action data type, so a dismiss_page action only dismisses, whatever
        // action data it carries. A null data falls through to the else branch and returns false.
        return if (data?.actionType == "dismiss_page") {
            dismissPageEvent.postValue(Event(true))
            true
        } else {
            when (data?.actionData) {
                is OpenGenericListingPageAction -> {
                    // postValue hands the value over to the main thread, so these branches can run
                    // from any thread.
                    openGenericListingPageEvent.postValue(data.actionData as? OpenGenericListingPageAction)
                    true
                }

                is AlertActionData -> {
                    nativeAlertDialogLiveData.postValue(Event(data.actionData as AlertActionData))
                    true
                }

                is GenericListingActionData -> {
                    // Only the page id is passed on; if the id is null, the repository decides
                    // what to do with it.
                    repository.openGenericListing((data.actionData as? GenericListingActionData)?.pageId)
                    true
                }

                is AlertData -> {
                    // Assigning value directly delivers the alert at once, but this branch must
                    // run on the main thread.
                    alertDataLiveData.value = Event(data.actionData as? AlertData)
                    true
                }

                is ToastActionData -> {
                    // Only the title text is forwarded, for example a toast titled "Saved" emits
                    // Event("Saved"). A missing title emits Event(null). This branch also sets the
                    // value directly, so it must run on the main thread.
                    toastEvent.value = Event((data.actionData as? ToastActionData)?.title?.text)
                    true
                }

                else -> false
            }
        }
    }

    /**
     * The screen id goes first in the pair and may be null.
     */
    override fun postActionItem(data: ActionItemData?, screenId: String?) {
        actionPairLiveData.postValue(Pair(screenId, data))
    }

    /**
     * Creates the view model with the supplied repository, since the default factory cannot pass
     * constructor arguments.
     */
    class GenericListingViewModelFactory(private val genericListingRepo: GenericListingRepo) :
        ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also matches supertypes, so asking for this class or one of its
            // parents returns a new GenericListingViewModelImpl. Any other class throws
            // IllegalArgumentException.
            return if (modelClass.isAssignableFrom(GenericListingViewModelImpl::class.java)) {
                GenericListingViewModelImpl(genericListingRepo) as T
            } else throw IllegalArgumentException("Unknown Class Name!")
        }
    }

}
