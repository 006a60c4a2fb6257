/*
 * Runs one of several unrelated UI, analytics and cleanup actions, chosen by the integer kind
 * given at construction. run casts target and payload to whatever types the chosen branch expects,
 * so each kind must be paired with matching objects or the cast throws at run time. Several
 * fragment branches check that the fragment is added and that its activity is neither finishing
 * nor destroyed before they touch views, because a posted runnable can fire after the screen has
 * gone away. Any kind outside 0 to 9 falls to the last branch, which closes an array of images and
 * clears a byte buffer.
 */
package com.application.zomato.npsreview.view

import android.animation.ValueAnimator
import android.media.Image
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.facebook.GraphRequestBatch
import com.facebook.r
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.concurrent.h_2
import com.google.firebase.firestore.remote.Stream
import com.google.firebase.firestore.remote.a_2
import com.google.firebase.firestore.util.Assert
import com.google.firebase.firestore.util.Logger
import com.daldelia.quickdelivery.common.CustomAnimation
import com.daldelia.quickdelivery.ui.screens.cart.views.OrderCancelBottomSheetFragment
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.SslPinningMetrics
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheetV2
import com.library.zomato.ordering.nitro.cart.recyclerview.SwitchingUpdateListener
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.data.CrystalOffersData
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.crystal.view.CrystalViewUtils
import com.zomato.crystal.view.RadarFirstStepRunnable
import com.zomato.crystal.view.RadarSecondStepRunnable
import com.zomato.crystal.view.RadarThirdStepRunnable
import com.zomato.library.locations.address.v2.rv.AddressRvViewHolder
import com.zomato.library.mediakit.reviews.writereview.view.WriteReviewView
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.crystal.CrystalRadarView
import io.grpc.Status
import java.nio.ByteBuffer

/** Runnable whose action on [target] and [payload] is chosen by [kind]. */
class SwitchingRunnable(val kind: Int, val target: Any?, val payload: Any?) : Runnable {
    override fun run() {
        // Any kind not listed, negative values included, takes the else branch, so an unknown kind
        // is handled as image and buffer cleanup.
        when (kind) {
            0 -> {
                val fragment = target as NpsReviewPageItemsFragment
                val view = payload as WriteReviewView
                val activity = fragment.activity
                // The scroll is skipped when the fragment has no activity or the activity is
                // finishing, because the runnable may run after the page is closed.
                if (activity != null && !activity.isFinishing) {
                    NpsReviewPageItemsFragment.scrollToView(fragment.binding.scrollView, view)
                }
            }
            1 -> {
                // The payload cast only checks the payload's type, and its value is not used; the
                // target is cast a second time before b() is called.
                val callback = target as GraphRequestBatch.a_2
                payload as r
                (callback as GraphRequestBatch.c_2).b()
            }
            2 -> {
                val command = target as Runnable
                val completer = payload as h_2.b_2?
                try {
                    command.run()
                } catch (e: Exception) {
                    (completer as h_2.a).`this$0`.l(e)
                }
            }
            3 -> {
                val observer = target as a_2.c_2
                val status = payload as Status
                val isOk = status.isOk
                val stream = observer.`this$0`
                // An OK status is logged through Logger.a and any other status through Logger.d
                // with the status added; both use the stream's class simple name as the tag and
                // print its identity hash in hex.
                if (isOk) {
                    Logger.a(stream.javaClass.simpleName, "(%x) Stream closed.", System.identityHashCode(stream))
                } else {
                    Logger.d(stream.javaClass.simpleName, "(%x) Stream closed with status: %s.",
                            System.identityHashCode(stream), status)
                }
                // hardAssert fails with this message unless stream.d() returns true, and that
                // check runs before the close status is passed on.
                Assert.hardAssert(stream.d(), "Can't handle server close on non-started stream!")
                // The stream is moved to Stream.State.Error even when the close status is OK.
                stream.a(Stream.State.Error, status)
            }
            4 -> {
                val fragment = target as OrderCancelBottomSheetFragment
                val animation = payload as CustomAnimation
                fragment.binding.animatedView.startAnimation(animation)
            }
            5 -> {
                val metrics = target as SslPinningMetrics?
                val str = payload as String?
                try {
                    // The metrics are serialized inside the try, so a failure in
                    // JumboHelper.serialize is caught along with one in sendEvent and passed to
                    // Jumbo.logException instead of escaping run.
                    Jumbo.sendEvent("app_ssl_pinning_metrics", str, JumboHelper.serialize(metrics))
                } catch (e: Throwable) {
                    Jumbo.logException(e)
                }
            }
            6 -> {
                val dinePaymentStatusFragment = target as DinePaymentStatusFragment
                val str = payload as String?
                val dinePaymentStatusFragment2 =
                    if (dinePaymentStatusFragment.isAdded) dinePaymentStatusFragment else null
                if (dinePaymentStatusFragment2 != null) {
                    val activity = dinePaymentStatusFragment2.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        val value = dinePaymentStatusFragment.tooltipHelper
                        val bind = dinePaymentStatusFragment.pageHeaderTitle
                        // A null payload falls back to the tour_message_switch_order string; the
                        // OK label, the pageHeaderTitle anchor and the sushi_spacing_femto offset
                        // are the same in both cases.
                        value.showTooltip(activity, bind, if (str != null) str else activity.getString(R.string.tour_message_switch_order),
                                ResourceUtils.getString(R.string.ok), true, ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto))
                    }
                }
            }
            7 -> {
                val sii = (target as SpecialInstructionsBottomSheetV2)
                val containerLayout = payload as View
                val mDialogHeight: Int = sii.dialogHeight
                // The animation runs from the container's current height to dialogHeight over 600
                // ms, for example from 400 to 900 px, and each frame is applied through
                // SwitchingUpdateListener with the container and 0.
                val animator: ValueAnimator = ValueAnimator.ofInt(containerLayout.height, mDialogHeight)
                animator.duration = 600
                // Both the content container and the outer container are set to the final height
                // straight away, so layout already has the end size while the animator runs, and
                // updateContainerHeight receives that same final height.
                CrystalViewUtils.setHeight(sii.contentContainerLayout, mDialogHeight)
                animator.addUpdateListener(SwitchingUpdateListener(containerLayout, 0))
                animator.start()
                ViewUtils.setViewHeight(containerLayout, mDialogHeight)
                sii.updateContainerHeight(containerLayout, mDialogHeight)
            }
            8 -> {
                val fragment = target as CrystalTopFragmentV2
                val crystalOffersData = payload as CrystalOffersData
                val addedFragment = if (fragment.isAdded) fragment else null
                if (addedFragment != null) {
                    val activity = addedFragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        fragment.radarContainer?.visibility = View.VISIBLE
                        fragment.radarContainer?.clipToPadding = false
                        AtomicViewUtils.prepareForOverlay(fragment.radarContainer!!)
                        val markerData = crystalOffersData.markerData
                        // No radar is created or scheduled when markerData is null or the map view
                        // returns no screen point for it.
                        val point = markerData?.let { fragment.mapView?.getScreenPoint(it) }
                        if (point != null) {
                            // View-model values that are missing are sent as empty strings in the
                            // impression event.
                            val tabId = fragment.viewModel?.tabId ?: ""
                            val resId = fragment.viewModel?.resId ?: ""
                            val orderState = fragment.viewModel?.getOrderState() ?: ""
                            OrderTrackingSDK.getCommunicator().trackEvent("O2CrystalRadarImpressionEvent", tabId, resId, orderState)
                            val radarSize = fragment.viewModel?.getRadarSizeLiveData()?.value as Int?
                            val size: Double? = if (radarSize != null) radarSize * 0.9 else null
                            val context = fragment.requireContext()
                            val radarView = CrystalRadarView(context)
                            fragment.radarView = radarView
                            val width = if (size != null) {
                                size.toInt()
                            } else {
                                fragment.context?.let { AtomicViewUtils.getDimenPx(R.dimen.size_270, it) } ?: 0
                            }
                            val height = if (size != null) {
                                size.toInt()
                            } else {
                                fragment.context?.let { AtomicViewUtils.getDimenPx(R.dimen.size_270, it) } ?: 0
                            }
                            radarView.layoutParams = ViewGroup.LayoutParams(width, height)
                            // Center the radar horizontally on the marker
                            fragment.radarView?.let { view ->
                                val offsetX = if (size != null) {
                                    (size / 2).toInt()
                                } else {
                                    fragment.context?.let { AtomicViewUtils.getDimenPx(R.dimen.size_135, it) } ?: 0
                                }
                                // The horizontal offset is half the size, so with a point at x 500
                                // and a size of 270 the view's left edge lands at 365, centred on
                                // the marker.
                                view.x = point.x.toFloat() - offsetX
                            }
                            fragment.radarView?.let { view ->
                                val offsetY = if (size != null) {
                                    (size / 2).toInt() + (fragment.context?.let { AtomicViewUtils.getDimenPx(R.dimen.dimen_16, it) } ?: 0)
                                } else {
                                    fragment.context?.let { AtomicViewUtils.getDimenPx(R.dimen.size_135, it) } ?: 0
                                }
                                view.y = point.y.toFloat() - offsetY
                            }
                            fragment.radarContainer?.addView(fragment.radarView)
                            val radar = fragment.radarView
                            // shouldDraw is set and the view invalidated only while it is false,
                            // which triggers the first draw of the new radar.
                            if (radar != null && !radar.shouldDraw) {
                                radar.shouldDraw = true
                                radar.invalidate()
                            }
                            // Schedule the three radar steps relative to the start delay
                            val handler = fragment.uiHandler
                            val firstStep = RadarFirstStepRunnable(fragment, crystalOffersData, point, activity)
                            val delay = fragment.radarStartDelay
                            // All three steps run on uiHandler with the same data, point and
                            // activity, at delay, at delay plus 1.2 times the step duration, and
                            // at delay plus 2.2 times it. With a 500 ms delay and a 1000 ms
                            // duration that gives 500, 1700 and 2700 ms, and toLong drops any
                            // fraction of a millisecond.
                            handler.postDelayed(firstStep, delay)
                            val secondStep = RadarSecondStepRunnable(fragment, crystalOffersData, point, activity)
                            val duration = fragment.radarStepDuration
                            handler.postDelayed(secondStep, (1.2 * duration).toLong() + delay)
                            handler.postDelayed(RadarThirdStepRunnable(fragment, crystalOffersData, point, activity),
                                    delay + (duration * 2.2).toLong())
                        }
                    }
                }
            }
            9 -> {
                // The end padding becomes the right button's measured width plus
                // sushi_spacing_base and sushi_spacing_extra, while start, top and bottom padding
                // stay the same. With no right button the current end padding is kept, and a
                // button that has not been measured yet adds 0 width.
                val outline = target as TextInputEditText
                val item = payload as AddressRvViewHolder
                // Leave room at the end for the right button when it is shown
                outline.setPadding(outline.paddingStart, outline.paddingTop,
                        (item.inputField.rightButton?.let { it.measuredWidth + ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base) + ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra) } ?: outline.paddingEnd),
                        outline.paddingBottom);
            }
            else -> {
                // Every image is closed before the buffer is cleared; clear only resets the
                // buffer's position and limit and leaves its bytes in place.
                val images = target as Array<Image>
                images.indices.forEach { images[it].close() }
                (payload as ByteBuffer).clear()
            }
        }
    }
}
