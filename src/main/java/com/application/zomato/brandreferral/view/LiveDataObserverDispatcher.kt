/*
 * Routes each value emitted by a LiveData to one of twenty-nine numbered handlers or a fallback,
 * chosen by the caseId fixed at construction. Each handler casts owner to a specific activity,
 * fragment, view model, view holder or MediatorLiveData, and casts the value to the type that
 * screen expects. Control runs from the LiveData emission into onChanged, through the when on
 * caseId, and into view updates, activity launches, action resolution or forwarding to another
 * LiveData. The dispatcher keeps no state of its own beyond owner and caseId. Callers must pair
 * each caseId with an owner of the matching type, because a mismatched pair fails at the first
 * cast.
 */
package com.application.zomato.brandreferral.view

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.brandreferral.repo.BrandReferralResponse
import com.application.zomato.legendsCalendar.view.LegendsCalendarFragment
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.red.screens.refundMembership.model.RefundMembershipBottomContainerData
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundFragment
import com.application.zomato.red.screens.refundMembership.view.RefundClickDispatcher
import com.application.zomato.tabbed.data.HeaderDataContainer
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.user.drawer.DrawerFragment
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalFragmentV2
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.fullScreenVideoType1.domain.FullScreenVideoEvent
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Fragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.home.TabSnippetUpdater
import com.library.zomato.ordering.instructions.viewmodel.InstructionVMImpl
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.library.zomato.ordering.menucart.rv.data.MenuFabData
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.CartFullPageFragment
import com.library.zomato.ordering.menucart.views.ChangeCustomizationFragment
import com.library.zomato.ordering.menucart.views.EDVReviewFragment
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetV2
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericForm.BaseGenericFormActivity
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBar
import com.zomato.android.zcommons.tabbed.data.Tab
import com.zomato.android.zcommons.tabbed.data.TabFloatingViewData
import com.zomato.commons.common.ResourceWrapper
import com.zomato.commons.events.BusEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.gamification.handcricket.room.HCRoomFragment
import com.zomato.gamification.handcricket.room.HCRoomRefreshData
import com.zomato.library.locations.address.bottomsheet.LocationDeliveryInstructionBottomSheet
import com.zomato.library.locations.address.v2.rv.LocationTagItemVH
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ArrayUtils
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter
import com.zomato.ui.lib.data.action.AddOrUpdateTabSnippetItemActionData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.utils.ActivityUtils2
import com.zomato.zdatakit.utils.Utils

/**
 * Observer shared by several screens; [caseId] selects which handler runs for [owner].
 */
class LiveDataObserverDispatcher(val owner: Any, val caseId: Int) : Observer<Any?> {

    /**
     * Every branch casts the raw value without checking it first, so a non-null value of another
     * type throws ClassCastException inside that branch instead of being skipped.
     */
    override fun onChanged(it: Any?) {
        // The suppression covers the whole when, so generic casts such as List<BlockerItemData>
        // compile. At runtime those casts check only the raw type, so list elements are verified
        // only when they are used.
        @Suppress("UNCHECKED_CAST")
        when (caseId) {
            0 -> {
                with(owner as BrandReferralActivity) {
                    // A null response finishes the activity. Otherwise page content and page
                    // action are each applied when present, so one response can do both.
                    val response = it as BrandReferralResponse?
                    if(response == null) {
                        ArrayUtils.finishActivity(this)
                    } else {
                        if(response.pageContentData != null) {
                            setPageContent(response)
                        }
                        // The action is resolved only when actionType is non-null, not merely when
                        // pageActionData exists.
                        if(response.pageActionData?.actionType != null) {
                            viewModel?.resolveAction(0, response.pageActionData)
                        }
                        // The error overlay appears only when both parts are null. For example, a
                        // response whose pageActionData has a null actionType and whose content is
                        // null shows nothing at all.
                        if(response.pageContentData == null && response.pageActionData == null) {
                            nitroOverlay?.apply {
                                setItem(NitroOverlayData().apply {
                                    overlayType = 1
                                    sizeType = 5
                                    // ncvType is 1 while the network is reachable and 0 when it is
                                    // not. It is read at emission time, not when the overlay is
                                    // later shown.
                                    ncvType = if (NetworkUtils.isNetworkAvailable()) 1 else 0
                                })
                            }
                        }
                    }
                }
            }
            1 -> {
                with(owner as LegendsCalendarFragment) {
                    // The value is ignored. The host activity is finished only while the fragment
                    // is attached and the activity is neither finishing nor destroyed; in any
                    // other case the chain yields null and nothing happens.
                    if (isAdded) this else null
                }?.activity
                    ?.takeIf { activity -> !activity.isFinishing && !activity.isDestroyed }
                    ?.let { activity -> ActivityUtils2.resolveActivity(activity) }
                    ?.finish()
            }
            2 -> {
                with(owner as ResMenuCartActivity) {
                    // Blocker items are handled in list order, and types other than the two
                    // checked strings are ignored. The as? casts turn blockerData of the wrong
                    // type into null rather than failing.
                    val listDataBlockerItems = it as List<BlockerItemData>?
                    listDataBlockerItems?.forEach { dataBlockerItem ->
                        if (dataBlockerItem.blockerConfig?.type == "open_generic_bottom_sheet") {
                            // A new ActionItemData is built with the same action type string and
                            // resolved with this activity as the context.
                            ActionItemResolver.resolve(
                                actionItemData = ActionItemData(
                                    actionType = "open_generic_bottom_sheet",
                                    actionData = dataBlockerItem.blockerData as? GenericBottomSheetData,
                                ),
                                context = this@with,
                                flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                            )
                        } else if (dataBlockerItem.blockerConfig?.type == "click_action") {
                            handleClickAction(dataBlockerItem.blockerData as? ActionItemData)
                        }
                    }
                }
            }
            3 -> {
                with(owner as ProPlanPageV2Fragment) {
                    val data = it as GenericBottomSheetData?
                    if(childFragmentManager.findFragmentByTag("GenericBottomSheetV2") == null) {
                        GenericBottomSheetV2.newInstance(data!!).show(childFragmentManager, "GenericBottomSheetV2")
                    }
                }
            }
            4 -> {
                with(owner as ProMembershipRefundFragment) {
                    // The disclaimer is applied even when data is null, in which case the text
                    // view receives null textData.
                    val data = it as RefundMembershipBottomContainerData?
                    AtomicViewUtils.setZTextData(rightButtonText1, ZTextData.Companion.create(
                        type = 21,
                        textData = data?.disclaimer,
                        colorRes = R.color.sushi_grey_700
                    ))

                    val buttons = data?.buttons
                    // Only the first button is used. getOrNull at index 0 returns null for a null
                    // or empty list, and then the button is left untouched.
                    val data1 = ArrayUtils.getOrNull(0, buttons)
                    data1?.let { buttonData ->
                        bottomContainerButton?.setButtonData(buttonData, R.dimen.dimen_0)
                        bottomContainerButton?.setOnClickListener(
                            RefundClickDispatcher(0, buttonData, this)
                        )
                    }
                }
            }
            5 -> {
                with(owner as HomeActivity) {
                    // The BusEvent carries a Pair of tab id and badge text. Data of any other type
                    // makes both strings null.
                    val pair = (it as BusEvent).data as? Pair<*, *>

                    val s1 = pair?.first as String?
                    val s2 = pair?.second as String?

                    val tabs = (getHomeViewModel().tabsLiveData.value as Resource<*>?)?.data as List<Tab>?
                    val tabIndex = tabs?.indexOfFirst { tab -> tab.id == s1 }

                    // indexOfFirst gives -1 when no tab id matches, and the bounds check turns -1
                    // or an index past childCount into a null view. For example, a match at index
                    // 2 in a container of 4 children selects child 2.
                    tabIndex?.let { selectedPos ->
                        val selectedView =
                            getBottomNavigationBar().tabContainer.let { container ->
                                if (selectedPos > -1 && selectedPos < container.childCount) container.getChildAt(selectedPos) else null
                            } as? BottomNavigationBar.TabItemView
                        selectedView?.let { itemView ->
                            with(itemView.badgeText) {
                                // Non-empty text from the event overrides the badge. Null or empty
                                // text falls back to the badge stored on the tab's own data.
                                s2.takeUnless { s -> s.isNullOrEmpty() }?.let { s ->
                                    visibility = View.VISIBLE
                                    text = s
                                } ?: run {
                                    // The fallback hides the badge entirely when the tab data has
                                    // no badge text.
                                    if (itemView.itemData.badge?.text.isNullOrEmpty()) {
                                        visibility = View.GONE
                                    } else {
                                        visibility = View.VISIBLE
                                        // apply runs on the same badge object held by itemData, so
                                        // the chosen font stays on that badge. The font follows
                                        // the item's current selected state.
                                        val badge = itemView.itemData.badge?.apply {
                                            font = itemView.navigationBar.fontConfig?.let { config ->
                                                if (itemView.isSelected) config.getSelectedFont() else config.getUnselectedFont()
                                            }
                                        }
                                        AtomicViewUtils.setZTextData(this, ZTextData.Companion.create(
                                            type = 33,
                                            textData = badge
                                        ))
                                    }
                                }
                            }
                        }
                    }
                }
            }
            6 -> {
                // The header data, possibly null, is handed to a static helper together with the
                // fragment.
                DrawerFragment.onHeaderDataChanged(owner as DrawerFragment, it as HeaderDataContainer?)
            }
            7 -> {
                (owner as CrystalFragmentV2).getBinding().loadingErrorOverlay.visibility = View.GONE
            }
            8 -> {
                // The pair holds an Intent and a request code. Nothing is launched when the pair
                // is null or the activity is finishing or destroyed.
                val data = it as Pair<*, *>?
                with(owner as PostOrderPaymentActivity) {
                    if (!isFinishing && !isDestroyed) this else null
                }?.apply {
                    data?.apply {
                        // Converting through Number accepts any numeric type as the request code,
                        // not only Int.
                        startActivityForResult(first as Intent, (second as Number).toInt())
                    }
                }
            }
            9 -> {
                with(owner as DinePaymentStatusFragment) {
                    // A null action item is ignored. Otherwise it is resolved against the host
                    // activity only while the fragment is attached and the activity is alive.
                    val itemData = it as ActionItemData?
                    if (itemData != null) {
                        (if (isAdded) this else null)
                            ?.activity
                            ?.takeIf { activity -> !activity.isFinishing && !activity.isDestroyed }
                            ?.let { activity ->
                                ActionItemResolver.resolve(
                                    itemData,
                                    activity,
                                    flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                                )
                            }
                    }
                }
            }
            10 -> {
                with(owner as FullScreenVideoPlayer0Fragment) {
                    (it as FullScreenVideoEvent?)?.let { event ->
                        when {
                            event == FullScreenVideoEvent.Close -> interactionListener?.onCloseClicked()
                            event == FullScreenVideoEvent.Refresh -> adapter.notifyDataSetChanged()
                            event is FullScreenVideoEvent.AddItems -> {
                                pill?.f(false, true, true)
                                HelperAdapter.addItems(adapter, event.items)
                            }
                            // ResetItems scrolls to the top before replacing the data, whereas
                            // AddItems appends through HelperAdapter without moving the scroll
                            // position.
                            event is FullScreenVideoEvent.ResetItems -> {
                                pill?.f(true, true, true)
                                recyclerView?.scrollToPosition(0)
                                adapter.setData(event.items)
                            }
                            // A deeplink is opened only while the fragment still has a context.
                            event is FullScreenVideoEvent.OpenDeeplink -> context?.let { context -> Utils.handleDeeplink(context, event.deeplink, null) }
                            else -> {}
                        }
                    }
                }
            }
            11 -> {
                with(owner as HomeListFragment) {
                    // Snippet data becomes null when the BusEvent carries another type, and it is
                    // passed on to the updater as is.
                    val snippetActionData = ((it as BusEvent).data as? AddOrUpdateTabSnippetItemActionData)
                    getAdapter().let { adapter -> TabSnippetUpdater.addOrUpdateSnippet(adapter, snippetActionData) }
                }
            }
            12 -> {
                with(owner as InstructionVMImpl) {
                    (it as Resource<*>).apply {
                        // Only ERROR status reacts, by posting a wrapped true to errorEvent;
                        // loading and success statuses do nothing here.
                        when(status) {
                            Resource.Status.ERROR -> {
                                errorEvent.value = ResourceWrapper(true)
                            }
                            else -> {}
                        }
                    }
                }
            }
            13 -> {
                with(owner as MediatorLiveData<Any?>) {
                    // The emission is forwarded into the mediator unchanged. Null passes through,
                    // but a non-null value of another type fails the cast.
                    value = it as TabFloatingViewData?
                }
            }
            14 -> {
                with(owner as BaseMenuCustomizationFragment) {
                    // The error text is always applied. The sheet is resized only when the
                    // expanded flag is exactly true.
                    AtomicViewUtils.setTextData(errorMessage, it as TextData?)
                    if (getCustomizationViewModel()?.getExpandedLiveData()?.value == true) {
                        ((ViewUtils.getScreenHeight()) * 0.4f).toInt().apply {
                            setSheetHeight(this)
                            // The container height comes from getContainerHeight of that value,
                            // while the list receives the value directly.
                            ViewUtils.setViewHeight(getContainerView(), getContainerHeight(this))
                            ViewUtils.setViewHeight(getListView(), this)
                        }
                    }
                }
            }
            15 -> {
                with(owner as CartFullPageFragment) {
                    ((it as BusEvent).data as? String)?.let { state ->
                        when (state) {
                            "order_success_state" -> viewModel?.onOrderSuccess()
                            "crystal_polling_state" -> viewModel?.cartState?.premiumCheckoutFlow?.let { checkoutFlow ->
                                val cartRepo = checkoutFlow.cartRepo
                                // The cached last order response is re-posted as a success so
                                // observers of orderResponseLiveData run again. Nothing is posted
                                // when no response is cached.
                                cartRepo.lastOrderResponse?.let { responseV2 ->
                                    cartRepo.orderResponseLiveData.postValue(
                                        NetworkResource.success(
                                            responseV2
                                        )
                                    )
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
            16 -> {
                with(owner as ChangeCustomizationFragment) {
                    val customizationData = (it as CustomizationHelperData?)!!
                    // The customization is updated only for a non-blank itemId; a null or blank id
                    // is ignored.
                    if (customizationData.itemId.isNullOrBlank().not()) {
                        getViewModel().updateCustomization(customizationData)
                    }
                }
            }
            17 -> {
                with(owner as EDVReviewFragment) {
                    // A null list is replaced by an empty one, so the adapter is cleared instead
                    // of left stale.
                    val list = it as List<Any?>?
                    adapter?.setData(list.orEmpty())
                }
            }
            18 -> {
                with(owner as MenuCustomizationFragment) {
                    (it as Boolean? ?: false).let {
                        progressView.visibility = if (it) View.VISIBLE else View.GONE
                    }
                }
            }
            19 -> {
                with(owner as MenuFragment) {
                    // Any emission requests a menu refresh; the value is not read.
                    communicator.onMenuRefreshRequested()
                }
            }
            20 -> {
                with(owner as MenuSearchFragment) {
                    (it as Boolean).let {
                        // Only true clears the search; false leaves it unchanged.
                        if (it) viewModel?.clearSearch()
                    }
                }
            }
            21 -> {
                with(owner as SmartMenuFragment) {
                    // The fab data, possibly null, goes to a static handler along with this
                    // fragment.
                    SmartMenuFragment.onMenuFabDataChanged(it as MenuFabData?, this)
                }
            }
            22 -> {
                with(owner as FullScreenVideoPlayer2Activity) {
                    AtomicViewUtils.setZTextData(pageTitle, it as ZTextData?)
                    // Share visibility is recomputed on every title emission. The button shows
                    // only when the sharable text is non-blank.
                    shareButton.visibility =
                        if ((viewModel?.getShareData()?.sharableText.isNullOrBlank()).not()) View.VISIBLE else View.GONE
                }
            }
            23 -> {
                with(owner as BaseGenericFormActivity) {
                    // The form event is handled by a static method; the emitted value is not
                    // passed along.
                    BaseGenericFormActivity.onFormEvent(this)
                }
            }
            24 -> {
                val data = it as ZTextData
                with(owner as BaseGenericBottomSheet) {
                    // Clickability defaults to false when the data leaves it null.
                    AtomicViewUtils.setZTextDataWithOptions(bottomText1, data, clickableRequired = data.isClickable
                        ?: false, enableMarkdown = data.markdownVersion)
                    // Gravity follows the data's alignment when one is given and otherwise falls
                    // back to center.
                    bottomText1.gravity =
                        data.textAlignment?.let { alignment -> AtomicViewUtils.getGravityForAlignment(alignment) } ?: Gravity.CENTER
                }
            }
            25 -> {
                with(owner as com.zomato.crystal.view.CrystalFragmentV2) {
                    // A null value is ignored. A missing progressContainer returns from apply,
                    // which skips the whole update, including the loader flag.
                    if (it != null) {
                        (it as Boolean).apply {
                            val parentProgressBar = progressContainer ?: return@apply
                            if (this) {
                                // isLoaderShown is set only when the loader is shown; the hide
                                // path does not reset it.
                                isLoaderShown = true
                                parentProgressBar.visibility = View.VISIBLE
                                when {
                                    // A pending refresh is started while the loader is visible, so
                                    // loading and refresh overlap on screen.
                                    viewModel?.isRefreshPending() == true ->
                                        viewModel?.refreshData()
                                    else ->
                                        Unit
                                }
                                shimmerLayout?.startShimmerAnimation()
                            } else {
                                parentProgressBar.visibility = View.GONE
                                shimmerLayout?.stopShimmerAnimation()
                            }
                        }
                    }
                }
            }
            26 -> {
                with(owner as CrystalTopFragmentV2) {
                    // skipAnimation suppresses exactly one animation. It is reset to false so that
                    // the next emission animates.
                    if (!skipAnimation) {
                        animatedView?.apply {
                            // The view jumps to twice its size and shrinks back to normal over
                            // 1000 ms, with a deceleration factor of 2.
                            scaleX = 2f
                            scaleY = 2f
                            animate()
                                .setDuration(1000)
                                .scaleX(1f)
                                .scaleY(1f)
                                .setInterpolator(DecelerateInterpolator(2f))
                                .start()
                        }
                    } else {
                        skipAnimation = false
                    }
                }
            }
            27 -> {
                with(owner as HCRoomFragment) {
                    ((it as BusEvent).data as? HCRoomRefreshData)
                        ?.let { roomRefreshData ->
                            if (roomRefreshData.shouldFinish == true) {
                                activity?.let { activity -> ArrayUtils.finishActivity(activity) }
                            } else if (roomRefreshData.shouldUnsubscribeMqtt == true) {
                                mqttClient?.unsubscribe(this)
                            }
                        }
                }
            }
            28 -> {
                with(owner as LocationDeliveryInstructionBottomSheet) {
                    // The button state is re-evaluated only while instructionsFilled is false.
                    if(instructionsFilled.not()) {
                        // Only the first InstructionsV4Data snippet among the sheet items is
                        // inspected.
                        val instructionsData = bottomSheetData?.items?.map { item -> item.snippetData }?.filterIsInstance<InstructionsV4Data>()?.firstOrNull()
                        val items = instructionsData?.items?.map { pill -> pill.data }?.filterIsInstance<LocationAudioData>().orEmpty()
                        // Checkbox entries with null checkBoxData are dropped. When no
                        // instructions snippet exists, both lists are empty; all and none then
                        // both return true, so the button stays disabled.
                        val checkBoxData = instructionsData?.items?.map { pill -> pill.data }?.filterIsInstance<ImageTextCheckBox3Data>()?.mapNotNull { checkBox -> checkBox.checkBoxData }.orEmpty()
                        // No recorded audio and no option checked: keep the save button disabled
                        if(items.all { audio -> audio.uploadUrl.isNullOrEmpty() } && checkBoxData.none { box -> box.isChecked == true }) {
                            instructionsFilled = false
                            // The button is made unclickable and given a grey rounded background
                            // as well as being disabled, so its look and behaviour agree.
                            getSaveButton().isEnabled = false
                            getSaveButton().isClickable = false
                            val view = getSaveButton()
                            val color = ContextCompat.getColor(getSaveButton().context, R.color.sushi_grey_500)
                            AtomicViewUtils.setRoundedBackground(ResourceUtils.getDimen(R.dimen.sushi_corner_radius), color, view)
                        }
                        else {
                            // Enabling is left to enableSaveButton, which runs when either audio
                            // is uploaded or a box is checked.
                            enableSaveButton()
                        }
                    }
                }
            }
            else -> {
                // Every caseId outside 0 to 28 lands here and casts owner to LocationTagItemVH.
                with(owner as LocationTagItemVH) {
                    // True selects the theme color; false or null selects grey.
                    toggleButton.setGradientColor(when((it as Boolean?) == true) {
                        true -> ResourceUtils.getColorFromAttr(R.attr.themeColor500)
                        else -> ResourceUtils.getColor(R.color.sushi_grey_400)
                    })
                }
            }
        }
    }
}
