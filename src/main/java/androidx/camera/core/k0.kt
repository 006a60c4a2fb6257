/*
 * One adapter object implements several unrelated callback interfaces, and each override casts the
 * single delegate to the type that callback works on. Only the override matching the delegate's
 * runtime type can succeed, and calling any other throws ClassCastException, so each instance
 * serves one role only. The callbacks cover scroll forwarding, storing a future's completer, a
 * job-scheduling critical section, track-selection listener notification, pull-to-refresh,
 * analytics bundle forwarding, map camera movement and remote config updates.
 */
package androidx.camera.core

import android.os.Bundle
import android.view.View

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.application.zomato.R
import com.application.zomato.zpl.ZPLFragment
import com.appsflyer.internal.AFa1eSDK
import com.appsflyer.internal.AFd1bSDK
import com.appsflyer.internal.AFd1dSDK
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.maps.GoogleMap
import com.library.zomato.commonskit.commons.ZConsumerTracker
import com.library.zomato.jumbo2.Jumbo
import com.zomato.android.locationkit.utils.LocationSessionHandler
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.sushilib.organisms.stacks.StackScrollHelper

import java.util.concurrent.atomic.AtomicReference

class k0(
    val delegate: Any
) : CallbackToFutureAdapter.Resolver<Any?>,
    SwipeRefreshLayout.OnRefreshListener,
    AFd1bSDK,
    SynchronizationGuard.CriticalSection<Any?>,
    ListenerSet.Event<Any?>,
    com.google.firebase.crashlytics.internal.analytics.a_2,
    GoogleMap.OnCameraMoveStartedListener,
    NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Forwards only the scrolled view to a static helper; the scroll positions are ignored.
        StackScrollHelper.onScrollChanged(delegate as StackScrollHelper, v)
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        (delegate as AtomicReference<CallbackToFutureAdapter.Completer<Any?>>).set(completer)
        // The completer is stored in the shared AtomicReference so the future can be completed
        // later from elsewhere; the returned string is only the label CallbackToFutureAdapter uses
        // to describe the future.
        return "ImageCapture-closeProcessingImageReaderSafely"
    }

    /**
     * Runs as a SynchronizationGuard critical section: every TransportContext returned by b.V0()
     * is passed to c.b with the constant 1, and null is returned because the section yields no
     * value.
     */
    override fun execute(): Any? {
        val jobInitializer =
            delegate as com.google.android.datatransport.runtime.scheduling.jobscheduling.n
        for (transportContext: TransportContext in
            jobInitializer.b.V0()) {
            jobInitializer.c.b(transportContext, 1)
        }
        return null
    }

    override fun d(bundle: Bundle?) {
        (delegate as com.google.firebase.crashlytics.a_2).a.d(bundle)
    }

    /**
     * ListenerSet calls this once per registered listener, passing the same parameters object to
     * each; a listener of another type throws ClassCastException.
     */
    override fun invoke(listener: Any?) {
        (delegate as TrackSelectionParameters).let {
            (listener as Player.b_2)
                .onTrackSelectionParametersChanged(it)
        }
    }

    override fun onRefresh() {
        val fragment = delegate as ZPLFragment
        // A null view model makes the refresh do nothing.
        fragment.viewModel?.fetchLandingPageApiData()
    }

    override fun onCameraMoveStarted(i: Int) {
        val locationMapFragment = delegate as LocationMapFragment
        // GoogleMap reports reason 1 for moves started by a user gesture; only those are tracked,
        // under the current location session id, while the reset below runs for every move.
        if (i == 1) {
            // Fails if the view model has not been initialized yet
            locationMapFragment.viewmodel
            val builder = ZConsumerTracker.newEventBuilder()
            builder.eventName = "LocationMapScreenPinMovedByUser"
            builder.sessionId = LocationSessionHandler.getSessionId()
            Jumbo.trackEvent(builder.build())
        }
        // Dropping every pending message on both handlers first keeps work queued before the move
        // from running after it.
        locationMapFragment.fetchHandler.removeCallbacksAndMessages(null)
        locationMapFragment.uiHandler.removeCallbacksAndMessages(null)
        // Clearing the location data and showing the host's loader mark the old address as stale;
        // host lookups are null-safe, so a missing host just skips those steps.
        locationMapFragment.viewmodel
            .locationData.setValue(null)
        val locationMapFragmentListener =
            locationMapFragment.hostReference?.get() as LocationMapFragment.LocationMapHost?
        locationMapFragmentListener?.getLocationViewModel()?.showLoader(true)
        locationMapFragment.binding.tooltipView.visibility = View.GONE
        // Address and action button are hidden only when hideDetailsOnMove is set, whereas the
        // tooltip is hidden on every move.
        if (locationMapFragment.hideDetailsOnMove) {
            locationMapFragment.binding.addressView.visibility = View.GONE
            locationMapFragment.binding.actionButton.visibility = View.GONE
        }
        locationMapFragment.binding.pinView.onMoveStarted()
        ((locationMapFragment.hostReference?.get() as LocationMapFragment.LocationMapHost?)
            ?.getLocationViewModel())?.setConfirmButtonEnabled(false)
        val searchInteraction =
            (locationMapFragment.hostReference?.get() as LocationMapFragment.LocationMapHost?)
                ?.getLocationViewModel()
        if (searchInteraction != null) {
            val message = ResourceUtils.getString(R.string.fetching_pin_location)
            searchInteraction.setLocationTitle(message)
        }
        // Set last, after the whole UI reset, to mark the camera as moving.
        locationMapFragment.isCameraIdle = false
    }

    override fun onRemoteConfigUpdateFinished(update: AFd1dSDK?) {
        // Passes the update, which may be null, to a static function together with the delegate.
        AFa1eSDK.f(delegate as AFa1eSDK, update)
    }
}
