/*
 * Runs one of eighteen unrelated UI, database or stream tasks, chosen by the integer code it was
 * built with. Each branch casts the stored object to the type that code expects and then calls
 * into it. Most UI branches first check that the fragment is added and its activity is still
 * alive, so a late run does nothing. The object carries no state of its own beyond the two
 * constructor values.
 */
package androidx.camera.camera2.internal

import android.view.View
import android.view.ViewParent
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout

import com.application.zomato.R
import com.application.zomato.newRestaurant.view.fragments.DispatchRunnable
import com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.appsflyer.internal.AFc1sSDK
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.firestore.local.w0
import com.google.firebase.firestore.remote.Stream
import com.google.firebase.firestore.util.Logger
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.postordercart.view.POCFragment
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.zomato.android.zmediakit.photos.photos.view.CameraController
import com.zomato.cartkit.ChildFragmentLoader
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.dining.search.filters.DiningFilterFragment
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.RestaurantActivity
import com.zomato.restaurantkit.newRestaurant.view.ZMenuImageView
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ArrayUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.viewpager2.BaseViewPagerData
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2
import com.zomato.ui.lib.utils.ActivityUtils2

/**
 * b is the target and a picks the branch in run; if b is not of the type that branch casts to, run
 * throws ClassCastException.
 */
public class m(@JvmField val b: Any?, @JvmField val a: Int) : Runnable {
    override fun run() {
        when (a) {
            0 -> (b as t).t()
            1 -> {
                b as androidx.room.t
                b.queryCallback.onQuery(b.sqlStatement, b.bindArgs)
            }
            // The animator starts only if the fragment is added and its activity is neither
            // finishing nor destroyed; a null activity or null animator also skips it.
            2 -> (b as MediaShowCaseFragment)
                .let { fragment -> if (fragment.isAdded) fragment else null }
                ?.run {
                    activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                        animator?.start()
                    }
                }
            3 -> (b as ZomatoPayV3CartFragment).let { fragment ->
                ChildFragmentLoader.load(fragment, fragment.childFragmentManager, R.id.no_cvv_flow_container)
            }
            4 -> AFc1sSDK.c((b as AFc1sSDK))
            5 -> (b as com.google.android.exoplayer2.ui.r).i(2)
            6 -> (b as w0).a.run {
                // The table must exist before the two CREATE INDEX statements run. Its primary key
                // (uid, collection_path, document_id) allows one row per document per uid.
                execSQL(
                    "CREATE TABLE document_overlays (" +
                            "uid TEXT, " +
                            "collection_path TEXT, " +
                            "document_id TEXT, " +
                            "collection_group TEXT, " +
                            "largest_batch_id INTEGER, " +
                            "overlay_mutation BLOB, " +
                            "PRIMARY KEY (uid, collection_path, document_id))"
                )
                execSQL("CREATE INDEX batch_id_overlay ON document_overlays " + "(uid, largest_batch_id)")
                execSQL("CREATE INDEX collection_group_overlay ON document_overlays " + "(uid, collection_group)")
            }
            // Logs the open stream with its identity hash in hex, marks it Open and calls m.e().
            // It builds the DispatchRunnable with code 7 and passes it to f.a only when a_5 is
            // still null, so a repeated run reuses the stored result.
            7 -> {
                val outer = (b as com.google.firebase.firestore.remote.a_2.c_2).`this$0`
                Logger.a(outer::class.java.simpleName, "(%x) Stream is open", System.identityHashCode(outer))
                outer.i = Stream.State.Open
                outer.m.e()
                if (outer.a_5 == null) {
                    val idleRunnable = DispatchRunnable(outer, 7)
                    outer.a_5 = outer.f.a(outer.h, com.google.firebase.firestore.remote.a_2.q, idleRunnable)
                }
            }
            // A null activity makes the comparison false, so the load-more state is set to STARTED
            // only for an added fragment with a live activity.
            8 -> (b as HomeListFragment)
                .let { fragment -> if (fragment.isAdded) fragment else null }
                ?.takeIf { fragment -> fragment.activity?.let { !it.isFinishing && !it.isDestroyed } == true }
                ?.let { fragment ->
                    UniversalAdapter.updateLoadMoreState(
                        fragment.getAdapter(),
                        UniversalAdapter.LoadMoreRequestState.STARTED
                    )
                }
            // The bottom padding is the footer's measured height, which is 0 if the footer has not
            // been measured yet. A null recyclerView or footerContainer throws
            // UninitializedPropertyAccessException.
            9 -> (b as POCFragment).let {
                val recyclerView = it.recyclerView
                    ?: throw UninitializedPropertyAccessException("lateinit property recyclerView has not been initialized")
                recyclerView.setPadding(
                    0,
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
                    0,
                    it.footerContainer?.measuredHeight
                        ?: throw UninitializedPropertyAccessException("lateinit property footerContainer has not been initialized")
                )
            }
            10 -> (b as FullScreenVideoPlayer1Activity).run {
                pageViewModel?.apply {
                    // Integer subtraction happens first, then float division: width 1080, height
                    // 2400 and status bar 80 give 1080 / 2320 ≈ 0.466.
                    playerData.aspectRatio = window.decorView.width / (window.decorView.height - ViewUtils.getStatusBarHeight()).toFloat()
                }
                pageViewModel?.apply { playerData.orientation = resources.configuration.orientation }
                // Fires only after both aspect ratio and orientation are written; a null
                // pageViewModel skips all three steps.
                pageViewModel?.let { it.playerData.notifyDataChanged() }
            }
            11 -> (b as CameraController).run {
                // INVISIBLE keeps the placeholder's layout space while it is hidden.
                placeholderView.visibility = View.INVISIBLE
                contentView?.visibility = View.VISIBLE
            }
            12 -> (b as CrystalTopFragmentV2).runPendingUpdate()
            13 -> (b as DiningFilterFragment).run {
                val listScrollView1 = listScrollView
                // height is the smaller of the list height and dialogHeight: 900 vs 600 gives 600,
                // and 400 vs 600 gives 400. A null listScrollView yields null (for a non-negative
                // dialogHeight), which skips the sizing.
                val height = (if ((listScrollView1?.height ?: 0) > dialogHeight) {
                    dialogHeight
                } else listScrollView1?.height)
                if (height != null) {
                    val listScrollView = this.listScrollView
                    if (listScrollView != null) {
                        val parent: ViewParent = listScrollView.parent
                        // BottomSheetBehavior.from throws IllegalArgumentException if the parent
                        // has no BottomSheetBehavior in its layout params. The false argument sets
                        // the peek height without animating.
                        BottomSheetBehavior.from(parent as View).setPeekHeight(
                            height,
                            false
                        )
                    }
                    com.zomato.android.zcommons.legacyViews.utils.ViewUtils.setViewHeight(this.listScrollView, height)
                }
                this.filterRecyclerView?.let { ActivityUtils2.updateViewState(it, 0) }
                this.filterContainer?.let { ActivityUtils2.updateViewState(it, 0) }
            }
            14 -> (b as ZMenuImageView).setCallButtonShown(false)
            15 -> (b as RestaurantActivity).runDeferredSetup()
            16 -> (b as ZLottieAnimationView).playAnimation()
            17 -> (b as ZViewPagerV2).run {
                // Scrolls only when auto-scroll is enabled and either the data or the current
                // item, if it is a BaseViewPagerData, reports the page visible.
                val shouldAutoScroll = data?.enableAutoScroll == true
                val isVisible = data?.isPageVisible == true ||
                        (data?.items?.let { ArrayUtils.getItemOrNull(currentNormalisedPosition, it) }
                                as? BaseViewPagerData)
                            ?.isPageVisible == true
                if (shouldAutoScroll && isVisible) {
                    // The position is advanced before scrolling, for example 3 to 4, and is not
                    // wrapped here. Scheduling then queues the next step with autoScrollDuration,
                    // which may be null.
                    data?.let { it.currentPosition = it.currentPosition + 1 }
                    // the interpolator is created but not handed to the scroll call
                    AccelerateInterpolator()
                    customViewPager2Methods.scrollToPosition(
                        data?.currentPosition ?: 0,
                        data?.enableSmoothScroll ?: false,
                        450L
                    )
                    scheduleAutoScroll(data?.autoScrollDuration?.toLong())
                } else stopAutoScroll()
            }
            else -> {
                (b as FrameLayout).let {
                    // Any code outside 0 to 17 lands here, so b must then be a FrameLayout.
                    AtomicViewUtils.applySpacing(it, ResourceUtils.getDimensionPixelSize(R.dimen.dimen_16))
                }
            }
        }
    }
}
