/*
 * Runs one of several small UI and SDK tasks on whatever thread posts it, chosen by `taskId`.
 * `target` and `argument` are cast to the types that branch expects, so a wrong pairing throws
 * ClassCastException. The tasks are unrelated: they complete a future from an observable's latest
 * value, animate views, send an install ping and record when it succeeded, forward player events,
 * dispatch a blocker to a view model, run pending item-change animations, and match a view's
 * height to its container. Any `taskId` outside 0 to 10 falls to the last branch.
 */
package androidx.camera.core.impl

import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.application.zomato.tabbed.home.HideAnimatorListener
import com.application.zomato.tabbed.home.HomeActivity
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.internal.AppEventsLoggerUtility
import com.facebook.internal.AttributionIdentifiers
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.library.zomato.ordering.postordercart.view.ConfettiAnimationListener
import com.library.zomato.ordering.postordercart.view.POCFragment
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.commons.common.EventWrapper
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.ZBaseItemAnimator
import com.zomato.ui.lib.data.action.BlockerData
import com.zomato.ui.lib.data.action.BlockerType
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineSnippetType1
import org.json.JSONException

class MultiTaskRunnable(val taskId: Int, val target: Any, val argument: Any?) :
    Runnable {

    override fun run() {

        when (taskId) {
            // Completes the future from the observable's latest value: no value yet gives an
            // IllegalStateException, a stored throwable fails the future, and otherwise `latest.a`
            // is delivered.
            0 -> {
                val latest = (target as LiveDataObservable<*>).a.value as
                        LiveDataObservable.b_2<*>?
                @Suppress("UNCHECKED_CAST")
                val completer = argument as CallbackToFutureAdapter.Completer<Any?>
                if (latest == null) {
                    completer.setException(IllegalStateException("Observable has not yet been initialized with a value."))
                } else {
                    latest.b?.let {
                        completer.setException(it)
                    } ?: completer.set(latest.a)
                }
            }
            1 -> {
                val bottomContainer = target as ConstraintLayout
                val activity = argument as HomeActivity
                // Slides the container down by its own height over 150 ms, e.g. a height of 200 px
                // gives a translationY of 200. A ViewPropertyAnimator starts on its own, so no
                // start call is needed.
                bottomContainer.animate().setInterpolator(FastOutSlowInInterpolator()).setDuration(150L)
                    .translationY(bottomContainer.height.toFloat())
                    .setListener(HideAnimatorListener(activity))
            }
            2 -> {
                (target as com.clevertap.android.sdk.task.g_2).b.onSuccess(argument)
            }
            3 -> {
                val context = target as Context
                val pingPath = argument as String
                if (com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.k_2.a)) return
                try {
                    try {
                        val attributionIdentifiers = AttributionIdentifiers.a_2.a(context)
                        val preferences =
                            context.getSharedPreferences("com.facebook.sdk.attributionTracking", Context.MODE_PRIVATE)
                        // Each ping path gets its own preference key, e.g. path "123" gives
                        // "ping123"; a stored 0 means no successful ping has been recorded.
                        val pingKey = "ping$pingPath"
                        val lastPing: Long = preferences.getLong(pingKey, 0)
                        val postBody = try {
                            AppEventsLoggerUtility.a(
                                AppEventsLoggerUtility.GraphAPIActivityType.MOBILE_INSTALL_EVENT,
                                attributionIdentifiers,
                                AppEventsLogger.a_2.a(context),
                                com.facebook.k_2.f(context),
                                context
                            )
                        } catch (e: JSONException) {
                            // This wrapped exception is caught by the `catch (e: Exception)`
                            // below, so a JSON failure only skips the ping.
                            throw FacebookException("An error occurred while publishing install.", e)
                        }
                        val request =
                            GraphRequest.c_2.h(null, String.format("%s/activities", pingPath), postBody, null)
                        // The request is built every time but sent only while no timestamp is
                        // stored. The timestamp is written only when the response's `c` is null,
                        // so any other outcome leaves the key at 0 and a later run sends again.
                        if (lastPing == 0L) {
                            val retrievedResponse = request.c()
                            if (retrievedResponse.c == null) {
                                val editor = preferences.edit();
                                // `apply` writes the timestamp asynchronously, so a crash right
                                // after may lose it and cause one more ping.
                                editor.putLong(pingKey, System.currentTimeMillis());
                                editor.apply()
                            }
                        }
                    } catch (e: Exception) {
                        // Failures while publishing the install are ignored
                    }
                } catch (t: Throwable) {
                    // Throwables that escape the inner handler, such as Errors, are passed to this
                    // handler instead of crashing the thread.
                    com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.k_2.a, t)
                }

            }
            4 -> {
                val audioSinkListener = target as com.google.android.exoplayer2.audio.n.a_2
                val decoderCounters = argument as DecoderCounters
                // Synchronizes on the counters before they are reported
                synchronized(decoderCounters) {}
                audioSinkListener.b.F2(decoderCounters)
            }
            5 -> {
                val medias = target as DrmSessionEventListener.EventDispatcher
                (argument as DrmSessionEventListener).h(medias.a, medias.b)
            }
            6 -> {
                val videoListenerHolder = target as com.google.android.exoplayer2.video.m.a_2
                val videoSize = argument as com.google.android.exoplayer2.video.n
                videoListenerHolder.b.onVideoSizeChanged(videoSize)
            }
            7 -> {
                val pocFragment = target as POCFragment
                val animationData = argument as AnimationData
                pocFragment.fullPageConfettiView.visibility = View.VISIBLE;
                pocFragment.fullPageConfettiView.setAnimationFromUrl(animationData.url);
                pocFragment.fullPageConfettiView.playAnimation();
                // The listener is attached after playback starts, and it receives the confetti's
                // animator events from here on.
                pocFragment.fullPageConfettiView.addAnimatorListener(ConfettiAnimationListener(pocFragment));
            }
            8 -> {
                val zStoryFragmentType4 = target as ZStoryFragmentType4
                val animator = argument as ObjectAnimator?
                val fragment =
                    zStoryFragmentType4.takeIf { it.isAdded } ?: return
                val activity = fragment.activity
                if (activity == null || activity.isFinishing || activity.isDestroyed)
                    return;
                animator!!
                zStoryFragmentType4.binding!!
                animator.reverse();
                var binding = zStoryFragmentType4.binding!!
                binding.fadeOutView.alpha = 1.0f
                binding.fadeOutView.animate()
                    .alpha(0.0f)
                    .setDuration((zStoryFragmentType4.animationDuration.toLong() - 50L))
                    .setListener(null)
                binding = zStoryFragmentType4.binding!!
                binding.secondaryFadeOutView.alpha = 1.0f
                binding.secondaryFadeOutView.animate()
                    .alpha(0.0f)
                    .setDuration((zStoryFragmentType4.animationDuration.toLong() - 100L))
                    .setListener(null)
                // The flag is cleared at once, not when the fades end, so a new animation may
                // start while these are still running.
                zStoryFragmentType4.isAnimating = false


            }
            9 -> {
                val blockerData = target as BlockerData
                val viewModel = argument as CrystalFragmentV2VMImpl
                when (blockerData.type) {
                    BlockerType.TOOLTIP -> {
                        // The tooltip shows at most once across launches: it needs the preference
                        // still false and the view model not suppressing it, and it then sets the
                        // preference to true.
                        if (!BasePreferencesManager.getBoolean(
                                "key_share_order_tour",
                                false
                            )
                        ) {
                            if (!viewModel.isTooltipSuppressed) {
                                viewModel.tooltipEvent.value = EventWrapper(blockerData.tooltip)
                                BasePreferencesManager.putBoolean("key_share_order_tour", true)
                                viewModel.shareOrderTooltipShown = true
                            }
                        }
                    }

                    BlockerType.ALERT -> {
                        viewModel.alertEvent.value = EventWrapper(blockerData.alert)
                    }

                    BlockerType.APP_RATING -> {
                        viewModel.showAppRating.value = true
                    }

                    BlockerType.NOTIFICATION_PERMISSION -> {
                        viewModel.requestNotificationPermission.value = true
                    }

                    BlockerType.CLICK_ACTION -> {
                        viewModel.handleActionItemData(blockerData.clickAction)
                    }

                    // A blocker with no type is ignored.
                    null -> {

                    }
                }
            }
            10 -> {
                val baseItemAnimator = target as ZBaseItemAnimator
                @Suppress("UNCHECKED_CAST")
                val moveInfos = argument as ArrayList<ZBaseItemAnimator.ChangeInfo>
                // `remove` returns true only while this batch is still pending, so a batch already
                // taken from `changesList` is not animated twice. Clearing it afterwards leaves it
                // empty.
                if (baseItemAnimator.changesList.remove(moveInfos)) {
                    for (moveInfo in moveInfos) {
                        baseItemAnimator.animateChangeImpl(moveInfo)
                    }
                    moveInfos.clear()
                }
            }
            else -> {
                // For any other taskId, sets `matchHeightView` to the container's current height,
                // e.g. 480 px gives 480. It returns early when no view or layout params exist.
                val container = target as ConstraintLayout
                val maxHeightHandler = argument as TimelineSnippetType1
                val maxHeight = container.height
                val recyclerView = maxHeightHandler.matchHeightView ?: return
                var lp = recyclerView.layoutParams ?: return
                lp.height = maxHeight
                // The params are assigned again because changing the height field alone does not
                // request a new layout.
                recyclerView.layoutParams = lp
            }
        }
    }

}
