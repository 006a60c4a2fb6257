/*
 * Several unrelated callback interfaces share one class: each override casts the stored target to
 * the type that callback needs and acts on it, and only invoke reads kind. Whoever registers an
 * instance must supply a target of the matching type, or the cast throws ClassCastException.
 */
package androidx.camera.camera2.internal

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.zomato.dining.maps.view.DiningMapsFragment

/**
 * Shared callback that forwards each event to [target]; [kind] selects the variant where one
 * interface serves several targets.
 */
class z0(val target: Any, val kind: Int) : CallbackToFutureAdapter.Resolver<Any?>,
    com.google.android.exoplayer2.util.q.a_2<Any?>, MediaCodecUtil.f_2<Any?>,
    SuccessContinuation<Any?, ConfigFetchHandler.a_2>, SwipeRefreshLayout.OnRefreshListener,
    OnSuccessListener<Any?>, GoogleMap.OnCameraMoveStartedListener {
    /**
     * The incoming result is ignored; the task is already complete and holds the target itself.
     */
    override fun then(result: Any?): Task<ConfigFetchHandler.a_2> {
        val self = target as ConfigFetchHandler.a_2
        return Tasks.forResult(self)
    }

    /**
     * The completer is stored on the target so it can finish the future later; the returned string
     * is kept as the future's debug label.
     */
    override fun attachCompleter(a1: CallbackToFutureAdapter.Completer<Any?>): Any? {
        (target as q0.e_2).a = a1
        return "waitFor3AResult"
    }

    override fun d(p1: Any?): Int {
        val format: Format = target as Format
        val mediaCodecInfo = p1 as com.google.android.exoplayer2.mediacodec.j_2
        val formatMimeType = format.l
        val codecMimeType = mediaCodecInfo.b
        // The result is 1 only when a mime type matches and c(format, false) also passes, so a
        // codec of the right type that fails c still gives 0.
        return if ((codecMimeType == formatMimeType || codecMimeType == MediaCodecUtil.b(format)) && mediaCodecInfo.c(format, false)) 1 else 0
    }

    override fun invoke(value: Any?) {
        // Kind 1 passes the target's f to the listener as a player error; every other kind calls
        // n0.
        when (this.kind) {
            1 -> {
                val target = this.target as com.google.android.exoplayer2.j1
                (value as Player.b_2).onPlayerError(target.f)
            }
            else -> {
                (value as com.google.android.exoplayer2.analytics.b_2).n0()
            }
        }
    }

    override fun onRefresh() {
        val self = target as LeaderBoardFragment
        self.refreshLeaderboard()
    }

    override fun onCameraMoveStarted(reason: Int) {
        val self = target as DiningMapsFragment
        self.cameraMoveReason = reason
        // 1: the camera was moved by a user gesture
        if (reason == 1) {
            // Clearing all pending messages cancels any earlier delayed runnable before a new one
            // is posted 700 ms later. Reasons other than 1 are only recorded.
            self.mapHandler.removeCallbacksAndMessages(null as Any?)
            if (self.selectedItem != null) {
                self.mapHandler.postDelayed(androidx.activity.b_2(self, 18), 700L)
            }
            (target as DiningMapsFragment).onUserCameraMove()
        }
    }

    override fun onSuccess(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val callback = this.target as (Any?) -> Any?
        callback.invoke(value)
    }
}
