/*
 * Runs one of sixteen unrelated deferred jobs against a single target, with the branch picked by
 * caseIndex. The jobs include a Lottie layer update guarded by a semaphore, a Firestore stream
 * restart after backoff, a Firebase Performance rate switch, analytics logging, activity
 * recreation and view visibility or scroll changes. Any index above 14 or below 0 falls to the
 * last branch, which presses a CarouselItemView.
 */
package androidx.camera.core

import android.graphics.drawable.StateListDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ScrollView
import androidx.appcompat.widget.k2
import com.airbnb.lottie.LottieDrawable
import com.application.zomato.newRestaurant.view.fragments.FragmentTaskRunnable
import com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.firebase.firestore.remote.Stream
import com.google.firebase.firestore.util.Assert
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.AppDebugEventsTracking
import com.zomato.android.zcommons.baseinterface.BaseActivity
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.library.locations.search.recyclerview.views.LocationSearchRvView
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippetView
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.ZInputTextType4
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel.CarouselItemView

/**
 * caseIndex is fixed at construction, so an instance runs the same branch every time; target must
 * match that branch's cast or run() throws ClassCastException.
 */
class MultiTaskRunnable(@JvmField val target: Any?, @JvmField val caseIndex: Int) : Runnable {

    override fun run() {
        when (caseIndex) {
            0 -> {
                val capture = target as VideoCapture
                capture.z = null
                if (capture.a() != null) {
                    val cameraId = capture.c()
                    capture.H(capture.g, cameraId)
                    capture.m()
                }
            }

            1 -> {
                val drawable = target as LottieDrawable
                // drawable.R is the semaphore that serializes this layer update; acquire() blocks
                // until a permit is free.
                val semaphore = drawable.R
                val layer = drawable.r
                if (layer != null) {
                    var acquired = false
                    try {
                        semaphore.acquire()
                        // acquired is set only after acquire() returns, so finally releases a
                        // permit only if one was taken; an interrupted wait releases nothing.
                        acquired = true
                        layer.s(drawable.b.e())
                        if (LottieDrawable.Y && drawable.M) {
                            // The main-thread Handler and the k2 runnable are created once and
                            // then reused for every later post.
                            if (drawable.S == null) {
                                drawable.S = Handler(Looper.getMainLooper())
                                drawable.T = k2(drawable, 4)
                            }
                            drawable.S.post(drawable.T)
                        }
                    } catch (e: InterruptedException) {
                        // interrupted while waiting; this update is skipped
                    } finally {
                        if (acquired) {
                            semaphore.release()
                        }
                    }
                }
            }

            2 -> (target as MediaShowCaseFragment).everydayCookImage.visibility = View.GONE

            3 -> {
                val matcher = target as com.facebook.appevents.codeless.c_2
                // When a_2.b reports this class, b() is skipped; any Throwable from b() goes to
                // a_2.a instead of escaping run().
                if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.codeless.c_2::class.java)) {
                    try {
                        matcher.b()
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.codeless.c_2::class.java, e)
                    }
                }
            }

            4 -> (target as DashMediaSource).f()

            5 -> (target as com.google.android.exoplayer2.ui.r).m.start()

            6 -> {
                val stream = target as com.google.firebase.firestore.remote.a_2
                val state = stream.i
                // A restart is allowed only from Backoff; the assertion fails with the actual
                // state otherwise, and d() must be true once f() returns.
                Assert.b(state == Stream.State.Backoff, "State should still be backoff but was %s", state)
                stream.i = Stream.State.Initial
                stream.f()
                Assert.b(stream.d(), "Stream should have started")
            }

            7 -> {
                val manager = target as com.google.firebase.perf.transport.d_2
                val rateLimiter = manager.l
                val isForeground = manager.q
                val limiter = rateLimiter.d
                // Both limits change under the limiter's own lock so a reader never mixes d from
                // one mode with e from the other; foreground picks g and i, background picks h and
                // j.
                synchronized(limiter) {
                    limiter.d = if (isForeground) limiter.g else limiter.h
                    limiter.e = if (isForeground) limiter.i else limiter.j
                }
                rateLimiter.e.a(isForeground)
            }

            8 -> {
                val tracking = target as AppDebugEventsTracking
                try {
                    // Any Throwable from serialization or logging goes to Jumbo.handleException,
                    // so the posted task never throws.
                    Jumbo.logEvent("app_debug_events", null, AppDebugEventsTracking.serialize(tracking))
                } catch (e: Throwable) {
                    Jumbo.handleException(e)
                }
            }

            9 -> {
                val activity = target as BaseActivity
                // The extra is set first so the recreated activity, which keeps this intent, can
                // tell it was rebuilt for a theme switch.
                activity.intent.putExtra("recreated_for_theme_switch", true)
                activity.recreate()
            }

            10 -> {
                val fragment = target as ZPayDiningStatusFragment
                // Either view may be null; with no container, the follow-up FragmentTaskRunnable
                // is never posted.
                fragment.statusView?.visibility = View.INVISIBLE
                fragment.containerView?.post(FragmentTaskRunnable(fragment, 16))
            }

            11 -> LocationSearchRvView.runPostedTask(target as LocationSearchRvView)

            // An empty state set clears pressed, focused and every other flag, so the drawable
            // shows its item for no state.
            12 -> (target as StateListDrawable).setState(IntArray(0))

            13 -> (target as DropdownSnippetView).scrollView?.fullScroll(ScrollView.FOCUS_DOWN)

            14 -> ZInputTextType4.runPostedUpdate(target as ZInputTextType4)

            else -> (target as CarouselItemView).isPressed = true
        }
    }
}
