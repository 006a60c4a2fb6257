/*
 * A Runnable that carries a target, an integer selector, a payload and one extra argument, and
 * runs one deferred action chosen by the selector. run() casts the three values to the types the
 * chosen branch expects, so mismatched arguments fail only at run time. The branches share no
 * state: they hand values to other helpers, show a tooltip, record a one-time install ping in
 * shared preferences, or refresh a form item. The constructor takes the target first and the
 * selector second, which is the reverse of r. Any selector other than 0 to 4 falls to the last
 * branch.
 */
package androidx.camera.camera2.internal.compat

import android.content.Context
import android.hardware.camera2.CameraCaptureSession
import android.util.Pair
import android.view.Surface
import android.view.View
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.google.android.exoplayer2.i1
import com.google.firebase.perf.session.gauges.GaugeManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipV2Config
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.lib.data.formfieldtype2.ToggleFormFieldType2ErrorState
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.lib.utils.rv.viewrenderer.ToggleFormFieldType2ViewRenderer

class t : Runnable {
    /**
     * The extra field gives the branches in run() a third argument, besides target and payload.
     */
    @JvmField val target: Any?
    @JvmField val taskType: Int
    @JvmField val payload: Any?
    @JvmField val extra: Any?

    constructor(target: Any?, taskType: Int, payload: Any?, extra: Any?) {
        this.target = target
        this.taskType = taskType
        this.payload = payload
        this.extra = extra
    }

    override fun run() {
        when(taskType) {
            0 -> {
                val callbackWrapper = target as i_2.c_2
                val session = payload as CameraCaptureSession?
                val surface = extra as Surface?
                c_2.a(callbackWrapper.a, session, surface)
            }

            1 -> {
                val activity = target as ResMenuCartActivity
                val nudgeInfoData = payload as NudgeInfoData
                val anchorView = extra as View
                // aliveActivity is null once the activity is finishing or destroyed, and then no
                // tooltip is shown.
                val aliveActivity = if (!activity.isFinishing && !activity.isDestroyed) activity else null
                if (aliveActivity != null && activity.canShowNudgeTooltip()) {
                    val tooltipHelper = activity.nitroTooltipHelper
                    val titleData = ZTextData.create(11, nudgeInfoData.titleData)
                    val primaryButtonData = nudgeInfoData.primaryButtonData
                    val secondaryButtonData = nudgeInfoData.secondaryButtonData
                    val primaryAction = ResMenuCartActivity.NudgePrimaryButtonAction(activity, nudgeInfoData)
                    val secondaryAction = ResMenuCartActivity.NudgeSecondaryButtonAction(activity, nudgeInfoData)
                    val dimen12 = ResourceUtils.getDimension(R.dimen.dimen_12)
                    // The stored offset is negated, so an offset of 24 becomes -24f.
                    val yOffset = -activity.nudgeTooltipOffset.toFloat()
                    tooltipHelper.showTooltip(aliveActivity,
                        NitroTooltipV2Config(anchorView, titleData, primaryButtonData, secondaryButtonData, primaryAction,
                            secondaryAction, false, 0L, false, false, false, false, true, null, yOffset, 0.8f, dimen12,
                            0.0f, false, true, 80, R.style.NitroTooltipAnimStyle))
                }
            }

            2 -> {
                val context = target as Context
                val preferencesName = payload as String?
                val applicationId = extra as String?
                if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.ondeviceprocessing.a_2::class.java)) {
                    try {
                        val preferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
                        // The key is per application id, so "pingForOnDevice" + "123" gives
                        // "pingForOnDevice123". A null id gives "pingForOnDevicenull".
                        val pingKey = "pingForOnDevice" + applicationId
                        // Send the install event only once per application id
                        if (preferences.getLong(pingKey, 0L) == 0L) {
                            if (!com.facebook.internal.instrument.crashshield.a_2.b(RemoteServiceWrapper::class.java)) {
                                try {
                                    // A null applicationId makes the !! throw. The catch below
                                    // passes that to a_2.a, and the timestamp is still written.
                                    RemoteServiceWrapper.b(RemoteServiceWrapper.EventType.MOBILE_APP_INSTALL, applicationId!!,
                                        emptyList())
                                } catch (e: Throwable) {
                                    com.facebook.internal.instrument.crashshield.a_2.a(RemoteServiceWrapper::class.java, e)
                                }
                            }
                            // The timestamp is written after the send attempt, whether or not it
                            // threw, so later runs skip the ping for this id. apply() writes the
                            // change asynchronously.
                            val editor = preferences.edit()
                            editor.putLong(pingKey, System.currentTimeMillis())
                            editor.apply()
                        }
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.ondeviceprocessing.a_2::class.java, e)
                    }
                }
            }

            3 -> {
                val forwardingListener = target as i1.a_2
                val eventParameters = payload as Pair<*, *>
                val mediaLoadData = extra as com.google.android.exoplayer2.source.t?
                val eventListener = forwardingListener.`this$0`.h
                // The Pair must hold an Int window index first and a media period id second, or
                // these casts throw.
                val windowIndex = eventParameters.first as Int
                val mediaPeriodId = eventParameters.second as com.google.android.exoplayer2.source.w.b_2
                eventListener.d(windowIndex, mediaPeriodId, mediaLoadData)
            }

            4 -> {
                val b = target as GaugeManager
                val c = payload as String?
                val d = extra as ApplicationProcessState?
                GaugeManager.c(b, c, d)
            }

            else -> {
                val bottomSheet = target as GenericFormBottomSheet
                val position = payload as Int?
                val errorState = extra as ToggleFormFieldType2ErrorState?
                val fragment = if (bottomSheet.isAdded) bottomSheet else null
                if (fragment != null) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed && !bottomSheet.getViewModel().isLoading()) {
                        val adapter = bottomSheet.adapter
                        if (adapter != null) {
                            // The change is sent as a partial-update payload. A null errorState
                            // sends a null errorText and a null inputFieldId, and a null position
                            // makes the !! throw.
                            adapter.notifyItemChanged(position!!,
                                ToggleFormFieldType2ViewRenderer.Payload.ErrorState(errorState?.errorText,
                                    errorState?.inputFieldId))
                        }
                    }
                }
            }
        }
    }
}
