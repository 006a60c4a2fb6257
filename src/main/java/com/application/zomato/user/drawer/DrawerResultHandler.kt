/*
 * Handles Lottie results for two screens, chosen by the integer kind given with an untyped target
 * and argument. Kind 0 replaces the side-menu banner animation with a static fallback image and
 * logs the failure as an analytics event. Any other kind logs the error and then either loads the
 * gift card header image or collapses the header when no image URL exists.
 */
package com.application.zomato.user.drawer

import com.airbnb.lottie.LottieListener
import com.application.zomato.tabbed.data.TopContainer
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.ErrorTable
import com.zomato.commons.logging.CommonsLogger
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.walletkit.WalletKitState
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardCustomisationFragment
import java.util.concurrent.CancellationException

class DrawerResultHandler(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : LottieListener<Any?> {

    /**
     * Both branches read the result as a Throwable, and each casts target and argument to the pair
     * its kind expects.
     */
    override fun onResult(result: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as DrawerFragment
                val container = argument as TopContainer
                val e = result as Throwable?
                val view = fragment.bannerAnimationView
                if (view != null) {
                    // The animation view is hidden and the image view shown before the fallback
                    // image loads, so the banner area is not left empty.
                    view.setVisibility(8)
                }
                val view2 = fragment.bannerImageView
                if (view2 != null) {
                    view2.setVisibility(0)
                }
                val fallbackImage: ImageData? = container.image?.animationData?.fallbackImage
                val view3 = fragment.bannerImageView
                if (view3 != null) {
                    AtomicViewUtils.loadImage(view3, fallbackImage)
                }
                val error = e!!
                val analytics = ErrorTable.Builder()
                // The event name identifies the banner animation failure in the analytics error
                // table, and the throwable's message goes with it.
                analytics.eventName = "SideMenuBannerLottieFailure"
                analytics.errorMessage = error.message
                Jumbo.logEvent(analytics.build())
            }
            else -> {
                val data = target as ImageData?
                val fragment = argument as GiftCardCustomisationFragment
                val e2 = result as Throwable?
                if (e2 !is CancellationException && WalletKitState.communicator != null) {
                    CommonsLogger.logException(e2!!)
                }
                // With no image or an empty URL, the content and shimmer are hidden and the app
                // bar is collapsed. Otherwise the header image is loaded from data.
                if (data == null || data.url.isNullOrEmpty()) {
                    val linearLayout = fragment.contentContainer
                    if (linearLayout != null) {
                        linearLayout.setVisibility(8)
                    }
                    val shimmer = fragment.shimmerView
                    if (shimmer != null) {
                        shimmer.setVisibility(8)
                    }
                    val appBarLayout = fragment.appBarLayout
                    if (appBarLayout == null) {
                        return
                    }
                    appBarLayout.setExpanded(false)
                    return
                }
                fragment.loadHeaderImage(data)
            }
        }
    }
}
