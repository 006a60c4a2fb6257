/*
 * A single View.OnClickListener is shared by many unrelated widgets, and the integer clickType
 * picks which branch handles the click. Each branch casts primaryRef and secondaryRef to the pair
 * of types it expects, then passes the click on to a listener, a tracker, an action resolver or a
 * screen method. The two references are fixed when the listener is built, and the listener holds
 * no other state. If clickType and the reference types don't match, the cast throws
 * ClassCastException only when the click happens. Any clickType without its own branch falls into
 * the final else branch.
 */
package com.application.zomato.notification

import android.view.View
import androidx.activity.x
import com.application.zomato.red.screens.faq.GoldFAQActivity
import com.application.zomato.zpl.ZPLFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.instructionListSnippet.InstructionListSnippetView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripView
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.rv.viewholders.RestaurantCardViewHolder
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.newpromos.view.model.PromoVHData
import com.library.zomato.ordering.newpromos.view.viewrender.PromoViewRenderer
import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData
import com.library.zomato.ordering.order.history.recyclerview.viewholder.OrderItemViewHolder
import com.library.zomato.ordering.utils.ZUtil
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.uikit.OrderingUiKitUtils
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.loginless.UserLoggedInAction
import com.zomato.android.zcommons.search.data.OpenSearchClickActionData
import com.zomato.android.zcommons.utils.ZTrackingUtils
import com.zomato.android.zcommons.zStories.ZStoryFragmentType3
import com.zomato.android.zcommons.zStories.data.ZStoryType3Data
import com.zomato.chatsdk.chatuikit.data.ZiaImageChatBubbleDataInterface
import com.zomato.chatsdk.chatuikit.snippets.ZiaImageChatBubbleSnippet
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.library.locations.address.ui.UserAddressesActivity
import com.zomato.library.locations.address.ui.viewholder.AddressViewHolder
import com.zomato.library.locations.bottomsheet.ConsumerGenericBottomSheet
import com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantViewModel
import com.zomato.reviewsFeed.feed.snippets.models.FeedSnippetType11Data
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedType11ViewHolder
import com.zomato.ui.android.animations.SnippetAnimator
import com.zomato.ui.android.snippets.SocialActionSnippet
import com.zomato.ui.android.utils.CommonLib
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.AtomicDataInterface
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.atom.ZSwitch
import com.zomato.ui.atomiclib.snippets.ButtonSnippet
import com.zomato.ui.atomiclib.uitracking.TrackingDataHolder
import com.zomato.ui.lib.data.ZTrailingBlockData
import com.zomato.ui.lib.data.action.AuthActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.crystal.data.DeliveryInstructionAction
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutType1Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextType29Snippet
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType4Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import com.zomato.ui.lib.organisms.snippets.ticket.type6.ZTicketSnippetType6
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder
import kotlin.jvm.internal.Ref
import unnamed.LibInitProvider

// clickType selects which pair of captured references the click is handled for.
class MultiTypeClickListener(val clickType: Int, val primaryRef: Any?, val secondaryRef: Any?) :
    View.OnClickListener {
    /**
     * The view v is used only in cases 0, 10 and 16. Case 10 dereferences it with !!, so that
     * branch needs a non-null view, while case 0 only checks its type and case 16 passes it on.
     */
    override fun onClick(v: View?) {
        // The when matches by value, so the branches can be in any order. Numbers outside 0 to 21,
        // including negative ones, reach the else branch.
        when (clickType) {
            0 -> {
                // The new state is read from the captured ZSwitch b, not from v. The check on v
                // only makes sure the click came from a ZSwitch, and a null toggleListener turns
                // the click into a no-op.
                val a = primaryRef as SwitchHostFragment
                val b = secondaryRef as ZSwitch
                if (v is ZSwitch) {
                    (a.toggleListener)?.onToggle(b.isChecked)
                }
            }

            5 -> {
                val a = primaryRef as NewCartButton
                val b = secondaryRef as NewCartButton.CartButtonClickListener
                val progressLoader = a.binding.progressLoader

                // While the progress loader is showing, the click is dropped, so repeated taps
                // during a pending checkout do not call onCartButtonClicked again.
                if (progressLoader.visibility == View.VISIBLE) {
                    return
                }

                val glowTime = a.glowStartTime

                // A glowStartTime of 0 means no glow is running. The field is reset to 0 before
                // the event is sent, so GlowTap is logged only once until glowStartTime is set
                // again.
                if (glowTime != 0L && ZTrackingUtils.isGlowActive(glowTime)) {
                    a.glowStartTime = 0L

                    ZTrackingUtils.trackGlowEvent(
                        "GlowTap",
                        "cart_checkout_button",
                        a.buttonData?.cartButtonCheckoutData?.placeOrderText,
                        ZTrackingUtils.glowTrackingValue.toString(),
                        ZTrackingUtils.glowTrackingExtra.toString()
                    )
                }

                // This runs on every click that gets past the loader check, whether or not the
                // GlowTap branch above ran.
                ZTrackingUtils.onGlowTapped(a.glowData, "cart_checkout_button")

                b.onCartButtonClicked(a.cartButtonType, a.buttonData, a.cartButtonPayload)
            }
            1 -> {
                val a = primaryRef as ButtonData
                val b = secondaryRef as GoldFAQActivity
                // With no clickAction nothing happens. Otherwise the action is resolved against
                // the FAQ activity using the action-item-resolver flow type.
                a.clickAction?.let {
                    ActionItemResolver.resolve(
                        actionItemData = it,
                        activity = b,
                        flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                    )
                }
            }
            2 -> {
                val a = primaryRef as ButtonData
                val b = secondaryRef as ZPLFragment
                // The tap is tracked before any branching, so it is logged even when no API call
                // follows, for example for action types other than auth and api_call_multi_action.
                OrderingUiKitUtils.trackTap(a, "tap", null, null, null)

                val clickAction = a.clickAction
                // For auth actions, a logged-in user whose success action is api_call_multi_action
                // gets the loader, the button stops being clickable and the API is called. A
                // logged-out user goes to login and the button is left as it was.
                if (clickAction != null && clickAction.actionType == "auth") {
                    // The safe cast yields null when actionData is not AuthActionData. In that
                    // case a logged-in user sees no change and no call is made.
                    val authClickAction = clickAction.actionData as? AuthActionData
                    val successClickAction = authClickAction?.successAction
                    if (ZUtil.isUserLoggedIn()) {
                        if (successClickAction != null && successClickAction.actionType == "api_call_multi_action") {
                            (b.resolveActionItemData(successClickAction).actionData as? ApiCallActionData)?.let {
                                // These UI changes sit inside the let, so in the auth path the
                                // button changes only when the resolved action data really is
                                // ApiCallActionData. Here the API is called after the UI changes.
                                b.actionButtonText?.text = null
                                b.actionButtonLoader?.visibility = View.VISIBLE
                                b.actionButtonText?.isClickable = false
                                b.callApi(it)
                            }
                        }
                    } else {
                        ZUtil.startLogin(b.context, UserLoggedInAction.CUSTOM)
                    }
                } else if (clickAction != null && clickAction.actionType == "api_call_multi_action") {
                    (b.resolveActionItemData(clickAction).actionData as? ApiCallActionData)?.let {
                        b.callApi(it)
                    }
                    // In the direct api_call_multi_action path, the text is cleared, clicks are
                    // turned off and the loader is shown whatever the cast result was. callApi
                    // runs first, and only when the resolved data is ApiCallActionData.
                    b.actionButtonText?.text = null
                    b.actionButtonText?.isClickable = false
                    b.actionButtonLoader?.visibility = View.VISIBLE
                }

            }
            3 -> {
                val a = primaryRef as InstructionListSnippetView
                val b = secondaryRef as ActionItemData

                // The captured ActionItemData is handed to the listener, and a null listener makes
                // this a no-op.
                a.listener?.onInstructionListingBottomButtonClicked(b)
            }
            4 -> {
                val a = primaryRef as CartPromoStripData
                val b = secondaryRef as CartPromoStripView

                val state = a.promoHeaderData?.state
                // Only the header state "select" starts the strip click. Any other state, and a
                // missing header or state, is ignored.
                if(state == "select"){
                    b.listener?.onCartPromoStripClicked(a)
                }
            }
            6 -> {
                val a = primaryRef as RestaurantCardViewHolder
                val b = secondaryRef as ActionItemData
                a.interaction.onRestaurantCardClicked(b)
            }
            7 -> {
                // The ObjectRef's element is read at click time, so tracking uses whatever value
                // was last assigned to it after this listener was built. It may be null, which the
                // nullable cast allows.
                val a = primaryRef as Ref.ObjectRef<*>
                val b = secondaryRef as MenuFragment
                OrderingUiKitUtils.trackTap(a.element as TrackingDataHolder?, "tap", null, null, null)
                // After tracking, the action text container is hidden for good with GONE; this
                // branch never makes it visible again.
                b.actionTextContainer?.visibility = View.GONE
            }
            8 -> {
                val a = primaryRef as PromoViewRenderer
                val b = secondaryRef as PromoVHData
                a.onPromoClicked(b)
            }
            9 -> {
                val a = primaryRef as OrderItemViewHolder
                val b = secondaryRef as OrderItemCardData
                a.callback?.let {
                    // adapterPosition is read at click time, so it reflects moves since binding.
                    // It is RecyclerView.NO_POSITION (-1) if the holder is no longer bound to the
                    // adapter.
                    val pos = a.adapterPosition
                    it.onItemClicked(b.tabId, pos)
                }
            }
            10 -> {
                val a = primaryRef as ZStoryType3Data
                val b = secondaryRef as ZStoryFragmentType3
                v!!.performHapticFeedback(1, 2)

                // The share icon goes through the action dispatcher only when it exists. Its click
                // action is handled separately below.
                a.shareIcon?.let { shareIcon ->
                    LibInitProvider.provider?.getActionDispatcher()?.dispatchClick(shareIcon)
                }
                // The click action is handled only while the fragment is added and its activity is
                // neither finishing nor destroyed. A story screen that is closing or detached
                // skips it.
                val fragment = if (b.isAdded) b else null
                val activity = fragment?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    LibInitProvider.provider?.handleClickAction(
                        activity,
                        a.shareIcon?.clickAction
                    )
                }
            }
            11 -> {
                // In case 11 the bubble's own data is marked for download and bound again so the
                // view picks up the flag. The interaction is told about secondaryRef even when
                // imageBubbleData is null. After the cast, primaryRef is used as
                // ZiaImageChatBubbleSnippet.
                val secondaryRef1 = secondaryRef as ZiaImageChatBubbleDataInterface
                (primaryRef as ZiaImageChatBubbleSnippet).imageBubbleData?.let {
                    it.shouldDownload = true
                    primaryRef.bindImageData(it)
                }
                primaryRef.interaction?.onImageBubbleDownload(secondaryRef1)
            }
            12 -> {
                val primaryRef1 = primaryRef as DiningSearchV14Fragment
                // The search text may be null, and it is passed on unchanged to openSearch.
                val searchText = secondaryRef as String?
                val secondaryRef1 = primaryRef1.searchBarData?.actionItemData?.actionType
                // Without an action type, search opens with no action item. With one, search opens
                // with that item only if its data is OpenSearchClickActionData. Any other data is
                // handed to the search view model instead.
                if (secondaryRef1 == null) {
                    primaryRef1.openSearch(
                        null,
                        primaryRef1.searchBarData?.trackingDataList,
                        searchText,
                        primaryRef1.getSearchViewModel().enableAutoCompleteFlag
                    )
                } else {
                    if (primaryRef1.searchBarData?.actionItemData?.actionData is OpenSearchClickActionData) {
                        primaryRef1.openSearch(
                            primaryRef1.searchBarData?.actionItemData, primaryRef1.searchBarData?.trackingDataList,
                            searchText, primaryRef1.getSearchViewModel().enableAutoCompleteFlag
                        )
                    } else {
                        primaryRef1.getSearchViewModel().handleActionItem(
                            primaryRef1.searchBarData?.actionItemData
                        )
                    }
                }
            }
            13 -> {
                val primaryRef1 = primaryRef as AddressViewHolder
                // Address data, its clickAction and its actionData must all be non-null. Action
                // data that is neither DeliveryInstructionAction nor GenericBottomSheetData leads
                // to no action.
                if (primaryRef1.viewModel.getAddressData() != null && primaryRef1.viewModel.getAddressData().clickAction != null && primaryRef1.viewModel.getAddressData().clickAction.actionData != null) {
                    if (primaryRef1.viewModel.getAddressData().clickAction.actionData is DeliveryInstructionAction) {
                        val action = primaryRef1.viewModel.getAddressData().clickAction.actionData as DeliveryInstructionAction
                        (secondaryRef as UserAddressesActivity).openDeliveryInstructions(action)
                    } else if (primaryRef1.viewModel.getAddressData().clickAction.actionData is GenericBottomSheetData) {
                        val genericBottomSheetData = primaryRef1.viewModel.getAddressData().clickAction.actionData as GenericBottomSheetData
                        val activity = secondaryRef as UserAddressesActivity
                        // The bottom sheet is built from the click action's data and shown on the
                        // activity's support fragment manager under the tag
                        // "ConsumerGenericBottomSheet".
                        ConsumerGenericBottomSheet.newInstance(genericBottomSheetData)
                            .show(activity.supportFragmentManager, "ConsumerGenericBottomSheet")
                    }
                }
            }
            14 -> {
                val primaryRef1 = primaryRef as RestaurantViewModel
                // The listener is nullable, and when it is null the item data is never read or
                // sent.
                val listener = secondaryRef as RestaurantViewModel.RestaurantViewModelListener?
                listener?.onItemDataClicked(primaryRef1.getItemData())
            }
            16 -> {
                val a = primaryRef as SocialActionSnippet
                val b = secondaryRef as AtomicDataInterface
                // Network is checked only when the snippet requires it. Without a connection the
                // click does nothing, not even a login prompt.
                if (!a.requiresNetwork || NetworkUtils.isNetworkAvailable(a.context)) {
                    if (!CommonLib.isUserLoggedIn()) {
                        // If this reference is null, the branch throws
                        // UninitializedPropertyAccessException and the login flow is never opened.
                        if (com.google.android.gms.cloudmessaging.b_2.h == null) {
                            throw UninitializedPropertyAccessException(
                                "lateinit property communicator has not been initialized"
                            )
                        }
                        // A logged-out user is sent into the login flow with the source
                        // "ReviewLike", and the selection state stays as it was.
                        com.application.zomato.app.CommonLib.openLoginFlow(
                            false,
                            x.p(a.context),
                            "ReviewLike",
                            null
                        )
                    } else {
                        // For a logged-in user, the selected state is flipped (the second argument
                        // is true), a pulse plays on the icon, and the click then goes to the data
                        // object with the same view.
                        a.setActionSelected(!a.isActionSelected, true)
                        SnippetAnimator.getInstance().playPulse(a.actionIconView)
                        b.onClick(v)
                    }
                }
            }
            17 -> {
                val primaryRef1 = primaryRef as ButtonSnippet
                val atomicData = secondaryRef as ActionItemData
                // A null interaction makes the button click a no-op; the ActionItemData is passed
                // on as captured.
                primaryRef1.interaction?.handleButtonClickInteraction(atomicData)
            }
            19 -> {
                val primaryRef1 = primaryRef as V2ImageTextType29Snippet
                val atomicData = secondaryRef as V2ImageTextSnippetDataType29
                // A null listener means the item click is dropped.
                primaryRef1.listener?.onV2Type29ItemClicked(atomicData)
            }

            20 -> {
                // Here the roles are swapped: primaryRef holds the data and secondaryRef the card.
                // The dispatcher may receive null data, but the card interaction runs only when a
                // clickAction exists.
                val atomicData = primaryRef as ZTrailingBlockData?
                val primaryRef1 = secondaryRef as ZV2RestaurantCardType4
                LibInitProvider.provider?.getActionDispatcher()?.dispatchClick(atomicData)
                atomicData?.clickAction?.let { primaryRef1.interaction?.onTrailingBlockClicked(it) }
            }
            18 -> {
                // The roles are swapped here as well. The tag data is dispatched first, and then
                // the snippet's listener gets the same data.
                val atomicData = primaryRef as TagLayoutItemDataType1
                val primaryRef1 = secondaryRef as TagLayoutType1Snippet
                LibInitProvider.provider?.getActionDispatcher()?.dispatchClick(atomicData)
                primaryRef1.listener?.onTagLayoutType1Clicked(atomicData)
            }

            21 -> {
                // primaryRef is the nullable listener here. It receives the ticket snippet's
                // currentData as it stands at click time.
                val atomicData = primaryRef as ZTicketSnippetType6.TicketSnippetType6Listener?
                val primaryRef1 = secondaryRef as ZTicketSnippetType6
                atomicData?.onTicketSnippetType6BottomButtonClicked(primaryRef1.currentData)
            }

            15 -> {
                val primaryRef1 = primaryRef as FeedSnippetType11Data
                val holder = secondaryRef as FeedType11ViewHolder
                // Both buttonData and its clickAction must exist. The holder's snippetData is
                // passed along with the action, not primaryRef.
                primaryRef1.buttonData?.let {
                    it.clickAction?.let { clickAction ->
                        holder.interaction?.onFeedType11Clicked(clickAction, holder.snippetData)
                    }
                }
            }

            else -> {
                // Every clickType without its own branch lands here, so this cast fails for any
                // other reference pair. This branch uses AtomicLibInit.provider and dispatches
                // before the listener sees the click action.
                val a = primaryRef as BGLayoutType4Data
                val b = secondaryRef as HorizontalListOverlayViewHolder

                AtomicLibInit.provider?.getActionDispatcher()?.dispatchClick(a)
                b.listener?.onBGActionButtonClicked(a.clickAction)
            }
        }
    }
}
