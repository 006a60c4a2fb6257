/*
 * Adapts one object to several unrelated callback interfaces, so a single instance can be
 * registered wherever one of them is expected. Each override casts the shared `target` to the type
 * that callback needs, then forwards to it. The result is stored in a completer or completion
 * source, or pushed into view state and listeners. Only `invoke` reads `kind`; every other method
 * ignores it.
 */
package androidx.camera.core.impl

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.android.exoplayer2.Player
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.zomato.library.locations.address.v2.views.LocationMapFragment

/**
 * Build each instance with the `target` type matching the callback it will receive, because a
 * mismatched target throws ClassCastException on the first cast.
 */
class MultiCallbackAdapter(val target: Any, val kind: Int) :
    CallbackToFutureAdapter.Resolver<Any?>, com.airbnb.lottie.network.b_2,
    com.google.android.exoplayer2.util.q.a_2<Any>, com.google.firebase.inject.Deferred.DeferredHandler<Any?>,
    com.google.android.gms.tasks.Continuation<Any?, Any?>, GoogleMap.OnCameraMoveListener {

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {

        val target = target as DeferrableSurface

        // The completer is stored while holding the monitor of `target.a`, so other code that
        // locks the same object sees it consistently.
        synchronized (target.a) {
            target.d = completer;
        }
        // The returned string serves only as a debug tag for the future, built from the surface's
        // toString.
        return "DeferrableSurface-termination(" + target + ")"

    }

    override fun handle(provider: com.google.firebase.inject.Provider<Any?>) {
        val proxy = target as com.google.firebase.crashlytics.internal.c_2
        com.google.firebase.crashlytics.internal.f_2.c.a(3)
        // Whatever the provider yields is cast and stored through `set` on `proxy.b`, so a
        // provider value of a different type throws here.
        proxy.b.set(provider.get() as com.google.firebase.crashlytics.internal.a_2)

    }

    override fun then(task: Task<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        val completionSource = target as TaskCompletionSource<Any?>
        // When the task has not succeeded and has no exception, completionSource is left untouched.
        if (task.isSuccessful) {
            completionSource.setResult(task.result);
        } else if (task.exception != null) {
            completionSource.setException(task.exception!!)
        }
        // Always returns null, because the continuation's own result is unused and the outcome
        // travels only through `completionSource`.
        return null
    }

    override fun onCameraMove() {

        val target = target as LocationMapFragment

        // A null `isCameraCompletelyOnTop` counts as false, so an unknown camera position still
        // allows the map-moved flag below.
        val isCameraIsCompletelyOnTop = target.isCameraCompletelyOnTop?.let {
            it
        } ?: false
        val isInitialMapSearchingHappened = target.isInitialMapSearchingHappened
        if (isCameraIsCompletelyOnTop.not() && isInitialMapSearchingHappened
        ) {
            val targetInteractionListener =
                target.hostReference?.get() as LocationMapFragment.LocationMapHost?
            targetInteractionListener?.getLocationViewModel()?.setMapMoved(true)
        }
        // Pin info views are cleared on every camera move, whatever the checks above decided.
        target.binding.pinInfoContainer.removeAllViews()
        // The address is cleared only after layout has measured the container and the move came
        // from the user, so a width of 0 before first layout leaves it as is.
        if (target.binding.mapContainer.measuredWidth > 0 && !target.isMapMovedProgrammatically) {
            target.viewmodel.addressLiveData.value = null
        }
    }

    override fun invoke(listener: Any) {
        // Kind 3 forwards the player's current media metadata; any other kind calls `s()` on the
        // listener.
        when (kind) {
            3 -> {
                val callback = (target as com.google.android.exoplayer2.m0.b_2).`this$0`
                (listener as Player.b_2).onMediaMetadataChanged(callback.P)

            }
            else -> {
                (listener as com.google.android.exoplayer2.analytics.b_2).s()
            }
        }
    }
}
