/*
 * Routes one View click to one of many screen-specific handlers, chosen by the integer clickId
 * fixed at construction, with target cast to the concrete type that clickId expects. Each branch
 * either calls into the target (a view model, interaction listener or activity method), posts a UI
 * action, or builds an Intent or Bundle and navigates. No state is kept between clicks or shared
 * across branches; the listener holds only target and clickId. The clickId and target type must be
 * paired correctly, because a mismatched target throws ClassCastException at click time, and any
 * clickId outside 0 to 28 falls to the else branch.
 */
package com.application.zomato.language.sideProfile.genericForm

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment
import com.application.zomato.phoneverification.view.OTPVerificationFragment
import com.application.zomato.photocake.cropper.ui.CropImageFragment
import com.application.zomato.photocake.cropper.ui.CropImageUiAction
import com.application.zomato.tabbed.home.NotificationPermissionsFragment
import com.application.zomato.trainOrdering.TrainOrderingFragment
import com.application.zomato.user.profile.views.ProfileFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingsSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard.BaseProductCardView
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.library.zomato.jumbo2.tables.OTPLoginMetrics
import com.library.zomato.jumbo2.tables.PermissionPromptTracking
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.fab.FabSnippet
import com.library.zomato.ordering.menucart.rv.viewholders.ItemCookingInstructionVH
import com.library.zomato.ordering.menucart.rv.viewholders.SavingsItemVH
import com.library.zomato.ordering.menucart.views.EDVReviewFragment
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.order.ordersummary.OrderSummaryHeader
import com.library.zomato.ordering.uikit.OrderingUiKitUtils
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.android.zcommons.zStories.ZStoriesActivity
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import com.zomato.android.zmediakit.photos.photos.view.CameraMode
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.chatsdk.activities.CallbackActivity
import com.zomato.chatsdk.activities.CallbackCancelDialogListener
import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment
import com.zomato.chatsdk.chatcorekit.tracking.ChatTrackingHelper
import com.zomato.chatsdk.chatuikit.data.ChatSDKDialogViewData
import com.zomato.chatsdk.chatuikit.rv.viewholders.AudioItemVH
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.utils.helpers.ChatActionHandler
import com.zomato.chatsdk.viewmodels.CallbackActivityVM
import com.zomato.commons.helpers.ActivityHelper
import com.zomato.gamification.handcricket.teamselection.HCTeamSelectionFragment
import com.zomato.gamification.trivia.views.TriviaToolbar
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.library.locations.search.recyclerview.views.LocationSearchRvView
import com.zomato.notifications.permission.NotificationPermissionHelper
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ArrayUtils
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.utils.rv.viewrenderer.TipsSnippetViewRendererType3
import unnamed.UiKitConfig

/**
 * Shared click listener for several screens; [clickId] selects the handler and [target] is the object it acts on.
 */
class GenericFormClickListener(val target: Any, val clickId: Int) : View.OnClickListener {

    /**
     * The clicked view is read only by branch 26, which force-unwraps it. Every other branch
     * ignores it.
     */
    override fun onClick(view: View?) {
        when (clickId) {
            0 -> {
                // The cast is unchecked against clickId, so passing any other target type throws
                // here when the user taps.
                val activity = target as GenericFormActivity
                val intent = Intent(activity, SelectMediaActivity::class.java)
                intent.putExtra("source", SelectMediaSource.EDIT_PROFILE)
                // The picked media returns through the activity's result callback, tagged with
                // request code 850.
                activity.startActivityForResult(intent, 850)
                // The media options are hidden right after the picker is launched, so they are
                // gone when the user returns.
                activity.setMediaOptionsVisible(false)
            }
            1 -> {
                val fragment = target as MediaShowCaseFragment
                // A null at any link of this chain turns the click into a no-op.
                val clickAction = fragment.everydayCookData?.bottomContainer?.clickAction
                if (clickAction != null) {
                    ActionItemResolver.resolve(
                        clickAction,
                        context = fragment.requireContext(),
                        flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                    )
                }
            }
            2 -> {
                val fragment = target as OTPVerificationFragment
                // The OTP view model records this as a text-format button tap on the OTP page.
                fragment.getOtpViewModel()
                    .onButtonClicked(
                        OTPLoginMetrics.PageType.PAGE_TYPE_OTP_PAGE,
                        OTPLoginMetrics.ButtonFormat.BUTTON_FORMAT_TEXT
                    )
            }
            3 -> {
                val fragment = target as CropImageFragment
                // The action goes through the uiAction LiveData instead of a direct call, so
                // observers receive it on the main thread. A null view model or uiAction drops the
                // click.
                fragment.viewModel?.uiAction?.postValue(CropImageUiAction.CropImage)
            }
            4 -> {
                val fragment = target as NotificationPermissionsFragment
                // Both flags are set before any prompt or settings screen opens, so they reflect
                // the request even if a later step throws.
                fragment.setPermissionRequested(true)
                fragment.setPermissionDenied(false)
                // The CTA click is tracked every time, before the code knows whether a prompt or
                // the settings screen will follow.
                fragment.notificationKitTracker?.trackPermissionCtaClicked(
                    true,
                    NotificationTracking.NotificationEventSourceType.NOTIFICATION_PERMISSION_FULL_SCREEN
                )
                // POST_NOTIFICATIONS is a runtime permission only from API 33. Older versions have
                // no prompt, so they always go to the settings screen.
                if (Build.VERSION.SDK_INT >= 33) {
                    try {
                        // A true result from the platform's rationale check takes the settings
                        // route. A false result takes the launcher route.
                        if (fragment.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                            // The system dialog will not show again, so send the user to the app's settings.
                            val context = fragment.context
                            if (context != null) {
                                fragment.startActivity(NotificationPermissionHelper.getSettingsIntent(context))
                            }
                            // The screen closes even when context is null and settings were never
                            // opened.
                            fragment.closeScreen()
                        } else {
                            val tracker = fragment.notificationKitTracker
                            if (tracker != null) {
                                // The prompt event is sent only when a tracker exists, and it
                                // takes its source from that tracker.
                                val builder = PermissionPromptTracking.newBuilder()
                                builder.source = tracker.eventSource
                                Jumbo.sendEvent(builder.build())
                            }
                            // The grant or denial result goes to the callback registered with this
                            // launcher on the fragment.
                            fragment.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                        }
                    } catch (e: Throwable) {
                        // Any throwable in the API 33 path is logged and swallowed. A throw from
                        // the rationale check or the launcher skips closeScreen.
                        AtomicLibInit.logException(e)
                    }
                } else {
                    try {
                        if (fragment.context != null) {
                            // Context is read three times after the null check. Each read goes
                            // back to the fragment.
                            val context = fragment.context!!
                            val intent = NotificationPermissionHelper.getSettingsIntent(context)
                            val startContext = fragment.context!!
                            startContext.startActivity(intent)
                        }
                    } catch (e: Throwable) {
                        AtomicLibInit.logException(e)
                    }
                    // Here closeScreen sits outside the try, so it runs even when starting the
                    // settings activity fails.
                    fragment.closeScreen()
                }
            }
            5 -> {
                val fragment = target as TrainOrderingFragment
                // Back handling is delegated to the host activity. If the fragment is detached,
                // nothing happens.
                fragment.activity?.onBackPressed()
            }
            6 -> {
                val fragment = target as ProfileFragment
                fragment.handleProfileClick()
            }
            7 -> {
                val buttonData = target as ButtonData
                // This branch only reports the click to the tracking provider and resolves no
                // action. It skips reporting when the button disables click tracking.
                if (!buttonData.disableClickTracking()) {
                    UiKitConfig.uiKitProvider?.getTrackingProvider()?.trackClick(buttonData)
                }
            }
            8 -> {
                val snippet = target as PrintSettingsSnippet
                snippet.interaction?.onCopyIncrementClicked()
            }
            9 -> {
                val productCard = target as BaseProductCardView
                productCard.updateNotifyMeState()
                // The notify-me state is updated first, and then the interaction receives the
                // card's productData.
                productCard.interaction?.onTypeBaseProductCardNotifyMeClicked(productCard.productData)
            }
            10 -> {
                val sheet = target as TipsCartBottomSheet
                // Only the first TipsSnippetDataType3 item is found. For items [header, tipsType3,
                // footer] the index is 1, and -1 means no such item exists.
                val index = sheet.getTipsAdapter().items.indexOfFirst { it is TipsSnippetDataType3 }
                if (index != -1) {
                    val adapter = sheet.getTipsAdapter()
                    // The UpdatePayload(true) payload asks for a partial rebind of that row
                    // instead of a full rebind.
                    adapter.notifyItemChanged(index, TipsSnippetViewRendererType3.UpdatePayload(true))
                }
                sheet.footerContainer.visibility = View.GONE
                // The footer view serves as the window-token holder for hiding the keyboard, right
                // after it is made GONE.
                ActivityHelper.hideKeyboard(sheet.context, sheet.footerContainer)
            }
            11 -> {
                val fabSnippet = target as FabSnippet
                fabSnippet.onFabClicked()
            }
            12 -> (target as ItemCookingInstructionVH).onCookingInstructionClicked()
            13 -> {
                val holder = target as SavingsItemVH
                // Tracking runs before the interaction check, even when rightButtonData is null.
                OrderingUiKitUtils.trackButtonClick(holder.currentData?.rightButtonData, "tap", null, null, null)
                val interaction = holder.interaction
                if (interaction != null) {
                    val rightButtonData = holder.currentData?.rightButtonData
                    // The button data and loaderSourceId are read again from currentData, so both
                    // come from the same current item.
                    interaction.onRightButtonClicked(rightButtonData, holder.currentData?.loaderSourceId)
                }
            }
            14 -> {
                val fragment = target as EDVReviewFragment
                fragment.viewModel?.onReviewButtonClicked()
            }
            15 -> {
                // This double cast requires the header's listener to be a
                // RestaurantHeaderListener, which supplies the owning OrderSummaryActivity.
                val activity = ((target as OrderSummaryHeader).listener as OrderSummaryActivity.RestaurantHeaderListener).activity
                val presenter = activity.presenter
                // If get() returns null, navigation is skipped, but the click is still tracked
                // below.
                val orderSummaryView = presenter.viewReference.get()
                if (orderSummaryView != null) {
                    val tab = presenter.tab
                    // The restaurant is opened only with a positive id. For example, id 0 or a
                    // missing restaurant skips navigation.
                    if (tab != null && tab.restaurant != null && tab.restaurant.id > 0) {
                        val bundle = Bundle()
                        bundle.putInt("res_id", tab.restaurant.id)
                        // The preferred mode is always delivery. The pickup flag is added only for
                        // takeaway.
                        bundle.putString("preferred_mode", "delivery")
                        // Request code 1901 travels inside the bundle instead of being passed as a
                        // separate argument.
                        bundle.putInt("REQUEST_CODE", 1901)
                        // The comparison ignores case, so a deliveryMode of "TakeAway" also sets
                        // is_pickup. A null deliveryMode leaves the flag unset.
                        if ("takeaway".equals(tab.deliveryMode, ignoreCase = true)) {
                            bundle.putBoolean("is_pickup", true)
                        }
                        val resId = tab.restaurant.id
                        orderSummaryView.openRestaurant(tab.queryParams, resId, bundle)
                    }
                }
                // The restaurant_name click is tracked whether or not the restaurant was opened.
                OrderSummaryActivity.trackClickEvent(activity.trackingTabId, activity.trackingSource, "restaurant_name")
            }
            16 -> {
                val activity = target as FullScreenVideoPlayer1Activity
                activity.onCloseClicked()
            }
            17 -> {
                val activity = target as TvShowDetailActivity
                // The detail screen finishes directly, with no confirmation step.
                activity.finish()
            }
            18 -> {
                val fragment = target as GenericSnippetDialogFragment
                val trackedButton = fragment.dialogData?.footer?.bottomButton2
                // The click is tracked only when the second bottom button exists and does not
                // disable tracking.
                if (trackedButton != null && !trackedButton.disableClickTracking()) {
                    UiKitConfig.uiKitProvider?.getTrackingProvider()
                        ?.trackClick(fragment.dialogData?.footer?.bottomButton2)
                }
                val actionType = fragment.dialogData?.footer?.bottomButton2?.clickAction?.actionType
                // Only the action type "dismiss" is handled here. Every other type, including a
                // null click action, is forwarded to the interaction.
                if (actionType == "dismiss") {
                    fragment.dismiss()
                } else {
                    fragment.interaction?.onActionItemClicked(fragment.dialogData?.footer?.bottomButton2?.clickAction)
                }
            }
            19 -> {
                // This unchecked cast treats target as a no-argument lambda. Its return value is
                // discarded.
                val clickAction = target as Function0<*>
                clickAction.invoke()
            }
            20 -> {
                val activity = target as ZStoriesActivity
                // The error view is hidden and the loader shown before progress resets and a
                // refetch starts.
                activity.errorView?.visibility = View.GONE
                activity.loaderView?.visibility = View.VISIBLE
                activity.resetStoryProgress()
                val wrapper = activity.piggybackWrapper
                if (wrapper != null) {
                    wrapper.currentIndex
                    // The INITIAL state reloads the first stories. Any other state repeats the
                    // stored storiesRequest. When piggybackWrapper is null, no fetch starts.
                    if (activity.state == ZStoriesActivity.State.INITIAL) {
                        activity.fetchInitialStories()
                    } else {
                        activity.fetchStories(activity.storiesRequest)
                    }
                }
            }
            21 -> {
                val activity = target as CameraActivity
                // The camera view model switches to photo mode. A null view model drops the click.
                activity.viewModel?.setCameraMode(CameraMode.PHOTO)
            }
            22 -> {
                val activity = target as CallbackActivity
                val type = activity.footerButton?.buttonAction?.type
                // The event is tracked with the footer action type, which may be null, before the
                // branch on that type.
                ChatTrackingHelper.trackEvent("CALLBACK_FOOTER_BUTTON_CLICKED", type, null, null)
                val actionType = activity.footerButton?.buttonAction?.type
                if (actionType != null) {
                    // "retry_callback" restarts the callback in RETRY mode, "cancel_callback"
                    // opens a confirmation dialog, and any other non-null type goes to the chat
                    // action handler.
                    if (actionType == "retry_callback") {
                        activity.viewModel?.restartCallback(CallbackActivityVM.RestartCallbackType.RETRY)
                    } else if (actionType == "cancel_callback") {
                        val builder = ChatSDKDialogFragment.ChatSDKDialogBuilder(activity)
                        val alertData = activity.cancelAlertData
                        // The dialog is filled from cancelAlertData. If that data is missing,
                        // every field is null and isBlocking defaults to false.
                        builder.viewData = ChatSDKDialogViewData(
                            alertData?.image,
                            alertData?.title,
                            null,
                            alertData?.positiveAction,
                            alertData?.neutralAction,
                            alertData?.isBlocking ?: false
                        )
                        // This listener receives the dialog's button actions for the activity.
                        builder.listener = CallbackCancelDialogListener(activity)
                        builder.show()
                    } else {
                        // The action is handed off only while the activity is neither finishing
                        // nor destroyed. Both checks are plain boolean reads.
                        val validActivity = if (!activity.isFinishing and !activity.isDestroyed) activity else null
                        if (validActivity != null) {
                            ChatActionHandler.handleAction(validActivity, activity.footerButton?.buttonAction, validActivity)
                        }
                    }
                }
            }
            23 -> {
                val holder = target as AudioItemVH
                // Playback is paused before the click is reported, so the receiver starts from a
                // paused player.
                holder.audioPlayerViewModel?.pause()
                val audioItemData = holder.audioItemData
                if (audioItemData != null) {
                    // The click is reported only when the holder has bound audio data.
                    holder.interaction?.onAudioItemClicked(audioItemData)
                }
            }
            24 -> {
                val noContentView = target as ChatSDKNoContentView
                // A retry goes to the interaction, and a null interaction ignores the click.
                noContentView.interaction?.onRetryClicked()
            }
            25 -> {
                val fragment = target as HCTeamSelectionFragment
                // The loading state shows before the view model call, so feedback appears even if
                // the call is slow.
                fragment.continueButton?.setLoading(true)
                fragment.viewModel?.onContinueClicked()
            }
            26 -> {
                val toolbar = target as TriviaToolbar
                val interaction = toolbar.interaction
                if (interaction != null) {
                    // This branch requires a non-null clicked view and throws if onClick receives
                    // null.
                    val clickedView = view!!
                    // The first left icon's data is passed along. It is null when the array is
                    // missing or empty.
                    val buttonData = toolbar.toolbarData?.leftIconArray?.let { ArrayUtils.getItemOrNull(0, it) }
                    interaction.onLeftIconClicked(clickedView, buttonData)
                }
            }
            27 -> {
                val fragment = target as ConfirmLocationFragment
                // Clicks are ignored while loading. A null loading value counts as not loading.
                if (fragment.viewmodel.isLoading().value != true) {
                    val buttonData = fragment.viewmodel.getButtonData().value
                    // Confirming is blocked only when isActionDisabled equals 1. Null button data
                    // allows the confirm.
                    if (!(buttonData != null && buttonData.isActionDisabled == 1)) {
                        fragment.viewmodel.onConfirmClicked()
                    }
                }
            }
            28 -> {
                val fragment = target as SaveAddressFragment
                // The close request goes to the fragment's communicator instead of being handled
                // in the fragment.
                fragment.communicator.onCloseClicked()
            }
            else -> {
                // The else branch catches every clickId not listed above, so any such id must come
                // with a LocationSearchRvView target.
                val holder = target as LocationSearchRvView
                val locationItemData = holder.locationItemData
                if (locationItemData != null) {
                    // The item click is forwarded only when the holder has location data bound.
                    holder.interaction?.onLocationItemClicked(locationItemData)
                }
            }
        }
    }
}
