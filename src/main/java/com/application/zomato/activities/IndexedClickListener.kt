/*
 * Routes a click to one of many screen, view-holder and snippet handlers, chosen by the integer
 * code fixed when the listener is built. onClick casts the stored target to the type tied to that
 * code and calls into it. The code and the target's actual type must therefore match, or the cast
 * throws ClassCastException. Codes 0 through 28 each have their own branch, and any other value,
 * negative or larger, takes the ImageTextV2Type30Snippet branch. No state is kept between clicks:
 * the listener only holds the target and code it was constructed with.
 */
package com.application.zomato.activities

import android.view.View
import androidx.activity.x
import androidx.camera.camera2.internal.h0
import com.application.zomato.R
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.tabbed.user.TabbedUserFragment
import com.application.zomato.user.profile.view.UserProfileHeaderView
import com.google.android.exoplayer2.ui.k_2
import com.daldelia.quickdelivery.common.ToolbarCallback
import com.daldelia.quickdelivery.ui.screens.alternatives.views.AlternativesBottomSheet
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOrderItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemClickViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuRecommendedItemV2ViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuPromoV4ViewHolder
import com.library.zomato.ordering.menucart.views.EDVFragment
import com.library.zomato.ordering.menucart.views.MenuCombosFragment
import com.library.zomato.ordering.menucart.views.OfferItemSelectionSheetFragment
import com.zomato.android.zmediakit.photos.photos.MediaUtils
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import com.zomato.android.zmediakit.utils.UiUtils
import com.zomato.appupdate.activities.AppUpdateDialogActivity
import com.zomato.chatsdk.chatuikit.data.ImageNetworkState
import com.zomato.chatsdk.chatuikit.molecules.ChatBubbleMolecule
import com.zomato.chatsdk.chatuikit.snippets.ZiaImageChatBubbleSnippet
import com.zomato.commons.helpers.TextHelper
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.search.recyclerview.data.PinnedInnerLocationItemView
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.seeallfeature.SeeAllHelperActivity
import com.zomato.reviewsFeed.ReviewActivity
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.ActionDispatcher
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8View
import com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1.CrystalHeaderBannerSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.ZV2ImageTextSnippetType13
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextType17Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextType20Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ImageTextV2Type30Snippet
import com.zomato.ui.lib.utils.ActivityUtils
import unnamed.AtomicLibProviders
import java.io.File

/**
 * Click listener shared by many views; [clickType] selects the handler run on [target].
 */
class IndexedClickListener(val target: Any?, val clickType: Int) : View.OnClickListener {

    /**
     * Exactly one branch runs per click. The clicked view is read only by the pinned-location
     * branch and the horizontal list-action branch; every other branch ignores it.
     */
    override fun onClick(view: View?) {
        when (clickType) {
            0 -> {
                // A target of any other type makes this cast throw ClassCastException; the same
                // holds for every non-nullable cast below.
                val activity = target as AboutUsActivity
                activity.onAboutItemClicked()
            }

            1 -> {
                val qrCaptureActivity = target as QrCaptureActivity
                qrCaptureActivity.finish()
            }

            2 -> {
                val headerView = target as UserProfileHeaderView
                headerView.viewModel?.headerInteraction?.onProfileHeaderClicked()
            }

            3 -> {
                // This is a nullable cast, so a null target gets through and the click does
                // nothing. A non-null fragment opens the profile for a logged-in user and the
                // login flow otherwise.
                val f = target as TabbedUserFragment?
                if (f != null) {
                    if (f.isUserLoggedIn()) f.openUserProfile()
                    else f.openLogin()
                    return
                }
            }

            4 -> {
                val playerControl = target as k_2
                k_2.a(playerControl)

            }

            5 -> {
                val toolbarCallback = target as ToolbarCallback
                toolbarCallback.onBackClicked()
            }

            6 -> {
                val fragment = target as AlternativesBottomSheet
                fragment.dismiss()
            }

            7 -> {
                val itemViewHolder = target as MenuItemClickViewHolder
                val interaction = itemViewHolder.interaction
                // With no interaction attached, the click is silently ignored.
                if (interaction != null) {
                    interaction.onItemClicked(itemViewHolder.itemData)
                }
            }

            8 -> {
                val viewHolder = target as MenuPromoV4ViewHolder
                val offer = viewHolder.promoData
                // The interaction and the separate promo click listener are both notified, in that
                // order, and only when promo data is bound.
                offer?.let {
                    viewHolder.interaction?.onPromoClicked(it)
                    viewHolder.promoClickListener?.onClick()
                }
            }

            9 -> {
                val menuVH = target as MenuRecommendedItemV2ViewHolder
                val menuItem = menuVH.itemData
                menuItem?.let {
                    // The item's own position in the recommendation list is passed on, not the
                    // holder's adapter position.
                    menuVH.interaction.onMenuItemClicked(menuItem, it.positionInRecommendationList)
                }
            }

            10 -> {
                val vh = target as CartOrderItemViewHolder
                val data = vh.orderItemData
                data?.let {
                    val interaction = vh.interaction
                    // adapterPosition is read at click time, so it reflects where the holder sits
                    // in the list when tapped, not when it was bound.
                    interaction?.onImageClick(data.orderItem, vh.adapterPosition)
                }
            }

            11 -> {
                val fragment = target as EDVFragment
                val p = fragment.viewModel
                if (p != null) {
                    // The tap is tracked before any navigation. A missing current index is sent as
                    // 0, the title goes through TextHelper.nonNullString, and a missing repository
                    // counts as not a pickup flow.
                    p.tracker?.let {
                        it.trackButtonClicked(
                            p.currentIndex.value ?: 0,
                            TextHelper.nonNullString(p.currentTitle.value),
                            p.repository?.isPickupFlow ?: false
                        )
                    }
                    // Dismissal wins over advancing, so the sheet closes even if more items
                    // remain. If neither condition holds, the tap only records the tracking event.
                    if (p.shouldDismiss()) {
                        p.dismiss(true)
                    } else if (p.hasNextItem()) {
                        p.showItem(p.getNextItem())
                    }
                }
            }

            12 -> {
                val fragment = target as MenuCombosFragment
                fragment.onCloseClicked()
            }

            13 -> {
                val fragment = target as OfferItemSelectionSheetFragment
                fragment.dismiss()
            }


            14 -> {
                val activity = target as CameraActivity
                val viewModel = activity.viewModel
                // Capture proceeds only while the captured count is below maxCount; a null view
                // model counts as 0 images against 10. For example, 3 captured with maxCount 5
                // proceeds, while 5 of 5 shows the message built from limitCount, which is 10 when
                // missing.
                if ((viewModel?.capturedImages?.size ?: 0) < (viewModel?.maxCount ?: 10)) {
                    val captureView = activity.captureButton
                    // A disabled button no longer delivers clicks to this listener, and nothing in
                    // this branch enables it again.
                    captureView?.isEnabled = false
                    x.g.onCaptureClicked()
                    try {
                        // The photo goes to a new file in the app's private files directory, named
                        // by MediaUtils.createFileName with the "Camera" argument. takePicture is
                        // called only when the view model has a captureResult.
                        val file = File(activity.applicationContext.filesDir, MediaUtils.createFileName("Camera"))
                        activity.viewModel?.captureResult?.let {
                            activity.cameraController?.takePicture(file, it)
                        }
                    } catch (e: Exception) {
                        // Any exception from building the file or starting the capture is wrapped
                        // in the activity's CameraTakePictureException and logged, so the click
                        // does not crash.
                        AtomicLibInit.logException(activity.CameraTakePictureException(e.message, e.cause))
                    }
                } else {
                    UiUtils.showMessage(activity, AtomicLibInit.getString(R.string.limit_exceeded, viewModel?.limitCount ?: 10))
                }
            }

            15 -> {
                val activity = target as AppUpdateDialogActivity
                activity.onBackPressed()
            }

            16 -> {
                val molecule = target as ChatBubbleMolecule
                molecule.onClicked()
            }

            17 -> {
                val snippet = target as ZiaImageChatBubbleSnippet
                val imageNetworkState = snippet.chatBubbleData?.imageNetworkState
                // Only a received image or one pending download opens the image handler. Any other
                // state, including a null state, falls to the empty else branch and ignores the
                // tap.
                when (imageNetworkState) {
                    ImageNetworkState.RECEIVED, ImageNetworkState.PENDING_DOWNLOAD -> {
                        snippet.chatBubbleData?.let { data ->
                            snippet.interaction?.onImageClicked(data)
                        }
                    }
                    else -> {
                    }
                }
            }

            18 -> {
                val fragment = target as LocationMapFragment
                val reference = fragment.hostReference
                // Tracking goes through the host's location view model and is skipped when the
                // reference, its target or the view model is null. The current-location fetch runs
                // in every case.
                reference?.get()?.getLocationViewModel()?.trackEvent("LocationMapScreenCurrentLocationTapped")
                fragment.fetchCurrentLocation()
            }

            19 -> {
                val itemView = target as PinnedInnerLocationItemView
                val locationData = itemView.locationData
                if (locationData != null) {
                    // The clicked view is force-unwrapped, so a null view throws
                    // NullPointerException here. Nothing happens when no location data is bound.
                    itemView.onLocationClicked(view!!, locationData)
                }
            }

            20 -> {
                val activity = target as SeeAllHelperActivity
                SeeAllHelperActivity.onBackClicked(activity)
            }

            21 -> {
                val activity = target as ReviewActivity
                // takeIf turns a not-finishing activity into itself and a finishing one into null,
                // so back is forwarded only while the activity is not already finishing.
                val isFinishing = activity.isFinishing.takeIf { b -> !b }?.let {activity}
                isFinishing?.onBackPressed()
            }

            22 -> {
                val v = target as AccordionSnippetType8View
                val atomicLibInit = AtomicLibProviders.provider
                // The bound data is sent to the shared action dispatcher only when a provider is
                // registered. The interaction then receives the data's click action independently,
                // so either step can run without the other.
                atomicLibInit?.getActionDispatcher()?.let {
                    ActionDispatcher.ActionDispatcherUtils.dispatch(it, v.currentData, null, 14)
                }
                val interaction = v.interaction
                if (interaction != null) {
                    interaction.onAccordion8TitleButtonClicked(v.currentData?.clickAction)
                }

            }

            23 -> {
                val snippet = target as CrystalHeaderBannerSnippetType1

                val interaction = snippet.interaction
                if (interaction != null) {
                    val data = snippet.currentData
                    // The button's own click action takes precedence. The snippet-level
                    // actionItemData is the fallback when the button or its action is missing, and
                    // null is passed when both are absent.
                    val actionItemData = data?.buttonData?.clickAction ?: data?.actionItemData
                    interaction.onCrystalHeaderBannerSnippetType1ButtonClicked(actionItemData)
                }
            }

            24 -> {
                val snippet = target as HeaderSnippetType6
                val interaction = snippet.interaction
                interaction?.onHeaderSnippetType6BottomContainerButtonClicked(snippet.currentData)
            }

            25 -> {
                val type17Snippet = target as ImageTextType17Snippet
                val interaction = type17Snippet.interaction
                interaction?.onImageTextType17Click(type17Snippet.currentData)
            }

            26 -> {
                val snippet = target as ImageTextType20Snippet
                val interaction = snippet.interaction
                interaction?.onImageTextType20Clicked(snippet.currentData)
            }

            27 -> {
                val listView = target as ZHorizontalListActionView
                // The delayed runnable is queued 200 ms out whatever feedback follows. A ripple is
                // shown only when shouldAddRippleEffect is exactly true, so false or null falls
                // back to animateClick.
                listView.postDelayed(h0(listView, 15), 200)
                if (listView.currentData?.shouldAddRippleEffect == true) ActivityUtils.showRippleEffect(
                        view,
                        0,
                        null,
                        14)
                else ActivityUtils.animateClick(view)
            }

            28 -> {
                val snippet = target as ZV2ImageTextSnippetType13
                val interaction = snippet.interaction
                interaction?.onV2Type13ItemClicked(snippet.currentData)
            }

            else -> {
                // This branch is reached for every code not matched above, not only 29.
                val snippet = target as ImageTextV2Type30Snippet
                val interaction = snippet.interaction
                interaction?.onV2ImageTextSnippetType30Clicked(snippet.currentData)
            }
        }
    }
}
