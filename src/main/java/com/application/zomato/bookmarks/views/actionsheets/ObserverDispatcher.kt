/*
 * Routes LiveData changes from many unrelated screens through one Observer class. Each instance
 * pairs a target object with an integer kind. onChanged casts the target and the new value to the
 * types that kind expects, then updates that screen's views or view model. The kind is fixed at
 * construction, so the caller must pass a target whose runtime type matches the branch, or the
 * cast fails on the first emission. Kinds 23 and 27 delegate to applyHeader and updateAddressTags,
 * which cast target themselves. Any kind outside 0 to 28 falls through to the loading toggle for
 * ChooseRestaurantActivity.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.view.View
import androidx.activity.h_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.application.zomato.R
import com.application.zomato.brandreferral.repo.BrandReferralTopContainerData
import com.application.zomato.brandreferral.view.BrandReferralFragment
import com.application.zomato.feedingindia.cartPage.view.FeedingIndiaCartFragment
import com.application.zomato.gold.newgold.history.GenericTabsResponse
import com.application.zomato.gold.newgold.history.GoldHistoryActivity
import com.application.zomato.gold.newgold.history.GoldHistoryPagerAdapter
import com.application.zomato.language.sideProfile.genericForm.GenericFormActivity
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundSuccessFragment
import com.application.zomato.tabbed.TabbedPageLoadListener
import com.application.zomato.user.cover.view.CoverPhotoFragment
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.library.zomato.commonskit.CommonsServiceLocator
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboEventTable
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity
import com.library.zomato.ordering.data.TabData
import com.library.zomato.ordering.data.TabsMetadata
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.tableReview.domain.DineTableReviewViewModelImpl
import com.library.zomato.ordering.home.delightflow.DelightFlowActivity
import com.library.zomato.ordering.home.delightflow.DelightFlowInitModel
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.menucart.gold.GoldPageLoadListener
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.utils.DineEvent
import com.library.zomato.ordering.utils.PaymentStatusListener
import com.library.zomato.ordering.utils.ZUtilKT
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.ZLatLng
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.CommonsLogger
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.library.locations.address.v2.models.AddressTagWithSelection
import com.zomato.library.locations.address.v2.rv.AddressTagsSnippet
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.reviewsFeed.chooserestaurant.ChooseRestaurantActivity
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getGravityFromAlignment
import com.zomato.ui.atomiclib.utils.getItemOrNull
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.action.OpenDelightFlowActionData
import com.zomato.ui.lib.data.action.SearchRefreshData
import com.zomato.ui.lib.data.tab.PageTypeEnum
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.CurrentStatusBar
import com.zomato.ui.lib.utils.LibUiUtils
import com.zomato.zdatakit.utils.Utils

/**
 * Shared observer that forwards a LiveData value to the screen selected by [kind].
 */
class ObserverDispatcher(val target: Any, val kind: Int) : Observer<Any?> {

    /**
     * Called with each new value. The when on kind runs exactly one branch, and each branch casts
     * value to its own type, so each kind carries one value type. Some branches return early,
     * which skips nothing else because the when is the last statement.
     */
    override fun onChanged(value: Any?) {
        val self: Any = target
        when (kind) {
            // Kind 0 replaces the bookmark collection adapter's items with the emitted list and
            // expects the list to be non-null.
            0 -> {
                val action = self as BottomSheetBookmarkCollectionAction
                val list = value as List<UniversalRvData>?
                action.adapter.setItems(list!!)
            }
            // Kind 1 binds the brand referral header. Null data hides the top container, but every
            // later step still runs on null fields and falls back to defaults, such as the brand
            // color for the background.
            1 -> {
                val fragment = self as BrandReferralFragment
                val data = value as BrandReferralTopContainerData?
                if (data == null) {
                    fragment.topContainer?.visibility = View.GONE
                } else {
                    fragment.topContainer?.visibility = View.VISIBLE
                }
                fragment.titleView?.setTextData(ZTextData.Companion.create(49, data?.title, colorRes = R.color.sushi_white))
                fragment.subtitleView?.setTextData(ZTextData.Companion.create(23, data?.subtitle1Data, colorRes = R.color.sushi_white))
                // An animation URL takes priority over the static image. When the URL is missing
                // or empty, the image is bound through setImageData and loadImage. Otherwise the
                // image view is hidden and the animation is loaded from the URL and played.
                val url = data?.imageData?.animationData?.url
                if (url.isNullOrEmpty()) {
                    fragment.animationView?.visibility = View.GONE
                    val imageView = fragment.imageView
                    if (imageView != null) {
                        setImageData(imageView, data?.imageData, 1.0f)
                    }
                    LibUiUtils.loadImage(fragment.imageContainer, fragment.imageView, data?.imageData, fragment.imageLoadCallback, false)
                } else {
                    fragment.imageView?.visibility = View.GONE
                    fragment.animationView?.visibility = View.VISIBLE
                    // With no repeat count in the data, -1 is passed instead.
                    fragment.animationView?.setRepeatCount(data?.imageData?.animationData?.repeatCount ?: -1)
                    fragment.animationView?.setAnimationFromUrl(data?.imageData?.animationData?.url)
                    fragment.animationView?.playAnimation()
                }
                // The overlay animation plays only when its URL is non-empty. Its repeat count
                // passes through only when it is above zero: 3 stays 3, while 0, a negative number
                // or null becomes -1.
                val overlayUrl = data?.overlayImageData?.url
                if (!overlayUrl.isNullOrEmpty()) {
                    fragment.overlayAnimationView?.visibility = View.VISIBLE
                    fragment.overlayAnimationView?.setAnimationFromUrl(data?.overlayImageData?.url)
                    val repeatCount = data?.overlayImageData?.repeatCount
                    if ((repeatCount ?: 0) > 0) {
                        fragment.overlayAnimationView?.setRepeatCount(data?.overlayImageData?.repeatCount!!)
                    } else {
                        fragment.overlayAnimationView?.setRepeatCount(-1)
                    }
                    fragment.overlayAnimationView?.playAnimation()
                } else {
                    fragment.overlayAnimationView?.visibility = View.GONE
                }
                // bgColor is used when the fragment has a context and the value parses to a color.
                // Otherwise the themed brandColor attribute is used. Both the top container and
                // the background view get the same color.
                val context = fragment.context
                val color = if (context != null) {
                    getColorFromData(context, data?.bgColor) ?: ResourceUtils.getColorFromAttr(R.attr.brandColor)
                } else {
                    ResourceUtils.getColorFromAttr(R.attr.brandColor)
                }
                fragment.topContainer?.setBackgroundColor(color)
                fragment.backgroundView?.setBackgroundColor(color)
                fragment.backButton?.setTextColor(-1)
                fragment.backButton?.visibility = View.VISIBLE
                // The status bar is tinted with the header color only while the fragment has an
                // activity. The assignment is wrapped so that a failure is only logged and the
                // header stays bound.
                val activity = fragment.activity
                if (activity != null) {
                    StatusBarUtils.prepareStatusBar(activity)
                    try {
                        activity.window.statusBarColor = color
                    } catch (e: Exception) {
                        CommonsLogger.logException(e)
                    }
                }
            }
            // Kind 2 ignores the value and posts a task to run one second later. The handler is
            // created on the first emission, bound to the current thread's looper, and later
            // emissions reuse it.
            2 -> {
                val fragment = self as FeedingIndiaCartFragment
                if (fragment.handler == null) {
                    fragment.handler = Handler()
                }
                fragment.handler?.postDelayed(h_2(fragment, 4), 1000L)
            }
            // Kind 3 drives the gold history screen from a Resource, and a null resource is
            // ignored. Success and loading set overlay type 0 and 2 on both the overlay view and
            // its data. Error writes type 1 only into the data. In every case the data is pushed
            // back with setItem.
            3 -> {
                val activity = self as GoldHistoryActivity
                val resource = value as Resource<*>?
                if (resource != null) {
                    when (resource.status) {
                        Resource.Status.SUCCESS -> {
                            activity.overlay?.setOverlayType(0)
                            val overlay = activity.overlay
                            if (overlay != null) {
                                val overlayData = overlay.data
                                overlayData?.overlayType = 0
                                overlay.setItem(overlayData)
                            }
                            val response = resource.data as GenericTabsResponse?
                            if (response != null) {
                                // The tab strip is hidden only when a first tab exists and its
                                // title is an empty string. A missing first tab or a null title
                                // keeps the strip visible.
                                val tab = getItemOrNull(0, response.tabs)
                                val tabTitle = tab?.title
                                if (tabTitle != null && tabTitle.isEmpty()) {
                                    activity.tabLayout?.visibility = View.GONE
                                } else {
                                    activity.tabLayout?.visibility = View.VISIBLE
                                }
                                // Each success builds a fresh pager adapter from the whole
                                // response. The tab layout is then rebound to the pager so its
                                // tabs follow the new adapter.
                                val adapter = GoldHistoryPagerAdapter(activity.supportFragmentManager, response)
                                activity.viewPager?.adapter = adapter
                                activity.tabLayout?.setupWithViewPager(activity.viewPager)
                                // A null or blank title is skipped, so the title view keeps
                                // whatever text it already had.
                                val title = response.title?.takeIf { !it.isBlank() }
                                if (title != null) {
                                    bindTextData(activity.titleView, ZTextData.Companion.create(26, text = title, colorAttr = android.R.attr.textColorPrimary))
                                }
                                // The action button is shown with the response's button data only
                                // when that data is present, and hidden otherwise.
                                val buttonData = response.button
                                if (buttonData != null) {
                                    activity.actionButton?.setButtonData(buttonData, R.dimen.sushi_spacing_micro)
                                    activity.actionButton?.visibility = View.VISIBLE
                                } else {
                                    activity.actionButton?.visibility = View.GONE
                                }
                            }
                        }
                        Resource.Status.LOADING -> {
                            activity.overlay?.setOverlayType(2)
                            val overlay = activity.overlay
                            if (overlay != null) {
                                val overlayData = overlay.data
                                overlayData?.overlayType = 2
                                overlay.setItem(overlayData)
                            }
                        }
                        Resource.Status.ERROR -> {
                            val overlay = activity.overlay
                            if (overlay != null) {
                                val overlayData = overlay.data
                                overlayData?.overlayType = 1
                                overlay.setItem(overlayData)
                            }
                        }
                        else -> {}
                    }
                }
            }
            // Kind 4 reloads the form after a result arrives. The string extra under
            // RESULT_EXTRA_KEY is stored in the view model params under PARAM_KEY. A non-null
            // value that is not an Intent stores null for that key, and the form is still
            // refreshed.
            4 -> {
                val activity = self as GenericFormActivity
                if (value != null) {
                    val params = activity.getViewModel().params
                    val intent = value as? Intent
                    params.put(GenericFormActivity.PARAM_KEY, intent?.getStringExtra(GenericFormActivity.RESULT_EXTRA_KEY))
                    activity.getViewModel().refreshForm()
                }
            }
            // Kind 5 sets up the menu and cart activity from tab metadata. A missing or empty tab
            // list hides the toolbar and paints the container with the activity background color.
            // A non-empty list picks a tab, logs a page event, sets toolbar and bottom bar
            // visibility, and returns before that fallback.
            5 -> {
                val activity = self as ResMenuCartActivity
                val metadata = value as TabsMetadata?
                var tabs: List<TabData>? = metadata?.tabs
                if (CollectionUtils.isEmpty(tabs)) {
                    tabs = null
                }
                if (tabs != null) {
                    // First selected tab, or the first tab when none is selected
                    var selectedIndex = 0
                    // With isSelected values [null, false, true, true], the loop stops at index 2.
                    // When no tab has true, index 0 is kept.
                    for ((index, tab) in tabs.withIndex()) {
                        if (tab.isSelected == true) {
                            selectedIndex = index
                            break
                        }
                    }
                    val selectedTab = getItemOrNull(selectedIndex, tabs)
                    val id = selectedTab?.id
                    // When the chosen tab has no id, the view model keeps its previous
                    // selectedTabId.
                    if (id != null) {
                        activity.viewModel?.selectedTabId = id
                    }
                    // The ResPageLoaded event carries three values: the restaurant id from the
                    // init model, the chosen tab id, and the previous_search_id query parameter. A
                    // missing restaurant id or search id is sent as an empty string.
                    val resId = activity.initModel?.resId?.toString() ?: ""
                    val tabId = getItemOrNull(selectedIndex, tabs)?.id
                    val previousSearchId = NetworkUtils.getQueryParamsMap(activity.initModel?.queryParams)["previous_search_id"] as String?
                    val builder = JumboEventTable.Builder()
                    builder.eventName = "ResPageLoaded"
                    builder.resId = resId
                    builder.tabId = tabId
                    builder.searchId = previousSearchId ?: ""
                    Jumbo.logEvent(builder.build())
                    // The bottom menu bar shows only when the selected tab id equals menu ignoring
                    // case, so MENU or Menu also shows it. Any other id, or none, hides it.
                    val selectedTabId = activity.viewModel?.selectedTabId
                    if (selectedTabId != null && selectedTabId.equals("menu", true)) {
                        activity.binding?.menuBottomContainer?.root?.visibility = View.VISIBLE
                    } else {
                        activity.binding?.menuBottomContainer?.root?.visibility = View.GONE
                    }
                    activity.binding?.toolbar?.visibility = View.VISIBLE
                    return
                }
                activity.binding?.toolbar?.visibility = View.GONE
                activity.binding?.container?.setBackgroundColor(activity.backgroundColor)
            }
            // Kind 6 ignores the value. The listener is looked up on the parent fragment, or on
            // the context when there is no parent fragment. If that object implements
            // GoldPageLoadListener, it is told the page loaded; otherwise nothing happens.
            6 -> {
                val fragment = self as ProPlanPageV2Fragment
                val parent: Any? = fragment.parentFragment ?: fragment.context
                val listener = parent as? GoldPageLoadListener
                if (listener != null) {
                    listener.onPageLoaded()
                }
            }
            // Kind 7 uses the same parent-fragment-then-context lookup to find an ActionListener,
            // then forwards the emitted action item to it. The item is expected to be non-null.
            7 -> {
                val fragment = self as ProMembershipRefundSuccessFragment
                val data = value as ActionItemData?
                val parent: Any? = fragment.parentFragment ?: fragment.context
                val listener = parent as? ProMembershipRefundSuccessFragment.ActionListener
                if (listener != null) {
                    listener.onActionItemClicked(data!!)
                }
            }
            // Kind 8 toggles the loader. A null value leaves its visibility unchanged.
            8 -> {
                val fragment = self as CoverPhotoFragment
                val visible = value as Boolean?
                if (visible != null) {
                    fragment.binding.loader.visibility = if (visible) View.VISIBLE else View.GONE
                }
            }
            // Kind 9 reloads the drawer data on every emission, whatever the value.
            9 -> {
                (self as DrawerFragment).getData()
            }
            // Kind 10 finds a TabbedPageLoadListener through the fragment's parents and reports
            // the page as loaded. The emitted value is not read.
            10 -> {
                val fragment = self as ProfileFragment
                val listener = fragment.getFromParent(TabbedPageLoadListener::class.java)
                if (listener != null) {
                    val pageType = PageTypeEnum.PAGE_ORDER
                    listener.onPageLoaded()
                }
            }
            // Kind 11 resolves a cart action item only when the fragment is attached and its
            // activity is neither finishing nor destroyed. Otherwise the item is dropped. A null
            // item is ignored.
            11 -> {
                val fragment = self as ZomatoPayV3CartFragment
                val actionItemData = value as ActionItemData?
                if (actionItemData != null) {
                    val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                    if (addedFragment != null) {
                        val activity = addedFragment.activity
                        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                            val initModel = fragment.getViewModel().getCartDataProvider()?.initModel
                            // In the dining package flow, the selected items are cleared and the
                            // saved dining-package cart is deleted before the action resolves. The
                            // delete uses the restaurant id when the multi-cart aero bar is
                            // enabled, and no restaurant id otherwise.
                            if (initModel != null && initModel.isDiningPackageFlow()) {
                                fragment.getViewModel().getCartDataProvider()?.selectedItems?.clear()
                                if (AeroBarHelper.isMultiCartAeroBarEnabled()) {
                                    ZUtilKT.deleteSavedCartForRes(fragment.getViewModel().getResId(), SavedCartIdentifier.DINING_PACKAGES_CART)
                                } else {
                                    ZUtilKT.deleteSavedCart(SavedCartIdentifier.DINING_PACKAGES_CART)
                                }
                            }
                            ActionItemResolver.resolve(actionItemData, fragment.activity, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
                            fragment.listener?.onActionResolved()
                        }
                    }
                }
            }
            // Kind 12 forwards each emission to the payment activity as a payment event. The value
            // is not read.
            12 -> {
                (self as PostOrderPaymentActivity).onPaymentEvent()
            }
            // Kind 13 acts on a non-null message, but only when the fragment is attached and its
            // activity is alive. It shows the message as a toast, posts a bus event with the
            // string dine_event_payment_success, and tells a PaymentStatusListener found through
            // fragment.get that payment succeeded. Kind 14 checks for that same string.
            13 -> {
                val fragment = self as DineCheckoutCartFragment
                val message = value as String?
                if (message != null) {
                    val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                    if (addedFragment != null) {
                        val activity = addedFragment.activity
                        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                            Utils.showToast(activity, message, null)
                            EventBus.post(BusEvent(DineEvent, "dine_event_payment_success"))
                            val listener = fragment.get(PaymentStatusListener::class.java)
                            if (listener != null) {
                                listener.showMessage("Payment is successful")
                            }
                        }
                    }
                }
            }
            // Kind 14 expects a non-null BusEvent. It calls onPaymentSuccess only when the event
            // data is exactly the string dine_event_payment_success, and ignores every other
            // event.
            14 -> {
                val viewModel = self as DineTableReviewViewModelImpl
                val event = value as BusEvent
                val data = event.data
                if ((data as? String) == "dine_event_payment_success") {
                    viewModel.onPaymentSuccess.invoke()
                }
            }
            // Kind 15 expects a non-null BusEvent. It rebuilds the delight flow init model from
            // the event data and reloads. Data of any other type yields an init model built from
            // null.
            15 -> {
                val activity = self as DelightFlowActivity
                val event = value as BusEvent
                activity.initModel = DelightFlowInitModel(event.data as? OpenDelightFlowActionData)
                activity.loadData()
            }
            // Kind 16 refreshes the leaderboard on every emission, whatever the value.
            16 -> {
                (self as LeaderBoardFragment).refreshLeaderboard()
            }
            // Kind 17 binds the emitted text into the customization error view in red.
            17 -> {
                val fragment = self as MenuCustomizationFragment
                val textData = value as TextData?
                bindTextData(fragment.getErrorTextView(), ZTextData.Companion.create(23, textData, colorRes = R.color.sushi_red_500))
            }
            // Kind 18 ignores the value and refreshes the search list. It does so only while the
            // fragment is attached and its activity is neither finishing nor destroyed.
            18 -> {
                val fragment = self as MenuSearchFragment
                val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                if (addedFragment != null) {
                    val activity = addedFragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        MenuCartUIHelper.refreshList(fragment.recyclerView, fragment.adapter)
                    }
                }
            }
            // Kind 19 applies overlay data only when it is non-null, but it always decides
            // visibility. The overlay shows only for overlayType 1. Null data, a null type or any
            // other type hides it.
            19 -> {
                val fragment = self as OrderScheduleSelectorFragment
                val data = value as NitroOverlayData?
                if (data != null) {
                    fragment.parentOverlay.setItem(data)
                }
                val overlayType = data?.overlayType
                if (overlayType == null || overlayType != 1) {
                    fragment.parentOverlay.visibility = View.GONE
                } else {
                    fragment.parentOverlay.visibility = View.VISIBLE
                }
            }
            // Kind 20 shows the loader only for true. Both false and null hide it.
            20 -> {
                val fragment = self as AutoSuggestionV14Fragment
                if (value as Boolean? == true) {
                    fragment.showLoader()
                } else {
                    fragment.hideLoader()
                }
            }
            // Kind 21 expects a non-null BusEvent and refreshes the search view model.
            21 -> {
                val fragment = self as SearchV14Fragment
                val event = value as BusEvent
                val data = event.data as? SearchRefreshData
                val pageType = data?.pageType
                // The flag starts true, so events whose data is not SearchRefreshData, or that
                // carry no page type, refresh every search page. A page type must match the
                // fragment's init model page type exactly, with case counting.
                var shouldRefresh = true
                // A refresh with a page type only applies to the matching search page
                if (!pageType.isNullOrBlank()) {
                    shouldRefresh = data?.pageType == fragment.initModel?.pageType
                }
                if (shouldRefresh) {
                    // When refresh data is present, its postBody JSON is parsed into a string map
                    // and set as custom query params before the refresh. Without data, that step
                    // is skipped.
                    if (data != null) {
                        val map = CommonsServiceLocator.fromJson(HashMap<String, String>().javaClass, data.postBody) as HashMap<String, String>?
                        fragment.getSearchViewModel().setCustomQueryParams(map)
                    }
                    fragment.getSearchViewModel().refreshWithAppliedFilterOrGetInitalData()
                }
            }
            // Kind 22 hands the video player activity and the emitted Pair to the activity's
            // static state handler. The value must be a non-null Pair.
            22 -> {
                FullScreenVideoPlayer2Activity.onPlayerStateChanged(self as FullScreenVideoPlayer2Activity, value as Pair<*, *>)
            }
            23 -> {
                applyHeader(value)
            }
            // Kind 24 walks the blocker list and skips null items and items without blockerData.
            // Each remaining blockerData goes to handleActionItem, cast as ActionItemData or null.
            // The fragment and activity state are checked for every item, so once the fragment
            // detaches or the activity finishes, later items are skipped.
            24 -> {
                val fragment = self as GenericListingFragment
                val list = value as List<BlockerItemData?>?
                if (list != null) {
                    for (item in list) {
                        if (item == null) continue
                        val blockerData = item.blockerData ?: continue
                        val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                        if (addedFragment != null) {
                            val activity = addedFragment.activity ?: continue
                            if (!activity.isFinishing && !activity.isDestroyed) {
                                fragment.handleActionItem(blockerData as? ActionItemData, FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER, null)
                            }
                        }
                    }
                }
            }
            // Kind 25 expects non-null overlay data and always applies it. The overlay is visible
            // for overlayType 1 or 3 and hidden for every other type.
            25 -> {
                val fragment = self as CrystalFragmentV2
                val data = (value as NitroOverlayData?)!!
                fragment.overlay?.setItem(data)
                val overlayType = data.overlayType
                if (overlayType != 1 && overlayType != 3) {
                    fragment.overlay?.visibility = View.GONE
                } else {
                    fragment.overlay?.visibility = View.VISIBLE
                }
            }
            // Kind 26 turns the dining search header into a banner only when the first list item
            // is a V2ImageTextSnippetDataType53. Any other response, or an empty list, leaves the
            // header untouched.
            26 -> {
                val fragment = self as DiningSearchV14Fragment
                val data = value as SnippetResponseData?
                val response = data?.snippetData as? SnippetItemListResponse
                val itemList = response?.itemList
                val firstItem: UniversalRvData? = if (itemList != null) getItemOrNull(0, itemList) else null
                val snippetData = firstItem as? V2ImageTextSnippetDataType53
                if (snippetData != null) {
                    val layout = fragment.headerContainer
                    if (layout != null) {
                        // The fade transition starts before the visibility changes below, so those
                        // changes are animated.
                        TransitionManager.beginDelayedTransition(layout, Fade(1))
                    }
                    fragment.statusBarType = CurrentStatusBar.LIGHT
                    fragment.headerContainer?.visibility = View.VISIBLE
                    fragment.headerSnippet?.visibility = View.VISIBLE
                    fragment.headerSnippet?.setData(snippetData)
                    fragment.backButton?.visibility = View.GONE
                    fragment.searchBar?.visibility = View.GONE
                    // A gradient takes priority. When it exists and the container is present, the
                    // method returns after applying it, so bgColor is read only when there is no
                    // gradient.
                    val gradientColorData = snippetData.gradientColorData
                    if (gradientColorData != null) {
                        val container = fragment.headerContainer
                        if (container != null) {
                            container.setGradientBackground(gradientColorData, orientation = GradientDrawable.Orientation.LEFT_RIGHT)
                            return
                        }
                    }
                    val context = fragment.context
                    if (context != null) {
                        // bgColor is applied only when it parses to a color. Otherwise the
                        // container keeps its current background.
                        val color = getColorFromData(context, snippetData.bgColor)
                        if (color != null) {
                            fragment.headerContainer?.setBackgroundColor(color.toInt())
                        }
                    }
                }
            }
            27 -> {
                updateAddressTags(value)
            }
            // Kind 28 always stores the latest location, null included. The map moves only for a
            // non-null location once the map is ready, so a location that arrives earlier is only
            // kept in lastLocation.
            28 -> {
                val fragment = self as LocationMapFragment
                val latLng = value as ZLatLng?
                fragment.lastLocation = latLng
                if (latLng != null && fragment.isMapReady) {
                    fragment.moveToLocation(latLng)
                }
            }
            else -> {
                // Every kind outside 0 to 28 lands here as the choose-restaurant loader toggle. It
                // needs a non-null Boolean value.
                val activity = self as ChooseRestaurantActivity
                val loading = value as Boolean
                activity.binding.loaderContainer.visibility = if (loading) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Binds the generic form bottom sheet header from a Header value. A null header hides the
     * header view, yet the title, subtitle, icon, colors and padding are still set with fallbacks.
     * Those fallbacks include the details string as the title and base spacing on every side.
     */
    private fun applyHeader(obj: Any?) {
        val sheet = target as GenericFormBottomSheet
        val header = obj as GenericFormBottomSheetData.Header?
        sheet.header.visibility = if (header == null) View.GONE else View.VISIBLE
        val gravity = getGravityFromAlignment(header?.title?.alignment)
        val layoutParams = sheet.titleSubtitleContainer.layoutParams
        // Center the title block horizontally only for centered titles
        if (gravity == 17) {
            (layoutParams as ConstraintLayout.LayoutParams).horizontalBias = 0.5f
        } else {
            (layoutParams as ConstraintLayout.LayoutParams).horizontalBias = 0.0f
        }
        // Assigning the layout params back is what applies the changed horizontal bias to the
        // container.
        sheet.titleSubtitleContainer.layoutParams = layoutParams
        sheet.title.gravity = gravity
        sheet.title.setTextData(ZTextData.Companion.create(26, header?.title, ResourceUtils.getString(R.string.details)))
        sheet.subtitle.gravity = getGravityFromAlignment(header?.subtitle?.alignment)
        sheet.subtitle.setTextData(ZTextData.Companion.create(13, header?.subtitle, colorRes = R.color.sushi_grey_600))
        setIconData(sheet.backButton, ZIconData.Companion.create(header?.leftIcon))
        // A left icon size in dp is converted to pixels for the back button text size; for
        // example, size 20 becomes dpToPx(20). Without a size, the sushi_textsize_500 dimension is
        // used. Both branches give pixel values, which are passed with unit 0.
        val size = header?.leftIcon?.size
        val textSize = if (size != null) {
            dpToPx(size).toFloat()
        } else {
            ResourceUtils.getDimension(R.dimen.sushi_textsize_500)
        }
        sheet.backButton.setTextSize(0, textSize)
        // The header's own bgColor takes priority over the form's bgColor. If no color parses, or
        // there is no context, the header is white and the separator is shown. A parsed color
        // hides the separator.
        val context = sheet.context
        val color: Int? = if (context != null) {
            val bgColor = header?.bgColor ?: sheet.formData?.bgColor
            getColorFromData(context, bgColor)
        } else {
            null
        }
        sheet.header.setBackgroundColor(color ?: ResourceUtils.getColor(R.color.sushi_white))
        val separator = sheet.view?.findViewById<View>(R.id.nitro_seperator_seperator)
        separator?.visibility = if (color == null) View.VISIBLE else View.GONE
        // A spacing config sets each side independently from dp. A missing side falls back to
        // femto spacing, and the method then returns. Without a config, all four sides get base
        // spacing. For example, only startPadding 16 gives dpToPx(16) at the start and femto on
        // the other three sides.
        val spacingConfig = header?.headerSpacingConfig
        if (spacingConfig != null) {
            val startPadding = spacingConfig.startPadding
            val start = if (startPadding != null) dpToPx(startPadding) else ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            val topPadding = spacingConfig.topPadding
            val top = if (topPadding != null) dpToPx(topPadding) else ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            val endPadding = spacingConfig.endPadding
            val end = if (endPadding != null) dpToPx(endPadding) else ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            val bottomPadding = spacingConfig.bottomPadding
            sheet.titleSubtitleContainer.setPadding(
                start,
                top,
                end,
                if (bottomPadding != null) dpToPx(bottomPadding) else ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            )
            return
        }
        sheet.titleSubtitleContainer.setPadding(
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        )
    }

    /**
     * Shows or hides the non-default address tags in the snippet list. areOtherTagsVisible records
     * whether they are currently inserted, so each transition runs only once. Every emission hides
     * the error view first.
     */
    private fun updateAddressTags(obj: Any?) {
        val snippet = target as AddressTagsSnippet
        val tag = obj as AddressTag?
        snippet.errorView.visibility = View.GONE
        if (tag != null && tag.default && snippet.areOtherTagsVisible) {
            // A default tag was picked: drop the other tags
            val adapter = snippet.adapter
            if (adapter != null) {
                adapter.removeItems(0, adapter.itemCount - 1)
            }
            snippet.areOtherTagsVisible = false
        } else if ((tag == null || !tag.default) && !snippet.areOtherTagsVisible) {
            val tagField = snippet.tagField
            if (tagField != null) {
                val adapter = snippet.adapter
                if (adapter != null) {
                    // Default tags are filtered out. Each remaining tag is wrapped with the
                    // field's current selected tag and its tagsEnabled flag.
                    val items = tagField.list
                        .filter { !it.default }
                        .map { AddressTagWithSelection(it, tagField.selectedAddressTag, tagField.tagsEnabled) }
                    adapter.addItems(0, items.toMutableList())
                }
                snippet.areOtherTagsVisible = true
            }
            // Scrolling to position 0 brings the inserted tags into view. This also runs when
            // tagField is null.
            snippet.recyclerView.scrollToPosition(0)
        }
    }
}
