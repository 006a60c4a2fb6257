/*
 * Runs one of many small deferred tasks from a single Runnable type, chosen by an integer kind and
 * applied to an untyped target. The caller pairs each kind with a target of the matching class.
 * Most kinds cast the target and make one call. Some kinds check that a fragment's activity is
 * still alive before touching views, and kind 11 schedules a fresh instance of itself each time it
 * runs.
 */
package androidx.activity

import android.content.Context
import android.view.View
import androidx.camera.core.TargetRunnable
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.room.t
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.user.profile.views.profile2fa.view.Otp2FAFragment
import com.appsflyer.internal.AFc1sSDK
import com.calvizo.calvizoCommonsKit.utils.DisplayUtils
import com.facebook.login.DeviceAuthDialog
import com.google.android.datatransport.runtime.scheduling.persistence.n
import com.google.android.exoplayer2.source.hls.k_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.common.util.concurrent.ClosingFuture
import com.google.firebase.firestore.local.d_2
import com.google.firebase.firestore.local.w0
import com.google.firebase.firestore.util.AsyncQueue
import com.google.firebase.firestore.util.Logger
import com.google.firebase.messaging.w
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.MenuFabRailTracking
import com.library.zomato.ordering.menucart.rv.viewholders.AutoScrollCarouselViewHolder
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.PostResultRunnable
import com.library.zomato.ordering.utils.GlobalStateHandler
import com.zomato.commons.helpers.ActivityHelper
import com.zomato.dining.maps.view.DiningMapsFragment
import com.zomato.gamification.handcricket.lobby.HCLobbyFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import java.io.Closeable
import java.io.IOException
import java.util.logging.Level

/**
 * The kind picks both the branch and the class the target is cast to. A target of the wrong class,
 * or a null target, fails with an exception when the cast runs.
 */
class SwitchRunnable(
    val target: Any?,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as ComponentActivity).invalidateOptionsMenu()
            1 -> (target as FontRequestEmojiCompatConfig.a_2).c()
            2 -> {
                target as t
                // Passes the target's SQL statement and bind arguments to its query callback.
                target.queryCallback.onQuery(target.sqlStatement, target.bindArgs)
            }
            3 -> (target as CoordinatorLayout).parent.requestLayout()
            4 -> {
                val fragment = target as SubscriptionFragment
                // The activity is read only while the fragment is added, so a detached fragment
                // yields null and nothing is posted.
                val activity = (if (fragment.isAdded) fragment else null)?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    // Nothing is posted if containerView is null. The posted task is a
                    // TargetRunnable of kind 2 on this fragment.
                    fragment.containerView?.post(TargetRunnable(fragment, 2))
                }
            }
            5 -> {
                val fragment = target as Otp2FAFragment
                ActivityHelper.showKeyboard(fragment.binding?.otpEditText)
            }
            6 -> AFc1sSDK.b(target as AFc1sSDK)
            7 -> {
                val context = target as Context
                val displayMetrics = context.resources.displayMetrics
                val density = displayMetrics.density
                DisplayUtils.density = density
                DisplayUtils.screenHeight = displayMetrics.heightPixels
                val widthPixels = displayMetrics.widthPixels
                DisplayUtils.screenWidth = widthPixels
                val densityDpi = displayMetrics.densityDpi
                // The width is divided by the float density. For example, 1080 px at density 2.75
                // gives about 392.7 dp.
                DisplayUtils.screenWidthDp = widthPixels / density
                val pow = Math.pow(widthPixels.toDouble() / densityDpi, 2.0)
                // Screen diagonal in inches.
                DisplayUtils.screenDiagonalInches = Math.sqrt(Math.pow(displayMetrics.heightPixels.toDouble() / displayMetrics.densityDpi, 2.0) + pow)
                // Buckets are matched from smallest to largest, and the first upper bound at or
                // above the width wins. A width of 600 gives "650px", and any width above 1000
                // gives "1080px".
                val width = DisplayUtils.screenWidth
                DisplayUtils.imageWidthBucket = when {
                    width <= 480 -> "480px"
                    width <= 580 -> "580px"
                    width <= 650 -> "650px"
                    width <= 700 -> "700px"
                    width <= 750 -> "750px"
                    width <= 800 -> "800px"
                    width <= 920 -> "920px"
                    width <= 1000 -> "1000px"
                    else -> "1080px"
                }
            }
            8 -> (target as DeviceAuthDialog).jj()
            9 -> (target as k_2).C()
            10 -> {
                val closeable = target as Closeable
                // Only IOException and RuntimeException are caught and logged at WARNING under the
                // ClosingFuture logger name. Errors still propagate.
                try {
                    closeable.close()
                } catch (e: IOException) {
                    java.util.logging.Logger.getLogger(ClosingFuture::class.java.name).log(Level.WARNING, "thrown by close()", e)
                } catch (e: RuntimeException) {
                    java.util.logging.Logger.getLogger(ClosingFuture::class.java.name).log(Level.WARNING, "thrown by close()", e)
                }
            }
            11 -> {
                val scheduler = target as d_2.a_2
                val backfiller = scheduler.`this$0`
                val supplier = n(backfiller, 4)
                // The count returned by the backfill call is logged as the number of documents
                // written.
                Logger.a(
                    "IndexBackfiller",
                    "Documents written: %s",
                    backfiller.b.j("Backfill Indexes", supplier) as Int,
                )
                // A new kind-11 runnable is handed back with the INDEX_BACKFILL timer id and
                // d_2.g. As a result, every run arranges the next one.
                scheduler.a.a(AsyncQueue.TimerId.INDEX_BACKFILL, d_2.g, SwitchRunnable(scheduler, 11))
            }
            // The statement has no IF NOT EXISTS, so SQLite throws if remote_documents already
            // exists.
            12 -> (target as w0).a.execSQL("CREATE TABLE remote_documents (path TEXT PRIMARY KEY, contents BLOB)")
            13 -> {
                val queue = target as w
                // Holding the lock on queue.d keeps the entries stable while they are serialized.
                synchronized(queue.d) {
                    val editor = queue.a.edit()
                    val key = queue.b
                    val builder = StringBuilder()
                    // Each entry is followed by the separator queue.c, including the last one. For
                    // example, entries "a" and "b" with "," give "a,b,".
                    for (entry in queue.d) {
                        builder.append(entry)
                        builder.append(queue.c)
                    }
                    // commit() writes synchronously, unlike apply().
                    editor.putString(key, builder.toString()).commit()
                }
            }
            14 -> {
                val tracking = target as MenuFabRailTracking
                // Any failure while serializing or sending is caught and passed to
                // Jumbo.logException, so it never escapes run().
                try {
                    Jumbo.sendEvent("menu_fab_rail", null, JumboHelper.serialize(tracking))
                } catch (e: Throwable) {
                    Jumbo.logException(e)
                }
            }
            15 -> {
                val view = target as View
                // The height is 70% of the screen height, truncated. For example, a 2000 px screen
                // gives 1400.
                val height = (ViewUtils.getScreenHeight() * 0.7).toInt()
                val parent = view.parent
                // The target's parent must be a View whose layout params carry a
                // BottomSheetBehavior, otherwise from() throws.
                val behavior = BottomSheetBehavior.from(parent as View)
                // The false argument sets the peek height without animating.
                behavior.setPeekHeight(height, false)
                // The sheet is capped at the same height.
                parent.layoutParams.height = height
            }
            16 -> {
                val holder = target as AutoScrollCarouselViewHolder
                val pager = holder.viewPager
                if (pager != null) {
                    // The position is advanced before it is used, so the first page shown is one
                    // past the stored value. When the pager is null, the position is left
                    // unchanged.
                    holder.currentPosition++
                    // Wrap the page index around after 1000 pages.
                    if (holder.currentPosition == 1000) {
                        holder.currentPosition = 0
                    }
                    pager.setCurrentItem(holder.currentPosition, true)
                }
            }
            17 -> {
                val activity = target as MenuCartActivity
                val result = GlobalStateHandler.pendingResult
                // Without a pending result this kind does nothing. With one, the result is
                // forwarded to the view model, and a PostResultRunnable is posted 200 ms later.
                if (result != null) {
                    activity.viewModel?.onActivityResult(result)
                    activity.handler.postDelayed(PostResultRunnable(), 200L)
                }
            }
            18 -> {
                val fragment = target as DiningMapsFragment
                val activity = fragment.activity
                // The marker is removed only while the fragment's activity exists and is neither
                // finishing nor destroyed.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    fragment.marker?.remove()
                }
            }
            19 -> (target as HCLobbyFragment).progressBar?.animateProgress(100L, 3000L)
            20 -> CarouselGalleryView.scrollToNextItem(target as CarouselGalleryView)
            else -> (target as BaseVideoVM).onPostedCallback()
        }
    }
}
