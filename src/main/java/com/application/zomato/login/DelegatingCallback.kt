/*
 * Adapts one target object to several unrelated callback interfaces. Each method casts target to
 * the type it needs, so only the methods that match the object given to the constructor can run
 * without a ClassCastException. The methods share no state beyond target and never call each
 * other. They cover a sign-in callback on ZomatoActivity, a remote config fetch continuation,
 * touch handling for CrystalTopFragmentV2, a player listener notice, encoding a session event to
 * UTF-8 bytes, and swipe-to-refresh on BaseApiFragment.
 */
package com.application.zomato.login

import android.view.MotionEvent

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.calvizo.calvizoCommonsKit.base.gms.TouchableWrapper
import com.calvizo.calvizoCommonsKit.databinding.CrystalTopFragmentBinding
import com.google.android.exoplayer2.Player
import com.google.android.gms.tasks.Task
import com.google.firebase.abt.AbtException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.sessions.SessionEvents
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalTopFragmentV2
import com.library.zomato.ordering.utils.ZUtilKT
import com.zomato.reviewsFeed.feed.ui.fragment.BaseApiFragment
import com.zomato.zdatakit.interfaces.SimpleCallback
import com.zomato.zdatakit.utils.Utils

import org.json.JSONException

class DelegatingCallback(private val target : Any?) : SimpleCallback,
        com.google.android.datatransport.runtime.synchronization.a.a<Any?>,
        com.google.android.exoplayer2.util.q.a_2<Any?>,
        com.google.android.gms.tasks.Continuation<Any?, Boolean>,
        com.google.android.datatransport.d<Any?, Any?>,
        TouchableWrapper.TouchListener, SwipeRefreshLayout.OnRefreshListener {

    override fun c(): Any? {
        // Returns whatever b() on the cast target gives, with no handling of its own.
        return (target as com.google.android.datatransport.runtime.scheduling.persistence.c).b()
    }

    override fun call() {
        (target as ZomatoActivity)
        // Screens waiting for a sign-in refresh on their next resume.
        com.zomato.android.zcommons.baseinterface.UserLoggedInCallBackListener.onUserLoggedIn()
        // The listener is notified before this check, so it runs even when the activity is no
        // longer valid; only the activity callback is skipped.
        if (!Utils.isActivityInvalid(target)) {
            ZUtilKT.handleActivityCallback(target)
        }
    }

    override fun then(task: Task<Any?>) : Boolean {
        (target as com.google.firebase.remoteconfig.f)
        // Becomes true as soon as the task succeeded, even when its result is null. Experiment or rollout
        // failures below never reset it.
        var taskSuccess = false
        if (task.isSuccessful) {
            val fetchHandler = target.d;
            // The fetch handler's c is replaced by an already-completed task while its monitor is
            // held, and b.a() is called only after the lock is released.
            synchronized(fetchHandler) {
                fetchHandler.c = com.google.android.gms.tasks.Tasks.forResult(null);
            }
            fetchHandler.b.a();
            val fetchedConfigsCache = task.result as com.google.firebase.remoteconfig.internal.e?
            taskSuccess = true
            // A null result skips both the experiment update and the rollout notification.
            if (fetchedConfigsCache != null) {
                val fetchedConfig = fetchedConfigsCache.d
                val analyticsConnector = target.b
                if (analyticsConnector != null) {
                    try {
                        analyticsConnector.c(com.google.firebase.remoteconfig.f.l(fetchedConfig))
                    } catch (ex: AbtException) {
                        // Failures while updating experiments are ignored.
                    } catch (ex: JSONException) {
                        // Failures while updating experiments are ignored.
                    }
                }
                val rolloutsHandler = target.l
                try {
                    // The rollouts state is computed once and shared by every subscriber, and each
                    // subscriber gets its own task on rolloutsHandler.c. If computing the state
                    // throws, no subscriber is notified.
                    val rolloutsState = rolloutsHandler.b.a(fetchedConfigsCache)
                    for (subscriber in rolloutsHandler.d) {
                        rolloutsHandler.c.execute(androidx.camera.camera2.internal.q(1, subscriber, rolloutsState))
                    }
                } catch (ex: FirebaseRemoteConfigException) {
                    // Failures while notifying rollout subscribers are ignored.
                }
            }
        }
        return taskSuccess
    }

    override fun onTouch(event: MotionEvent?) {
        (target as CrystalTopFragmentV2)
        // DOWN stops the container from taking the gesture and UP lets it again. Other actions,
        // including MOVE and CANCEL, and a null event change nothing.
        when(event?.action) {
            MotionEvent.ACTION_DOWN -> {
                ((target as CrystalTopFragmentV2).getBinding()
                        as CrystalTopFragmentBinding).container.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP -> {
                ((target as CrystalTopFragmentV2).getBinding()
                        as CrystalTopFragmentBinding).container.requestDisallowInterceptTouchEvent(false)
            }
            else -> { }
        }

    }

    /**
     * Passes target.Q to the listener's onPlaylistMetadataChanged, and player must be a Player.b
     * or the cast throws.
     */
    override fun invoke(player: Any?) {
        (target as com.google.android.exoplayer2.m0)
        (player as Player.b).onPlaylistMetadataChanged(target.Q)
    }

    override fun apply(sessionEvent: Any?): Any? {
        (target as com.google.firebase.sessions.i)
        (sessionEvent as com.google.firebase.sessions.q)
        // The encoder's String output is turned into UTF-8 bytes, so the value returned is a
        // ByteArray even though the declared type is Any?.
        return SessionEvents.SESSION_EVENT_ENCODER.encode(sessionEvent).toByteArray(Charsets.UTF_8)
    }

    /**
     * isRefreshing is set before fetchData is called, so it is already true when the fetch starts.
     */
    override fun onRefresh() {
        (target as BaseApiFragment<*>).isRefreshing = true
        target.fetchData()
    }

}
