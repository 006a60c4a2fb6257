package com.zomato.android.zcommons.utils

import android.os.Handler
import android.os.Looper
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.commons.network.retrofit.RetrofitHelper
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/** Makes the API call of a tapped action and tells the listener how it went (on the main thread). */
object ClickActionApiOnTapExecutionHelper {

    private val main = Handler(Looper.getMainLooper())

    /** The action's call on the app's network client: its url is taken relative to the client's base url. */
    private interface ActionCallService {
        @POST
        fun call(@Url url: String, @Header("X-Client") source: String, @Body body: RequestBody): retrofit2.Call<ResponseBody>
    }

    /** POSTs the action's body (JSON) to its url, the post params as the query; [source] names the calling app. */
    @JvmStatic
    fun executeApiCall(source: String, data: ApiCallActionData, listener: ApiCallActionListener?) {
        listener?.onStarted()
        val url = data.url?.takeIf { it.isNotBlank() }?.let { if (data.postParams.isNullOrEmpty()) it else it + (if ('?' in it) "&" else "?") + data.postParams }
        val call = url?.let {
            runCatching {
                RetrofitHelper.getService(ActionCallService::class.java, com.application.zomato.app.ZomatoNetworkConfig.CLIENT_NAME)
                    .call(it, source, RequestBody.create(MediaType.get("application/json"), data.postBody ?: "{}"))
            }.getOrNull()
        }
        if (call == null) {
            listener?.onFailure(ApiCallActionResponse("failed", "no url"), null)
            return
        }
        call.enqueue(object : retrofit2.Callback<ResponseBody> {
            override fun onFailure(call: retrofit2.Call<ResponseBody>, t: Throwable) {
                main.post { listener?.onFailure(ApiCallActionResponse("failed", t.message), runCatching { call.request() }.getOrNull()) }
            }

            override fun onResponse(call: retrofit2.Call<ResponseBody>, response: retrofit2.Response<ResponseBody>) {
                val body = (response.body() ?: response.errorBody())?.string()
                main.post {
                    if (response.isSuccessful) listener?.onSuccess(ApiCallActionResponse("success", body))
                    else listener?.onFailure(ApiCallActionResponse("failed", body), call.request())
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

}
