/*
 * Routes each value emitted by an observed LiveData to one of thirty screens. Each instance holds
 * an owner object and an integer kind. onChanged switches on kind, casts the owner to the matching
 * fragment, activity, sheet or view model, and casts the value to the type that screen expects.
 * Kinds 0 through 28 each have their own branch, and every other kind falls into the money intro
 * branch. Most branches write into the owner's views or call one of its methods, while kind 24
 * hands the value to bindHeader, which lays out a collapsing status header. The only state kept
 * between emissions is the awards offset listener.
 */
package com.application.zomato.newRestaurant.view

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.application.zomato.R
import com.application.zomato.app.CommonLib
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.gold.newgold.cart.views.AnimationEndRunnable
import com.application.zomato.gold.newgold.cart.views.CartActionRunnable
import com.application.zomato.tabbed.fragment.ActionClickListener
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.user.EditProfileActivity
import com.application.zomato.user.profile.viewHolder.ViewHolderClickListener
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.zfe.ZFEDashboardFragment
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.application.zomato.zpl.ZPLFragment
import com.calvizo.calvizoCommonsKit.databinding.CrystalTopBinding
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.MultiActionClickListener
import com.google.android.material.appbar.AppBarLayout
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheet
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalTopFragmentV2
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.commons.snippets.actionBarStrip.ActionStripItemClickListener
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPageModel
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewFragment
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.viewmodels.FavoriteCategoryViewModel
import com.library.zomato.ordering.menucart.views.CartActionBottomSheet
import com.library.zomato.ordering.menucart.views.CartOosRecommendationFragment
import com.library.zomato.ordering.menucart.views.EDVCustomisationFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.orderForSomeOne.data.OrderForSomeOneHeaderData
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragmentOnScrollChangedListener
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.popups.BaseAlertPopupUtils
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.commons.helpers.ActivityHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.dining.zomatoPayV3.statusPage.LottieCompositionListener
import com.zomato.dining.zomatoPayV3.statusPage.LottieTaskObserver
import com.zomato.dining.zomatoPayV3.statusPage.LottieViewListener
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.dining.zomatoPayV3.statusPage.data.ZPayDiningStatusPageHeader
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantMetaData
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.video.ShareData
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetType7
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.RatioGradientDrawable
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceFragment
import com.zomato.walletkit.money.intro.ZomatoMoneyIntroPageFragment
import kotlin.jvm.internal.Ref

// Shared observer: [kind] selects which screen [owner] is and how the emitted value is applied to it.
class LiveDataCallbackRouter(
    val owner: Any?,
    val kind: Int,
) : Observer<Any?> {

    /**
     * Listener attached to the awards fragment's app bar on the latest kind-20 emission. It is
     * kept so the next emission can remove it before adding a new one, which leaves one attached
     * per router. It stays null for all other kinds.
     */
    private var awardsOffsetListener: ZomatoAwardsFragmentOnScrollChangedListener? = null

    /**
     * Called once per emission. The owner cast is unchecked against kind, so a kind that does not
     * match the owner's real class throws ClassCastException on the first emission. Generic casts
     * such as List<UniversalRvData> are not checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(cb: Any?) {
        // The when only dispatches and produces no value. Ints 0 to 28 pick a named branch, and
        // any other int, including negatives, reaches else.
        when (kind) {
            // ResMenuCartActivity
            0 -> {
                // Only non-null metadata is stored. A null emission leaves the previous metadata
                // and both toolbar texts as they were.
                val activity = owner as ResMenuCartActivity
                val data = cb as RestaurantMetaData?
                if (data != null) {
                    activity.restaurantMetaData = data
                    // A missing name or subtitle sets the text to empty instead of keeping the
                    // older text.
                    activity.binding?.toolbarTitle?.text = data.name ?: ""
                    activity.binding?.toolbarSubtitle?.text = data.headerSubtitle ?: ""
                }
            }
            // HomeActivity
            1 -> {
                val activity = owner as HomeActivity
                // The emitted value is ignored. Any emission, null included, calls
                // CommonLib.openLoginFlow with the source tag "HomePage".
                CommonLib.openLoginFlow(false, activity, "HomePage", null)
            }
            // ProfileFragment
            2 -> {
                val fragment = owner as ProfileFragment
                // The emitted value is unused. TextUtils.isEmpty is true for both null and "", so
                // a missing view model, header model or URL all lead to EditProfileActivity, and
                // only a non-empty URL goes to openProfileUrl.
                if (TextUtils.isEmpty(fragment.profileViewModel?.headerViewModel?.profileUrl)) {
                    fragment.startActivity(EditProfileActivity.newIntent(fragment.context, null))
                } else {
                    fragment.openProfileUrl(fragment.profileViewModel?.headerViewModel?.profileUrl)
                }
            }
            // ZFEDashboardFragment
            3 -> {
                val fragment = owner as ZFEDashboardFragment
                // The action is resolved only while the fragment is added and its activity is
                // neither finishing nor destroyed, otherwise the emission is dropped. data!! is
                // reached only after those checks pass.
                val data = cb as ActionItemData?
                (fragment.takeIf { it.isAdded }?.activity)?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { act ->
                    resolveActionItem(28, act, null, data!!, null)
                }
            }
            // ZomatoPayV3CartFragment
            4 -> {
                val fragment = owner as ZomatoPayV3CartFragment
                // Expects a non-null Boolean. Visibility and the loader animation are switched in
                // the same branch, so the loader runs exactly while it is visible.
                val show = cb as Boolean?
                if (show!!) {
                    fragment.binding.loaderView.visibility = View.VISIBLE
                    fragment.binding.loaderView.startLoader()
                } else {
                    fragment.binding.loaderView.visibility = View.GONE
                    fragment.binding.loaderView.stopLoader()
                }
            }
            // ZPLFragment
            5 -> {
                val fragment = owner as ZPLFragment
                // The item is passed to setItem even when null.
                val item = cb as NitroOverlayData?

                fragment.overlay?.setItem(item)

                // Whatever the item, the overlay is shown and the refresh spinner, loading view
                // and isLoading flag are all reset, so this emission ends any pending load.
                fragment.overlay?.visibility = View.VISIBLE
                fragment.swipeRefreshLayout?.isRefreshing = false
                fragment.loadingView?.visibility = View.GONE
                fragment.isLoading = false
            }
            // GenericBottomSheet
            6 -> {
                // The whole list, possibly null, goes to the sheet's companion handler, which
                // receives the sheet explicitly.
                GenericBottomSheet.onItemsChanged(owner as GenericBottomSheet, cb as List<*>?)
            }
            // CrystalTopFragmentV2 (quick delivery)
            7 -> {
                val fragment = owner as CrystalTopFragmentV2
                // The pair is forwarded untouched to the map view. The view binding must be a
                // CrystalTopBinding for the cast to succeed.
                val pair = cb as Pair<*, *>?
                (fragment.getViewBinding() as CrystalTopBinding).mapLayout.mapView.setMapData(pair)
            }
            // TipsCartBottomSheet
            8 -> {
                val sheet = owner as TipsCartBottomSheet
                // The handler is created on the first emission and reused afterwards. Handler()
                // binds to the calling thread's looper, which for LiveData observers is the main
                // thread.
                if (sheet.handler == null) {
                    sheet.handler = Handler()
                }
                // Each emission posts one more task with a 1000 ms delay. Earlier posted tasks are
                // not removed here, so several emissions within a second queue several tasks.
                sheet.handler?.postDelayed(androidx.compose.ui.platform.i_2(sheet, 3), 1000L)
            }

            // DineCheckoutCartFragment
            9 -> {
                val fragment = owner as DineCheckoutCartFragment
                // The pair holds the Intent first and the request code second. The code may be any
                // Number and is narrowed with toInt(), so Pair(intent, 101L) starts the intent
                // with request code 101.
                val pair = cb as Pair<*, *>?

                (fragment.takeIf { it.isAdded }?.activity)?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                    // Runs only while the fragment is added and its activity is alive. A null pair
                    // throws at pair!! only once those checks pass.
                    fragment.startActivityForResult(pair!!.first as Intent?, (pair.second as Number).toInt())
                }
            }

            // DineSuborderCartFragment
            10 -> {
                val fragment = owner as DineSuborderCartFragment
                // The model must be non-null. Four independent flags gate the overlay, list,
                // banner and button sections below, so one emission can refresh any subset of
                // them.
                val model = (cb as DineSuborderCartPageModel?)!!

                if (model.updateNitroOverlay) {
                    val nitroOverlayData = model.nitroOverlayData
                    fragment.overlay.setItem(nitroOverlayData)
                    // Overlay type 0 shows the bottom container. Any other type hides it and
                    // clears both animation flags, so the list and button animate again when
                    // content comes back.
                    if (nitroOverlayData.overlayType == 0) {
                        fragment.bottomContainer.visibility = View.VISIBLE
                    } else {
                        fragment.bottomContainer.visibility = View.GONE
                        fragment.bottomButtonAnimated = false
                        fragment.rvAnimated = false
                    }
                }

                if (model.updateRvItems) {
                    val rvItems = model.rvItems
                    // An empty list clears the adapter without touching rvAnimated.
                    if (rvItems.isEmpty()) {
                        fragment.adapter.clearItems()
                    } else {
                        fragment.adapter.setItems(rvItems)
                        // The layout animation plays for the first non-empty list and then not
                        // again until a non-zero overlay type resets rvAnimated.
                        if (!fragment.rvAnimated) {
                            fragment.rvAnimated = true
                            fragment.rv.scheduleLayoutAnimation()
                        }
                    }
                }

                if (model.updateCartButtonBanner) {
                    // A banner whose shouldShow is false is handled exactly like a missing banner.
                    val banner = model.cartButtonBanner?.takeIf { it.shouldShow }
                    if (banner != null) {
                        // The button's top corners are squared while the banner sits above it and
                        // rounded again once the banner is gone.
                        fragment.bottomButton.setTopCornersRounded(false)
                        AtomicViewUtils.setImageData(fragment.bannerImage, banner.image)
                        AtomicViewUtils.setTextData(fragment.bannerTitle, banner.title)
                        AtomicViewUtils.setTextData(fragment.bannerSubtitle, banner.subtitle)
                        val drawable = banner.bgGradient?.getLinearGradientColorDrawable(
                            fragment.cartButtonBannerContainer.context
                        )
                        // Clearing the background when no gradient resolves keeps an older
                        // gradient from lingering behind a new banner.
                        if (drawable != null) {
                            fragment.cartButtonBannerContainer.background = drawable
                        } else {
                            fragment.cartButtonBannerContainer.background = null
                        }
                        fragment.cartButtonBannerContainer.visibility = View.VISIBLE
                        // Fade the banner in only when it is not already fully shown
                        if (fragment.cartButtonBannerContainer.alpha != 1f) {
                            // If alpha is 1 the banner is already fully shown, so a repeat
                            // emission does not flash it. Any other alpha, for example 0.4
                            // mid-fade, jumps to 0 and fades to 1 over 300 ms.
                            fragment.cartButtonBannerContainer.alpha = 0f
                            fragment.cartButtonBannerContainer.animate().alpha(1f).setDuration(300L).start()
                        }
                    } else {
                        fragment.bottomButton.setTopCornersRounded(true)
                        // The fade-out always starts from full alpha. The runnable passed to
                        // withEndAction runs when the 300 ms animation ends.
                        fragment.cartButtonBannerContainer.alpha = 1f
                        fragment.cartButtonBannerContainer.animate().alpha(0f)
                            .withEndAction(AnimationEndRunnable(fragment, 4))
                            .setDuration(300L).start()
                    }
                }

                if (model.updateBottomButton) {
                    // A null bottomButtonData or a null genericCartButtonData both hide the whole
                    // bottom container.
                    val genericCartButtonData = model.bottomButtonData?.genericCartButtonData
                    if (genericCartButtonData != null) {
                        fragment.bottomButton.setCartButtonData(genericCartButtonData)
                        fragment.bottomContainer.visibility = View.VISIBLE
                        fragment.bottomButton.visibility = View.VISIBLE
                        // The slide-in plays once, and bottomButtonAnimated is cleared only by the
                        // overlay section above.
                        if (!fragment.bottomButtonAnimated) {
                            fragment.bottomButtonAnimated = true
                            val animation = AnimationUtils.loadAnimation(
                                fragment.bottomButton.context,
                                R.anim.item_animation_slide_from_bottom
                            )
                            fragment.bottomContainer.startAnimation(animation)
                        }
                        // The height is size_100 when the info text is non-empty and size_80
                        // otherwise. A null info text, null text or "" all count as no info text.
                        val hasInfoText = genericCartButtonData.infoTextData?.text?.isNotEmpty() == true
                        val heightRes = if (hasInfoText) R.dimen.size_100 else R.dimen.size_80
                        ViewUtils.setViewHeight(fragment.cartButtonContainer, ResourceUtils.getDimensionPixelSize(heightRes))
                    } else {
                        fragment.bottomContainer.visibility = View.GONE
                    }
                }
            }

            // DineTableReviewFragment
            11 -> {
                val fragment = owner as DineTableReviewFragment
                // This is pair of button index and updated data to be added in that index
                val pair = cb as Pair<*, *>?

                fragment.actionStripView?.let { stripView ->
                    val index = (pair!!.first as Number).toInt()
                    // The index arrives as any Number, and the second element must really be a
                    // type-7 snippet data object or the cast throws.
                    val updatedData = pair.second as ZV2ImageTextSnippetDataType7
                    // If the strip has no child at that index, because getChildAt returns null out
                    // of range, or the child is another view type, the update is skipped.
                    val buttonView = stripView.container.getChildAt(index) as? ZV2ImageTextSnippetType7 ?: return@let
                    buttonView.setData(updatedData)
                    // A new click listener is built with the same index and the updated data, so a
                    // later click reports the new item.
                    buttonView.setOnClickListener(ActionStripItemClickListener(stripView, index, updatedData))
                }
            }

            // CartActionBottomSheet
            12 -> {
                val sheet = owner as CartActionBottomSheet
                // setButtonData receives the data even when it is null.
                val data = cb as ButtonData?
                sheet.bottomButton.setButtonData(data, R.dimen.dimen_0)
                // A click listener is set only when the data has a click action. Data without one
                // leaves any earlier listener in place.
                data?.clickAction?.let { clickAction ->
                    sheet.bottomButton.setOnClickListener(ActionClickListener(data, sheet, clickAction))
                }
            }

            // CartOosRecommendationFragment
            13 -> {
                val fragment = owner as CartOosRecommendationFragment
                // The adapter is cleared before the new list is set. A null list therefore still
                // clears the adapter before list!! throws.
                val list = cb as List<UniversalRvData>?
                fragment.adapter?.clearItems()
                fragment.adapter?.setItems(list!!)
            }

            // EDVCustomisationFragment
            14 -> {
                val fragment = owner as EDVCustomisationFragment
                // The emitted int is compared with this fragment's pageIndex, and only a match
                // reloads items. With pageIndex 2, an emission of 2 reloads and 0 or 1 does
                // nothing. A missing view model yields an empty list.
                val position = (cb as Int?)!!
                val pageIndex = fragment.pageIndex
                if (position == pageIndex) {
                    fragment.adapter?.setItems(fragment.viewModel?.getItemsForPage(pageIndex) ?: emptyList())
                }
            }

            // MenuCartActivity
            15 -> {
                val activity = owner as MenuCartActivity
                // The emitted value is ignored. The flag is set before the cart mode switches to
                // BACKGROUND, with the second argument false.
                activity.cartBackgrounded = true
                activity.updateCartMode(CartMode.BACKGROUND, false)
            }

            // FavoriteCategoryViewModel
            16 -> {
                val viewModel = owner as FavoriteCategoryViewModel
                // The string must be non-null. It is forwarded with the second argument fixed to
                // true.
                viewModel.onValueChanged((cb as String?)!!, true)
            }

            // PromoActivity
            17 -> {
                val activity = owner as PromoActivity
                val pair = cb as Pair<*, *>?
                if (!activity.isFinishing && !activity.isDestroyed) {
                    // Unlike kind 9, the request code must be a boxed Int, so a Long or other
                    // Number fails the cast. Only the activity's state is checked before starting.
                    activity.startActivityForResult(pair!!.first as Intent?, pair.second as Int)
                }
            }

            // OrderForSomeOneFragment
            18 -> {
                val fragment = owner as OrderForSomeOneFragment
                // Data must be non-null. Only the header's title view is updated, found by
                // R.id.title and coloured black.
                val data = (cb as OrderForSomeOneHeaderData?)!!
                AtomicViewUtils.setTextData(
                    fragment.header.findViewById<ZTextView>(R.id.title),
                    ZTextData.create(26, data.title, textColorRes = R.color.sushi_black)
                )
            }

            // FullScreenVideoPlayer1Activity
            19 -> {
                val activity = owner as FullScreenVideoPlayer1Activity
                // Share view visibility depends only on whether the share data is null, not on its
                // contents.
                if (cb as ShareData? != null) {
                    activity.shareView?.visibility = View.VISIBLE
                } else {
                    activity.shareView?.visibility = View.GONE
                }
            }

            // ZomatoAwardsFragment
            20 -> {
                val fragment = owner as ZomatoAwardsFragment
                // The snippet data is kept only when it is a HeaderSnippetDataType5. Otherwise
                // data is null, and both the expanded header and the offset listener get null.
                val response = cb as SnippetResponseData?
                val data = response?.snippetData as? HeaderSnippetDataType5

                fragment.setExpandedHeader(data?.expandedSnippetData)
                // The previous listener is removed first so that each router leaves one listener
                // on the app bar. Without this, every emission would stack another one.
                awardsOffsetListener?.let { fragment.headerRoot.removeOnOffsetChangedListener(it) }
                val offsetListener = ZomatoAwardsFragmentOnScrollChangedListener(fragment, data)
                fragment.headerRoot.addOnOffsetChangedListener(offsetListener)
                awardsOffsetListener = offsetListener

                // The interaction is set before setData, which again receives the header data only
                // when its type matches.
                fragment.header.setSnippetInteraction(fragment)
                fragment.header.setData(response?.snippetData as? HeaderSnippetDataType5)
            }

            // AudioInputBottomSheetChatSDKFragment
            21 -> {
                val fragment = owner as AudioInputBottomSheetChatSDKFragment
                // A null value clears the recognised-text view.
                fragment.recognizedText?.text = cb as String?
            }

            // com.zomato.crystal.view.CrystalTopFragmentV2
            22 -> {
                val fragment = owner as com.zomato.crystal.view.CrystalTopFragmentV2
                // The pair, possibly null, is passed straight to the fragment.
                fragment.updateMapData(cb as Pair<*, *>?)
            }

            // CrystalFragmentV2VMImpl
            23 -> {
                val impl = owner as CrystalFragmentV2VMImpl
                // Delayed mode posts refreshRunnable after refreshDelay. Immediate mode first
                // removes a pending refreshRunnable from the handler and then invokes
                // refreshAction directly, so a delayed refresh queued earlier does not also run.
                val shouldDelayRefresh = impl.shouldDelayRefresh
                val refreshAction = impl.refreshAction
                if (shouldDelayRefresh) {
                    impl.getRefreshHandler().postDelayed(impl.refreshRunnable, impl.refreshDelay)
                } else {
                    impl.getRefreshHandler().removeCallbacks(impl.refreshRunnable)
                    refreshAction.invoke()
                }
            }

            // ZPayDiningStatusFragment
            24 -> {
                // The owner must be a ZPayDiningStatusFragment, which bindHeader casts itself.
                bindHeader(cb as ZPayDiningStatusPageHeader?)
            }

            // com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
            25 -> {
                val fragment = owner as com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment

                // Alert actions are shown as a popup. Every other action, null included, goes to
                // the fragment's click action handler.
                val actionItem = cb as ActionItemData?

                if (actionItem?.actionData is AlertData) {
                    val popup = actionItem.actionData as? AlertData
                    (fragment.takeIf { it.isAdded }?.activity)?.takeIf { !it.isFinishing && !it.isDestroyed }?.also {
                        if (popup != null) {
                            // The popup appears only if the fragment is added, its activity is
                            // alive, and the alert has an overlay animation with a non-empty URL.
                            // An alert failing any of these shows nothing and is not passed to the
                            // handler.
                            popup.overlayAnimation?.takeIf { !it.url.isNullOrEmpty() }
                                ?.let {
                                    BaseAlertPopupUtils.showAlert(
                                        "DiningSdk",
                                        fragment.context,
                                        fragment.requireActivity(),
                                        popup,
                                        fragment.binding.overlayContainer
                                    )
                                }
                        }
                    }
                } else {
                    fragment.getClickActionHandler().handleClickAction(actionItem)
                }
            }

            // SaveAddressFragment
            26 -> {
                val fragment = owner as SaveAddressFragment
                // The config must be non-null. The keyboard is hidden before location search
                // opens, so it does not stay over the next screen.
                val config = cb as LocationSearchActivityStarterConfig?
                ActivityHelper.hideKeyboard(fragment.activity)
                fragment.communicator.openLocationSearch(config!!)
            }

            // FeedbackFragment
            27 -> {
                val fragment = owner as FeedbackFragment
                // The action, null included, is forwarded unchanged.
                fragment.handleClickAction(cb as ActionItemData?)
            }

            // GiftCardBalanceFragment
            28 -> {
                val fragment = owner as GiftCardBalanceFragment
                (fragment.takeIf { it.isAdded }?.activity)?.takeIf { !it.isFinishing && !it.isDestroyed }?.also {
                    // The emitted value is ignored. The host activity is finished only while the
                    // fragment is added and the activity is neither finishing nor destroyed.
                    fragment.activity?.finish()
                }
            }

            // ZomatoMoneyIntroPageFragment
            else -> {
                // Reached by every kind outside 0 to 28. A null list leaves the adapter unchanged,
                // and a non-null one replaces its items.
                val fragment = owner as ZomatoMoneyIntroPageFragment
                val list = cb as List<UniversalRvData>?
                if (list != null) {
                    fragment.adapter?.setItems(list)
                }
            }
        }
    }

    /**
     * Lays out the status page header in three passes: the expanded header with image, texts, tags
     * and one of two bottom containers; then the collapsed toolbar with title, subtitle and a
     * rebuilt icon row; then the shimmer strip. A null header takes the fallback in each pass:
     * collapsed app bar, black back icon and hidden shimmer. Both branches of each pass set
     * visibilities, so a later emission can switch layouts.
     */
    private fun bindHeader(header: ZPayDiningStatusPageHeader?) {
        val fragment = owner as ZPayDiningStatusFragment

        // On every header emission the app bar is made visible and handed the fragment's offset
        // listener.
        fragment.appBarLayout?.visibility = View.VISIBLE
        fragment.appBarLayout?.addOnOffsetChangedListener(fragment.offsetChangedListener)
        // The back icon defaults to white when iconData has no colour. The no-collapsed-header
        // path below recolours it black.
        AtomicViewUtils.setZIconData(
            fragment.backIcon,
            ZIconData.create(header?.iconData, defaultColorRes = R.color.sushi_white)
        )

        // Section to set the expanded header of collapsing toolbar
        val data = header?.expandedHeader
        // Without expanded data the app bar collapses and stops scrolling: NO_SCROLL flag, nested
        // scrolling off for the list, and the expanded container hidden.
        if (data == null) {
            fragment.appBarLayout?.setExpanded(false)
            val params = fragment.collapsingToolbar?.layoutParams as AppBarLayout.LayoutParams
            params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
            // Params are reassigned so the toolbar takes the changed scroll flags on its next
            // layout.
            fragment.collapsingToolbar?.layoutParams = params
            fragment.recyclerView?.let { ViewCompat.setNestedScrollingEnabled(it, false) }
            fragment.expandedHeaderContainer?.visibility = View.GONE
        } else {
            // Make the header scroll away with the content
            fragment.expandedHeaderContainer?.alpha = 1f
            // SCROLL with EXIT_UNTIL_COLLAPSED lets the expanded part scroll away while the
            // toolbar stays at its minimum height.
            val params = fragment.collapsingToolbar?.layoutParams as AppBarLayout.LayoutParams
            params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
            fragment.collapsingToolbar?.layoutParams = params
            fragment.expandedHeaderContainer?.visibility = View.VISIBLE
            // Nested scrolling is turned on so that scrolling the list drives the app bar's
            // collapse.
            fragment.recyclerView?.let { ViewCompat.setNestedScrollingEnabled(it, true) }
            fragment.context?.let { context ->
                if (AtomicViewUtils.resolveColor(context, data.bgColor) != null) {
                    fragment.applyHeaderBgColor(data.bgColor)
                }
            }

            // The image block runs only when the header image view exists and imageData is
            // non-null.
            val imageContainer = fragment.headerImage?.takeIf { data.imageData != null }
            if (imageContainer != null) {
                fragment.headerImage?.visibility = View.VISIBLE
                val imageData = data.imageData
                // Width and height are derived separately from dp values, each falling back to
                // defaultImageSize. With width 80 dp and no height, width becomes dpToPx(80) and
                // height stays defaultImageSize.
                var height = fragment.defaultImageSize
                val width = imageData?.width?.let { AtomicViewUtils.dpToPx(it) } ?: height
                data.imageData?.height?.let { h ->
                    height = AtomicViewUtils.dpToPx(h)
                }

                // Params change here only when they differ. The same values are written again
                // after the data is bound below.
                if (imageContainer.imageView.layoutParams.width != width ||
                    imageContainer.imageView.layoutParams.height != height
                ) {
                    val imageParams = imageContainer.imageView.layoutParams
                    imageParams.width = width
                    imageParams.height = height
                }

                AtomicViewUtils.setRoundedImageData(imageContainer.imageView, data.imageData, null)
                // The aspect ratio defaults to 1 when imageData has none.
                imageContainer.imageView.setAspectRatio(data.imageData?.aspectRatio ?: 1f)

                // With animation data the Lottie view is used and the static setData is skipped. A
                // blank or null URL hides the Lottie view instead.
                val animationData = data.imageData?.animationData
                if (animationData != null) {
                    val lottieAnimationView = imageContainer.lottieAnimationView
                    if (!animationData.url.isNullOrBlank()) {
                        // Loads the composition from the URL as a Lottie task.
                        val task = LottieCompositionFactory.fromUrl(lottieAnimationView.context, animationData.url)
                        // Shared holder so the listener can be detached again by the classes it is handed to
                        val listenerRef = Ref.ObjectRef<LottieListener<LottieComposition>>()
                        // The current animation is stopped before listeners for the new
                        // composition are registered.
                        lottieAnimationView.cancelAnimation()
                        listenerRef.element = LottieCompositionListener(lottieAnimationView, listenerRef, task)
                        task.addFailureListener(LottieViewListener(lottieAnimationView, 0))
                        task.addListener(listenerRef.element)
                        // The attach-state listener receives the same task and ref as the
                        // composition listener, plus the animation data.
                        lottieAnimationView.addOnAttachStateChangeListener(LottieTaskObserver(task, listenerRef, lottieAnimationView, animationData))
                    } else {
                        lottieAnimationView.visibility = View.GONE
                    }
                } else {
                    imageContainer.setData(ZImageData.create(data.imageData))
                }

                // The Lottie view is fixed at a size_64 square whatever the image size.
                imageContainer.lottieAnimationView.layoutParams?.let { lottieParams ->
                    lottieParams.height = ResourceUtils.getDimensionPixelSize(R.dimen.size_64)
                    lottieParams.width = ResourceUtils.getDimensionPixelSize(R.dimen.size_64)
                }

                // Width and height are written again after the data is set, so these values are
                // the ones left on the view.
                val imageViewParams = imageContainer.imageView.layoutParams
                imageViewParams.height = height
                imageViewParams.width = width
            } else {
                fragment.headerImage?.visibility = View.GONE
            }

            // The background image is bound even when bgImage is null. Alpha alone then hides it.
            fragment.headerBgImage?.let { bg ->
                AtomicViewUtils.setRoundedImageData(bg, data.bgImage, null)
            }
            // Fade if image is not present
            if (data.bgImage != null)
                fragment.headerBgImage?.alpha = 1f
            else
                fragment.headerBgImage?.alpha = 0f

            // The title and four subtitle lines are bound in white, each with its own type number
            // passed to ZTextData.create.
            AtomicViewUtils.bindTextData(
                fragment.headerTitle,
                ZTextData.create(36, data.titleData, textColorRes = R.color.color_white)
            )

            AtomicViewUtils.bindTextData(
                fragment.headerSubtitle,
                ZTextData.create(24, data.subtitleData, textColorRes = R.color.color_white)
            )

            AtomicViewUtils.bindTextData(
                fragment.headerSubtitle2,
                ZTextData.create(29, data.subtitle2Data, textColorRes = R.color.color_white)
            )

            AtomicViewUtils.bindTextData(
                fragment.headerSubtitle3,
                ZTextData.create(34, data.subtitle3Data, textColorRes = R.color.color_white)
            )

            AtomicViewUtils.bindTextData(
                fragment.headerSubtitle4,
                ZTextData.create(29, data.subtitle4Data, textColorRes = R.color.color_white)
            )

            // The tag is bound twice with the same colours. This second call,
            // setZTagDataWithVisibility with zero border, is the last to write it.
            fragment.headerTag?.setTagData(
                data.tagData,
                R.color.sushi_white,
                R.color.sushi_green_500,
            )

            fragment.headerTag?.setZTagDataWithVisibility(
                ZTagData.create(
                    data.tagData,
                    textColorRes = R.color.sushi_white,
                    bgColorRes = R.color.sushi_green_500,
                    borderWidth = 0,
                )
            )

            // Render the static bottom container when it is not the animated kind
            val containerData = data.bottomContainer?.takeIf { it.shouldUseAnimatedContainer != true }
            // The let's value is that of its last expression, the closing context block that ends
            // in Unit. The value is non-null only when containerData exists and that block ran.
            val bottomContainerShown = containerData?.let {
                // Alpha and visibility are both reset so the static container shows fully whatever
                // state an earlier emission left.
                fragment.bottomContainerView?.alpha = 1f
                fragment.bottomContainerCard?.alpha = 1f
                fragment.bottomContainerView?.visibility = View.VISIBLE
                fragment.bottomContainerCard?.visibility = View.VISIBLE
                AtomicViewUtils.bindTextData(
                    fragment.bottomContainerTitle,
                    ZTextData.create(24, containerData.titleData, textColorRes = R.color.sushi_green_500)
                )
                // Set fields
                AtomicViewUtils.bindTextData(
                    fragment.bottomContainerSubtitle,
                    ZTextData.create(22, containerData.subtitleData, textColorRes = R.color.sushi_grey_200)
                )
                // The container image and the button image are bound with nulls passed through
                // unchanged.
                AtomicViewUtils.setRoundedImageData(fragment.bottomContainerImage, containerData.image, null)
                AtomicViewUtils.setRoundedImageData(
                    fragment.bottomButtonImage,
                    containerData.bottomButtonContainer?.image,
                    null
                )
                fragment.bottomContainerSeparator?.let { separator ->
                    AtomicViewUtils.setSeparatorData(separator, containerData.separator)
                }
                fragment.bottomButtonTitle?.let { buttonTitle ->
                    AtomicViewUtils.bindTextData(
                        buttonTitle,
                        ZTextData.create(
                            23,
                            containerData.bottomButtonContainer?.title,
                            textColorRes = R.color.sushi_grey_900
                        )
                    )
                }

                // Set visibilities
                if (containerData.bottomButtonContainer?.image == null && containerData.bottomButtonContainer?.title == null) {
                    // The button row is hidden only when it has neither image nor title. A null
                    // bottomButtonContainer counts as both missing.
                    fragment.bottomButtonContainer?.visibility = View.GONE
                } else {
                    fragment.bottomButtonContainer?.visibility = View.VISIBLE
                }

                // Set Click Listeners
                fragment.bottomButtonContainer?.setOnClickListener(
                    ViewHolderClickListener(6, containerData, fragment)
                )
                // The button row and the container image get listeners built from identical
                // arguments.
                fragment.bottomContainerImage?.setOnClickListener(
                    ViewHolderClickListener(6, containerData, fragment)
                )

                fragment.bottomContainerTag?.setTagData(containerData.tag)
                fragment.bottomContainerTag?.setBackgroundColorOrGradient(containerData.tag)
                // Tag padding is dimen_16 horizontally and size_8 vertically.
                fragment.bottomContainerTag?.setPadding(
                    ResourceUtils.getDimensionPixelSize(R.dimen.dimen_16),
                    ResourceUtils.getDimensionPixelSize(R.dimen.size_8),
                    ResourceUtils.getDimensionPixelSize(R.dimen.dimen_16),
                    ResourceUtils.getDimensionPixelSize(R.dimen.size_8)
                )

                // Set colors
                val ratio = containerData.bgColorRatio ?: 0.5f
                // The card falls back to white, and the gradient's first colour falls back to
                // green 500, when their colours do not resolve. The second gradient colour is
                // always indigo 050. The ratio defaults to 0.5 and is passed as given to
                // RatioGradientDrawable.
                fragment.context?.let { context ->
                    fragment.bottomContainerCard?.let { tipsBgContainer ->
                        val bgColor = AtomicViewUtils.resolveColor(context, containerData.bgColor)
                            ?: ResourceUtils.getColor(R.color.sushi_white)

                        AtomicViewUtils.setRoundedBackground(
                            ResourceUtils.getDimension(R.dimen.sushi_spacing_page_side),
                            bgColor,
                            tipsBgContainer
                        )
                    }

                    val firstColor = AtomicViewUtils.resolveColor(context, data.bgColor)
                        ?: ResourceUtils.getColor(R.color.sushi_green_500)
                    val secondColor = ResourceUtils.getColor(R.color.sushi_indigo_050)

                    // Set background based on ratio
                    fragment.bottomContainerView?.background =
                        RatioGradientDrawable(context, intArrayOf(firstColor, secondColor), ratio)
                    // This explicit Unit is the block's result, which marks bottomContainerShown
                    // as non-null.
                    Unit
                }
            }

            // When no static container was drawn, both static views are hidden and the expanded
            // header gets page-side bottom padding. The animated path below replaces that padding
            // with zero bottom padding.
            if (bottomContainerShown == null) {
                fragment.bottomContainerView?.visibility = View.GONE
                fragment.bottomContainerCard?.visibility = View.GONE
                fragment.expandedHeaderContainer?.setPadding(
                    0, ResourceUtils.getDimensionPixelSize(R.dimen.size_20), 0,
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
                )

                // Render the animated container if the data asks for it, hide it otherwise
                val animatedData = data.bottomContainer?.takeIf { it.shouldUseAnimatedContainer == true }

                // Chosen only when shouldUseAnimatedContainer is exactly true. A null flag counts
                // as false here and was treated as static above.
                if (animatedData != null) {
                    fragment.animatedContainer?.visibility = View.VISIBLE
                    fragment.expandedHeaderContainer?.setPadding(
                        0,
                        ResourceUtils.getDimensionPixelSize(R.dimen.size_20),
                        0,
                        0
                    )
                    // The animated tag uses page-side horizontal and macro vertical padding,
                    // tighter than the static tag's.
                    fragment.animatedContainerTag?.setTagData(animatedData.tag)
                    fragment.animatedContainerTag?.setPadding(
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side),
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side),
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                    )

                    // Set fields
                    fragment.animatedContainerTitle?.let {
                        // The animated texts use ZTextData.create without a colour resource.
                        AtomicViewUtils.bindTextData(it, ZTextData.create(25, animatedData.titleData))
                    }
                    fragment.animatedContainerSubtitle?.let {
                        AtomicViewUtils.bindTextData(it, ZTextData.create(25, animatedData.subtitleData))
                    }
                    fragment.animatedContainerSubtitle2?.let {
                        AtomicViewUtils.bindTextData(it, ZTextData.create(25, animatedData.subtitle2Data))
                    }
                    fragment.animatedButtonTitle?.let {
                        AtomicViewUtils.bindTextData(
                            it,
                            ZTextData.create(25, animatedData.bottomButtonContainer?.title)
                        )
                    }

                    // The tag's corners are rounded with dimen_20, and the second argument is 0.
                    AtomicViewUtils.setRoundedCorners(
                        ResourceUtils.getDimension(R.dimen.dimen_20),
                        0,
                        fragment.animatedContainerTag
                    )

                    // Run the subtitle fade only once per fragment
                    if (animatedData.shouldAnimate == true && !fragment.isContainerAnimated) {
                        // The tag is made invisible, and the subtitle fades to 0 over 500 ms after
                        // a 1000 ms delay with a linear interpolator. The runnable passed to
                        // withEndAction runs when the fade ends.
                        fragment.animatedContainerTag?.visibility = View.INVISIBLE
                        fragment.animatedContainerSubtitle?.animate()
                            ?.alpha(0f)
                            ?.setInterpolator(LinearInterpolator())
                            ?.setDuration(500L)
                            ?.setStartDelay(1000L)
                            ?.withEndAction(androidx.camera.core.b2(fragment, 10))
                            ?.start()
                        // The flag is set right after the fade starts, so later emissions skip it
                        // even before it finishes.
                        fragment.isContainerAnimated = true
                    }
                } else {
                    // A bottom container with neither static nor animated data hides the animated
                    // container as well.
                    fragment.animatedContainer?.visibility = View.GONE
                }
            }
        }

        // Without collapsed data, the back icon is shown as the back glyph in black and the app
        // bar expands. When the expanded data is also missing, this setExpanded(true) follows the
        // earlier setExpanded(false), and the later call takes effect.
        val collapsedHeader = header?.collapsedHeader
        if (collapsedHeader == null) {
            // This overrides the white icon colour set at the top of this method.
            fragment.backIcon?.visibility = View.VISIBLE
            fragment.backIcon?.text = fragment.resources.getString(R.string.icon_font_back)
            fragment.backIcon?.setTextColor(Color.BLACK)
            fragment.appBarLayout?.setExpanded(true)
        } else {
            fragment.context?.let { context ->
                val bgColorFinal = collapsedHeader.bgColor ?: ColorData("white", "500")
                AtomicViewUtils.resolveColor(context, bgColorFinal)?.let {
                    fragment.collapsingToolbar?.setStatusBarScrimColor(it)
                }
            }

            AtomicViewUtils.bindTextData(
                fragment.collapsedTitle,
                ZTextData.create(25, collapsedHeader.titleData, textColorRes = R.color.color_black)
            )

            AtomicViewUtils.bindTextData(
                fragment.collapsedSubtitle,
                ZTextData.create(23, collapsedHeader.subtitleData, textColorRes = R.color.color_black)
            )

            // Old icons are cleared from both the container and the fragment's list, so repeated
            // emissions rebuild the row rather than appending to it.
            fragment.collapsedIconsContainer?.removeAllViews()
            fragment.collapsedIconViews.clear()

            collapsedHeader.icons?.forEach { iconData ->
                fragment.collapsedIconsContainer?.context?.let { context ->
                    val iconFontTextView = ZIconFontTextView(context)
                    // A generated id keeps each new icon's id distinct within the view hierarchy.
                    iconFontTextView.id = View.generateViewId()
                    fragment.collapsedIconsContainer?.let { layout ->
                        val padding = AtomicViewUtils.dimenToPx(R.dimen.sushi_spacing_micro, context)
                        iconFontTextView.setPadding(padding, padding, padding, padding)
                        AtomicViewUtils.setIconData(iconFontTextView, iconData)

                        // The icon colour comes from iconData and falls back to white when it does
                        // not resolve.
                        iconFontTextView.setTextColor(
                            iconFontTextView.context?.let { ctx ->
                                AtomicViewUtils.resolveColor(ctx, iconData.color)
                            } ?: Color.WHITE
                        )

                        // Each icon gets its own listener carrying that icon's data and the
                        // fragment.
                        iconFontTextView.setOnClickListener(MultiActionClickListener(9, iconData, fragment))
                        layout.addView(iconFontTextView)
                    }
                    // The icon is tracked in collapsedIconViews only after the container's context
                    // was available and the icon was added.
                    fragment.collapsedIconViews.add(iconFontTextView)
                }
            }
        }

        // Shimmer Setup
        if (header?.shouldAnimate == true) {

            // A shimmer is built only when shouldAnimate is exactly true. Null or false hides the
            // view.
            fragment.shimmerView?.visibility = View.VISIBLE

            // Width falls back to 0 without a context, so the sweep then ends at x 0.
            val screenWidth: Number = fragment.context?.let {
                AtomicViewUtils.getScreenWidth(it)
            } ?: 0f
            // The gradient runs light, darker, darker, light from left to right, giving a soft
            // band with faded edges.
            val generateShimmer = GradientDrawable()
            generateShimmer.shape = GradientDrawable.RECTANGLE
            generateShimmer.colors = intArrayOf(
                ResourceUtils.getColor(R.color.sushi_green_100),
                ResourceUtils.getColor(R.color.sushi_green_200),
                ResourceUtils.getColor(R.color.sushi_green_200),
                ResourceUtils.getColor(R.color.sushi_green_100)
            )
            generateShimmer.orientation = GradientDrawable.Orientation.LEFT_RIGHT

            fragment.shimmerView?.background = generateShimmer

            // translationX runs from minus size_120 to the screen width. If size_120 were 120 px
            // on a 1080 px screen, the strip would move from -120 to 1080 px in 1200 ms.
            val shimmerAnimation = ObjectAnimator.ofFloat(
                fragment.shimmerView,
                "translationX",
                -(ResourceUtils.getDimension(R.dimen.size_120)),
                screenWidth.toFloat()
            )

            shimmerAnimation.interpolator = LinearInterpolator()
            shimmerAnimation.duration = 1200L
            // With INFINITE repeats the animator runs until it is cancelled. Each call with
            // shouldAnimate true starts a new animator on the view.
            shimmerAnimation.repeatCount = ObjectAnimator.INFINITE
            shimmerAnimation.start()

        } else {
            // A header without the animate flag hides the shimmer but leaves any running animator
            // as it is.
            fragment.shimmerView?.visibility = View.GONE
        }
    }
}
