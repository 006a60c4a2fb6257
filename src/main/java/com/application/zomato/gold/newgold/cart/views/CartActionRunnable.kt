/*
 * Bundles many unrelated deferred actions into one Runnable: the constructor stores a target and
 * an integer, and run() casts the target to the type that integer expects before performing that
 * one action. Most branches adjust views through sheet heights, visibility, pressed state or
 * animations, while one quits a HandlerThread and one fills in a transport object's fields and
 * drains its queued events. The caller must pair each type with a matching target, because a
 * mismatch throws ClassCastException only when the runnable executes. Each value from 0 to 14 has
 * its own branch, and any other value falls into the last branch, which expects a
 * ViewPagerSnippetType2View.
 */
package com.application.zomato.gold.newgold.cart.views

import android.content.pm.PackageManager
import android.os.HandlerThread
import android.view.View
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.perf.BuildConfig
import com.google.firebase.perf.config.ConfigurationConstants
import com.library.zomato.ordering.db.SavedCartEntity
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.zomato.android.locationkit.fetcher.gps.DeviceLocationFetcher
import com.zomato.crystal.view.CrystalViewUtils
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.reviewsFeed.ReviewActivity
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.ArrayUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetType15View
import com.zomato.ui.lib.organisms.snippets.imagetimer.type1.ImageTimerSnippetType1View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.ResCardSnippetV2Type8View
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerSnippetType2View
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * Runs one of several small deferred actions; [type] selects the action and [target] is the object it acts on.
 */
class CartActionRunnable(val target: Any, val type: Int) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                // The fragment's view and binding may already be gone when this runs, so each use
                // below is null-checked. For example, a screen height of 2000 px and a heightRatio
                // of 0.7 give a height of 1400.
                val goldCartFragment = target as GoldCartFragment
                // Sheet height as a fraction of the screen height
                val height = (ViewUtils.getScreenHeight() * goldCartFragment.heightRatio).toInt()
                // The placeholder and the loader get the same height as the sheet, so they fill
                // it; both are skipped while the binding is null.
                goldCartFragment.binding?.noContentView?.let { CrystalViewUtils.setHeight(it, height) }
                goldCartFragment.binding?.progressBar?.let { CrystalViewUtils.setHeight(it, height) }
                val view = goldCartFragment.view
                // The view is null before the fragment creates it or after it is destroyed, and
                // then only the two placeholder heights above are applied.
                if (view != null) {
                    val parent = view.parent as View
                    // The parent's layout params must carry a BottomSheetBehavior, otherwise
                    // from() throws IllegalArgumentException.
                    val behavior = BottomSheetBehavior.from(parent)
                    // Passing false applies the peek height at once, without animating to it.
                    behavior.setPeekHeight(height, false)
                    ViewUtils.setViewHeight(view, height)
                }
            }
            1 -> (target as ZLottieAnimationView).playAnimation()
            // HandlerThread.quit() ends the looper and drops any messages still queued, without
            // running them.
            2 -> (target as HandlerThread).quit()
            3 -> {
                val transportManager = target as com.google.firebase.perf.transport.d_2
                val firebaseApp = transportManager.d
                firebaseApp.a()
                val appContext = firebaseApp.a
                transportManager.j = appContext
                transportManager.o = appContext.packageName
                transportManager.k = com.google.firebase.perf.config.a_2.e()
                transportManager.l = com.google.firebase.perf.transport.c_2(
                    transportManager.j,
                    com.google.firebase.perf.util.f_2(100L, 1L, TimeUnit.MINUTES),
                    500L
                )
                transportManager.m = com.google.firebase.perf.application.a_2.a()
                val transportFactoryProvider = transportManager.g
                val configResolver = transportManager.k
                // The shared instance is created lazily under a lock on the class, so concurrent
                // callers all receive the same object.
                val logSourceName = synchronized(ConfigurationConstants.LogSourceName::class.java) {
                    if (ConfigurationConstants.LogSourceName.a == null) {
                        ConfigurationConstants.LogSourceName.a = ConfigurationConstants.LogSourceName()
                    }
                    ConfigurationConstants.LogSourceName.a
                }
                // Remote value wins and is cached; otherwise the cached value, else the default
                val logSource: String = if (BuildConfig.a) {
                    "FIREPERF"
                } else {
                    // When no remote value exists, the default of -1 is used, and the map lookup
                    // then misses unless -1 is itself a key.
                    val logSourceId = configResolver.a.getRemoteConfigValueOrDefault("fpr_log_source", -1L)
                    val logSourceMap = ConfigurationConstants.LogSourceName.b
                    val mappedLogSource = if (logSourceMap.containsKey(logSourceId)) logSourceMap[logSourceId] else null
                    if (mappedLogSource != null) {
                        configResolver.c.e("com.google.firebase.perf.LogSourceName", mappedLogSource)
                        mappedLogSource
                    } else {
                        val cachedLogSource = configResolver.d(logSourceName)
                        if (cachedLogSource.b()) cachedLogSource.a() else "FIREPERF"
                    }
                }
                // The transport is built only after the log source has been resolved, so it always
                // receives a non-null name.
                transportManager.h = com.google.firebase.perf.transport.a_2(transportFactoryProvider, logSource)
                transportManager.m.d(WeakReference(com.google.firebase.perf.transport.d_2.s))
                val applicationInfoBuilder = com.google.firebase.perf.v1.c_2.W()
                transportManager.n = applicationInfoBuilder
                val app = transportManager.d
                app.a()
                val googleAppId = app.c.b
                applicationInfoBuilder.E()
                com.google.firebase.perf.v1.c_2.L(applicationInfoBuilder.b, googleAppId)
                val androidInfoBuilder = com.google.firebase.perf.v1.a_2.R()
                val packageName = transportManager.o
                androidInfoBuilder.E()
                com.google.firebase.perf.v1.a_2.L(androidInfoBuilder.b as com.google.firebase.perf.v1.a_2, packageName)
                androidInfoBuilder.E()
                com.google.firebase.perf.v1.a_2.M(androidInfoBuilder.b as com.google.firebase.perf.v1.a_2)
                val context = transportManager.j
                // A missing package and a null versionName both become an empty string, so the
                // setter below never receives null.
                val versionName = try {
                    context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
                } catch (e: PackageManager.NameNotFoundException) {
                    ""
                }
                androidInfoBuilder.E()
                com.google.firebase.perf.v1.a_2.N(androidInfoBuilder.b as com.google.firebase.perf.v1.a_2, versionName)
                applicationInfoBuilder.E()
                com.google.firebase.perf.v1.c_2.P(
                    applicationInfoBuilder.b,
                    androidInfoBuilder.C() as com.google.firebase.perf.v1.a_2
                )
                // This flag is raised only after the application info has been filled in, and
                // before the pending queue below is drained.
                transportManager.c.set(true)
                // Flush events queued before initialization finished
                while (true) {
                    val pendingEvents = transportManager.b
                    // The loop ends only through this return, once the queue is empty.
                    if (pendingEvents.isEmpty()) {
                        return
                    }
                    val pendingEvent = pendingEvents.poll()
                    // poll() can still return null if the queue was emptied between the check and
                    // the poll, and in that case the iteration does nothing.
                    if (pendingEvent != null) {
                        // Each event is handed to the executor rather than handled on the current
                        // thread.
                        transportManager.i.execute(androidx.camera.core.a0(9, transportManager, pendingEvent))
                    }
                }
            }
            4 -> {
                val dineSuborderCartFragment = target as DineSuborderCartFragment
                dineSuborderCartFragment.cartButtonBannerContainer.visibility = View.GONE
            }
            5 -> (target as BaseCartFragment).toggleLoading(false, null)
            6 -> {
                val baseMenuCustomizationFragment = target as BaseMenuCustomizationFragment
                // The heights are changed only while the fragment is attached and its activity is
                // neither finishing nor destroyed.
                val addedFragment: Fragment? = if (baseMenuCustomizationFragment.isAdded) baseMenuCustomizationFragment else null
                if (addedFragment != null) {
                    val activity = addedFragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        val height = baseMenuCustomizationFragment.getSheetContainer().height
                        val maxHeightRatio = baseMenuCustomizationFragment.getMaxHeightRatio()
                        // For example, a screen of 2000 px with a ratio of 0.9 gives a maximum of
                        // 1800. A sheet measuring 1900 is clamped to 1800, and its content view is
                        // resized from getContentHeight(1800), while a sheet measuring 1500 keeps
                        // 1500.
                        val maxHeight = (ViewUtils.getScreenHeight() * maxHeightRatio).toInt()
                        // Clamp the sheet to the maximum allowed height
                        if (height > maxHeight) {
                            baseMenuCustomizationFragment.updateSheetHeight(maxHeight)
                            ViewUtils.setViewHeight(
                                baseMenuCustomizationFragment.getContentView(),
                                baseMenuCustomizationFragment.getContentHeight(maxHeight)
                            )
                            ViewUtils.setViewHeight(baseMenuCustomizationFragment.getSheetContainer(), maxHeight)
                        } else {
                            ViewUtils.setViewHeight(baseMenuCustomizationFragment.getSheetContainer(), height)
                            baseMenuCustomizationFragment.updateSheetHeight(height)
                        }
                    }
                }
            }
            7 -> {
                val savedCart = target as SavedCartEntity
                // Only the cart ID is passed on, and the call is skipped entirely when the
                // receiver field is null.
                com.google.android.gms.measurement.internal.f_2.d?.onSavedCartUpdated(savedCart.cartId)
            }
            8 -> DeviceLocationFetcher.runScheduledTask(target as DeviceLocationFetcher)
            // Any zero-argument function is accepted here, and its return value is discarded.
            9 -> (target as Function0<*>).invoke()
            10 -> (target as LocationMapFragment).showMapControls(true)
            11 -> {
                val reviewActivity = target as ReviewActivity
                // When the layout has no view with this ID, findViewById returns null and nothing
                // is hidden.
                val shimmerView = reviewActivity.findViewById<ShimmerView>(R.id.res_shimmer_layout)
                if (shimmerView != null) {
                    shimmerView.visibility = View.GONE
                }
            }
            12 -> {
                val snippet = target as V2ImageTextSnippetType15View
                val imageContainer = snippet.currentData?.imageContainer
                if (imageContainer != null) {
                    // The play counter starts at 1 when no count has been recorded yet, and
                    // otherwise it grows by one on each run.
                    imageContainer.animationPlayedCurrentCount =
                        snippet.currentData?.imageContainer?.animationPlayedCurrentCount?.plus(1) ?: 1
                }
                // A null current position yields 0, so the first image is shown. For example, with
                // three images and position 2 the next position is 3, getOrNull returns null, and
                // the branch below wraps back to 0.
                val nextPosition = snippet.currentData?.imageContainer?.animationCurrentImagePosition?.plus(1) ?: 0
                val nextImage = snippet.currentData?.imageContainer?.images?.let { ArrayUtils.getOrNull(nextPosition, it) }
                if (nextImage != null) {
                    snippet.setImage(nextImage, nextPosition)
                } else {
                    // Past the last image: start over from the first one
                    snippet.setImage(snippet.currentData?.imageContainer?.images?.let { ArrayUtils.getOrNull(0, it) }, 0)
                }
                // Rescheduling on every run keeps the image cycle going indefinitely.
                snippet.scheduleNextImage()
            }
            // Setting the pressed state shows the view's pressed appearance without any touch
            // taking place.
            13 -> (target as ImageTimerSnippetType1View).isPressed = true
            14 -> (target as ResCardSnippetV2Type8View).isPressed = true
            else -> {
                val snippet = target as ViewPagerSnippetType2View
                // The scale returns to 1.0 on both axes over 50 ms, and nothing happens when
                // scalingView is null.
                snippet.scalingView?.animate()?.scaleX(1.0f)?.scaleY(1.0f)?.setDuration(50L)?.start()
            }
        }
    }
}
