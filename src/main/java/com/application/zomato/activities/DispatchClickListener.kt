package com.application.zomato.activities

import android.os.Bundle
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.View
import com.application.zomato.R
import com.application.zomato.app.CommonLib
import com.application.zomato.language.sideProfile.ChooseLanguageActivity
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.trainOrdering.TrainOrderingFragment
import com.application.zomato.user.profile.view.UserProfileHeaderView
import com.application.zomato.utils.LanguageUtils
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.TypeHeaderSnippetView
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.ui.k_2
import com.library.zomato.commonskit.sharedpref.ZBasePreferencesManager
import com.library.zomato.ordering.data.ZTab
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.viewholders.HorizontalSnippetType5ViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.ImageAndIconTextViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.LikedMenuItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCarouselItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolderV3
import com.library.zomato.ordering.menucart.views.MenuCombosFragment
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.order.ordersummary.ReorderListener
import com.library.zomato.ordering.searchv14.filterv14.FilterV14Fragment
import com.library.zomato.ordering.searchv14.tracking.FilterV14Tracker
import com.library.zomato.ordering.utils.ZTracker
import com.zomato.android.zcommons.aerobar.MultiCardAeroBarView
import com.zomato.android.zcommons.dialogs.ZCustomAlertDialog
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.webview.ui.WebViewActivity
import com.zomato.chatsdk.activities.fragments.ItemSelectionV2Fragment
import com.zomato.chatsdk.chatcorekit.network.request.OptionsItemSelectionV2
import com.zomato.chatsdk.chatcorekit.network.request.ZiaStepperRequestActionContent
import com.zomato.chatsdk.chatcorekit.network.response.StepperV2Data
import com.zomato.chatsdk.chatcorekit.tracking.ChatTrackingHelper
import com.zomato.chatsdk.chatuikit.molecules.ChatBubbleMolecule
import com.zomato.chatsdk.chatuikit.snippets.CloseButtonSnippetView
import com.zomato.chatsdk.repositories.ItemSelectionV2Repo
import com.zomato.chatsdk.utils.ChatUtils
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.NumberUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.gamification.handcricket.lobby.HCLobbyFragment
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.restaurantkit.newRestaurant.v14respage.models.BookmarkUserActionButtonData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.UserActionButton
import com.zomato.restaurantkit.newRestaurant.v14respage.vm.BookmarkAnimationListener
import com.zomato.restaurantkit.newRestaurant.v14respage.vm.ResUserActionButtonVM
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetType12ViewHolder
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.ui.android.animations.SnippetAnimator
import com.zomato.ui.android.tour.SpotlightView
import com.zomato.ui.android.tour.models.NextTouch
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.AtomicDataInterface
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.organisms.snippets.icontext.SocialButtonAnimationConfig
import com.zomato.zdatakit.restaurantModals.BottomSheetType
import java.util.Locale
import unnamed.UiKitProviders

class DispatchClickListener(
    val target: Any,
    val clickType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickType) {
            TYPE_ABOUT_US_ROOT -> {
                val it = this.target as AboutUsActivity
                it.binding.viewModel.handleClick()
            }

            TYPE_LANGUAGE_ACTIVITY_ROOT -> {
                val it = this.target as ChooseLanguageActivity
                ZTracker.trackLanguageChange(
                    LanguageUtils.getAppLanguage(),
                    LanguageUtils.getDeviceLanguage(it),
                    it.resources.configuration.layoutDirection.toString(),
                    Locale.getDefault().toLanguageTag(),
                    it.toString(),
                    "true",
                    "false",
                    it.languageSource)
                it.finish()
            }

            TYPE_QR_CAPTURE_ACTIVITY_SETUP_PNR_VIEW -> {
                val it = this.target as QrCaptureActivity

                if (it.viewState != "expanded") {
                    it.viewState = "expanded"
                    it.isResettingFields = true

                    for (editField in it.inputFields) {
                        editField.inputEditText.setText("")
                    }

                    it.submitButton?.setButtonColor(ResourceUtils.getColor(R.color.sushi_grey_400))

                    it.isResettingFields = false

                    it.collapsedView?.visibility = View.GONE

                    it.expandedView?.alpha = 0f
                    it.expandedView?.visibility = View.VISIBLE
                    it.expandedView?.animate()
                        ?.alpha(1f)
                        ?.setDuration(150)
                        ?.withEndAction(androidx.appcompat.app.i_2(it, 4))
                        ?.start()
                }
            }

            TYPE_TABS_FRAGMENT_INIT_GATI_DATA -> (this.target as TabsFragment).apply {
                handleHeaderClick(null)
            }

            TYPE_TRAIN_ORDERING_FRAGMENT_INIT_PNR_VIEW -> {
                val t = this.target as TrainOrderingFragment
                val pnr = t.pnrInputField?.inputEditText?.text?.toString() ?: ""
                val buttonData: ButtonData? = t.submitButton?.button?.currentData

                if (!pnr.isBlank()) {
                    // track the submitted PNR
                    AtomicLibInit.provider?.getActionDispatcher()?.trackClick(buttonData, mapOf("pnr" to pnr))
                }

                t.submitButton?.button?.currentData?.clickAction?.let {
                    // setting the loading state
                    t.submitButton?.showLoader(true)
                    t.handleClickAction(it)
                }
            }

            TYPE_USER_PROFILE_HEADER_VIEW_SETUP_LISTENERS -> (this.target as UserProfileHeaderView).run {
                viewModel?.let { vm ->
                    val listener = vm.headerListener

                    if (listener != null && !TextUtils.isEmpty(vm.profileId)) {
                        listener.onProfileHeaderClicked(vm.profileId)
                    }
                }
            }

            TYPE_BOTTOM_SHEET_HEADER_SNIPPET_VIEW_ACTION_BUTTON -> {
                val header = this.target as TypeHeaderSnippetView

                header.interaction?.onRightButtonClicked(header.data)
            }

            TYPE_CustomTrackSelectionDialog_DefaultTrackSelectionAdapter -> (this.target as k_2.a_2).`this$0$`.run {
                val player = R0

                if (player != null && player.isCommandAvailable(29)) {
                    val parameters: TrackSelectionParameters = R0.trackSelectionParameters
                    R0.trackSelectionParameters = parameters.a().b(1).h(1).a()
                    f.e[1] = resources.getString(R.string.exo_track_selection_auto)
                    k.dismiss()
                }
            }

            TYPE_ImageAndIconTextViewHolder_itemView -> {
                val t = this.target as ImageAndIconTextViewHolder
                t.interaction?.onItemClicked()
            }

            TYPE_LikedMenuViewHolderRight_discardItem -> {
                val t = this.target as LikedMenuItemViewHolder
                t.interaction.onDiscardClicked(t.data)
            }

            TYPE_MenuCarouselItemSnippetViewHolder_itemViewRoot -> {
                val t = this.target as MenuCarouselItemViewHolder
                val data = t.promoData

                if (data != null) {
                    t.interaction?.onPromoClicked(data)
                }
            }

            TYPE_MenuItemViewHolderV3_setImageHeightAndClick -> {
                val t = this.target as MenuItemViewHolderV3
                val menuItemData = t.dataHolder.menuItemData ?: return
                val res = t.interaction
                if (res != null) {
                    val tabId = t.recommendedItemData?.positionInRecommendationList ?: t.adapterPosition
                    res.onMenuItemImageV3Clicked(
                        menuItemData,
                        tabId,
                        t.dataHolder.menuItemData?.imageExpanded ?: false,
                        true,
                        t.recommendedItemData?.parentMenuItemData?.id,
                        1,
                        "CARD"
                    )
                }
                t.updateImageState()
            }

            TYPE_UniversalRvAddToCardOrderingSystemSnippetDataType4ViewHorizontalSnippetType5_VH -> {
                val t = this.target as HorizontalSnippetType5ViewHolder
                t.interaction?.onSnippetClicked(t.data)
            }

            TYPE_MenuCombosFragment_apiCall -> (this.target as MenuCombosFragment).apply {
                // report the count change of every item against its count when the screen opened
                combosData?.itemSectionsListData?.forEach { section ->
                    section.itemsInfoData?.forEach { itemInfo ->
                        val menuItemData = itemInfo.itemData as? MenuItemData
                        val mItem = itemInfo.menuItem
                        val count = menuItemData?.count ?: 0
                        val prevCount = tempItemCountMap[menuItemData]

                        if (prevCount != null) {
                            viewModel?.onItemStepped(menuItemData, mItem, count, prevCount, combosData?.isEditFlow == true)
                        }
                    }
                }
                closeScreen()
            }

            TYPE_OrderSummaryActivity_initReorderData -> (this.target as OrderSummaryActivity).run {
                reorderData?.let {
                    val listenerRef = it.listenerReference
                    if (listenerRef != null && listenerRef.get() != null) {
                        val zTab: ZTab? = it.tab
                        if (zTab != null && zTab.restaurant != null && zTab.restaurant.id != 0 && zTab.id != null) {
                            val resId = zTab.restaurant.id
                            val orderId = zTab.id
                            val bundle = Bundle()
                            bundle.putInt("res_id", resId)
                            bundle.putString("order_id", orderId)
                            val listener = listenerRef.get()
                            if (listener != null) {
                                (listener as ReorderListener).openReorder(bundle)
                            }
                        }
                    }
                    OrderSummaryActivity.trackButtonClick(trackingResId, trackingTabId, "reorder_button")
                }
            }

            TYPE_FilterV14Fragment_pnr -> (this.target as FilterV14Fragment).run {
                trackFilterAction(FilterV14Tracker.FilterAction.ClearAll)
                var filterData: List<FilterObject.FilterItem>? = null
                if (shouldFetchDefaultFilters()) {
                    filterProvider?.run {
                        filterData = getDefaultFilters(filterContainer?.modelID ?: modelId)
                    }
                }
                filterListener?.onFilterDialogClearAllClicked(filterData)
                dismissAllowingStateLoss()
            }

            TYPE_MULTI_CARD_AERO_BAR_CLEAR_ALL -> (this.target as MultiCardAeroBarView).run {
                stopAutoScroll()
                if (!isDismissing) {
                    dismissAll(true)
                    aeroBarData?.items?.let { items ->
                        for (item in items) {
                            tracker.trackClick(item, "clear_all")
                        }
                    }
                    val resIDs: List<String>? = aeroBarData?.items?.map { it.resID ?: "" }

                    aeroBarData?.aeroBarClickListener?.let { listener ->
                        listener.onClearAllClicked(resIDs, aeroBarData?.items?.size ?: 0, MultiCardAeroBarView.ClearAllCallback(this))
                    }
                }
            }

            TYPE_ZCustomAlertDialog_root -> (this.target as ZCustomAlertDialog).run {
                dialogViewModel?.actionListener?.onCloseClicked(null)
            }

            TYPE_WebViewAcitvity_root -> (this.target as WebViewActivity).run {
                onBackPressed()
            }

            TYPE_ItemSelectionV2Fragment_Root -> (this.target as ItemSelectionV2Fragment).run {
                ChatTrackingHelper.trackEvent("CLICKED_ITEM_SELECTION_V2_SUBMIT")
                viewModel?.let { vm ->
                    val repo = vm.repo
                    val summaryParts = ArrayList<String>()
                    val selectedOptions = ArrayList<OptionsItemSelectionV2>()
                    repo.options?.forEach { option ->
                        val count = ItemSelectionV2Repo.getSelectedCount(option)
                        if (count != 0) {
                            val type = option.type
                            val id = option.id
                            if (type != null && id != null) {
                                selectedOptions.add(OptionsItemSelectionV2(id.toLong(), type, ZiaStepperRequestActionContent(count)))
                                val label = (option.content as? StepperV2Data)?.labels?.let { CollectionUtils.getOrNull(0, it) } ?: ""
                                summaryParts.add("$count x $label")
                            }
                        }
                    }
                    val data = ItemSelectionV2Repo.ItemSelectionV2SubmitData(summaryParts.joinToString(), selectedOptions)
                    listener?.onItemSelectionSubmitted(data)
                }

                ChatUtils.hideKeyboard(this)
            }

            TYPE_ChatBubbleMolecule_imageV -> (this.target as ChatBubbleMolecule).run {
                mediaData?.let {
                    interaction?.onMediaClicked(
                        it.mediaType,
                        it.path,
                        it.path,
                        imageView,
                        it.key
                    )
                }
            }

            TYPE_ZCustomBottomSheetDialog_close_btn -> (this.target as CloseButtonSnippetView).run {
                interaction?.onCloseClicked()
            }

            TYPE_ZPayDiningStatusFragment_bottomButton -> (this.target as ZPayDiningStatusFragment).run {
                val actionItemData = viewModel?.getHeaderData()?.value?.actionItemData
                val vm = viewModel
                val handled = if (actionItemData != null && vm != null) {
                    vm.handleClickAction(actionItemData, null)
                    Unit
                } else {
                    null
                }
                if (handled == null) {
                    if (viewModel?.getPageData()?.status != "pending") {
                        listener?.closePage()
                    }
                }
            }

            TYPE_HCLobbyFragment_bottomButton -> (this.target as HCLobbyFragment).run {
                viewModel?.currentResponse?.value?.headerData?.bottomButton?.clickAction.run {
                    viewModel?.handleActionItemData(this, null)
                }
            }

            TYPE_LocationMapFragment_Root -> (this.target as LocationMapFragment).run {
                val hostActivity = hostReference?.get()?.getLocationViewModel()
                hostActivity?.trackEvent("LocationMapScreenCurrentLocationTapped")
                fetchCurrentLocation()
            }

            TYPE_DATA_INTERFACE_ROOT -> (this.target as AtomicDataInterface).run {
                this.onClick(v)
            }

            TYPE_User_Action_Bar_Button_Dispatch_Action -> (this.target as ResUserActionButtonVM).run {
                val view = v!!
                var clickAction: ActionItemData? = null
                val actionButton = userActionButton
                if (actionButton != null && actionButton.data?.isEnabled != 0) {
                    val icon: ZIconFontTextView? = view.findViewById(R.id.icon)
                    val lottieAnimationView: ZLottieAnimationView? = view.findViewById(R.id.lottieAnimationView)
                    val button = userActionButton
                    if (icon != null && button != null && button.type == UserActionButton.TYPE_BOOKMARK) {
                        // Performs haptic feedback when user presses on the button
                        icon.performHapticFeedback(
                            HapticFeedbackConstants.VIRTUAL_KEY,
                            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                        )
                        val animationConfig: SocialButtonAnimationConfig =
                            ZBasePreferencesManager.getBookmarkLottieData()
                        val animationData = animationConfig.animationData
                        if ((button.data as? BookmarkUserActionButtonData)?.bookmarked != true && lottieAnimationView != null && !TextUtils.isEmpty(animationData?.url)) {
                            lottieAnimationView.visibility = View.VISIBLE
                            val url = animationData?.url
                            // the default bookmark animation is bundled with the app
                            if ("https://assets.example/data/file_assets/bookmark_animation.json" == url) {
                                lottieAnimationView.setAnimation(R.raw.bookmark)
                            } else if (url != null) {
                                lottieAnimationView.setAnimationFromUrl(url)
                            }
                            lottieAnimationView.addAnimatorListener(BookmarkAnimationListener(icon, lottieAnimationView))
                            lottieAnimationView.playAnimation()
                        } else {
                            SnippetAnimator.getInstance().playPulse(icon)
                            lottieAnimationView?.visibility = View.INVISIBLE
                        }
                    }

                    val actionItemData = userActionButton?.data?.clickAction
                    val dispatcher = interaction
                    if (actionItemData != null) {
                        UiKitProviders.atomicLibProvider?.getActionDispatcher()?.trackClick(userActionButton?.data)

                        if (dispatcher != null) {
                            dispatcher.onUserActionClicked(actionItemData, userActionButton?.type)
                            return
                        }
                    }
                    // CHECKING IF THE BUTTON IS OF TYPE STAR OR BOOKMARK TO SHOW THE APPROPRIATE RESPONSE
                    val type = userActionButton?.type
                    if (type == UserActionButton.TYPE_BOOKMARK) {
                        val btnData = userActionButton?.data as? BookmarkUserActionButtonData
                        if (btnData != null) {

                            // NEED TO CHECK IF USER IS A VALID USER OR NOT
                            if (CommonLib.isLoggedIn()) {
                                // CHECK EXISTING BOOKMARK STATUS AND CHANGE ITS INCREMENT ACCORDINGLY
                                if (shouldBookmark()) {
                                    val bookmarksCount = btnData.count
                                    if (bookmarksCount != null) {
                                        clickAction = btnData.clickAction
                                        btnData.badge =
                                            NumberUtils.getFormattedCount(
                                                bookmarksCount.toInt() + 1
                                            )
                                        val text = btnData.title?.text
                                            ?: ResourceUtils.getString(R.string.bookmarked_restaurant_page)
                                        val textData = TextData(
                                            text,
                                            btnData.title?.color,
                                            btnData.title?.font
                                        )
                                        btnData.title = textData
                                        btnData.bookmarked = true
                                    }
                                } else {
                                    val bookmarksCount = btnData.count
                                    if (bookmarksCount != null) {
                                        val text = btnData.title?.text
                                            ?: ResourceUtils.getString(R.string.bookmark_restaurant_page)
                                        btnData.badge =
                                            NumberUtils.getFormattedCount(
                                                bookmarksCount.toInt() - 1
                                            )
                                        val textData = TextData(
                                            text,
                                            btnData.title?.color,
                                            btnData.title?.font
                                        )
                                        btnData.title = textData
                                        btnData.bookmarked = false
                                    }
                                }
                            }

                            dispatcher?.onBookmarkClicked(
                                1,
                                btnData.bookmarked!!,
                                "source_user_action_bar_res_page",
                                clickAction
                            )
                            // now notify res page to sync the bookmark button to show latest data
                            bookmarkListener?.onBookmarkUpdated()
                            notifyChange()
                        }
                    } else if (type == UserActionButton.TYPE_RATE) {
                        dispatcher?.openRatingFlow(
                            "res_page_star",
                            -2.147483648E9
                        )
                    } else if (type == UserActionButton.TYPE_PHOTO) {
                        dispatcher?.openPhotoFlow(2, "source_user_action_bar", true)
                    } else if (type == UserActionButton.TYPE_SHARE) {
                        dispatcher?.onShareClicked()
                    } else if (type == UserActionButton.TYPE_DIRECTION) {
                        dispatcher?.openBottomSheet(
                            BottomSheetType.MAP,
                            ResourceUtils.getString(R.string.map)
                        )
                    } else if (type == UserActionButton.TYPE_REVIEW) {
                        dispatcher?.openReviewFlow("source_user_action_bar")
                    } else if (type == UserActionButton.TYPE_CALL) {
                    } else if (type == UserActionButton.TYPE_MENU) {
                        dispatcher?.onMenuClicked(userActionButton?.data)
                    } else if (type == UserActionButton.TYPE_GENERIC) {
                        dispatcher?.handleClickAction(userActionButton?.data?.clickAction)
                    } else {
                        ResourceUtils.getString(R.string.iconfont_navbar_bookmark_thick)
                    }
                }
            }

            TYPE_RESET_FEED_BUTTON -> (this.target as FeedSnippetType12ViewHolder).apply {
                data?.let {
                    interaction?.onFeedSnippetType12LayoutClicked(it, it.feedPostTrackingDataList)
                }
            }

            TYPE_REVIEWS_SORT_BUTTON -> (this.target as ReviewDisplayFragment).run {
                viewModel?.fetchReviews(false)
            }

            else -> (this.target as SpotlightView).run {
                isNextClicked = true
                onNextClickListener.invoke(currentTarget)

                showNext(false, NextTouch.BUTTON)
            }

        }
    }

}

private const val TYPE_ABOUT_US_ROOT = 0

private const val TYPE_LANGUAGE_ACTIVITY_ROOT = TYPE_ABOUT_US_ROOT + 1

private const val TYPE_QR_CAPTURE_ACTIVITY_SETUP_PNR_VIEW =
    TYPE_LANGUAGE_ACTIVITY_ROOT + 1

private const val TYPE_TABS_FRAGMENT_INIT_GATI_DATA =
    TYPE_QR_CAPTURE_ACTIVITY_SETUP_PNR_VIEW + 1

private const val TYPE_TRAIN_ORDERING_FRAGMENT_INIT_PNR_VIEW =
    TYPE_TABS_FRAGMENT_INIT_GATI_DATA + 1

private const val TYPE_USER_PROFILE_HEADER_VIEW_SETUP_LISTENERS =
    TYPE_TRAIN_ORDERING_FRAGMENT_INIT_PNR_VIEW + 1

private const val TYPE_BOTTOM_SHEET_HEADER_SNIPPET_VIEW_ACTION_BUTTON =
    TYPE_USER_PROFILE_HEADER_VIEW_SETUP_LISTENERS + 1

private const val TYPE_CustomTrackSelectionDialog_DefaultTrackSelectionAdapter =
    TYPE_BOTTOM_SHEET_HEADER_SNIPPET_VIEW_ACTION_BUTTON + 1

private const val TYPE_ImageAndIconTextViewHolder_itemView = TYPE_CustomTrackSelectionDialog_DefaultTrackSelectionAdapter + 1

private const val TYPE_LikedMenuViewHolderRight_discardItem =
    TYPE_ImageAndIconTextViewHolder_itemView + 1

private const val TYPE_MenuCarouselItemSnippetViewHolder_itemViewRoot =
    TYPE_LikedMenuViewHolderRight_discardItem + 1

private const val TYPE_MenuItemViewHolderV3_setImageHeightAndClick =
    TYPE_MenuCarouselItemSnippetViewHolder_itemViewRoot + 1

private const val TYPE_UniversalRvAddToCardOrderingSystemSnippetDataType4ViewHorizontalSnippetType5_VH =
    TYPE_MenuItemViewHolderV3_setImageHeightAndClick + 1

private const val TYPE_MenuCombosFragment_apiCall =
    TYPE_UniversalRvAddToCardOrderingSystemSnippetDataType4ViewHorizontalSnippetType5_VH + 1

private const val TYPE_OrderSummaryActivity_initReorderData =
    TYPE_MenuCombosFragment_apiCall + 1

private const val TYPE_FilterV14Fragment_pnr = TYPE_OrderSummaryActivity_initReorderData + 1

private const val TYPE_MULTI_CARD_AERO_BAR_CLEAR_ALL = TYPE_FilterV14Fragment_pnr + 1

private const val TYPE_ZCustomAlertDialog_root = TYPE_MULTI_CARD_AERO_BAR_CLEAR_ALL + 1

private const val TYPE_WebViewAcitvity_root = TYPE_ZCustomAlertDialog_root + 1

private const val TYPE_ItemSelectionV2Fragment_Root =
    TYPE_WebViewAcitvity_root + 1

private const val TYPE_ChatBubbleMolecule_imageV = TYPE_ItemSelectionV2Fragment_Root + 1

private const val TYPE_ZCustomBottomSheetDialog_close_btn =
    TYPE_ChatBubbleMolecule_imageV + 1

private const val TYPE_ZPayDiningStatusFragment_bottomButton =
    TYPE_ZCustomBottomSheetDialog_close_btn + 1

private const val TYPE_HCLobbyFragment_bottomButton =
    TYPE_ZPayDiningStatusFragment_bottomButton + 1

private const val TYPE_LocationMapFragment_Root = TYPE_HCLobbyFragment_bottomButton + 1

private const val TYPE_DATA_INTERFACE_ROOT = TYPE_LocationMapFragment_Root + 1

private const val TYPE_User_Action_Bar_Button_Dispatch_Action =
    TYPE_DATA_INTERFACE_ROOT + 1

private const val TYPE_RESET_FEED_BUTTON = TYPE_User_Action_Bar_Button_Dispatch_Action + 1

private const val TYPE_REVIEWS_SORT_BUTTON = TYPE_RESET_FEED_BUTTON + 1
