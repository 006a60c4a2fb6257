/*
 * Runs one of many screen-specific click actions from a single View.OnClickListener, picked by the
 * caseIndex fixed at construction. Each branch casts target to the type that branch expects, so
 * the pairing of index and target decides whether a click works; a mismatched pair throws
 * ClassCastException only when the click happens. Any index not matched by 0 through 28, negative
 * ones included, falls to the ZMenuGallery branch. Most branches forward to an interaction or
 * listener held by the target, and several first check that the hosting activity is neither
 * finishing nor destroyed.
 */
package com.application.zomato.faq.views

import android.os.Build
import android.os.Bundle
import android.view.View

import com.application.zomato.R
import com.application.zomato.app.notifications.NotificationKitTrackerImpl
import com.application.zomato.language.LanguageBottomSheet
import com.application.zomato.newRestaurant.view.MenuSeeMoreActivity
import com.application.zomato.tabbed.home.ZFloatingFullVideoView
import com.application.zomato.user.EditProfileActivity
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.utils.LanguageUtils
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.utils.address.constants.AddressSelectionType
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.ui.screens.feed.views.FeedActivity
import com.daldelia.quickdelivery.ui.screens.productListing.views.AgeConsentBottomSheet
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.NotificationPermissionTracking
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentBottomSheet
import com.library.zomato.ordering.home.delightflow.DelightFlowFragment
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuActionViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCartLocationViewHolder
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.library.zomato.ordering.menucart.views.UiInteractionsForMenuFab
import com.library.zomato.ordering.offerwall.view.OfferWallView
import com.library.zomato.ordering.order.DeliveryClosedDialogFragment
import com.library.zomato.ordering.uikit.OrderingUiKitUtils
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.utils.ZUtilKT
import com.library.zomato.ordering.views.InputTextBottomSheet
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsActivity
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.dateRangePicker.DateRangePickerFragment
import com.zomato.android.zcommons.location.CartLocationVH
import com.zomato.android.zcommons.utils.ClickActionApiOnTapExecutionHelper
import com.zomato.android.zcommons.utils.DrawerEventKey
import com.zomato.chatsdk.activities.fragments.ChatFormFragment
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ActivityHelper
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.library.locations.search.recyclerview.LocationSearchRvCallbacks
import com.zomato.notifications.NotificationKit
import com.zomato.notifications.permission.NotificationPermissionFragment
import com.zomato.notifications.permission.NotificationPermissionUtils
import com.zomato.notifications.utils.NotificationTrackingHelper
import com.zomato.restaurantkit.newRestaurant.view.ZMenuGallery
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoPlaybackHelper

import java.util.Locale

import org.json.JSONObject

/** Click listener shared by several screens; [caseIndex] selects which action runs on [target]. */
class DispatchingClickListener(
    val target: Any,
    val caseIndex: Int,
) : View.OnClickListener {
    /**
     * The branch is chosen on every click, but caseIndex never changes, so a given listener always
     * performs the same action.
     */
    override fun onClick(v: View?) {
        when (caseIndex) {
            // With a null interaction the click is silently ignored.
            0 -> { val t = target as GenericFaqToolbar; t.interaction?.let { t.toolbarModel?.leftAction; it.onLeftActionClicked() } }
            1 -> { val t = target as LanguageBottomSheet
        // Language work runs only when the choice differs from the current one; the sheet is
        // closed with closeSheet(false) in both cases.
        if (t.selectedLanguage != t.currentLanguage) {
            val language = t.selectedLanguage
            t.activity?.let { LanguageUtils.setAppLanguage(it, language) }
            // The resources' own configuration is re-applied after setAppLanguage, before any
            // locale change or listener notification.
            t.resources.updateConfiguration(t.resources.configuration, t.resources.displayMetrics)
            val provider = t.languageProvider
            // The locale manager is updated only when in-app locale is enabled and a language is
            // selected; a null selection still reaches setAppLanguage above.
            if (provider.config().isInAppLocaleEnabled() && language != null) {
                provider.localeManager().setLocale(Locale(language), true)
            }
            AeroBarHelper.refreshAeroBar("aerobar_api_refresh_source_language_bottom_sheet")
            com.google.android.gms.measurement.internal.f_2.d?.onAppLanguageChanged()
            // Listeners hear of the change only after the aerobar refresh, and the sheet's view is
            // then invalidated so it redraws.
            t.languageChangeListener?.onLanguageChanged()
            t.requireView().invalidate()
        }
        t.closeSheet(false) }
            // An activity already finishing gets no second back press.
            2 -> { val t = target as MenuSeeMoreActivity; if (!t.isFinishing) { t.onBackPressed() } }
            // Without a network connection the click does nothing and no reload starts.
            3 -> { val t = target as com.application.zomato.npsreview.viewmodel.NpsReviewViewModel; if (NetworkUtils.isNetworkAvailable()) { t.loadData() } }
            // Playback is paused only when the player reports it is playing; a null player helper
            // makes the comparison false, so playback is started instead.
            4 -> { val t = target as ZFloatingFullVideoView; t.videoViewModel?.let { if (it.playerHelper?.isPlaying() == true) { VideoPlaybackHelper.Controls.setPlaying(it, false) } else { VideoPlaybackHelper.Controls.setPlaying(it, true) } } }
            5 -> { val t = target as EditProfileActivity; val presenter = t.presenter; val saveContainer = t.binding.saveContainer; presenter.onSaveClicked() }
            // The order is to reset the status bar color, post the DrawerEventKey event with true,
            // then pop the back stack; a detached fragment skips the color and the pop but still
            // posts.
            6 -> { val t = target as DrawerFragment; t.activity?.window?.statusBarColor = ResourceUtils.getColor(R.color.sushi_indigo_050); EventBus.post(BusEvent(DrawerEventKey, true)); t.activity?.supportFragmentManager?.popBackStack() }
            // Any zero-argument function works as a target; its result is discarded.
            7 -> { val t = target as Function0<*>; t.invoke() }
            8 -> { val t = target as FeedActivity; QuickDeliveryLib.getCommunicator().openAddressSelection(t, AddressSelectionType.SOURCE_FEED) }
            // The fixed deeplink goes through ActionManager; a fragment with no context does
            // nothing.
            9 -> { val t = target as AgeConsentBottomSheet; t.context?.let { ActionManager.handleAction(it, ActionItemData(actionData = CalvizoDeeplinkActionData("quickshop://web-browser?url=https%3A%2F%2Fquickshop.example%2Fterms%3Fmobile%3D1"))) } }
            // The listener hears of the dismissal and isActionTaken is set to true before
            // dismiss() runs.
            10 -> { val t = target as PostOrderPaymentBottomSheet; t.listener?.onDismissClicked(); t.isActionTaken = true; t.dismiss() }
            // This replays the action button's own click handler; a null button makes the click a
            // no-op.
            11 -> { val t = target as DelightFlowFragment; t.actionButton?.callOnClick() }
            // Nothing is scheduled when the click arrives with a null view; otherwise the work
            // runs after t.actionDelayMillis.
            12 -> { val t = target as com.library.zomato.ordering.menucart.gold.views.GoldUnlockView; v?.postDelayed(androidx.core.app.a_2(t, 10), t.actionDelayMillis) }
            13 -> { val t = target as MenuActionViewHolder; t.interaction?.onActionClicked() }
            14 -> { val t = target as MenuCartLocationViewHolder; t.interaction.onLocationActionClicked() }
            15 -> { val t = target as CartItemViewHolder; t.interaction.onItemClicked() }
            16 -> { val t = target as com.library.zomato.ordering.menucart.viewmodels.MenuCustomizationViewModel; t.actionListener.onActionClicked() }
            // The search fragment is dismissed first; the fragment tagged "MenuFragment" is told
            // of the closing only while the search fragment is still added and its activity is
            // alive.
            17 -> { val t = target as MenuSearchFragment; t.dismiss(); t.takeIf { it.isAdded }?.let { fragment ->
        fragment.activity?.takeIf { activity -> !(activity.isFinishing or activity.isDestroyed) }?.let {
            (fragment.activity?.supportFragmentManager?.findFragmentByTag("MenuFragment") as? MenuFragment)?.onUiInteraction(UiInteractionsForMenuFab.CLOSE_MENU_SEARCH_FRAGMENT)
        }
    } }
            // Tracking of the know-more button runs even when the interaction is null.
            18 -> { val t = target as OfferWallView; t.interaction?.onKnowMoreClicked(t.promoData, null); OrderingUiKitUtils.trackButtonClick(t.promoData?.topContainer?.knowMoreButton, "tap", null, null, null) }
            19 -> { val t = target as DeliveryClosedDialogFragment; val hostActivity = t.hostActivity
    // Navigation needs a live host activity, but the flag and the dismissal below run regardless.
    if (hostActivity != null && !hostActivity.isDestroyed && !hostActivity.isFinishing) {
        // Single-restaurant clients hand the event to menuListener; other clients open home with
        // the stored promo_param preference in a bundle.
        if (OrderSDK.getInstance().clientType == OrderSDK.ClientType.TYPE_SINGLE_RESTAURANT) {
            t.menuListener?.onDeliveryClosed()
        } else {
            val bundle = Bundle()
            bundle.putString("promo_param", BasePreferencesManager.getString("promo_param", ""))
            OrderSDK.getInstance().orderingListener?.openHome(t.hostActivity, bundle)
        }
    }
    t.isActionTaken = true; t.closedDialog?.dismiss() }
            // The keyboard is hidden before tracking, and the trimmed input text goes into the tap
            // event as var3.
            20 -> { val t = target as InputTextBottomSheet; t.view?.let { ActivityHelper.hideKeyboard(t.context, it) }
        OrderingUiKitUtils.trackButtonClick(t.sheetData?.bottomButton, "tap", hashMapOf("var3" to t.inputViewHolder?.inputData?.text?.trim().orEmpty()), null, null)
        // Nothing happens without a click action, a live activity and action data.
        t.sheetData?.bottomButton?.clickAction?.let { clickAction ->
            t.activity?.takeIf { activity -> !(activity.isFinishing or activity.isDestroyed) }?.let { activity ->
                clickAction.actionData?.let { actionData ->
                    if (actionData is ApiCallActionData) {
                        t.overlay?.setOverlayType(2)
                        // The trimmed input is added as "text_input" to the map built from the
                        // original post body, and the serialized JSON replaces the body while url
                        // and postParams are kept.
                        ZUtilKT.postBodyToMap(actionData.postBody).apply {
                            put("text_input", t.inputViewHolder?.inputData?.text?.trim().orEmpty())
                        }.let { postBody ->
                            val body = JSONObject(postBody as Map<*, *>).toString()
                            // Reading the lateinit communicator fails fast when it was never set
                            com.google.android.gms.cloudmessaging.b_2.h
                            ClickActionApiOnTapExecutionHelper.executeApiCall(
                                "FoodApp", ApiCallActionData(actionData.url, actionData.postParams, body),
                                com.library.zomato.ordering.views.InputTextApiCallListener(t)
                            )
                        }
                    } else {
                        // Actions other than API calls are resolved directly against the activity.
                        ActionItemResolver.resolve(clickAction, activity)
                    }
                }
            }
        } }
            // The activity found for the target is finished only if it is a ZomatoAwardsActivity
            // that is not already finishing or destroyed.
            21 -> { val t = target as ZomatoAwardsActivity; (AtomicViewUtils.findActivity(t) as? ZomatoAwardsActivity)?.takeIf { activity -> !(activity.isFinishing or activity.isDestroyed) }?.let { AtomicViewUtils.findActivity(it)?.finish() } }
            // When listenerRef yields no listener the selected range is dropped, yet the picker
            // still dismisses.
            22 -> { val t = target as DateRangePickerFragment; val viewModel = t.viewModel; viewModel.listenerRef.get()?.onDateRangeSelected(viewModel.startDate, viewModel.endDate); t.dismiss() }
            23 -> { val t = target as CartLocationVH
        // An enabled checkbox with a click action only toggles and returns; a disabled one
        // forwards its click action to the interaction; an enabled one without a click action does
        // nothing.
        if (t.cartLocationData?.infoSelectionContainer?.checkBoxData?.clickActionData != null) {
            if (t.cartLocationData?.infoSelectionContainer?.checkBoxData?.isDisabled != true) {
                t.checkBox.toggle()
                return
            }
        }
        if (t.cartLocationData?.infoSelectionContainer?.checkBoxData?.isDisabled == true) {
            t.interaction?.onInfoActionClicked(t.cartLocationData?.infoSelectionContainer?.checkBoxData?.clickActionData, null)
        } }
            // The stored form payload is submitted together with the collected responses; without
            // a view model the click is ignored.
            24 -> { val t = target as ChatFormFragment; t.chatViewModel?.let { it.submitForm(it.formPayload, t.formResponses) } }
            25 -> { val t = target as com.zomato.chatsdk.chatuikit.snippets.ChatSnippetView; t.interaction?.onSnippetClicked() }
            // The icon click carries the snippet's current data to the interaction.
            26 -> { val t = target as com.zomato.library.locations.address.snippets.locationsnippettype2.LocationSnippetType2View; t.interaction?.onLocationSnippetType2RightIconClicked(t.snippetData) }
            27 -> { val t = target as LocationSearchRvCallbacks; t.interaction?.onItemClicked() }
            // The CTA click is tracked first. On API 33 and above, a rationale-worthy state opens
            // the settings screen, otherwise a permission-request event is sent and the runtime
            // request launches. Below 33 the settings screen opens directly, and only that path
            // dismisses the fragment.
            28 -> { val t = target as NotificationPermissionFragment; NotificationKit.getTracker()?.let { (it as NotificationKitTrackerImpl).trackPermissionCtaClicked(true, NotificationTracking.NotificationEventSourceType.TYPE_UNSPECIFIED) }; if (Build.VERSION.SDK_INT >= 33) { try { if (t.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) { t.context?.let { t.startActivity(NotificationPermissionUtils.getSettingsIntent(it)) } } else {
        NotificationKit.getTracker()?.let {
            val impl = it as NotificationKitTrackerImpl
            val builder = NotificationPermissionTracking.newBuilder()
            builder.source = impl.eventSource
            Jumbo.sendEvent(builder.build())
        }
        NotificationTrackingHelper.trackNotificationEvent(NotificationTracking.EventName.EVENT_NAME_PERMISSION_REQUEST)
        // Any exception from the rationale check, tracking or launch is logged rather than thrown.
        t.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS") } } catch (e: Throwable) {
        AtomicLibInit.logException(e)
    } } else { try { val intent = NotificationPermissionUtils.getSettingsIntent(t.context!!); t.context!!.startActivity(intent) } catch (e: Throwable) {
        AtomicLibInit.logException(e)
    }; t.dismissAllowingStateLoss() } }
            else -> { val t = target as ZMenuGallery; t.onBackPressed() }
        }
    }
}
