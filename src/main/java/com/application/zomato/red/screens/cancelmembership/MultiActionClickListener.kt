/*
 * Routes a view click to one of many unrelated handlers, chosen by the integer actionType, and
 * passes in two untyped objects, payload and target, which each branch casts to the types it
 * expects. Whoever builds the listener must pair each code with matching objects, because every
 * branch casts without checking and a mismatch surfaces only when the view is tapped. Most
 * branches hand a click action or data object to a listener, view model, fragment or resolver
 * reached through payload or target, and several also fire a tracking call. Any code not listed
 * from 0 to 21 falls to the text-header branch.
 */
package com.application.zomato.red.screens.cancelmembership

import android.view.Gravity
import android.view.Menu
import android.view.View
import android.widget.PopupMenu
import androidx.core.content.res.ResourcesCompat
import com.application.zomato.R
import com.application.zomato.tabbed.data.TopContainer
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.zfe.MealPlanInfoBottomViewData
import com.application.zomato.zfe.ZFEOnboardingFragment
import com.clevertap.android.sdk.inbox.e_2
import com.google.android.exoplayer2.ExoPlayer
import com.library.zomato.ordering.crystalrevolution.view.InstructionsBottomSheet
import com.library.zomato.ordering.data.CartResHeader
import com.library.zomato.ordering.data.PromoHeaderDataWrapper
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.library.zomato.ordering.menucart.rv.viewholders.PromoHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOnTimeOrFreeViewHolder
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.uikit.OrderingUiKitUtils
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.android.zcommons.aerobar.AeroBarInteraction
import com.zomato.android.zcommons.aerobar.AeroBarTrackingHelper
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.chatcorekit.tracking.ChatTrackingHelper
import com.zomato.chatsdk.utils.ChatUtils
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.commons.common.Event
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.crystal.data.InstructionData
import com.zomato.crystal.view.RiderRatingBottomSheet
import com.zomato.library.locations.address.ui.AddressMenuItemClickListener
import com.zomato.library.locations.address.ui.UserAddressesActivity
import com.zomato.library.locations.address.ui.UserAddressesAdapter
import com.zomato.library.locations.address.ui.viewholder.AddressViewHolder
import com.zomato.library.locations.fragment.LocationCorrectionPromptFragment
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.PhoneNumberViewHolder
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedType11ViewHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.TrackingDataHolder
import com.zomato.ui.atomiclib.utils.ArrayUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetType35View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4Data
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4View
import com.zomato.ui.lib.organisms.snippets.ticket.type5.ZTicketSnippetType5
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderItem
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderViewHolder
import unnamed.AtomicLibProviders

/**
 * Shared click listener; [actionType] selects which handler runs with [payload] and [target].
 */
class MultiActionClickListener(val actionType : Int, val payload : Any?, val target : Any?) : View.OnClickListener {

    /**
     * Fixes the code at 17 and stores the click action as payload and the view holder as target,
     * which is the order branch 17 reads them in.
     */
    constructor(viewHolder: FeedType11ViewHolder, clickAction: ActionItemData?) : this(17, clickAction, viewHolder)

    /**
     * Dispatches on actionType alone; the view argument is used only by branch 14, as the popup
     * anchor, and by branch 21, which forces it non-null.
     */
    override fun onClick(view: View?) {
        when(actionType) {
            0 -> {
                // Resolves the action item against the refund feedback activity held as target,
                // tagged with the generic action-item resolver flow type.
                ActionItemResolver.resolve(
                    payload as ActionItemData,
                    target as RefundGoldFeedbackActivity,
                    flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                )
            }
            1 -> {
                val fragment = payload as DrawerFragment
                val container = target as TopContainer
                val viewModel = fragment.viewModel
                // When the fragment has no view model, no click action is posted, but the tracking
                // call below still runs for the container.
                if (viewModel != null) {
                    // The action comes from the live data's current header, not from the container
                    // passed as target, so it can be null; a null-wrapping Event is then still
                    // posted.
                    val clickAction = viewModel.headerDataLiveData.value?.headerData?.topContainer?.clickAction
                    // postValue delivers the event to observers on the main thread later, not
                    // within this click.
                    viewModel.clickActionEvent.postValue(Event(clickAction))
                }
                AtomicLibProviders.provider?.getTracker()?.trackClick(container)
            }
            2 -> {
                (payload as ZFEOnboardingFragment).showMealPlanInfo(
                    target as MealPlanInfoBottomViewData
                )
            }
            3 -> {
                // Toggles the media player between muted and full volume
                val holder = payload as e_2
                // A null player reads as volume 0, so the second branch only swaps the icon to the
                // on state while the volume write is skipped.
                val player = target as ExoPlayer?
                val volume = player?.volume ?: 0.0f
                // Any positive volume, for example 0.4, is muted to 0, and an exact 0 is restored
                // to 1.0; a negative value matches neither branch and nothing changes.
                if (volume > 0.0f) {
                    player?.volume = 0.0f
                    holder.n.setImageDrawable(
                        ResourcesCompat.getDrawable(holder.b.resources, R.drawable.ct_volume_off, null)
                    )
                } else if (volume == 0.0f) {
                    player?.volume = 1.0f
                    holder.n.setImageDrawable(
                        ResourcesCompat.getDrawable(holder.b.resources, R.drawable.ct_volume_on, null)
                    )
                }
            }
            4 -> {
                // These bare casts smart-cast payload and target for the rest of the branch.
                payload as InstructionsBottomSheet
                target as InstructionsBottomSheet.InitModel?
                ArrayList<InstructionData>().apply {
                    // Builds the submitted list from the map's values, keeping only entries whose
                    // text is non-null and non-empty; texts "ring bell", "" and null give a
                    // one-element list, in the map's iteration order.
                    payload.instructionsMap.forEach {
                        it.value?.let {
                            val instruction = it.text
                            val isValid = instruction != null && instruction.isNotEmpty()
                            if (isValid) {
                                this.add(it)
                            }
                        }
                    }
                }.let { instructionData ->
                    payload.listener?.onInstructionsSubmitted(
                        CollectionUtils.toNonNullString(target?.bottomSheetType),
                        instructionData
                    )
                }
                // The sheet is dismissed after the listener call, even when the listener is null
                // or the list is empty.
                payload.dismiss()
            }
            5 -> {
                val failureData = payload as DineCartPaymentFailureUIData?
                val fragment = target as DineCheckoutCartFragment
                // Runs the payment-change callback only if the failure data carries one, then
                // hides the failure view in every case.
                failureData?.changePaymentMethodLambda?.invoke()
                fragment.paymentFailureView?.visibility = View.GONE
            }
            6 -> {
                val viewHolder = payload as PromoHeaderViewHolder
                val model = target as PromoHeaderDataWrapper
                // The button's click action goes to the holder's listener and the same button is
                // tracked; a missing button passes null to both calls.
                viewHolder.listener?.onButtonClicked(model.promoHeaderData?.button?.clickAction)
                OrderingUiKitUtils.trackClick(model.promoHeaderData?.button)
            }
            7 -> {
                val buttonData = payload as ButtonData
                val viewHolder = target as CartOnTimeOrFreeViewHolder
                // Tracks the payload button as a tap, then hands on the action of the suffix
                // button in the holder's current footer data, not the payload button's action.
                OrderingUiKitUtils.trackEvent(buttonData, "tap")
                val interaction = viewHolder.listener
                interaction.handleClickAction(viewHolder.footerData?.subtitleData?.suffixButton?.clickAction)
            }
            8 -> {
                val fragment = payload as BaseCartFragment
                val header = target as CartResHeader
                // A header without a bottom button passes a null action to the fragment.
                fragment.resolveAction(header.bottomButton?.clickAction)
            }
            9 -> {
                // The click counts only when the whole bar is tappable and an interaction is set;
                // otherwise neither the callback nor either tracking call runs.
                val model = payload as AeroBarData
                val interaction = target as AeroBarInteraction?
                if (model.getIsCompleteAeroBarTappable() && interaction != null) {
                    interaction.onAeroBarClicked(model, null)
                    // The tap is reported twice, once as an element click labelled Body and once
                    // as a general tap.
                    AeroBarTrackingHelper.trackElementClick(model, "Body")
                    AeroBarTrackingHelper.trackTap(model)
                }
            }
            10 -> {
                val data = payload as UniversalRvData
                val fragment = target as HomeListGenericHeaderFragment
                // This cast must succeed; the UniversalRvData cast above only narrows the payload
                // part of the way.
                val headerData = data as HeaderSnippetType1Data
                // Only the first right button is used, and it is read again below from the same
                // list for tracking.
                val rightButton = ArrayUtils.getItemFromDynamicList(0, headerData.rightButtons) as ButtonData?
                fragment.actionHandler.handleAction(rightButton?.clickAction)
                AtomicLibProviders.provider?.getTracker()?.trackClick(
                    ArrayUtils.getItemFromDynamicList(0, headerData.rightButtons) as TrackingDataHolder?
                )
            }
            11 -> {
                val fragment: BaseCommonsKitFragment = payload as GenericListingFragment
                val headerData = target as HeaderData
                // Takes the click action of the first button in the header's list; an absent list
                // or a first button without an action leaves it null, and nothing is handled.
                val clickAction = headerData.buttonList?.let {
                    (CollectionUtils.getItemAt(0, it) as ButtonData?)?.clickAction
                }
                if (clickAction != null) {
                    fragment.handleActionItem(
                        clickAction,
                        FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER,
                        null
                    )
                }
            }
            12 -> {
                val action = payload as ChatBaseAction
                val chatMainWindowFragment = target as ChatMainWindowFragment
                // Tracking is sent before the action is handled, and the action is wrapped as a
                // one-item list with the no-progress origin.
                ChatTrackingHelper.trackEvent("CLOSED_BANNER_CLICK_ACTION", ChatUtils.getTrackingData(action))
                chatMainWindowFragment.handleActions(listOf(action), ActionOrigin.NO_PROGRESS)
            }
            13 -> {
                // Delegates to a static handler on the rating sheet, passing the sheet and the
                // tapped button.
                RiderRatingBottomSheet.onButtonClicked(payload as RiderRatingBottomSheet, target as ButtonData)
            }
            14 -> {
                // Shows the options menu for the tapped address
                val holder = payload as AddressViewHolder
                // The callback is only used once a bound address item exists; with no item the
                // click does nothing.
                val activityCallback = target as UserAddressesAdapter.AddressActivityCallback?

                val addedItem = holder.addressItem

                if (addedItem != null) {
                    // The callback is cast to the addresses activity, which supplies both the
                    // address list and the popup's context.
                    val activity = activityCallback as UserAddressesActivity
                    var address: UserAddress? = null
                    val addressId = addedItem.address.id
                    // Looks up the activity's own copy of the address by id, skipping null entries
                    // and stopping at the first match; that copy goes to the item listener while
                    // the holder's item supplies the buttons.
                    for (item in activity.addresses) {
                        if (item != null && item.id == addressId) {
                            address = item
                            break
                        }
                    }

                    // If the id is no longer in the activity's list, no menu is shown.
                    if (address == null) {
                        return
                    }

                    val popup =
                        PopupMenu(
                            activity,
                            view,
                            Gravity.END
                        )
                    // The menu resource is inflated first, so the button entries are appended
                    // after its items.
                    popup.inflate(
                        R.menu.account_page_address_options
                    )
                    val buttonsData = addedItem.buttons
                    if (buttonsData != null) {
                        val menu = popup.menu
                        // Each button's list index becomes its menu item id, so the third button
                        // gets id 2, and a selected item's id equals the index of its button in
                        // addedItem.buttons.
                        for (i in 0 until buttonsData.size) {
                            menu.add(
                                Menu.NONE,
                                i,
                                Menu.NONE,
                                (buttonsData[i] as ButtonData).text
                            )
                        }
                    }
                    popup.setOnMenuItemClickListener(
                        AddressMenuItemClickListener(
                            activity,
                            address,
                            addedItem
                        )
                    )
                    popup.show()
                }
            }
            15 -> {
                val fragment = payload as LocationCorrectionPromptFragment
                // A null init model makes the fragment receive a null secondary button.
                val model = target as LocationCorrectionPromptFragment.LocationCorrectionPromptInitModel?
                fragment.onButtonClicked(model?.secondaryButton)
            }
            16 -> {
                val viewHolder = payload as PhoneNumberViewHolder
                val number = target as String
                // The number string itself comes from target and is passed on unchanged.
                viewHolder.listener.onNumberClicked(number)
            }
            17 -> {
                val viewHolder = target as FeedType11ViewHolder
                val clickAction = payload as ActionItemData
                // No source view is passed with the click action; the second argument is always
                // null here.
                viewHolder.interaction?.onFeedType11Clicked(clickAction, null)
            }
            18 -> {
                val holder = payload as ImageTextSnippetType35View
                val data = target as ImageTextSnippetDataType35?
                holder.interaction?.onImageTextType35Click(data)
            }
            19 -> {
                val holder = payload as ZV2ImageTextSnippetType10
                val data = target as V2ImageTextSnippetDataType10?
                holder.interaction?.onBottomButtonClicked(data)
            }
            20 -> {
                val data = payload as InfoRailType4Data?
                val railView = target as InfoRailType4View
                // Only a non-null click action reaches the rail's interaction; null data or a
                // missing action does nothing.
                data?.clickAction?.let {
                    railView.interaction.onInfoRailType4Clicked(it)
                }
            }
            21 -> {
                val callback = payload as ZTicketSnippetType5.ZTicketSnippetType5Listener?
                val snippet = target as ZTicketSnippetType5
                // The snippet id and right icon data may be null and are passed on as such, while
                // the clicked view is forced non-null.
                if (callback != null) {
                    callback.onTicketSnippetType5RightIconClicked(
                        snippet.snippetData?.id,
                        view!!,
                        snippet.snippetData?.rightContainerData?.iconData
                    )
                }
            }
            else -> {
                // Reached for any actionType outside 0 to 21; a null listener makes the click do
                // nothing.
                val listener = payload as TextHeaderViewHolder.Listener?
                val item = target as TextHeaderItem
                listener?.onCTAClicked(item)
            }
        }
    }
}
