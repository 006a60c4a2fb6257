/*
 * Routes every click from many screens, rows and snippets through one View.OnClickListener,
 * choosing a branch by the integer kind given at construction. Each branch casts target and
 * payload to the types it expects, then forwards the click to an activity, fragment, view holder
 * or interaction callback, often recording it with the shared click tracker first. The listener
 * keeps no state of its own beyond the three constructor values, so the same kind must always be
 * built with the same target and payload types. Any kind without its own branch falls through to
 * the text header handler at the end.
 */
package com.application.zomato.login

import android.text.TextUtils
import android.view.View
import com.application.zomato.R
import com.application.zomato.red.screens.cancelmembership.RefundGoldFeedbackActivity
import com.application.zomato.tabbed.data.TopContainer
import com.application.zomato.user.drawer.DrawerFragment
import com.library.zomato.ordering.data.CartResHeader
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.library.zomato.ordering.dine.welcome.data.DineTableStateButton
import com.library.zomato.ordering.dine.welcome.data.DineTableStateButtonItem
import com.library.zomato.ordering.dine.welcome.view.DineTableSanitizationBottomSheet
import com.library.zomato.ordering.dine.welcome.view.DineTableStateCompletionListener
import com.library.zomato.ordering.menucart.rv.data.DeliveryMenuHeaderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData
import com.library.zomato.ordering.menucart.rv.viewholders.DeliveryMenuHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOnTimeOrFreeViewHolder
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.data.apiaction.ApiActionDataWithState
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.viewholders.FilterContainerViewHolder
import com.zomato.android.zcommons.search.viewholders.AutoSuggestActionButtonViewHolder
import com.zomato.commons.common.Event
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.fragment.LocationCorrectionPromptFragment
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.library.mediakit.reviews.writereview.view.ClickableTagsLayout
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantCoreFeatureItemData
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.RestaurantCoreFeatureViewHolder
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedType11ViewHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType3Data
import com.zomato.ui.lib.organisms.snippets.ticket.type5.ZTicketSnippetType5
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderV2
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderV2ViewHolder
import unnamed.AtomicLibProviders

/**
 * Shared click listener; [kind] selects which handler runs on [target] and [payload].
 */
class ClickDispatcher(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {

    /**
     * The casts are unchecked by design, so a kind paired with the wrong target or payload type
     * throws ClassCastException on the first click rather than at construction.
     */
    override fun onClick(v: View) {
        // Kinds 0 to 17 each have a branch; any other value, including negatives, reaches the
        // final else, which forwards the payload as a TextHeaderV2 only when the target is a
        // non-null interaction, since a safe call skips evaluating its argument.
        when (kind) {

            0 -> {
                val activity  = target as ZomatoActivity
                val option    = payload as LoginOptionButtonV2

                // The option type is matched case-insensitively against three fixed names; a null
                // type matches none of them, and any other type makes the click do nothing at all.
                if ("facebook".equals(option.type, ignoreCase = true)) {
                    // The comparison with true treats a null enabled flag the same as false, so
                    // that option shows the disabled toast.
                    if (option.enabled == true) {
                        activity.onLoginOptionSelected()
                        // The login-option hook runs before the progress check, so it still fires
                        // on repeated taps even when a login already under way blocks a second
                        // one.
                        if (!activity.isLoginInProgress) {
                            activity.startFacebookLogin()
                            LoginTracker.trackLoginOptionClicked("continue_with_facebook", activity.trackingSource, activity.getTrackingExtras())
                        }
                    } else {
                        activity.showToast(ResourceUtils.getString(R.string.the_login_option_you_selected_is_temp_disabled))
                    }
                } else if ("google".equals(option.type, ignoreCase = true)) {
                    if (option.enabled == true) {
                        activity.onLoginOptionSelected()
                        if (!activity.isLoginInProgress) {
                            activity.getLoginViewModel().trackEvent("tapped_google")
                            // The Google helper is created on first use and stored on the
                            // activity, so later taps reuse that same instance rather than
                            // building a new one.
                            if (activity.googleLoginHelper == null) {
                                activity.googleLoginHelper = com.zomato.loginkit.helpers.GoogleLoginHelper(activity)
                            }
                            activity.googleLoginHelper?.login(com.zomato.loginkit.callbacks.GoogleLoginCallback(activity))
                            LoginTracker.trackLoginOptionClicked("continue_with_google", activity.trackingSource, activity.getTrackingExtras())
                        }
                    } else {
                        activity.showToast(ResourceUtils.getString(R.string.the_login_option_you_selected_is_temp_disabled))
                    }
                } else if ("email".equals(option.type, ignoreCase = true)) {
                    // Unlike the Facebook and Google branches, email opens the login page without
                    // checking isLoginInProgress.
                    if (option.enabled == true) {
                        activity.onLoginOptionSelected()
                        activity.openLoginPage(v)
                        LoginTracker.trackLoginOptionClicked("continue_with_email", activity.trackingSource, activity.getTrackingExtras())
                    } else {
                        activity.showToast(ResourceUtils.getString(R.string.the_login_option_you_selected_is_temp_disabled))
                    }
                }
            }

            1 -> {
                val activity   = target as RefundGoldFeedbackActivity
                val bottomItem = payload as ActionItemData

                // All handling is delegated to the activity, which receives the bottom action item
                // unchanged.
                activity.handleActionItem(bottomItem)
            }

            2 -> {
                val header   = target as TopContainer
                val fragment = payload as DrawerFragment

                // The right icon of the clicked header decides the branch: with a click action the
                // event is posted, and without one the banner is dismissed.
                val rightIconClickData = header.rightIcon

                if (rightIconClickData?.clickAction != null) {
                    val viewModel = fragment.viewModel
                    if (viewModel != null)
                        // The posted action is read from the view model's current header live
                        // data, not from the clicked header, and it is wrapped in Event; a missing
                        // link in that chain posts an event holding null.
                        viewModel.clickActionEvent.postValue(
                            Event(viewModel.headerDataLiveData.value?.headerData?.topContainer?.rightIcon?.clickAction)
                        )
                } else {
                    // Hiding the banner and recording the dismissal under the session and count
                    // keys happen together, so the dismissal is stored even if the banner view is
                    // null.
                    fragment.sideMenuBanner?.visibility = View.GONE
                    DrawerFragment.recordBannerDismiss(
                        "sidemenu_banner_dismiss_session_id",
                        "sidemenu_banner_user_dismiss_count"
                    )
                }
                // Tracking runs after either branch, so every click on the right icon is tracked
                // whether it resolved an action or dismissed the banner.
                AtomicLibProviders.provider?.getClickTracker()?.trackClick(header.rightIcon)
            }

            3 -> {
                val uiData   = target as DineCartPaymentFailureUIData?
                val fragment = payload as DineCheckoutCartFragment

                // The retry lambda is called first and the failure view is hidden afterwards; a
                // null uiData skips the retry but the view is still hidden.
                uiData?.retryPaymentLambda?.invoke()
                fragment.paymentFailureView?.visibility = View.GONE
            }

            4 -> {
                val sheet  = target as DineTableSanitizationBottomSheet
                val button = payload as DineTableStateButton

                // The action comes from the sheet's own button data, not from the payload button,
                // which only supplies the state map used below.
                val clickAction = sheet.button.buttonData?.clickAction
                val actionData = clickAction?.actionData

                // With no action data there is nothing to resolve, so the click is ignored.
                if (actionData == null) return

                if (actionData is ApiActionDataWithState) {
                    val stateData = actionData as ApiActionDataWithState
                    // Without states there is no success state to look up, so the stateful API
                    // action is not started.
                    if (button.states == null) return

                    // The item stored under the success state key replaces the sheet's button data
                    // before the call is made; a missing entry leaves the button unchanged.
                    val buttonItem = button.states!![stateData.successState] as DineTableStateButtonItem?
                    if (buttonItem != null) sheet.updateButtonData(buttonItem.buttonData)
                    // The completion listener is attached before resolving so the API result can
                    // update the sheet and the button through the same state data.
                    stateData.apiData?.setCompletionListener(DineTableStateCompletionListener(button, stateData, sheet))

                    // Resolution needs a live host activity: the sheet must still be added, and
                    // its activity must be neither finishing nor destroyed, otherwise the click is
                    // dropped.
                    val validFragment = sheet.takeIf { it.isAdded }
                    if (validFragment != null) {
                        val finalActivity = validFragment?.activity
                        if (finalActivity != null) {
                            if (!finalActivity.isFinishing && !finalActivity.isDestroyed)
                                // The stateful data is rewrapped as an "api" action item, so the
                                // resolver runs the API call rather than the original click
                                // action.
                                ActionItemResolver.resolve(
                                    actionItemData = ActionItemData("api", stateData.apiData),
                                    context = finalActivity,
                                    flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                                )
                        }
                    }
                } else {
                    // Non-stateful actions pass the original click action straight to the
                    // resolver, under the same added, finishing and destroyed checks as the branch
                    // above.
                    val validFragment = sheet.takeIf { it.isAdded }
                    if (validFragment != null) {
                        val finalActivity = validFragment?.activity
                        if (finalActivity != null) {
                            if (!finalActivity.isFinishing && !finalActivity.isDestroyed)
                                ActionItemResolver.resolve(
                                    actionItemData = clickAction,
                                    context = finalActivity,
                                    flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                                )
                        }
                    }
                }
            }

            5 -> {
                val data          = target as DeliveryMenuHeaderItemData
                val holder        = payload as DeliveryMenuHeaderViewHolder

                // The row data is tracked before the interaction is told, and a null interaction
                // still leaves the click tracked.
                AtomicLibProviders.provider?.getClickTracker()?.trackClick(data)
                holder.interaction?.onMenuHeaderButtonClicked(data.clickAction)
            }

            6 -> {
                val data   = target as CartOnTimeOrFreeData
                val holder = payload as CartOnTimeOrFreeViewHolder

                // A null or empty item name makes the row inert, so the holder's click handler
                // never runs.
                if (!TextUtils.isEmpty(data.itemName))
                    holder.handleOnTimeOrFreeClick(data)
            }

            7 -> {
                val fragment = target as BaseCartFragment
                val header   = payload as CartResHeader

                // A missing bottom button passes a null action to the fragment, which decides how
                // to handle it.
                fragment.resolveAction(header.bottomButton?.clickAction)
            }

            8 -> {
                val data   = target as FilterObject.FilterContainer?
                val holder = payload as FilterContainerViewHolder

                // Position -1 means the holder is not bound to a row, which happens during removal
                // or rebinding, so such clicks are ignored.
                val adapterPosition = holder.adapterPosition
                if (data != null && adapterPosition != -1)
                    holder.interaction?.onFilterContainerClicked(data)
            }

            9 -> {
                val btnData    = target as ButtonData
                val viewHolder = payload as AutoSuggestActionButtonViewHolder
                // The interaction is read before tracking, and tracking goes through
                // AtomicLibInit's provider rather than AtomicLibProviders as the other branches
                // do.
                val appInterface = viewHolder.interaction
                AtomicLibInit.provider
                    ?.getClickTracker()
                    ?.trackClick(btnData)
                // Null interaction leaves the click tracked but otherwise unhandled.
                appInterface?.autoSuggestActionButtonCardButtonClicked(btnData)
            }

            10 -> {
                // A null init model sends a null primary button to the fragment's button handler.
                val fragment = target as LocationCorrectionPromptFragment
                val initModel = payload as LocationCorrectionPromptFragment.LocationCorrectionPromptInitModel?

                fragment.onButtonClicked(initModel?.primaryButton)
            }

            // The tag payload reaches the layout's tag listener directly; a null listener skips
            // the cast of the payload too.
            11 ->
                (target as ClickableTagsLayout).tagClickListener?.onTagClicked(payload as ReviewTagItemData)

            12 -> {
                // The interaction here is non-null, so this branch always opens the bottom sheet
                // with the feature's deeplink, even when that deeplink is null.
                val viewHolder    = target as RestaurantCoreFeatureViewHolder
                val expandableFeature = payload as RestaurantCoreFeatureItemData

                viewHolder.interaction.openCoreFeaturesBottomSheetWrapperOnActivity(expandableFeature.deeplink)
            }

            // The second argument is always null for this snippet type.
            13 ->
                (target as FeedType11ViewHolder).interaction?.onFeedType11Clicked(payload as ActionItemData, null)

            14 -> {
                // The target here is the interaction itself, not a view holder, and may be null,
                // in which case the click is dropped.
                val viewHolder = target as TooltipSnippetType1.Interaction?
                val data       = payload as TooltipSnippetType1

                // Only the snippet's current data is handed on, not the snippet itself.
                viewHolder?.onTooltipSnippetType1Clicked(data.currentData)
            }

            15 -> {
                // Handled by the type 7 V10 action callback of the holder's interaction, passing
                // the possibly null snippet data.
                val viewHolder = target as ZV2ImageTextSnippetType10
                val data       = payload as V2ImageTextSnippetDataType10?

                viewHolder.interaction?.onImageTextType7V10ActionClick(data)
            }

            16 -> {
                // The target is the listener and the payload is the snippet, the reverse of most
                // branches.
                val data     = target as ZTicketSnippetType5.ZTicketSnippetType5Listener?
                val viewHolder = payload as ZTicketSnippetType5

                // The action is taken from the snippet's current bottom container button, so any
                // link in that chain being null yields a null action.
                val bottomContainerActionData: ActionItemData? = viewHolder.snippetData
                    ?.bottomContainerData?.buttonData?.clickAction
                // A null listener drops the click.
                data?.onTicketSnippetType5BottomContainerButtonClicked(bottomContainerActionData)
            }

            17 -> {
                // The action is read from the payload's button at click time, so a later change to
                // that button data is what gets sent.
                val viewHolder    = target as HorizontalListOverlayViewHolder
                val data          = payload as BGLayoutType3Data

                // Null button data forwards a null action to the background button callback.
                viewHolder.listener?.onBGActionButtonClicked(data.buttonData?.clickAction)
            }

            else ->
                (target as TextHeaderV2ViewHolder.Interaction?)?.onTextHeaderClicked(payload as TextHeaderV2)
        }
    }
}
