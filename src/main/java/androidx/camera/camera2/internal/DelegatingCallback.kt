/*
 * Adapts one captured object to five unrelated callback interfaces, so a single instance can be
 * handed to a Firebase component factory, the transport event store, a CameraX future, an
 * ExoPlayer listener set or a Google Maps idle listener. Each override casts the captured value to
 * the type it needs and acts on it. As a result, an instance works only through the method that
 * matches what was captured, and any other call fails with ClassCastException.
 */
package androidx.camera.camera2.internal

import android.database.Cursor

import androidx.concurrent.futures.CallbackToFutureAdapter

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.exoplayer2.PlaybackInfo
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.zomato.dining.maps.view.DiningMapsFragment

// One callback object shared by several interfaces; each interface method treats the captured value as its own receiver.
class DelegatingCallback(val captured: Any?) : CallbackToFutureAdapter.Resolver<Void>,
    SQLiteEventStore.Function<Cursor, Any?>, ListenerSet.Event<Player.Listener>,
    GoogleMap.OnCameraIdleListener, ComponentFactory<Any?> {
    /**
     * Returns the captured value itself and ignores the container, so every request to this
     * factory yields that same object.
     */
    override fun create(componentContainer: ComponentContainer): Any? {
        return captured
    }

    override fun apply(cursor: Cursor): Any? {
        val eventStore = captured as SQLiteEventStore
        // Each row carries a drop count in column 0 and a log source in column 1, and each row
        // becomes one MESSAGE_TOO_OLD record; an empty cursor records nothing.
        while (cursor.moveToNext()) {
            val count = cursor.getInt(0)
            val logSource = cursor.getString(1)
            eventStore.recordLogEventDropped(count.toLong(), LogEventDropped.Reason.MESSAGE_TOO_OLD, logSource)
        }
        return null
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>): Any {
        val torchTask = captured as Camera2CapturePipeline.TorchTask
        torchTask.mCameraControl.mTorchControl.enableTorchInternal(completer, true)
        // The returned string is only a tag the adapter keeps for debugging; the future itself is
        // completed through the completer handed to the torch control.
        return "TorchOn"
    }

    override fun invoke(listener: Player.Listener) {
        val playbackInfo = captured as PlaybackInfo
        listener.onTracksChanged(playbackInfo.trackSelectorResult.tracks)
    }

    override fun onCameraIdle() {
        val fragment = captured as DiningMapsFragment
        // On the first idle the saved position in the init model is restored: lat, lon and zoom
        // together move the camera and fetch data, zoom alone animates only the zoom over 500 ms,
        // and none of them falls back to a plain initial fetch.
        if (fragment.isInitialCameraIdle) {
            val lat = fragment.initModel?.map?.get("lat")
            val lng = fragment.initModel?.map?.get("lon")
            val zoom = fragment.initModel?.map?.get("zoom")
            if (!lat.isNullOrEmpty() && !lng.isNullOrEmpty() && !zoom.isNullOrEmpty()) {
                fragment.animateCameraTo(
                    LatLng(lat.toDouble(), lng.toDouble()),
                    zoom.toFloat(), shouldFetchData = true
                )
            } else if (!zoom.isNullOrEmpty()) {
                val googleMap = fragment.googleMap
                if (googleMap != null) {
                    val zoomFloat = zoom.toFloat()
                    val cameraCallback = DiningMapsFragment.CameraCallback(fragment)
                    val cameraUpdate=CameraUpdateFactory.zoomTo(zoomFloat)
                    googleMap.animateCamera(cameraUpdate, 500, cameraCallback)
                }
            } else {
                val diningMapsViewModel = fragment.viewModel
                if (diningMapsViewModel != null) {
                    diningMapsViewModel.fetchData(isInitialLoad = true)
                }
            }
            // Cleared after whichever branch ran, so the restore happens only on the first idle
            // callback.
            fragment.isInitialCameraIdle = false
        }
        // Separately from the first-idle block, a load state of 1 triggers one fetch and is then
        // set to 3, so later idle events in that state don't fetch again.
        if (fragment.mapLoadState == 1) {
            val diningMapsViewModel2 = fragment.viewModel
            if (diningMapsViewModel2 != null) {
                diningMapsViewModel2.fetchData()
            }
            fragment.mapLoadState = 3
        }
    }
}
