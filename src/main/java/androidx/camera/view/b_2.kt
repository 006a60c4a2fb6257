/*
 * Adapts one stored target object to callbacks from a CameraX listener, SwipeRefreshLayout,
 * ExoPlayer listener events, Play services tasks and Google Maps. Each override casts target to
 * the type that callback needs and forwards to it, so target must match the interface this
 * instance is used through, or a ClassCastException follows.
 */
package androidx.camera.view

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.j1
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.zomato.crystal.view.CrystalMapFragment

class b_2(val target: Any) :
    w.b_2,
    SwipeRefreshLayout.OnRefreshListener,
    ListenerSet.Event<Any?>,
    Continuation<Any?, Any>,
    OnSuccessListener<Any?>,
    GoogleMap.OnInfoWindowCloseListener {

    /**
     * Returns target whatever the task's result is; task.getResult() is evaluated first.
     */
    override fun then(task: Task<Any?>): Any {
        val reference = target as com.google.firebase.firestore.f_2
        task.getResult()
        return reference
    }

    /**
     * Used as a listener-set event: hands the target's n value to each listener's
     * onPlaybackParametersChanged.
     */
    override fun invoke(target1: Any?): Unit =
        (target1 as Player.Listener).onPlaybackParametersChanged(
            (target as j1).n,
        )

    override fun onRefresh() {
        (target as Function0<*>).invoke()
    }

    override fun onInfoWindowClose(marker: Marker) {
        val fragment = target as CrystalMapFragment
        fragment.markerDataList?.let { markers ->
            val data = markers.firstOrNull { it.id.equals(marker.title, ignoreCase = false) }
            if (data != null) {
                val title: String? = data.infoWindowData?.title?.text
                // Only markers whose info window has a title get hidden here
                if (!title.isNullOrBlank()) {
                    data.infoWindowData?.isVisible = false
                }
            }
        }
        // Runs even when no entry matched, so the current info window data is hidden on every
        // close.
        fragment.currentInfoWindowData?.isVisible = false
    }

    override fun onSuccess(result: Any?) {
        (target as Function1<Any?, *>).invoke(result)
    }

}
