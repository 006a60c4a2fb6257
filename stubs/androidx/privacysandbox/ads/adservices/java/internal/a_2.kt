package androidx.privacysandbox.ads.adservices.java.internal

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import java.util.concurrent.CancellationException

/** Stands in for the ad services library's coroutine adapter under a shrunk name (not served): a deferred's outcome completes the completer. */
object a_2 {
    @OptIn(ExperimentalCoroutinesApi::class)
    @JvmStatic
    fun a(deferred: Deferred<*>, tag: Any?, completer: CallbackToFutureAdapter.Completer<Any?>) {
        deferred.invokeOnCompletion {
            when (it) {
                null -> completer.set(deferred.getCompleted())
                is CancellationException -> completer.setCancelled()
                else -> completer.setException(it)
            }
        }
    }
}
