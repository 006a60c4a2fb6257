/*
 * Runs one of several tasks that each take a target plus two arguments, picked by an integer
 * action code. run() casts target, arg1 and arg2 to the types its branch expects, so callers must
 * supply matching types for that code, and any mismatch makes a cast throw. Codes 0 through 9 have
 * their own branches, and every other code goes to the else branch, which updates one item in a
 * CrystalBottomSheetFragmentV2 adapter. The branches cover capture callback registration, LiveData
 * observer swaps, push and analytics sends, gatekeeper caching, executor hand-off and several UI
 * updates.
 */
package androidx.camera.camera2.internal

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.TaskRunnable
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.application.zomato.R
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.pushnotification.fcm.CTFirebaseMessagingReceiver
import com.library.zomato.jumbo2.Jumbo
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.referralScratchCard.gamesnippet.ScratchCardSnippet
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.crystal.view.CrystalBottomSheetFragmentV2
import com.zomato.ui.atomiclib.data.AssetPosition
import com.zomato.ui.atomiclib.data.interfaces.TooltipDismissListener
import com.zomato.ui.atomiclib.utils.SelectSnippetPayload
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR

import java.util.concurrent.Executor

import kotlin.jvm.internal.Ref

import org.json.JSONObject

/**
 * Only the nullable casts accept null: arg1 for code 1, target for 6, target and arg1 for 9, and
 * arg1 in the else branch; a null anywhere else makes the cast throw.
 */
class SwitchRunnable(val target: Any?, val action: Int, val arg1: Any?, val arg2: Any?): Runnable {

    override fun run() {

        when (action) {

            0 -> {
                val target = target as t
                val executor = arg1 as Executor
                val callback = arg2 as CameraCaptureCallback

                // The callback is added to w.a and also mapped to its executor in w.b, so both
                // collections are updated in the same step.
                val captureCallbackChecker = target.w
                captureCallbackChecker.a.add(callback)
                captureCallbackChecker.b.put(callback, executor)

            }

            1 -> {
                val target = target as LiveDataObservable<*>
                val previousObserver = arg1 as LiveDataObservable.a_2?
                val observer = arg2 as LiveDataObservable.a_2

                @Suppress("UNCHECKED_CAST")
                val liveData = target.a as LiveData<Any?>

                @Suppress("UNCHECKED_CAST")
                if (previousObserver != null) {
                    // The old observer is removed before the new one is added, so a replaced
                    // observer stops receiving values from this LiveData.
                    liveData.removeObserver(previousObserver as Observer<in Any?>)
                }
                // observeForever has no lifecycle owner, so the observer stays registered until it
                // is removed, and LiveData requires this call on the main thread.
                @Suppress("UNCHECKED_CAST")
                liveData.observeForever(observer as Observer<in Any?>)

            }

            2 -> {
                val target = target as CTFirebaseMessagingReceiver
                val context = arg1 as Context
                val extras = arg2 as Bundle

                try {
                    // Looks up the CleverTap instance for the account named in the push extras; a
                    // null instance skips the flush.
                    val ctInstance: CleverTapAPI? =
                        CleverTapAPI.f(context, com.clevertap.android.sdk.pushnotification.g_2.a(extras))

                    if (ctInstance != null) {
                        com.clevertap.android.sdk.o.b(context, ctInstance, "CTRM#flushQueueSync", "PI_R")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    CleverTapAPI.LogLevel.DEBUG.intValue()
                } finally {
                    // Completion is reported whether the flush succeeded, threw or never ran.
                    target.b("flush from receiver is done!")
                }

            }

            3 -> {
                val target = target as String
                val context = arg1 as Context
                val gateKeeperKey = arg2 as String

                val resultObject = com.facebook.internal.k_2.a()
                // The cache and fetch timestamp are updated only for a non-empty result, so an
                // empty fetch keeps the previously cached data.
                if (resultObject.length() != 0) {
                    com.facebook.internal.k_2.d(target, resultObject)

                    //Cache the data
                    context.getSharedPreferences(
                        "com.facebook.internal.preferences.APP_GATEKEEPERS",
                        Context.MODE_PRIVATE
                    ).edit()
                        .putString(gateKeeperKey, resultObject.toString())
                        .apply()
                    com.facebook.internal.k_2.e = System.currentTimeMillis()
                }

                // These two calls run whether or not data was fetched, so b is set back to false
                // even after an empty result.
                com.facebook.internal.k_2.e()
                com.facebook.internal.k_2.b.set(false)

            }

            4 -> {
                val target = target as com.google.firebase.concurrent.g_2
                val runnable = arg1 as Runnable
                val completedListener = arg2 as com.google.firebase.concurrent.h_2.b_2

                // Wraps the runnable and its completion listener in TaskRunnable code 7 and hands
                // it to target.a, so it runs on that executor rather than the current thread.
                target.a.execute(TaskRunnable(7, runnable, completedListener))

            }

            5 -> {
                val target = target as Map<String, Any>
                val tag = arg1 as String
                val screen = arg2 as String

                try {
                    // The map becomes the JSON payload, so mapOf("a" to 1) is sent as {"a":1}; any
                    // failure, including one while building the JSONObject, is logged and
                    // swallowed.
                    Jumbo.trackEvent(
                        tag,
                        screen,
                        JSONObject(target)
                    )
                } catch (e: Throwable) {
                    Jumbo.logError(e)
                }
            }

            6 -> {

                //view listener runnable
                val target = target as View.OnClickListener?
                val view = arg1 as View
                val dialog = arg2 as androidx.appcompat.app.AlertDialog

                // The click is delivered before the dialog closes, and a null listener still lets
                // the dialog close.
                target?.onClick(view)
                dialog.dismiss()
            }

            7 -> {

                val target = target as GenericFormBottomSheet
                val selectedPosition = arg1 as Ref.IntRef
                val deSelectedPosition = arg2 as Ref.IntRef

                // No scroll or selection change happens while the view model has selection locked.
                if (target.getViewModel().isSelectionLocked()) {
                    return
                }
                val recyclerView = target.adapter?.items ?: return
                // Ends as the index of the first HorizontalRvData item; for items [header,
                // carousel, footer] with the carousel being HorizontalRvData it becomes 1, and it
                // stays -1 when there is none.
                var horizontalRVPosition = -1

                for (index in recyclerView.indices) {
                    val element = recyclerView[index]
                    if (element is HorizontalRvData) {
                        horizontalRVPosition = index
                        break
                    }
                }

                // Three payloads go to the same row in order: scroll to the selected child, mark
                // it selected, then mark the deselected child unselected, so the row can apply
                // just those changes.
                target.adapter?.notifyItemChanged(
                    horizontalRVPosition,
                    HorizontalListVR.HorizontalVRPayload.ScrollToPosition(selectedPosition.element, true)
                )

                // update selected and unselected state of items
                target.adapter?.notifyItemChanged(
                    horizontalRVPosition,
                    HorizontalListVR.HorizontalVRPayload.UpdateChildItem(
                        selectedPosition.element,
                        SelectSnippetPayload(true)
                    )
                )
                target.adapter?.notifyItemChanged(
                    horizontalRVPosition,
                    HorizontalListVR.HorizontalVRPayload.UpdateChildItem(
                        deSelectedPosition.element,
                        SelectSnippetPayload(false)
                    )
                )
            }

            8 -> {

                val snippet = target as ScratchCardSnippet
                val assetPosition = arg1 as AssetPosition
                val skeletonContainer = arg2 as Ref.ObjectRef<*>

                // skeletonContainer.element must hold a View that contains normalLockImage,
                // because that image view is passed along with the click action.
                snippet.interaction?.onLockClicked(
                    assetPosition.clickAction,
                    (skeletonContainer.element as View).findViewById(R.id.normalLockImage)
                )

                // remove the touch listener from the overlay view
                snippet.overlayView?.setOnTouchListener(null)

            }

            9 -> {
                val context = target as Context?
                val tooltipConfig = arg1 as TooltipDismissListener?
                val helper = arg2 as NitroTooltipHelper

                // A null or non-Activity context passes this check; only a finishing or destroyed
                // Activity stops both callbacks.
                if (context is Activity && (context.isFinishing || context.isDestroyed)) {
                    return
                }
                // The dismiss listener is notified before the tooltip itself is dismissed.
                tooltipConfig?.onDismiss()
                // dismiss the tooltip
                helper.tooltip?.dismiss()
            }

            else -> {

                val target = target as CrystalBottomSheetFragmentV2
                val snippetIndex = arg1 as Int?
                val snippetData = arg2 as UniversalRvData

                val carouselAdapter = target.adapter
                // A null adapter skips the update, while a null snippetIndex is passed straight to
                // updateItem.
                carouselAdapter?.updateItem(snippetIndex, snippetData)
            }
        }
    }

}
