/*
 * Defines the view model contract for a generic listing screen. Each piece of screen state is
 * exposed as LiveData: list rows, header, button, blockers, overlay, pull-to-refresh, polling,
 * colors and one-shot events. The screen observes these streams, calls fetchData or onRetry to
 * load content, and sends user actions through handleAction or postActionItem.
 */
package com.zomato.android.zcommons.genericlisting.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.baseinterface.BaseViewModelInterface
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
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.pulltorefresh.PullToRefreshModel

interface GenericListingViewModel : BaseViewModelInterface {
    fun clearState()

    fun onRetry()

    fun fetchData()

    /**
     * Returns whether the action was consumed; the implementation returns false for action data it
     * does not recognize, so the caller can handle those itself.
     */
    fun handleAction(data: ActionItemData?): Boolean

    /**
     * Pairs the action with the screen it came from and publishes the pair on actionPairLiveData.
     */
    fun postActionItem(
        data: ActionItemData?,
        screenId: String?,
    )

    val lastPollingState: Boolean?

    val rvLiveData: LiveData<List<UniversalRvData>>

    val headerLiveData: MutableLiveData<HeaderData>

    val buttonLiveData: MutableLiveData<ButtonData>

    val blockerItemsLiveData: MutableLiveData<List<BlockerItemData>>

    val overlayLiveData: LiveData<NitroOverlayData>

    val pullToRefreshLiveData: MutableLiveData<PullToRefreshModel>

    val pollingLiveData: MutableLiveData<GenericListingPollingModel>

    /**
     * Delivered as a SingleLiveEvent, so a navigation request is handled once rather than replayed
     * to each new observer.
     */
    val openGenericListingPageEvent: SingleLiveEvent<OpenGenericListingPageAction>

    val actionPairLiveData: MutableLiveData<Pair<String?, ActionItemData?>>

    val nativeAlertDialogEventLiveData: LiveData<Event<AlertActionData>>

    val dismissPageEvent: SingleLiveEvent<Event<Boolean>>

    val alertDataLiveData: MutableLiveData<Event<AlertData?>>

    val toastEvent: LiveData<Event<String?>>

    val actionItemLiveData: LiveData<ActionItemData>

    /**
     * Exposed as a mediator so the implementation can derive these values from repository sources.
     */
    val pageMediator: MediatorLiveData<Any?>

    val toolbarMediator: MediatorLiveData<Any?>

    val snippets: List<SnippetResponseData>?

    val colorLiveData: MutableLiveData<ColorData>
}
