/*
 * Routes LiveData emissions to UI updates for many different screens through one observer class.
 * Each instance holds a target object and an integer kind. onChanged picks a branch by kind, casts
 * the target to the type that branch expects, and casts the emitted value to that branch's payload
 * type. The branch then reads views, view models or fields off the target and updates them: it
 * toggles visibility, binds text or buttons, shows overlays, or finishes an activity with a
 * result. The caller must pair each kind with a matching target type, because a mismatch throws
 * ClassCastException at the first cast. Nothing is stored between emissions beyond the two
 * constructor values.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.lifecycle.Observer

import com.application.zomato.R
import com.application.zomato.brandreferral.view.BrandReferralFragment
import com.application.zomato.brandreferral.view.BrandReferralOverlayClickListener
import com.application.zomato.brandreferral.view.UpdateButtonActionModel
import com.application.zomato.gold.newgold.history.GoldHistoryFragment
import com.application.zomato.language.sideProfile.SideProfileClickListener
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.pro.homepage.view.ProHomePageInitModel
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.red.thankyoupage.GoldThankYouFragment
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.trainOrdering.TrainOrderingClickListener
import com.application.zomato.user.EditProfileActivity
import com.application.zomato.user.profile.view.ProfileClickListener
import com.application.zomato.zfe.ZfeTouchListener
import com.application.zomato.zomatoMoney.ZomatoMoneyLandingPageFragment
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.data.BottomButtons
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.commons.snippets.popup.ZDinePopupData
import com.library.zomato.ordering.dine.commons.snippets.popup.ZDinePopupView
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewFragment
import com.library.zomato.ordering.gifting.GiftingFragment
import com.library.zomato.ordering.menucart.rv.data.DynamicCartCategoryData
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.menucart.viewmodels.FavoriteCategoryViewModel
import com.library.zomato.ordering.menucart.views.BoxMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.newpromos.repo.model.SelectedOfferModel
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.legacyViews.utils.ViewUtils
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.search.goldtoggle.ToggleData
import com.zomato.android.zcommons.tabbed.data.SearchSnippetHeaderData
import com.zomato.commons.events.BusEvent
import com.zomato.commons.helpers.ActivityHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.application.zomato.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.reviewsFeed.reviewv2.views.ReviewListFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ArrayUtils
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.ImageTextType59ClickListener
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardCustomisationFragment
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCartFragment
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment
import com.zomato.zdatakit.utils.Utils

import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData

/**
 * Observer shared by several screens; [kind] selects which screen's update logic runs on [target].
 */
class DispatchingObserver(val target: Any, val kind: Int) : Observer<Any?> {
    /**
     * Runs on every emission of the observed LiveData. Kinds 0 through 28 each have their own
     * branch, and any other kind falls through to the wallet cart snackbar branch at the end.
     * Every branch takes the value as nullable; some branches skip null and others assert non-null
     * with !!, which throws NullPointerException on a null emission.
     */
    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> {
                // A bare cast statement smart-casts target for the rest of the branch, so the
                // lines below can call members of the bookmark action sheet directly. Most
                // branches start with the same pattern.
                target as BottomSheetBookmarkCollectionAction
                val message = it as String?

                val context = target.getActivity()
                // The toast is shown only while the fragment is still attached to an activity, so
                // a message emitted after detach is dropped. A null message is passed on to
                // showToast as is.
                if (context != null) {
                    Utils.showToast(context, message, null)
                }
            }
            1 -> {
                target as BrandReferralFragment
                val updateBtnData = it as UpdateButtonActionModel?

                val position = updateBtnData!!.position
                val buttonData = updateBtnData.buttonData
                val showLoader = updateBtnData.showLoader

                val containerLayout = target.containerLayout
                // ViewGroup.getChildAt returns null for an index out of range, and the safe cast
                // below turns any non-FrameLayout child into null as well, so in either case the
                // branch does nothing.
                val item = if (containerLayout != null) containerLayout.getChildAt(position) else null
                val container = item as? FrameLayout
                if (container != null) {
                    // Each row is expected to hold the button at child 0 and its progress bar at
                    // child 1. The safe casts let a row with a different layout skip only the
                    // parts it lacks.
                    val button = container.getChildAt(0) as? ZButton
                    val progressBar = container.getChildAt(1) as? ProgressBar

                    // While loading, the button label is cleared and the spinner is shown (0 is
                    // View.VISIBLE). When loading ends, the spinner is hidden (8 is View.GONE) and
                    // the button is rebound from buttonData, which puts the label back.
                    if (showLoader) {
                        if (button != null) {
                            button.setText("")
                        }
                        if (progressBar != null) {
                            progressBar.setVisibility(0)
                        }
                    } else {
                        if (progressBar != null) {
                            progressBar.setVisibility(8)
                        }
                        if (button != null) {
                            button.bindButtonData(buttonData)
                        }
                    }
                }
            }
            2 -> {
                // All of the history handling lives in the fragment's static entry point, which
                // receives both the fragment and the raw value.
                GoldHistoryFragment.onHistoryDataObserved(target as GoldHistoryFragment, it)
            }
            3 -> {
                val bottomButtons = it as BottomButtons?

                val menuFragment = (target as ResMenuCartActivity).getMenuFragment()
                menuFragment?.updateBottomButtons(bottomButtons)
            }
            4 -> {
                target as ProPlanPageV2Fragment
                val initModel = it as ProHomePageInitModel?

                val interaction = target.interaction
                // initModel!! is evaluated only when an interaction listener exists, so a null
                // model throws only in that case and is silently ignored otherwise.
                if (interaction != null) {
                    interaction.onInitModelLoaded(initModel!!)
                }
            }
            5 -> {
                target as GoldThankYouFragment
                // The unchecked cast to List<Nothing> lets the list be handed to the adapter's
                // setData whatever its element type. The elements are not checked here.
                @Suppress("UNCHECKED_CAST")
                val data = it as List<Nothing>?

                if (data != null) {
                    // Reading the lazy value creates the adapter on first use if it does not exist
                    // yet.
                    val adapter = target.adapterLazy.value as UniversalAdapter
                    adapter.setData(data)
                }
            }
            6 -> {
                target as TabsFragment
                val searchSnippetHeaderData = it as SearchSnippetHeaderData?

                val originalData = target.searchBarData
                // The hint is chosen in priority order: the fragment's own non-blank placeholder
                // first, then a non-blank placeholder from the emitted header data, then the
                // default string resource. Blank strings count as absent at every step.
                var defaultHint = if (originalData != null) originalData.placeHolder else null
                if (defaultHint == null || defaultHint.isBlank()) {
                    defaultHint = null
                }
                var newHint: String? = null
                if (searchSnippetHeaderData != null) {
                    val searchBarData = searchSnippetHeaderData.searchBarData
                    if (searchBarData != null) {
                        val placeHolder = searchBarData.placeHolder
                        if (placeHolder != null && !placeHolder.isBlank()) {
                            newHint = placeHolder
                        }
                    }
                }
                // Example: if the own placeholder is "" and the emitted one is "Dishes", the hint
                // becomes "Dishes". If the own placeholder is "Food", it wins no matter what is
                // emitted. If both are blank, the resource string is used.
                if (defaultHint == null) {
                    defaultHint = if (newHint == null) {
                        ResourceUtils.getString(R.string.tabbed_order_search_hint)
                    } else {
                        newHint
                    }
                }
                val searchView = target.searchBar
                if (searchView != null) {
                    // Every path above gives defaultHint a value, so the !! here holds as long as
                    // ResourceUtils.getString returns non-null.
                    searchView.setHint(defaultHint!!)
                }
            }
            7 -> {
                val editProfileSaveEnable = it as Boolean?
                val editProfileActivity = target as EditProfileActivity
                // A null binding, a null right text view or a null Boolean value each throw at
                // their !!. The emitted flag directly sets whether the save text view is enabled.
                val activityEditProfileBinding = editProfileActivity.binding
                val rightTextView = activityEditProfileBinding!!.rightTextView
                val isSaveEnable = editProfileSaveEnable!!
                rightTextView!!.setEnabled(isSaveEnable)
            }
            8 -> {
                target as ZomatoMoneyLandingPageFragment
                val refreshLpEvent = it as BusEvent?

                val data = refreshLpEvent!!.payload
                val refreshLPData = data as? GenericRefreshData
                val upList = target.pageViewModel
                if (upList != null) {
                    upList.refreshPage(true, refreshLPData)
                }
            }
            9 -> {
                target as TipsCartBottomSheet
                val data = it as PaymentFailureData?

                val payFailureLayout = target.pgFailure
                // The failure layout is shown only for non-null data. The texts below are still
                // set on every emission, to null values when data is null.
                payFailureLayout.setVisibility(if (data != null) 0 else 8)
                // A fresh touch listener is attached on every emission, replacing the previous
                // one.
                payFailureLayout.setOnTouchListener(ZfeTouchListener(2))

                // The title and subtitle views are cast to non-null types, so a layout without
                // these ids throws. The two buttons below are cast as nullable, so a missing
                // button is simply skipped.
                val failTitle = payFailureLayout.findViewById<View>(R.id.tv_fail_title) as ZTextView
                failTitle.setText(data?.title)

                val failDescription = payFailureLayout.findViewById<View>(R.id.tv_fail_subtitle) as ZTextView
                failDescription.setText(data?.message)

                val btnRetry = payFailureLayout.findViewById<View>(R.id.btn_retry) as ZButton?
                if (btnRetry != null) {
                    btnRetry.setText(data?.buttonText)
                    // Retry and change each get a click listener built around the bottom sheet.
                    // The integer passed in selects the behaviour inside that listener class.
                    btnRetry.setOnClickListener(SideProfileClickListener(target, 7))
                }

                val btnChange = payFailureLayout.findViewById<View>(R.id.btn_change) as ZButton?
                if (btnChange != null) {
                    // The change button shows tryAgainText, not buttonText. Both buttons fall back
                    // to null text when data is null.
                    val change = if (data != null) data.tryAgainText else null
                    btnChange.setText(change)
                    btnChange.setOnClickListener(ProfileClickListener(target, 2))
                }
            }
            10 -> {
                target as DineCheckoutCartFragment
                val popupData = it as ZDinePopupData?

                if (popupData != null) {
                    // The popup needs a live window. The fragment must be added, and its activity
                    // must be neither finishing nor destroyed; otherwise a non-null popup is
                    // dropped.
                    val fragment = if (target.isAdded()) target else null
                    if (fragment != null) {
                        val activity = fragment.getActivity()
                        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                            ZDinePopupView.Companion.show(activity, popupData)
                        }
                    }
                }
            }
            11 -> {
                target as DineTableReviewFragment
                val loadingTextPair = it as Pair<*, *>?

                val viewModel = target.viewModel
                if (viewModel != null) {
                    // The pair carries the title text in first and the subtitle text in second.
                    // The pair itself is asserted non-null only when the view model exists.
                    val loadingTextData = loadingTextPair!!.first as ZTextData?
                    val loadingSubtitleTextData = loadingTextPair.second as ZTextData?
                    viewModel.setLoadingTexts(loadingTextData, loadingSubtitleTextData)
                }
            }
            12 -> {
                target as GiftingFragment
                val item = it as NitroOverlayData?

                if (item != null) {
                    // The overlay keeps its previous item when null is emitted, but its visibility
                    // below is still updated.
                    target.parentOverlay.setItem(item)
                }
                val overlayType = if (item != null) item.overlayType else null
                // The overlay is visible only when overlayType equals 1; any other value, or a
                // null item, hides it. Example: overlayType 2 gives View.GONE.
                if (overlayType == null || overlayType != 1) {
                    target.parentOverlay.setVisibility(8)
                } else {
                    target.parentOverlay.setVisibility(0)
                }
            }
            13 -> {
                target as BoxMenuCustomizationFragment
                val title = it as String?

                val activityTitle = target.titleView
                // titleView may be null, for example before the view exists; then the title is
                // dropped.
                activityTitle?.setText(title)
            }
            14 -> {
                target as FavoriteCategoryViewModel
                val dynamicCartData = it as DynamicCartCategoryData?

                target.updateDynamicCartCategory(dynamicCartData!!)
            }
            15 -> {
                target as MenuTabFragment
                val cartPayload = it as MenuItemMaxQuantityAllowedPayload?

                if (cartPayload != null) {
                    // A null payload is ignored, so max-quantity handling runs only when there is
                    // data.
                    target.handleMaxQuantityAllowed(cartPayload)
                }
            }
            16 -> {
                target as PromoActivity
                val selectedOfferModel = it as SelectedOfferModel?

                ActivityHelper.hideKeyboard(target)
                val returnIntent = Intent()
                val returnBundle = Bundle()
                // Voucher extras are written only when a voucher code exists. A null offerId is
                // stored as "" under promocodeid.
                if (selectedOfferModel != null && selectedOfferModel.voucherCode != null) {
                    val voucher = selectedOfferModel.voucher
                    returnBundle.putSerializable("voucher", voucher)
                    returnBundle.putString("promocode", selectedOfferModel.voucherCode)
                    returnBundle.putBoolean("promotyped", selectedOfferModel.isTypedPromo)
                    val promoCodeId = selectedOfferModel.offerId
                    returnBundle.putString("promocodeid", if (promoCodeId != null) promoCodeId else "")
                }
                // Payment method extras are independent of the voucher extras: one emission can
                // fill either set, both or neither.
                if (selectedOfferModel != null && selectedOfferModel.paymentInstrument != null) {
                    val paymentInstrument = selectedOfferModel.paymentInstrument
                    returnBundle.putSerializable("payment_method", paymentInstrument)
                    returnBundle.putString("payment_change_source", selectedOfferModel.paymentMethodChangeSource)
                    returnBundle.putString(
                        "payment_change_sub_source",
                        selectedOfferModel.paymentMethodChangeSubSource
                    )
                }
                // promo_offer_type falls back to "promo" whenever the model, its voucher or the
                // voucher's offerType is null. Example: voucher code "SAVE" with a null offerType
                // gives "promo".
                if (selectedOfferModel != null && selectedOfferModel.voucher != null && selectedOfferModel.voucher?.offerType != null) {
                    val offerType = selectedOfferModel.voucher?.offerType
                    returnBundle.putString("promo_offer_type", offerType)
                } else {
                    returnBundle.putString("promo_offer_type", "promo")
                }
                returnIntent.putExtras(returnBundle)
                // The whole model is attached as well, alongside the individual extras.
                returnIntent.putExtra("selected_offer_model", selectedOfferModel)
                // -1 is Activity.RESULT_OK, so the caller sees success even for a null model, with
                // an empty bundle in that case. finish must come after setResult for the result to
                // be delivered.
                target.setResult(-1, returnIntent)
                target.finish()
            }
            17 -> {
                target as AutoSuggestionTabsFragment
                val errorContainer = it as Resource<*>?

                val status = if (errorContainer != null) errorContainer.status else null
                when (status) {
                    Resource.Status.SUCCESS -> {
                        target.overlay?.setVisibility(8)
                        // The tab data is read from the view model's tabs LiveData at this moment,
                        // not from the emitted value.
                        val tabSnippetData = target.viewModel?.tabsLiveData?.value as BaseTabSnippet?
                        val tabSnippetDataList = if (tabSnippetData != null) tabSnippetData.items else null
                        val listSize = if (tabSnippetDataList != null) tabSnippetDataList.size else 0
                        // The tab strip is shown only when more than one tab exists; otherwise the
                        // plain content container is shown. Example: one tab item shows the
                        // content container and leaves the tabs hidden.
                        if (listSize > 1) {
                            target.tabsContainer?.setVisibility(0)
                        } else {
                            target.contentContainer?.setVisibility(0)
                        }
                        target.overlay?.setOverlayType(0)
                    }
                    Resource.Status.LOADING -> {
                        val showLoader = target.overlay
                        if (showLoader != null) {
                            // A new overlay item is built for each loading emission. The tabs are
                            // hidden so only the overlay shows while loading.
                            val showLoaderData = NitroOverlayData()
                            showLoaderData.setOverlayType(2)
                            showLoaderData.setProgressBarType(0)
                            showLoaderData.setSizeType(1)
                            showLoader.setItem(showLoaderData)
                        }
                        target.tabsContainer?.setVisibility(8)
                        target.overlay?.setVisibility(0)
                    }
                    Resource.Status.ERROR -> {
                        val errorNoView = target.overlay
                        if (errorNoView != null) {
                            val errorType = NitroOverlayData()
                            errorType.setSizeType(5)
                            errorType.setOverlayType(1)
                            val noContentViewData = NoContentViewData()
                            // The no-content type depends on connectivity at the moment of the
                            // error: 1 when the network is available and 0 when it is not.
                            if (NetworkUtils.isNetworkAvailable()) {
                                noContentViewData.type = 1
                            } else {
                                noContentViewData.type = 0
                            }
                            errorType.setNoContentViewData(noContentViewData)
                            errorNoView.setItem(errorType)
                        }
                        val errorNoViewClickInterface = target.overlay
                        // A retry click interface is attached to the overlay for every error
                        // emission.
                        errorNoViewClickInterface?.setOverlayClickInterface(BrandReferralOverlayClickListener(target, 2))
                        target.tabsContainer?.setVisibility(8)
                        target.overlay?.setVisibility(0)
                    }
                    else -> Unit
                }
            }
            18 -> {
                target as FullScreenVideoPlayer1Activity

                val playerView = target.playerView
                // The emitted value is not read; any emission just sets the player view's resize
                // mode, if the view exists.
                playerView?.setResizeMode(4)
            }
            19 -> {
                // The horizontal button handling is delegated to the bottom sheet's static entry
                // point.
                BaseGenericBottomSheet.onHorizontalBottomButtons(
                    target as BaseGenericBottomSheet,
                    it as GenericBottomSheetData.HorizontalBottomButtons?
                )
            }
            20 -> {
                target as CrystalFragmentV2
                val mapMenuButtonVisibility = it as Boolean?

                val mapMenuButtonVisibilityBoolean = mapMenuButtonVisibility!!
                val mapsMenuButton = target.mapsMenuButton
                if (mapsMenuButton != null) {
                    // Showing makes the button visible and then fades its alpha from 0 to 0.75
                    // over the target's animationDuration. Hiding only starts the target's stored
                    // animator; this branch does not change visibility itself.
                    if (mapMenuButtonVisibilityBoolean) {
                        mapsMenuButton.setVisibility(0)
                        target.createFadeAnimator(
                            mapsMenuButton,
                            0.0f,
                            0.75f,
                            target.animationDuration,
                            AccelerateInterpolator()
                        ).start()
                    } else {
                        val mapsMenuButtonAnimator = target.mapsMenuButtonAnimator
                        mapsMenuButtonAnimator?.start()
                    }
                }
            }
            21 -> {
                target as CrystalFragmentV2VMImpl
                val actionEvent = it as BusEvent?
                val payload = actionEvent!!.payload
                target.handleActionItemData(if (payload is ActionItemData) payload else null)
            }
            22 -> {
                target as DiningSearchV14Fragment
                val loadingData = it as ToggleData?
                if (loadingData != null && loadingData.clickAction != null) {
                    target.setToggleData(loadingData)
                } else {
                    target.setToggleData(null)
                }
            }
            23 -> {
                target as ZomatoPayV3CartFragment
                val ribbonData = it as ZomatoPayV3CartPageResponse.RibbonData?

                if (ribbonData != null) {
                    val visibility = if (target.getPageViewModel().shouldHideRibbon()) 8 else 0
                    target.binding.ribbonContainer.setVisibility(visibility)
                    val context = target.getContext()
                    // The background comes from the ribbon's color data. It falls back to the
                    // purple 100 resource when there is no context or when resolveColor returns
                    // null.
                    val bgColor = if (context != null) AtomicViewUtils.resolveColor(
                        context,
                        ribbonData.bgColor
                    ) else null
                    val finalBgColor = if (bgColor != null) bgColor else ResourceUtils.getColor(
                        R.color.sushi_purple_100
                    )
                    target.binding.ribbonContainer.setBackgroundColor(finalBgColor)
                    AtomicViewUtils.setTextData(
                        target.binding.ribbonTitle,
                        ZTextData.TextDataFactory.create(
                            22,
                            ribbonData.titleData,
                            textColorRes = R.color.sushi_purple_500
                        )
                    )
                    val ribbonBottomData = ribbonData.header
                    // The header is bound only when it has title data. Its visibility follows
                    // shouldHideRibbon, and a missing header is hidden.
                    if (ribbonBottomData != null && ribbonBottomData.titleData != null) {
                        if (!target.getPageViewModel().shouldHideRibbon()) {
                            target.binding.ribbonHeader.setVisibility(0)
                        } else {
                            target.binding.ribbonHeader.setVisibility(8)
                        }
                        // The !! holds because the header was checked non-null just above.
                        val header = ribbonData.header!!
                        AtomicViewUtils.setTextData(
                            target.binding.ribbonHeader,
                            ZTextData.TextDataFactory.create(
                                12,
                                header.titleData,
                                textColorRes = R.color.sushi_white
                            )
                        )
                        target.binding.ribbonHeader
                            .setCompoundDrawablePadding(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_nano))
                        // The header background and corner radii are applied only while the ribbon
                        // is shown. A missing header color falls back to the corn 200 resource.
                        if (!target.getPageViewModel().shouldHideRibbon()) {
                            val headerContext = target.getContext()
                            val headerBgColor = if (headerContext != null) AtomicViewUtils.resolveColor(
                                headerContext,
                                header.bgColor
                            ) else null
                            val headerFinalBgColor = if (headerBgColor != null) headerBgColor else ResourceUtils.getColor(
                                R.color.sushi_corn_200
                            )
                            target.binding.headerContainer.setBackgroundColor(headerFinalBgColor)
                            val cornerRadius = target.cornerRadius
                            AtomicViewUtils.applyCornerRadius(
                                cornerRadius,
                                0,
                                target.binding.ribbonContainer
                            )
                            target.updateContainerCornerRadius(cornerRadius)
                        }
                    } else {
                        target.binding.ribbonHeader.setVisibility(8)
                    }
                    val ribbonTitleData = ribbonData.titleData
                    val textAlignment = if (ribbonTitleData != null) ribbonTitleData.alignment else null
                    val gravity: Int
                    // Gravity follows the title's alignment when one is given; otherwise a fixed
                    // gravity value is used.
                    gravity = if (textAlignment != null) {
                        AtomicViewUtils.getGravityFromAlignment(textAlignment)
                    } else {
                        8388627
                    }
                    target.binding.ribbonContainer.setGravity(gravity)
                    val imageData = ribbonData.imageData
                    // The image is bound on every non-null ribbon, including when imageData is
                    // null.
                    AtomicViewUtils.setImageData(target.binding.ribbonImage, imageData, null)
                } else {
                    target.binding.ribbonContainer.setVisibility(8)
                }
            }
            24 -> {
                target as LocationSearchActivity
                val selectedAddress = it as AddressResultModel?

                ActivityHelper.hideKeyboard(target)
                val intent = Intent()
                // The result intent is built and set before the address is checked for null.
                intent.putExtra("extra_user_address", selectedAddress)
                target.setResult(-1, intent)
                // This bare assertion smart-casts selectedAddress to non-null for the lines below;
                // a null value throws here, before finish runs.
                selectedAddress!!
                // The quick grocery location is updated only for that search source and only when
                // the address carries a location.
                if (target.model.config.source == LocationSearchSource.QUICK_GROCERY) {
                    val zomatoLocation = selectedAddress.location
                    if (zomatoLocation != null) {
                        LocationSearchActivity.updateQuickGroceryLocation(zomatoLocation)
                    }
                }
                target.finish()
            }
            25 -> {
                target as LocationSearchFragment
                val loading = it as Boolean?

                if (loading != null) {
                    val loadingBoolean = loading
                    if (target.isAdded()) {
                        // The overlay and container share one background: black in dark theme,
                        // indigo 050 otherwise.
                        val bgColor = if (target.isDarkThemeEnabled()) ResourceUtils.getColor(R.color.sushi_black) else ResourceUtils.getColor(
                            R.color.sushi_indigo_050
                        )
                        target.binding.progressOverlay.setBackgroundColor(bgColor)
                        target.binding.progressContainer.setBackgroundColor(bgColor)
                        val visibility = if (loadingBoolean) 0 else 8
                        target.binding.progressOverlay.setVisibility(visibility)
                        // The keyboard is hidden only when loading starts, not when it ends.
                        if (loadingBoolean) {
                            ActivityHelper.hideKeyboard(target.getActivity())
                        }
                    }
                }
            }
            26 -> {
                target as ReviewListFragment
                val reviewError = it as Pair<*, *>?

                if ((reviewError!!.first as Resource<*>).status != Resource.Status.ERROR) {
                    val restaurantReviewsResponse = reviewError.first as Resource<*>
                    val isEmptyReviews = reviewError.second as Boolean?
                    target.getReviewViewModel().isEmptyReviews = isEmptyReviews!!
                    target.handleReviewsResource(restaurantReviewsResponse)
                }
            }
            27 -> {
                target as GiftCardCustomisationFragment
                val headerData = it as HeaderData?

                val rightButton = target.backButton
                // The back button's click listener is attached again on every emission.
                rightButton?.setOnClickListener(ImageTextType59ClickListener(target, 13))
                val header = target.headerTitle
                if (header != null) {
                    // The title is bound on every emission; a null header binds null title text.
                    val headerTextData = if (headerData != null) headerData.title else null
                    val finalTitle = ZTextData.TextDataFactory.create(
                        35,
                        headerTextData
                    )
                    AtomicViewUtils.bindTextData(header, finalTitle)
                }
                if (headerData != null) {
                    val cta = headerData.buttonList
                    if (cta != null) {
                        // Only the first button in buttonList is used.
                        val ctaData = ArrayUtils.getItemAt(0, cta) as ButtonData?
                        if (ctaData != null) {
                            val font = ctaData.font
                            // A button with no font gets a semibold 400 TextSizeData written into
                            // the data object itself, before binding.
                            ctaData.font = if (font == null) TextSizeData("semibold", "400") else font
                            target.actionButton
                                ?.bindButtonDataWithSpacing(ctaData, R.dimen.sushi_spacing_micro)
                            // The click listener captures this button data, so the button acts on
                            // the current header's button.
                            target.actionButton?.setOnClickListener(TrainOrderingClickListener(12, target, ctaData))
                        }
                    }
                }
            }
            28 -> {
                target as GiftCartFragment
                val data = it as GenericCartButton.GenericCartButtonData?
                if (data != null) {
                    target.bottomLayout?.setVisibility(0)
                    val genericCartButtonSnippet = target.cartButton
                    if (genericCartButtonSnippet != null) {
                        genericCartButtonSnippet.setCartButtonData(data)
                    }
                    val areaToggleVisible = target.isBottomLayoutAnimated
                    // The slide-up animation runs only on the first show. isBottomLayoutAnimated
                    // blocks repeats, and resetting it on hide lets the next show animate again.
                    if (!areaToggleVisible) {
                        target.isBottomLayoutAnimated = true
                        val context = target.bottomLayout?.getContext()
                        val slideUpAnim = AnimationUtils.loadAnimation(context, R.anim.item_animation_slide_from_bottom)
                        target.bottomLayout?.startAnimation(slideUpAnim)
                    }
                    val titleData = data.titleData
                    // The title counts as visible only for non-empty text. Example: titleData with
                    // text "" gives the size_80 height, and "Pay now" gives size_100.
                    val isTitleVisible = titleData != null && titleData.text != null && titleData.text!!.length > 0
                    ViewUtils.setViewHeight(
                        target.bottomLayout,
                        ResourceUtils.getDimensionPixelSize(if (isTitleVisible) R.dimen.size_100 else R.dimen.size_80)
                    )
                } else {
                    target.bottomLayout?.setVisibility(8)
                    target.isBottomLayoutAnimated = false
                }
            }
            else -> {
                target as ZWalletCartFragment
                val snackbarData = it as SnackbarSnippetDataType3?

                if (snackbarData != null) {
                    // A non-null value hides the shadow and shows the snackbar with the new data.
                    target.bgShadow?.setVisibility(8)
                    target.snackbar?.setVisibility(0)
                    val snackbar = target.snackbar
                    snackbar?.setData(snackbarData)
                    val finalSnackbar = target.snackbar
                    if (finalSnackbar != null) {
                        // 4 is View.INVISIBLE, so the separator keeps its space while hidden.
                        finalSnackbar.bottomSeparator?.setVisibility(4)
                        AtomicViewUtils.showWithAnimation(finalSnackbar)
                        // The return skips the fallback below once the snackbar has been shown.
                        return
                    }
                }
                // Reached for null data or when the snackbar view is absent: the shadow is shown
                // and the snackbar hidden.
                target.bgShadow?.setVisibility(0)
                target.snackbar?.setVisibility(8)
            }
        }
    }
}
