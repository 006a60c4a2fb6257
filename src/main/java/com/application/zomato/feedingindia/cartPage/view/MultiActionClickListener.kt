/*
 * Routes a click to one of many unrelated screens, views and view holders, choosing the receiver
 * by an integer actionId fixed when the listener is built. target holds that receiver untyped, and
 * each branch casts it to the type the branch expects, then forwards the click to a listener, view
 * model, presenter or method on it. Nothing checks that actionId and target agree, so a mismatched
 * pair throws ClassCastException only when the click happens. Any actionId outside 0 to 28 runs
 * the last branch.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.text.TextUtils
import android.view.View
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.login.LoginActivityBinding
import com.application.zomato.login.LoginAnalytics
import com.application.zomato.phoneverification.view.PhoneVerificationFragment
import com.application.zomato.tabbed.home.ZFloatingFullVideoView
import com.application.zomato.user.EditProfileActivity
import com.facebook.login.DeviceAuthDialog
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.ui.screens.productListing.views.AgeConsentBottomSheet
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.suborderOptions.SubOrderOptionsView
import com.library.zomato.ordering.healthy.viewmodel.HealthyMenuViewModel
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCartLocationViewHolder
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.offerwall.view.OfferWallView
import com.library.zomato.ordering.uikit.OrderingUiKitUtils
import com.pinelabs.pineperks.screens.activities.SelfieValidationView
import com.zomato.android.zcommons.dateRangePicker.DateRangePickerFragment
import com.zomato.android.zcommons.location.CartLocationVH
import com.zomato.android.zcommons.zStories.ZStoryFragmentType6
import com.zomato.chatsdk.chatuikit.snippets.ChatSnippetView
import com.zomato.chatsdk.chatuikit.snippets.ChatQuickPillsSnippet
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.library.locations.address.snippets.locationsnippettype1.LocationSnippetType1ViewHolder
import com.zomato.library.locations.search.recyclerview.LocationSearchRvCallbacks
import com.zomato.restaurantkit.newRestaurant.view.ZMenuGallery
import com.zomato.reviewsFeed.feed.snippets.viewholder.ReviewFeedViewHolder
import com.zomato.ui.atomiclib.molecules.CheckableMolecule
import com.zomato.ui.lib.organisms.snippets.accordion.type2.AccordionType2ViewHolder
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalType5View
import com.zomato.ui.lib.organisms.snippets.form.type1.FormType1ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagecollection.type1.ImageCollectionType1ViewHolder

/**
 * target's runtime type must match the branch that actionId selects, because every branch casts it
 * without a type check.
 */
class MultiActionClickListener(val target: Any, val actionId: Int) : View.OnClickListener {

    /**
     * Only case 14 reads v; every other branch ignores the clicked view and works solely from
     * target.
     */
    override fun onClick(v: View?) {

        // The else branch makes the dispatch exhaustive, so an unknown id such as 99 is not
        // dropped but is treated as the image collection case and cast to that holder type.
        when (actionId) {
            0 -> {
                val fragment = target as FeedingIndiaCartFragment
                fragment.cartPaymentListener?.onChangePaymentClicked()
                // The failure view is hidden even when cartPaymentListener is null, since the safe
                // call skips only the notification.
                fragment.pgFailure.visibility = View.GONE
            }
            1 -> {
                val activity = target as ZomatoActivity
                // With an empty phone number nothing happens, so no removal event is tracked and
                // the input field is not cleared.
                if (!TextUtils.isEmpty(activity.phoneNumber)) {
                    activity.getLoginAnalytics()
                    LoginAnalytics.trackEvent("PhoneNoRemovedClick", activity.phoneNumber, "app_login", "")
                    (activity.viewBinding as LoginActivityBinding).phoneInput.setText("")
                }
            }
            2 -> {
                (target as PhoneVerificationFragment).getViewModel().onPrimaryButtonClicked()
            }
            3 -> {
                (target as ZFloatingFullVideoView).videoViewModel?.onCloseClicked()
            }
            4 -> {
                val activity = target as EditProfileActivity
                val presenter = activity.presenter
                val actionButton = activity.binding.saveContainer
                presenter.onSaveClicked()
            }
            5 -> {
                (target as DeviceAuthDialog).gj()
            }
            6 -> {
                val sheet = target as AgeConsentBottomSheet
                val context = sheet.context
                // A sheet that is not attached has no context, and then neither the tracking call
                // nor the negative actions run.
                if (context != null) {
                    AgeConsentBottomSheet.trackButtonClick("negative")
                    // Only the "negative" entry of the trigger actions map is used; if the entry
                    // is absent or actionData holds no value, null is passed on.
                    ActionManager.handleActions(context, sheet.actionData.value?.triggerActions?.get("negative"))
                }
            }
            7 -> {
                val sheet = target as PostOrderPaymentBottomSheet
                sheet.listener?.retryPayment()
                // The flag is set after the retry request and before dismiss, so it is already
                // true while the sheet is being dismissed.
                sheet.retryClicked = true
                sheet.dismiss()
            }
            8 -> {
                val optionsView = target as SubOrderOptionsView
                // When data is null, both arguments become null and the listener receives them as
                // they are.
                optionsView.listener?.onOptionSelected(optionsView.data?.clickAction, optionsView.data?.index)
            }
            9 -> {
                (target as MenuCartLocationViewHolder).interaction.onLocationChangeClicked()
            }
            10 -> {
                (target as CartItemViewHolder).interaction.onActionClicked()
            }
            11 -> {
                (target as BaseMenuCustomizationFragment).onDismissClicked()
            }
            12 -> {
                (target as HealthyMenuViewModel).interaction.onCustomizationClosed()
            }
            13 -> {
                val offerView = target as OfferWallView
                offerView.onCodeClicked()
                // Tracking runs after onCodeClicked, using the display code, which is null if any
                // link in the chain is null.
                OrderingUiKitUtils.trackTagEvent(offerView.promoData?.topContainer?.displayCode, "tap", null, null, null)
            }
            14 -> {
                // This is the only branch that passes the clicked view on, together with the
                // target.
                SelfieValidationView.handleViewClick(target as SelfieValidationView, v)
            }
            15 -> {
                (target as DateRangePickerFragment).dismiss()
            }
            16 -> {
                val vh = target as CartLocationVH
                // A null interaction makes this click a no-op, and either argument may be null
                // when cartLocationData or its container is missing.
                vh.interaction?.onInfoSelectionClicked(
                    vh.cartLocationData?.infoSelectionContainer?.clickAction,
                    vh.cartLocationData?.infoSelectionContainer?.nativeActionData
                )
            }
            17 -> {
                (target as ZStoryFragmentType6).onCloseClicked()
            }
            18 -> {
                val snippet = target as ChatSnippetView
                snippet.interaction?.onMediaClicked(snippet.attachmentData?.mediaList)
            }
            19 -> {
                val snippet = target as ChatQuickPillsSnippet
                val data = snippet.data
                // A click on a snippet without data does nothing; the data is forwarded only when
                // it is present.
                if (data != null) {
                    snippet.interaction.onQuickPillClicked(data)
                }
            }
            20 -> {
                (target as ZomatoPayV3CartFragment).onCtaClicked()
            }
            21 -> {
                val holder = target as LocationSnippetType1ViewHolder
                val clickAction = holder.data?.rightIcon?.clickAction
                // The right icon action wins only when it exists and a listener took it
                if (clickAction != null) {
                    // If a right icon click action exists and the listener returns a result, the
                    // container click is skipped. A null listener or a null result falls through
                    // to the container callback, which is itself skipped when the listener is
                    // null.
                    if (holder.listener?.onLocationSnippetType1RightIconClicked(clickAction) != null) return
                }
                holder.listener?.onLocationSnippetType1ContainerClicked(holder.data)
            }
            22 -> {
                (target as LocationSearchRvCallbacks).interaction?.onSearchBarClicked("location_page")
            }
            23 -> {
                val gallery = target as ZMenuGallery
                // The gallery is told to show the page it already reports as current.
                gallery.showPage(gallery.currentPage)
            }
            24 -> {
                (target as ReviewFeedViewHolder).onActionClicked(1)
            }
            25 -> {
                val checkbox = (target as CheckableMolecule).checkbox
                // Inverts the current state, so a checked box becomes unchecked and an unchecked
                // one becomes checked.
                checkbox.setChecked(!checkbox.isChecked)
            }
            26 -> {
                val holder = target as AccordionType2ViewHolder
                val data = holder.getAccordionData()
                // Clicks on non-collapsible or data-less accordions are ignored, and
                // adapterPosition is read at click time so it reflects the holder's current
                // position.
                if (data != null && data.isCollapsible) {
                    holder.listener?.onAccordionClicked(holder.adapterPosition, data)
                }
            }
            27 -> {
                (target as CrystalType5View).performClick()
            }
            28 -> {
                (target as FormType1ViewHolder).onFormClicked()
            }
            else -> {
                // The default branch, reached for actionId 29 and for every other unmatched value.
                val holder = target as ImageCollectionType1ViewHolder
                // Every link in the data chain is nullable, so a missing link passes a null click
                // action to the listener.
                holder.listener?.onZImageCollectionSnippetType1ContainerClicked(
                    holder.data?.rightContainerData?.bottomContainerData?.container2Data?.imageData?.clickAction
                )
            }
        }
    }
}
