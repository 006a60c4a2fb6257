/*
 * Serves two callbacks from one untyped target. As a future resolver, it stores the close
 * completer on a ProcessingImageReader under that reader's lock. As a refresh listener, it starts
 * a pull-to-refresh on a HomeListFragment.
 */
package androidx.camera.core

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.library.zomato.ordering.home.HomeListFragment

class f1(val target: Any?) : CallbackToFutureAdapter.Resolver<Void>, SwipeRefreshLayout.OnRefreshListener {

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>): Any? {
        (target as ProcessingImageReader).also {
            synchronized(it.mLock) {
                it.mCloseCompleter = completer
            }
        }
        return "ProcessingImageReader-close"
    }

    override fun onRefresh() {
        (target as HomeListFragment).also {
            it.isPullToRefresh = true
            it.lastPosition = -1
            it.getViewModel().onPullToRefresh()
        }
    }
}
