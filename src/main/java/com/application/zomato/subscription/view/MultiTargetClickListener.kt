/*
 * Routes one View click to one of many unrelated handlers. The integer clickType picks a branch,
 * and that branch casts target to the class it expects and calls that object's listener,
 * presenter, view model or static helper. Whoever builds the listener must pair clickType with a
 * target of the matching type. A mismatched pair is not caught at construction; it throws
 * ClassCastException at the cast when the click happens. No state is kept between clicks, because
 * each branch reads target's fields at click time, and any clickType outside 0 to 28 falls to the
 * else branch.
 */
package com.application.zomato.subscription.view

import android.os.Build
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.View

import androidx.fragment.app.Fragment

import com.application.zomato.tabbed.fragment.DiningTabsFragment
import com.application.zomato.tabbed.showcase.ShowcaseActivity
import com.application.zomato.user.profile.view.UserProfileHeaderView
import com.application.zomato.user.profile.viewModel.ProfileClickAction
import com.application.zomato.user.profile.views.profile2fa.view.UpdateContact2FAFragment
import com.library.zomato.ordering.analytics.OrderingAnalytics
import com.library.zomato.ordering.dine.commons.snippets.userItemView.ZDineUserItemSnippet
import com.library.zomato.ordering.fab.MenuFabV2
import com.library.zomato.ordering.menucart.rv.viewholders.CustomisationGroupViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOnTimeOrFreeViewHolder
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.preferences.view.UserPreferenceBottomSheetFragment
import com.library.zomato.ordering.views.ZCheckableStripWithMultipleImages
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid.TypeCategoryGridSnippet
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.android.zmediakit.video.helper.viewhelper.VideoViewHelper
import com.zomato.cartkit.genericOfferWall.view.GenericOfferWallFragment
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatuikit.helpers.ScrollType
import com.zomato.chatsdk.chatuikit.molecules.AgentDetailsView
import com.zomato.chatsdk.chatuikit.snippets.BaseMessageInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatSnippetView2
import com.zomato.commons.helpers.ActivityHelper
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.ui.android.internal.listeners.ActionClickListener
import com.zomato.ui.atomiclib.data.radiobutton.type6.ZRadioButton6Snippet
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.ActionDispatcher
import com.zomato.ui.atomiclib.molecules.ZStepperV3
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ZImageTextSnippetType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetView23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.ZV2ImageTextSnippetType58
import unnamed.AtomicLibProviders

/**
 * Click listener shared by several screens; [clickType] selects which handler of [target] runs.
 */
class MultiTargetClickListener(
    val target: Any,
    val clickType: Int
) : View.OnClickListener {

    /**
     * Each branch declares a local that shadows the target property with the concrete type. Only
     * branches 3 and 18 use the clicked view v.
     */
    override fun onClick(v: View) {
        when (clickType) {
            0 -> {
                val target = target as SubscriptionFragment
                // activity is null once the fragment is detached, and then the back press is
                // skipped.
                target.activity?.onBackPressed()
            }
            1 -> {
                val target = target as DiningTabsFragment
                // The refresh goes through a static helper on DiningTabsFragment that takes the
                // fragment as its argument.
                DiningTabsFragment.refreshTabs(target)
            }
            2 -> {
                val target = target as ShowcaseActivity
                target.onBackClicked()
            }
            3 -> {
                val target = target as UserProfileHeaderView
                val data = target.viewModel?.user
                // A null view model or user makes the click do nothing. Otherwise a
                // ProfileClickAction for that user is run with v as the clicked view.
                if (data != null) {
                    ActionClickListener(ProfileClickAction(data)).onClick(v)
                }
            }
            4 -> {
                val target = target as UpdateContact2FAFragment
                UpdateContact2FAFragment.onContinueClicked(target)
            }
            5 -> {
                val target = target as TypeCategoryGridSnippet
                target.listener?.onTypeCategoryGridClicked(target.data)
            }
            6 -> {
                val target = target as ZDineUserItemSnippet
                val data = target.item
                // Only an explicit isEnabled of false reports the click without toggling. A null
                // isEnabled takes the selectable path below.
                if (data?.isEnabled == false) {
                    target.listener?.onItemClicked(data.clickAction, target.item)
                } else {
                    // When disableClick is true, onClick returns before the selection changes or
                    // the listener is called. Null or false continues.
                    data?.disableClick?.takeIf { it }?.let {
                        return
                    }
                    // A null isSelected counts as false, so the first click selects the item (null
                    // becomes true) and a second click clears it.
                    data?.isSelected = !(data?.isSelected ?: false)
                    val selectedVisible = (data?.isSelected ?: false)
                    // The indicator is shown only while the toggled state is selected.
                    target.selectedIndicator.visibility =
                        if (selectedVisible) View.VISIBLE else View.GONE
                    // The listener receives the same item object, which already carries the new
                    // isSelected value.
                    target.listener?.onItemClicked(data?.clickAction, target.item)
                }
            }
            7 -> {
                val target = target as MenuFabV2.FabViews
                // Haptic feedback runs only when SDK_INT is 23 or higher, and
                // FLAG_IGNORE_GLOBAL_SETTING asks for it even if system haptics are off.
                // reset(null) runs on every API level.
                if (Build.VERSION.SDK_INT >= 23) {
                    target.fabButtonContainer.performHapticFeedback(
                        HapticFeedbackConstants.VIRTUAL_KEY,
                        HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                    )
                }
                target.reset(null)
            }
            8 -> {
                val target = target as CustomisationGroupViewHolder
                val data = target.data
                // A null data makes the click a no-op.
                if (data != null) {
                    // Only an explicit false takes the disabled path. A null isEnabled counts as
                    // enabled.
                    if (data.isEnabled == false) {
                        target.listener.onDisabledClick()
                    } else {
                        val zMenuItem = target.data?.zMenuItem
                        // An enabled group reports a click only when its menu item exists and
                        // isVisible is true.
                        if (zMenuItem?.isVisible == true) {
                            target.listener.onEnabledClick(data)
                        }
                    }
                }
            }
            9 -> {
                val target = target as MenuItemViewHolder
                val menuItem = target.viewData.menuItem
                if (menuItem != null) {
                    // The listener gets the item, its adapter position and whether the image is
                    // currently expanded. A null imageExpanded counts as not expanded.
                    target.listener?.onMenuItemImageClicked(
                        menuItem,
                        target.adapterPosition,
                        target.viewData.menuItem?.imageExpanded == true
                    )
                    // updateLayout runs after the listener call, so the layout reflects any change
                    // the listener made to viewData.
                    target.updateLayout()
                }
            }
            10 -> {
                val target = target as CartOnTimeOrFreeViewHolder
                // The row reacts only when data has a non-empty itemName. A null data or name
                // leaves the checkbox untouched.
                if (!TextUtils.isEmpty(target.data?.itemName) && !TextUtils.isEmpty(target.data?.itemName)) {
                    // The new checked state inverts selected, but is forced to false whenever an
                    // applyPopupObject exists. For example, selected false with no popup gives
                    // true, selected false with a popup gives false, and selected true gives
                    // false.
                    target.checkbox.isChecked =
                        !(target.data?.selected ?: false) && (target.data?.applyPopupObject == null)
                    // A missing amount is sent as 0.0 and a missing name as "".
                    target.listener.onCheckChanged(target.checkbox.isChecked,
                        target.data?.amount ?: 0.0,
                        target.data?.itemName ?: "",
                        target.data?.applyPopupObject,
                        target.data?.snippetType!!)
                }
            }
            11 -> {
                val target = target as PromoActivity
                // Applying needs both the presenter's permission and non-empty input. Otherwise
                // nothing happens, not even the analytics event.
                if (target.presenter.isPromoApplyAllowed && !TextUtils.isEmpty(target.promoCodeInput.text)) {
                    // The keyboard is hidden before the presenter receives the entered code.
                    ActivityHelper.hideKeyboard(target)
                    target.presenter.onPromoCodeEntered(target.promoCodeInput.text)
                    // The arguments are positional. The empty strings fill the slots between the
                    // promo id, code, source and section and the final analyticsParams.
                    OrderingAnalytics.sendEvent(
                    "PromoPagePromoApplyClicked",
                    target.promoId.toString(),
                    target.promoCodeInput.text,
                    "",
                    target.promoSource,
                    "",
                    target.promoSection,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    target.analyticsParams
                    )
                }
            }
            12 -> {
                val target = target as UserPreferenceBottomSheetFragment
                // The view model is told the sheet closed by "cross" before dismiss runs. If the
                // view model is null, the sheet still dismisses.
                target.viewModel?.handleDismiss("cross")
                target.dismiss()
            }
            13 -> {
                val target = target as ZCheckableStripWithMultipleImages
                // The click is forwarded to clickView, so that view's own click handling runs. A
                // null clickView makes this a no-op.
                target.clickView?.performClick()
            }
            14 -> {
                val target = target as HomeListGenericHeaderFragment
                target.activity?.onBackPressed()
            }
            15 -> {
                val target = target as VideoViewHelper
                val isPlaying = target.videoPlayerVm.isPlaying
                // A playing video is paused by clearing playWhenReady and isPlayRequested. A
                // stopped one shows its controls and starts playing.
                if (isPlaying) {
                    target.videoPlayerVm.exoPlayer?.playWhenReady = false
                    target.videoPlayerVm.isPlayRequested = false
                }
                else {
                    target.showControls()
                    target.videoPlayerVm.play()
                }
            }
            16 -> {
                val target = target as GenericOfferWallFragment
                val clickHandler = target.clickHandler
                // A non-null clickHandler takes over the click completely, and the return skips
                // the back navigation below.
                if (clickHandler != null) {
                    clickHandler.onImageClicked()
                    return
                }
                // Back is pressed only when the fragment is added and its activity is neither
                // finishing nor destroyed.
                val fragment: Fragment? = if (target.isAdded) target else null
                val activity = fragment?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    activity.onBackPressed()
                }
            }
            17 -> {
                val target = target as AudioInputBottomSheetChatSDKFragment
                // Nothing happens when interaction is null.
                target.interaction?.submitRecording()
            }
            18 -> {
                val target = target as ChatMainWindowFragment
                // After starting the scroll, the branch hides the clicked view v itself.
                target.chatWindow.scrollTo(ScrollType.BETTER_SMOOTH)
                v.visibility = View.GONE
            }
            19 -> {
                val target = target as AgentDetailsView
                target.listener?.onDetailsClicked()
            }
            20 -> {
                val target = target as BaseMessageInputSnippet
                target.replyContainer = null
            }
            21 -> {
                val target = target as ChatSnippetView2
                target.interaction?.onReplyClicked(target.replyData)
            }
            22 -> {
                val target = target as ZomatoPayV3CartFragment
                // The presenter dismisses the cart first, and then the bottom bar is hidden.
                target.presenter().dismissCart()
                target.binding.bottomBar.visibility = View.GONE
            }
            23 -> {
                val target = target as ZRadioButton6Snippet
                // Only an unselected button reacts. Clicking an already selected one never
                // deselects it.
                if (target.data?.isSelected != true) {
                    target.radioButton.isChecked = true
                    if(target.data != null)
                        target.data?.isSelected = true
                    // The listener is notified after the data is marked selected, and then
                    // refreshState redraws the view from that state.
                    target.listener?.onRadioButtonSnippet6SelectedChanged(target.data)
                    target.refreshState()
                }
            }
            24 -> {
                val target = target as ZStepperV3
                target.listener?.onStepChanged()
            }
            25 -> {
                val target = target as CrystalVideoSnippetType1
                // Playback is started through a static helper that takes the snippet.
                CrystalVideoSnippetType1.onPlayClicked(target)
            }
            26 -> {
                // Only the target's type is checked; this click has no other effect.
                target as HeaderSnippetView
            }
            27 -> {
                val target = target as ZImageTextSnippetType33
                // Two things can happen independently. If a provider exists, the top-right icon
                // data is run through its action dispatcher. Then, if data is non-null, the
                // listener is also notified.
                AtomicLibProviders.provider?.actionDispatcher()?.let { actionDispatcher ->
                    ActionDispatcher.ActionDispatcherUtils.execute(
                        actionDispatcher,
                        target.data?.topRightIcon,
                    )
                }
                target.data?.let { data ->
                    target.listener?.onImageTextSnippetType33TopRightButtonClicked(data)
                }
            }
            28 -> {
                val target = target as V2ImageTextSnippetView23
                // The button data is run through the dispatcher only when a provider exists. The
                // listener call below runs either way, with true and even when data is null.
                AtomicLibInit.provider?.actionDispatcher()?.let { actionDispatcher ->
                    ActionDispatcher.ActionDispatcherUtils.execute(
                        actionDispatcher,
                        target.data?.button,
                    )
                }
                target.listener?.onV2ImageTextSnippetType23ButtonClicked(target.data,true)
            }
            else -> {
                // Every unlisted clickType, including values above 28, lands here and must come
                // with a ZV2ImageTextSnippetType58 target.
                val target = target as ZV2ImageTextSnippetType58
                target.listener?.v2ImageTextSnippetType58Click(target.data)
            }
        }
    }

}
