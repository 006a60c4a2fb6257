/*
 * Runs one of several unrelated UI and analytics actions as a Runnable, chosen by taskId and
 * applied to target, which is cast to the type that action expects. The pair is fixed at
 * construction, so a target whose runtime type does not match the id fails with ClassCastException
 * only when run() executes, not when the object is built. Most branches touch fragments or views,
 * which Android allows only on the main thread. The performance-metric branch serializes a metric
 * and either sends or queues it, and the notification branch records a received message as an
 * event.
 */
package androidx.camera.core

import android.text.TextUtils

import androidx.appcompat.widget.k2

import com.application.zomato.R
import com.application.zomato.app.AppJumboConfig
import com.application.zomato.brandreferral.view.BrandReferralFragment
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.google.firebase.messaging.RemoteMessage
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.AppPerfMetric
import com.library.zomato.jumbo2.tables.JumboEvent
import com.library.zomato.ordering.menucart.gold.views.ValueAnimatorUtil
import com.library.zomato.ordering.menucart.views.MenuStoriesFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.zomato.commons.network.BaseGsonParser
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.notifications.NotificationsModule
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.utils.MultiAutoCompleteTextView

import org.json.JSONException

class i0(
    val target: Any,
    val taskId: Int
) : Runnable {

    override fun run() {

        // Ids 0 to 9 each have their own branch; any other value, including negatives, falls to
        // the else branch and is treated as a MultiAutoCompleteTextView.
        when (taskId) {

            0 -> {
                val task = target as n1
                task.e()
            }

            1 -> {
                val brandReferralFragment = target as BrandReferralFragment
                // The fragment must still be attached and its activity neither finishing nor
                // destroyed before any view is touched, because a posted Runnable can run after
                // the fragment has left its screen; if any check fails the action does nothing.
                if (brandReferralFragment.isAdded) {
                    val activity = brandReferralFragment.activity
                    if (activity != null &&
                        !activity.isFinishing &&
                        !activity.isDestroyed
                    ) {
                        val view = brandReferralFragment.contentView
                        // Both follow-up actions are posted again rather than run inline, so each
                        // runs later on its own view's queue; a null view skips its action.
                        view?.post(k2(brandReferralFragment, 5))
                        val bottomBarView = brandReferralFragment.bottomBarView
                        bottomBarView?.post(androidx.activity.l_2(brandReferralFragment, 3))
                    }
                }
            }

            2 -> {
                val resMenuCartActivity = target as ResMenuCartActivity
                resMenuCartActivity.handlePendingAction()
            }

            3 -> {
                val playerControlView = target as com.google.android.exoplayer2.ui.h_2
                playerControlView.h()
            }

            4 -> {
                val appPerfMetric = target as AppPerfMetric
                // Everything below sits inside a Throwable catch, so a failure in conversion,
                // formatting or sending is only logged and never escapes run().
                try {
                    val converted = JumboHelper.toJson(appPerfMetric)
                    var isDebug = false
                    // A missing is_debug key leaves the flag false; a key holding a non-boolean
                    // value throws JSONException, which is logged and also leaves it false, so the
                    // metric is queued.
                    try {
                        if (converted.has("is_debug")) {
                            isDebug = converted.getBoolean("is_debug")
                        }
                    } catch (e: JSONException) {
                        Jumbo.logException(e)
                    }

                    if (isDebug) {
                        var prettyMessage: String? = null
                        try {
                            // Builds one key=value line per JSON entry under a header line; for
                            // {"is_debug":true,"ms":120} this gives app_performance_metrics,
                            // is_debug=true and ms=120 on separate lines, in whatever order keys()
                            // iterates.
                            val sb = StringBuilder()
                            sb.append("app_performance_metrics").append("\n")
                            val keys = converted.keys()
                            while (keys.hasNext()) {
                                val key = keys.next()
                                val value = converted.get(key).toString()
                                sb.append(key).append("=").append(value).append("\n")
                            }
                            prettyMessage = sb.toString()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        if (!TextUtils.isEmpty(prettyMessage)) {
                            Jumbo.ensureInitialized()
                            try {
                                val obj = JumboHelper.buildHeader(Jumbo.appConfig)
                                val obj3 = JumboHelper.buildEvent("app_performance_metrics", null, converted)
                                // The event name is looked up but not used
                                if (converted.has("ename")) {
                                    converted.getString("ename")
                                } else if (converted.has("event_name")) {
                                    converted.getString("event_name")
                                } else if (converted.has("action")) {
                                    converted.getString("action")
                                }
                                JumboHelper.buildRequest(obj, obj3, (Jumbo.appConfig as AppJumboConfig).getAppInfo())
                                    .body.toString()
                            } catch (e: JSONException) {
                                Jumbo.logException(e)
                            }
                        }
                        // Debug metrics are sent at once while all others go through queueEvent;
                        // the send happens even when the formatted text came out empty.
                        Jumbo.sendEvent("app_performance_metrics", null, converted)
                    } else {
                        Jumbo.queueEvent<Any>("app_performance_metrics", null, converted)
                    }
                } catch (t: Throwable) {
                    Jumbo.logException(t)
                }
            }

            5 -> {
                val valueAnimatorUtil = target as ValueAnimatorUtil
                valueAnimatorUtil.listener?.onFinished()
            }

            6 -> {
                val fragment = target as MenuStoriesFragment
                fragment.storyAnimator?.start()
            }

            7 -> {
                val fragment = target as MenuTabFragment
                // measuredHeight is read when this Runnable runs and is 0 if the sticky tab has
                // not been measured yet; the same value is stored as the fragment's tab height and
                // as the expanded height of the optional expand/collapse helper.
                val measuredHeight = fragment.stickyTabSnippetType5.measuredHeight
                fragment.stickyTabHeight = measuredHeight
                fragment.expandCollapseViewUtil?.expandedHeight = measuredHeight
            }

            8 -> {
                val crystalFragmentV2 = target as CrystalFragmentV2
                val context = crystalFragmentV2.context
                // A null context leaves this null, treated as 0 where it is added below; the base
                // spacing gets its 0 fallback right here.
                val leftLabelMargin =
                    context?.let { ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini, it) }
                val subtitle2BaselineMargin = crystalFragmentV2.context?.let {
                    ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base, it)
                } ?: 0
                // Each side's width is its icon view's measured width plus margins, or 0 when that
                // view is null; for example a 40 px start icon with 4 px mini spacing gives 44,
                // and 60 px end icons plus 16 base and 4 mini give 80.
                val richLabelsWidth = crystalFragmentV2.startIconView?.let {
                    it.measuredWidth + (leftLabelMargin ?: 0)
                } ?: 0
                val suffixedKeyValuePairsWidth = crystalFragmentV2.endIconsView?.let {
                    it.measuredWidth + subtitle2BaselineMargin + (leftLabelMargin ?: 0)
                } ?: 0
                // The larger side is applied to both left and right so the title stays centred;
                // with 44 and 80, both sides get 80 px.
                val dynamicSideMargin =
                    maxOf(richLabelsWidth, suffixedKeyValuePairsWidth)

                // The same amount goes on the title view as padding and on its layout as margin,
                // with top and bottom reset to 0.
                crystalFragmentV2.titleView?.setPadding(
                    dynamicSideMargin,
                    0,
                    dynamicSideMargin,
                    0
                )
                crystalFragmentV2.titleLayout?.let {
                    ViewUtils.setMargins(
                        it,
                        dynamicSideMargin,
                        0,
                        dynamicSideMargin,
                        0
                    )
                }
            }

            9 -> {
                val remoteMessage = target as RemoteMessage
                // The message's data is serialized with the Gson instance registered under the
                // notifications module key and becomes the event payload.
                val builder = JumboEvent.Builder()
                builder.eventName = "NOTIFICATION_RECIEVED_IN_SERVICE"
                builder.payload = BaseGsonParser.getGson(NotificationsModule.getGsonKey()).toJson(remoteMessage.a2())
                builder.send()
            }

            else -> {
                // Reached for any id not matched above; the dropdown refresh goes through a static
                // helper that takes the view.
                val view = target as MultiAutoCompleteTextView
                MultiAutoCompleteTextView.updateDropDown(view)
            }
        }
    }
}
