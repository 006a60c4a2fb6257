/*
 * Runs one of many unrelated jobs from a single Runnable. The integer code set at construction
 * selects a branch of run, and the two untyped captured values are cast to what that branch needs.
 * Branches forward callbacks and errors, scroll and size views, log and deliver a stream value,
 * show a home-list error overlay, dismiss an alert dialog, set image data, animate a snackbar text
 * switcher, and size a retry bottom sheet. The fields never change after construction, and the
 * branches share no state.
 */
package androidx.camera.core

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.application.zomato.npsreview.view.NpsReviewPageItemsFragment
import com.facebook.internal.FetchedAppSettingsManager
import com.google.firebase.firestore.util.Logger
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheetV2
import com.zomato.android.zcommons.popups.BaseAlertPopupUtils
import com.zomato.commons.network.Resource
import com.zomato.crystal.view.CrystalViewUtils
import com.zomato.library.mediakit.reviews.writereview.view.NpsReviewPageInitModel
import com.zomato.ui.android.internal.listeners.DelayedActionListener
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils as AtomicUiUtils
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.ZV2ImageTextSnippetType53
import com.zomato.ui.lib.organisms.snippets.snackbar.type4.SnackbarType4Animator

import java.lang.ref.WeakReference

import kotlin.Pair

import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment

/**
 * Posted task whose work is selected by [a]; [b] and [c] hold the captured values.
 */
class z0 : java.lang.Runnable {
    /**
     * Values 0 to 12 have their own branches, and any other value runs the retry-sheet branch.
     */
    @JvmField val a: Int
    @JvmField val b: Any?
    @JvmField val c: Any?
    constructor(a: Int, b: Any?, c: Any?) {
        this.a = a
        this.b = b
        this.c = c
    }


    override fun run() {
        when (a) {
            // Both captured values must be non-null, and the callback is passed to progress.b as
            // given.
            0 -> {
                val callback = b as a1?
                val progress = c as androidx.camera.core.impl.l0.a_2?
                progress!!.b(callback!!)
            }
            1 -> {
                // The error may be null and is forwarded to captureSession.b.a without a check.
                val captureSession = b as VideoCapture.f_2?
                val error = c as VideoCapture.e_2?
                captureSession!!.b.a(error)
            }
            2 -> {
                val fragment = b as NpsReviewPageItemsFragment?
                val npsReviewPageInitModel = c as NpsReviewPageInitModel
                NpsReviewPageItemsFragment.scrollToView(
                    fragment!!.binding.scrollView,
                    npsReviewPageInitModel
                )
            }
            3 -> {
                // Only b is used in this branch; c is ignored.
                val status = b as FetchedAppSettingsManager.a_2?
                status!!.onSuccess()
            }
            4 -> {
                val streamCallback = b as com.google.firebase.firestore.remote.a_2.c_2
                // Logging happens before delivery and only when Logger.c() allows it. %x prints
                // the identity hash in hex, so 255 appears as (ff). c is delivered to e whether or
                // not it was logged.
                if (Logger.c()) {
                    Logger.a(
                        streamCallback.`this$0`.javaClass.simpleName,
                        "(%x) Stream received: %s",
                        System.identityHashCode(streamCallback.`this$0`), c
                    )
                }
                streamCallback.`this$0`.e(c)
            }
            5 -> {
                val homeListFragment = b as HomeListFragment
                val errorMessage = c as String?
                val data =
                    homeListFragment.nitroOverlay
                // When an overlay item exists, it becomes an error overlay with type 1 and size 5,
                // and its no-content data is built from the message. The item is then stored back
                // through setItem. onErrorShown runs even when nitroOverlay is null.
                if (data != null) {
                    var homeNitroOverlayData = data.item
                    if (homeNitroOverlayData != null) {
                        homeNitroOverlayData.setOverlayType(1)
                        homeNitroOverlayData.setSizeType(5)
                        homeNitroOverlayData.setNoContentViewData(
                            homeListFragment.buildNoContentViewData(
                                errorMessage
                            )
                        )
                    } else {
                        homeNitroOverlayData = null
                    }
                    data.setItem(homeNitroOverlayData)
                }
                homeListFragment.onErrorShown()
            }
            6 -> {
                val homeListFragment = b as HomeListFragment?
                val res = c as Resource<Pair<String?, String?>?>?
                val headerFetchStatus = res!!.data
                homeListFragment!!.updateStoryStatus(
                    ProgressiveImageView.Status.UNCLICKED,
                    headerFetchStatus?.first
                )
            }
            7 -> {
                val customBottomSheetV2 = b as SpecialInstructionsBottomSheetV2?
                val view = c as View
                // One dialogHeight value is applied to the content container, the dialog setup and
                // the passed view, in that order.
                val height = customBottomSheetV2!!.dialogHeight
                CrystalViewUtils.setHeight(customBottomSheetV2.contentContainerLayout, height)
                customBottomSheetV2.setupDialogHeight(view, height)
                ViewUtils.setViewHeight(view, height)
            }
            8 -> {
                val weakActivity = b as WeakReference<Activity?>?
                val dialog = c as androidx.appcompat.app.AppCompatDialog
                // The shown flag is cleared first, even when no dismissal follows. Dismissal needs
                // the weakly held activity to still exist and be neither finishing nor destroyed,
                // and the dialog must be showing.
                BaseAlertPopupUtils.isAlertShown = false
                val currentAlertActivity = weakActivity?.get()
                if (currentAlertActivity != null && !currentAlertActivity.isFinishing() && !currentAlertActivity.isDestroyed() && dialog.isShowing()) {
                    dialog.dismiss()
                }
            }
            9 -> {
                val clickData = b as DelayedActionListener?
                val dispatchAction = clickData!!.callback
                // A null callback makes this branch a no-op.
                dispatchAction?.onAction()
            }
            10 -> {
                // A b that is not an ImageView becomes null instead of throwing and is passed on
                // as null.
                val imageView = b as? ImageView
                val imageData = c as ImageData?
                AtomicUiUtils.setImageData(imageView, imageData, null)
            }
            11 -> {
                val v2ImageTextSnippetType53 = b as ZV2ImageTextSnippetType53?
                val imageData53 = c as ImageData
                // Width is derived from the measured height: 200 px with heightRatio 1.5 gives
                // 300. With no animation data the width equals the height, and an unmeasured view
                // yields width 0.
                val width =
                    v2ImageTextSnippetType53!!.imageView.measuredHeight
                        .toFloat() * (imageData53.animationData?.heightRatio ?: 1.0f)
                val lp = v2ImageTextSnippetType53.imageView.layoutParams as ViewGroup.LayoutParams
                lp.width = width.toInt()
                v2ImageTextSnippetType53.imageView.layoutParams = lp
            }
            12 -> {
                val linkType4SnackbarView = b as SnackbarType4Animator?
                val data = c as ColorData
                // Starts a 400 ms animator on the text switcher. The current view is then
                // recolored only when it is a ZTruncatedTextView with a context and the ColorData
                // resolves to a color.
                val animator = AnimatorUtil.AnimatorUtilHelper.createAnimator(
                    linkType4SnackbarView!!.textSwitcher!!, 400L, 1f
                )
                animator.start()
                val textView = linkType4SnackbarView.textSwitcher?.currentView
                var zTruncatedTextView: ZTruncatedTextView? = null
                if (textView is ZTruncatedTextView) {
                    zTruncatedTextView =
                        textView
                }
                if (zTruncatedTextView != null) {
                    val context: Context? = zTruncatedTextView.getContext()
                    if (context != null) {
                        val color = AtomicUiUtils.resolveColor(context, data)
                        if (color != null) {
                            zTruncatedTextView.setTextColor(
                                color.toInt()
                            )
                        }
                    }
                }

            }
            else -> {
                val manualRetryV2fragment = b as RetryV2BottomSheetFragment?
                val view = c as View
                val percentageHeight = manualRetryV2fragment!!.heightPercentage
                // The height is the screen height scaled by heightPercentage and truncated, so
                // 2000 px times 0.45 gives 900. j_2 is then posted to the view with the fragment,
                // that height and the view.
                val screenHeight = (AtomicUiUtils.getScreenHeight() * percentageHeight).toInt()
                view.post(androidx.camera.camera2.internal.compat.j_2(manualRetryV2fragment, screenHeight, view))
            }

        }
    }


}
