/*
 * Bundles unrelated deferred actions into one Runnable whose kind picks a branch in run. Kinds 0
 * through 6 each have their own branch, and any other value, negative ones included, takes the
 * radio-button snippet branch. Each branch casts target and argument to the types it expects and
 * works only on them, so a caller must pair a kind with matching objects or run throws
 * ClassCastException. The branches cover camera surface sizing, bottom sheet height limits, player
 * Timeline updates, a Firestore stop-listener fragment, a stream token, footer padding and snippet
 * selection. The class keeps no state of its own beyond its three read-only fields.
 */
package androidx.camera.view

import android.graphics.Rect
import android.view.View
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.h1
import androidx.camera.core.x0
import androidx.fragment.app.FragmentActivity
import com.application.zomato.red.screens.cancelmembership.BottomSheetGoldRefundInfo
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.m0
import com.google.android.exoplayer2.n1
import com.google.android.exoplayer2.s0
import com.google.android.exoplayer2.util.a_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.firestore.core.ActivityScope
import com.google.protobuf.ByteString
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.preferences.view.UserPreferenceBottomSheetFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.SelectSnippetPayload
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.radiobutton.type7.ZRadioButtonSnippetType7
import java.util.Arrays
import kotlin.jvm.internal.Ref

// Runs one of several small tasks, chosen by kind, on target with argument.
class DispatchRunnable(val kind: Int, val target: Any?, val argument: Any?) : Runnable {
    /**
     * Each branch works only on its own casts of target and argument. None of them returns a value
     * or catches errors, so a failed cast or call ends run with an exception.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val choice0 = target as androidx.camera.view.b0
                val choice1 = argument as SurfaceRequest
                choice0.f.a()
                val choice2 = choice0.f
                // The request and its resolution b are stored, and d is cleared, before b() is
                // called below, so that call runs after the new values are in place.
                choice2.b = choice1
                val resolution = choice1.b
                choice2.a = resolution
                choice2.d = false
                // The surface holder is resized only when b() returns false, and its fixed size
                // then follows the request's resolution, for example 1920 by 1080.
                if (!choice2.b()) {
                    x0.a("SurfaceViewImpl")
                    choice0.e.holder.setFixedSize(resolution.width, resolution.height)
                }
            }

            1 -> {
                val choice0 =
                    target as View
                val choice1 =
                    argument as BottomSheetGoldRefundInfo

                // The height is read once here, so the clamp below compares against the height the
                // view had when this task ran.
                val h =
                    choice0.height
                val maxAllowedBSHeight =
                    ViewUtils.getScreenHeight() * choice1.SCREEN_HEIGHT_RATIO_VALUE
                val i =
                    maxAllowedBSHeight.toInt()
                val parent =
                    choice0.parent as View
                val behavior =
                    BottomSheetBehavior.from(
                        parent
                    )


                // The peek height is always set to the screen-ratio limit, whatever the view's own
                // height is.
                behavior.setPeekHeight(i, false)
                val maxAllowedViewHeight =
                    ViewUtils.getScreenHeight() * choice1.SCREEN_HEIGHT_RATIO_VALUE
                // The view is never set taller than SCREEN_HEIGHT_RATIO_VALUE of the screen. With
                // a 2000 px screen and a ratio of 0.8, an 1800 px view becomes 1600 px, while a
                // 1200 px view keeps its height.
                choice0.layoutParams.height =
                    if (h > maxAllowedViewHeight.toInt())
                        (ViewUtils.getScreenHeight() * choice1.SCREEN_HEIGHT_RATIO_VALUE).toInt()
                    else
                        h
            }

            2 -> {
                val mediaSourceList = target as m0
                val update = argument as s0.d_2
                mediaSourceList.G -= update.c
                val positionDiscontinuityReason = mediaSourceList.G
                if (update.d) {
                    mediaSourceList.H = update.e
                    mediaSourceList.I = true
                }
                if (update.f) {
                    mediaSourceList.J = update.g
                }
                if (positionDiscontinuityReason == 0) {
                    val newTimeline = update.b.a

                    // This default is kept unless a position discontinuity is found below.
                    var startWindowPositionMs = -9223372036854775807L

                    // When q() is false for u0.a and true for the new timeline, v0 becomes -1 and
                    // w0 becomes 0.
                    if (!mediaSourceList.u0.a.q()
                        && newTimeline.q()
                    ) {
                        mediaSourceList.v0 = -1
                        mediaSourceList.w0 = 0L
                    }
                    if (!newTimeline.q()) {
                        val timelines =
                            (newTimeline as n1).m

                        val timelineWithSourceInfos =
                            Arrays.asList(*timelines)

                        // a_2.f receives whether the entry count equals the holder count in o. The
                        // loop then pairs entries with holders by index.
                        a_2.f(
                            timelineWithSourceInfos.size == mediaSourceList.o.size
                        )
                        for (i in timelineWithSourceInfos.indices) {
                            val holder =
                                mediaSourceList.o[i]
                            holder.b =
                                timelineWithSourceInfos[i] as Timeline
                        }
                    }
                    var positionDiscontinuity = false
                    if (mediaSourceList.I) {
                        val playingPeriodChanged =
                            update.b.b != mediaSourceList.u0.b || update.b.d != mediaSourceList.u0.r

                        positionDiscontinuity =
                            playingPeriodChanged
                        if (positionDiscontinuity) {
                            // When q() is false for the new timeline and a() is false for the
                            // period id, the start is the period time plus period.e after h fills
                            // period. For example, a period time of 5000 and a period.e of 2000
                            // give 7000. Otherwise the start is the update's own position d.
                            if (!newTimeline.q()
                                && !update.b.b.a()
                            ) {
                                val currentPlaybackInfo =
                                    update.b
                                val mediaPeriodId =
                                    currentPlaybackInfo.b
                                val periodTimeUs =
                                    currentPlaybackInfo.d
                                val ad_Period =
                                    mediaPeriodId.a
                                val period =
                                    mediaSourceList.n_3

                                newTimeline.h(
                                    ad_Period, period
                                )
                                startWindowPositionMs =
                                    periodTimeUs + period.e
                            } else {
                                startWindowPositionMs =
                                    update.b.d
                            }
                        }
                    }
                    mediaSourceList.I = false
                    mediaSourceList.D(
                        update.b, 1, mediaSourceList.J, positionDiscontinuity, mediaSourceList.H, startWindowPositionMs, -1, false
                    )
                }
            }

            3 -> {
                val activity = target as FragmentActivity
                val callback = argument as Runnable
                val fragmentTag = "FirestoreOnStopObserverSupportFragment"
                val fragmentManager = activity.supportFragmentManager
                val fragment = ActivityScope.a(
                    ActivityScope.StopListenerSupportFragment::class.java, fragmentManager.findFragmentByTag(
                        fragmentTag
                    ), fragmentTag
                )
                // A missing fragment, or one that is already being removed, is replaced by a new
                // one under the same tag.
                val supportFragment: ActivityScope.StopListenerSupportFragment = if (fragment == null || fragment.isRemoving) {
                    val obsFrag =
                        ActivityScope.StopListenerSupportFragment()
                    val fm = activity.supportFragmentManager
                    val transaction =
                        h1.l(fm, fm)
                    transaction.add(
                        obsFrag, fragmentTag
                    )
                    // commitAllowingStateLoss lets the commit go through even after the activity
                    // has saved its state. executePendingTransactions then adds the fragment at
                    // once, so a later run finds it by tag instead of adding a second one.
                    transaction.commitAllowingStateLoss()
                    activity.supportFragmentManager.executePendingTransactions()
                    obsFrag
                } else {
                    fragment
                }

                val callbackList = supportFragment.a
                // The add is done while holding the lock on supportFragment.a, so other code that
                // locks the same object never sees a half-done add.
                synchronized(callbackList) {
                    callbackList.a.add(callback)
                }
            }

            4 -> {
                val localStore = target as com.google.firebase.firestore.local.j_2
                val streamToken = argument as ByteString
                // The stream token is passed unchanged to localStore.c.i.
                localStore.c.i(
                    streamToken
                )
            }

            5 -> {
                val choice0 =
                    target as MenuCustomizationFragment
                val choice1 =
                    argument as Rect

                // Views are touched only while the fragment is added and its activity is neither
                // finishing nor destroyed. Otherwise this task does nothing.
                val context =
                    if (choice0.isAdded) choice0 else null
                if (context != null) {
                    val currentActivity =
                        context.activity
                    val liveActivity =
                        if (currentActivity != null) {
                            if (!currentActivity.isFinishing and !currentActivity.isDestroyed)
                                currentActivity
                            else null
                        } else {
                            null
                        }
                    liveActivity?.run {
                        val footerLayout =
                            choice0.getFooterLayout()
                        // All four paddings are read before setPadding, so only the bottom one
                        // changes.
                        val footerLayoutPaddingStart =
                            choice0.getFooterLayout().paddingStart

                        val footerLayoutPaddingTop =
                            choice0.getFooterLayout().paddingTop

                        val footerLayoutPaddingEnd =
                            choice0.getFooterLayout().paddingEnd
                        val footerLayoutPaddingBottom =
                            choice0.getFooterLayout().paddingBottom

                        val customizationButtonViewStub =
                            choice0.getCustomizationButtonViewStub()

                        val customizationButtonHeight =
                            AtomicViewUtils.getViewHeight(
                                choice0.getCustomizationButtonViewStub()
                            )
                        // The new bottom padding is the button height plus the old bottom padding
                        // minus rect.bottom. With a 120 px button, 16 px of padding and a bottom
                        // of 40, it becomes 96.
                        footerLayout.setPadding(
                            footerLayoutPaddingStart,
                            footerLayoutPaddingTop,
                            footerLayoutPaddingEnd,
                            customizationButtonHeight + footerLayoutPaddingBottom - choice1.bottom
                        )
                        val viewLeft =
                            choice0.getCustomizationButtonViewStub().paddingStart
                        val viewBottom =
                            choice0.getCustomizationButtonViewStub().paddingEnd
                        // The button height is read again after the footer padding has changed. It
                        // sets the stub's own bottom padding, which again has rect.bottom taken
                        // off.
                        val updatedButtonHeight =
                            AtomicViewUtils.getViewHeight(
                                choice0.getCustomizationButtonViewStub()
                            )

                        val viewHeight =
                            updatedButtonHeight

                        customizationButtonViewStub.setPadding(
                            viewLeft, choice0.getCustomizationButtonViewStub().paddingTop, viewBottom, viewHeight - choice1.bottom
                        )
                        val pendingTag = choice0.pendingTag
                        // The follow-up task is queued on the fragment's view, and it is skipped
                        // when that view is null.
                        choice0.view?.post(
                            androidx.camera.camera2.internal.compat.q(7, choice0, pendingTag)
                        )
                    }
                }
            }

            6 -> {
                val contentView =
                    target as View
                val fragment =
                    argument as UserPreferenceBottomSheetFragment

                val i =
                    contentView.height
                val context =
                    ViewUtils.getScreenHeight() * 0.6f
                val maxAllowedBSHeight =
                    context.toInt()
                // Only a content view taller than 60% of the screen is clamped. On a 2000 px
                // screen the limit is 1200, so a 1500 px view gets a peek height and a height of
                // 1200, while a 1000 px view is left as it is.
                if (i > maxAllowedBSHeight) {
                    val viewParent = contentView.parent as View

                    val onBehaviour =
                        BottomSheetBehavior.from(
                            viewParent
                        )
                    onBehaviour.setPeekHeight(
                        maxAllowedBSHeight,
                        false
                    )

                    ViewUtils.setViewHeight(
                        contentView,
                        maxAllowedBSHeight
                    )
                }
            }

            else -> {
                val radioButtonSnippetView = target as ZRadioButtonSnippetType7
                val recyclerViewPosition = argument as Ref.IntRef

                val recyclerView =
                    radioButtonSnippetView.recyclerView
                // This is skipped while the RecyclerView is computing a layout, since RecyclerView
                // throws if its adapter is notified at that time. A null RecyclerView passes the
                // check: the scroll is then skipped, but the adapter is still notified.
                if (!(recyclerView != null
                            && recyclerView.isComputingLayout)
                ) {
                    val layoutManager =
                        recyclerView?.layoutManager
                    val gridLayoutManager =
                        layoutManager as? SpanLayoutConfigGridLayoutManager
                    // The scroll happens only when the layout manager is a
                    // SpanLayoutConfigGridLayoutManager. Any other manager is passed over without
                    // error.
                    gridLayoutManager?.smoothScrollToPosition(
                        recyclerView,
                        null,
                        recyclerViewPosition.element
                    )
                    val rvSnippetInteractionProvider__ =
                        radioButtonSnippetView.adapter
                    // Passing a SelectSnippetPayload of true marks the change as a selection, so
                    // the adapter can rebind that item partly rather than in full.
                    rvSnippetInteractionProvider__?.notifyItemChanged(
                        recyclerViewPosition.element,
                        SelectSnippetPayload(
                            true
                        )
                    )
                }
            }
        }
    }
}
