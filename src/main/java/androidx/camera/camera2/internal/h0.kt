/*
 * Runs one of seventeen deferred actions, chosen by the integer a when run() is called, against
 * the object b given at construction. Each branch casts b to the one type that branch expects, so
 * a mismatched pair fails with ClassCastException. Values 0 to 15 have their own branches, and any
 * other value falls to the last branch. The class holds no state of its own beyond these two
 * constructor values.
 */
package androidx.camera.camera2.internal

import android.os.RemoteException
import android.view.Surface
import android.view.View
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.routers.DeepLinkRouter
import com.google.ar.sceneform.rendering.ViewRenderable
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.repo.ConfirmLocationRepo
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.ZTagLayout5
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextType17Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionView

class h0(@JvmField val b: Any, @JvmField val a: Int) : Runnable {
    override fun run() {
        when (a) {
            0 -> {
                // If the retry's b flag is set, the run returns before any state check or camera
                // call.
                val reopenRetry = b as Camera2CameraImpl.e_2.b_2

                if (reopenRetry.b) {
                    return
                }

                // checkState throws IllegalStateException unless the owning camera is still in
                // REOPENING, so a retry that runs after a state change fails loudly instead of
                // acting on the wrong state.
                androidx.core.util.Preconditions.checkState(
                    reopenRetry.`this$1`.`this$0`.mState == Camera2CameraImpl.InternalState.REOPENING,
                    null
                )

                // The result of c() on the enclosing object decides which of the two camera calls
                // runs, and each of them is passed true.
                if (reopenRetry.`this$1`.c()) {
                    val exclusiveAccess = true
                    reopenRetry.`this$1`.`this$0`.F(exclusiveAccess)
                } else {
                    val abortInFlightCaptures = true
                    reopenRetry.`this$1`.`this$0`.G(abortInFlightCaptures)
                }
            }
            1 -> {
                val obj = b as ImageCapture.OnImageCapturedCallback

                // The callback gets an ERROR_UNKNOWN exception with the message "Request is
                // canceled" and no cause.
                val cameraClosedError = ImageCaptureException(
                    ImageCapture.ERROR_UNKNOWN,
                    "Request is canceled",
                    null
                )

                obj.onError(cameraClosedError)
            }
            2 -> {
                val surface = b as Surface
                // After release the Surface must not be drawn to or passed on again.
                surface.release()
            }
            3 -> {
                val obj = b as androidx.room.m

                try {
                    // The call is made only when f is non-null. If z3 throws RemoteException, d
                    // keeps its old value and b.a(e) is skipped, because the exception is
                    // swallowed.
                    val service = obj.f

                    if (service != null) {
                        obj.d = service.z3(obj.g, obj.a)
                        obj.b.a(obj.e)
                    }
                } catch (e: RemoteException) { }
            }
            4 -> {
                androidx.work.impl.background.systemalarm.d_2.c(b as androidx.work.impl.background.systemalarm.d_2)
            }
            5 -> {
                val obj = b as DeepLinkRouter
                obj.processDeepLink()
            }
            6 -> {
                val obj = b as com.google.android.exoplayer2.analytics.k0

                val eventTime = obj.o()

                val event = z0(eventTime, 2)

                obj.t(eventTime, 1028, event)
                obj.f.d()
            }
            7 -> {
                val renderable = b as ViewRenderable
                renderable.h()
            }
            8 -> {
                val obj = b as com.google.firebase.installations.e_2

                val force = false
                obj.c(force)
            }
            9 -> {
                val obj = b as MenuFragmentViewModelImpl

                if (obj.repo.curatorModel != null) {
                    obj.trackEvent("curation_source_filter_update")
                    obj.curationFilter.setValue(true)
                }
            }
            10 -> {
                val obj = b as DetailedScratchCardActivityV2

                // Width and height are read when this runs. If the reference view has not been
                // laid out yet, they are 0.
                obj.binding.resizedView.setLayoutParams(
                    ConstraintLayout.LayoutParams(
                        obj.binding.sizeReferenceView.width,
                        obj.binding.sizeReferenceView.height
                    )
                )
            }
            11 -> {
                val obj = b as ConfirmLocationRepo

                obj.loadStateLiveData.setValue(LoadState.LOADED)
            }
            12 -> {
                val obj = b as LocationSearchActivity

                // The first visible of the three views takes the one back press.
                if (obj.binding.closeableView.visibility == View.VISIBLE) {
                    // pendingDismiss is set before onBackPressed only for the panel and overlay
                    // cases, so the back handling can tell those cases apart. If none of the three
                    // views is visible, nothing happens.
                    obj.onBackPressed()
                } else if (obj.binding.dismissPanel.visibility == View.VISIBLE) {
                    obj.pendingDismiss = true
                    obj.onBackPressed()
                } else if (obj.binding.dismissOverlay.visibility == View.VISIBLE) {
                    obj.pendingDismiss = true
                    obj.onBackPressed()
                }
            }
            13 -> {
                ZTagLayout5.runPosted(b as ZTagLayout5)
            }
            14 -> {
                val obj = b as ImageTextType17Snippet

                // The existing params object is changed in place, and no layout request is made
                // here.
                obj.getLayoutParams().height = obj.contentView.height
            }
            15 -> {
                val obj = b as ZHorizontalListActionView

                // The listener is read once into a local, so the null check and the call both use
                // the same value.
                val listener = obj.listener

                if (listener != null) {
                    listener.onHorizontalListActionClicked(obj.data)
                }
            }
            else -> {
                // handle.a() is called only when neither flag c nor flag b of the handle's state
                // is set. d is cleared in every case, even when e is null.
                val task = b as io.grpc.internal.i_2

                val handle = task.e

                if (handle != null) {
                    val state = handle.a

                    if (!state.c && !state.b) {
                        handle.a()
                    }
                }
                task.d = null
            }
        }
    }
}
