/*
 * Routes a view click to one of many snippet views, or to a gift-card claim fragment, picking the
 * branch from an integer id given at construction. Each branch casts the stored target to the type
 * tied to that id, may adjust or dispatch the click action, and then calls that target's listener.
 * Shared action dispatching goes through ActionDispatcherUtils with a provider's action dispatcher
 * when one is set. The gift-card branch also builds a JSON request from the fragment's input
 * before running an API-on-tap action.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.view.View

import com.zomato.android.zcommons.utils.ClickActionApiOnTapExecutionHelper
import com.zomato.commons.helpers.ActivityHelper
import com.zomato.commons.network.BaseGsonParser
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.ActionDispatcher.ActionDispatcherUtils
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.ZTagLayout5
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.ZV2ImageTextSnippetType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetType62
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetType26
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.ZV3ImageTextSnippetType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.ZV3ImageTextSnippetType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type49.V3ImageTextSnippetType49
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2
import com.zomato.ui.lib.organisms.snippets.rescards.v2type13.ZV2ResCardType13
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import com.zomato.ui.lib.organisms.snippets.snackbar.type2.SnackbarSnippetType2
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.ZTextSnippetType15
import com.zomato.walletkit.WalletKitState
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardClaimFragment
import com.zomato.walletkit.giftCard.balancePage.view.`GiftCardClaimFragment$triggerApiCallAction$1`

import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3View

import unnamed.AtomicLibProviders

/**
 * The handlerId decides how target is cast, so the pair must match: an id paired with a target of
 * another type throws ClassCastException when clicked.
 */
class ClickDispatcher(val target: Any, val handlerId: Int) : View.OnClickListener {

    /**
     * The clicked view v is not read; every branch works only from target and its state.
     */
    override fun onClick(v: View) {
        when (handlerId) {
            0 -> (target as ZHeaderSnippetType9).apply {
                listener?.onHeaderSnippetType9BottomContainerRightButtonClicked(headerData?.bottomContainer?.rightButton)
            }
            // Ids 0 to 16 each map to one target type, 17 to the fragment, and any other value
            // falls to the payment snippet.
            1 -> (target as ZTagLayout5).apply {
                (data?.tagData?.clickAction?.actionData as? UpdateSnippetActionData)?.takeIf { it.data == null }
                    ?.let {
                        // Only an UpdateSnippetActionData whose data is null gets the row's
                        // rvItemData copied in, so the listener receives an action that carries
                        // its row; other action types pass through unchanged.
                        it.rvItemData = data?.rvItemData
                    }
                listener?.onZTagLayout5Clicked(data)
            }
            2 -> (target as ImageTextSnippetType18).apply {
                listener?.onImageTextType18OverlayImageClick(data)
            }
            3 -> (target as ImageTextSnippetType23).apply {
                val actionData = data?.clickAction?.actionData
                if (actionData is DeeplinkActionData) {
                    // Only deeplink actions get request code 103 set before the listener runs;
                    // other action types are left as they are.
                    actionData.requestCode = 103
                }
                listener?.onImageTextType23Click(data)
            }
            4 -> (target as ImageTextSnippetType37).apply {
                // A null snippetData skips the listener entirely, unlike most branches, which
                // forward possibly null data.
                snippetData?.let { listener?.onSnippet37BottomButtonClicked(it) }
            }
            5 -> (target as ZV2ImageTextSnippetType27).apply {
                listener?.handleZV2ImageTextSnippetType27ViewClick(snippetData?.actionItemData, snippetData)
            }
            6 -> (target as ZV2ImageTextSnippetType14).apply {
                listener?.onImageTextType14V2RightActionClick(snippetData)
            }
            7 -> (target as V2ImageTextSnippetType62).apply {
                // The button is dispatched first and the listener is still called afterwards, even
                // when data is null.
                data?.let { snippetData ->
                    AtomicLibProviders.atomicLibProvider?.actionDispatcher()?.let { ActionDispatcherUtils.dispatch(it, snippetData.buttonData) }
                }
                listener?.v2ImageTextSnippetType62ButtonClick(data)
            }
            8 -> (target as V3ImageTextSnippetType26).apply {
                AtomicLibInit.atomicLibProvider?.actionDispatcher()?.let { ActionDispatcherUtils.dispatch(it, data) }
                listener?.onV3ImageTextType26Click(data)
            }
            9 -> (target as ZV3ImageTextSnippetType22).apply {
                handleClick()
            }
            10 -> (target as ZV3ImageTextSnippetType34).apply {
                // Flips the button's checked state with no listener call, so any check-change
                // listener on the button reacts to the toggle.
                button.isChecked = !button.isChecked
            }
            11 -> (target as V3ImageTextSnippetType49).apply {
                // Passes false as the second argument along with the data.
                listener?.onV3ImageTextSnippetType49Clicked(data, false)
            }
            12 -> (target as OrderHistorySnippetType2).apply {
                // The top container's right button is dispatched, then its clickAction is handed
                // to the listener with the full data.
                AtomicLibProviders.atomicLibProvider?.actionDispatcher()?.let { ActionDispatcherUtils.dispatch(it, currentData?.topContainer?.rightButton) }
                listener?.onOrderHistoryType2TopRightButtonClicked(currentData, currentData?.topContainer?.rightButton?.clickAction)
            }
            13 -> (target as ZV2ResCardType13).apply {
                // When cardData is null the listener is not called.
                cardData?.let {
                    listener?.onZV2ResType13RightButtonClicked(it.ratingContainerData?.rightButton?.clickAction)
                }
            }
            14 -> (target as ZV2RestaurantCardType4).apply {
                interaction?.onResCardType4SnippetClicked(data)
            }
            15 -> (target as SnackbarSnippetType2).apply {
                listener?.onSnackbarActionClicked()
            }
            16 -> (target as ZTextSnippetType15).apply {
                listener?.onTextSnippetType15Clicked(data)
            }
            17 -> (target as GiftCardClaimFragment).apply {
                // Only act while the fragment is added and its activity is still alive
                takeIf { isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                    ActivityHelper.hideKeyboard(requireActivity())
                }

                // The fragment and activity state is checked again here, separately from the
                // keyboard step, before any action runs; inside run, this is the activity.
                takeIf { isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.run {
                    // The first value is sent as input_code and the second as input_pin.
                    val inputPair = inputPair()
                    // Dispatching the expanded button happens before, and apart from, the
                    // API-or-resolve choice below.
                    val clickAction = initModel?.data?.expandedButton?.clickAction
                    AtomicLibInit.atomicLibProvider?.actionDispatcher()?.let {
                        ActionDispatcherUtils.dispatch(it, initModel?.data?.expandedButton)
                    }
                    // Case-sensitive match; a null clickAction or actionType gives false, so those
                    // cases go to the resolve branch.
                    if (clickAction?.actionType.equals("api_call_on_tap", false)) {
                        // If actionData is not an ApiCallActionData, url and postParams are both
                        // null and the call is still built.
                        val url = (clickAction?.actionData as? ApiCallActionData)?.url
                        val postParams = (clickAction?.actionData as? ApiCallActionData)?.postParams
                        val requestMap = hashMapOf<String, Any?>()
                        requestMap["input_code"] = inputPair.first
                        requestMap["input_pin"] = inputPair.second
                        // For example, input "ABC" and pin "12" serialize a map with keys
                        // input_code and input_pin, holding ABC and 12, as the body.
                        val requestBody = BaseGsonParser.toJson(requestMap, "walletkit")
                        val apiCallActionData = ApiCallActionData(url, postParams, requestBody)
                        // The callback object is built from the fragment itself, so results are
                        // reported back to it.
                        ClickActionApiOnTapExecutionHelper.execute(
                            "walletkit", apiCallActionData,
                            `GiftCardClaimFragment$triggerApiCallAction$1`(this@apply), false
                        )
                    } else {
                        // Any other action type is resolved against the activity through the
                        // wallet kit's handler, if one is set.
                        WalletKitState.actionHandler?.resolveActionItem(this, clickAction)
                    }
                }
            }
            else -> (target as PaymentSnippetType3View).apply {
                // Only the expanded container's right button data is forwarded.
                listener?.onPaymentSnippetType3ExpandedRightButtonClicked(snippetData?.expandedContainerData?.rightButtonData)
            }
        }
    }
}
