/*
 * Bundles a set of unrelated deferred tasks behind one Runnable: caseIndex picks the branch, and
 * target and argument are cast to the types that branch expects. Any index outside 0 to 15 runs
 * the overlay-animation branch, so a wrong index or a mismatched pair shows up as a
 * ClassCastException when run rather than being skipped. The branches share no state; each one
 * only reads or changes the objects it was given at construction.
 */
package androidx.camera.camera2.internal

import android.app.Activity
import android.database.SQLException
import android.hardware.camera2.CameraCaptureSession
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.camera.camera2.internal.Camera2CameraImpl.InternalState
import androidx.camera.camera2.internal.compat.CameraCaptureSessionCompat
import androidx.camera.camera2.internal.compat.r
import androidx.camera.core.Preview
import androidx.core.util.Preconditions
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.V3ImageTextSnippetDataType19
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.ZV3ImageTextSnippetType19
import com.google.android.datatransport.Priority
import com.google.android.datatransport.Transport
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.TransportImpl
import com.google.android.datatransport.runtime.TransportRuntime
import com.google.android.datatransport.runtime.logging.Logging
import com.google.firebase.components.LazySet
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.send.ReportQueue
import com.google.firebase.firestore.remote.GrpcCallProvider
import com.google.firebase.inject.Provider
import com.library.zomato.jumbo2.tables.MenuARMetrics
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationTabRvData
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.smartmenu.helpers.SmartMenuTracker
import com.pinelabs.pineperks.screens.components.CardExpiryDateTextView
import com.zomato.cartkit.genericcartV2.GenericCartFragment
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.data.TooltipData
import com.zomato.crystal.util.CrystalTooltipUtils
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.crystal.view.CrystalTooltipListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.BorderData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.crystal.type9.CrystalSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.crystal.type9.CrystalSnippetType9
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.MultiCarouselView
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ZImageTextSnippetType14
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder

import io.grpc.ManagedChannel

import java.lang.ref.WeakReference
import java.util.concurrent.CountDownLatch

import kotlin.jvm.internal.Ref.IntRef

// Runs one of several posted tasks, chosen by caseIndex, on the given target and argument.
class DispatchRunnable(val caseIndex: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
        when (caseIndex) {
            // Detaches the listed use cases. Only ids present in the map and marked attached are
            // removed, so unknown or already-detached ids have no effect.
            0 -> {
                val camera = target as Camera2CameraImpl
                val useCaseInfos = argument as List<Camera2CameraImpl.UseCaseInfo>
                val useCases: ArrayList<String> = ArrayList()
                var needsVfr = false
                for (useCaseInfo in useCaseInfos) {
                    val attachInfos = camera.mUseCaseAttachState.mAttachedUseCasesToInfoMap
                    val useCaseId = useCaseInfo.useCaseId
                    if (attachInfos.containsKey(useCaseId) && attachInfos[useCaseId]!!.mAttached) {
                        camera.mUseCaseAttachState.mAttachedUseCasesToInfoMap.remove(useCaseInfo.useCaseId)
                        useCases.add(useCaseInfo.useCaseId)
                        // Detaching a Preview also clears the preview aspect ratio kept by focus
                        // metering.
                        if (useCaseInfo.useCaseType == Preview::class.java) {
                            needsVfr = true
                        }
                    }
                }
                // If nothing was actually detached, the camera is left alone: no log line and no
                // session work.
                if (useCases.isNotEmpty()) {
                    camera.debugLog(
                        "Use cases [" + TextUtils.join(", ", useCases) + "] now DETACHED for camera"
                    )
                    if (needsVfr) {
                        camera.mCameraControlInternal.mFocusMeteringControl.mPreviewAspectRatio = null
                    }
                    camera.addOrRemoveMeteringRepeatingUseCase()
                    // While other session configs remain attached, the capture session is rebuilt
                    // for them and reopened only if the camera is already OPENED; otherwise
                    // nothing is left to serve and the camera is closed below.
                    if (!camera.mUseCaseAttachState.attachedSessionConfigs.isEmpty()) {
                        camera.updateZslDisabledByUseCaseConfigStatus()
                        camera.updateCaptureSessionConfig()
                        if (camera.mState === InternalState.OPENED) {
                            camera.openCaptureSession()
                        }
                    } else {
                        camera.mCameraControlInternal.clearInteropConfig()
                        camera.updateCaptureSessionConfig()
                        camera.resetCaptureSession(false)
                        camera.mCameraControlInternal.setActive(false)
                        // A fresh capture session replaces the one just reset, so a later open
                        // starts from a new session.
                        camera.mCaptureSession = camera.newCaptureSession()

                        camera.debugLog("Closing camera.")
                        when (camera.mState) {
                            // Closing depends on state. PENDING_OPEN has no device yet and simply
                            // returns to INITIALIZED. OPENED moves to CLOSING and closes the
                            // device. OPENING or REOPENING cancels any scheduled reopen before
                            // moving to CLOSING.
                            InternalState.PENDING_OPEN -> {
                                Preconditions.checkState(camera.mCameraDevice == null, null)
                                camera.setState(InternalState.INITIALIZED)
                            }

                            InternalState.OPENED -> {
                                camera.setState(InternalState.CLOSING)
                                camera.closeCamera()
                            }

                            InternalState.OPENING, InternalState.REOPENING -> {
                                val isCameraClosing = camera.mStateCallback.cancelScheduledReopen()
                                camera.setState(InternalState.CLOSING)
                                // finishClose runs here only when cancelScheduledReopen returned
                                // true, and the precondition requires the session close to have
                                // completed by then.
                                if (isCameraClosing) {
                                    Preconditions.checkState(camera.isSessionCloseComplete(), null)
                                    camera.finishClose()
                                }
                            }

                            else -> camera.debugLog("close() ignored due to being in state: " + camera.mState)
                        }
                    }
                }
            }

            // Passes the closed session to the wrapped callback, so onClosed is delivered on
            // whatever thread runs this task.
            1 ->
                (target as CameraCaptureSessionCompat.StateCallbackExecutorWrapper).mWrappedCallback.onClosed(argument as CameraCaptureSession)
            2 -> {
                val activity = target as ResMenuCartActivity
                val deeplink = argument as String?
                MenuFragment.DeeplinkHelper.handleDeeplink(activity, deeplink, null, false)
                // The event is keyed by resId from the view model's repository, which is null when
                // either the view model or the repository is missing.
                SmartMenuTracker.trackArEvent(
                    MenuARMetrics.EventName.EVENT_DEEPLINK_OPEN,
                    activity.menuViewModel?.repository?.resId
                )
            }

            3 ->
                ZV3ImageTextSnippetType19.applySnippetData(target as ZV3ImageTextSnippetType19, argument as V3ImageTextSnippetDataType19)
            4 -> {
                val lazySet = target as LazySet<Any?>

                val injected = argument as Provider<Any?>
                // The null check and the add happen under the set's own lock. Before actualSet
                // exists, the provider is queued to be resolved later; afterwards its value is
                // fetched and added at once.
                synchronized(lazySet) {
                    if (lazySet.actualSet == null) {
                        lazySet.providers.add(injected)
                    } else {
                        lazySet.actualSet.add(injected.get())
                    }
                }
            }

            5 -> {
                val reportQueue = target as ReportQueue
                val latch = argument as CountDownLatch
                // Forces an upload at HIGHEST priority, but only when the transport is a
                // TransportImpl, since its context is needed; any other transport type just logs a
                // warning.
                try {
                    val transport: Transport<CrashlyticsReport> = reportQueue.transport
                    val priority = Priority.HIGHEST
                    if (transport is TransportImpl) {
                        val context: TransportContext = transport.transportContext.withPriority(priority)
                        TransportRuntime.getInstance().uploader.logAndUpdateState(context, 1)
                    } else if (Log.isLoggable(Logging.getTag("ForcedSender"), 5)) {
                        Log.w(
                            Logging.getTag("ForcedSender"),
                            String.format("Expected instance of `TransportImpl`, got `%s`.", transport)
                        )
                    }
                } catch (e: SQLException) {
                }
                // The latch is counted down after the try, so a waiting thread is released whether
                // the upload finished or threw SQLException.
                latch.countDown()
            }

            6 -> {
                val callProvider = target as GrpcCallProvider
                val channel = argument as ManagedChannel
                // Builds a task from the provider and channel and queues it on the provider's
                // async queue without waiting for its result.
                val callbackRunnable = r(5, callProvider, channel)
                callProvider.asyncQueue.enqueueAndForget(callbackRunnable)
            }
            7 -> {
                val contextRef = target as WeakReference<*>
                val dialog = argument as AlertDialog

                // The activity is held only weakly. The dialog is dismissed only if that activity
                // still exists, is neither finishing nor destroyed, and the dialog is currently
                // showing.
                val context = contextRef.get() as Activity?
                if (context != null && !context.isFinishing && !context.isDestroyed && dialog.isShowing) {
                    dialog.dismiss()
                }
            }

            8 -> {
                val fragment = target as MenuCustomizationFragment
                val tabItem = argument as MenuCustomisationTabRvData?
                if (fragment.isAdded && tabItem != null) {
                    tabItem.tabId?.let { safeId ->
                        val customisationViewModel = fragment.getCustomisationViewModel()
                        customisationViewModel?.selectTab(safeId, "tab")
                    }
                }
            }

            9 -> {
                CardExpiryDateTextView.updateText(target as TextView, argument as String)
            }

            10 -> {
                val fragment = target as GenericCartFragment
                val textView = argument as ZTextView
                val binding = fragment.binding
                if (binding != null) {
                    val contentContainer: View? = binding.contentContainer
                    if (contentContainer != null) {
                        val paddingStart = contentContainer.paddingStart
                        val paddingTop = contentContainer.paddingTop
                        val paddingEnd = contentContainer.paddingEnd
                        val isTextVisible = textView.visibility == View.VISIBLE
                        val basePadding = fragment.defaultBottomPadding
                        // Bottom padding is the default plus the text height when the text is
                        // visible, plus the extra padding. For example, default 16, visible text
                        // 40 high and extra 8 give 64; with the text hidden they give 24. The
                        // other three sides keep their current padding.
                        contentContainer.setPadding(
                            paddingStart,
                            paddingTop,
                            paddingEnd,
                            (if (isTextVisible) basePadding + textView.height else basePadding) + fragment.extraBottomPadding
                        )
                    }
                }
            }

            11 -> {
                val header = argument as HeaderData?
                (target as CrystalFragmentV2).setHeaderData(header)
            }

            12 -> {
                val fragment = target as CrystalFragmentV2
                val tooltipData = argument as TooltipData?
                val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                if (addedFragment != null) {
                    val activity: FragmentActivity? = addedFragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed &&
                        fragment.tooltipAnchorView != null
                    ) {
                        val title: TextData? = tooltipData?.title
                        // The icon colors, border and icon code are fixed; only the title comes
                        // from tooltipData, and a null tooltipData gives a null title.
                        val iconColor = ColorData("grey", "600")
                        val iconBgColor = ColorData("black", "500")
                        val borderColors = arrayListOf(ColorData("black", "500"))
                        val border = BorderData(colors = borderColors)
                        val iconData = IconData(code = "e93d", color = iconColor, border = border, bgColor = iconBgColor)
                        val actionData = TooltipActionData(title = title, bgColor = null, icon = iconData)
                        // The !! means rootContainer must be non-null whenever the anchor view is;
                        // otherwise this throws NullPointerException.
                        val layout = fragment.rootContainer!!
                        // The activity is passed only as a WeakReference.
                        val reference = WeakReference(activity)
                        val viewLifecycleOwner = fragment.viewLifecycleOwner
                        CrystalTooltipUtils.showTooltip(
                            actionData,
                            layout,
                            reference,
                            viewLifecycleOwner,
                            CrystalTooltipListener(fragment)
                        )
                    }
                }
            }

            13 -> {
                val snippet = target as CrystalSnippetType9
                val snippetData = argument as CrystalSnippetDataType9
                val safeLayoutParams = snippet.rightImageView.layoutParams
                if (safeLayoutParams != null) {
                    // Width is the snippet's measured width times the ratio, and height is that
                    // width divided by the image aspect ratio. For example, 1000 × 0.3 gives 300,
                    // and an aspect ratio of 1.5 then gives a height of 200.
                    safeLayoutParams.width = (snippet.measuredWidth * snippet.rightImageWidthRatio).toInt()
                    safeLayoutParams.height =
                        (safeLayoutParams.width / AtomicViewUtils.getImageAspectRatio(snippetData.rightImageData)).toInt()
                }
                val rightImageData = snippetData.rightImageData
                // The image is set even when layout params are null, in which case the view keeps
                // its current size.
                AtomicViewUtils.setImageData(snippet.rightImageView, rightImageData, null)
            }

            14 -> {
                val carousel = target as MultiCarouselView
                val safeItems = argument as List<*>
                val currentItem = carousel.viewPager.currentItem
                // With an empty list lastIndex is -1, which no page index equals, so the pager
                // always advances.
                val lastIndex = safeItems.size - 1
                val viewPager = carousel.viewPager
                // On the last page the carousel wraps to 0 and resets the indicator. Otherwise
                // it moves on to the next page.
                if (currentItem == lastIndex) {
                    carousel.currentIndex = 0
                    val indicator = carousel.pagerIndicator
                    indicator?.reset()
                    indicator?.setCurrentPosition(viewPager, 0)
                    viewPager.setCurrentItem(0, true)
                } else {
                    // ++ increments the stored currentIndex before it is used, so an index of 1
                    // moves the pager to page 2.
                    viewPager.setCurrentItem(++carousel.currentIndex, true)
                }
            }

            15 -> {
                // The cast uses as?, so a container whose params aren't MarginLayoutParams, or a
                // missing container, leaves the layout unchanged.
                val params = (target as ZImageTextSnippetType14).imageContainer?.let { it.layoutParams as? ViewGroup.MarginLayoutParams }
                val marginVal = argument as IntRef
                if (params != null) {
                    val leftValue=marginVal.element
                    val leftMargin = leftValue
                    // Only the left margin takes the new value from the IntRef. Top and bottom are
                    // kept, and the end margin is passed as the right margin.
                    params.setMargins(
                        leftMargin,
                        params.topMargin,
                        params.getMarginEnd(),
                        params.bottomMargin
                    )
                    val targetView = (target).imageContainer
                    if (targetView != null) {
                        // Setting the changed params back on the view is what triggers a new
                        // layout, so the new margin takes effect.
                        targetView.setLayoutParams(params)
                    }
                }
            }

            else -> {
                val holder = target as HorizontalListOverlayViewHolder
                val animationData = argument as AnimationData
                // The overlay is made visible before the animation loads, then the animation is
                // fetched from the URL and started.
                holder.overlayAnimationView.visibility = View.VISIBLE
                val url = animationData.url
                val lottieView = holder.overlayAnimationView
                lottieView.setAnimationFromUrl(url)
                lottieView.playAnimation()
            }
        }
    }
}
