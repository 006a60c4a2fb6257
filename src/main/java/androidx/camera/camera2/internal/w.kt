/*
 * Runs one of several unrelated deferred actions, chosen by the integer type given at
 * construction, so one Runnable class can be posted for camera, work-future, performance-trace,
 * remote-config, menu, address-list, bottom-sheet, tab and text-field callbacks. The constructor
 * stores a target in sourceObject and a payload in recyclerViewData, and run casts both to the
 * types its branch expects. A mismatched pair therefore throws ClassCastException when the task
 * runs, not when it is created. No state is kept between runs, and each branch works only on the
 * two objects it was given.
 */
package androidx.camera.camera2.internal

import android.view.View
import android.widget.LinearLayout

import androidx.work.impl.utils.futures.AbstractFuture

import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.remoteconfig.ConfigUpdate
import com.library.zomato.ordering.data.OpenAddOnRecommendationModel
import com.library.zomato.ordering.menucart.views.AddOnRecommendationFragment
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.ui.UserAddressesActivity
import com.zomato.library.locations.address.ui.UserAddressesHelper
import com.zomato.library.locations.address.ui.items.UserAddressInfoItem
import com.zomato.library.locations.address.ui.items.UserAddressItem
import com.zomato.library.locations.address.ui.viewholder.UserAddressInfoViewHolder
import com.zomato.library.locations.fragment.LocationCorrectionPromptFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.organisms.snippets.textfield.TextFieldSnippetHelper
import com.zomato.zdatakit.utils.Utils
import kotlinx.coroutines.channels.trySendBlocking

/**
 * Holds a branch selector and two untyped operands and nothing else, so an instance can be run
 * more than once and repeats the same action each time.
 */
class w(
    val type: Int,
    val sourceObject: Any?,
    val recyclerViewData: Any?
) : Runnable {

    /**
     * Dispatches on type: values 0 through 10 have their own branches, and every other value,
     * negative ones included, falls to the text-field branch at the end.
     */
    override fun run() {
        when (type) {
            0 -> // Camera use case became inactive
                with(sourceObject as Camera2CameraImpl) {
                    val useCaseId = recyclerViewData as String
                    debugLog("Use case $useCaseId INACTIVE")
                    mUseCaseAttachState.c(useCaseId)
                    updateCaptureSessionConfig()
                }

            1 -> // Camera became available
                with(sourceObject as androidx.camera.camera2.internal.compat.k0.a_2) {
                    val cameraId = recyclerViewData as String
                    b.onCameraAvailable(cameraId)
                }

            2 -> // Completes the future unless the operation was cancelled
                with(sourceObject as androidx.work.impl.utils.v) {
                    val completer = recyclerViewData as androidx.work.impl.utils.futures.a_2
                    // The check decides how completer finishes: either it gets d.a()'s value
                    // through j, or it is cancelled with interruption allowed.
                    if (a.a !is AbstractFuture.b_2) {
                        completer.j(d.a())
                    } else {
                        completer.cancel(true)
                    }
                }

            3 -> {
                with(sourceObject as View) {
                    val bottomSheet = findViewById<LinearLayout>(R.id.root_container)

                    // The safe call leaves the elevation untouched when the view has no
                    // root_container child.
                    bottomSheet?.elevation = ResourceUtils.imagePixel(R.dimen.sushi_spacing_pico)

                    // A height of 0, as before the view is laid out, falls back to a quarter of
                    // the screen; on a 2000 px tall screen the peek height becomes 500 px.
                    val defaultPeekHeight = (ViewUtils.getScreenHeight() * 0.25).toInt()
                    val peekHeight = if (height != 0) height else defaultPeekHeight

                    // parent must be a non-null View whose layout params carry a
                    // BottomSheetBehavior; otherwise the cast or BottomSheetBehavior.from throws.
                    val bottomSheetBehavior = BottomSheetBehavior.from(parent as View)
                    // The false argument applies the peek height without animating the change.
                    bottomSheetBehavior.setPeekHeight(peekHeight, false)

                    ViewUtils.setPeekHeightIfNotAnimatedIn(this, peekHeight)
                }
            }

            4 -> // App start trace logged as foreground/background
                with(sourceObject as AppStartTrace) {
                    val eventBuilder = recyclerViewData as com.google.firebase.perf.v1.j_2.a_2
                    b.c(eventBuilder.C() as com.google.firebase.perf.v1.j_2, ApplicationProcessState.FOREGROUND_BACKGROUND)
                }

            5 -> { // Forwards a remote config update to the channel
                @Suppress("UNCHECKED_CAST")
                val updatesChannel = sourceObject as kotlinx.coroutines.channels.SendChannel<ConfigUpdate>
                val configUpdate = recyclerViewData as ConfigUpdate
                // trySendBlocking blocks the running thread until the channel accepts the update
                // or is closed; its ChannelResult is ignored, so an update sent to a closed
                // channel is silently dropped.
                updatesChannel.trySendBlocking(configUpdate)
            }

            6 -> // Menu search fragment
                with(sourceObject as MenuSearchFragment) {
                    val openAddOnRecommendationModel = recyclerViewData as OpenAddOnRecommendationModel
                    // The popup is shown only when the fragment is still added and its activity
                    // exists and is neither finishing nor destroyed, so the dialog is never
                    // attached to a screen that is going away.
                    val fragment = if (isAdded) this else null
                    val safeActivity = fragment?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }

                    // Show the AddOnRecommendationFragment popup
                    if (fragment != null && safeActivity != null) {
                        AddOnRecommendationFragment.newInstance(openAddOnRecommendationModel)
                            .show(childFragmentManager, "AddOnRecommendationFragment")
                    }
                }

            7 -> // Menu tab fragment
                with(sourceObject as MenuTabFragment) {
                    val addOnRecommendationModel = recyclerViewData as OpenAddOnRecommendationModel
                    // Same guard as the search-fragment branch, applied to the tab fragment, and
                    // both branches use the same fragment tag.
                    val validFragment = if (isAdded) this else null
                    val context = validFragment?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }

                    if (validFragment != null && context != null) {
                        AddOnRecommendationFragment.newInstance(addOnRecommendationModel)
                            .show(childFragmentManager, "AddOnRecommendationFragment")
                    }
                }

            8 -> // Positions the tooltip of the user address info item
                with(sourceObject as UserAddressesHelper) {
                    val userInfoItemVH = recyclerViewData as UserAddressInfoViewHolder

                    val rootX = userInfoItemVH.container.left
                    val locationAddBtnX = userInfoItemVH.addLocationButton.left

                    // The two left edges are summed: for example 16 + 280 = 296 px, which is then
                    // moved right by the dimen_2 offset below.
                    val tooltipX = rootX + locationAddBtnX

                    // listener must be the UserAddressesActivity whose items and adapter are read
                    // below; any other listener type throws ClassCastException.
                    val activity = listener as UserAddressesActivity
                    // A sum of 0 or less, as when both views still sit at 0 before layout, skips
                    // the whole update.
                    if (tooltipX > 0) {
                        // The loop goes by index so the adapter can be notified at the exact
                        // position of each changed info item.
                        for (i in activity.items.indices) {
                            val item = activity.items[i]
                            if (item is UserAddressInfoItem) {
                                item.infoData.setTooltipPositionX(
                                    tooltipX + ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_2).toFloat()
                                )
                                activity.adapter.notifyItemChanged(i)
                            } else if (item is UserAddressItem) {
                                // Address items have their tooltip flag cleared in the same pass.
                                item.showTooltip = false
                            }
                        }
                    }
                }

            9 -> { // Sizes the location correction bottom sheet to its content
                val locationFragment = sourceObject as LocationCorrectionPromptFragment
                val container = recyclerViewData as View
                // Nothing is resized when Utils.isActivityInvalid rejects the fragment's activity.
                if (!Utils.isActivityInvalid(locationFragment.activity)) {
                    // Each optional child adds its measured height, or 0 when the view reference
                    // is null, so a missing section shrinks the sheet instead of failing.
                    val atmAddressAndDistanceLayout = locationFragment.atmAddressAndDistanceLayout?.measuredHeight ?: 0

                    val chatMarkerLayout = locationFragment.chatMarkerLayout?.measuredHeight ?: 0

                    val correctPinCheckboxView = locationFragment.correctPinCheckboxView?.measuredHeight ?: 0

                    val radioButtonsGroupLayout = locationFragment.radioButtonsGroupLayout?.measuredHeight ?: 0

                    val resolveFast2FA = locationFragment.resolveFast2FA?.measuredHeight ?: 0

                    val correctPinButton = locationFragment.correctPinButton?.measuredHeight ?: 0

                    val textErrorDetails = locationFragment.textErrorDetails?.measuredHeight ?: 0

                    // Example: with only the address layout (300 px) and the button (120 px)
                    // measured and an extra spacing of 24 px, the peek height is 300 + 120 + 96 =
                    // 516 px.
                    val containerHeight = atmAddressAndDistanceLayout + chatMarkerLayout +
                            correctPinCheckboxView + radioButtonsGroupLayout + resolveFast2FA +
                            correctPinButton + textErrorDetails +
                            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra) * 4

                    // container's parent must carry a BottomSheetBehavior, as in the branch for
                    // type 3.
                    val bottomSheetBehavior = BottomSheetBehavior.from((container.parent as View))
                    bottomSheetBehavior.setPeekHeight(containerHeight, false)
                    ViewUtils.setPeekHeightIfNotAnimatedIn(container, containerHeight)
                }
            }

            10 -> {
                with(sourceObject as View){
                    val tabSnippet = recyclerViewData as ZTabSnippetType5
                    // Tabs scroll when the view extends past the screen width
                    val isFullyVisible = x + width <= AtomicViewUtils.getScreenWidth(tabSnippet.context)
                    tabSnippet.setTabMode(
                        if (isFullyVisible) TabLayout.MODE_FIXED
                        else TabLayout.MODE_SCROLLABLE
                    )
                }
            }

            else -> { // Text field character count
                with(sourceObject as TextFieldSnippetHelper) {
                    val zTextFieldViewType9Data = recyclerViewData as TextFieldData

                    val countView = charactersCountView
                    // A null input field or edit text counts as 0 typed characters, so the count
                    // view is still updated.
                    val typedCharactersCount = inputField?.editText?.length() ?: 0

                    updateLiveCharactersCount(
                        countView,
                        typedCharactersCount,
                        zTextFieldViewType9Data.maxTextLength
                    )
                }
            }
        }
    }
}
