/*
 * Routes a click to an action on one of many unrelated screens, views and view holders, chosen by
 * an integer code fixed when the listener is built. A single `View.OnClickListener` type can
 * therefore serve every caller: each caller passes itself (or a lambda) as `target` together with
 * the code that matches its type. `onClick` casts `target` to the type that code expects and then
 * calls that object's own methods, listeners or view models. Nothing is kept between clicks; all
 * state lives on the target. Most branches only forward the click, but the filter sheet, camera
 * flash, promo input and document bubble branches hold real decision logic.
 */
package com.application.zomato.language.sideProfile.genericForm

import android.text.TextUtils
import android.view.View
import android.webkit.URLUtil

import androidx.activity.x
import androidx.camera.core.ImageCapture

import com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment
import com.application.zomato.notification.NotificationPrefsFragment
import com.application.zomato.phoneverification.helper.OtpLoginTracker
import com.application.zomato.phoneverification.view.OTPVerificationFragment
import com.application.zomato.phoneverification.view.PhoneVerificationActivity
import com.application.zomato.phoneverification.viewmodel.OTPVerificationViewModel
import com.application.zomato.user.profile.views.profile2fa.view.Otp2FAFragment
import com.calvizo.calvizoCommonsKit.base.gms.CrystalMapView
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetTypePromiseTime
import com.library.zomato.jumbo2.tables.OTPLoginMetrics
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartActivity
import com.library.zomato.ordering.fab.MenuFabClickHandler
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Fragment
import com.library.zomato.ordering.menucart.rv.viewholders.AddonViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.ItemImageInstructionVH
import com.library.zomato.ordering.menucart.rv.viewholders.SavingsItemVH
import com.library.zomato.ordering.menucart.views.RepeatCustomisationFragment
import com.library.zomato.ordering.uikit.OrderingUiKitUtils
import com.library.zomato.ordering.utils.ZTracker
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.filters.bottomsheet.FiltersBottomSheet
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import com.zomato.cartkit.genericOfferWall.view.GenericOfferWallFragment
import com.zomato.chatsdk.activities.ChatFormBottomSheetFragment
import com.zomato.chatsdk.chatuikit.snippets.DocBubbleSnippet
import com.zomato.commons.helpers.ActivityHelper
import com.zomato.gamification.trivia.models.TriviaButtonData
import com.zomato.gamification.trivia.views.TriviaToolbar
import com.zomato.library.locations.search.recyclerview.views.LocationSearchRvView
import com.zomato.library.locations.share.SaveSharedAddressActivity
import com.zomato.reviewsFeed.feed.snippets.viewholder.PersonSnippetViewHolder
import com.zomato.reviewsFeed.feedback.snippets.viewholder.FeedbackCheckboxViewHolder
import com.zomato.ui.android.footer.viewmodel.HomeListFooterViewModel
import com.zomato.ui.atomiclib.atom.ZSwitch
import com.zomato.ui.atomiclib.utils.ArrayUtils
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListHolder
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetType2ViewHolder
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType4ViewHolder

/**
 * Shared click listener that dispatches on [clickType] to the click handling of [target].
 */
class ClickRouter(val target: Any, val clickType: Int) : View.OnClickListener {
    /**
     * Each branch casts `target` with `as`, so a code paired with the wrong target type throws
     * ClassCastException on the first click. Any code outside 0 to 28, negatives included, falls
     * to the final branch.
     */
    override fun onClick(view: View?) {
        when (clickType) {
            0 -> {
                val activity = target as GenericFormActivity
                // Only hides the progress indicator; nothing else happens on this click.
                activity.setProgressVisible(false)
            }
            1 -> {
                val fragment = target as MediaShowCaseFragment
                fragment.refreshShowCase()
            }
            2 -> {
                val fragment = target as NotificationPrefsFragment
                fragment.savePreferences()
            }
            3 -> {
                val fragment = target as OTPVerificationFragment
                with(fragment) {
                    with(getOtpViewModel()) {
                        // Both tracking events are sent before `pageEvent` changes, so they are
                        // recorded even if observing that event moves the user away from this
                        // screen.
                        ZTracker.trackEvent(
                            "otp_by_call_login_using_other_methods",
                            PhoneVerificationActivity.sourceOf(loginData.loginType),
                            "",
                            "",
                            "",
                            "",
                            ""
                        )
                        OtpLoginTracker.fireOTPLoginJumboTracker(
                            OTPLoginMetrics.EventName.EVENT_GO_BACK_TO_LOGIN_TAP,
                            null,
                            null,
                            null,
                            OTPLoginMetrics.ButtonState.BUTTON_STATE_ENABLED
                        )
                        // Assigning the event hands navigation back to whatever observes
                        // `pageEvent`; the fragment does not navigate by itself.
                        pageEvent.value = OTPVerificationViewModel.PageEvent.GoBackToLogin
                    }
                }
            }
            4 -> {
                val fragment = target as Otp2FAFragment
                fragment.activity?.onBackPressed()
            }
            5 -> {
                val mapView = target as CrystalMapView
                // The map fragment is detached and the loader hidden together, so no spinner is
                // left over a map that is gone.
                mapView.mapFragment?.detach()
                mapView.binding.loader.visibility = View.GONE
            }
            6 -> {
                val time = target as ImageTextSnippetTypePromiseTime
                // The listener is called only when snippet data has been bound; with no data the
                // tap is ignored.
                time.currentData?.let { time.listener?.onTypePromiseTimeClicked(it) }
            }
            7 -> {
                val activity = target as DineCheckoutCartActivity
                activity.onBackPressed()
            }
            8 -> {
                val handler = target as MenuFabClickHandler
                // Both fields are checked before the call, so the `!!` on `fabData` cannot fail
                // unless another thread changes it in between.
                if (handler.fabData != null && handler.listener != null) {
                    handler.listener?.onFabClicked(handler.fabData!!, handler.fabPosition)
                }
            }
            9 -> {
                val fragment = target as FullScreenVideoPlayer0Fragment
                fragment.viewModel?.controls?.onFullScreenClick?.invoke()
            }
            10 -> {
                val vh = target as ItemImageInstructionVH
                // Only an explicit `isEnabled == false` counts as disabled; a null `currentData`
                // or a null flag takes the enabled path and passes the click action, which may be
                // null.
                val isItemDisabled = vh.currentData?.isEnabled == false
                val ref = vh.interaction
                if (isItemDisabled) {
                    ref?.onDisabledClicked()
                } else {
                    ref?.onRightIconClicked(vh.uiState?.rightIconData?.clickAction, vh.currentData)
                }
            }
            11 -> {
                val zs = target as ZSwitch
                zs.isChecked = !zs.isChecked
            }
            12 -> {
                val vh = target as AddonViewHolder
                vh.interaction?.onItemClicked(null)
            }
            13 -> {
                val vh = target as SavingsItemVH
                // The tap is tracked before the interaction is called, using the same bottom
                // button data that is then forwarded.
                OrderingUiKitUtils.trackClick(vh.currentData?.bottomButtonData, "tap", null, null, null)
                vh.interaction?.onBottomButtonClicked(vh.currentData?.bottomButtonData)
            }
            14 -> {
                val fragment = target as RepeatCustomisationFragment
                fragment.refreshCustomisation()
            }
            15 -> {
                val activity = target as FullScreenVideoPlayer1Activity
                activity.onCloseClicked()
            }
            16 -> {
                val sheet = target as FiltersBottomSheet
                // A click action on the container's action button takes priority; only when there
                // is none does the button act as "clear all".
                val clickAction = sheet.viewModel.container?.actionButton?.clickAction
                if (clickAction != null) {
                    // The action is resolved only against an activity that is neither finishing
                    // nor destroyed; otherwise nothing is resolved, but the sheet is still
                    // dismissed below.
                    val activity = sheet.activity?.takeIf { !it.isFinishing and !it.isDestroyed }
                    activity?.let { context ->
                        ZCommonsInit.communicator.resolveAction(
                            clickAction,
                            context = context,
                            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                        )
                    }
                } else {
                    val adapter = sheet.adapter
                    adapter?.also {
                        val items = it.items
                        // Clearing runs through the view model before tracking, so the event
                        // carries the filters that were removed, mapped into tracking form; a
                        // missing `sourceId` is reported as "source_not_found".
                        val clearedFilters = sheet.viewModel.clearAllFilters(items)
                        val mappedFilters = sheet.viewModel.mapFiltersForTracking(clearedFilters)
                        sheet.filterListener?.trackBottomSheetFilterClearAllEvent(
                            sheet.viewModel.sourceName,
                            mappedFilters,
                            sheet.viewModel.sourceId ?: "source_not_found"
                        )
                        val viewModel = sheet.viewModel
                        // Un-apply every applied pill and post its position (-1 when not inside a horizontal row)
                        items?.forEachIndexed { index, data ->
                            val isPillRow = data is HorizontalRvData && data is HorizontalListHolder &&
                                ArrayUtils.getItemAt(
                                    0,
                                    (data as HorizontalListHolder).horizontalListItems
                                ) is PillRenderer.PillData
                            if (isPillRow) {
                                (data as HorizontalRvData).horizontalListItems?.forEachIndexed { pillIndex, pill ->
                                    if (pill is PillRenderer.PillData) {
                                        // Pills whose data is not a `FilterItem`, or that are not
                                        // applied, are skipped, so only real changes post an
                                        // update.
                                        val filterItem = pill.data as? FilterObject.FilterItem
                                        if (filterItem?.isApplied == true) {
                                            filterItem.isApplied = false
                                            viewModel.updateItemLiveData.value = Pair(index, pillIndex)
                                        }
                                    }
                                }
                            } else if (data is PillRenderer.PillData) {
                                val filterItem = data.data as? FilterObject.FilterItem
                                if (filterItem?.isApplied == true) {
                                    filterItem.isApplied = false
                                    viewModel.updateItemLiveData.value = Pair(index, -1)
                                }
                            }
                        }
                        // The cleared callback runs once, after every pill has been reset, and
                        // only when the sheet has an adapter.
                        sheet.filterListener?.onBottomSheetFilterCleared(
                            sheet.viewModel.sourceId
                                ?: "source_not_found"
                        )
                    }
                }
                // Whichever branch ran, the bottom button click is tracked when a button exists,
                // and the sheet is always dismissed afterwards.
                sheet.viewModel.container?.actionButton?.let {
                    sheet.filterListener?.trackBottomButtonClicked(it)
                }
                sheet.dismiss()
            }
            17 -> {
                // The target must be a lambda that takes no arguments; its result is ignored.
                val clickAction = target as (() -> Unit)
                clickAction.invoke()
            }
            18 -> {
                val activity = target as CameraActivity
                val cameraController = activity.cameraController
                if (cameraController != null) {
                    // Cycles the capture flash mode: auto -> off -> on -> auto
                    val modeToSet = when (cameraController.controller?.imageCaptureFlashMode) {
                        // Example: a controller in FLASH_MODE_ON switches to FLASH_MODE_AUTO.
                        ImageCapture.FLASH_MODE_AUTO -> ImageCapture.FLASH_MODE_OFF
                        ImageCapture.FLASH_MODE_ON -> ImageCapture.FLASH_MODE_AUTO
                        ImageCapture.FLASH_MODE_OFF -> ImageCapture.FLASH_MODE_ON
                        else -> null
                    }
                    // A missing controller or an unknown flash mode leaves the mode unchanged and
                    // updates nothing.
                    if (modeToSet != null) {
                        x.g.notifyCameraOpened()
                        // The mode is set on the camera controller first and then passed to the
                        // activity, so its flash control shows the mode that was actually applied.
                        activity.cameraController?.setMode(modeToSet)
                        activity.updateMode(modeToSet)
                    }
                }
            }
            19 -> {
                val fragment = target as GenericOfferWallFragment
                // A tap while a promo request is loading, or with an empty input, does nothing.
                if (!fragment.promoHelper.isLoading && !TextUtils.isEmpty(fragment.binding.promoInput.text)) {
                    ActivityHelper.hideKeyboard(fragment.activity)
                    fragment.applyPromo()
                    val helper = fragment.promoHelper
                    // Only a null text falls back to an empty code here, since the check above has
                    // already ruled out empty input.
                    val promoCode = fragment.binding.promoInput.text ?: ""
                    val context = fragment.requireContext()
                    val action = fragment.offerViewModel.promoLiveData.value?.second?.clickAction
                    // A null `shouldClose` on the fragment means the screen is closed after the
                    // action.
                    val shouldClose = fragment.shouldClose ?: true
                    // The code is applied before any follow-up action, and that action runs only
                    // when the current promo data carries a click action.
                    helper.applyPromoCode(promoCode, true)
                    if (action != null) {
                        helper.applyAction(
                            context,
                            action,
                            promoCode,
                            shouldClose,
                            true
                        )
                    }
                }
            }
            20 -> {
                val fragment = target as ChatFormBottomSheetFragment
                fragment.submitForm()
            }
            21 -> {
                val snippet = target as DocBubbleSnippet
                // Taps are ignored while a download is in progress, and also when there is no key
                // or no listener.
                if (!(snippet.docData?.isDownloading ?: false)) {
                    val key = snippet.docData?.key
                    if (key != null) {
                        val ref = snippet.listener
                        if (ref != null) {
                            // A file with no local path is downloaded when its path is a network
                            // URL; otherwise it is opened by key and display name, which requires
                            // a display name. A file with a local path goes straight to
                            // `openDocument`.
                            if (ref.getLocalPath(key) == null) {
                                val downloadUrl = snippet.docData?.path
                                if (URLUtil.isNetworkUrl(downloadUrl)) {
                                    // The downloading flag is set on the data and on the view
                                    // before the download starts, so a second tap during the
                                    // download is ignored by the check above.
                                    snippet.docData?.isDownloading = true
                                    snippet.setDownloading(true)
                                    snippet.docData?.let { docData ->
                                        ref.startDownload(
                                            docData.internalMessageId,
                                            docData.path,
                                            docData.key
                                        )
                                    }
                                } else {
                                    val fileName = snippet.docData?.displayFileName?.text
                                    if (fileName != null) {
                                        ref.openFile(key, fileName)
                                    }
                                }
                            } else {
                                ref.openDocument(key)
                            }
                        }
                    }
                }
            }
            22 -> {
                val toolbar = target as TriviaToolbar
                // Without an interaction the click ends here, before any data is read.
                val listener = toolbar.interaction ?: return
                val button1 = toolbar.toolbarData?.rightIconArray?.let {
                    ArrayUtils.getItemAt(2, it) as TriviaButtonData?
                }
                // The clicked view is passed on with `!!`, so this branch requires the listener to
                // be called with a non-null view.
                listener.onRightIconClicked(view!!, button1)
            }
            23 -> {
                val rvView = target as LocationSearchRvView
                rvView.locationClickListener?.onLocationClicked(rvView.locationItemData)
            }
            24 -> {
                val activity = target as SaveSharedAddressActivity
                activity.presenter.onSaveAddrButtonClicked()
            }
            25 -> {
                val viewHolder = target as PersonSnippetViewHolder
                // `clearViews` runs when the image has no click action, and also whenever the
                // `let` block yields null, for example when `interaction` is null.
                viewHolder.viewModel?.data?.imageData?.clickAction?.let { action ->
                    viewHolder.interaction?.onFeedSnippetType3PersonDetailsClicked(action, null)
                } ?: viewHolder.clearViews()
            }
            26 -> {
                val viewHolder = target as FeedbackCheckboxViewHolder
                // Haptic feedback and the callback happen only when the suffix icon has a click
                // action.
                viewHolder.data?.suffixIcon?.clickAction?.let { action ->
                    viewHolder.iconView.performHapticFeedback(1)
                    viewHolder.listener?.onIconClicked(viewHolder.iconView, action, viewHolder.data?.suffixIcon)
                }
            }
            27 -> {
                val footerViewModel = target as HomeListFooterViewModel
                // The footer title is passed as is, including null when no data is bound.
                footerViewModel.listener?.onFooterClicked(footerViewModel.data?.title)
            }
            28 -> {
                val viewHolder = target as CrystalSnippetType2ViewHolder
                // Returns early with no bound data or no listener; the right button's click action
                // may still be null when it is forwarded.
                val data = viewHolder.data ?: return
                val listener = viewHolder.listener ?: return
                listener.onCrystalSnippetV2Type2Clicked(data.rightButton?.clickAction)
            }
            else -> {
                // This branch takes every code not matched above, so the target must be a
                // `SnippetHeaderType4ViewHolder` for all of those codes.
                val holder = target as SnippetHeaderType4ViewHolder
                holder.listener?.onHeaderType4Clicked(holder.currentData)
            }
        }
    }
}
