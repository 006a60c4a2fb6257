/*
 * Dispatches one of several unrelated posted tasks, picked by an integer code, against a single
 * untyped target object, with a helper extension that the events case calls. Whoever builds an
 * instance must pair each code with a target of the matching type, because run() casts the target
 * to that type and a mismatched pair throws ClassCastException. Codes 0 through 14 each have their
 * own branch, and every other value falls through to hiding video controls.
 */
package androidx.room

import android.animation.ObjectAnimator
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.application.zomato.R
import com.application.zomato.search.events.viewModel.EventsListState
import com.application.zomato.search.events.viewModel.EventsViewModel
import com.google.firebase.firestore.local.w0
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Timer
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.RiderPingTracking
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.order.CheckPhoneVerificationFragment
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.android.zcommons.aerobar.AeroBar
import com.zomato.commons.helpers.ActivityHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.android.zcommons.recyclerview.RecyclerViewItem
import com.zomato.gamification.trivia.quiz.TriviaQuizView
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.ui.android.activities.phoneverification.BasePhoneVerificationFragment
import com.zomato.ui.android.footer.data.HomeListFooterData
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.ImageTextV3Type6Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.ImageTextV3Type6Snippet
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel.CarouselItemView
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.utils.ViewUtils

/**
 * Runs one of several posted actions on [target], chosen by [action].
 */
class s(
    val target: Any,
    val action: Int,
) : Runnable {
    /**
     * Nothing checks the code and target pairing before this point, so a wrong target type fails
     * here with ClassCastException, not at construction.
     */
    override fun run() {
        when (action) {
            0 -> {
                // The smart cast lets the branch read the fields of t directly. The callback
                // receives t's own bindArgs list, not a copy, so it sees whatever that list holds
                // at the moment this runs. t posts this action from executeInsert.
                target as t
                target.queryCallback.onQuery(target.sqlStatement, target.bindArgs)
            }
            1 -> (target as EventsViewModel).run()
            2 -> (target as com.google.firebase.firestore.local.j_2).c.start()
            3 -> {
                // Both statements run in order on the same handle. Neither uses IF NOT EXISTS, so
                // the bundles and named_queries tables must not already exist, or execSQL throws.
                val database = (target as w0).a
                database.execSQL("CREATE TABLE bundles (bundle_id TEXT PRIMARY KEY, create_time_seconds INTEGER, create_time_nanos INTEGER, schema_version INTEGER, total_documents INTEGER, total_bytes INTEGER)")
                database.execSQL("CREATE TABLE named_queries (name TEXT PRIMARY KEY, read_time_seconds INTEGER, read_time_nanos INTEGER, bundled_query_proto BLOB)")
            }
            4 -> {
                val trace = target as AppStartTrace
                // q is assigned before anything else, so a repeated run of this action on the same
                // trace finds q non-null and skips the whole block.
                if (trace.q == null) {
                    trace.q = Timer()
                    val metricBuilder = com.google.firebase.perf.v1.j_2.e0()
                    metricBuilder.N("_experiment_onDrawFoQ")
                    metricBuilder.L(trace.c().a)
                    val startTime = trace.c()
                    val drawTime = trace.q
                    // The recorded value is the difference between the b fields of q and of c().
                    // For example, b values of 5000 and 1200 give 3800.
                    metricBuilder.M(drawTime.b - startTime.b)
                    val metric = metricBuilder.C()
                    val traceBuilder = trace.e
                    traceBuilder.J(metric)
                    // The second metric is added only when h is non-null. Its value is likewise a
                    // b difference, here between a() and c().
                    if (trace.h != null) {
                        val classLoadBuilder = com.google.firebase.perf.v1.j_2.e0()
                        classLoadBuilder.N("_experiment_procStart_to_classLoad")
                        classLoadBuilder.L(trace.c().a)
                        val processStartTime = trace.c()
                        val classLoadTime = trace.a()
                        classLoadBuilder.M(classLoadTime.b - processStartTime.b)
                        traceBuilder.J(classLoadBuilder.C())
                    }
                    // The boolean v is stored as the string "true" or "false" under the
                    // systemDeterminedForeground attribute.
                    val foreground = if (trace.v) "true" else "false"
                    traceBuilder.E()
                    com.google.firebase.perf.v1.j_2.P(traceBuilder.b).put("systemDeterminedForeground", foreground)
                    traceBuilder.K(trace.t, "onDrawCount")
                    val session = trace.r.a()
                    traceBuilder.E()
                    com.google.firebase.perf.v1.j_2.Q(traceBuilder.b, session)
                    trace.e(traceBuilder)
                }
            }
            5 -> {
                val tracking = target as RiderPingTracking
                try {
                    // Building the payload or sending the event can throw. Any Throwable is handed
                    // to Jumbo.logException instead of escaping the runnable.
                    Jumbo.sendEvent("ping_tracking", null, JumboHelper.buildEventPayload(tracking, Jumbo.config))
                } catch (e: Throwable) {
                    Jumbo.logException(e)
                }
            }
            6 -> (target as MenuCartActivity).handleDelayedAction()
            7 -> {
                // The input method service is looked up through the host activity and asked to
                // show the keyboard for phoneInputView.
                val fragment: BasePhoneVerificationFragment = target as CheckPhoneVerificationFragment
                (fragment.hostActivity.getSystemService("input_method") as InputMethodManager)
                    .showSoftInput(fragment.phoneInputView, 2)
            }
            // When lottieAnimationView is null, this branch does nothing.
            8 -> (target as SearchV14Fragment).lottieAnimationView?.playAnimation()
            9 -> (target as AeroBar).refresh()
            10 -> {
                val fragment = target as CrystalTopFragmentV2
                val directionsButton = fragment.mapView?.directionsButton
                // A null mapView or directionsButton throws NullPointerException before either
                // fade starts. A null frameContainer throws only after the button fade has already
                // started.
                AnimatorUtil.getFadeAnimator(directionsButton!!, fragment.animationDuration, true).start()
                // The container fade uses a fixed 450 ms, while the button fade uses
                // animationDuration, so the two fades can end at different times.
                AnimatorUtil.getFadeAnimator(fragment.frameContainer!!, 450L, true).start()
                // The follow-up task is delayed by animationDuration, the same length as the
                // button fade.
                fragment.uiHandler.postDelayed(
                    androidx.camera.camera2.internal.r(fragment, 10),
                    fragment.animationDuration,
                )
            }
            11 -> (target as TriviaQuizView).buildAnimator(true).start()
            // The keyboard is hidden through the fragment's activity.
            12 -> ActivityHelper.hideKeyboard((target as WriteReviewFragment).activity)
            13 -> {
                val snippet = target as ImageTextV3Type6Snippet
                // The shimmer view is made visible and given a left-to-right gradient before it is
                // animated.
                snippet.shimmerView.visibility = View.VISIBLE
                ViewUtils.setGradientBackground(
                    snippet.shimmerView,
                    snippet.gradientColors,
                    0,
                    0,
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    null,
                    null,
                    null,
                )
                // The shimmer slides from 0 to the content width minus the size_25 dimension. For
                // a 1000 px measured width and a 75 px offset, it ends at 925 px. measuredWidth is
                // 0 until the layout is measured, which would make the end point negative.
                val animator =
                    ObjectAnimator.ofFloat(
                        snippet.shimmerView,
                        View.TRANSLATION_X,
                        0.0f,
                        snippet.contentLayout.measuredWidth.toFloat() -
                            snippet.context.resources.getDimensionPixelOffset(R.dimen.size_25),
                    )
                snippet.shimmerAnimator = animator
                animator?.setDuration(1500L)
                // A repeat count of 2 plays the slide three times in all, about 4.5 s at 1500 ms
                // each. The null interpolator on the next line makes the animator interpolate
                // linearly.
                snippet.shimmerAnimator?.setRepeatCount(2)
                snippet.shimmerAnimator?.setInterpolator(null)
                // The listener is built around the snippet and registered before start(), so it is
                // attached from the first run.
                snippet.shimmerAnimator?.addListener(ImageTextV3Type6Listener(snippet))
                snippet.shimmerAnimator?.start()
            }
            // Only the pressed state is set here; this branch never resets it.
            14 -> (target as CarouselItemView).isPressed = true
            else -> (target as VideoAllControlsType1VM).hideControls()
        }
    }
}

/**
 * Runs on the view model when action 1 fires. After a successful or absent fetch result, it either
 * refetches from page 1 or appends the home footer to the loaded list.
 */
private fun EventsViewModel.run() {
    // Without a repository there is nothing to fetch or decorate, so the call ends.
    val repository = eventRepo ?: return
    // A missing result counts as success.
    val isSuccess =
        (repository.fetchEventsLiveData.value?.status ?: Resource.Status.SUCCESS) == Resource.Status.SUCCESS
    if (isSuccess) {
        val eventCollectionData = repository.eventCollectionData
        val pageNum = eventCollectionData?.currentPageNumber

        // Page 1 triggers fetchEvents and skips the footer logic. A null page number goes to the
        // footer path instead.
        if (pageNum != null && pageNum.toInt() == 1) {
            repository.fetchEvents()
        } else {
            val events = repository.eventCollectionData?.events
            // A footer is considered only when the repository holds at least one event.
            if (events != null && events.isNotEmpty()) {
                // footer holds the current last list item, or null for an empty list. The type
                // check below treats null as not 999, so an empty list also gets a footer.
                var footer: RecyclerViewItem?

                if ((viewModelState as EventsListState).items.isNotEmpty()) {
                    footer =
                        (viewModelState as EventsListState).items[
                            (viewModelState as EventsListState).size - 1
                        ]
                } else {
                    footer = null
                }

                // 999 is the footer item type; add the footer only once.
                if (footer?.getType() != 999) {
                    // The footer carries three localized strings: the home disclaimer, its URL and
                    // the advertising policy.
                    HelperAdapter.addFooter(
                        viewModelState as EventsListState,
                        HomeListFooterData(
                            ResourceUtils.getString(R.string.app_home_disclaimer),
                            ResourceUtils.getString(R.string.app_home_disclaimer_url),
                            ResourceUtils.getString(R.string.app_advertising_policy),
                        ),
                    )
                }
            }
        }
    }
}
