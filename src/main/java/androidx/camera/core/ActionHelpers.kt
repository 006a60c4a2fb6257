/*
 * Gathers stateless single-purpose code under one class: a Firebase component factory that returns
 * the executor ExecutorsRegistrar.b supplies, a Supplier of CancelOrderViewModel, an ExoPlayer
 * listener callback, and static helpers for Filament vector math, typed preference keys, string
 * concatenation and Compose composer calls. No fields are kept, so the methods can be called in
 * any order.
 */
package androidx.camera.core

import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.unit.n
import androidx.datastore.preferences.core.Preferences
import androidx.room.util.c_2
import com.google.android.filament.utils.Float4
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.daldelia.quickdelivery.ui.screens.cancelorder.CancelOrderRepository
import com.daldelia.quickdelivery.ui.screens.cancelorder.CancelOrderViewModel
import com.zomato.ui.atomiclib.data.text.TextData
import java.util.concurrent.ScheduledExecutorService
import kotlin.jvm.internal.Intrinsics

class ActionHelpers : com.google.android.exoplayer2.util.q.a_2<com.google.android.exoplayer2.analytics.b_2>,
    com.google.firebase.components.ComponentFactory<ScheduledExecutorService>,
    androidx.core.util.Supplier<CancelOrderViewModel> {

    constructor()

    constructor(index: Int, value: Long, eventTime: com.google.android.exoplayer2.analytics.b_2.a_2)

    override fun create(container: com.google.firebase.components.ComponentContainer?): ScheduledExecutorService {
        // The container is not read; the result comes entirely from ExecutorsRegistrar.b.
        return ExecutorsRegistrar.b.get()
    }

    override fun get(): CancelOrderViewModel {
        // A fresh repository and view model are built on every call, so a caller that wants one
        // shared instance must keep the result.
        return CancelOrderViewModel(CancelOrderRepository())
    }

    override fun invoke(listener: com.google.android.exoplayer2.analytics.b_2) {
        listener.q()
    }

    companion object {
        @JvmStatic
        fun scaleAndOffset(
            vtx: Float4,
            index: Float,
            offset: Float
        ): Float {
            // Only the w component is used: w = 2, index = 3, offset = 1 gives 2 × 3 + 1 = 7.
            return vtx.w * index + offset
        }

        @JvmStatic
        fun <T> createPreferenceKey(
            vtxName: String?,
            index: String,
            component: String
        ): Preferences.a_2<T> {
            // The null check reports index as the parameter name, so a null vtxName throws before
            // any key exists; only component names the key.
            Intrinsics.checkNotNullParameter(vtxName, index)
            return Preferences.a_2(component)
        }

        @JvmStatic
        fun createDefaultUnit(
        ): n {
            return n(n.c)
        }

        @JvmStatic
        fun concatWithInt(
            addResult: String,
            vtx: Int,
            boneckResult: String?
        ): String {
            // Kotlin appends a null as the text null, so ("id=", 5, null) yields "id=5null".
            return addResult + vtx + boneckResult
        }

        @JvmStatic
        fun concatRoomPair(
            name: String,
            colName: c_2?,
            colType: String?,
            id: c_2?
        ): String {
            return name + colName + colType + id
        }

        @JvmStatic
        fun concatTextData(
            s1: String,
            titleData: TextData?,
            s2: String?,
            descriptionData: TextData?,
            s3: String?
        ): String {
            return s1 + titleData + s2 + descriptionData + s3
        }

        @JvmStatic
        fun invokeWithFlags(
            key: Int,
            content: Function2<ComposerImpl, Int, Unit>,
            composer: ComposerImpl,
            z1: Boolean,
            z2: Boolean,
            z3: Boolean
        ) {
            // content runs with key before any flag reaches composer.S, and the flags then follow
            // in the fixed order z1, z2, z3.
            content.invoke(composer, key)
            composer.S(z1)
            composer.S(z2)
            composer.S(z3)
        }

        @JvmStatic
        fun applyFlags(
            composer: ComposerImpl,
            z1: Boolean,
            z2: Boolean,
            z3: Boolean,
            z4: Boolean
        ) {
            // Same sequence as invokeWithFlags without the content call, with four flags in order
            // z1 to z4.
            composer.S(z1)
            composer.S(z2)
            composer.S(z3)
            composer.S(z4)
        }

    }
}
