/*
 * Runs one of four actions chosen by the integer a, and casts the fields b, c and d to different
 * types in each branch. Code 0 fails a pending surface future with a timeout. Code 1 marks a
 * progressive image as loading and schedules a follow-up. Code 2 updates one snippet in a form
 * sheet's adapter. Any other value hands a retrofit result to a delegating callback's delegate.
 * The constructor sets all fields once, and callers must pass objects that match the chosen
 * branch, or the casts throw ClassCastException.
 */
package androidx.camera.video

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.Fragment

import com.library.zomato.ordering.home.HomeListFragment
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.commons.network.retrofit.DelegatingCallback
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.utils.rv.viewrenderer.ViewRendererPayload

import java.io.IOException
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicReference

class q(@JvmField val b: Any?, @JvmField val a: Int, @JvmField val c: Any?, @JvmField val d: Any?): Runnable {
        @Suppress("UNCHECKED_CAST")
        override fun run() {
            when (a) {
                0 -> {
                    // b is only cast here and is not used otherwise. A wrong type throws before
                    // the future is examined.
                    b as VideoCapture<*>
                    val future = c as com.google.common.util.concurrent.ListenableFuture<*>
                    val reference = d as AtomicReference<CallbackToFutureAdapter.Completer<*>>
                    // Only a future that has not finished is failed, so a future that already
                    // completed makes this a no-op. reference.get() is dereferenced directly, so
                    // the completer must have been stored before this runs.
                    if (!future.isDone) {
                        reference.get().setException(TimeoutException("The surface isn't updated within: 1000"))
                    }
                    return
                }
                1 -> {
                    val snippetData = b as V2ImageTextSnippetDataType17
                    val fragment = c as HomeListFragment
                    val status = d as ProgressiveImageView.Status?
                    val progressiveImageData = snippetData.progressiveImageData
                    // The state is set to LOADING before refreshList, so the refreshed list
                    // already sees it.
                    if (progressiveImageData != null) {
                        progressiveImageData.loadingState = ProgressiveImageView.Status.LOADING
                    }
                    fragment.refreshList()
                    val handler = fragment.handler
                    if (handler != null) {
                        // The follow-up is built from the snippet, the passed status and the
                        // fragment, and runs after the animation duration plus one second. When
                        // the fragment has no handler, no follow-up is scheduled.
                        handler.postDelayed(androidx.emoji2.text.e_2(snippetData, 5, status, fragment),
                            ProgressiveImageView.ANIMATION_DURATION + 1000L)
                    }
                    return
                }
                2 -> {
                    val sheet = b as GenericFormBottomSheet
                    val position = c as Int?
                    val data = d as UpdateSnippetActionData?
                    val fragment: Fragment? = if (sheet.isAdded) sheet else null
                    if (fragment != null) {
                        val activity = fragment.activity
                        if (activity != null) {
                            val notFinishing = !activity.isFinishing
                            if ((if ((!activity.isDestroyed) and notFinishing) activity else null) != null
                                && !sheet.getViewModel().isLoading()) {
                                val adapter = sheet.adapter
                                // position must be non-null once these checks pass, or the !!
                                // throws. A null adapter skips the update.
                                adapter?.updateItem(position!!, ViewRendererPayload.Type.UpdateSnippet(data))
                            }
                        }
                    }
                    return
                }
                else -> {
                    val callback = b as DelegatingCallback<Any?>
                    val call = c as retrofit2.Call<Any?>
                    val response = d as retrofit2.Response<Any?>
                    // A call that was canceled is reported to the delegate as an
                    // IOException("Cancelled") failure, and the response is not delivered.
                    val canceled = call.isCanceled
                    val delegate = callback.delegate
                    if (canceled) {
                        delegate.onFailure(call, IOException("Cancelled"))
                    } else {
                        delegate.onResponse(call, response)
                    }
                    return
                }
            }
        }
    }
