package androidx.camera.camera2.internal

import android.animation.ValueAnimator
import android.app.Activity
import android.hardware.camera2.CameraCaptureSession
import android.view.View
import android.widget.TextView

import androidx.camera.core.SurfaceRequest
import androidx.fragment.app.Fragment
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.application.zomato.zfe.ZFEOnboardingFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.menucart.views.UpdateListenerDispatcher
import com.pinelabs.pineperks.screens.components.CardIssueDateTextView
import com.zomato.cartkit.genericcartV2.GenericCartFragment
import com.zomato.ui.atomiclib.data.image.ColorSwitchData
import com.zomato.ui.atomiclib.data.image.ContainerAnimationData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.interfaces.SnippetHeightProvider
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZButtonItemVR
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.Type44AnimatorListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.ZV2ImageTextSnippetType44

/**
 * Runs one of several deferred actions, selected by [mode], on [primary] and [secondary].
 */
class c0(
    val mode: Int,
    val primary: Any?,
    val secondary: Any?,
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val camera2CameraImpl = primary as Camera2CameraImpl
                @Suppress("UNCHECKED_CAST")
                val list = secondary as List<Nothing>
                val guard = camera2CameraImpl.h
                try {
                    camera2CameraImpl.E(list)
                } finally {
                    // h() runs in finally so it happens even when E throws.
                    guard.h()
                }
                return
            }
            1 -> {
                val stateCallback = primary as androidx.camera.camera2.internal.compat.i_2.c_2
                val session = secondary as CameraCaptureSession
                androidx.camera.camera2.internal.compat.f_2.b(stateCallback.a, session)
                return
            }
            2 -> {
                val implementation = primary as androidx.camera.view.g0
                val request = secondary as SurfaceRequest
                val currentRequest = implementation.h
                // This is an identity check, so only the request that finished clears h and g. A
                // newer request set in the meantime is kept.
                if (currentRequest != null && currentRequest === request) {
                    implementation.h = null
                    implementation.g = null
                }
                // The pending listener is called once and then dropped.
                val pendingListener: androidx.camera.view.t.a_2? = implementation.l
                if (pendingListener != null) {
                    (pendingListener as androidx.camera.view.s).a()
                    implementation.l = null
                }
                return
            }
            3 -> {
                val fragment = primary as ZFEOnboardingFragment
                val booleanExtra = secondary as Boolean?
                val universalAdapter = fragment.adapter
                if (universalAdapter != null) {
                    val items = universalAdapter.items
                    if (items != null) {
                        // Only the first button item is updated. A null flag is passed to
                        // setEnabled as is, while the payload treats null as enabled.
                        val firstOrNull = items.firstOrNull { it is ZButtonItemRendererData }
                        if (firstOrNull != null) {
                            val intOrNull = fragment.adapter?.items?.indexOf(firstOrNull)
                            val zButtonItemRendererData = firstOrNull as? ZButtonItemRendererData
                            zButtonItemRendererData?.zButtonItemData?.setEnabled(booleanExtra)
                            fragment.adapter?.notifyItemChanged(
                                intOrNull!!,
                                ZButtonItemVR.EnabledStatePayload(booleanExtra ?: true),
                            )
                        }
                    }
                }
                return
            }
            4 -> {
                val mediaPeriod = primary as com.google.android.exoplayer2.source.b0
                val seekMap = secondary as com.google.android.exoplayer2.extractor.o
                // While r is non-null, the extractor's seek map is replaced by one built from the
                // sentinel value. z and A still read the extractor's own map.
                mediaPeriod.y = if (mediaPeriod.r == null) {
                    seekMap
                } else {
                    com.google.android.exoplayer2.extractor.o.b_2(-9223372036854775807L)
                }
                mediaPeriod.z = seekMap.i()
                // A is true only when F is false and the seek map reports the sentinel value. B
                // follows A: 7 when A holds, otherwise 1.
                mediaPeriod.A = !mediaPeriod.F && seekMap.i() == -9223372036854775807L
                mediaPeriod.B = if (mediaPeriod.A) 7 else 1
                (mediaPeriod.g as com.google.android.exoplayer2.source.c0).c(mediaPeriod.z, seekMap.d(), mediaPeriod.A)
                if (!mediaPeriod.v) {
                    mediaPeriod.y()
                }
                return
            }
            5 -> {
                CardIssueDateTextView.applyText(primary as TextView, secondary as String)
                return
            }
            6 -> {
                val genericCartFragment = primary as GenericCartFragment
                val sheetView = secondary as View
                val fragment: Fragment? = if (genericCartFragment.isAdded) genericCartFragment else null
                if (fragment != null) {
                    val activity: Activity? = fragment.activity
                    // All work is skipped once the fragment is detached or its activity is
                    // finishing or destroyed.
                    if (activity != null && (!activity.isFinishing and !activity.isDestroyed)) {
                        val paddingTop = genericCartFragment.binding?.cartRecyclerView?.paddingTop ?: 0
                        val paddingBottom = genericCartFragment.binding?.cartRecyclerView?.paddingBottom ?: 0
                        var cartItemsHeight = paddingTop + paddingBottom
                        genericCartFragment.adapter?.items?.forEachIndexed { index, _ ->
                            val itemView: View? = genericCartFragment.binding?.cartRecyclerView?.layoutManager?.findViewByPosition(index)
                            val heightProvider = itemView as? SnippetHeightProvider
                            // An item that provides its own snippet height wins over its measured
                            // height. Items without a view count as 0.
                            cartItemsHeight += heightProvider?.snippetHeight ?: (itemView?.measuredHeight ?: 0)
                        }
                        val headerHeight = genericCartFragment.binding?.headerContainer?.measuredHeight ?: 0
                        val footerHeight = genericCartFragment.binding?.footerContainer?.measuredHeight ?: 0
                        var message = headerHeight + cartItemsHeight + footerHeight
                        // The total is header, items, footer and the list's padding, capped at 95%
                        // of screen height. With a 2000 px screen the cap is 1900 px.
                        val maxCardHeight = (AtomicViewUtils.getScreenHeight() * 0.95f).toInt()
                        if (message > maxCardHeight) {
                            message = maxCardHeight
                        }
                        val parentView = sheetView.parent as? View
                        if (parentView != null) {
                            val behavior = BottomSheetBehavior.from(parentView)
                            // Material 1.2.1 has no maximum sheet height: a taller sheet is held at the cap by its height.
                            if (parentView.height > maxCardHeight) parentView.layoutParams.height = maxCardHeight
                            sheetView.height
                            // A sheet that is already laid out animates from its current height to
                            // the target over 300 ms. A sheet not yet measured gets the peek
                            // height set directly, without animation.
                            if (sheetView.height > 0) {
                                val curHeight = sheetView.height
                                val curParent = sheetView.parent as? View
                                if (curParent != null) {
                                    val bottomSheetBehavior = BottomSheetBehavior.from(curParent)
                                    val ofInt = ValueAnimator.ofInt(curHeight, message)
                                    ofInt.addUpdateListener(UpdateListenerDispatcher(bottomSheetBehavior, 1))
                                    ofInt.duration = 300L
                                    ofInt.start()
                                }
                            } else {
                                behavior.setPeekHeight(message, false)
                            }
                        }
                    }
                }
                return
            }
            else -> {
                val zImageTextSnippetType44 = primary as ZV2ImageTextSnippetType44
                val containerAnimationData = secondary as ContainerAnimationData
                val colorData = containerAnimationData.containerAnimationData
                val colorSwitchData = if (colorData is ColorSwitchData) colorData else null
                // Without color-switch data the snippet is reset instead of animated.
                if (colorSwitchData == null) {
                    zImageTextSnippetType44.resetColorSwitch()
                } else {
                    val valueAnimator = zImageTextSnippetType44.colorAnimator
                    // A running animator is cancelled first so two animations never drive the same
                    // snippet.
                    if (valueAnimator != null && valueAnimator.isRunning) {
                        zImageTextSnippetType44.colorAnimator?.cancel()
                    }
                    zImageTextSnippetType44.setupColorSwitch(colorSwitchData)
                    // The color switch counts from animationStartValue down to 0. It starts after
                    // 500 ms and lasts 1500 ms.
                    val ofInt = ValueAnimator.ofInt(zImageTextSnippetType44.animationStartValue, 0)
                    zImageTextSnippetType44.colorAnimator = ofInt
                    if (ofInt != null) {
                        ofInt.interpolator = FastOutSlowInInterpolator()
                    }
                    zImageTextSnippetType44.colorAnimator?.addUpdateListener(UpdateListenerDispatcher(zImageTextSnippetType44, 4))
                    zImageTextSnippetType44.colorAnimator?.addListener(Type44AnimatorListener(zImageTextSnippetType44))
                    zImageTextSnippetType44.colorAnimator?.startDelay = 500L
                    zImageTextSnippetType44.colorAnimator?.duration = 1500L
                    zImageTextSnippetType44.colorAnimator?.start()
                }
                return
            }
        }
    }
}
