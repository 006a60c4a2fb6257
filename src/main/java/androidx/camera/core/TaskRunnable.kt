/*
 * Runs one of fourteen deferred jobs on two untyped arguments, first and second, picked by
 * caseIndex. Each branch casts the arguments to the types it needs. The jobs include sliding a
 * home layout back into place, uploading a Facebook codeless view tree only when its digest
 * changed, and finishing a scheduler job. Others forward player errors, complete a Firebase
 * executor task, open Firebase Performance preferences once, log error metrics and size a bottom
 * sheet. Indices above 12 or below 0 fall to the last branch.
 */
package androidx.camera.core

import android.app.job.JobParameters
import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.tabbed.home.HomeAnimatorListener
import com.facebook.AccessToken
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.AppErrorMetric
import com.library.zomato.ordering.menucart.views.MenuAnimatedView
import com.zomato.android.zcommons.bottomsheets.ActionsBottomSheet
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailDataType10
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailType10View
import com.zomato.ui.lib.utils.ViewAnimation

class TaskRunnable(
    @JvmField val caseIndex: Int, 
    @JvmField val first: Any?, 
    @JvmField val second: Any?) : Runnable {

    override fun run() {
        when (caseIndex) {
            0 -> {
                val primary = first as n1
                val secondary = second as n1?
                primary.e()
                // second may be null, in which case only primary.e() runs.
                secondary?.e()
            }

            // Slides the layout back to zero vertical offset over 150 ms; HomeAnimatorListener
            // gets the animation callbacks with the HomeActivity.
            1 -> (first as ConstraintLayout).animate()
                .setDuration(150)
                .setInterpolator(FastOutSlowInInterpolator())
                .translationY(0f)
                .setListener(HomeAnimatorListener(second as HomeActivity))

            2 -> {
                val tree = first as String
                val indexer = second as com.facebook.appevents.codeless.f_2
                if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.codeless.f_2::class.java)) {
                    try {
                        val bytes = tree.toByteArray(Charsets.UTF_8)
                        val digest = com.facebook.internal.z.t("MD5", bytes)
                        val token = AccessToken.b_2.b()
                        // only send the tree when it changed since the last upload
                        if (digest == null || digest != indexer.d) {
                            val appId = com.facebook.k_2.b()
                            indexer.b(com.facebook.appevents.codeless.f_2.a_2.a(tree, token, appId), digest)
                        }
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.codeless.f_2::class.java, e)
                    }
                }
            }

            // false tells the platform JobService that the job needs no reschedule.
            3 -> (first as JobInfoSchedulerService).jobFinished(second as JobParameters, false)

            4 -> (first as com.google.android.exoplayer2.audio.n.a_2).b.A1(second as Exception)

            5 -> {
                val observer = first as com.google.android.exoplayer2.util.x
                (second as com.google.android.exoplayer2.util.x.a_2).a(observer.c())
            }

            6 -> (first as com.google.android.exoplayer2.video.m.a_2).b.w2(second as Exception)

            7 -> {
                val command = first as Runnable
                val completer = second as com.google.firebase.concurrent.h_2.b_2
                // Exactly one of j(null) or l(e) is called for an Exception, so the completer
                // hears once either way; a Throwable that is not an Exception propagates and
                // neither is called.
                try {
                    command.run()
                    (completer as com.google.firebase.concurrent.h_2.a).`this$0`.j(null)
                } catch (e: Exception) {
                    (completer as com.google.firebase.concurrent.h_2.a).`this$0`.l(e)
                }
            }

            8 -> {
                val config = first as com.google.firebase.perf.config.u
                val context = second as Context?
                if (config.a == null && context != null) {
                    config.a = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }

            9 -> {
                val manager = first as com.google.firebase.perf.transport.d_2
                val pending = second as com.google.firebase.perf.transport.b_2
                manager.d(pending.a, pending.b)
            }

            10 -> {
                val metric = first as AppErrorMetric
                val source = second as String?
                try {
                    // source may be null; any Throwable from serialization or logging goes to
                    // Jumbo.handleException, so the task never throws.
                    Jumbo.logEvent("app_error_metrics", source, JumboHelper.serialize(metric))
                } catch (e: Throwable) {
                    Jumbo.handleException(e)
                }
            }

            11 -> (first as MenuAnimatedView).animatedView.startAnimation(second as ViewAnimation)

            12 -> {
                val rootView = first as View
                val sheet = second as ActionsBottomSheet
                val height = rootView.height
                // The peek is capped at the view's height: with a device height of 2000 px and
                // heightRatio 0.6 the cap is 1200, so a 1500 px view peeks 1200 and a 900 px view
                // peeks 900.
                val peekHeight = Math.min(height, (AtomicViewUtils.getDeviceHeight() * sheet.heightRatio).toInt())
                // rootView's parent must carry a BottomSheetBehavior, or BottomSheetBehavior.from
                // throws.
                val behavior = BottomSheetBehavior.from(rootView.parent as View)
                // false applies the new peek height without animation.
                behavior.setPeekHeight(peekHeight, false)
                // The layout height gets the same capped value, so the content height and the peek
                // height match.
                rootView.layoutParams.height = Math.min(height, (AtomicViewUtils.getDeviceHeight() * sheet.heightRatio).toInt())
            }

            else -> (first as InfoRailDataType10).setViewHeight((second as InfoRailType10View).height)
        }
    }
}
