/*
 * Bundles many small deferred actions into one Runnable: the constructor stores a target and an
 * integer kind, and run() switches on kind, casts target to the type that branch expects and acts
 * on it. Each kind must be paired with a target of the matching type, because a mismatched pair
 * throws ClassCastException when run() executes. Kinds 0 to 18 have their own branches, and every
 * other value, negatives included, falls through to clearing focus on an InputFocusHolder.
 */
package androidx.camera.camera2.internal

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.DeferrableSurface
import androidx.room.l_2
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.appsflyer.internal.AFa1eSDK
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.firebase.firestore.auth.d_2
import com.google.firebase.firestore.core.OnlineState
import com.google.firebase.firestore.local.f_2
import com.google.firebase.firestore.local.m0
import com.google.firebase.firestore.local.n0
import com.google.firebase.firestore.local.o0
import com.google.firebase.firestore.model.DocumentKey
import com.google.firebase.firestore.remote.q
import com.google.firebase.firestore.util.Assert
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.menucart.views.MenuStoriesFragment
import com.library.zomato.ordering.menucart.views.TitleAlphaUpdateListener
import com.library.zomato.ordering.menucart.views.TitleHideAnimatorListener
import com.library.zomato.ordering.menucart.views.TitleTranslationUpdateListener
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKitManager
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBarIndicator
import com.zomato.android.zcommons.zStories.ZStoryFragmentType3
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.library.locations.address.v2.repo.ConfirmLocationRepo
import com.zomato.library.locations.tracking.LocationSnappingTracker
import com.zomato.sushilib.organisms.stacks.page.ExpandablePageLayout
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import com.zomato.ui.lib.snippets.InputFocusHolder
import java.util.Locale

/**
 * Runs one of several small deferred actions on [target], chosen by [kind].
 */
class DispatchRunnable3(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // The cast is to a nullable type, so a null target is passed to remove without a cast
            // error.
            0 -> ProcessingCaptureSession.p.remove(target as DeferrableSurface?)
            1 -> (target as SurfaceRequest).e.cancel(true)
            2 -> {
                val roomCloser = target as l_2
                // All three steps run while holding the lock on m, so code synchronizing on the
                // same object sees h, j and i change together; i is closed only when non-null.
                synchronized(roomCloser.m) {
                    roomCloser.h = false
                    roomCloser.j.d()
                    roomCloser.i?.close()
                }
            }
            3 -> {
                val cartActivity = target as ResMenuCartActivity
                // Flipping starts and the flipper advances at once, so the next child shows
                // without waiting an interval; each call is skipped if binding, searchBar or
                // viewFlipper is null.
                cartActivity.binding?.searchBar?.viewFlipper?.startFlipping()
                cartActivity.binding?.searchBar?.viewFlipper?.showNext()
                // A null token removes every pending callback and message on flipperHandler, not
                // only the one that posted this runnable.
                cartActivity.flipperHandler.removeCallbacksAndMessages(null)
            }
            4 -> AFa1eSDK.e(target as AFa1eSDK)
            5 -> {
                val retryRunnable = target as DefaultDrmSessionManager.d_2
                // c works as a once-only flag: the first run calls b with a if b is set, removes
                // this object from n of the outer instance and sets c, so later runs do nothing.
                if (!retryRunnable.c) {
                    retryRunnable.b?.a(retryRunnable.a)
                    retryRunnable.`this$0`.n.remove(retryRunnable)
                    retryRunnable.c = true
                }
            }
            6 -> {
                val overlayMigration = target as o0
                // A one-element array lets the n0 callback write a result out of the query; it
                // starts false, so nothing is rebuilt unless the callback sets it.
                val migrationPending = arrayOf(false)
                val persistence = overlayMigration.a
                persistence.p("SELECT migration_name FROM data_migrations").c(n0(migrationPending))
                if (migrationPending[0]) {
                    val uids = HashSet<String>()
                    // use closes the cursor even if reading throws, and the set keeps each uid
                    // once even when it owns many rows.
                    persistence.p("SELECT DISTINCT uid FROM mutation_queues").d().use { cursor ->
                        while (cursor.moveToNext()) {
                            uids.add(cursor.getString(0))
                        }
                    }
                    for (uid in uids) {
                        val user = d_2(uid)
                        val mutationQueue = persistence.d(user, persistence.c(user))
                        // Keys from every batch of this user go into one set, so a document
                        // changed by several batches is fetched once: batches touching {a,b}, {b}
                        // and {c} give {a,b,c}.
                        val keys = HashSet<DocumentKey>()
                        for (batch in (mutationQueue as m0).j()) {
                            keys.addAll(batch.b())
                        }
                        val overlayCache = persistence.b(user)
                        val indexManager = persistence.c(user)
                        val remoteDocumentCache = persistence.f
                        f_2(remoteDocumentCache, mutationQueue, overlayCache, indexManager)
                            .g(remoteDocumentCache.getAll(keys))
                    }
                    // The BUILD_OVERLAYS row is deleted only after every uid is processed, so an
                    // exception partway through leaves the row in place.
                    persistence.o("DELETE FROM data_migrations WHERE migration_name = ?", "BUILD_OVERLAYS")
                }
            }
            7 -> {
                val onlineStateTracker = target as q
                // c is cleared before the check, so the tracker no longer holds this timer once it
                // has fired.
                onlineStateTracker.c = null
                Assert.b(
                    onlineStateTracker.a == OnlineState.UNKNOWN,
                    "Timer should be canceled if we transitioned to a different state."
                )
                // Formats to "Backend didn't respond within 10 seconds" plus a newline;
                // Locale.ENGLISH keeps the digits the same on any device locale.
                onlineStateTracker.a(String.format(Locale.ENGLISH, "Backend didn't respond within %d seconds\n", 10))
                onlineStateTracker.b(OnlineState.OFFLINE)
            }
            8 -> {
                val homeFragment = target as HomeListFragment
                // A null binding means the view is gone, so the delayed trigger is dropped.
                if (homeFragment.binding != null) {
                    homeFragment.getHomeViewModel().triggerShowItemWithDelay()
                }
            }
            9 -> {
                val animatedTitleView = target as View
                // Measured height wins; otherwise a positive layout height is used, else 0. Height
                // 0 with layoutParams.height 120 slides to y = -120, while MATCH_PARENT (-1) gives
                // 0 and the view only fades.
                val height = animatedTitleView.height.takeIf { it > 0 }
                    ?: if (animatedTitleView.layoutParams.height > 0) animatedTitleView.layoutParams.height else 0

                // Both animators last 300 ms and start together, so slide and fade end at once;
                // only the alpha animator carries TitleHideAnimatorListener.
                val yAnimator = ValueAnimator.ofInt(animatedTitleView.y.toInt(), -height)
                val alphaAnimator = ObjectAnimator.ofFloat(animatedTitleView, "alpha", 1f, 0f)

                yAnimator.duration = 300L
                alphaAnimator.duration = 300L

                yAnimator.addUpdateListener(TitleTranslationUpdateListener(animatedTitleView))
                alphaAnimator.addUpdateListener(TitleAlphaUpdateListener(animatedTitleView, 0))
                alphaAnimator.addListener(TitleHideAnimatorListener(animatedTitleView))

                yAnimator.start()
                alphaAnimator.start()
            }
            // The ViewPropertyAnimator starts by itself on the next frame, moving the header up
            // 100 px from its current translation.
            10 -> (target as MenuStoriesFragment).headerView?.animate()?.translationYBy(-100f)?.setDuration(300L)
            11 -> {
                val gf = target as GenericListingFragment
                // Retry runs only while the fragment is attached and its activity is neither
                // finishing nor destroyed, so a late callback does nothing on a screen being torn
                // down.
                if (gf.isAdded) {
                    val activity = gf.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        gf.viewModel?.onRetry()
                    }
                }
            }
            12 -> {
                val indicator = target as BottomNavigationBarIndicator
                // Redraws the indicator at the already selected position, passing false as the
                // second argument.
                indicator.updateIndicator(indicator.selectedPosition, false)
            }
            13 -> (target as ZStoryFragmentType3).progressAnimator?.start()
            14 -> {
                val crystalFragment = target as CrystalFragmentV2
                if (crystalFragment.isAdded) {
                    val activity = crystalFragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        crystalFragment.refreshCrystalData()
                    }
                }
            }
            15 -> {
                val repo = target as ConfirmLocationRepo
                // Fetch state is reset first, and onSnappingCheckComplete runs at the end on both
                // branches.
                repo.resetLocationFetch()

                val fetchedResult = LocationKitManager.getInstance()
                val accuracyFromProvider = fetchedResult.locationData.lastLocation?.accuracy?.toInt()
                val gpsAccuracyValue = fetchedResult.getAccuracyThreshold().toInt()
                // A zero threshold accepts any accuracy reported by the provider
                val finalAccuracy = accuracyFromProvider?.takeIf { gpsAccuracyValue == 0 || it <= gpsAccuracyValue }
                    ?: gpsAccuracyValue

                val gpsConfig = fetchedResult.locationData.gpsSnappingConfig?.addAddressConfig
                val shownConfig = ZomatoLocation.GPSSnappingConfig.Companion.getSnappingConfig(finalAccuracy, gpsConfig)

                // The config is published only if one exists for this accuracy, snapping is
                // enabled, no address is selected and the user has not confirmed the location;
                // every other case is tracked as skipped.
                if (shownConfig != null && repo.isSnappingEnabled() && repo.getSelectedAddress() == null &&
                    !repo.selectedLocation.isConfirmedByUser
                ) {
                    repo.snappingConfigLiveData.setValue(shownConfig)
                } else {
                    LocationSnappingTracker.trackSnappingSkipped()
                }
                repo.onSnappingCheckComplete()
            }
            16 -> (target as ExpandablePageLayout).pageCallbacks.onPageReady()
            17 -> {
                val dropdown = target as DropdownView
                val layout = dropdown.textInputLayout
                // "input_method" is the value of Context.INPUT_METHOD_SERVICE, and flag 1 is
                // InputMethodManager.SHOW_IMPLICIT.
                if (layout != null) {
                    val inputMethodManager =
                        layout.editText?.context?.getSystemService("input_method") as InputMethodManager
                    inputMethodManager.showSoftInput(dropdown.textInputLayout?.editText, 1)
                }
            }
            18 -> ZV2RestaurantCardType4.onLongPressTimeout(target as ZV2RestaurantCardType4)
            else -> InputFocusHolder.clearFocus(target as InputFocusHolder)
        }
    }
}
