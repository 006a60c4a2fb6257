/*
 * Implements several unrelated single-method callback interfaces in one class, and each override
 * serves a different caller. One override looks up an extractor constructor by reflection. Another
 * schedules a task when a feature is reported enabled. Another handles a failed update task,
 * another rebuilds a z1 from a bundle, and another calls the dispatcher's a(). None of the
 * overrides share state or depend on call order. The companion object holds static helpers for
 * distance, inflation, color state, resource strings, string joining and one-entry maps.
 */
package androidx.camera.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.runtime.e1
import androidx.compose.runtime.z0
import androidx.compose.ui.graphics.m0
import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.tabbed.home.SelectorRunnable
import com.facebook.internal.FeatureManager
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.z1
import com.google.android.filament.utils.Float4
import com.google.common.collect.ImmutableList
import com.zomato.appupdate.InAppUpdateHelperImpl
import com.zomato.appupdate.utils.AppUpdateTracker
import com.zomato.chatsdk.init.ChatSdk

import java.lang.reflect.Constructor

import kotlin.jvm.internal.Intrinsics
import kotlin.math.abs

class m: FeatureManager.a_2, com.google.android.exoplayer2.h_2.a_2, com.google.android.exoplayer2.util.h_2<DrmSessionEventListener.EventDispatcher>, DefaultExtractorsFactory.a_2.a_3, com.google.android.gms.tasks.OnFailureListener {
    // Loads the MIDI extractor by reflection, so it is only used when that module is present.
    @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
    override fun b(): Constructor<out com.google.android.exoplayer2.extractor.e_2> =
        Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor")
            .asSubclass(com.google.android.exoplayer2.extractor.e_2::class.java).getConstructor()
    /**
     * Does nothing when enabled is false. When the crash-shield check b on the aam class returns
     * true, the task is not scheduled. Any Throwable thrown outside the inner catch is passed to
     * the crash shield's a instead of propagating.
     */
    override fun i(enabled: Boolean) {
        if (enabled) {
            if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.aam.a_2::class.java)) {
                try {
                    try {
                        com.facebook.k_2.c().execute(SelectorRunnable(1))
                    } catch (e: Exception) {
                        // A failure to schedule the task is ignored.
                    }
                } catch (e: Throwable) {
                    com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.aam.a_2::class.java, e)
                }
            }
        }
    }
    override fun onFailure(message: java.lang.Exception) {
        // Resets the shared manual-update flag before the failure event is tracked. The exception
        // passed in is not inspected.
        InAppUpdateHelperImpl.manualUpdateInProgress.setValue(false)
        AppUpdateTracker.trackEvent("inApp_manual_update_failure")
    }
    override fun f(bundle: android.os.Bundle): com.google.android.exoplayer2.h_2 {
        val parcelableArrayList = bundle.getParcelableArrayList<android.os.Bundle>(com.google.android.exoplayer2.z1.c)
        // A bundle without the list under key z1.c gives an empty ImmutableList rather than null,
        // so z1 always receives a list. Otherwise the bundles are passed to d_2.a together with
        // z1.a_2.j.
        val list = if (parcelableArrayList == null) ImmutableList.of()
        else com.google.android.exoplayer2.util.d_2.a(com.google.android.exoplayer2.z1.a_2.j, parcelableArrayList)
        return z1(list)
    }
    override fun accept(event: DrmSessionEventListener.EventDispatcher) {
        val eventDispatcher = event
        // The event carries only the dispatcher, so accepting it just forwards to the dispatcher's
        // a().
        eventDispatcher.a()
    }
    companion object {
        @JvmStatic
        fun a(vector: Float4, value: Float): Float = abs(value - vector.w)
        @JvmStatic
        fun c(parent: RecyclerView, layoutRes: Int, root: RecyclerView?,
              attachToRoot: Boolean): View = LayoutInflater.from(parent.context).inflate(layoutRes, root, attachToRoot)
        /**
         * Wraps the Long in m0 and passes it, together with the given policy, to z0.b.
         */
        @JvmStatic
        fun d(color: Long, policy: e1<m0>): ParcelableSnapshotMutableState<m0> = z0.b(m0(color), policy)
        @JvmStatic
        fun e(resId: Int, expression: String): String {
            val string = ChatSdk.getApplicationContext().resources.getString(resId)
            // A resource ID that cannot be resolved already throws inside getString. The check
            // then rejects a null result, with expression as the message text.
            Intrinsics.checkNotNullExpressionValue(string, expression)
            return string
        }
        @JvmStatic
        fun h(start: String, first: String?, second: String?, list: List<*>?, end: String?): String = java.lang.StringBuilder(start)
                .append(first)
                .append(second)
                .append(list)
                .append(end).toString()
        @JvmStatic
        fun j(key: String?, value: String?): HashMap<String?, String?> {
            val map = HashMap<String?, String?>()
            map[key] = value
            return map
        }
        @JvmStatic
        fun k() { }
    }
}
