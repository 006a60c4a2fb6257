/*
 * Routes a view click to one of many unrelated screens, sheets, views and view holders, picking
 * the handler by an integer code fixed at construction. The listener holds a target object and
 * that code. On each click it casts the target to the type that code expects and calls that type's
 * own back, finish, dismiss, listener or tracking method. Codes 0 to 28 each expect one type, and
 * any other code falls through to the image-text type 71 snippet, so a target paired with the
 * wrong code throws ClassCastException only when clicked. Nothing is stored between clicks.
 */
package com.application.zomato.language.sideProfile

import android.view.View
import com.application.zomato.pro.homepage.view.ProHomePageActivity
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.user.profile.view.UserProfileHeaderView
import com.application.zomato.user.profile.viewModel.HeaderClickAction
import com.application.zomato.utils.LanguageUtils
import com.facebook.internal.c0
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalPageActionView
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.dine.history.orderDetails.view.DineHistoryOrderActivity
import com.library.zomato.ordering.fab.MenuFabV2
import com.library.zomato.ordering.menucart.rv.viewholders.SearchBarViewHolder
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MiniCartSheetFragment
import com.library.zomato.ordering.offerwall.v3.view.PromoFragmentV3
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.utils.ZTracker
import com.library.zomato.ordering.views.ZCheckableStripWithTags
import com.zomato.android.zcommons.aerobar.AerobarItemView
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.dialogs.ZBlurDialogFragment
import com.zomato.android.zcommons.search.data.AutoSuggestionStateProviderData
import com.zomato.android.zmediakit.video.helper.viewhelper.VideoSoundToggleHelper
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.chatuikit.molecules.AttachmentIconView
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.mediakit.reviews.writereview.view.ReviewInputViewHolder
import com.zomato.ui.atomiclib.data.interfaces.AtomicDataInterface
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButtonType6ViewHolder
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextType8View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetType23View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.ZV2ImageTextSnippetType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type71.ImageTextType71SnippetView
import unnamed.UiLibInit
import java.util.Locale

/**
 * Shared click listener; [actionCode] selects which kind of [target] handles the click.
 */
class TaggedClickListener(@JvmField val target: Any, @JvmField val actionCode: Int) : View.OnClickListener {
    /**
     * The clicked view is used only by codes 4 and 23; every other branch ignores it. Most
     * branches end silently when an optional listener, view model or data field is null.
     */
    override fun onClick(v: View) {
        when (actionCode) {
            0 -> {
                val activity = target as ChooseLanguageActivity
                // Only a changed language is applied, and in that branch the screen stays open. An
                // unchanged choice is tracked and then the activity finishes.
                if (activity.initialLanguageCode != activity.selectedLanguageCode) {
                    LanguageUtils.setAppLanguage(activity, activity.selectedLanguageCode)
                    if (activity.zomatoFeatures.isVernacStringsEnabled()) {
                        val selectedLanguageCode = activity.selectedLanguageCode
                        // The selected code is copied to a local so the null check can smart-cast
                        // it for the Locale constructor. Strings are fetched only when the feature
                        // flag is on and a code exists.
                        if (selectedLanguageCode != null) {
                            activity.vernacStringsRepo.fetchStrings(Locale(selectedLanguageCode), true)
                        }
                    }
                } else {
                    // Records the current app language, the device language, the layout direction
                    // as a string, the default locale tag and the initial code before closing.
                    ZTracker.trackLanguageChange(
                        LanguageUtils.getAppLanguage(),
                        LanguageUtils.getDeviceLanguage(activity),
                        activity.resources.configuration.layoutDirection.toString(),
                        Locale.getDefault().toLanguageTag(),
                        activity.toString(),
                        "false",
                        "false",
                        activity.initialLanguageCode
                    )
                    activity.finish()
                }
            }
            1 -> (target as ProHomePageActivity).finish()
            2 -> (target as SubscriptionFragment).activity?.onBackPressed()
            3 -> (target as TabsFragment).handleHeaderClick(null)
            4 -> {
                val headerView = target as UserProfileHeaderView
                val viewModel = headerView.viewModel
                // A missing view model or missing profile click data drops the click without any
                // action.
                if (viewModel != null) {
                    val clickData = viewModel.profileClickData
                    if (clickData != null) {
                        // The header action is wrapped in SafeClickListener and handed the clicked
                        // view rather than being invoked directly.
                        com.zomato.ui.android.internal.listeners.SafeClickListener(HeaderClickAction(clickData))
                            .handleClick(v)
                    }
                }
            }
            5 -> (target as c0).cancel()
            6 -> (target as CrystalPageActionView).listener?.onActionClicked()
            7 -> {
                val sheet = target as TipsCartBottomSheet
                // The payment retry runs only if a handler is set, but the failure view is hidden
                // in every case, even when there is nothing to retry.
                sheet.paymentHandler?.retryPayment()
                sheet.pgFailure.visibility = View.GONE
            }
            8 -> (target as DineHistoryOrderActivity).onBackPressed()
            9 -> (target as MenuFabV2.FabViews).reset(null)
            10 -> (target as SearchBarViewHolder).searchBarListener?.onSearchBarClicked()
            11 -> {
                val fragment = target as MenuFragment
                val menuButton = fragment.findMenuButton()
                // An open menu button is hidden, with the "ar_menu" source in the AR flow.
                // Otherwise the classic fab collapses and the V2 fab resets.
                if (menuButton != null && menuButton.isMenuOpen) {
                    if (fragment.isArMenuFlow()) {
                        fragment.findMenuButton()!!.hideMenu(source = "ar_menu")
                    } else {
                        fragment.findMenuButton()!!.hideMenu()
                    }
                } else {
                    fragment.findMenuFab().menuViews?.collapse(null)
                    val menuFabV2 = fragment.findMenuFabV2()
                    if (menuFabV2 != null) {
                        menuFabV2.views?.reset(null)
                        // Removing every pending callback and message on the fab's main handler
                        // stops work queued before the reset from running afterwards.
                        menuFabV2.mainHandler.removeCallbacksAndMessages(null)
                    }
                }
                // The overlay is hidden whichever path ran above.
                fragment.setMenuOverlayVisible(false)
            }
            12 -> (target as MiniCartSheetFragment).closeSheet()
            13 -> (target as PromoFragmentV3).activity?.onBackPressed()
            14 -> {
                val fragment = target as SearchV14Fragment
                // The header value is cast to a nullable type, so an empty LiveData yields a null
                // click action and leads to the fallback below.
                val value = fragment.getSearchViewModel().headerDataLD.value as AutoSuggestionStateProviderData?
                val clickAction = value?.clickAction
                if (clickAction != null) {
                    // Once a click action exists the search page never opens. The action is
                    // resolved only when the fragment is attached and its activity is neither
                    // finishing nor destroyed; otherwise the click does nothing.
                    val addedFragment = if (fragment.isAdded) fragment else null
                    if (addedFragment != null) {
                        val activity = addedFragment.activity
                        if (activity == null || activity.isFinishing || activity.isDestroyed) {
                            return
                        }
                        ActionItemResolver.resolve(
                            clickAction,
                            activity,
                            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                        )
                    }
                    return
                }
                // With no header click action, the search page is opened, passing false.
                fragment.openSearchPage(false)
            }
            15 -> (target as ZCheckableStripWithTags).checkableView?.performClick()
            16 -> (target as AerobarItemView).listener?.onAerobarClicked()
            17 -> (target as ZBlurDialogFragment).dismiss()
            18 -> {
                val helper = target as VideoSoundToggleHelper
                val player = helper.playerVm.player
                // A missing player counts as volume 0, that is, as muted.
                val volume = if (player != null) {
                    player.F()
                    player.h0
                } else {
                    0f
                }
                // Example: volume 0 becomes 100 and volume 0.5 becomes 0. With no player, isMuted
                // is true, but the null-safe call sets nothing.
                val isMuted = volume == 0f
                val playerVm = helper.playerVm
                if (isMuted) {
                    playerVm.player?.setVolume(100f)
                } else {
                    playerVm.player?.setVolume(0f)
                }
            }
            19 -> (target as AudioInputBottomSheetChatSDKFragment).interaction?.onCloseClicked()
            20 -> {
                val iconView = target as AttachmentIconView
                val iconType = iconView.data?.iconType
                // The listener is notified only when the icon data carries a type.
                if (iconType != null) {
                    iconView.listener?.onAttachmentIconClicked(iconType)
                }
            }
            21 -> (target as LocationSearchActivity).onBackPressed()
            // Code 22 gives focus to the review input's edit text.
            22 -> (target as ReviewInputViewHolder).reviewView.editText.setFocus(true)
            23 -> (target as AtomicDataInterface).onClick(v)
            24 -> {
                val radioButton = target as RadioButtonType6ViewHolder
                // This branch only reports the click through the atomic library's action
                // dispatcher, passing the holder's current data. It changes no selection.
                AtomicLibInit.provider?.provideActionDispatcher()?.trackClick(radioButton.currentData)
            }
            25 -> {
                val tooltip = target as TooltipSnippetType2
                tooltip.listener?.onTooltipSnippetType2Clicked(tooltip.data)
            }
            26 -> {
                val snippet = target as ImageTextType8View
                snippet.listener?.onImageTextType8Click(snippet.data)
            }
            27 -> {
                val snippet = target as V2ImageTextSnippetType23View
                // When the image can expand, the click only toggles it, with no tracking or
                // interaction callback. Otherwise the click is tracked and then reported with
                // false.
                if (snippet.currentData?.imageData?.shouldExpand == true) {
                    // Toggles the image between expanded and collapsed
                    val expand = !(snippet.currentData?.imageData?.isExpanded ?: false)
                    // The new state is written back to the data before the view changes, so a null
                    // expanded flag counts as collapsed and the first click expands.
                    snippet.currentData?.imageData?.isExpanded = expand
                    if (expand) {
                        snippet.expandImage(false)
                    } else {
                        snippet.collapseImage(false)
                    }
                } else {
                    UiLibInit.provider?.provideActionDispatcher()?.trackClick(snippet.currentData)
                    snippet.interaction?.onV2ImageTextSnippetType23Clicked(snippet.currentData, false)
                }
            }
            28 -> {
                val snippet = target as ZV2ImageTextSnippetType58
                // Tracking and the listener both receive the bottom container's button data, which
                // is null whenever any link in that chain is missing.
                AtomicLibInit.provider?.provideActionDispatcher()
                    ?.trackClick(snippet.data?.bottomContainer?.buttonData)
                snippet.listener?.v2ImageTextSnippetType58ButtonClick(snippet.data?.bottomContainer?.buttonData)
            }
            else -> {
                // Every code outside 0 to 28 lands here, so this cast also runs for unexpected
                // codes.
                val snippet = target as ImageTextType71SnippetView
                snippet.interaction?.onV2Type71SnippetClick(snippet.currentData)
            }
        }
    }

}
