/*
 * Dispatches one observed value to one of many screens by an integer case. Each instance holds an
 * untyped target and a case number fixed at construction. onChanged casts both the target and the
 * value to the types that case expects before applying the value. The casts are unchecked, so a
 * caller must pair each case number with a target of the matching type and with data of the
 * matching type, or delivery throws ClassCastException. Any case number outside 0 to 28, negatives
 * included, falls to the credit-line sign-up branch.
 */
package androidx.camera.camera2.internal

import android.animation.AnimatorInflater
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.application.zomato.R
import com.application.zomato.collections.v14.views.CollectionDetailsFragment
import com.application.zomato.feedingindia.cartPage.data.model.CitizenShipCheckbox
import com.application.zomato.feedingindia.cartPage.view.FeedingIndiaCartFragment
import com.application.zomato.feedingindia.cartPage.view.ZDonationOptionsData
import com.application.zomato.gold.newgold.cart.views.GoldCartFragment
import com.application.zomato.legendsCalendar.view.LegendsCalendarFragment
import com.application.zomato.notification.NotificationPrefsFragment
import com.application.zomato.pro.membership.view.ProMembershipFragment
import com.application.zomato.red.screens.faq.GoldFaqFragment
import com.application.zomato.subscription.repo.SubscriptionFooterData
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.user.bookmarks.NitroBookmarksActivity
import com.application.zomato.user.bookmarks.NitroBookmarksViewModel
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.GenericEvent
import com.library.zomato.ordering.dine.history.timeline.data.DineTimelinePageModel
import com.library.zomato.ordering.dine.history.timeline.view.DineTimelineFragment
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.CartFragment
import com.library.zomato.ordering.menucart.views.ChangeCustomizationFragment
import com.library.zomato.ordering.offerwall.v3.view.PromoFragmentV3
import com.library.zomato.ordering.offerwall.v3.view.UpdatePromoCodeSelectionStatus
import com.library.zomato.ordering.review.RatingFormBottomSheet
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetV2
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.events.BusEvent
import com.zomato.commons.helpers.ActivityHelper
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.library.locations.share.SaveSharedAddressActivity
import com.zomato.reviewsFeed.feed.snippets.models.FeedSnippetType11Data
import com.zomato.reviewsFeed.feed.ui.fragment.BaseFeedPostFragment
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.recyclerViews.universalRV.models.UniversalOverlayData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ParentIdProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.scrollRecyclerViewToPosition
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.RefreshSubTabsData
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.UpdateRadioButtonSelectionStatus
import com.zomato.ui.lib.utils.LayoutAnimationUtils
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCartFragment
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment
import com.zomato.walletkit.wallet.moneyBottomsheet.ZMoneyBottomSheet
import com.zomato.walletkit.wallet.utils.MoneySelectionBottomSheetData
import payments.zomato.paymentkit.creditlinewallet.view.CreditLineWalletSignUpActivity
import payments.zomato.paymentkit.creditlinewallet.viewmodel.ViewEvent

/**
 * Observer shared by several screens; [caseId] selects how an observed value
 * is applied to [target].
 */
class i0(
    val target: Any?,
    val caseId: Int,
) : Observer<Any?> {
    /**
     * The branch is picked by caseId alone, never by the value's runtime type, so a value of an
     * unexpected type fails in the cast rather than being skipped.
     */
    override fun onChanged(value: Any?) {
        when (this.caseId) {
// The value is passed straight through to the target's setValue with no filtering or change.
0 -> {
    (target as j0.a_2<Any?>).setValue(value)
}
// The value is forwarded unchanged; all handling lives in handleLiveDataUpdate.
1 -> {
    (target as CollectionDetailsFragment).handleLiveDataUpdate(value)
}
2 -> {
    val instance = target as FeedingIndiaCartFragment
    // The value is silently dropped unless the fragment is added and its activity is neither
    // finishing nor destroyed.
    instance.takeIf { it.isAdded }?.activity?.takeIf {
        !it.isFinishing && !it.isDestroyed
    }
        ?.apply {
            // Single-choice selection: isSelected is cleared on every other donation option in the
            // adapter, and the emitted option is left as it is.
            if (value is ZDonationOptionsData) {
                instance.adapter().run {
                    val data = value as ZDonationOptionsData
                    // Collects adapter positions of every ZDonationOptionsData item; for items
                    // [header, optA, optB, optC] this gives [1, 2, 3].
                    val allDonators = items
                        .mapIndexedNotNull { index, any ->
                            index.takeIf { any is ZDonationOptionsData }
                        }

                    allDonators
                        .forEach { index ->
                            val item = getItem(index)
                            // Items with the same postKey as the emitted option are skipped, so
                            // emitting optB above updates only positions 1 and 3.
                            if (item is ZDonationOptionsData && item.postKey != data.postKey)
                                updateItem(index, item.also { it.isSelected = false})
                        }
                }
            }
            if (value is CitizenShipCheckbox) {
                // Only an explicit false hides the cart button container; any other value shows
                // it.
                if (value.isSelected == false) {
                    instance.cartButtonContainer.visibility = View.GONE
                }
                else {
                    instance.cartButtonContainer.visibility = View.VISIBLE
                }
            }
        }
}
3 -> {
    val instance = target as GoldCartFragment
    // A null button data hides the cart button, and a non-null one fills it and makes it visible.
    val buttonData = value as NewCartButton.CartButtonData?
    val cartButton = instance.binding?.cartButton
    // Nothing changes when the binding or its cart button is absent.
    if (cartButton != null) {
        var visibility = View.GONE
        if (buttonData != null) {
            instance.binding?.cartButton?.setDataFromViewModel(buttonData)
            if (instance.view != null) {
                // Posted so that the padding is adjusted after this call returns, by which time
                // the button has been filled and its visibility set below.
                instance.view?.post { instance.adjustListPadding() }
            }
            visibility = View.VISIBLE
        }
        cartButton.visibility = visibility
    }
}
4 -> {
    val instance = target as LegendsCalendarFragment
    (value as Pair<List<UniversalRvData>, Boolean>).apply {
        instance.listContainer?.visibility = View.VISIBLE
        instance.adapter?.setData(first)
        // The list is shown and filled on every emission; the animation runs only when the flag is
        // true.
        if(second) instance.listContainer?.scheduleLayoutAnimation()
    }
}
5 -> {
    val instance = target as NotificationPrefsFragment
    // A null title data or missing text clears the toolbar title to null.
    val titleData = value as TitleRvData?
    instance.toolbarTitle.text = titleData?.titleData?.text
}
6 -> {
    val instance = target as ProMembershipFragment
    // The emitted value is ignored; the emission only triggers the fragment's handler.
    instance.onObservedEvent()
}
7 -> {
    val instance = target as GoldFaqFragment
    (value as ButtonData?)?.apply { instance.listener?.handleButtonData(this) }
}
8 -> {
    val instance = target as SubscriptionFragment
    val footerData = value as SubscriptionFooterData?
    instance.footerContainer?.visibility = View.GONE
    // -1 is stored when there is no footer data or no visibleAfter value.
    instance.footerVisibleAfter = footerData?.visibleAfter ?: -1
    instance.footerTopTitle?.setTextData(
        ZTextData.create(22, footerData?.topTitle, textColorRes = R.color.sushi_grey_700)
    )

    val buttonData = footerData?.buttonData
    if (buttonData != null) {
        val gradientColorData = buttonData.gradientColorData
        // Gradient data selects the gradient container and hides the plain footer button;
        // otherwise the plain button is used and the gradient views are hidden.
        if (gradientColorData != null) {
            instance.footerButton?.visibility = View.GONE
            instance.gradientButtonContainer?.visibility = View.VISIBLE
            instance.gradientButtonText?.visibility = View.VISIBLE
            // The 12dp radius, in pixels, is written into the data object itself before it is
            // applied as a left-to-right gradient.
            gradientColorData.cornerRadius = dpToPx(12)
            instance.gradientButtonContainer?.setGradientBackground(
                gradientColorData, orientation = GradientDrawable.Orientation.LEFT_RIGHT
            )
            instance.gradientButtonText.setTextData(
                ZTextData.create(
                    35,
                    TextData(
                        buttonData.text, buttonData.color,
                        prefixIcon = buttonData.prefixIcon, suffixIcon = buttonData.suffixIcon
                    ),
                    textColorRes = R.color.sushi_white
                )
            )
            // The press animator is set only on the gradient path and cleared on the other, so
            // switching paths does not leave a stale animator.
            instance.gradientButtonContainer?.stateListAnimator =
                AnimatorInflater.loadStateListAnimator(instance.context,
                    R.animator.sushi_text_button_click_animator)
        } else {
            instance.gradientButtonContainer?.visibility = View.GONE
            instance.gradientButtonContainer?.stateListAnimator = null
            instance.gradientButtonText?.visibility = View.GONE
            // Defaults of large and solid are written back into the button data only when those
            // fields are null.
            buttonData.size = buttonData.size ?: "large"
            buttonData.type = buttonData.type ?: "solid"
            instance.footerButton?.gravity = Gravity.CENTER
            instance.footerButton?.setButtonData(footerData.buttonData, R.dimen.dimen_0)
        }
    } else {
        // Without button data only the gradient container is hidden; the visibility of the plain
        // footer button and gradient text is left unchanged.
        instance.gradientButtonContainer?.visibility = View.GONE
    }

    // The second bottom button and its label are filled but hidden in this branch; nothing here
    // makes them visible.
    instance.bottomButton2?.setButtonData(footerData?.bottomButton2Data, R.dimen.dimen_0)
    instance.bottomButton2?.visibility = View.GONE
    instance.bottomButton2Label?.setTextData(
        ZTextData.create(23, footerData?.bottomButton2Label, textColorRes = R.color.sushi_white)
    )
    instance.bottomButton2Label?.visibility = View.GONE
    // Null when there is no footer data, no background media, or media that is not ImageData.
    val imageData = footerData?.bgMedia?.mediaData as? ImageData
    loadImage(instance.footerBgImage, imageData, null)

    instance.footerBgImage?.apply {
        // The scale press animator is set only when the image has a click action, and it is
        // cleared otherwise.
        imageData?.clickAction?.let {
            stateListAnimator = AnimatorInflater.loadStateListAnimator(context,
                R.animator.scale_animator)}
            ?: run { stateListAnimator = null }
    }

    // Elevation is set to 0 only when a background image exists; otherwise it keeps its previous
    // value.
    if (imageData != null) instance.footerContainer?.elevation = 0f
    // Posted so the visibility check runs after the views above have been updated.
    instance.footerContainer?.post { instance.updateFooterVisibility() }
}
9 -> {
    val activity = target as HomeActivity
    val message = value as String?
    if (message != null && !activity.isFinishing
        && !TextUtils.isEmpty(message)
    ) {
        ActivityHelper.prepare(activity)
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}
10 -> {
    // The emitted value is ignored; every emission reloads the bookmarks.
    val activity = target as NitroBookmarksActivity
    (activity.viewModel as NitroBookmarksViewModel).bookmarks.reload()
}
11 -> {
    val instance = target as DineTimelineFragment
    val timelineData = value as DineTimelinePageModel
    // Each update flag gates its own field, so one model can carry partial changes, and fields
    // whose flag is false are ignored.
    timelineData.apply {
        if(updateNitroOverlayData) (instance.overlay as NitroOverlay<NitroOverlayData>).setItem(nitroOverlayData)
        if(updateRvItems) instance.adapter().setData(rvItems)
        if(updatePageHeader) instance.interaction?.setHeaderData(headerData)
        // The request type is replaced only when it is non-null.
        if(updateRequestType) requestType?.let { instance.requestType = it }
        if(updateLoadMoreRequestStatus) {
            when (loadMoreRequestState) {
                UniversalAdapter.LoadMoreRequestState.LOADING -> {
                    instance.adapter().updateLoadMoreState(loadMoreRequestState)
                }
                // On SUCCESS, rvItems is appended to the existing list after the state update,
                // rather than replacing the list as the updateRvItems path does.
                UniversalAdapter.LoadMoreRequestState.SUCCESS -> {
                    instance.adapter().updateLoadMoreState(loadMoreRequestState)
                    instance.adapter().addItems(rvItems)
                }
                UniversalAdapter.LoadMoreRequestState.FAILED -> {
                    instance.adapter().updateLoadMoreState(loadMoreRequestState)
                }
                else -> {}
            }
        }
    }
}
12 -> {
    val instance = target as DineSuborderCartFragment
    // The value must be non-null AlertActionData; it is handed on unchanged.
    instance.handleAlertAction(value as AlertActionData)
}
13 -> {
    val instance = target as HomeListFragment
    val event = value as BusEvent
    // Events whose data is not RefreshSubTabsData are ignored.
    val data = event.data as? RefreshSubTabsData
    if (data != null) {
        val ids = data.ids
        // A refresh happens only when ids is non-null and k_2.q returns true for the fragment's
        // tab ids and ids.
        val shouldRefresh = ids != null && kotlin.collections.k_2.q(instance.tabIds, ids)
        if (shouldRefresh) {
            instance.refreshSubTabs()
        }
    }
}
14 -> {
    val instance = target as BaseMenuCustomizationFragment
    // A non-null Boolean is required; true enables the footer button styling and click action, and
    // false disables them.
    val shouldEnable = value as Boolean
    instance.footerButton().run {
        if (shouldEnable) {
            setOnClickListener {
                // The click runs the FTUE action only while the fragment is visible at click time.
                instance.takeIf { it.isVisible }
                    ?.handleFTUEAction()
            }
            // The accent color is resolved from the context, with color_primary from resources as
            // the fallback when the context is null.
            setButtonColor(
                context?.let {
                    resolveColor(it, ColorData("accent", "500"))
                } ?: resources.getColor(R.color.color_primary)
            )
            setTextColor(resources.getColor(R.color.sushi_white))
        } else {
            setOnClickListener {
                instance.onDisabledButtonClicked()
            }
            setButtonColor(resources.getColor(R.color.sushi_grey_200))
            setTextColor(resources.getColor(R.color.sushi_grey_400))
        }
    }
    // The state handler is told only after the button has been restyled.
    if (shouldEnable) instance.buttonStateHandler().onEnabled() else instance.buttonStateHandler().onDisabled()
}
15 -> {
    val instance = target as CartFragment
    // Only String payloads are handled; any other payload type, or an unknown string, does
    // nothing.
    val event = value as BusEvent
    (event.data as? String)?.also { payload ->
        when (payload) {
        "order_success_state" -> instance.viewModel?.onOrderSuccess()
        "crystal_polling_state" -> {
            // Re-posts the last stored order response as a success so observers of
            // orderResponseLiveData handle it again; nothing happens if there is no premium flow
            // or no stored response.
            val premiumCheckoutFlow = instance.viewModel?.cartState?.premiumCheckoutFlow
            if (premiumCheckoutFlow != null) {
                val cartRepo = premiumCheckoutFlow.cartRepo
                val orderResponse = cartRepo.lastOrderResponse
                if (orderResponse != null) {
                    cartRepo.orderResponseLiveData.postValue(NetworkResource.success(orderResponse))
                }
            }
        }
        }
    }
}
16 -> {
    val instance = target as ChangeCustomizationFragment
    // The list is copied into a new ArrayList, so the adapter does not hold the observed list
    // object.
    instance.adapter().setData(ArrayList(value as List<UniversalRvData>))
}
17 -> {
    val instance = target as PromoFragmentV3
    val dataToUpdate = value as UpdatePromoCodeSelectionStatus
    // Finds the first ParentIdProvider whose parentId and id both match, ignoring case; for
    // example, parentId "PROMO" with childId "abc" matches an item with "promo" and "ABC". The
    // result is -1 when the adapter or its items are null or nothing matches.
    val index: Int = instance.adapter()?.run {
        items?.indexOfFirst { data ->
            (data as? ParentIdProvider)?.run {
                (parentId.equals(dataToUpdate.parentId, ignoreCase = true)
                        && id.equals(dataToUpdate.childId, ignoreCase = true))
            } ?: false
        }
    } ?: -1
    // A payload update carries the new selection state instead of rebinding the whole item.
    if (index != -1) {
        instance.adapter().updateItemWithPayload(
            index,
            UpdateRadioButtonSelectionStatus(
                dataToUpdate.childId,
                dataToUpdate.parentId,
                dataToUpdate.isSelected
            )
        )
    }
}
18 -> {
    val instance = target as RatingFormBottomSheet
    val data = (value as BusEvent).data as? GenericFormBottomSheetData
    // With apiData, the container animates and fresh content is loaded; without it, only the
    // existing items are refreshed; null data is ignored.
    if (data?.apiData != null) {
        instance.contentContainer().layoutAnimation = LayoutAnimationUtils.createLayoutAnimation(true)
        instance.contentContainer().startLayoutAnimation()
        instance.viewModel?.loadBottomSheetContent(data)
    } else if (data != null) {
        instance.viewModel?.refreshBottomSheetItems(data)
    }
}
19 -> {
    val instance = target as GenericBottomSheetV2
    // The emitted value is ignored.
    instance.onEventReceived()
}
20 -> {
    val activity = target as TvShowDetailActivity
    // A null ZTextData is passed through to setZTextData unchanged.
    val data = value as ZTextData?
    activity.bottomSheetSubtitle2.setZTextData(data)
    // The fall-down animation restarts on every emission, even when the text is unchanged.
    activity.bottomSheetSubtitle2
        .startAnimation(AnimationUtils.loadAnimation(activity, R.anim.item_animation_fall_down))
}
21 -> {
    val instance = target as ZomatoPayV3CartFragment
    var propIds: Set<String> = value as Set<String>
    // Each returned pair is applied with first as the adapter position and second as the
    // replacement item.
    var models = instance.snippetUpdater.value.getUpdatedItems(instance.adapter().items, propIds)
    models.forEach { model ->
        instance.adapter().updateItem(model.first, model.second)
    }
    // The top sticky snippet is updated only when the current response has one.
    instance.repository.value.currentResponse()?.topStickySnippetData?.let {
        val updatedTopStickySnippetData = instance.snippetUpdater.value.getUpdatedTopStickySnippet(it, propIds)
        instance.updateTopStickySnippet(updatedTopStickySnippetData)
    }
}
22 -> {
    val instance = target as SaveAddressFragment
    val leadId = value as String?
    if (instance.shouldUpdate()) {
        // The lead id is written only when shouldUpdate is true, and a null id is written as null.
        instance.viewmodel.textLiveData().value = leadId
    }
}
23 -> {
    val instance = target as SaveSharedAddressActivity
    val data = value as List<UniversalRvData>?
    instance.adapter?.setData(data!!)
}
24 -> {
    val instance = target as BaseFeedPostFragment
    val autoplayVideoSnippet = value as UniversalRvData
    // Last index taken before any removal; the list scrolls there only when the grid's last visible
    // layout manager is below it.
    val index = instance.adapter().size() - 1
    // Only a GridLayoutManager can trigger the scroll; with any other layout manager the list does
    // not scroll.
    val layoutManager = instance.recyclerView().layoutManager as? GridLayoutManager
    if (layoutManager != null && layoutManager.findLastVisibleItemPosition() < index) {
        scrollRecyclerViewToPosition(index, instance.recyclerView())
    }
    // A trailing UniversalOverlayData is removed before insertion, so the new snippet never lands
    // after it.
    if (instance.adapter().getItem(instance.adapter().size() - 1) is UniversalOverlayData) {
        instance.adapter().removeItem(instance.adapter().size() - 1)
    }
    // Insert after the last FeedSnippetType11Data, or after the last item if none is found.
    var position = instance.adapter().items.lastIndex
    // Walks backward from the end and stops at the last FeedSnippetType11Data; for [A, T11, B, C]
    // it stops at 1, so the snippet is inserted at 2. A null item ends the search at lastIndex.
    while (true) {
        if (instance.adapter().getItem(position) == null) {
            position = instance.adapter().items.lastIndex
            break
        } else if (instance.adapter().getItem(position) is FeedSnippetType11Data) {
            break;
        }
        position--
    }
    // Inserted one past the found position, which with the fallback is the end of the list.
    instance.adapter().addItem(position + 1, autoplayVideoSnippet)
}
25 -> {
    val instance = target as FeedbackFragment
    // The submit button's enabled state follows the emitted Boolean directly.
    instance.submitButton.isEnabled = value as Boolean
}
26 -> {
    val instance = target as GiftCartFragment
    // The cart is reloaded first, then a GenericEvent named GiftCardCartProfileUpdated is built
    // and sent.
    instance.viewModel?.loadCart()
    val cartUpdateEvent = GenericEvent.Builder()
    cartUpdateEvent.eventName = "GiftCardCartProfileUpdated"
    Jumbo.sendEvent(cartUpdateEvent.build());
}
27 -> {
    val instance = target as ZWalletCartFragment
    // The handler is created on the first emission and reused afterwards.
    if (instance.handler == null)
        instance.handler = Handler()
    // Every emission schedules its own reload one second later, so two quick emissions cause two
    // reloads.
    instance.handler?.postDelayed({ instance.viewModel?.loadPage() }, 1000L);
}
28 -> {
    val instance = target as ZMoneyBottomSheet
    val nullableData = (value as BusEvent).data as? MoneySelectionBottomSheetData
    // Fetched with the flag true on every event; data of another type is passed as null.
    instance.viewModel?.fetchPageData(true, nullableData)
}
else -> {
    val instance = target as CreditLineWalletSignUpActivity
    // A null or unmatched event does nothing.
    val event = value as ViewEvent?
    when (event) {
        is ViewEvent.Failure -> {
            // Failure stops the loader and re-enables the button so the user can retry, then shows
            // the message.
            instance.signUpButton.setLoaderVisible(false)
            instance.signUpButton.setButtonEnabled(true)
            Toast.makeText(instance, event.message, Toast.LENGTH_SHORT).show()
        }
        is ViewEvent.Success -> {
            instance.signUpButton.setLoaderVisible(false)
            instance.signUpButton.setButtonEnabled(true)
            // The success message is shown only when it is non-null and not blank.
            if (event.message?.isBlank() == false) {
                Toast.makeText(instance, event.message, Toast.LENGTH_SHORT).show()
            }
            val intent = Intent()
            // The linked wallet goes back to the caller in the result intent before the activity
            // finishes.
            intent.putExtra("linked_wallet", event.linkedWallet)
            instance.setResult(Activity.RESULT_OK, intent)
            instance.finish()
        }
        ViewEvent.Loading -> {
            // The button is disabled while loading; the Failure and Success branches both
            // re-enable it.
            instance.signUpButton.setButtonEnabled(false)
            instance.signUpButton.setLoaderVisible(true)
        }
        else -> {}
    }
}
        }
    }
}
