package com.zomato.android.zcommons.utils

import android.os.Handler
import android.os.Looper
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

/** Makes the API call of a tapped action and tells the listener how it went (on the main thread). */
object ClickActionApiOnTapExecutionHelper {

    private val client = OkHttpClient()
    private val main = Handler(Looper.getMainLooper())

    /** POSTs the action's body (JSON) to its url, the post params as the query; [source] names the calling app. */
    @JvmStatic
    fun executeApiCall(source: String, data: ApiCallActionData, listener: ApiCallActionListener?) {
        listener?.onStarted()
        val base = data.url?.toHttpUrlOrNull()
        if (base == null) {
            listener?.onFailure(ApiCallActionResponse("failed", "no url"), null)
            return
        }
        val url = if (data.postParams.isNullOrEmpty()) base else base.newBuilder().encodedQuery(data.postParams).build()
        val request = Request.Builder().url(url).header("X-Client", source)
            .post(RequestBody.create(MediaType.get("application/json"), data.postBody ?: "{}")).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { listener?.onFailure(ApiCallActionResponse("failed", e.message), request) }
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.body()?.string()
                main.post {
                    if (response.isSuccessful) listener?.onSuccess(ApiCallActionResponse("success", body))
                    else listener?.onFailure(ApiCallActionResponse("failed", body), request)
                }
            }
        })
    }

    /** The same call, made for a screen; [requestWrapper] hears how it went. */
    @JvmStatic
    fun executeApiCall(
        source: String,
        apiCallActionData: ApiCallActionData,
        activity: java.lang.ref.WeakReference<out android.app.Activity?>,
        context: android.content.Context?,
        alwaysAttachInvocationSource: Boolean,
        requestWrapper: ApiCallActionListener?,
    ) = executeApiCall(source, apiCallActionData, requestWrapper)

    private val inFlight = HashSet<ApiCallActionData>()

    /**
     * The call of a tapped action on a page; with [preventDoubleClick] a second tap while the same call
     * runs is dropped. [pageItems] and [triggerVmValidationIfPresent] are the page's form state (none here).
     */
    @JvmStatic
    fun executeApiCallOnTap(
        trackingVertical: String,
        actionDataObject: ApiCallActionData,
        pageItems: List<Any?>?,
        triggerVmValidationIfPresent: Boolean,
        weakActivity: java.lang.ref.WeakReference<out android.app.Activity?>,
        context: android.content.Context?,
        callback: ApiCallActionListener?,
        preventDoubleClick: Boolean,
    ) {
        if (preventDoubleClick && !inFlight.add(actionDataObject)) return
        executeApiCall(trackingVertical, actionDataObject, object : ApiCallActionListener {
            override fun onStarted() {
                callback?.onStarted()
            }

            override fun onSuccess(response: ApiCallActionResponse?) {
                inFlight.remove(actionDataObject)
                callback?.onSuccess(response)
            }

            override fun onFailure(response: ApiCallActionResponse?, request: Request?) {
                inFlight.remove(actionDataObject)
                callback?.onFailure(response, request)
            }
        })
    }

    /** The call of a tapped action; with [preventDoubleClick] a second tap while it runs is dropped. */
    @JvmStatic
    fun execute(source: String, data: ApiCallActionData, listener: ApiCallActionListener?, preventDoubleClick: Boolean) =
        executeApiCallOnTap(source, data, null, false, java.lang.ref.WeakReference(null), null, listener, preventDoubleClick)

    private fun String.toHttpUrlOrNull(): HttpUrl? = HttpUrl.parse(this)
}
