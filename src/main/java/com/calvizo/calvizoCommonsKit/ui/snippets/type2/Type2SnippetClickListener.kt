/*
 * A second multi-purpose View.OnClickListener: type picks the branch, and payload, owner and data
 * are cast to what that branch expects. Type 0 tracks and then forwards a crystal snippet button
 * click, and 1 opens a filter pill from a search bar's trailing icon. Type 2 routes a top location
 * search suggestion, and 3 handles a delivery-instruction top-right button. Any other value fires
 * a payments popup's positive action. Wrong slot types show up as ClassCastException when the view
 * is clicked, not when the listener is built.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type2

import android.view.View
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.uikit.OrderingUiKitUtils
import com.zomato.android.zcommons.filters.data.FilterActionData
import com.zomato.android.zcommons.init.ZCommonsInitHolder
import com.zomato.library.locations.search.recyclerview.LocationSearchViewHolder
import com.zomato.library.locations.search.recyclerview.viewmodel.TopSearchSnippetVMV2
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.data.action.AddAddressActionData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionData
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionView
import payments.zomato.paymentkit.popup.PaymentsPopupType1Data
import payments.zomato.paymentkit.popup.PaymentsPopupType1Dialog
import unnamed.AtomicLibProviders

// Shared click listener; [type] selects which of the bound handlers runs.
class Type2SnippetClickListener : View.OnClickListener {
    val type: Int
    val payload: Any?
    val owner: Any?
    val data: Any?

    constructor(payload: Any?, type: Int, owner: Any?, data: Any?) {
        this.type = type
        this.payload = payload
        this.owner = owner
        this.data = data
    }

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val buttonData = payload as ButtonData
                val snippetView = owner as CrystalSnippetViewType2
                val snippetData = data as CrystalSnippetDataType2?
                if (!buttonData.disableClickTracking()) {
                    AtomicLibProviders.uiKitProvider?.getActionDispatcher()?.trackClick(buttonData)
                }
                snippetView.interaction?.onCrystalSnippetType2FirstButtonClicked(snippetData)
            }
            1 -> {
                val searchBarData = payload as SearchBarData
                val fragment = owner as SearchV14Fragment
                val filterActionData = data as FilterActionData?
                OrderingUiKitUtils.trackEvent(searchBarData.trailingIconData, "tap", null, null, null)
                val viewModel = fragment.getFilterViewModel()
                // With null data, both the modal key and the button state passed on are null.
                val modalKey = filterActionData?.filterButtonState?.modalKey
                viewModel.onFilterPillClicked(modalKey, filterActionData?.filterButtonState)
            }
            2 -> {
                val topSnippetViewModel = payload as TopSearchSnippetVMV2
                val viewHolder = owner as LocationSearchViewHolder
                val itemView = data as View?
                val clickAction = topSnippetViewModel.topSearchSnippet?.clickAction
                val actionType = clickAction?.actionType
                if (actionType == "use_current_location") {
                    viewHolder.callbacks?.onUseCurrentLocationClicked("search")
                } else if (actionType == "add_address") {
                    // Safe cast: if actionData is not an AddAddressActionData, source and request
                    // code stay unset, but the action is still dispatched.
                    val addAddressActionData = clickAction?.actionData as? AddAddressActionData
                    if (addAddressActionData != null) {
                        // The source is null when the view holder has no callbacks or no address
                        // form source.
                        addAddressActionData.source = viewHolder.callbacks?.getAddressFormSource()?.source
                        addAddressActionData.activityRequestCode = 12312
                    }
                    // The click handlers need the communicator to be set up first.
                    if (com.google.android.gms.cloudmessaging.b_2.h == null) {
                        throw UninitializedPropertyAccessException("lateinit property communicator has not been initialized")
                    }
                    // The handler is looked up by a fixed key and may be null, in which case
                    // nothing further happens.
                    val handler = ZCommonsInitHolder.getClickActionHandler("Zomato")
                    // data must be a non-null View here; its context resolves the activity, and
                    // the !! throws on null.
                    handler?.handleClickAction(
                        topSnippetViewModel.topSearchSnippet?.clickAction,
                        AtomicViewUtils.getActivityFromContext(itemView!!.context),
                        null,
                        null,
                    )
                } else {
                    // Same guard as in the add_address branch; both branches then dispatch the
                    // snippet's click action in the same way.
                    if (com.google.android.gms.cloudmessaging.b_2.h == null) {
                        throw UninitializedPropertyAccessException("lateinit property communicator has not been initialized")
                    }
                    val handler = ZCommonsInitHolder.getClickActionHandler("Zomato")
                    handler?.handleClickAction(
                        topSnippetViewModel.topSearchSnippet?.clickAction,
                        AtomicViewUtils.getActivityFromContext(itemView!!.context),
                        null,
                        null,
                    )
                }
            }
            3 -> {
                val instructionView = owner as CartDeliveryInstructionView
                val instructionData = data as CartDeliveryInstructionData?
                val buttonData = payload as ButtonData
                // data must be non-null in this branch, because the top-right button's click
                // action is read through !!.
                instructionView.interaction?.onTopRightButtonClicked(
                    instructionData,
                    instructionData!!.topRightButton.clickAction,
                )
                // The view state is refreshed after the interaction callback returns. The click is
                // then tracked unless the button disables tracking.
                instructionView.updateViewState()
                if (!buttonData.disableClickTracking()) {
                    AtomicLibProviders.uiKitProvider?.getActionDispatcher()?.trackClick(buttonData)
                }
            }
            else -> {
                val popup = owner as PaymentsPopupType1Dialog
                val popupData = data as PaymentsPopupType1Data
                val buttonData = payload as ButtonData
                // The popup data's positiveAction is sent whichever button was bound, through the
                // popup's listener.
                popup.listener.onActionClicked(popupData.positiveAction)
                if (!buttonData.disableClickTracking()) {
                    AtomicLibInit.uiKitProvider?.getActionDispatcher()?.trackClick(buttonData)
                }
            }
        }
    }

    /**
     * Typed overload with the same slots; its parameter order differs from the first constructor,
     * and onClick casts the values exactly as for the general constructor.
     */
    constructor(owner: Any?, data: BaseTrackingData?, payload: ButtonData?, type: Int) {
        this.type = type
        this.owner = owner
        this.data = data
        this.payload = payload
    }
}
