/*
 * Routes LiveData emissions to one of many screens. Each instance holds an owner screen and a
 * caseIndex. onChanged picks the branch for that index, casts the owner to the screen type that
 * branch expects, casts the emitted value the same way, and pushes it into the owner's views, view
 * model or a delegate. These two constructor values are the only state and never change, so an
 * instance always runs the same branch. Owner and index must agree, or the branch's first cast
 * throws. Indexes 0 through 28 have their own branches, and any other index falls through to the
 * review display handler.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.language.sideProfile.genericForm.GenericFormActivity
import com.application.zomato.legendsCalendar.repo.LegendsCalendarHeaderData
import com.application.zomato.legendsCalendar.view.LegendsCalendarFragment
import com.application.zomato.notification.NotificationPrefsFragment
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.subscription.view.SubscriptionAlertListener
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.tabbed.fragment.DispatchingClickListener
import com.application.zomato.tabbed.home.FabAnimationClickListener
import com.application.zomato.tabbed.home.FabImageClickListener
import com.application.zomato.tabbed.home.GoldToggleClickListener
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.tabbed.home.HomeActivityObserver
import com.application.zomato.trainOrdering.TrainOrderingFragment
import com.application.zomato.zplv2.view.ZPLMatchFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.ClickActionListener
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.SnippetClickListener
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboAppEvent
import com.library.zomato.ordering.data.BookmarkClickActionData
import com.library.zomato.ordering.dine.suborderCart.domain.DineSuborderCartErrorDialogData
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.menucart.filter.MenuCustomisationOpenedFrom
import com.library.zomato.ordering.menucart.repo.AddButtonMessageData
import com.library.zomato.ordering.menucart.viewmodels.FavoriteCategoryViewModel
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.ChangeCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.offerwall.v3.view.PromoFragmentV3
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.review.RatingFormBottomSheet
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.utils.CustomAlertUtils
import com.library.zomato.ordering.utils.ZUtilKT
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPagerAdapter
import com.zomato.android.locationkit.data.POIData
import com.zomato.android.zcommons.genericForm.BaseGenericFormActivity
import com.zomato.android.zcommons.genericForm.GenericFormResponse
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.popups.BaseAlertPopupUtils
import com.zomato.android.zcommons.search.data.AutoSuggestionStateProviderData
import com.zomato.android.zcommons.search.goldtoggle.GoldToggleFab
import com.zomato.android.zcommons.search.goldtoggle.ToggleData
import com.zomato.android.zcommons.tabbed.data.ActionItemsBarData
import com.zomato.android.zcommons.tabbed.data.Position
import com.zomato.android.zcommons.tabbed.data.TabFloatingViewData
import com.zomato.commons.ZLatLng
import com.zomato.commons.events.BusEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.share.SaveSharedAddressActivity
import com.zomato.reviewsFeed.feed.ui.fragment.FeedPostFragment
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.reviewsFeed.review.display.listeners.ReviewDisplayListener
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.RvIdentifiable
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.TrackingDataHolder
import com.zomato.ui.atomiclib.utils.ArrayUtils
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.ScrollTargetRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.ScrollToItemActionData
import com.zomato.ui.lib.data.action.TriviaRefreshPagesModel
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.utils.CurrentStatusBar
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.zimageloader.ZImageLoader
import unnamed.AtomicLibProviders

/**
 * owner is typed Any so that one class can serve unrelated screens. caseIndex selects the branch
 * and therefore the concrete type owner is cast to, so both must be chosen together when the
 * observer is registered.
 */
class ObserverDispatcher(val owner: Any, val caseIndex: Int) : Observer<Any?> {
    /**
     * Runs on every emission of the observed value, and exactly one branch executes per call. Null
     * handling differs by branch: some skip work, some fall back to defaults, and several require
     * a non-null value through !! or a non-null cast.
     */
    override fun onChanged(o: Any?) {
        when (caseIndex) {
            // Any emission, whatever its value, closes this fragment.
            0 -> {
                val b1 = owner as FeedingIndiaCartFragment

                // Dismissal is skipped when the fragment has no activity or the activity is
                // finishing or destroyed, so a late emission during teardown does nothing.
                val activity = b1.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    b1.dismiss()
                }
            }
            1 -> {
                // Progress updates need no handling on this screen
            }
            // Any emission, including null, finishes the activity; the value is never read.
            2 -> {
                val b1 = owner as GenericFormActivity

                b1.finish()
            }
            3 -> {
                val b1 = owner as LegendsCalendarFragment

                // A null header hides the background image and the title. It leaves the overlay
                // view, the nav colour and the left icon as they were.
                val headerData = o as LegendsCalendarHeaderData?
                val bgMedia = headerData?.bgMedia

                if (bgMedia != null) {
                    // The media type is matched against "image" ignoring case, so "IMAGE" also
                    // qualifies. Any other type hides both the image and its overlay.
                    if (bgMedia.type.equals("image", ignoreCase = true)) {
                        b1.bgImageView?.visibility = View.VISIBLE
                        b1.bgOverlayView?.visibility = View.VISIBLE

                        val imageData = bgMedia.mediaData as? ImageData
                        // Only an image with a non-empty URL is sized and loaded.
                        if (imageData != null && !imageData.url.isNullOrEmpty()) {
                            // Height is the device width divided by the aspect ratio, which falls
                            // back to 1.48. On a 1080 px wide screen that is 1080 / 1.48 ≈ 729.7,
                            // truncated to 729 px.
                            val imageHeight = (ViewUtils.getDeviceWidth() / (imageData.aspectRatio ?: 1.48f)).toInt()
                            b1.bgImageView?.layoutParams?.height = imageHeight
                            // The view starts fully transparent, and the animation below raises
                            // alpha to 1 over 1000 ms, so the image fades in instead of appearing
                            // at once.
                            b1.bgImageView?.alpha = 0f
                            b1.bgImageView?.visibility = View.VISIBLE
                            val placeholder = AtomicViewUtils.getPlaceholderDrawable(imageData.placeHolderColor, b1.bgImageView)
                            ZImageLoader.loadImage(b1.bgImageView, imageData.url, placeholder,
                                imageData.crossFadeConfig?.toImageLoaderCrossFadeConfig())
                            b1.bgImageView?.animate()?.alpha(1f)?.setDuration(1000L)?.start()
                        }
                    } else {
                        b1.bgImageView?.visibility = View.GONE
                        b1.bgOverlayView?.visibility = View.GONE
                    }
                } else {
                    b1.bgImageView?.visibility = View.GONE
                }

                // navBgColor is written only when colour data is present. When the fragment has no
                // context or the colour can't be resolved, it falls back to black.
                headerData?.navigationHeaderData?.bgColorData?.let { bgColorData ->
                    val context = b1.context
                    b1.navBgColor = if (context != null) {
                        AtomicViewUtils.resolveColor(context, bgColorData) ?: ResourceUtils.getColor(R.color.black)
                    } else {
                        ResourceUtils.getColor(R.color.black)
                    }
                }

                headerData?.navigationHeaderData?.leftIconData?.let {
                    // The icon-font code becomes the view's text; without left icon data the
                    // previous text is kept.
                    b1.leftIconView?.text = AtomicViewUtils.getIconFontText(it._code)
                }

                val titleData = headerData?.navigationHeaderData?.titleData
                if (titleData != null) {
                    // Builds the title with sushi_black as its default colour and shows it; a
                    // missing title hides the view.
                    AtomicViewUtils.setTextData(b1.titleView,
                        ZTextData.Companion.create(35, titleData, defaultColor = R.color.sushi_black))
                    b1.titleView?.visibility = View.VISIBLE
                } else {
                    b1.titleView?.visibility = View.GONE
                }
            }
            4 -> {
                val b1 = owner as NotificationPrefsFragment

                // Because nitroOverlay is reached with ?., the argument and its !! are evaluated
                // only when the overlay exists. With an overlay present, a null emission throws.
                val overlayType = o as Int?
                b1.nitroOverlay?.setOverlayType(overlayType!!)
            }
            5 -> {
                val b1 = owner as ProPlanPageV2Fragment

                // Any emission triggers a fresh page fetch with false as its flag. The emitted
                // value is ignored, and nothing happens while the view model is null.
                b1.viewModel?.fetchPageData(false)
            }
            6 -> {
                val b1 = owner as SubscriptionFragment

                // Only an item whose action data is an AlertData is handled; a null item or other
                // action data does nothing.
                val actionItemData = o as ActionItemData?
                if (actionItemData != null && actionItemData.actionData is AlertData) {
                    // A null action type becomes an empty string, which matches neither type
                    // below, so no alert is shown.
                    val actionType = actionItemData.actionType ?: ""
                    val alertData = actionItemData.actionData as AlertData
                    // Types are compared ignoring case, and any type besides these two is ignored.
                    if (actionType.equals("custom_alert_type_2", ignoreCase = true)) {
                        // The listener is bound to this fragment so the alert's callbacks reach
                        // it.
                        CustomAlertUtils.showCustomAlert(b1.activity, alertData, SubscriptionAlertListener(b1))
                    } else if (actionType.equals("custom_alert", ignoreCase = true)) {
                        // Context and activity are read at this moment and can be null if the
                        // fragment is detached; they are passed on as they are.
                        val context = b1.context
                        val activity = b1.activity
                        // Fails early when the popup communicator has not been set up yet
                        com.google.android.gms.cloudmessaging.b_2.communicator
                        BaseAlertPopupUtils.showAlert("Tastebud", context, activity, alertData, null)
                    }
                }
            }
            7 -> {
                val b1 = owner as HomeActivity

                // Before anything is drawn, the container is emptied and hidden, so each emission
                // replaces the previous floating view instead of adding to it. Only the button and
                // image branches make it visible again, so a null or unmatched floating view
                // leaves it hidden.
                val fabData = o as TabFloatingViewData?
                b1.getViewBinding().fabContainer.removeAllViews()
                b1.getViewBinding().fabContainer.visibility = View.GONE

                when (val floatingViewData = fabData?.floatingViewData) {
                    is ToggleData -> {
                        // Toggle data goes into its own toggle container, not fabContainer, so
                        // fabContainer stays hidden in this branch.
                        b1.goldToggleFabData = floatingViewData
                        val toggleLayout = b1.getViewBinding().goldToggleContainer.root
                        val goldToggle = GoldToggleFab(toggleLayout)
                        b1.goldToggle = goldToggle
                        goldToggle.attachGoldToggleFAB(
                            floatingViewData,
                            GoldToggleClickListener(floatingViewData, b1)
                        )
                        // Feeds the toggle state to HomeActivityObserver case 1. The subscription
                        // is tied to the activity's lifecycle, so it stops delivering once the
                        // activity is destroyed.
                        b1.getGoldToggleStateLiveData().observe(b1, HomeActivityObserver(b1, 1))
                    }

                    is ButtonData -> {
                        b1.getViewBinding().fabContainer.visibility = View.VISIBLE
                        val b = b1.getViewBinding()
                        // The button wraps its content and takes its data with a zero dimension
                        // resource. Clicks go through DispatchingClickListener with index 1 and
                        // the same button data.
                        val zButton = ZButton(b1).apply {
                            layoutParams = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT
                            )
                            setData(floatingViewData, R.dimen.dimen_0)
                            setOnClickListener(DispatchingClickListener(1, b1, floatingViewData))
                        }
                        b.fabContainer.addView(zButton)
                    }

                    is ImageData -> {
                        b1.getViewBinding().fabContainer.visibility = View.VISIBLE
                        val animationData = floatingViewData.animationData
                        // Animation data decides the view: with it a Lottie view is built, and
                        // without it a static rounded image.
                        if (animationData != null) {
                            val b = b1.getViewBinding()
                            val zLottieAnimationView = ZLottieAnimationView(b1).apply {
                                layoutParams = FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.WRAP_CONTENT,
                                    FrameLayout.LayoutParams.WRAP_CONTENT
                                )

                                // Explicit sizing happens only when the animation has a URL;
                                // otherwise the view keeps its wrap-content size.
                                if (!floatingViewData.animationData?.url.isNullOrEmpty()) {
                                    val animationHeight = floatingViewData.animationData?.height
                                    // The height comes from the animation's height in dp, or from
                                    // the size_52 dimension when that is absent.
                                    val size = if (animationHeight != null) {
                                        AtomicViewUtils.dpToPx(animationHeight.toInt())
                                    } else {
                                        AtomicViewUtils.dimenToPx(
                                            R.dimen.size_52,
                                            context
                                        )
                                    }

                                    // The border is subtracted once per side, hence the doubling.
                                    val marginToBeSubtracted = floatingViewData.border?.width?.let { borderWidth ->
                                        (borderWidth * 2).toInt()
                                    } ?: 0

                                    // Worked example: a 48 dp height at density 3 gives 144 px. A
                                    // border width of 2 removes 4, so the height is 140, and the
                                    // width with the 2.15 fallback ratio is 2.15 × 140 = 301 px.
                                    val chosenHeight = size - marginToBeSubtracted
                                    val chosenWidth = ((floatingViewData.aspectRatio ?: 2.15f) * chosenHeight).toInt()

                                    // The edited params are assigned back and a layout is
                                    // requested, so the new size takes effect.
                                    layoutParams = layoutParams.apply {
                                        width = chosenWidth
                                        height = chosenHeight
                                    }
                                    requestLayout()
                                }

                                // The animation and click handler are attached whether or not the
                                // view was sized; clicks go to FabAnimationClickListener with
                                // index 0.
                                setAnimationUrl(animationData)
                                setOnClickListener(FabAnimationClickListener(0, floatingViewData, b1))

                                // Only the ROUNDED type gets a corner radius and elevation; other
                                // types keep square corners and no added elevation.
                                if (floatingViewData.type?.name == "ROUNDED") {
                                    AtomicViewUtils.setCornerRadius(ResourceUtils.getDimension(R.dimen.sushi_spacing_extra), 0, this)
                                    elevation = ResourceUtils.getDimension(R.dimen.sushi_spacing_macro)
                                }

                                // View.foreground exists from API 23, so older devices get no
                                // ripple overlay.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    foreground = AppCompatResources.getDrawable(context, R.drawable.feedback_ripple_white_overlay)
                                }
                            }
                            b.fabContainer.addView(zLottieAnimationView)
                        } else {
                            // for static illustration fabs
                            val b = b1.getViewBinding()
                            val zRoundedImageView = ZRoundedImageView(b1).apply {
                                layoutParams = FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.WRAP_CONTENT,
                                    FrameLayout.LayoutParams.WRAP_CONTENT
                                )
                                // Static images are sized with a 2.15 ratio fallback and the
                                // size_52 dimension, then loaded. Clicks go to
                                // FabImageClickListener with index 0.
                                AtomicViewUtils.setImageSize(this, floatingViewData, 2.15f, R.dimen.size_52)
                                AtomicViewUtils.loadImage(this, floatingViewData, null)
                                setOnClickListener(FabImageClickListener(0, floatingViewData, b1))

                                if (floatingViewData.type?.name == "ROUNDED") {
                                    AtomicViewUtils.setCornerRadius(ResourceUtils.getDimension(R.dimen.sushi_spacing_extra), 0, this)
                                    elevation = ResourceUtils.getDimension(R.dimen.sushi_spacing_macro)
                                }

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    foreground = AppCompatResources.getDrawable(context, R.drawable.feedback_ripple_white_overlay)
                                }
                            }
                            b.fabContainer.addView(zRoundedImageView)
                        }

                        // An impression is reported for image floating views, animated or static,
                        // and not for buttons or toggles. Nothing is sent when no provider is set.
                        AtomicLibProviders.provider?.getActionDispatcher()
                            ?.trackImpression(floatingViewData as TrackingDataHolder)
                    }
                }

                val rLayoutParams =
                    b1.getViewBinding().fabContainer.layoutParams as? RelativeLayout.LayoutParams

                // The bottom-centre position swaps end alignment for horizontal centring. Any
                // other value, including a null config, aligns to the end. Both rules are touched
                // on each path, so the rule from a previous emission never remains.
                if (fabData?.config?.position == Position.BOTTOM_CENTER.type) {
                    rLayoutParams?.removeRule(RelativeLayout.ALIGN_PARENT_END)
                    rLayoutParams?.addRule(RelativeLayout.CENTER_HORIZONTAL)
                } else {
                    rLayoutParams?.addRule(RelativeLayout.ALIGN_PARENT_END)
                    rLayoutParams?.removeRule(RelativeLayout.CENTER_HORIZONTAL)
                }

                // Assigning the params back makes the container lay out again with the new rules.
                b1.getViewBinding().fabContainer.layoutParams = rLayoutParams
            }
            8 -> {
                val b1 = owner as TrainOrderingFragment

                // The overlay always receives the item, with the overlay treated as holding
                // NitroOverlayData.
                val overlayData = o as NitroOverlayData?
                (b1.nitroOverlay as NitroOverlay<NitroOverlayData>).setItem(overlayData)
                // overlayData must be non-null here, and the list is cleared only when the overlay
                // type equals 1.
                if (overlayData!!.overlayType != 0 && overlayData.overlayType == 1) {
                    b1.adapter?.clear()
                }
            }
            9 -> {
                val b1 = owner as ZPLMatchFragment

                // The value must be a BusEvent. Its data becomes the refresh model only when it is
                // a TriviaRefreshPagesModel, and is otherwise null.
                val event = o as BusEvent
                val refreshModel = event.data as? TriviaRefreshPagesModel
                // The post body, possibly null, is turned into a map and passed to the data
                // request. The request is made even without a refresh model.
                val postBodyMap = ZUtilKT.getPostBodyMap(refreshModel?.postBody)
                b1.viewModel?.getData(postBodyMap)
            }
            10 -> {
                // Handling is delegated to the fragment's companion function with the nullable
                // error data.
                DineSuborderCartFragment.handleErrorDialog(
                    owner as DineSuborderCartFragment,
                    o as DineSuborderCartErrorDialogData?
                )
            }
            11 -> {
                val b1 = owner as HomeListFragment

                // The emitted value is unused; instead the repository's current home data is
                // checked. Any state other than LOADING, including no value at all, sends one
                // InvalidCacheUsedEvent with the fragment's class name as value1. canonicalName is
                // null for anonymous or local classes.
                val resource = b1.repository.getHomeDataLiveData().value as Resource<*>?
                if (resource?.status != Resource.Status.LOADING) {
                    val canonicalName = b1.javaClass.canonicalName
                    val builder = JumboAppEvent.builder()
                    builder.eventName = "InvalidCacheUsedEvent"
                    builder.value1 = canonicalName
                    Jumbo.sendEvent(builder.build())
                }
            }
            12 -> {
                val b1 = owner as BaseCartFragment

                // The value must be a Pair. Its first item is the selector's init model and its
                // second the selection listener, and either may be null.
                val pair = o as Pair<*, *>
                b1.getCartActionListener().openOrderScheduleSelector(
                    pair.first as OrderScheduleSelectorFragment.InitModel?,
                    pair.second as OrderScheduleSelectorFragment.SelectionListener?
                )
            }
            13 -> {
                val b1 = owner as BaseMenuCustomizationFragment

                // The value must be a non-null AddButtonMessageData.
                val messageData = o as AddButtonMessageData
                val buttonData = messageData.buttonData

                // With button data, the message is drawn with prefix and suffix icons in white at
                // the sushi_textsize_500 size. Without it, the plain message is set as text.
                if (buttonData != null) {
                    val buttonView = b1.getAddButton()
                    val buttonText = messageData.message.toString()
                    val textColor = ContextCompat.getColor(b1.requireContext(), R.color.sushi_white)
                    val suffixCode = buttonData.suffixIcon?.code
                    val prefixCode = buttonData.prefixIcon?.code
                    val textSize = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_textsize_500).toFloat()

                    AtomicViewUtils.setButtonTextWithIcons(buttonView, buttonText, textColor, suffixCode, prefixCode, textSize)
                } else {
                    b1.getAddButton().text = messageData.message
                }
            }
            14 -> {
                val b1 = owner as ChangeCustomizationFragment

                // The value must be a non-null Bundle. Customisation opens from the menu only when
                // the host is a MenuCartActivity; otherwise nothing happens.
                val bundle = (o as Bundle?)!!
                val activity = b1.activity
                if (activity is MenuCartActivity) {
                    activity.openCustomisation(bundle, MenuCustomisationOpenedFrom.MENU)
                }
            }
            15 -> {
                val b1 = owner as MenuSearchFragment

                // The pair's second item must be a Number and is converted to Int; its first item
                // is passed as a nullable String.
                val pair = o as Pair<*, *>
                val viewModel = b1.viewModel
                // Only a FavoriteCategoryViewModel is updated; any other view model ignores the
                // emission.
                if (viewModel is FavoriteCategoryViewModel) {
                    viewModel.updateSearchItem(
                        (pair.second as Number).toInt(),
                        pair.first as String?)
                }
            }
            16 -> {
                val b1 = owner as MenuTabFragment

                // A bus event whose data isn't a Boolean yields a null status, which is still
                // applied to matching actions.
                val bookmarkStatus = (o as BusEvent).data as? Boolean
                // Both the bar item and its position come from the first ActionItemsBarData in the
                // adapter. With none, the item is null and the loop below doesn't run, so the -1
                // position is never used.
                val actionItemsBarData = b1.adapter?.items
                    ?.firstOrNull { it is ActionItemsBarData } as ActionItemsBarData?
                val barAdapterPos = b1.adapter?.items?.indexOfFirst { it is ActionItemsBarData } ?: -1
                // Every bookmark action in the bar gets the new status, and the bar's row is
                // redrawn once per such action.
                actionItemsBarData?.actionItemsData?.forEach { barData ->
                    if (barData.clickAction?.actionType == "ACTION_ADD_BOOKMARK") {
                        (barData.clickAction?.actionData as? BookmarkClickActionData)
                            ?.setStatus(bookmarkStatus)
                        b1.adapter?.notifyItemChanged(barAdapterPos)
                    }
                }
            }
            17 -> {
                val b1 = owner as PromoFragmentV3

                val scrollAction = o as ScrollToItemActionData?

                if (scrollAction?.id != null) {
                    // -1 marks that no target was found.
                    var foundIndex = -1
                    val items = b1.getAdapter()?.items
                    if (items != null) {
                        // A linear search finds the first item that can be a scroll target and
                        // whose id equals the requested id, ignoring case. A null or unmatched id
                        // leaves the list where it is.
                        for ((index, item) in items.withIndex()) {
                            if (item is ScrollTargetRvData
                                && item is RvIdentifiable
                                && (item as RvIdentifiable).id.equals(scrollAction.id, true)
                            ) {
                                foundIndex = index
                                break
                            }
                        }
                    }

                    if (foundIndex != -1) {
                        // The shared smooth scroller is retargeted to the found index and started
                        // on the layout manager. With no layout manager, nothing scrolls.
                        b1.smoothScroller?.targetPosition = foundIndex
                        b1.recyclerView?.layoutManager?.startSmoothScroll(b1.smoothScroller)
                    }
                }
            }
            18 -> {
                // Delegates to the bottom sheet's companion function, with the value cast to a
                // Pair.
                RatingFormBottomSheet.handleSubmitResult(owner as RatingFormBottomSheet, o as Pair<*, *>)
            }
            19 -> {
                val b1 = owner as SearchV14Fragment

                // A null header still runs every step below. Each field falls back to its default,
                // and steps that act only on present data keep what was set before.
                val headerData = o as AutoSuggestionStateProviderData?

                val context = b1.context
                // The header text colour is resolved from the data. It falls back to sushi_black
                // when there is no context or no resolvable colour.
                val textColor = if (context != null) {
                    val colorData = headerData?.textColor
                    val color = AtomicViewUtils.resolveColor(context, colorData)
                    color ?: ResourceUtils.getColor(R.color.sushi_black)
                } else {
                    ResourceUtils.getColor(R.color.sushi_black)
                }
                b1.headerTextColor = textColor

                val context2 = b1.context
                // White text is detected by comparing the resolved colour with sushi_white; a
                // missing context or colour counts as not white.
                val isColorWhite = if (context2 != null) {
                    val colorData2 = headerData?.textColor
                    AtomicViewUtils.resolveColor(context2, colorData2) == ResourceUtils.getColor(R.color.sushi_white)
                } else {
                    false
                }

                // White text selects the DARK status bar style and anything else selects LIGHT.
                // For example, a null text colour resolves to no match and gives LIGHT.
                b1.statusBarType = if (isColorWhite) {
                    CurrentStatusBar.DARK
                } else {
                    CurrentStatusBar.LIGHT
                }

                val context3 = b1.context
                // The background colour falls back to sushi_white on the same terms.
                b1.headerBgColor = if (context3 != null) {
                    val bgData = headerData?.bgColor
                    AtomicViewUtils.resolveColor(context3, bgData) ?: ResourceUtils.getColor(R.color.sushi_white)
                } else {
                    ResourceUtils.getColor(R.color.sushi_white)
                }

                // Header is fully collapsed
                if (Math.abs(b1.appBarOffset) == b1.appBarScrollRange) {
                    // The collapsed background is repainted only when the app bar offset's
                    // magnitude equals the scroll range, for example an offset of -240 with a
                    // range of 240.
                    b1.collapsedHeaderBg?.setBackgroundColor(b1.headerBgColor)
                }
                b1.setHeaderTextColor(b1.headerTextColor)
                val statusBarType = b1.statusBarType
                // The status bar is reapplied only when its type changed, so repeated emissions
                // with the same colours don't restyle it.
                if (statusBarType != b1.currentStatusBar) {
                    b1.currentStatusBar = statusBarType
                    b1.applyStatusBar(statusBarType)
                }

                val leftIconCode = headerData?.leftIcon?.code
                if (!leftIconCode.isNullOrEmpty()) {
                    // The left icon changes only for a non-empty code, but its click action is
                    // overwritten every time, even with null.
                    b1.locationSnippet?.setLeftActionIconFont(leftIconCode)
                }

                b1.leftIconClickAction = headerData?.leftIcon?.clickAction

                val iconDataList = headerData?.rightIcons

                if (iconDataList != null) {
                    // Right icons are read by position: index 0 is the first action, 1 the second
                    // and 2 the third. A missing first icon leaves the existing one untouched.
                    val icon = ArrayUtils.getSafely(0, iconDataList)
                    if (icon != null) {
                        b1.setRightActionIcon(true, icon)
                    }
                }

                // The second icon needs a non-empty code. It stays visible only if it has a click
                // action and the snippet exists; otherwise the flag stays false and the icon is
                // hidden below.
                val secondIcon = iconDataList?.let { ArrayUtils.getSafely(1, it) }
                    ?.takeIf { !it.code.isNullOrEmpty() }
                var secondActionSet = false
                if (secondIcon != null) {
                    b1.locationSnippet?.setSecondActionIconFont(secondIcon.code!!)
                    b1.locationSnippet?.setSecondActionVisibility(true)

                    val curClickAction = secondIcon.clickAction
                    val snippet = b1.locationSnippet
                    if (curClickAction != null && snippet != null) {
                        snippet.setSecondActionClickListener(SnippetClickListener(6, b1, curClickAction))
                        secondActionSet = true
                    }
                }
                if (!secondActionSet) {
                    b1.locationSnippet?.setSecondActionVisibility(false)
                }

                val thirdIcon = iconDataList?.let { ArrayUtils.getSafely(2, it) }
                    ?.takeIf { !it.code.isNullOrEmpty() }
                var thirdActionSet = false
                if (thirdIcon != null) {
                    b1.locationSnippet?.setThirdActionIconFont(thirdIcon.code!!)
                    b1.locationSnippet?.setThirdActionVisibility(true)
                    // A third icon marked to show on scroll starts hidden and its flag is stored;
                    // otherwise it is shown. As with the second icon, a missing click action hides
                    // it regardless.
                    b1.showThirdIconOnScroll = thirdIcon.shouldShowIconOnScroll ?: false

                    if (thirdIcon.shouldShowIconOnScroll == true) {
                        b1.locationSnippet?.setThirdActionVisibility(false)
                    } else {
                        b1.locationSnippet?.setThirdActionVisibility(true)
                    }

                    val curClickAction = thirdIcon.clickAction
                    val snippet = b1.locationSnippet
                    if (curClickAction != null && snippet != null) {
                        snippet.setThirdActionIconFontClickAction(ClickActionListener(4, b1, curClickAction))
                        thirdActionSet = true
                    }
                }
                if (!thirdActionSet) {
                    b1.locationSnippet?.setThirdActionVisibility(false)
                }

                // The underline shows unless hiding is explicitly true, and the title is hidden
                // only when the header is set to show on scroll.
                b1.locationSnippet?.setLocationUnderlineVisible(headerData?.shouldHideUnderline != true)
                b1.locationSnippet?.setTitleVisibility(headerData?.shouldShowHeaderOnScroll != true)

                val backBgColor = headerData?.backButtonConfig?.bgColor
                // A back button background colour tints the left icon view and is stored as an Int
                // once it resolves.
                if (backBgColor != null) {
                    b1.locationSnippet?.let {
                        it.setIconBgColor(it.leftActionIconFontView, backBgColor, null)
                    }

                    b1.context?.let { ctx ->
                        AtomicViewUtils.resolveColor(ctx, backBgColor)?.let { color ->
                            b1.backButtonBgColor = color.toInt()
                        }
                    }
                }

                // Only image data with a non-empty URL is used; it is sized with a 1.0 ratio
                // fallback and size_32, then loaded. Without it, or without the image view, the
                // view is hidden.
                val bgImageData = headerData?.bgImageData?.takeIf { !it.url.isNullOrEmpty() }
                var bgImageShown = false
                if (bgImageData != null) {
                    b1.headerBgImageView?.let {
                        ImageUtils.setAspectRatioSize(it, bgImageData, 1.0f, R.dimen.size_32)
                    }

                    b1.headerBgImageView?.let {
                        AtomicViewUtils.loadImage(it, bgImageData, null)
                        bgImageShown = true
                    }
                }
                if (!bgImageShown) {
                    b1.headerBgImageView?.visibility = View.GONE
                }

                val backButtonConfig = headerData?.backButtonConfig
                if (backButtonConfig != null) {
                    // An explicit true hides the back button. Otherwise its colour is applied and
                    // stored, but only if it resolves.
                    if (backButtonConfig.shouldHideBackButton == true) {
                        b1.locationSnippet?.setLeftActionVisibility(false)
                    } else {
                        b1.context?.let { ctx ->
                            AtomicViewUtils.resolveColor(ctx, backButtonConfig.color)
                                ?.let {
                                    val intColor = it.toInt()
                                    b1.locationSnippet?.setLeftActionColor(intColor)
                                    b1.backButtonColor = intColor
                                }
                        }
                    }
                }

                // A title with text and neither a suffix icon nor a font is set as plain text;
                // otherwise the full text data is set. An empty title leaves the current one.
                if (!headerData?.title?.text.isNullOrEmpty()) {
                    if (headerData?.title?.suffixIcon == null && headerData?.title?.font == null) {
                        b1.locationSnippet?.setTitle(headerData?.title?.text)
                    } else {
                        b1.locationSnippet?.setTitle(headerData?.title)
                    }
                }

                b1.locationSnippet?.setSubtitle(headerData?.subtitle)
                b1.showHeaderOnScroll = headerData?.shouldShowHeaderOnScroll ?: false

                // The top of the visible window frame is read as the status bar height.
                val rect = Rect()
                b1.activity?.window?.decorView?.getWindowVisibleDisplayFrame(rect)
                val titleBarHeight = rect.top

                // A zero reading keeps the previously stored height.
                if (titleBarHeight != 0) {
                    b1.statusBarHeight = titleBarHeight
                }

                val hideHeader = headerData?.shouldHideHeader == true

                (b1.toolbar?.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    // A hidden header shrinks the toolbar to the stored status bar height instead
                    // of removing it. The parent is asked to lay out again so the new height
                    // applies.
                    if (!hideHeader) {
                        it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    } else {
                        it.height = b1.statusBarHeight
                    }

                    b1.toolbar?.parent?.requestLayout()
                }

                if (hideHeader) {
                    b1.headerContent?.visibility = View.GONE
                } else {
                    // With location hidden, only the inner container shows, and only when the
                    // header is shown on scroll. The dashed underline is hidden either way, and
                    // the location is marked not visible.
                    if (headerData?.shouldHideLocation == true) {
                        if (b1.showHeaderOnScroll) {
                            b1.locationSnippet
                                ?.findViewById<View>(R.id.location_inner_container)?.visibility =
                                View.VISIBLE
                            b1.locationSnippet?.findViewById<View>(R.id.location_dashed_underline)?.visibility =
                                View.GONE
                        } else {
                            b1.locationSnippet?.findViewById<View>(R.id.location_inner_container)?.visibility =
                                View.GONE
                            b1.locationSnippet
                                ?.findViewById<View>(R.id.location_dashed_underline)?.visibility =
                                View.GONE
                        }

                        b1.isLocationVisible = false
                    } else {
                        // With location shown, the underline follows shouldHideUnderline, and the
                        // location counts as visible only when there is no title.
                        b1.locationSnippet?.findViewById<View>(R.id.location_inner_container)?.visibility =
                            View.VISIBLE
                        b1.locationSnippet?.findViewById<View>(R.id.location_dashed_underline)?.visibility =
                            if (headerData?.shouldHideUnderline != true) View.VISIBLE else View.GONE
                        b1.isLocationVisible = headerData?.title == null
                    }

                    b1.headerContent?.visibility = View.VISIBLE
                }

                // Posted to the toolbar's message queue, so it runs after this method returns
                // rather than immediately.
                b1.toolbar?.post(androidx.activity.h_2(b1, 18))

                val gradientColorData = headerData?.bgGradientColor
                val toolbar = b1.toolbar

                // A left-to-right gradient is applied when both the gradient data and the toolbar
                // exist; otherwise the toolbar background is cleared.
                if (gradientColorData != null && toolbar != null) {
                    AtomicViewUtils.setGradientBackground(toolbar, gradientColorData,
                        orientation = GradientDrawable.Orientation.LEFT_RIGHT)
                } else {
                    b1.toolbar?.background = null
                }
            }
            20 -> {
                val b1 = owner as TvShowDetailActivity

                // A null list leaves the tabs and pager untouched.
                val stringsList = o as List<String?>?

                if (stringsList != null) {
                    // With one title or none, the tab strip is hidden, the last subtitle gets
                    // bottom padding of sushi_spacing_page_side and the separator shows. More
                    // titles show the tabs.
                    if (stringsList.size <= 1) {
                        b1.tabLayout.visibility = View.GONE
                        b1.bottomSheetSubtitle3.setPadding(
                            0,
                            0,
                            0,
                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                        )
                        b1.separator.visibility = View.VISIBLE
                    } else {
                        b1.tabLayout.visibility = View.VISIBLE
                    }

                    // The tabs are linked to the pager before its adapter is set; tab titles then
                    // come from the adapter assigned at the end.
                    b1.tabLayout.setupWithViewPager(b1.viewpager)

                    // dataList is filled in the same order as stringsList, and id is the running
                    // position that picks the matching tab from the page data.
                    val dataList: MutableList<Any> = mutableListOf()
                    var id = 0
                    for (title in stringsList) {
                        val viewModel = b1.viewModel
                        val pageItems: Any = if (viewModel != null) {
                            val data = ArrayList<UniversalRvData>()
                            val value = viewModel.repository.pageData.value as Resource<TvShowDetailPageData>
                            // Tab data is used only when the page data resource is SUCCESS; any
                            // other status gives that page an empty list.
                            val resource = if (value.status == Resource.Status.SUCCESS) value else null
                            val tabs = resource?.data?.bottomSheetData?.tabs
                            // When getSafely yields no tab at this position, the page also stays
                            // empty.
                            val bottomSheetTab = if (tabs != null) ArrayUtils.getSafely(id, tabs) else null

                            if (bottomSheetTab != null) {
                                // A tab with seasons shows a title row for the active season
                                // (index 0 when unset), followed by that season's snippets. A tab
                                // without seasons shows its own snippets.
                                if ((bottomSheetTab.seasons?.size ?: 0) > 0) {
                                    val seasonTitle = bottomSheetTab.seasons?.let {
                                        ArrayUtils.getSafely(bottomSheetTab.activeSeasonIndex ?: 0, it)
                                    }?.title
                                    val titleData = ZTextData.Companion.create(25, seasonTitle)

                                    val zTextViewItemData =
                                        ZTextViewItemData(
                                            titleData,
                                            layoutConfigData = LayoutConfigData(marginStart = R.dimen.sushi_spacing_page_side)
                                        )

                                    data.add(
                                        ZTextViewItemRendererData(
                                            zTextViewItemData
                                        )
                                    )

                                    val snippets = bottomSheetTab.seasons?.let {
                                        ArrayUtils.getSafely(bottomSheetTab.activeSeasonIndex ?: 0, it)
                                    }?.snippets
                                    data.addAll(
                                        SearchResultCurator.curateSnippets(snippets)
                                    )
                                } else {
                                    data.addAll(
                                        SearchResultCurator.curateSnippets(bottomSheetTab.snippets)
                                    )
                                }
                            }
                            data
                        } else {
                            // Without a view model every page is an empty list, which keeps
                            // dataList the same length as stringsList.
                            emptyList<UniversalRvData>()
                        }

                        dataList.add(pageItems)
                        id++
                    }

                    // The adapter receives titles and page lists as parallel lists, so position n
                    // in each describes the same page.
                    b1.viewpager.adapter =
                        TvShowDetailPagerAdapter(
                            stringsList,
                            dataList,
                            b1.viewModel,
                            b1.supportFragmentManager
                        )
                }
            }
            21 -> {
                val b1 = owner as BaseGenericFormActivity

                // The form data is set from the response whatever happens above, even when the
                // view model is null.
                val formResponse = o as GenericFormResponse?
                val viewModel = b1.getFormViewModel()
                if (viewModel != null) {
                    val pageLoadAction = formResponse?.pageLoadAction
                    if (pageLoadAction != null) {
                        // dismiss_page additionally posts a dismissal, and in every case the
                        // action itself is posted after it. Both use postValue, so observers
                        // receive them later on the main thread, not during this call.
                        if (pageLoadAction.actionType == "dismiss_page") {
                            viewModel.dismissPageLiveData.postValue(true)
                        }
                        viewModel.pageLoadActionLiveData.postValue(pageLoadAction)
                    }
                }
                b1.setFormData(formResponse?.response)
            }
            22 -> {
                val b1 = owner as CrystalTopFragmentV2

                // The emitted value is ignored; the map is refreshed only when the map view and
                // its map fragment exist.
                b1.mapView?.let {
                    it.mapFragment?.refreshMap()
                }
            }
            23 -> {
                val b1 = owner as ZomatoPayV3CartFragment

                // The value must be a non-null Boolean: true shows and starts the loader, and
                // false hides and stops it.
                val showLoader = (o as Boolean?)!!
                if (showLoader) {
                    b1.binding.loaderView.visibility = View.VISIBLE
                    b1.binding.loaderView.startLoader()
                } else {
                    b1.binding.loaderView.visibility = View.GONE
                    b1.binding.loaderView.stopLoader()
                }
            }
            24 -> {
                // The emitted pair must be non-null and is passed as it is to the view model's
                // location selection handler.
                val b1 = owner as ConfirmLocationFragment

                val pair = o as Pair<String, String>?
                b1.viewmodel.handleLocationSelection(pair!!)
            }
            25 -> {
                val b1 = owner as LocationMapFragment

                val poiDataList = o as List<POIData>?

                b1.map.clear()
                // Together with clearing the map, each emission resets the marker holders, the
                // added POIs, the label views and the selected name before drawing the new list.
                b1.poiMarkers.clear()
                b1.addedPois.clear()
                b1.binding.poiContainer.removeAllViews()
                b1.viewmodel.selectedPoiName.value = null

                // A null list leaves the map empty and hides the POI state view.
                if (poiDataList != null) {
                    // One marker bitmap is drawn from the drawable at its intrinsic size, and its
                    // descriptor is shared by every marker. createBitmap needs a positive
                    // intrinsic width and height.
                    val poiMarkerDrawable = ResourceUtils.getDrawable(R.drawable.poi_marker)
                    val poiMarkerBitmap = Bitmap.createBitmap(poiMarkerDrawable.intrinsicWidth,
                        poiMarkerDrawable.intrinsicHeight,
                        Bitmap.Config.ARGB_8888)
                    val poiMarkerCanvas = Canvas(poiMarkerBitmap)
                    poiMarkerDrawable.setBounds(0, 0, poiMarkerCanvas.width, poiMarkerCanvas.height)
                    poiMarkerDrawable.draw(poiMarkerCanvas)
                    val poiBitmapDescriptor =
                        BitmapDescriptorFactory.fromBitmap(poiMarkerBitmap)

                    for (poiData in poiDataList) {
                        val latitude = poiData.latitude
                        val longitude = poiData.longitude
                        // POIs missing either coordinate, or marked hidden, are skipped entirely.
                        if (latitude == null || longitude == null || poiData.isHidden == true) {
                            continue
                        }

                        // A selected POI is drawn only as its polygon in the stronger blue and
                        // becomes the selected name; it gets no marker or label. If several POIs
                        // are selected, the last one's name remains.
                        if (poiData.isSelected == true) {
                            val polygonCoordinatesLatLngs: MutableList<ZLatLng> =
                                ArrayList()
                            poiData.polygon?.let { polygon ->
                                for (coordinate in polygon) {
                                    // Coordinates missing either value are dropped from the
                                    // polygon.
                                    if (coordinate.latitude != null && coordinate.longitude != null) {
                                        polygonCoordinatesLatLngs.add(
                                            ZLatLng(
                                                coordinate.latitude!!,
                                                coordinate.longitude!!
                                            )
                                        )
                                    }
                                }
                            }
                            b1.map.addPolygon(
                                PolygonOptions()
                                    .addAll(polygonCoordinatesLatLngs.map { it.toLatLng() })
                                    .strokeWidth(3.5f)
                                    .strokeColor(ResourceUtils.getColor(R.color.sushi_blue_400))
                                    .fillColor(ResourceUtils.getColor(R.color.sushi_blue_500_with_2_alpha))
                            )

                            b1.viewmodel.selectedPoiName.value = poiData.name

                            continue
                        }

                        // The 0.5, 0.5 anchor centres the marker on the point.
                        val currentMarker = MarkerOptions()
                            .position(LatLng(latitude, longitude))
                            .icon(poiBitmapDescriptor)
                            .anchor(0.5f, 0.5f)

                        // An expanded POI shows its polygon in a lighter blue, and its marker is
                        // still added but made invisible.
                        if (poiData.isExpanded == true) {
                            val polygonCoordinatesLatLngs: MutableList<ZLatLng> =
                                ArrayList()
                            poiData.polygon?.let { polygon ->
                                for (coordinate in polygon) {
                                    if (coordinate.latitude != null && coordinate.longitude != null) {
                                        polygonCoordinatesLatLngs.add(
                                            ZLatLng(
                                                coordinate.latitude!!,
                                                coordinate.longitude!!
                                            )
                                        )
                                    }
                                }
                            }
                            b1.map.addPolygon(
                                PolygonOptions()
                                    .addAll(polygonCoordinatesLatLngs.map { it.toLatLng() })
                                    .strokeWidth(3.5f)
                                    .strokeColor(ResourceUtils.getColor(R.color.sushi_blue_300))
                                    .fillColor(ResourceUtils.getColor(R.color.sushi_blue_500_with_1_alpha))
                            )
                            currentMarker.visible(false)
                        }

                        // The marker is added before the zoom check, so POIs get markers at any
                        // zoom.
                        val marker = b1.map.addMarker(currentMarker)
                        // POI labels are only shown when zoomed in far enough
                        if (b1.map.cameraPosition.zoom >= 15f) {
                            // The view is inflated without a parent, so layout params are set
                            // explicitly before it is added to the container.
                            val view =
                                LayoutInflater.from(b1.activity)
                                    .inflate(R.layout.poi_layout, null, false)
                            val params = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT
                            )
                            view.layoutParams = params
                            // All four corner arrows take the same white triangle; with no context
                            // they get null.
                            val iconWhite: Drawable? = b1.context?.let { AppCompatResources.getDrawable(it, R.drawable.poi_triangle_white_black) }
                            b1.context?.let { AppCompatResources.getDrawable(it, R.drawable.poi_triangle) }
                            view.findViewById<ZImageView>(R.id.top_left_arrow)?.setImageDrawable(iconWhite)
                            view.findViewById<ZImageView>(R.id.top_right_arrow)?.setImageDrawable(iconWhite)
                            view.findViewById<ZImageView>(R.id.bottom_left_arrow)?.setImageDrawable(iconWhite)
                            view.findViewById<ZImageView>(R.id.bottom_right_arrow)?.setImageDrawable(iconWhite)

                            val blackColor = ResourceUtils.getColor(R.color.sushi_black)

                            (view.findViewById<View>(R.id.poi_title_lt) as ZTextView).text = poiData.name
                            (view.findViewById<View>(R.id.poi_title_lt) as ZTextView).setTextColor(blackColor)
                            ViewUtils.setRoundedBackgroundWithStroke(
                                view.findViewById(R.id.poi_title_lt),
                                ResourceUtils.getColor(R.color.sushi_white),
                                ResourceUtils.getDimension(R.dimen.sushi_corner_radius),
                                blackColor,
                                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                            )
                            // The tag carries the POI id to the fragment's touch handling. Labels
                            // start invisible and not clickable.
                            view.tag = poiData.id
                            view.isClickable = false
                            view.setOnTouchListener(b1)
                            view.visibility = View.INVISIBLE

                            b1.binding.poiContainer.addView(view)
                            // A label is tracked with its marker, right and bottom orientations
                            // and a null last field only when the map returned a marker. Otherwise
                            // the label stays in the container untracked.
                            if (marker != null) {
                                b1.poiMarkers.add(
                                    LocationMapFragment.PoiMarkerHolder(
                                        marker,
                                        view,
                                        LocationMapFragment.POIOrientation.RIGHT,
                                        LocationMapFragment.POIOrientation.BOTTOM,
                                        null
                                    )
                                )
                            }
                        }
                    }

                    // Posted on the container so it runs after the labels just added; the POI
                    // state view is then shown.
                    b1.binding.poiContainer.post(androidx.camera.camera2.internal.l_2(b1, 12))

                    b1.binding.poiStateView.showPoiState()

                } else {
                    b1.binding.poiStateView.hidePoiState()
                }
            }
            26 -> {
                val b1 = owner as SaveSharedAddressActivity

                val shouldProgressLoader = o as Boolean?
                val progressView = b1.binding?.progressView
                // With no binding or progress view, the emission is ignored. Otherwise the value
                // must be non-null: true shows the view and false hides it.
                if (progressView != null) {
                    progressView.visibility =
                        if (shouldProgressLoader!!) View.VISIBLE else View.GONE
                }
            }
            27 -> {
                val b1 = owner as FeedPostFragment

                val showInfoPopup = o as Boolean?
                val activity = b1.context
                // Only a host context implementing PostSubmitListener is notified, and the value
                // must then be non-null.
                if (activity is FeedPostFragment.PostSubmitListener) {
                    showInfoPopup!!
                    activity.onPostSubmitted()
                }
            }
            28 -> {
                val b1 = owner as FeedbackFragment

                // The emitted value must be a non-null Int. It is passed, with the fragment and
                // 11, to the task posted on the list with a 700 ms delay.
                b1.recyclerView.postDelayed(androidx.camera.camera2.internal.compat.c0(11, b1, o as Int),
                    700L)
            }
            else -> {
                // Every caseIndex outside 0 to 28 lands here, so the owner must be a
                // ReviewDisplayFragment.
                val b1 = owner as ReviewDisplayFragment

                val reviewId = o as String?
                val listener = b1.activity as? ReviewDisplayListener
                // Only an activity implementing ReviewDisplayListener receives the id, and the id
                // must then be non-null.
                if (listener != null) {
                    listener.onReviewIdReceived(reviewId!!)
                }
            }
        }
    }
}
