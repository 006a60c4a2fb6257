/*
 * Runs one of many unrelated deferred actions on run(), picked by kind, after casting target to
 * the type that action needs; a mismatched target throws ClassCastException. Most branches forward
 * to a single call on the target, such as cancelling a future, dismissing a dialog, playing an
 * animation, granting a web permission or marking a repository loaded. The longer branches restore
 * a zoomed view to its parent, size a bottom sheet, start an unlock button's shrink animation,
 * auto-hide video controls, advance a pager with wrap-around, and focus an input field with the
 * soft keyboard shown. Kind 7 never returns normally: it always throws the throwable it builds.
 */
package androidx.camera.camera2.internal

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.webkit.PermissionRequest
import androidx.camera.video.VideoCaptureLegacy
import com.application.zomato.tabbed.fragment.TabsFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.daldelia.quickdelivery.common.custom.ZoomHelper
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.QuickDeliveryUpdateListener
import com.library.zomato.ordering.searchv14.filterv14.FilterV14Fragment
import com.zomato.android.zcommons.webview.ui.ZPLWebFragment
import com.zomato.commons.network.LoadState
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.crystal.view.CrystalViewUtils
import com.zomato.library.locations.address.v2.repo.ConfirmLocationRepo
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.snippets.dialog.ZCustomDialog
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.atom.UnlockAnimationListener
import com.zomato.ui.lib.atom.ZUnlockButton
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.VideoViewRenderer
import com.zomato.ui.lib.organisms.snippets.viewpager.type1.ViewPagerSnippetHolder
import com.zomato.ui.lib.snippets.InputFocusHolder

class SwitchRunnable2(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val source = target as z2
                source.q(source)
            }

            1 -> {
                val future = target as com.google.common.util.concurrent.ListenableFuture<*>
                // true lets the cancel interrupt the task if it is already running.
                future.cancel(true)
            }

            2 -> {
                val videoCapture = target as VideoCaptureLegacy
                videoCapture.F()
            }

            3 -> {
                target as androidx.room.r
                throw NullPointerException()
            }

            4 -> {
                androidx.work.impl.background.systemalarm.d_2.b(target as androidx.work.impl.background.systemalarm.d_2)
            }

            5 -> {
                TabsFragment.runDeferredTask(target as TabsFragment)
            }

            6 -> {
                com.google.android.exoplayer2.source.rtsp.k_2.a(target as com.google.android.exoplayer2.source.rtsp.k_2)
            }

            7 -> {
                val e = target as Throwable

                // OutOfMemoryError has no constructor that takes a cause, so it is attached with
                // initCause; other throwables go into a RuntimeException, and either wrapper is
                // thrown with the original as its cause.
                val wrapper: Throwable = if (e is OutOfMemoryError) {
                    val runtimeException: OutOfMemoryError = OutOfMemoryError(
                        String.format(
                            "Firestore (%s) ran out of memory. Check your queries to make sure they are not loading an " + "excessive amount of data.",
                            "24.11.0"
                        )
                    )
                    runtimeException.initCause(e)
                    runtimeException
                } else {
                    RuntimeException(
                        String.format(
                            "Internal error in Cloud Firestore (%s).", "24.11.0"
                        ), e
                    )
                }
                throw wrapper
            }

            8 -> {
                val helper = target as ZoomHelper

                // Put the zoomed view back into its original parent, then reset.
                if (helper.zoomedView != null && helper.zoomedView?.parent != null) {
                    // The view must leave its current parent first, because addView throws
                    // IllegalStateException for a child that already has a parent.
                    val parent = helper.zoomedView?.parent
                    (parent as ViewGroup).removeView(helper.zoomedView)
                    val originalParent = helper.parentOfZoomableView
                    if (originalParent != null) {
                        // Reinserts at the saved index, or 0 when none was saved, with the saved
                        // layout params; with no original parent the view stays detached and only
                        // reset runs.
                        originalParent.addView(
                            helper.zoomedView,
                            helper.viewIndex ?: 0,
                            helper.zoomableViewLayoutParams
                        )
                        helper.parentOfZoomableView?.removeView(helper.placeholderView)
                    }
                    helper.reset()
                } else {
                    helper.reset()
                }
            }

            9 -> {
                target as ZCustomDialog
                target.dismiss()
            }

            10 -> {
                val fragment = target as FilterV14Fragment

                // The sheet height is capped at the dialog height: content 1500 with a dialog
                // height of 1200 gives 1200, while content 900 stays 900.
                val curHeight = if ((fragment.contentView?.height ?: 0) > fragment.getDialogHeight()) {
                    fragment.getDialogHeight()
                } else {
                    fragment.contentView?.height
                }

                if (curHeight != null) {
                    val peekHeight = curHeight.toInt()

                    fragment.contentView?.let {
                        val bottomSheetBehavior =
                            BottomSheetBehavior.from(it.parent as View)
                        // false applies the new peek height without animating to it.
                        bottomSheetBehavior.setPeekHeight(peekHeight, false)
                    }

                    ViewUtils.setViewHeight(
                        fragment.contentView,
                        peekHeight
                    )
                }

                // 0 is View.VISIBLE; the list and bottom container are shown only after the height
                // is set.
                fragment.recyclerView?.let { CrystalViewUtils.setVisibility(it, 0) }

                fragment.bottomContainer?.let { CrystalViewUtils.setVisibility(it, 0) }

            }

            11 -> {
                target as ZPLWebFragment

                // Only audio capture is granted, and nothing happens when no request is pending.
                target.permissionRequest?.grant(arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE))
            }
            12 -> {
                val fragment = target as CrystalFragmentV2

                fragment.runScheduledUpdate()
            }
            13->{
                val action = target as Function0<*>
                action.invoke()
            }

            14->{
                val repo = target as ConfirmLocationRepo

                // Setting LiveData value directly requires the main thread.
                repo.loadStateLiveData.value = LoadState.LOADED
            }
            15->{
                target as ZUnlockButton

                val zUnlockBottnUiBinding = target.binding
                // Hides the label, thumb and arrow and shows the progress views before the
                // container starts shrinking.
                zUnlockBottnUiBinding.unlockLabel.visibility = View.GONE
                zUnlockBottnUiBinding.swipeThumb.visibility = View.GONE
                zUnlockBottnUiBinding.progressContainer.visibility = View.VISIBLE
                zUnlockBottnUiBinding.progressView.visibility = View.VISIBLE
                zUnlockBottnUiBinding.arrowIcon.visibility = View.GONE

                // Animates from the container's current width down to 80 dp over 500 ms, and
                // UnlockAnimationListener is attached before start so it receives the animation's
                // events.
                val animateButton: ValueAnimator = ValueAnimator.ofInt(
                    zUnlockBottnUiBinding.buttonContainer.width,
                    AtomicViewUtils.dpToPx(80, target.context)
                )

                animateButton.duration = 500
                animateButton.interpolator = AccelerateDecelerateInterpolator()
                animateButton.addUpdateListener(
                    QuickDeliveryUpdateListener(target, 6)
                )

                animateButton.addListener(UnlockAnimationListener(target))
                animateButton.start()

            }
            16->{
                target as ZLottieAnimationView

                target.playAnimation()
            }
            17->{
                target as VideoViewRenderer

                // Only when auto-hide is on are controls hidden, the hide callback run and the
                // controls helper animated to 0f.
                if (target.autoHideControls) {
                    target.setPlayerControlsVisibility(false)
                    target.onControlsHidden()
                    target.getControlsHelper()?.animateTo((0f))
                }
            }
            18->{
                val holder = target as ViewPagerSnippetHolder

                val viewPager = holder.viewPager
                if (viewPager != null) {
                    // With 3 pages and the current item at 2 the next position wraps to 0;
                    // otherwise it is the current item plus one.
                    val newPos: Int =
                        if (viewPager.currentItem == holder.pagerAdapter.getCount() - 1) {
                            // Wrap around to the first page after the last one.
                            0
                        } else {
                            viewPager.currentItem + 1
                        }
                    // The wrap to the first page resets the indicator, sets the auto-scroll reset
                    // flag and jumps without smooth scrolling, while normal steps use the default
                    // page change.
                    if (newPos == 0) {
                        holder.indicator?.reset()
                        holder.isAutoScrollReset = true
                        viewPager.setCurrentItem(newPos, false)
                    } else {
                        viewPager.currentItem = newPos
                    }
                }
            }
            else->{
                target as InputFocusHolder

                if (target.inputField != null) {
                    // The edit text takes focus before showSoftInput is called, and "input_method"
                    // is the input method service name; SHOW_IMPLICIT asks for the keyboard
                    // without forcing it.
                    target.inputField!!.editText.requestFocus()

                    val inputField = target.inputField!!
                    (inputField.editText.context.getSystemService("input_method") as InputMethodManager).showSoftInput(inputField.editText, InputMethodManager.SHOW_IMPLICIT)
                }
            }
        }
    }
}
