/*
 * Supplies a fixed square crop viewport, and implements several callback interfaces whose methods
 * act only on their own arguments. The companion holds state and helpers that all callers share. b
 * passes a default-built LastLocationRequest and the caller's TaskCompletionSource to the client's
 * N, and zza returns the value read through zznv.b, converted to Int.
 */
package com.application.zomato.login

import android.app.Activity
import android.os.RemoteException

import com.application.zomato.R
import com.application.zomato.ordertracking.OrderTrackingClientHandler
import com.bumptech.glide.manager.f
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.internal.l
import com.google.android.gms.internal.location.x
import com.google.android.gms.internal.measurement.r8
import com.google.android.gms.internal.measurement.zznv
import com.google.android.gms.location.LastLocationRequest
import com.google.android.gms.measurement.internal.e3
import com.google.android.gms.measurement.internal.v
import com.google.android.gms.tasks.TaskCompletionSource
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.view.CrystalActionListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ViewportProvider

class CropViewportConfig : f, l<Api.b, Any>, e3, ViewportProvider {

    override fun a(activity: Activity) {}

    override fun zza(): Any {
        val list = v.a
        return (zznv.b.get() as r8).y().toInt()
    }

    override fun dropCropParams(): Boolean {
        return false
    }

    /**
     * Width and height read the same dimension, so the viewport is always square.
     */
    override fun getViewportHeight(): Int {
        return ResourceUtils.getDimensionPixelSize(R.dimen.size_120)
    }

    override fun getViewportWidth(): Int {
        return ResourceUtils.getDimensionPixelSize(R.dimen.size_120)
    }

    @Throws(RemoteException::class)
    override fun b(client: Api.b, obj: Any) {
        val locationClient = client as x
        val taskCompletionSource = obj as TaskCompletionSource<*>
        locationClient.N(LastLocationRequest.Builder().build(), taskCompletionSource)
    }

    companion object {
        const val DEFAULT_MODE = 0

        /**
         * This is mutable and shared across the process, and nothing in this class sets or clears
         * it.
         */
        var allowedLoginsResponse: AllowedLoginsResponse? = null
        val defaultInstance = CropViewportConfig()
        /**
         * The class has no fields, so these two instances differ only by identity.
         */
        val alternateInstance = CropViewportConfig()

        fun dispatchAction(
                handler: OrderTrackingClientHandler,
                data: ActionItemData,
                activity: Activity,
                m: CrystalActionListener? = null
        ) {
            handler.handleActionItem(data, activity, m, null)
        }

        /**
         * Splits j into its low 11 bits and its upper 53 bits, each of which converts to Double
         * exactly, and then joins them, so a negative input reads as unsigned. For example, 5000
         * gives 904 + 2 * 2048 = 5000.0, and -1 gives about 1.8446744073709552E19.
         */
        fun unsignedLongToDouble(j: Long): Double {
            return (j and 2047).toDouble() + (j ushr 11).toDouble() * 2048.0
        }
    }
}
