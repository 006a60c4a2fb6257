/*
 * Dispatches one View click to one of thirty branches, picked by the integer type fixed at
 * construction, and runs that branch against the stored target. Each branch casts target to the
 * screen, view holder, snippet or data class that branch expects, then calls into it, a view
 * model, a tracker or an interaction callback. The two fields are set once and never change, so
 * one instance always runs the same branch. Type values 0 to 28 each have their own branch, and
 * every other value falls through to the search-bar branch.
 */
package com.application.zomato.language.sideProfile.genericForm

import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment
import com.application.zomato.notification.NotificationPrefsFragment
import com.application.zomato.phoneverification.helper.OtpLoginTracker
import com.application.zomato.phoneverification.view.OTPVerificationFragment
import com.application.zomato.phoneverification.viewmodel.OTPVerificationViewModel
import com.application.zomato.tabbed.home.NotificationPermissionsFragment
import com.application.zomato.trainOrdering.chooseStationPage.ChooseStationFragment
import com.application.zomato.user.contactPermissions.view.ContactPermissionsFragment
import com.application.zomato.user.profile.views.profile2fa.view.Otp2FAFragment
import com.calvizo.calvizoCommonsKit.ui.customviews.tooltip.CalvizoTooltip
import com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingsSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetTypePromiseTime
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.library.zomato.jumbo2.tables.OTPLoginMetrics
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.fab.FabSnippet
import com.library.zomato.ordering.menucart.rv.viewholders.AddonViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.ItemImageInstructionVH
import com.library.zomato.ordering.menucart.rv.viewholders.SavingsItemVH
import com.library.zomato.ordering.offerwall.view.PromoFragmentV2
import com.library.zomato.ordering.uikit.OrderingUiKitUtils
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.zomato.android.zcommons.filters.bottomsheet.FiltersBottomSheet
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import com.zomato.android.zmediakit.photos.photos.view.CameraMode
import com.zomato.chatsdk.activities.CallbackActivity
import com.zomato.chatsdk.activities.CallbackDialogListener
import com.zomato.chatsdk.activities.fragments.ParticipantInfoFragment
import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment
import com.zomato.chatsdk.chatcorekit.tracking.ChatTrackingHelper
import com.zomato.chatsdk.chatuikit.data.ChatSDKDialogViewData
import com.zomato.chatsdk.chatuikit.rv.viewholders.AudioItemVH
import com.zomato.commons.helpers.ActivityHelper
import com.zomato.commons.logging.CommonsLogger
import com.zomato.gamification.trivia.views.TriviaToolbar
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.library.locations.share.SaveSharedAddressActivity
import com.zomato.ui.android.countrychooser.CountryChooserActivity
import com.zomato.ui.atomiclib.data.radiobutton.type6.ZRadioButton6Data
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.utils.ArrayUtils
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.utils.rv.viewrenderer.TipsSnippetViewRendererType3
import org.json.JSONObject
import org.json.JSONException
import unnamed.AtomicLibProviders

/**
 * Click listener shared by several screens: [type] selects the handler and
 * [target] is the screen, view or data the handler acts on.
 */
class SwitchingClickListener(@JvmField val target: Any, @JvmField val type: Int) :
    View.OnClickListener {
    /**
     * Nothing is cached between clicks, so every call reads the target's current state, such as
     * selected items, current data and edit-text contents.
     */
    override fun onClick(view: View) {
        // Each branch uses an unchecked "as" cast, so a target that does not match the branch's
        // expected class throws ClassCastException on the click.
        when (type) {
            0 -> {
                val t = target as GenericFormActivity
                t.handleFormAction(false)
            }

            1 -> {
                val t = target as MediaShowCaseFragment
                t.updateShowCaseState(false)
                t.activity?.onBackPressed()
            }

            2 -> {
                val t = target as NotificationPrefsFragment
                t.presenter?.onActionClicked()
            }

            3 -> {
                val t = target as OTPVerificationFragment
                // The view model is fetched before tracking so the page event can be posted right
                // after the "try more login methods" event is logged.
                val model = t.getOtpViewModel()
                OtpLoginTracker.trackEvent(
                    OTPLoginMetrics.EventName.EVENT_TRY_MORE_LOGIN_METHODS_TAP,
                    null, null, null, null
                )
                model.pageEvent.value = OTPVerificationViewModel.PageEvent.OpenOtherLoginMethods
            }

            4 -> {
                val t = target as NotificationPermissionsFragment
                // The secondary button is updated before the primary one, and the permission CTA
                // is tracked with false before the location request starts.
                t.updateSecondaryButton(true)
                t.updatePrimaryButton(false)
                t.notificationKitTracker?.trackPermissionCtaClicked(
                    false,
                    NotificationTracking.NotificationEventSourceType.NOTIFICATION_PERMISSION_FULL_SCREEN
                )
                t.requestLocation()
            }

            5 -> {
                val t = target as ChooseStationFragment
                // Picks the first adapter item that is a selected ZRadioButton6Data and takes its
                // id, so selectedId is null when no radio item is selected or the adapter is
                // absent.
                val selectedId = t.adapter?.items
                    ?.firstOrNull { it is ZRadioButton6Data && it.isSelected }
                    ?.let { (it as ZRadioButton6Data).id }
                val buttonData = t.proceedButton?.button?.currentData
                // Tracking is skipped for a null or blank id, but the proceed action below still
                // runs. For example, a selected id "ABC" is sent as station = {"code":"ABC"}.
                if (!selectedId.isNullOrBlank()) {
                    try {
                        val params = JSONObject().apply { put("code", selectedId) }
                        AtomicLibInit.provider?.getActionDispatcher()
                            ?.trackClick(buttonData, mapOf(Pair("station", params.toString())))
                    } catch (e: JSONException) {
                        CommonsLogger.logException(e)
                    }
                }
                val buttonClickAction = t.proceedButton?.button?.currentData?.clickAction
                if (buttonClickAction != null) {
                    // The loader is shown before handling the action, and only when the button
                    // data carries a non-null click action.
                    t.proceedButton?.showLoader(true)
                    t.handleClickAction(buttonClickAction)
                }
            }

            6 -> {
                val t = target as ContactPermissionsFragment
                t.activity?.onBackPressed()
            }

            7 -> {
                val t = target as Otp2FAFragment
                t.handleActionClick()
            }

            8 -> {
                val t = target as CalvizoTooltip
                t.popupWindow.dismiss()
            }

            9 -> {
                val t = target as CrystalSnippetDataType1
                // A click is tracked only when the snippet data does not disable click tracking.
                if (!t.disableClickTracking()) {
                    AtomicLibProviders.provider?.getActionDispatcher()?.trackClick(t)
                }
            }

            10 -> {
                val t = target as PrintSettingsSnippet
                val listener = t.interaction
                listener?.onCopyDecrementClicked()
            }

            11 -> {
                val t = target as ImageTextSnippetTypePromiseTime
                val listener = t.listener
                // If currentData is null, the click returns here, so neither the callback nor the
                // subtitle recolor happens.
                listener?.onTypePromiseTimeSubtitle2RightIconClicked(t.currentData ?: return)
                t.binding.subtitle2.setTextColor(
                    ContextCompat.getColor(
                        t.context,
                        R.color.sushi_black
                    )
                )
            }

            12 -> {
                val t = target as TipsCartBottomSheet
                // Finds the first tips-type-3 item. indexOfFirst gives -1 when none exists, and
                // the check below then skips the partial refresh.
                val tipIndex = t.getTipsAdapter().items.indexOfFirst { it is TipsSnippetDataType3 }
                if (tipIndex != -1) {
                    // A payload-only notify asks the renderer to reset the custom tip on that one
                    // row rather than rebinding the whole list.
                    t.getTipsAdapter().notifyItemChanged(
                        tipIndex,
                        TipsSnippetViewRendererType3.UpdatePayload(resetCustomTip = true)
                    )
                }
                t.showCustomTipInput(false)
                // The custom tip input is hidden first, then the keyboard is closed against the
                // footer container.
                ActivityHelper.hideKeyboard(t.context, t.footerContainer)
            }

            13 -> {
                val t = target as FabSnippet
                t.handleFabClick()
            }

            14 -> {
                val t = target as ItemImageInstructionVH
                val data = t.currentData
                // This flag is true only when currentData exists and reports isEnabled as false. A
                // null currentData therefore takes the right-icon branch.
                val isEnabled = data?.isEnabled == false

                if (isEnabled) {
                    t.interaction?.onDisabledClicked()
                } else {
                    // Passes the click action of the UI state's right icon, which is null if the
                    // state or icon is missing, together with the current data.
                    t.interaction?.onRightIconClicked(t.uiState?.rightIconData?.clickAction, t.currentData)
                }
            }

            15 -> {
                val t = target as AddonViewHolder
                val interaction = t.interaction
                interaction?.onItemClicked(null)
            }
            16 -> {
                val t = target as SavingsItemVH
                // The tap is tracked before the interaction callback, and both receive the same
                // bottom button data, which may be null.
                OrderingUiKitUtils.trackButtonClick(t.currentData?.bottomButtonData, "tap", null, null, null)
                val interaction = t.interaction
                interaction?.onBottomButtonClicked(t.currentData?.bottomButtonData)
            }
            17 -> {
                val t = target as PromoFragmentV2
                // The code is submitted only when the view model allows applying promos and the
                // edit text is non-empty. A null edit text counts as empty under
                // TextUtils.isEmpty.
                if (t.getPromoViewModel().isPromoApplyAllowed &&
                    !TextUtils.isEmpty(t.promoCodeEditText?.text)) {
                    ActivityHelper.hideKeyboard(t.activity)
                    // The empty-string fallback only covers a null read after the emptiness check
                    // above.
                    t.getPromoViewModel().onPromoCodeEntered(t.promoCodeEditText?.text?.toString() ?: "")
                }
            }
            18 -> {
                val t = target as FullScreenVideoPlayer1Activity
                t.pageViewModel?.videoViewModel?.togglePlayback()
            }
            19 -> {
                val t = target as FiltersBottomSheet
                t.dismiss()
            }
            20 -> {
                val t = target as CameraActivity
                t.viewModel?.setCameraMode(CameraMode.VIDEO)
            }
            21 -> {
                val t = target as CallbackActivity
                // The restart CTA is tracked before the dialog is built.
                ChatTrackingHelper.trackEvent("CALLBACK_RESTART_CTA_CLICKED")
                val builder = ChatSDKDialogFragment.ChatSDKDialogBuilder(t)
                // Copies image, title, positive and neutral actions from alertData, leaves the
                // third field null, and treats a missing isBlocking as non-blocking.
                builder.viewData = ChatSDKDialogViewData(
                    t.alertData?.image,
                    t.alertData?.title,
                    null,
                    t.alertData?.positiveAction,
                    t.alertData?.neutralAction,
                    t.alertData?.isBlocking ?: false
                )
                // The listener wraps the same activity, so dialog callbacks return to it.
                builder.listener = CallbackDialogListener(t)
                builder.show()
            }
            22 -> {
                val t = target as ParticipantInfoFragment
                (t.activity as? AppCompatActivity)?.onBackPressed()
            }
            23 -> {
                val t = target as AudioItemVH
                // Playback toggles only when audio data has been bound, and a missing player view
                // model makes the click a no-op.
                if (t.audioItemData != null) {
                    t.audioPlayerViewModel?.togglePlayPause()
                }
            }
            24 -> {
                val t = target as TriviaToolbar
                // Passes the clicked view plus element 0 of leftIconArray read through
                // ArrayUtils.getSafely. The argument is null when toolbarData or the array is
                // null.
                t.interaction?.onLeftIconClicked(view, t.toolbarData?.leftIconArray?.let { ArrayUtils.getSafely(0, it) })
            }
            25 -> {
                val t = target as ConfirmLocationFragment
                t.viewmodel.onConfirmClicked()
            }
            26 -> {
                val t = target as LocationSearchFragment
                // The listener is held through a reference and dereferenced on each click, so a
                // cleared reference drops the query silently.
                t.listenerReference?.get()?.onSearchQueryEntered(t.binding.searchEditText.text)
            }
            27 -> {
                val t = target as SaveSharedAddressActivity
                t.getViewModel().onCloseButtonClicked()
            }
            28 -> {
                val t = target as CountryChooserActivity
                // The keyboard is hidden before navigating back, so it does not stay over the
                // previous screen.
                ActivityHelper.hideKeyboard(t)
                t.onBackPressed()
            }
            else -> {
                // Reached for every type outside 0 to 28, including negative values. The
                // search-bar callback fires only when an interaction is set.
                val t = target as VSearchBar
                val listener = t.interaction
                if (listener != null) {
                    listener.onSearchBarClicked()
                }
            }
        }
    }
}
