/*
 * A Runnable that uses the integer a to pick one of seventeen branches (codes 0 to 15, plus a
 * fallback for any other value). Each branch casts the untyped fields b and c to the types it
 * expects and performs one action on them. The object holds no state between runs, and only the
 * constructor fields flow into the chosen branch. The caller must pair each code with objects of
 * the matching types, because a mismatch throws ClassCastException when the task runs, not when it
 * is built.
 */
package androidx.camera.camera2.internal

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.Surface
import android.view.View
import android.widget.TextView

import androidx.camera.view.PreviewView
import androidx.work.ListenableWorker
import androidx.work.impl.workers.ConstraintTrackingWorker

import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.perf.util.Timer
import com.library.zomato.ordering.crystalrevolution.view.InstructionsBottomSheet
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.library.zomato.ordering.menucart.views.AlphaUpdateListener
import com.library.zomato.ordering.menucart.views.AnimationEndCallback
import com.library.zomato.ordering.menucart.views.CartOosBottomSheetCallback
import com.library.zomato.ordering.menucart.views.CartOosRecommendationFragment
import com.library.zomato.ordering.menucart.views.ExpandUpdateListener
import com.pinelabs.pineperks.screens.components.CardNumberTextView
import com.zomato.android.zcommons.popups.BaseAlertPopupUtils
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippet
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData

import io.grpc.ManagedChannel

import java.lang.ref.WeakReference
import java.util.concurrent.ExecutionException

/**
 * Runs one of several small tasks, chosen by [a], on the two captured objects [b] and [c].
 */
class d0(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : Runnable {
    override fun run() {
        // Each numbered branch ends with its own return, and any code outside 0 to 15 falls
        // through to the last branch.
        when (a) {
            0 -> {
                val surface = b as Surface
                val surfaceTexture = c as SurfaceTexture
                // Both objects are released here, so neither may be used by anyone after this task
                // has run.
                surface.release()
                surfaceTexture.release()
                return
            }
            1 -> {
                val callbackWrapper = b as androidx.camera.camera2.internal.compat.i_2.c_2
                val session = c as CameraCaptureSession
                callbackWrapper.a.onActive(session)
                return
            }
            2 -> {
                val observable = b as androidx.camera.core.impl.v<*>
                val observer = c as androidx.camera.core.impl.t0<*>
                try {
                    // Reading the value can throw ExecutionException or InterruptedException. Both
                    // handlers do the same cleanup: cancel any pending future, clear the field so
                    // it is not cancelled twice, and report IDLE.
                    val value = observable.a.a
                    (observer as androidx.camera.view.o).a(value)
                } catch (exception: ExecutionException) {
                    val streamObserver = observer as androidx.camera.view.o
                    val pendingFuture = streamObserver.e
                    if (pendingFuture != null) {
                        // Passing false to cancel lets a task that is already running finish
                        // instead of being interrupted.
                        pendingFuture.cancel(false)
                        streamObserver.e = null
                    }
                    streamObserver.b(PreviewView.StreamState.IDLE)
                } catch (exception: InterruptedException) {
                    val streamObserver = observer as androidx.camera.view.o
                    val pendingFuture = streamObserver.e
                    if (pendingFuture != null) {
                        pendingFuture.cancel(false)
                        streamObserver.e = null
                    }
                    streamObserver.b(PreviewView.StreamState.IDLE)
                }
                return
            }
            3 -> {
                val worker = (b as ConstraintTrackingWorker)
                val innerFuture = (c as com.google.common.util.concurrent.ListenableFuture<ListenableWorker.Result>)
                // The check of g and the choice of result happen while holding the lock on f, so
                // they cannot interleave with any other block synchronized on f. When g is set,
                // the outer future gets Retry instead of the inner future.
                synchronized(worker.f) {
                    if (worker.g) {
                        worker.h.h(ListenableWorker.Result.Retry())
                    } else {
                        worker.h.j(innerFuture)
                    }
                }
                return
            }
            4 -> {
                val serviceHelper = (b as DownloadService.a_2)
                val service = (c as DownloadService)
                // The helper's current download list is read at run time and handed to the
                // service, so the service sees the list as it stands when this task executes.
                val downloads: List<com.google.android.exoplayer2.offline.c_2> = serviceHelper.b.k
                service.notifyDownloads(downloads)
                return
            }
            5 -> {
                val entry = (b as Map.Entry<*, *>)
                val event = (c as com.google.firebase.events.Event<Any>)
                (entry.key as com.google.firebase.events.EventHandler<Any>).handle(event)
                return
            }
            6 -> {
                com.google.firebase.firestore.core.h_2.b(
                    b as com.google.firebase.firestore.core.h_2,
                    c as com.google.firebase.firestore.core.p
                )
                return
            }
            7 -> {
                val channelHolder = (b as com.google.firebase.firestore.remote.GrpcCallProvider)
                val channel = (c as ManagedChannel)
                // The old channel is shut down at once, dropping any calls in flight. A new task
                // on the executor then replaces the one stored in a.
                channel.shutdownNow()
                channelHolder.a = com.google.android.gms.tasks.Tasks.call(
                    com.google.firebase.firestore.util.d_2.c,
                    com.google.ar.sceneform.utilities.d_2(channelHolder, 1)
                )
                return
            }
            8 -> {
                val collector = (b as com.google.firebase.perf.session.gauges.a_2)
                val timer = (c as Timer)
                // A null reading is skipped, so only real samples are added to the list.
                val metricReading = collector.b(timer)
                if (metricReading != null) {
                    collector.a.add(metricReading)
                }
                return
            }
            9 -> {
                val sheet = (b as InstructionsBottomSheet)
                val bottomSheetView = (c as View)
                // Limit the sheet to 80% of the screen height.
                val maxHeight = (ViewUtils.getScreenHeight() * 0.8).toInt()
                if (bottomSheetView.height > maxHeight) {
                    val bottomSheet = (bottomSheetView.parent as View)
                    val sheetBehavior = BottomSheetBehavior.from(bottomSheet)
                    sheetBehavior.setPeekHeight(maxHeight, false)
                    ViewUtils.setViewHeight(bottomSheetView, maxHeight)
                }
                return
            }
            10 -> {
                val viewModel = (b as MenuFragmentViewModelImpl)
                val actionItem = (c as ActionItemData)
                viewModel.handleActionItemData(actionItem)
                return
            }
            11 -> {
                val layout = (b as View)
                val onAnimationEnd = (c as Function0<Unit>)
                // Alpha is set to zero before the view becomes visible, so it does not flash at
                // full opacity before the fade starts.
                layout.setAlpha(0f)
                layout.setVisibility(View.VISIBLE)
                // The height falls back from the measured height to the layout params, then to 0.
                // For example, a measured height of 0 with params of 240 animates from -240 to 0.
                // A height of 0 gives an animation with no movement.
                val height = if (layout.height > 0) layout.height else if (layout.layoutParams.height > 0) layout.layoutParams.height else 0
                val anim1 = ValueAnimator.ofInt(-height, 0)
                val anim2 = ObjectAnimator.ofFloat(layout, "alpha", 0f, 1f)
                anim1.setDuration(300)
                anim2.setDuration(300)
                anim1.addUpdateListener(ExpandUpdateListener(layout, 0))
                anim2.addUpdateListener(AlphaUpdateListener(layout, 0))
                // Only the fade animator carries the end callback. Both animators last 300 ms, so
                // the callback fires when both have finished.
                anim2.addListener(AnimationEndCallback(onAnimationEnd))
                anim1.start()
                anim2.start()
                return
            }
            12 -> {
                val view = (b as View)
                val fragment = (c as CartOosRecommendationFragment)
                // The view's parent must be the view that carries the BottomSheetBehavior,
                // otherwise BottomSheetBehavior.from throws.
                val sheetBehavior: BottomSheetBehavior<View>? = BottomSheetBehavior.from(view.parent as View)
                sheetBehavior?.addBottomSheetCallback(CartOosBottomSheetCallback(fragment))
                return
            }
            13 -> {
                val activityRef = (b as WeakReference<Activity>)
                val dialog = (c as androidx.appcompat.app.AppCompatDialog)
                // The flag is cleared before any checks, so it resets even when the dialog is not
                // dismissed.
                BaseAlertPopupUtils.isAlertShown = false
                val activity = activityRef.get()
                // The dialog is dismissed only while the activity is still alive and the dialog is
                // showing, so nothing is dismissed from a finishing or destroyed activity.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed && dialog.isShowing()) {
                    dialog.dismiss()
                }
                return
            }
            14 -> {
                val textView = b as TextView
                val cardNumber = c as String
                CardNumberTextView.showCardNumber(textView, cardNumber)
                return
            }
            15 -> {
                val fragment = (b as CrystalFragmentV2)
                val transitionSet = (c as TransitionSet)
                fragment.overlayView?.setVisibility(View.GONE)
                // beginDelayedTransition records the scene as it is at this call, so hiding the
                // overlay just before it is not animated. Only changes made to rootContainer after
                // this call are animated with transitionSet.
                TransitionManager.beginDelayedTransition(fragment.rootContainer, transitionSet)
                return
            }
            else -> {
                val snippet = b as BaseViewPagerSnippet
                val data = (c as BaseViewPagerSnippetData)
                // The work is deferred to the pager view's message queue, wrapped with code 14
                // together with the snippet and its data, so it runs later on that view's thread
                // instead of inside this task.
                snippet.pagerView.post(androidx.camera.camera2.internal.compat.s(14, snippet, data))
            }
        }
    }

}
