/*
 * e_2 wraps one value, `$onSuccess`, and implements three unrelated callback interfaces, each of
 * which casts that value to the type it needs: a crashlytics `a_2` proxy, a ListenableFuture, or a
 * one-argument function. Only the interface matching the wrapped value's type can be called; any
 * other throws ClassCastException.
 */
package androidx.camera.core.impl.utils.futures

import androidx.concurrent.futures.CallbackToFutureAdapter

import com.google.android.gms.tasks.OnSuccessListener
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource

class e_2(@JvmField val `$onSuccess`: Any?) :
    CallbackToFutureAdapter.Resolver<Any?>, BreadcrumbSource, OnSuccessListener<Any?> {

    override fun registerBreadcrumbHandler(handler: BreadcrumbHandler?) {
        val proxy = `$onSuccess` as com.google.firebase.crashlytics.a_2
        synchronized(proxy) {
            // Holding the proxy's lock keeps this check and the add in one step. The handler is
            // stored in `proxy.c` only while `proxy.b` is a DisabledBreadcrumbSource, but it is
            // always passed to `proxy.b` afterwards.
            if (proxy.b is DisabledBreadcrumbSource) {
                proxy.c.add(handler)
            }
            proxy.b.registerBreadcrumbHandler(handler)
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val future = `$onSuccess` as ListenableFuture<Any?>
        g_2.g(false, future, completer, androidx.camera.core.impl.utils.executor.a_2.a())
        // CallbackToFutureAdapter uses the returned object only as a debug label for the future it
        // builds.
        return "nonCancellationPropagating[$future]"
    }

    override fun onSuccess(result: Any?) {
        (`$onSuccess` as (Any?) -> Any?).invoke(result)
    }
}
