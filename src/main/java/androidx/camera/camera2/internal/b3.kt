/*
 * Lets one object serve as several unrelated callbacks, where each override casts the shared
 * target to the type that callback needs. An instance must therefore be registered only for the
 * callback that fits the target it was built with; a wrong pairing throws ClassCastException when
 * that callback fires. The future resolver stores its completer on the target. The player hook
 * passes the target's m value to a listener. The two map hooks hand info-window clicks and
 * map-load events to listeners held by map fragments.
 */
package androidx.camera.camera2.internal

import androidx.concurrent.futures.CallbackToFutureAdapter

import com.calvizo.calvizoCommonsKit.base.data.MarkerInfoWindowData
import com.calvizo.calvizoCommonsKit.base.gms.CrystalMapFragment
import com.calvizo.calvizoCommonsKit.base.gms.CrystalMapView
import com.google.android.exoplayer2.Player
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.providers.ActionDispatcher
import com.zomato.ui.atomiclib.init.providers.ActionDispatcher.ActionDispatcherUtils
import com.zomato.ui.atomiclib.init.providers.AtomicLibProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

import unnamed.AtomicLibProviders

/**
 * Implements several callbacks at once; [target] is the receiver of whichever callback gets invoked.
 */
class b3(val target: Any) : CallbackToFutureAdapter.Resolver<Any?>, GoogleMap.OnInfoWindowClickListener,
    com.google.android.exoplayer2.util.q.a_2<Any>, com.google.android.exoplayer2.source.rtsp.c_2.a_2,
    GoogleMap.OnMapLoadedCallback {

    /**
     * Keeps the completer in the target's r field so the future can be completed later; the
     * returned string only labels the future in its toString for debugging.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val streamingSession = target as d3
        streamingSession.r = completer
        return "StartStreamingFuture[session=$streamingSession]"
    }

    override fun invoke(listener: Any) {
        val playbackInfo = target as com.google.android.exoplayer2.j1
        val eventListener = listener as Player.b
        eventListener.onPlaybackSuppressionReasonChanged(playbackInfo.m)
    }

    /**
     * The click action is dispatched only when the fragment has info-window data with a non-null
     * click action. Before that, a click is tracked, but only if tracking is not disabled and a
     * provider with an action dispatcher is registered; missing pieces skip tracking silently.
     */
    override fun onInfoWindowClick(marker: Marker) {
        val crystalMapFragment = target as CrystalMapFragment
        val mapData: MarkerInfoWindowData? = crystalMapFragment.markerInfoWindowData
        if (mapData != null) {
            val fetchAction: ActionItemData? = mapData.clickAction
            if (fetchAction != null) {
                // The same property is read again, typed as tracking data, so it can be passed to
                // trackClick.
                val mapData2: BaseTrackingData? = crystalMapFragment.markerInfoWindowData
                if (mapData2 != null && !mapData2.disableClickTracking()) {
                    val atomicLibProvider: AtomicLibProvider? = AtomicLibProviders.provider
                    if (atomicLibProvider != null) {
                        val actionDispatcher: ActionDispatcher? = atomicLibProvider.getActionDispatcher()
                        if (actionDispatcher != null) {
                            ActionDispatcherUtils.trackClick(actionDispatcher, mapData2, null, 14)
                        }
                    }
                }
                val actionListener: CrystalMapView.InfoWindowActionListener? = crystalMapFragment.infoWindowActionListener
                if (actionListener != null) {
                    actionListener.onAction(fetchAction)
                }
            }
        }
    }

    /**
     * This casts to a different CrystalMapFragment class than the info-window handler does, and
     * does nothing when no load listener is set.
     */
    override fun onMapLoaded() {
        val mapFragment = target as com.zomato.crystal.view.CrystalMapFragment
        val mapLoadedListener: com.zomato.crystal.view.CrystalMapView.MapLoadedListener? = mapFragment.mapLoadedListener
        if (mapLoadedListener != null) {
            mapLoadedListener.onMapLoaded()
        }
    }
}
