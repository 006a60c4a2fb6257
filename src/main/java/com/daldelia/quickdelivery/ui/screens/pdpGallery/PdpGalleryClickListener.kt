/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. The integer kind
 * picks a branch, and that branch casts owner and payload to the types it expects. A caller must
 * pair kind with matching owner and payload objects, because a mismatch fails with
 * ClassCastException only when the view is clicked. Many branches pass the click to an optional
 * interaction or listener and do nothing when it is null. Several also report the click to a
 * tracking dispatcher obtained from a global provider. The fragment branches first check that the
 * fragment is added and that its activity is neither finishing nor destroyed.
 */
package com.daldelia.quickdelivery.ui.screens.pdpGallery

import android.os.Bundle
import android.view.View
import androidx.activity.x
import com.application.zomato.R

/**
 * Click listener shared by several screens; [kind] selects which handler runs for the given
 * [owner] and [payload].
 */
class PdpGalleryClickListener(
    val kind: Int,
    val owner: Any?,
    val payload: Any?,
): View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Kind 0 is created by PdpImageAdapter.onBindViewHolder, with the adapter as owner
                // and the bound view holder as payload.
                val self = owner as PdpImageAdapter
                val vh = payload as PdpImageAdapter.ImageViewHolder

                // The listener hears of the click before the selection changes, so
                // selectedPosition still holds the previous row during onImageSelected.
                // bindingAdapterPosition is read at click time, so it gives the row's current
                // position rather than the one it had when bound.
                self.listener.onImageSelected(vh.bindingAdapterPosition)

                val newPos = vh.bindingAdapterPosition
                // Both rows are rebound so their borders swap. With row 2 selected and row 5
                // clicked, row 2 is redrawn grey, selectedPosition becomes 5, and then row 5 is
                // redrawn green.
                self.notifyItemChanged(self.selectedPosition)
                self.selectedPosition = newPos
                self.notifyItemChanged(newPos)
            }
            1 -> {
                val self = owner as com.library.zomato.ordering.menucart.rv.viewholders.MenuImageTextType38ViewHolder
                val data = payload as com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
                self.interaction?.onMenuItemDescriptionExpanded(data)
            }
            2 -> {
                val self = owner as com.library.zomato.ordering.menucart.rv.viewholders.RestaurantCardViewHolder
                val data = payload as com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
                // The subtitle text is replaced before the interaction is told, so the handler
                // sees the updated view. The position passed is the holder's adapter position at
                // click time.
                self.subtitleText.setText(data.subtitle1)
                self.interaction.onHeaderSubtitleClicked(self.adapterPosition)
            }
            3 -> {
                val self = owner as com.library.zomato.ordering.menucart.views.MenuFragment
                val data = payload as com.library.zomato.ordering.nitro.menu.MenuButton
                com.library.zomato.ordering.menucart.views.MenuFragment.onMenuButtonClicked(self, data)
            }
            4 -> {
                val self = owner as com.library.zomato.ordering.newpromos.view.viewrender.PromoViewRenderer
                val data = payload as com.library.zomato.ordering.newpromos.view.model.PromoVHData
                self.setupSnippetClickListener(data)
            }
            5 -> {
                val self = owner as com.library.zomato.ordering.order.history.recyclerview.viewholder.OrderItemViewHolder
                val data = payload as com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData
                // The callback's tab id and position arguments are read but not used by the handler
                data.tabId
                self.adapterPosition
                // The item passed on is looked up in the adapter's list at the holder's current
                // position, not taken from the payload, so it is whatever item now sits in that
                // row. Nothing is called when the adapter has no orderItemListener.
                val h = self.callback as com.library.zomato.ordering.order.history.recyclerview.OrderHistoryAdapter.OrderHistoryCallbackHolder
                val adapter = h.adapter
                val listener = adapter.orderItemListener
                if (listener != null) {
                    val itemData = adapter.getItems()[h.holder.adapterPosition] as com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData
                    listener.onOrderItemClicked(itemData)
                }
            }
            6 -> {
                val self = owner as com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
                val data = payload as com.zomato.ui.atomiclib.data.button.ButtonData
                val listener = self.actionHandler
                listener?.handleClickAction(data.clickAction)
            }
            7 -> {
                val self = owner as com.zomato.android.zmediakit.photos.photos.listeners.PhotosListener?
                val data = payload as com.zomato.android.zmediakit.photos.photos.view.PhotosView
                // When a listener is present, the clicked photo's URL (null if the view has no
                // photo) is stored as the selection and the status is updated. The host activity
                // is finished only after that, so the state is written while the screen still
                // exists.
                if (self != null) {
                    val url = data.photo?.url
                    val vm = (self as com.zomato.android.zmediakit.photos.photos.viewmodel.PhotosViewModelListener).viewModel
                    val state = vm.state
                    state.selectedPhotoUrl = url
                    state.updateStatus(4)
                    (vm.host as com.zomato.android.zmediakit.photos.photos.view.PhotosActivity).activity.finish()
                }
            }
            8 -> {
                val self = owner as com.zomato.ui.android.snippets.SocialActionSnippet
                val data = payload as com.zomato.ui.atomiclib.data.interfaces.AtomicDataInterface
                // Logged-out users are sent to the login flow with the source tag "ReviewComment"
                // instead of running the item's own click handling. Logged-in users get
                // data.onClick with the clicked view.
                if (!com.zomato.ui.android.utils.CommonLib.isUserLoggedIn()) {
                    // Fails if the communicator has not been initialised yet
                    com.google.android.gms.cloudmessaging.b_2.h
                    com.application.zomato.app.CommonLib.openLoginFlow(false, x.p(self.context), "ReviewComment", null)
                } else {
                    data.onClick(view)
                }
            }
            9 -> {
                val self = owner as com.zomato.ui.atomiclib.snippets.ButtonSnippet
                val data = payload as com.zomato.ui.atomiclib.data.action.ActionItemData
                val listener = self.interaction
                listener?.handleButtonClickInteraction(data)
            }
            10 -> {
                val self = owner as com.zomato.ui.lib.organisms.snippets.crystal.generic.RiderTipSnippet
                val data = payload as com.zomato.ui.lib.organisms.snippets.crystal.data.RiderTipSnippetData
                val listener = self.listener
                if (listener != null) {
                    // defaultTipFlag stays null when the bottom button has no click action, when
                    // its action data is missing, or when that data is not an OpenTipCartAction.
                    // The listener is still called in each of those cases.
                    val action = data.bottomButton.clickAction?.actionData as? com.zomato.ui.lib.organisms.snippets.crystal.data.OpenTipCartAction
                    val defaultTipFlag = action?.defaultTipFlag
                    listener.onTipRiderButtonClicked(defaultTipFlag)
                }
            }
            11 -> {
                val self = owner as com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetType36
                val data = payload as com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
                val listener = self.interaction
                listener?.onMenuItemDescriptionExpanded(data)
            }
            12 -> {
                // Unlike the earlier branches, owner carries the button data and payload carries
                // the snippet.
                val itemData = owner as com.zomato.ui.atomiclib.data.button.ButtonData
                val self = payload as com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2
                // The click is tracked through the global action dispatcher when both the provider
                // and its dispatcher exist. Tracking happens whether or not the snippet has an
                // interaction.
                run {
                    val actionItemData = itemData
                    val dispatcher = unnamed.AtomicLibProviders.provider
                    if (dispatcher != null) {
                        val actions = dispatcher.getActionDispatcher()
                        if (actions != null) {
                            actions.trackButtonClick(actionItemData)
                        }
                    }
                }
                val listener = self.interaction
                // The interaction receives the snippet's currentData together with the button's
                // own click action.
                listener?.onOrderHistoryType2ButtonClicked(self.currentData, itemData.clickAction)
            }
            13 -> {
                // As in kind 12, owner holds the data, which may be null, and payload holds the
                // card. Tracking runs before the interaction check and does not depend on it.
                val data = owner as com.zomato.ui.lib.data.ZTrailingBlockData?
                val self = payload as com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
                run {
                    val actionItemData = data
                    val dispatcher = unnamed.AtomicLibProviders.provider
                    if (dispatcher != null) {
                        val actions = dispatcher.getActionDispatcher()
                        if (actions != null) {
                            actions.trackButtonClick(actionItemData)
                        }
                    }
                }
                val listener = self.interaction
                if (listener != null) {
                    val clickAction = data?.clickAction!!
                    listener.onTrailingBlockClicked(clickAction)
                }
            }
            14 -> {
                val self = owner as com.zomato.ui.lib.organisms.snippets.ticket.type6.ZTicketSnippetType6.TicketSnippetType6Listener?
                val data = payload as com.zomato.ui.lib.organisms.snippets.ticket.type6.ZTicketSnippetType6
                // A null listener makes the click a no-op. Otherwise the listener gets the
                // snippet's current data.
                if (self != null) {
                    self.onTicketSnippetType6BottomButtonClicked(data.currentData)
                }
            }
            15 -> {
                val self = owner as com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardCustomisationFragment
                val data = payload as com.zomato.ui.atomiclib.data.button.ButtonData?
                val fragment = if (self.isAdded) self else null
                if (fragment != null) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        val navigationListener = self.navigationListener
                        if (navigationListener != null) {
                            val requestData = self.viewModel?.getRequestData()
                            // Opens the cart with the current request data as its initial model
                            val cartFragment = com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCartFragment()
                            val bundle = Bundle()
                            bundle.putSerializable("init_model", requestData)
                            cartFragment.arguments = bundle
                            navigationListener.openFragment(cartFragment, "GiftCartFragment")
                        }
                    }
                }
                if (data != null) {
                    // Request data is fetched separately for each field. A missing view model or
                    // request leaves all three values null and the extras map empty.
                    val cardId = self.viewModel?.getRequestData()?.cardId
                    val amount = self.viewModel?.getRequestData()?.amount?.toString()
                    val message = self.viewModel?.getRequestData()?.message
                    // Only non-null request values become extras, kept in insertion order. For
                    // example, card id "c1", amount 500 and no message give {var2=c1, var3=500}.
                    val extras = LinkedHashMap<String, String>()
                    if (cardId != null) {
                        extras["var2"] = cardId
                    }
                    if (amount != null) {
                        extras["var3"] = amount
                    }
                    if (message != null) {
                        extras["var4"] = message
                    }
                    val dispatcher = com.zomato.ui.atomiclib.init.AtomicLibInit.provider
                    val actions = dispatcher?.getActionDispatcher()
                    if (actions != null) {
                        actions.trackEvent(data, "tap", extras)
                    }
                }
            }
            16 -> {
                val self = owner as com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardOrderSummaryFragment
                // A detached fragment ends the click here, before the payload is even cast.
                if (!self.isAdded) return

                val data = payload as com.zomato.ui.atomiclib.data.button.ButtonData?
                val activity = self.activity
                if (activity != null && data != null) {
                    var isActive = false
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        isActive = true
                    }
                    // The action is resolved against the live activity and then tracked. A button
                    // without a click action is neither resolved nor tracked, and tracking still
                    // happens when no action handler is registered.
                    if (isActive) {
                        val actionItemData = data.clickAction
                        if (actionItemData != null) {
                            val actionHandler = com.zomato.walletkit.WalletKitState.actionHandler
                            if (actionHandler != null) {
                                actionHandler.resolveActionItem(activity, actionItemData)
                            }
                            val orderSummaryDispatcher = com.zomato.ui.atomiclib.init.AtomicLibInit.provider
                            if (orderSummaryDispatcher != null) {
                                val orderSummaryActions = orderSummaryDispatcher.getActionDispatcher()
                                if (orderSummaryActions != null) {
                                    orderSummaryActions.trackButtonClick(data)
                                }
                            }
                        }
                    }
                }
            }
            17 -> {
                val self = owner as com.zomato.walletkit.money.intro.ZomatoMoneyIntroPageFragment
                // This follows the same flow as kind 16, but the payload is non-null badge-count
                // button data, so only the activity and the click action are checked.
                if (!self.isAdded) return

                val data = payload as com.zomato.ui.atomiclib.data.ZButtonFontWithBadgeCountData
                val activity = self.activity
                if (activity != null) {
                    var isActive = false
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        isActive = true
                    }
                    if (isActive) {
                        val actionItemData = data.clickAction
                        if (actionItemData != null) {
                            val actionHandler = com.zomato.walletkit.WalletKitState.actionHandler
                            if (actionHandler != null) {
                                actionHandler.resolveActionItem(activity, actionItemData)
                            }
                            val introPageDispatcher = com.zomato.ui.atomiclib.init.AtomicLibInit.provider
                            if (introPageDispatcher != null) {
                                val introPageActions = introPageDispatcher.getActionDispatcher()
                                if (introPageActions != null) {
                                    introPageActions.trackButtonClick(data)
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Any kind outside 0 to 17 lands here. The chevron's glyph decides the direction:
                // the down chevron means the row is collapsed, so it is expanded, and any other
                // glyph collapses it. Both the view holder and the payment option are updated, so
                // a later rebind shows the same state.
                val self = owner as payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentViewHolder
                val data = payload as payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
                val text = self.chevronIcon.value.getText()
                val resources1 = self.itemView.getContext().getResources()
                val string = resources1.getString(R.string.icon_font_chevron_down_large)
                if (text == string) {
                    self.setExpandedState(true, data)
                    data.setShowExpanded(true)
                } else {
                    self.setExpandedState(false, data)
                    data.setShowExpanded(false)
                }
            }
        }
    }
}
