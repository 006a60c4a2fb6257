/*
 * A single Runnable runs one of eleven small tasks, chosen when run by the integer a. Fields b and
 * c carry the two objects that task needs. Each branch casts b and c to fixed types, so a wrong
 * pairing throws ClassCastException only when run() executes. Codes 0 to 9 select specific tasks,
 * and any other value falls through to the WebView script branch. The tasks touch unrelated
 * objects: image saving, stream observers, decoder counters, completers, item animations, a wallet
 * screen and a web view.
 */
package androidx.asynclayoutinflater.view

import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.f0
import androidx.camera.core.ImageSaver
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.x0
import androidx.camera.view.PreviewView
import androidx.camera.view.o
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.audio.n
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.firebase.concurrent.h_2
import com.google.firebase.firestore.util.e_2
import com.library.zomato.ordering.menucart.rv.data.cart.MakeOrderCancelDialogV2
import com.zomato.library.locations.search.ui.LocationSearchModel
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.ZBaseItemAnimator
import com.zomato.ui.lib.utils.PendingUiAction
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment
import com.zomato.walletkit.wallet.cart.ZWalletCartPaymentStatusResponse
import payments.zomato.paymentkit.webview.PaymentWebViewHelper
import java.io.File
import java.io.IOException
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.RejectedExecutionException

class b_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) : Runnable {

    override fun run() {
        when (a) {
            0 -> {
                val callback = b as c_2.a
                // Passes c and the c field of the callback's outer instance to the static c_2.a.
                c_2.a(c as c_2.c_3, callback.`this$0`.c)
            }
            1 -> {
                // Moves the temporary file to the requested destination, then reports the result.
                val saver = b as ImageSaver
                val tempFile = c as File
                // Destinations are tried in order: the content resolver, then the output stream,
                // then the target file.
                val options = saver.d
                var saveError: ImageSaver.SaveError? = null
                var message: String? = null
                var exception: Exception? = null
                var outputUri: Uri? = null
                try {
                    val contentResolver = options.b
                    val contentValues = options.d
                    // The resolver path is taken only when the collection URI, the resolver and
                    // the values are all non-null; otherwise the other two destinations are tried.
                    if (options.c != null && contentResolver != null && contentValues != null) {
                        val values = if (contentValues != null) ContentValues(contentValues) else ContentValues()
                        if (Build.VERSION.SDK_INT >= 29) {
                            // From API 29 the inserted row is flagged is_pending. saver.e is then
                            // called with the URI even when the copy into it failed.
                            values.put("is_pending", 1)
                        }
                        outputUri = contentResolver.insert(options.c, values)
                        if (outputUri == null) {
                            saveError = ImageSaver.SaveError.FILE_IO_FAILED
                            message = "Failed to insert URI."
                        } else {
                            if (!saver.b(tempFile, outputUri)) {
                                saveError = ImageSaver.SaveError.FILE_IO_FAILED
                                message = "Failed to save to URI."
                            }
                            saver.e(outputUri)
                        }
                    } else {
                        val outputStream = options.e
                        if (outputStream != null) {
                            ImageSaver.a(tempFile, outputStream)
                        } else if (saver.d.a != null) {
                            val targetFile = options.a
                            if (targetFile.exists()) {
                                // The old target is deleted first so renameTo does not have to
                                // replace an existing file. A failed rename still sets outputUri,
                                // but the error branch below runs instead.
                                targetFile.delete()
                            }
                            if (!tempFile.renameTo(targetFile)) {
                                saveError = ImageSaver.SaveError.FILE_IO_FAILED
                                message = "Failed to rename file."
                            }
                            outputUri = Uri.fromFile(targetFile)
                        }
                    }
                } catch (e: IOException) {
                    saveError = ImageSaver.SaveError.FILE_IO_FAILED
                    message = "Failed to write destination file."
                    exception = e
                } catch (e: IllegalArgumentException) {
                    saveError = ImageSaver.SaveError.FILE_IO_FAILED
                    message = "Failed to write destination file."
                    exception = e
                } finally {
                    // Runs on every path. After a successful rename the temp file no longer
                    // exists, and delete just returns false.
                    tempFile.delete()
                }
                if (saveError != null) {
                    // An error goes only to saver.d. On success, an f0 task of type 4 with the URI
                    // goes to saver.e's executor; if that executor rejects it, x0.b is called and
                    // no result callback is made.
                    saver.d(saveError, message, exception)
                } else {
                    try {
                        saver.e.execute(f0(4, saver, outputUri))
                    } catch (e: RejectedExecutionException) {
                        x0.b("ImageSaver")
                    }
                }
            }
            2 -> {
                val observerWrapper = b as LiveDataObservable.a_2
                val result = c as LiveDataObservable.b_2<*>
                // Nothing is delivered once the wrapper's a flag reads false, so a result that
                // arrives late is dropped.
                if (observerWrapper.a.get()) {
                    val error = result.b
                    val observer = observerWrapper.b
                    // A null error delivers the value to o.a. Otherwise any pending future is
                    // cancelled without interrupting it and cleared, and the state is set to IDLE.
                    if (error == null) {
                        if (error != null) {
                            throw IllegalStateException("Result contains an error. Does not contain a value.")
                        }
                        (observer as o).a(result.a)
                    } else {
                        val streamStateObserver = observer as o
                        val future = streamStateObserver.e
                        if (future != null) {
                            future.cancel(false)
                            streamStateObserver.e = null
                        }
                        streamStateObserver.b(PreviewView.StreamState.IDLE)
                    }
                }
            }
            3 -> {
                val eventDispatcher = b as n.a_2
                val counters = c as DecoderCounters
                eventDispatcher.b.J1(counters)
            }
            4 -> {
                val callable = b as Callable<*>
                val completer = c as h_2.b_2
                try {
                    // The callable's value completes the outer object through j, and any Exception
                    // goes to l instead; Errors are not caught and propagate.
                    val value = callable.call()
                    (completer as h_2.a).`this$0`.j(value)
                } catch (e: Exception) {
                    (completer as h_2.a).`this$0`.l(e)
                }
            }
            5 -> {
                val runner = b as e_2
                val runnable = c as Runnable
                // h is stamped with the wall-clock time in milliseconds before the task runs, so
                // it records when the run started, not when it finished.
                runner.h = Date().time
                runnable.run()
            }
            6 -> MakeOrderCancelDialogV2.runPendingUiAction(b as MakeOrderCancelDialogV2, c as PendingUiAction)
            7 -> {
                val model = b as LocationSearchModel
                val data = c as LocationItemData
                // Publishes data as the model's selected location.
                model.selectedLocation.setValue(data)
            }
            8 -> {
                val animator = b as ZBaseItemAnimator
                @Suppress("UNCHECKED_CAST")
                val additions = c as ArrayList<RecyclerView.ViewHolder>
                // remove returns false when this batch was already taken out, so each batch is
                // animated at most once. Each holder is started and tracked in addAnimations, then
                // the list is emptied.
                if (animator.additionsList.remove(additions)) {
                    for (holder in additions) {
                        animator.animateAddImpl(holder)
                        animator.addAnimations.add(holder)
                    }
                    additions.clear()
                }
            }
            9 -> {
                val fragment = b as ZWalletCartFragment
                val response = c as ZWalletCartPaymentStatusResponse
                // The success view is hidden if it exists, and the response's success action then
                // goes to the view model. A null view or view model skips only its own step.
                val statusView = fragment.paymentSuccessView
                if (statusView != null) {
                    statusView.visibility = View.GONE
                }
                val viewModel = fragment.viewModel
                if (viewModel != null) {
                    viewModel.handlePaymentSuccess(response.successAction)
                }
            }
            else -> {
                val helper = b as PaymentWebViewHelper
                val script = c as String
                // The reference may be missing or empty, and in either case the script is silently
                // skipped; otherwise c is passed to loadUrl unchanged.
                val webViewReference = helper.webViewReference
                if (webViewReference != null) {
                    val webView = webViewReference.get() as WebView?
                    if (webView != null) {
                        webView.loadUrl(script)
                    }
                }
            }
        }
    }
}
