/*
 * Runs one of 23 actions, chosen by the integer kind and carried out on the target object. Each
 * instance pairs a target with a kind, and run casts the target to the type that kind expects. A
 * target of the wrong type throws ClassCastException. A null target throws, except in kinds 12 and
 * 16, which cast to nullable types. Most branches adjust views or fragments, such as padding,
 * insets, text size, focus, animations and rounded backgrounds. Others stop a HandlerThread, pass
 * SQL to a query callback, report a throwable to crash reporting or attach a video player helper.
 * Instances share no state, so each run is independent.
 */
package androidx.camera.core

import android.net.Uri
import android.os.HandlerThread
import android.util.TypedValue
import android.view.View
import android.widget.ScrollView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment

import com.application.zomato.R
import com.application.zomato.subscription.view.SubscriptionFragment
import com.appsflyer.internal.AFc1sSDK
import com.clevertap.android.sdk.Utils
import com.clevertap.android.sdk.variables.callbacks.VariablesChangedCallback
import com.library.zomato.ordering.menucart.views.CartFullPageFragment
import com.library.zomato.ordering.views.InputTextBottomSheet
import com.zomato.android.zcommons.search.goldtoggle.GoldToggleFragment
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBarHost
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.crystal.view.CrystalViewUtils
import com.zomato.dining.smartView.SmartViewArHelper
import com.zomato.gamification.handcricket.lobby.HCLobbyFragment
import com.zomato.gamification.handcricket.lobby.LobbyAnimatorListener
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.overflowindicator.AnimatedDotDashPagerIndicator
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.organisms.snippets.accordion.type12.AccordionType12Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ZImageTextSnippetType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.ImageTextV2Type67Snippet
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper

import java.net.UnknownHostException

/**
 * The kind value is fixed at construction, so one instance always performs the same action each
 * time it runs.
 */
class TargetRunnable(val target: Any?, val kind: Int) : Runnable {

    override fun run() {
        // Any kind outside 0 to 21, including negative values, falls through to the else branch
        // and is treated as a video view model.
        when (kind) {
            // quitSafely lets messages that are already due finish before the looper stops,
            // instead of dropping the whole queue.
            0 -> (target as HandlerThread).quitSafely()
            1 -> {
                val statement = target as androidx.room.t
                statement.queryCallback.onQuery(statement.sqlStatement, statement.bindArgs)
            }
            2 -> {
                val fragment = target as SubscriptionFragment
                // Inside a bottom tab, the bottom padding equals the navigation bar height so the
                // content clears the bar. If the activity is not a BottomNavigationBarHost, the
                // padding is left unchanged.
                if (fragment.isInsideBottomTab()) {
                    val host = fragment.activity as? BottomNavigationBarHost
                    if (host != null) {
                        val bottomPadding = host.getBottomNavigationBarHeight()
                        fragment.contentView?.setPadding(
                            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                            ResourceUtils.getDimensionPixelSize(R.dimen.zerodp),
                            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                            bottomPadding
                        )
                    }
                } else {
                    val contentView = fragment.contentView
                    if (contentView != null) {
                        val left = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                        val top = ResourceUtils.getDimensionPixelSize(R.dimen.zerodp)
                        val right = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                        // If the view model, the LiveData value or the button data is null, this
                        // is null, so the content gets the smaller size_40 bottom padding rather
                        // than size_100.
                        val bottomButton2Data = fragment.viewModel?.footerContentLD?.value?.bottomButton2Data
                        contentView.setPadding(
                            left, top, right,
                            if (bottomButton2Data == null) ResourceUtils.getDimensionPixelSize(R.dimen.size_40)
                            else ResourceUtils.getDimensionPixelSize(R.dimen.size_100)
                        )
                    }
                    val footerView = fragment.footerView
                    if (footerView != null) {
                        val left = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                        val top = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                        val right = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                        // The footer loses its bottom padding only when background media is
                        // present. A null anywhere in this chain counts as no media and gives
                        // sushi_spacing_extra.
                        val bgMedia = fragment.viewModel?.footerContentLD?.value?.bgMedia
                        footerView.setPadding(
                            left, top, right,
                            if (bgMedia != null) ResourceUtils.getDimensionPixelSize(R.dimen.zerodp)
                            else ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                        )
                    }
                }
            }
            3 -> AFc1sSDK.b(target as AFc1sSDK)
            4 -> {
                val variables = target as com.clevertap.android.sdk.variables.a_2
                // Each list is iterated while holding its own lock, so callbacks run under that
                // lock.
                synchronized(variables.b) {
                    for (callback in variables.b as ArrayList<VariablesChangedCallback>) {
                        Utils.j(callback)
                    }
                }
                // One-time callbacks are dropped after they have run
                synchronized(variables.c) {
                    for (callback in variables.c as ArrayList<VariablesChangedCallback>) {
                        Utils.j(callback)
                    }
                    // Clearing inside the same synchronized block keeps other code locking on this
                    // list from adding an entry between the loop and the clear.
                    variables.c.clear()
                }
            }
            5 -> {
                val hls = target as com.google.android.exoplayer2.source.hls.k_2
                hls.C = true
                hls.C()
            }
            6 -> (target as com.google.firebase.firestore.local.j_2).b.start()
            7 -> {
                val tag = target as ZTag
                // lineCount is 0 before the text is laid out, so the smaller size applies only
                // once the text is measured as wrapping onto two or more lines.
                if (tag.lineCount > 1) {
                    tag.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.sushi_textsize_090))
                }
            }
            8 -> {
                val fragment = target as CartFullPageFragment
                val statusBarHeight = ViewUtils.getStatusBarHeight()
                // The header container is pushed down by exactly the status bar height read at run
                // time.
                CrystalViewUtils.applyTopInset(fragment.getHeaderContainer(), statusBarHeight)
            }
            9 -> (target as InputTextBottomSheet).inputViewHolder?.inputField?.requestFocus()
            // The layout request goes to the coordinator's parent, not to the coordinator itself.
            10 -> (target as CoordinatorLayout).parent.requestLayout()
            11 -> (target as GoldToggleFragment).toggleSwitch.setChecked(false)
            12 -> {
                val error = target as Throwable?
                // Network lookup failures are not reported
                if (error != null && error !is UnknownHostException) {
                    try {
                        val controller = com.google.firebase.crashlytics.f_2.a().a.g
                        val thread = Thread.currentThread()
                        // The timestamp records when this runnable executes, not when the error
                        // was created.
                        val currentTimeMillis = System.currentTimeMillis()
                        val task = com.google.firebase.crashlytics.internal.common.v(
                            controller, currentTimeMillis, error, thread
                        )
                        val worker = controller.e
                        worker.a(com.google.firebase.crashlytics.internal.common.j_2(task))
                        if (com.google.android.gms.cloudmessaging.b_2.h == null) {
                            throw UninitializedPropertyAccessException(
                                "lateinit property communicator has not been initialized"
                            )
                        }
                    } catch (e: Exception) {
                        // Any Exception raised while building or queueing the report is only
                        // printed, so run never propagates it. Errors are not caught.
                        e.printStackTrace()
                    }
                }
            }
            13 -> (target as CrystalTopFragmentV2).updateTopSection()
            14 -> (target as SmartViewArHelper).arController.refresh()
            15 -> {
                val lobby = target as HCLobbyFragment
                // The animation proceeds only if the fragment is added and its activity exists, is
                // not destroyed and is not finishing. Otherwise the branch does nothing.
                val fragment: Fragment? = if (lobby.isAdded) lobby else null
                if (fragment != null) {
                    val activity = fragment.activity
                    if (activity != null) {
                        val notFinishing = !activity.isFinishing
                        if (!activity.isDestroyed and notFinishing) {
                            val layout = lobby.lobbyContainer
                            if (layout != null) {
                                val animator = AnimatorUtil.getFadeAnimator(layout, fadeIn = true)
                                // The listener is attached before start so it observes the
                                // animation from its first event.
                                animator.addListener(LobbyAnimatorListener(lobby))
                                animator.start()
                            }
                        }
                    }
                }
            }
            // A null target is accepted here and the call is skipped.
            16 -> (target as ScrollView?)?.fullScroll(View.FOCUS_DOWN)
            17 -> {
                val indicator = target as AnimatedDotDashPagerIndicator
                val dimension = indicator.resources.getDimension(R.dimen.sushi_corner_radius_large)
                // Integer division happens before conversion: a height of 25 gives 12, then 12.0f.
                // A height of 0 or 1 gives 0.
                val halfHeight = (indicator.height / 2).toFloat()
                // Fully rounded ends when the view has been measured
                val radius = if (halfHeight > 0.0f) halfHeight else dimension
                // For example, an unmeasured indicator with height 0 falls back to the
                // sushi_corner_radius_large dimension, while height 40 gives radius 20.0f, which
                // fully rounds the ends.
                AtomicViewUtils.applyRoundedBackground(radius, indicator.bgColor, indicator)
            }
            // Kinds 18 to 20 hand the target to a handler of its own class instead of acting on it
            // directly.
            18 -> AccordionType12Snippet.handlePostedUpdate(target as AccordionType12Snippet)
            19 -> CarouselGalleryView.handlePostedUpdate(target as CarouselGalleryView)
            20 -> ZImageTextSnippetType3.handlePostedUpdate(target as ZImageTextSnippetType3)
            // This only sets the pressed state; nothing here clears it again.
            21 -> (target as ImageTextV2Type67Snippet).isPressed = true
            else -> {
                val videoVM = target as BaseVideoVM
                val builder = ZExoPlayerViewHelper.Builder()
                // The builder is filled with the fragment manager, URL and config from the view
                // model before build, so build sees all three.
                builder.fragmentManager = videoVM.fragmentManager
                builder.videoUrl = Uri.parse(videoVM.videoData?.url)
                builder.playerInitializer = videoVM.videoData?.snippetVideoConfig
                val helper = builder.build()
                // build may return null, in which case no helper is attached and the view model is
                // left unchanged.
                if (helper != null) {
                    videoVM.attachPlayerHelper(helper)
                }
            }
        }
    }
}
