/*
 * Holds one object and serves five callback interfaces: future resolver, refresh listener, generic
 * callback, deferred handler and failure listener. Each method casts the object to the type its
 * caller needs, so only the method matching the stored object's type can run without a
 * ClassCastException.
 */
package androidx.camera.camera2.internal

import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest

import androidx.camera.camera2.impl.Camera2ImplConfig
import androidx.camera.core.CameraControl
import androidx.camera.core.impl.CaptureConfig
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.tabbed.home.HomeActivity
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.library.zomato.ordering.utils.ZUtilKT
import com.zomato.zdatakit.interfaces.Callback

import java.util.Collections

public class n0(@JvmField val a: Any?) : CallbackToFutureAdapter.Resolver<Void>,
    SwipeRefreshLayout.OnRefreshListener,
    Callback, Deferred.DeferredHandler<Any>, OnFailureListener {
    /**
     * When d is false the completer fails at once. Otherwise a single capture config carrying the
     * AE precapture START trigger and a j2 callback is submitted through a.s. b.b is set to true
     * in both cases.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>): Any {
        (a as q0.a_2).run {
            val camera2CameraImpl = this.a.h
            if (!camera2CameraImpl.d) {
                completer.setException(CameraControl.OperationCanceledException("Camera is not active."))
            } else {
                val builder = CaptureConfig.Builder()
                builder.c = camera2CameraImpl.m
                builder.e = true
                val optionsBuilder = Camera2ImplConfig.Builder()
                optionsBuilder.e(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CameraMetadata.CONTROL_AE_PRECAPTURE_TRIGGER_START)
                builder.c(optionsBuilder.a())
                builder.b(j2(completer))
                camera2CameraImpl.a.s(Collections.singletonList(builder.d()))
            }
            this.b.b = true
        }
        // CallbackToFutureAdapter uses this returned string as the future's debug tag.
        return "AePreCapture"
    }

    override fun call() {
        (a as HomeActivity).run {
            // The ZUtilKT handler runs before the activity's own handleCallback.
            ZUtilKT.handleActivityCallback(this)
            handleCallback()
        }
    }

    override fun handle(provider: Provider<Any>) {
        (a as com.google.firebase.crashlytics.internal.d_2).run {
            (provider.get() as com.google.firebase.remoteconfig.interop.a_2).a(this)
            com.google.firebase.crashlytics.internal.f_2.c.a(3)
        }
    }

    override fun onFailure(e: Exception) {
        // The stored object goes to h, so whether this throws depends on it being null.
        h(a)
    }

    override fun onRefresh() {
        val fragment = a as ProPlanPageV2Fragment
        val interactor = fragment.interactor
        // A null interactor makes the refresh gesture do nothing.
        interactor?.refresh()
    }
}
